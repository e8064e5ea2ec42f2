/*
 * Loads the full brand list with no parameters and feeds it to a BrandListAllView, with the view's
 * loading indicator around the request. reisgterStep shows the indicator and then subscribes; the
 * request runs on the IO scheduler and the callbacks arrive on the main thread. Code 0 passes the
 * data to view.getAll. Other codes show the message and forward the code to NetErrorHandler.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBaseT;
import com.jallalor.app.bean.BrandListAllBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStep;
import com.jallalor.app.view.BrandListAllView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BrandListAllImpl implements RegisterStep {
    private BrandListAllView view;
    private ISignBaseModelImpl iSignBaseModel;

    public BrandListAllImpl(BrandListAllView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStep() {
        // Shown before subscribing so the indicator is visible while the request is in flight; it
        // is hidden in onCompleted, which RxJava calls only when the stream ends without an error.
        view.showLoading();
        iSignBaseModel.getAll().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBaseT<BrandListAllBean>>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e, view);
            }

            @Override
            public void onNext(ResponseBaseT<BrandListAllBean> BrandListAllBean) {


                // Code 0 means success; any other value, such as 5, shows the server message and
                // then passes 5 to processCodeLogicError.
                if (BrandListAllBean.getCode() == 0) {
                    view.getAll(BrandListAllBean.getData());
                } else {
                    view.showError(BrandListAllBean.getMessage());
                    NetErrorHandler.processCodeLogicError(BrandListAllBean.getCode());
                }
            }


        });
    }
}
