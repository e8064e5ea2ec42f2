/*
 * Fetches the read enquiry messages with no parameters and delivers them to a GetEnquiryListView.
 * The model emits an EnquiryReadMessageBean that carries its own code, data and message rather
 * than a ResponseBase wrapper. The request runs on the IO scheduler and the callbacks run on the
 * Android main thread. Code 0 passes the data to view.getEnquiryRead. Other codes show the message
 * and forward the code to NetErrorHandler.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.bean.EnquiryReadMessageBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStep;
import com.jallalor.app.view.GetEnquiryListView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EnquiryReadImpl implements RegisterStep {
    private GetEnquiryListView view;
    private ISignBaseModelImpl iSignBaseModel;

    public EnquiryReadImpl(GetEnquiryListView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStep() {
        iSignBaseModel.getEnquiryReadMessage().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<EnquiryReadMessageBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e, view);
            }

            @Override
            public void onNext(EnquiryReadMessageBean enquiryReadMessageResponseBase) {
                // Only code 0 counts as success; code 7, for example, shows the message and then
                // passes 7 to processCodeLogicError.
                if (enquiryReadMessageResponseBase.getCode() == 0) {
                    view.getEnquiryRead(enquiryReadMessageResponseBase.getData());
                } else {
                    view.showError(enquiryReadMessageResponseBase.getMessage());
                    NetErrorHandler.processCodeLogicError(enquiryReadMessageResponseBase.getCode());
                }
            }
        });
    }
}
