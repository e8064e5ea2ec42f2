/*
 * Calls the model's getEditShopCar with the supplied parameter map and delivers the result to a
 * ShopEditToCarView. The network work is subscribed on the io scheduler and all view callbacks are
 * observed on the Android main thread.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.CommonBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.ShopEditToCarView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetShopEditCartImpl implements RegisterStepM {
    private ShopEditToCarView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetShopEditCartImpl(ShopEditToCarView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        view.showLoading();
        // The order of observeOn and subscribeOn here does not change threading: subscribeOn
        // applies to the source wherever written, and observeOn governs the callbacks after it.
        iSignBaseModel.getEditShopCar(map)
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
                        // A zero code is success; any non-zero code shows the message, passes the
                        // code on and never calls getEditShopCar.
                        if (base.getCode() == 0) {
                            view.getEditShopCar(base.getData());
                        } else {
                            view.showError(base.getMessage());
                            NetErrorHandler.processCodeLogicError(base.getCode());
                        }
                    }
                });
    }
}
