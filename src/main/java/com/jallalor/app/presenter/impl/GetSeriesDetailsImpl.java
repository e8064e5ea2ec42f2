/*
 * Loads the details of a series for a SeriesDetailsView. reisgterStepM hands the parameter map to
 * ISignBaseModelImpl.getSeriesDetails. The network work runs on the io scheduler, and the
 * ResponseBase result is unwrapped on the main thread. A code of 0 delivers the data to
 * getSeriesDetails; any other code shows the message and is forwarded to NetErrorHandler.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.ResponseSeriesDetails;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.SeriesDetailsView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSeriesDetailsImpl implements RegisterStepM {
    private SeriesDetailsView view;

    private ISignBaseModelImpl iSignBaseModel;

    public GetSeriesDetailsImpl(SeriesDetailsView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // The caller builds the map. Nothing here checks or adds keys before the request.
        iSignBaseModel.getSeriesDetails(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBase<ResponseSeriesDetails>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e,view);
            }

            @Override
            public void onNext(ResponseBase<ResponseSeriesDetails> base) {
                if (base.getCode()!=0){
                    view.showError(base.getMessage());
                    NetErrorHandler.processCodeLogicError(base.getCode());
                    return;
                }
                view.getSeriesDetails(base.getData());
            }
        });
    }
}
