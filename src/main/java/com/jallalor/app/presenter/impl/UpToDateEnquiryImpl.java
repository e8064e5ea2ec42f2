/*
 * Presenter that loads the latest enquiry data through ISignBaseModelImpl.getUpToDateEnquiry,
 * which takes no arguments, and reports to an UpToDateEnquiryView. The call runs on the io
 * scheduler and calls back on the main thread. Code 0 passes the DateEnquiryBean data to the view.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBaseT;
import com.jallalor.app.bean.DateEnquiryBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStep;
import com.jallalor.app.view.UpToDateEnquiryView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpToDateEnquiryImpl implements RegisterStep {
    private UpToDateEnquiryView view;
    private ISignBaseModelImpl iSignBaseModel ;
    public UpToDateEnquiryImpl(UpToDateEnquiryView view){
        this.view=view;
        iSignBaseModel= new ISignBaseModelImpl();
    }
    @Override
    public void reisgterStep() {
        iSignBaseModel.getUpToDateEnquiry().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBaseT<DateEnquiryBean>>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                // Thrown errors only signal getUpToDateEnquiryFailed: no message is shown and
                // NetErrorHandler is not used.
                view.getUpToDateEnquiryFailed();
            }
            @Override
            public void onNext(ResponseBaseT<DateEnquiryBean> response) {
                if(response.getCode()==0)
                {
                    view.getUpToDateEnquiry(response.getData());
                }else{
                    // A non-zero code triggers the same failure callback as a thrown error, then
                    // also shows the server message and passes the code on.
                    view.getUpToDateEnquiryFailed();
                    view.showError(response.getMessage());
                    NetErrorHandler.processCodeLogicError(response.getCode());
                }
            }
        });
    }
}
