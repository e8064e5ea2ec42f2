/*
 * Loads channel advertisement data for a ChannelAdView from a parameter map. The view is set to
 * loading first. The request from the ISignBaseModelImpl built in the constructor then runs on the
 * io scheduler, and every callback lands on the Android main thread so the view can be used
 * directly.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBaseT;
import com.jallalor.app.bean.ChannelAdBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.ChannelAdView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetChannelAdImpl implements RegisterStepM {
    private ISignBaseModelImpl iSignBaseModel;

    private ChannelAdView view;

    public GetChannelAdImpl(ChannelAdView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> params) {
        view.showLoading();
        iSignBaseModel.getChannelAd(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBaseT<ChannelAdBean>>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Transport or parse failures end the stream here and onCompleted is not called
                // afterwards, so this class does not reach hideLoading on this path; the view is
                // handed to NetErrorHandler.process instead.
                NetErrorHandler.process(e, view);
            }

            @Override
            public void onNext(ResponseBaseT<ChannelAdBean> response) {
                if (response.getCode() == 0) {
                    view.getChannelAd(response.getData());
                } else {
                    view.showError(response.getMessage());
                    NetErrorHandler.processCodeLogicError(response.getCode());
                }
            }
        });
    }
}
