/*
 * Calls the model's getProvince with the caller's parameter map and passes the ShopProvinceBean
 * data to a ShopProvinceView. It follows the same flow as its sibling presenters but receives a
 * ResponseBaseT wrapper instead of ResponseBase. Work runs on the io scheduler and callbacks on
 * the Android main thread.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBaseT;
import com.jallalor.app.bean.ShopProvinceBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.ShopProvinceView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetShopProvinceImpl implements RegisterStepM {
    private ShopProvinceView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetShopProvinceImpl(ShopProvinceView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // Shown before the request and hidden in onCompleted when the stream ends normally.
        view.showLoading();
        iSignBaseModel.getProvince(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBaseT<ShopProvinceBean>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors raised by the request stream land here rather than in onNext.
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBaseT<ShopProvinceBean> t) {
                        // Only code 0 reaches getProvince; any other code shows the message and is
                        // forwarded to processCodeLogicError.
                        if (t.getCode() == 0) {
                            view.getProvince(t.getData());
                        } else {
                            view.showError(t.getMessage());
                            NetErrorHandler.processCodeLogicError(t.getCode());
                        }
                    }
                });
    }
}
