/*
 * Fetches enquiry messages with no parameters and passes them to a GetUnreadMessageView. The
 * observable emits an EnquiryMessageBean directly rather than a ResponseBase wrapper, so the bean
 * itself supplies the code, data and message. The request runs on the IO scheduler and the
 * callbacks run on the main thread. Code 0 sends the data to view.getEnquiryMessage. Other codes
 * show the message and forward the code to NetErrorHandler.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.bean.EnquiryMessageBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStep;
import com.jallalor.app.view.GetUnreadMessageView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EnquiryMessageImpl implements RegisterStep {
    private GetUnreadMessageView view;
    private ISignBaseModelImpl iSignBaseModel;

    public EnquiryMessageImpl(GetUnreadMessageView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStep() {
        iSignBaseModel.getEnquiryMessage().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<EnquiryMessageBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e, view);
            }

            @Override
            public void onNext(EnquiryMessageBean enquiryMessageResponseBase) {
                // Success is code 0 alone; a bean with code 2 shows its message and then hands 2
                // to processCodeLogicError.
                if (enquiryMessageResponseBase.getCode() == 0) {
                    view.getEnquiryMessage(enquiryMessageResponseBase.getData());
                } else {
                    view.showError(enquiryMessageResponseBase.getMessage());
                    NetErrorHandler.processCodeLogicError(enquiryMessageResponseBase.getCode());
                }
            }

          
        });
    }
}
