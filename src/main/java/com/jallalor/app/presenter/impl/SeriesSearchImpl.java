/*
 * Searches series with the caller's map and passes the SeriesSearchBean to a SeriesSearchView. The
 * request runs without a loading indicator. Code 0 delivers getData() to getSeriesSearch. Other
 * codes show the message and go to NetErrorHandler.processCodeLogicError, while thrown errors go
 * to NetErrorHandler.process.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.SeriesSearchBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.SeriesSearchView;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SeriesSearchImpl  implements RegisterStepM {

    private SeriesSearchView view;
    private ISignBaseModelImpl iSignBaseModel;

    public SeriesSearchImpl(SeriesSearchView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // subscribeOn comes before observeOn here, the reverse of the other presenters, with the
        // same effect. subscribeOn sets where the subscription starts wherever it sits in the
        // chain, and observeOn moves the later callbacks to the main thread.
        iSignBaseModel.getSeriesSearch(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBase<SeriesSearchBean>>() {
                    // Empty because no indicator was shown for this request.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase<SeriesSearchBean> base) {
                        if (base.getCode() == 0) {
                            view.getSeriesSearch(base.getData());
                        } else {
                            view.showError(base.getMessage());
                            NetErrorHandler.processCodeLogicError(base.getCode());
                        }
                    }
                });
    }
}
