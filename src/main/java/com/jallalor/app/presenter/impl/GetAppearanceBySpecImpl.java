/*
 * Fetches appearance-by-spec data for a ShopAppearanceBySpecView from a parameter map. The
 * constructor stores the view and builds its own ISignBaseModelImpl. Each reisgterStepM call shows
 * loading, runs the request on the io scheduler and delivers callbacks on the Android main thread.
 * A response code of 0 passes the data to the view. Any other code shows the server message and
 * goes to NetErrorHandler, and transport errors go to NetErrorHandler.process.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.ShopAppearanceBySpecBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.ShopAppearanceBySpecView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetAppearanceBySpecImpl implements RegisterStepM {
    private ISignBaseModelImpl iSignBaseModel;

    private ShopAppearanceBySpecView view;

    public GetAppearanceBySpecImpl(ShopAppearanceBySpecView view){
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String,String> params) {
        // Loading is shown before subscribing and hidden only in onCompleted, which RxJava calls
        // after onNext and never after onError.
        view.showLoading();
        iSignBaseModel.getAppearanceBySpec(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ShopAppearanceBySpecBean>>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e,view);
            }

            @Override
            public void onNext(ResponseBase<ShopAppearanceBySpecBean> response) {
                if (response.getCode() == 0) {
                    view.getAppearanceBySpec(response.getData());
                }else {
                    view.showError(response.getMessage());
                    NetErrorHandler.processCodeLogicError(response.getCode());
                }
            }
        });
    }
}
