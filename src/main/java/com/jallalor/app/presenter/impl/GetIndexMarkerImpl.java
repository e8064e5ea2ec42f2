/*
 * Fetches the home page marketing list for an IndexMarkerView. reisgterStepM passes the map to the
 * model's getIndexMarket call with no loading indicator, and the request runs on io. On the
 * Android main thread, a code of 0 delivers the data through getIndexMarket, while any other code
 * goes to showError and NetErrorHandler.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBaseT;
import com.jallalor.app.bean.ResponseIndexMarker;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.IndexMarkerView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页营销广告列表
 */

public class GetIndexMarkerImpl implements RegisterStepM {

    private IndexMarkerView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetIndexMarkerImpl(IndexMarkerView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        iSignBaseModel.getIndexMarket(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBaseT<ResponseIndexMarker>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream failures come here instead of onNext; server-side codes are
                        // handled in onNext.
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBaseT<ResponseIndexMarker> t) {
                        // With code 3, for example, the view gets showError with the message, and
                        // then processCodeLogicError(3) runs.
                        if (t.getCode() == 0) {
                            view.getIndexMarket(t.getData());
                        } else {
                            view.showError(t.getMessage());
                            NetErrorHandler.processCodeLogicError(t.getCode());
                        }

                    }
                });
    }
}
