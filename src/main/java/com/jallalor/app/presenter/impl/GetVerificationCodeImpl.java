/*
 * Requests a verification code with the caller's map and reports the result to a
 * ShopVerificationCodeView. It shows loading, runs the request on an IO thread and delivers
 * callbacks on the main thread. Loading is hidden on completion. The response body is typed as
 * MemberLoginBean and goes to getVerificationCode on code 0. Any other code shows the message and
 * is forwarded to NetErrorHandler.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.ShopVerificationCodeView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetVerificationCodeImpl implements RegisterStepM {
    private ShopVerificationCodeView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetVerificationCodeImpl(ShopVerificationCodeView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // Runs synchronously on the calling thread, before the request is subscribed.
        view.showLoading();
        iSignBaseModel.getVerificationCode(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<MemberLoginBean>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown failure ends the stream here, and onCompleted is not called
                        // afterwards.
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase<MemberLoginBean> base) {
                        // Success is decided only by code 0, not by whether getData() is non-null.
                        if (base.getCode() == 0) {
                            view.getVerificationCode(base.getData());
                        } else {
                            view.showError(base.getMessage());
                            NetErrorHandler.processCodeLogicError(base.getCode());
                        }
                    }
                });
    }
}
