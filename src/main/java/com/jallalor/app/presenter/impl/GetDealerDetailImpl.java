/*
 * Fetches dealer detail data, a CarDealerDetailResponse wrapped in ResponseBase, for a
 * GetDealerDetailView from a parameter map. The view sees showLoading, then on the main thread
 * either getDealerDetail or showError, then hideLoading on completion. A transport failure skips
 * onNext and onCompleted and goes to NetErrorHandler.process.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.CarDealerDetailResponse;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.GetDealerDetailView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetDealerDetailImpl implements RegisterStepM {
    private ISignBaseModelImpl iSignBaseModel;

    private GetDealerDetailView view;

    /**
     * The view passed here receives every callback. The model is created fresh for each presenter,
     * not shared between them.
     */
    public GetDealerDetailImpl(GetDealerDetailView view){
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String,String> params) {
        view.showLoading();
        iSignBaseModel.getDealerDetail(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<CarDealerDetailResponse>>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e,view);
            }

            @Override
            public void onNext(ResponseBase<CarDealerDetailResponse> response) {
                if (response.getCode() == 0) {
                    view.getDealerDetail(response.getData());
                }else {
                    view.showError(response.getMessage());
                    NetErrorHandler.processCodeLogicError(response.getCode());
                }
            }
        });
    }
}
