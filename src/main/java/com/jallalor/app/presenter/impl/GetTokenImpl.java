/*
 * Requests an upload token with no parameters and passes the CommonBean to the view. reisgterStep
 * shows loading, runs the request on an IO thread and delivers results on the main thread. Code 0
 * is treated as success. Other codes go to showError and NetErrorHandler.processCodeLogicError,
 * while thrown errors go to NetErrorHandler.process.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.CommonBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStep;
import com.jallalor.app.view.QiNiuTokenView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetTokenImpl implements RegisterStep {
    private QiNiuTokenView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetTokenImpl(QiNiuTokenView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStep() {
        // Shown before subscribing so the indicator is up while the request is in flight; it is
        // hidden only in onCompleted, which RxJava does not call after onError.
        view.showLoading();
        iSignBaseModel.getUploadToken()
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
                        // Code 0 is the only success value. For example, code 0 delivers the
                        // CommonBean to getUploadToken, while any nonzero code shows getMessage()
                        // instead.
                        if (base.getCode() == 0) {
                            view.getUploadToken(base.getData());
                        } else {
                            view.showError(base.getMessage());
                            NetErrorHandler.processCodeLogicError(base.getCode());
                        }
                    }
                });
    }
}
