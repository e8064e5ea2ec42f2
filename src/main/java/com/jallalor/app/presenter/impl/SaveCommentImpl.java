/*
 * Submits a comment built from the caller's map and tells a SaveCommentView when it was saved. The
 * response is a raw ResponseBase with no typed data, so only its code and message are used. The
 * request runs on an IO thread with callbacks on the main thread and no loading indicator. Code 0
 * calls view.saveComment; other codes show the message and go to NetErrorHandler.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.SaveCommentView;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SaveCommentImpl  implements RegisterStepM {
    private SaveCommentView view;
    private ISignBaseModelImpl iSignBaseModel;

    public SaveCommentImpl(SaveCommentView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        iSignBaseModel.saveComment(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBase>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown failures end here, and saveComment is not called for them.
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase base) {
                        if (base.getCode() == 0) {
                            // Inside this branch the code is always 0, so saveComment always
                            // receives 0.
                            view.saveComment(base.getCode());
                        } else {
                            view.showError(base.getMessage());
                            NetErrorHandler.processCodeLogicError(base.getCode());
                        }
                    }
                });
    }
}
