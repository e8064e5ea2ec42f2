/*
 * Loads the header ad for a HeaderAdView without any loading indicator. reisgterStepM forwards the
 * map to the model's getAd call, and the subscriber turns the response into either getHeaderAd or
 * an error display. Work is subscribed on io and results are observed on the Android main thread,
 * so view calls happen on the UI thread.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBaseT;
import com.jallalor.app.bean.ResponseAd;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.HeaderAdView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 广告位获取
 */

public class GetHeaderAdImpl implements RegisterStepM {
    private HeaderAdView view;

    private ISignBaseModelImpl iSignBaseModel;

    public GetHeaderAdImpl(HeaderAdView view){
       this.view =view;
        iSignBaseModel = new ISignBaseModelImpl();
    }
    @Override
    public void reisgterStepM(Map<String, String> map) {
        iSignBaseModel.getAd(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBaseT<ResponseAd>>() {
                    // Nothing to do on completion, because no loading indicator was shown.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the request stream arrive here instead of onNext, and the
                        // view is passed along to NetErrorHandler.
                        NetErrorHandler.process(e,view);
                    }

                    @Override
                    public void onNext(ResponseBaseT<ResponseAd> t) {
                       if (t.getCode() == 0){
                           view.getHeaderAd(t.getData());
                       } else {
                           view.showError(t.getMessage());
                           NetErrorHandler.processCodeLogicError(t.getCode());
                       }
                    }
                });
    }
}
