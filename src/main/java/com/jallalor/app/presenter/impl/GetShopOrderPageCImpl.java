/*
 * Calls the model's getOrderPageC with the caller's parameter map and hands the resulting
 * ShopOrderPageBeanC to a ShopOrderPageViewC. It follows the same flow as GetShopOrderPageImpl in
 * this package but uses its own bean and view types. The request runs on the io scheduler, and
 * callbacks arrive on the Android main thread.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.ShopOrderPageBeanC;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.ShopOrderPageViewC;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetShopOrderPageCImpl implements RegisterStepM {
    private ShopOrderPageViewC view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetShopOrderPageCImpl(ShopOrderPageViewC view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        view.showLoading();
        // subscribeOn moves the request to an io thread no matter where it appears; observeOn
        // moves the results to the main thread.
        iSignBaseModel.getOrderPageC(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ShopOrderPageBeanC>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase<ShopOrderPageBeanC> base) {
                        // Code 0 is success; any other value shows the message and forwards the
                        // code.
                        if (base.getCode() == 0) {
                            view.getOrderPageC(base.getData());
                        } else {
                            view.showError(base.getMessage());
                            NetErrorHandler.processCodeLogicError(base.getCode());
                        }
                    }
                });
    }
}
