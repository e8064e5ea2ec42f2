/*
 * Fetches series level data, with no parameters, for a SeriesLevelView. reisgterStep subscribes to
 * ISignBaseModelImpl.getSeriesLevel, with the request on the io scheduler and the callbacks on the
 * main thread. A ResponseBaseT with code 0 delivers its data to getSeriesLevel. Other codes
 * trigger showError and processCodeLogicError, and thrown errors go to NetErrorHandler.process.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBaseT;
import com.jallalor.app.bean.SeriesLevelBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStep;
import com.jallalor.app.view.SeriesLevelView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSeriesLevelImpl implements RegisterStep {
    private SeriesLevelView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetSeriesLevelImpl(SeriesLevelView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStep() {
        iSignBaseModel.getSeriesLevel().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBaseT<SeriesLevelBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e,view);
            }

            @Override
            public void onNext(ResponseBaseT<SeriesLevelBean> t) {
                // The return keeps a failed response's data away from getSeriesLevel.
                if (t.getCode()!=0){
                    view.showError(t.getMessage());
                    NetErrorHandler.processCodeLogicError(t.getCode());
                    return;
                }
                view.getSeriesLevel(t.getData());
            }
        });
    }
}
