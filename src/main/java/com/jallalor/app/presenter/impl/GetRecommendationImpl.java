/*
 * Requests the selected-recommendation data and hands it to a SelectedRecommendationView. The
 * response is unwrapped from ResponseBase rather than ResponseBaseT. Each reisgterStep call starts
 * a new subscription with no parameters. Success is decided only by a code of 0: anything else is
 * shown as an error message and routed to NetErrorHandler.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.ResponseSelectedRecommendation;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStep;
import com.jallalor.app.view.SelectedRecommendationView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetRecommendationImpl implements RegisterStep {
    private SelectedRecommendationView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetRecommendationImpl(SelectedRecommendationView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStep() {
        // subscribeOn moves the network call onto the io scheduler wherever it sits in the chain.
        // observeOn makes onNext and onError run on the main thread, which the view calls need.
        iSignBaseModel.getSelectedRecommendation().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBase<ResponseSelectedRecommendation>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e, view);
            }

            @Override
            public void onNext(ResponseBase<ResponseSelectedRecommendation> base) {
                if (base.getCode() != 0) {
                    view.showError(base.getMessage());
                    NetErrorHandler.processCodeLogicError(base.getCode());
                    return;
                }
                view.getSelectedRecommendation(base.getData());
            }
        });
    }
}
