/*
 * Calls the model's getLogin with a caller-supplied parameter map and passes the resulting
 * MemberLoginBean to a ShopLoginView. The request runs on the io scheduler and the view is called
 * back on the Android main thread.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.ShopLoginView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetShopLoginImpl implements RegisterStepM {
    /**
     * Target of every callback; supplied by the constructor and kept for the presenter's lifetime.
     */
    private ShopLoginView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetShopLoginImpl(ShopLoginView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // Raised before subscribing and lowered only in onCompleted.
        view.showLoading();
        iSignBaseModel.getLogin(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<MemberLoginBean>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase<MemberLoginBean> base) {
                        // Only code 0 delivers the login data; any other code, for example 1,
                        // shows the message and hands the code to processCodeLogicError, and
                        // getLogin is not called.
                        if (base.getCode() == 0) {
                            view.getLogin(base.getData());
                        } else {
                            view.showError(base.getMessage());
                            NetErrorHandler.processCodeLogicError(base.getCode());
                        }
                    }
                });
    }
}
