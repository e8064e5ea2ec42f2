/*
 * Loads recommended on-sale items, with no request parameters, and pushes them to a
 * RecommendOnSalesView. reisgterStep subscribes to ISignBaseModelImpl.getRecommendOnSales; the
 * request runs on the io scheduler and the callbacks run on the Android main thread. Transport
 * failures go through NetErrorHandler.process. A response whose code is not 0 shows its message
 * and passes the code to NetErrorHandler.processCodeLogicError.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBaseT;
import com.jallalor.app.bean.ResponseRecommend;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStep;
import com.jallalor.app.view.RecommendOnSalesView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetRecommendOnSalesImpl implements RegisterStep {

    private RecommendOnSalesView view;
    private ISignBaseModelImpl iSignBaseModel;
    public GetRecommendOnSalesImpl(RecommendOnSalesView view) {
        this.view=view;
        iSignBaseModel=new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStep() {
        iSignBaseModel.getRecommendOnSales().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBaseT<ResponseRecommend>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e,view);
            }

            @Override
            public void onNext(ResponseBaseT<ResponseRecommend> t) {
                // Returning after the report means a failed response never reaches
                // getRecommendOnSales.
                if (t.getCode()!=0){
                    view.showError(t.getMessage());
                    NetErrorHandler.processCodeLogicError(t.getCode());
                    return;
                }
                view.getRecommendOnSales(t.getData());
            }
        });
    }
}
