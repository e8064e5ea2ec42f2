/*
 * Loads the dealer list, ResponseDealers inside a ResponseBaseT, for a DealersView from a
 * parameter map. It shows no loading indicator and onCompleted is empty. The view therefore only
 * receives getDealers, showError, or whatever NetErrorHandler.process does with it on failure.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBaseT;
import com.jallalor.app.bean.ResponseDealers;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.DealersView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetDealersImpl implements RegisterStepM {
    private ISignBaseModelImpl iSignBaseModel;
    private DealersView view;

    public GetDealersImpl(DealersView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> params) {
        // subscribeOn places the request on the io scheduler even though it comes after observeOn.
        // observeOn moves the callbacks below it to the Android main thread.
        iSignBaseModel.getDealers(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBaseT<ResponseDealers>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBaseT<ResponseDealers> response) {
                        // A non-zero code shows the message and then passes the code to
                        // processCodeLogicError.
                        if (response.getCode() == 0) {
                            view.getDealers(response.getData());
                        } else {
                            view.showError(response.getMessage());
                            NetErrorHandler.processCodeLogicError(response.getCode());
                        }
                    }
                });
    }
}
