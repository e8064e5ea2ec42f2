/*
 * Fetches the app-choose data with no parameters and hands it to an AppChooseView. The request
 * runs on the IO scheduler and the callbacks run on the Android main thread. Code 0 passes the
 * ResponseAppChoose data to view.getAppChoose. Other codes show the server message and forward the
 * code to NetErrorHandler, and thrown errors go to NetErrorHandler.process. No loading indicator
 * is used.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBaseT;
import com.jallalor.app.bean.ResponseAppChoose;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStep;
import com.jallalor.app.view.AppChooseView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetAppChooseImpl implements RegisterStep {
    private AppChooseView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetAppChooseImpl(AppChooseView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }


    @Override
    public void reisgterStep() {
        iSignBaseModel.getAppChoose().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBaseT<ResponseAppChoose>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e, view);
            }

            @Override
            public void onNext(ResponseBaseT<ResponseAppChoose> BaseT) {


                // Code 0 is the sole success value; code 8, for example, shows its message and
                // then hands 8 to processCodeLogicError.
                if (BaseT.getCode() == 0) {
                    view.getAppChoose(BaseT.getData());
                } else {
                    view.showError(BaseT.getMessage());
                    NetErrorHandler.processCodeLogicError(BaseT.getCode());
                }
            }
        });


    }
}
