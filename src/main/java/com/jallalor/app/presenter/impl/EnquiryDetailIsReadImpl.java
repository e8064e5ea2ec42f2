/*
 * Sends a RequestBody to the model's enquiryDetailIsRead call and reports a string result through
 * an AskEnquiryView. AskEnquiryImpl uses the same view type, so view.askEnquiry receives the
 * results of both calls. The request runs on the IO scheduler and the callbacks run on the main
 * thread. Code 0 delivers the data. Other codes show the message and forward the code to
 * NetErrorHandler.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepBody;
import com.jallalor.app.view.AskEnquiryView;

import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EnquiryDetailIsReadImpl implements RegisterStepBody {
    private AskEnquiryView view;
    private ISignBaseModelImpl iSignBaseModel;

    public EnquiryDetailIsReadImpl(AskEnquiryView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(RequestBody body) {
        iSignBaseModel.enquiryDetailIsRead(body).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBase<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBase<String> returnCar) {

                
                // Code 0 is the success value; code 6, for example, shows its message and then
                // passes 6 to processCodeLogicError.
                if (returnCar.getCode() == 0) {
                    view.askEnquiry(returnCar.getData());
                } else {
                    view.showError(returnCar.getMessage());
                    NetErrorHandler.processCodeLogicError(returnCar.getCode());
                }
            }

          
        });


    }
}
