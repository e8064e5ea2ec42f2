/*
 * Posts an okhttp RequestBody to fetch the enquiry list for a GetEnquiryListView. It implements
 * RegisterStepBody, whose method keeps the reisgterStepM name but takes a RequestBody instead of a
 * map. No loading indicator is used. The reply type MyInquiryInfo carries its own code, message
 * and data rather than a ResponseBase wrapper.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.bean.MyInquiryInfo;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepBody;
import com.jallalor.app.view.GetEnquiryListView;

import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetEnquiryListImpl implements RegisterStepBody {
    private ISignBaseModelImpl iSignBaseModel;

    private GetEnquiryListView view;

    public GetEnquiryListImpl(GetEnquiryListView view){
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(RequestBody params) {
        iSignBaseModel.getEnquiryList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MyInquiryInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e,view);
            }

            @Override
            public void onNext(MyInquiryInfo response) {
                // Code 0 hands getData() to getEnquiryList. Any other code shows the message and
                // reports the code through processCodeLogicError.
                if (response.getCode() == 0) {
                    view.getEnquiryList(response.getData());
                }else {
                    view.showError(response.getMessage());
                    NetErrorHandler.processCodeLogicError(response.getCode());
                }
            }
        });
    }
}
