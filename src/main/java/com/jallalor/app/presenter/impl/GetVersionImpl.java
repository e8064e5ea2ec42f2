/*
 * Fetches version information for the request map and passes it to a VersionView. It shows no
 * loading indicator. The request runs on an IO thread, with the result delivered on the main
 * thread. Code 0 sends getData() to view.getVersion. Other codes show the server message and go to
 * NetErrorHandler.processCodeLogicError, and thrown errors go to NetErrorHandler.process.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.ResponseVersion;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.VersionView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetVersionImpl implements RegisterStepM {
    private VersionView view;
    private ISignBaseModelImpl iSignBaseModel;

    /**
     * Each instance owns its own model object, built once here.
     */
    public GetVersionImpl(VersionView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        iSignBaseModel.getVersion(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponseVersion>>() {
                    // Empty because no indicator was shown for this request.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase<ResponseVersion> base) {
                        // For example, code 0 calls getVersion with the ResponseVersion, while a
                        // nonzero code calls showError with the response message and then
                        // processCodeLogicError with that code.
                        if (base.getCode() == 0) {
                            view.getVersion(base.getData());
                        } else {
                            view.showError(base.getMessage());
                            NetErrorHandler.processCodeLogicError(base.getCode());
                        }
                    }
                });
    }
}
