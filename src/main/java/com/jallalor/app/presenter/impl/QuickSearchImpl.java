/*
 * Runs a quick search with the caller's map and passes the ResponseSearch to a SearchView through
 * getSerch. It shows a loading indicator first, runs the request on an IO thread and reports on
 * the main thread. Code 0 hides the indicator and delivers the result. Other codes show the
 * message and go to NetErrorHandler, and onCompleted hides the indicator on every normal
 * completion.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.ResponseSearch;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.SearchView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuickSearchImpl implements RegisterStepM {
    private SearchView view;
    private ISignBaseModelImpl iSignBaseModel;

    public QuickSearchImpl(SearchView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        view.showLoading();
        iSignBaseModel.getQuickSearch(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponseSearch>>() {
                    @Override
                    public void onCompleted() {
                        // Not reached after onError, since RxJava ends a stream with either
                        // onCompleted or onError, not both.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase<ResponseSearch> base) {
                        if (base.getCode() == 0) {
                            // Hidden before the results are delivered, so the view handles them
                            // with the indicator already gone. On a nonzero code it stays up until
                            // onCompleted.
                            view.hideLoading();
                            view.getSerch(base.getData());
                        } else {
                            view.showError(base.getMessage());
                            NetErrorHandler.processCodeLogicError(base.getCode());
                        }
                    }
                });
    }
}
