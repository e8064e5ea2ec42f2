/*
 * Fetches quotation data for an opening screen and hands it to an OpenIngView. reisgterStepM
 * passes the caller's parameter map unchanged to ISignBaseModelImpl.getQuotation. The request runs
 * on the RxJava io scheduler and the results arrive on the Android main thread, so every view call
 * happens on the UI thread. A response with a non-zero code goes to showError and NetErrorHandler
 * instead of getAdList.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBaseT;
import com.jallalor.app.bean.ResponseOpeningBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.OpenIngView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetQuotationImpl implements RegisterStepM{

    private OpenIngView view;
    /**
     * Each presenter instance creates its own model in the constructor.
     */
    private ISignBaseModelImpl iSignBaseModel;
    public GetQuotationImpl(OpenIngView view) {
        this.view=view;
        iSignBaseModel=new ISignBaseModelImpl();
    }

   @Override
    public void reisgterStepM(Map<String, String> map) {
        iSignBaseModel.getQuotation(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBaseT<ResponseOpeningBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e,view);
            }

            @Override
            public void onNext(ResponseBaseT<ResponseOpeningBean> t) {
                // Only code 0 counts as success. The early return keeps a failed response's data
                // from reaching getAdList.
                if (t.getCode()!=0){
                    view.showError(t.getMessage());
                    NetErrorHandler.processCodeLogicError(t.getCode());
                    return;
                }
                view.getAdList(t.getData());
            }
        });
    }
}
