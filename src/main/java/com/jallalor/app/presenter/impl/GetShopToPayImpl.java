/*
 * Calls the model's getToPay with a string and a ShopCartBean and passes the resulting PayBean to
 * a ShopToPayView. Unlike the map-based presenters it implements RegisterStepS and has no
 * response-code check: every emitted PayBean goes straight to the view. The call runs on the io
 * scheduler and callbacks on the Android main thread.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.bean.PayBean;
import com.jallalor.app.bean.ShopCartBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepS;
import com.jallalor.app.view.ShopToPayView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetShopToPayImpl implements RegisterStepS {
    private ShopToPayView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetShopToPayImpl(ShopToPayView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepS(String s, ShopCartBean bean) {
        view.showLoading();
        iSignBaseModel.getToPay(s, bean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<PayBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only stream errors are handled here; there is no in-band error code to
                        // inspect.
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(PayBean bean) {
                        view.getToPay(bean);
                    }
                });
    }
}
