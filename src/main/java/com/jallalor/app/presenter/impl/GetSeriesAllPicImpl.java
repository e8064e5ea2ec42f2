/*
 * Loads a series' pictures for a SeriesAllPicView. The data comes from the same
 * ISignBaseModelImpl.getSeriesPic call that GetSeriesPicImpl uses, but it is delivered to
 * getAllSeriesPic. The map is passed through unchanged. The work runs on the io scheduler and the
 * callbacks run on the main thread. Non-zero codes are reported as errors rather than delivered.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.ResponseSeriesPic;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.SeriesAllPicView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSeriesAllPicImpl implements RegisterStepM {

    private SeriesAllPicView view;

    private ISignBaseModelImpl iSignBaseModel;

    public GetSeriesAllPicImpl(SeriesAllPicView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        iSignBaseModel.getSeriesPic(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBase<ResponseSeriesPic>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e,view);
            }

            @Override
            public void onNext(ResponseBase<ResponseSeriesPic> base) {
                // Only code 0 lets the data through to getAllSeriesPic. The return stops the error
                // path from also delivering data.
                if (base.getCode()!=0){
                    view.showError(base.getMessage());
                    NetErrorHandler.processCodeLogicError(base.getCode());
                    return;
                }
                view.getAllSeriesPic(base.getData());
            }
        });
    }
}
