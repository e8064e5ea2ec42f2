/*
 * Calls the model's getDelHistory for a ShopDelHistoryView using the caller's parameter map, with
 * the reply carried as a CommonBean in a ResponseBase. Loading is shown first and hidden in
 * onCompleted. The request runs on the io scheduler and every callback runs on the Android main
 * thread.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.CommonBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.ShopDelHistoryView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetDelHistoryImpl implements RegisterStepM {
    private ISignBaseModelImpl iSignBaseModel;

    private ShopDelHistoryView view;

    public GetDelHistoryImpl(ShopDelHistoryView view){
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String,String> params) {
        view.showLoading();
        iSignBaseModel.getDelHistory(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<CommonBean>>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Errors from the request or its parsing land here instead of in onNext and
                // onCompleted.
                NetErrorHandler.process(e,view);
            }

            @Override
            public void onNext(ResponseBase<CommonBean> response) {
                // Success is code 0 only. For example, code 0 calls getDelHistory(data), while
                // code -1 calls showError(message) and then processCodeLogicError(-1).
                if (response.getCode() == 0) {
                    view.getDelHistory(response.getData());
                }else {
                    view.showError(response.getMessage());
                    NetErrorHandler.processCodeLogicError(response.getCode());
                }
            }
        });
    }
}
