/*
 * Requests splash-screen data for an OpenIngView through the model's getOpening, with no loading
 * indicator. The call is subscribed on io and observed on the Android main thread. A code of 0
 * delivers ResponseOpeningBean through getOpenIng; otherwise the message is shown and the code
 * goes to NetErrorHandler.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.ResponseOpeningBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.OpenIngView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 开屏页接口
 */

public class GetOpeningImpl implements RegisterStepM {
    private OpenIngView view;
    private ISignBaseModelImpl iSignBaseModel;
    /**
     * Needs a non-null view, since every callback below calls it directly.
     */
    public GetOpeningImpl(OpenIngView view){
        this.view =view;
        iSignBaseModel = new ISignBaseModelImpl();
    }
    @Override
    public void reisgterStepM(Map<String, String> map) {
        // observeOn before subscribeOn still works, because subscribeOn applies to the source
        // wherever it sits in the chain.
        iSignBaseModel.getOpening(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponseOpeningBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors in the stream itself land here; server codes are judged in
                        // onNext.
                        NetErrorHandler.process(e,view);
                    }

                    @Override
                    public void onNext(ResponseBase<ResponseOpeningBean> t) {
                       if (t.getCode() == 0){
                           view.getOpenIng(t.getData());
                       } else {
                           view.showError(t.getMessage());
                           NetErrorHandler.processCodeLogicError(t.getCode());
                       }

                    }
                });
    }
}
