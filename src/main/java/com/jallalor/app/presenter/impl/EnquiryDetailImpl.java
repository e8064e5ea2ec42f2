/*
 * Fetches one enquiry's details from a caller-built RequestBody and shows them in an
 * EnquiryDetailView. reisgterStepM turns on the view's loading indicator and then subscribes; the
 * request runs on the IO scheduler and the callbacks run on the main thread. Code 0 passes the
 * EnquiryDetailResponse to view.enquiryDetail. Other codes show the message and forward the code
 * to NetErrorHandler. onCompleted hides the indicator.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.EnquiryDetailResponse;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepBody;
import com.jallalor.app.view.EnquiryDetailView;

import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EnquiryDetailImpl implements RegisterStepBody {
    private EnquiryDetailView view;
    private ISignBaseModelImpl iSignBaseModel;

    public EnquiryDetailImpl(EnquiryDetailView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(RequestBody body) {
        // The indicator goes up before the request starts and comes down only in onCompleted,
        // which RxJava does not call once onError has fired.
        view.showLoading();
        iSignBaseModel.enquiryDetail(body).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBase<EnquiryDetailResponse>>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e, view);
            }

            @Override
            public void onNext(ResponseBase<EnquiryDetailResponse> enquiryDetailResponseResponseBase) {

                // Only code 0 reaches view.enquiryDetail; a code of 1 shows the server message and
                // then passes 1 to processCodeLogicError.
                if (enquiryDetailResponseResponseBase.getCode() == 0) {
                    view.enquiryDetail(enquiryDetailResponseResponseBase.getData());
                } else {
                    view.showError(enquiryDetailResponseResponseBase.getMessage());
                    NetErrorHandler.processCodeLogicError(enquiryDetailResponseResponseBase.getCode());
                }

            }

         
        });
    }
}
