/*
 * Presenter that requests a verification code through ISignBaseModelImpl.getVerCode with a type
 * string and an upload bean, showing a loading indicator while the call runs. The TestBean reply
 * goes to the view as is, with no code check. Thrown errors go to NetErrorHandler.process.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.bean.OliveVerifyCodeUploadBean;
import com.jallalor.app.bean.TestBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepT;
import com.jallalor.app.view.TestView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TestToPayImpl implements RegisterStepT {
    private TestView view;
    private ISignBaseModelImpl iSignBaseModel ;
    public TestToPayImpl(TestView view){
        this.view=view;
        iSignBaseModel=new ISignBaseModelImpl();
    }
    @Override
    public void reisgterStepT(String type, OliveVerifyCodeUploadBean upLoadBean) {
        view.showLoading();
        iSignBaseModel.getVerCode(type,upLoadBean).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<TestBean>() {
            @Override
            public void onCompleted() {
                // Under the Rx contract, onCompleted runs only after a stream that ends without
                // error, so this class hides the indicator on success but not on failure.
                view.hideLoading();
            }
            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e,view);
            }
            @Override
            public void onNext(TestBean registerSendBean) {
                view.getVerCode(registerSendBean);
            }
        });
    }
}
