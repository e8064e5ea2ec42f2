/*
 * Calls the model's getCarList with a caller-supplied parameter map and hands the outcome to a
 * ShopCarListView. The call runs on the io scheduler, while every callback reaches the view on the
 * Android main thread.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.ShopCartListBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.ShopCarListView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetShopCartListImpl implements RegisterStepM {
    private ShopCarListView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetShopCartListImpl(ShopCarListView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        view.showLoading();
        // subscribeOn sets the thread for the request wherever it sits in the chain; observeOn
        // sets where the callbacks below it run.
        iSignBaseModel.getCarList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ShopCartListBean>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase<ShopCartListBean> base) {
                        // Code 0 means success and passes the data on; any other code, for example
                        // 1, shows the server message and then hands the code to NetErrorHandler.
                        if (base.getCode() == 0) {
                            view.getCarList(base.getData());
                        } else {
                            view.showError(base.getMessage());
                            NetErrorHandler.processCodeLogicError(base.getCode());
                        }
                    }
                });
    }
}
