/*
 * Loads the list of active cities with no parameters and delivers it to an AliveCityView, with the
 * view's loading indicator around the request. reisgterStep shows the indicator and then
 * subscribes; the request runs on the IO scheduler and the callbacks run on the main thread. Code
 * 0 passes the ResponseAliveCity data to view.getAliveCity. Other codes show the message and
 * forward the code to NetErrorHandler.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBaseT;
import com.jallalor.app.bean.ResponseAliveCity;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStep;
import com.jallalor.app.view.AliveCityView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetAliveCityImpl implements RegisterStep {
    private AliveCityView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetAliveCityImpl(AliveCityView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStep() {
        // Shown before subscribing; only onCompleted, which RxJava skips once onError has fired,
        // hides it again.
        view.showLoading();
        iSignBaseModel.getAliveCity().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBaseT<ResponseAliveCity>>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e, view);
            }

            @Override
            public void onNext(ResponseBaseT<ResponseAliveCity> ResponseBaseT) {


                // Only code 0 reaches getAliveCity; code 3 shows the message and then passes 3 to
                // processCodeLogicError.
                if (ResponseBaseT.getCode() == 0) {
                    view.getAliveCity(ResponseBaseT.getData());
                } else {
                    view.showError(ResponseBaseT.getMessage());
                    NetErrorHandler.processCodeLogicError(ResponseBaseT.getCode());
                }
            }


        });


    }
}
