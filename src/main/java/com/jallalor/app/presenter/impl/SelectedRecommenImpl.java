/*
 * Loads selected recommendations for a single string parameter and passes them to a
 * SelectedRecommenView. It implements RegisterString, so the input is one value instead of a map.
 * The request runs on an IO thread with callbacks on the main thread and no loading indicator.
 * Code 0 sends getData() to getSelectedRecommen; other codes show the message and go to
 * NetErrorHandler.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.SelectedRecommendBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterString;
import com.jallalor.app.view.SelectedRecommenView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectedRecommenImpl implements RegisterString {
    private SelectedRecommenView view;
    private ISignBaseModelImpl iSignBaseModel;

    public SelectedRecommenImpl(SelectedRecommenView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepStr(String city) {
        // city is passed to the model unchanged.
        iSignBaseModel.getSelectedRecommendation(city)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBase<SelectedRecommendBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase<SelectedRecommendBean> base) {
                        // A nonzero code skips the data callback entirely, so for each response
                        // the view gets either data or an error message, never both.
                        if (base.getCode() == 0) {
                            view.getSelectedRecommen(base.getData());

                        } else {
                            view.showError(base.getMessage());
                            NetErrorHandler.processCodeLogicError(base.getCode());
                        }
                    }
                });
    }
}
