/*
 * Loads series pictures for a SeriesPicView through ISignBaseModelImpl.getSeriesPic, using the
 * caller's parameter map as given. The request runs on the io scheduler and its callbacks run on
 * the Android main thread. Only a response code of 0 reaches getSeriesPic; other codes show the
 * message and are passed to NetErrorHandler.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.ResponseSeriesPic;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.SeriesPicView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSeriesPicImpl implements RegisterStepM{

    private SeriesPicView view;

    private ISignBaseModelImpl iSignBaseModel;

    public GetSeriesPicImpl(SeriesPicView view) {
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
                // Any non-zero code counts as failure, whether positive or negative. The message
                // is shown and the data is ignored.
                if (base.getCode()!=0){
                    view.showError(base.getMessage());
                    NetErrorHandler.processCodeLogicError(base.getCode());
                    return;
                }
                view.getSeriesPic(base.getData());
            }
        });
    }
}
