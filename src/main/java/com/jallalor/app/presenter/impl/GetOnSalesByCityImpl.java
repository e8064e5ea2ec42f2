/*
 * Requests getOnSalesByCity data for an OnSalesByCityView between showLoading and hideLoading. The
 * map is passed unchanged to the model, and the request is subscribed on io. On the Android main
 * thread, a code of 0 delivers ResponseOnSalesByCity through getSalesByCity, while other codes go
 * to showError and NetErrorHandler.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.ResponseOnSalesByCity;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.OnSalesByCityView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获得上下架城市列表
 */

public class GetOnSalesByCityImpl implements RegisterStepM {
    private OnSalesByCityView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetOnSalesByCityImpl(OnSalesByCityView view){
       this.view =view;
        iSignBaseModel = new ISignBaseModelImpl();
    }
    @Override
    public void reisgterStepM(Map<String, String> map) {
        // Must come before the subscription; onCompleted is the only place in this presenter where
        // it is hidden.
        view.showLoading();
        iSignBaseModel.getOnSalesByCity(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponseOnSalesByCity>>() {
                    @Override
                    public void onCompleted() {
                        // Reached only after a successful stream, since Rx skips onCompleted once
                        // onError has fired.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e,view);
                    }

                    @Override
                    public void onNext(ResponseBase<ResponseOnSalesByCity> t) {
                       // Only the code decides the branch, so code 0 reaches the view whatever the
                       // data holds.
                       if (t.getCode() == 0){
                           view.getSalesByCity(t.getData());
                       }else {
                           view.showError(t.getMessage());
                           NetErrorHandler.processCodeLogicError(t.getCode());
                       }
                    }
                });
    }
}
