/*
 * Calls the model's getDelShopCar with the given parameter map and reports the result to a
 * ShopDelToCarView. The request executes on the io scheduler and the view is called back on the
 * Android main thread.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.CommonBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.ShopDelToCarView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetShopDelCartImpl implements RegisterStepM {
    private ShopDelToCarView view;
    /**
     * Built once in the constructor and shared by every request this presenter makes.
     */
    private ISignBaseModelImpl iSignBaseModel;

    public GetShopDelCartImpl(ShopDelToCarView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // Shown before subscribing, so the indicator is up for the whole round trip.
        view.showLoading();
        iSignBaseModel.getDelShopCar(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<CommonBean>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase<CommonBean> base) {
                        // Only code 0 counts as success and forwards the CommonBean; any other
                        // code shows the message first and then reports the code to
                        // NetErrorHandler.
                        if (base.getCode() == 0) {
                            view.getDelShopCar(base.getData());
                        } else {
                            view.showError(base.getMessage());
                            NetErrorHandler.processCodeLogicError(base.getCode());
                        }
                    }
                });
    }
}
