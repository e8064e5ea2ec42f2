/*
 * Fetches the picture categories of a series for a SeriesPicTypeView. reisgterStepM forwards its
 * map to ISignBaseModelImpl.getSeriesPicType. The call is subscribed on the io scheduler and
 * observed on the main thread, so the view is updated on the UI thread. A code-0 response reaches
 * getSeriesPicType; any other code goes to showError and NetErrorHandler.processCodeLogicError.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.ResponseSeriesPicType;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.SeriesPicTypeView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSeriesPicTypeImpl implements RegisterStepM {
    private SeriesPicTypeView view;

    private ISignBaseModelImpl iSignBaseModel;

    public GetSeriesPicTypeImpl(SeriesPicTypeView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }


    @Override
    public void reisgterStepM(Map<String, String> map) {
        iSignBaseModel.getSeriesPicType(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBase<ResponseSeriesPicType>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e,view);
            }

            @Override
            public void onNext(ResponseBase<ResponseSeriesPicType> base) {
                // Returning here means one response produces either an error report or a data
                // delivery, never both.
                if (base.getCode()!=0){
                    view.showError(base.getMessage());
                    NetErrorHandler.processCodeLogicError(base.getCode());
                    return;
                }
                view.getSeriesPicType(base.getData());
            }
        });
    }
}
