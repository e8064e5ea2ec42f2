/*
 * Fetches the market list for a MarketLiseView with no loading indicator. reisgterStepM forwards
 * the map to the model's getMarketLise, subscribes on the io scheduler and observes on the Android
 * main thread. The single ResponseBase result is unpacked into getMarketList on code 0, or into an
 * error otherwise.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.ResponseMarketLise;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.MarketLiseView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetMarketLiseImpl implements RegisterStepM {
    private MarketLiseView view;
    /**
     * Created in the constructor, so the presenter is usable as soon as it is built.
     */
    private ISignBaseModelImpl iSignBaseModel;

    public GetMarketLiseImpl(MarketLiseView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        iSignBaseModel.getMarketLise(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponseMarketLise>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase<ResponseMarketLise> t) {
                        // On a nonzero code the message is shown first, and then the code goes to
                        // NetErrorHandler.
                        if (t.getCode() == 0) {
                            view.getMarketList(t.getData());
                        } else {
                            view.showError(t.getMessage());
                            NetErrorHandler.processCodeLogicError(t.getCode());
                        }

                    }
                });
    }
}
