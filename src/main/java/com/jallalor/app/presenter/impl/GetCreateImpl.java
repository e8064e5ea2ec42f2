/*
 * Sends a create request built from t and a CommitBean and passes the resulting TokenBean to a
 * CreateView. It implements RegisterStepK, shows loading before the call, runs it on the io
 * scheduler and delivers results on the main thread.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.bean.CommitBean;
import com.jallalor.app.bean.TokenBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepK;
import com.jallalor.app.view.CreateView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCreateImpl implements RegisterStepK {
    private ISignBaseModelImpl iSignBaseModel;

    private CreateView view;

    public GetCreateImpl(CreateView view){
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepK(String t, CommitBean params) {
        view.showLoading();
        iSignBaseModel.getCreate(t,params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<TokenBean>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e,view);
            }

            @Override
            public void onNext(TokenBean response) {
                // There is no code check here. Whatever TokenBean the model emits goes straight to
                // getCreate, and only errors raised by the stream reach NetErrorHandler.
                view.getCreate(response);
            }
        });
    }
}
