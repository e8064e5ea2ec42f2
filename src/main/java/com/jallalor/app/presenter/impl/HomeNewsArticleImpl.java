/*
 * Loads page information from the request map and passes it to a HomeNewsArticleView. It
 * subscribes with a plain Observer rather than a Subscriber. The request runs on an IO thread,
 * callbacks are delivered on the main thread, and no loading indicator is shown. Code 0 sends the
 * data to view.getPageInfo; other codes show the message and are forwarded to NetErrorHandler.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.HomeNewsArticleBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.HomeNewsArticleView;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeNewsArticleImpl implements RegisterStepM {
    private HomeNewsArticleView view;
    private ISignBaseModelImpl iSignBaseModel;

    public HomeNewsArticleImpl(HomeNewsArticleView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // The caller's map is passed unchanged to the model's getPageInfo.
        iSignBaseModel.getPageInfo(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBase<HomeNewsArticleBean>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase<HomeNewsArticleBean> base) {
                        if (base.getCode() == 0) {
                            // Always passes false as the second argument; this presenter has no
                            // path that sends true.
                            view.getPageInfo(base.getData(), false);
                        } else {
                            view.showError(base.getMessage());
                            NetErrorHandler.processCodeLogicError(base.getCode());
                        }
                    }

                });
    }

}
