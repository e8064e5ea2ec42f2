/*
 * Requests the car model list with the caller's parameter map and pushes the result to a
 * CarModelListView. It uses the same flow as the other presenters: show loading, run the call on
 * the io scheduler, and observe on the main thread. It uses the ResponseBaseT wrapper, whose
 * getCode, getMessage and getData decide the outcome.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBaseT;
import com.jallalor.app.bean.CarModelListResponse;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.CarModelListView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCarModelListImpl implements RegisterStepM {
    private ISignBaseModelImpl iSignBaseModel;

    private CarModelListView view;

    public GetCarModelListImpl(CarModelListView view){
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String,String> params) {
        view.showLoading();
        iSignBaseModel.getCarModelList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBaseT<CarModelListResponse>>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e,view);
            }

            @Override
            public void onNext(ResponseBaseT<CarModelListResponse> t) {
                // Only code 0 counts as success. For example, code 0 calls getCarModelList(data),
                // while code 1 calls showError with the server message and then
                // processCodeLogicError(1).
                if (t.getCode() == 0) {
                    view.getCarModelList(t.getData());
                }else {
                    view.showError(t.getMessage());
                    NetErrorHandler.processCodeLogicError(t.getCode());
                }
            }
        });
    }
}
