/*
 * Loads on-sale details for an OnSalesDetailsView, showing loading first and hiding it when the
 * stream completes. The model's getOnSalesDetails takes the map as is and runs on the io
 * scheduler. The response arrives on the Android main thread, where code 0 hands the
 * ResopnseOnSalesDetails data to getSalesDetails. Any other code shows the server message and
 * passes the code to NetErrorHandler.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.ResopnseOnSalesDetails;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.OnSalesDetailsView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 上下架列表
 */

public class GetOnSalesDetailsImpl implements RegisterStepM {
    private OnSalesDetailsView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetOnSalesDetailsImpl(OnSalesDetailsView view){
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // Paired with hideLoading in onCompleted.
        view.showLoading();
        iSignBaseModel.getOnSalesDetails(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResopnseOnSalesDetails>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a stream failure onCompleted does not run, so this call is the only
                        // handling this presenter gives it.
                        NetErrorHandler.process(e,view);
                    }

                    @Override
                    public void onNext(ResponseBase<ResopnseOnSalesDetails> t) {
                       if (t.getCode() == 0){
                           view.getSalesDetails(t.getData());
                       } else {
                           view.showError(t.getMessage());
                           NetErrorHandler.processCodeLogicError(t.getCode());
                       }
                    }
                });
    }
}
