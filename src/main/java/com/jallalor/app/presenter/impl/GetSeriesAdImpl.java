/*
 * Fetches advertising data for a series and passes it to a SeriesAdView. reisgterStepM forwards
 * the parameter map to ISignBaseModelImpl.getSeriesAd. The request runs on the io scheduler and
 * the response is handled on the Android main thread. Thrown errors go to NetErrorHandler.process,
 * and non-zero response codes go to showError plus NetErrorHandler.processCodeLogicError.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.ResponseSeriesAdBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.SeriesAdView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSeriesAdImpl implements RegisterStepM {
    private SeriesAdView view;

    private ISignBaseModelImpl iSignBaseModel;

    public GetSeriesAdImpl(SeriesAdView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {

        iSignBaseModel.getSeriesAd(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBase<ResponseSeriesAdBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e, view);
            }

            @Override
            public void onNext(ResponseBase<ResponseSeriesAdBean> base) {
                // A non-zero code is a server-side logic failure. Its message is shown, its code
                // is passed on, and getSeriesAd is skipped.
                if (base.getCode() != 0) {
                    view.showError(base.getMessage());
                    NetErrorHandler.processCodeLogicError(base.getCode());
                    return;
                }
                view.getSeriesAd(base.getData());
            }
        });
    }
}
