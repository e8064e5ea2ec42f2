/*
 * Posts a ready-made okhttp RequestBody through the model's askEnquiry call and reports the string
 * result to an AskEnquiryView. The request runs on the IO scheduler and the callbacks run on the
 * Android main thread. Code 0 delivers the data through view.askEnquiry. Other codes show the
 * server message and forward the code to NetErrorHandler, and thrown errors go to
 * NetErrorHandler.process. No loading indicator is shown for this call.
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

public class AskEnquiryImpl implements RegisterStepBody {
    private AskEnquiryView view;
    private ISignBaseModelImpl iSignBaseModel;

    public AskEnquiryImpl(AskEnquiryView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(RequestBody body) {
        iSignBaseModel.askEnquiry(body).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBase<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e, view);
            }

            @Override
            public void onNext(ResponseBase<String> returnCar) {


                // Only code 0 counts as success; a response with code 2 shows its message first
                // and then hands 2 to processCodeLogicError.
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
