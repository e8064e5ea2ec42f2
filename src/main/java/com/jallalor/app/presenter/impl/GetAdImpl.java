/*
 * Requests advertisement data for caller-supplied query parameters and hands it to an AdView. The
 * request runs on the IO scheduler and the callbacks run on the main thread. A ResponseBaseT with
 * code 0 passes its ResponseAd data to view.getAd. Other codes show the message and forward the
 * code to NetErrorHandler, and thrown errors go to NetErrorHandler.process.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBaseT;
import com.jallalor.app.bean.ResponseAd;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.AdView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetAdImpl implements RegisterStepM {
    private AdView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetAdImpl(AdView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> stringStringMap) {
        // The map is passed straight to getAd, and no loading indicator is shown for this request.
        iSignBaseModel.getAd(stringStringMap).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBaseT<ResponseAd>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e, view);
            }

            @Override
            public void onNext(ResponseBaseT<ResponseAd> BaseT) {


                // Code 0 is success; a response with code 9 shows its message and then hands 9 to
                // processCodeLogicError.
                if (BaseT.getCode() == 0) {
                    view.getAd(BaseT.getData());
                } else {
                    view.showError(BaseT.getMessage());
                    NetErrorHandler.processCodeLogicError(BaseT.getCode());
                }
            }
        });


    }
}
