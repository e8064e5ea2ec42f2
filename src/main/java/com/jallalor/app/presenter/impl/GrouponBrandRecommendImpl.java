/*
 * Fetches brand recommendations for the request map and passes them to a
 * GrouponBrandRecommendView, without any loading indicator. The response uses the ResponseBaseT
 * wrapper rather than ResponseBase, but it is read the same way through getCode, getData and
 * getMessage. The call is subscribed on an IO thread and observed on the main thread. Code 0 goes
 * to getBrandRecommend; other codes go to showError and NetErrorHandler.processCodeLogicError.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBaseT;
import com.jallalor.app.bean.ResponseGrouponBrandRecommend;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.GrouponBrandRecommendView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GrouponBrandRecommendImpl implements RegisterStepM {
    private GrouponBrandRecommendView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GrouponBrandRecommendImpl(GrouponBrandRecommendView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // The chain is built and subscribed in one statement, and reisgterStepM returns right
        // away; results arrive later through the callbacks.
        iSignBaseModel.getGrouponBrandRecommend(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBaseT<ResponseGrouponBrandRecommend>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors thrown by the observable go to the shared handler together with
                        // the view.
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBaseT<ResponseGrouponBrandRecommend> t) {
                        // Nonzero codes come inside a normal response rather than as exceptions,
                        // so they are handled here and not in onError.
                        if (t.getCode() == 0) {
                            view.getBrandRecommend(t.getData());
                        } else {
                            view.showError(t.getMessage());
                            NetErrorHandler.processCodeLogicError(t.getCode());
                        }
                    }
                });
    }
}
