/*
 * Sends a member-update request built from the caller's map and passes the returned
 * MemberLoginBean to an UpdateMemberView. reisgterStepM shows loading and runs the call on an IO
 * thread with callbacks on the main thread. Loading is hidden in onCompleted. Code 0 means
 * success; other codes show the server message and go to NetErrorHandler.processCodeLogicError.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.UpdateMemberView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetUpdateMemberImpl implements RegisterStepM {
    private UpdateMemberView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetUpdateMemberImpl(UpdateMemberView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    /**
     * The map is passed unchanged to the model's getUpdateMember.
     */
    @Override
    public void reisgterStepM(Map<String, String> map) {
        view.showLoading();
        iSignBaseModel.getUpdateMember(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<MemberLoginBean>>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext on a normal completion, so the indicator stays visible
                        // while the view handles the data; RxJava skips it after onError.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase<MemberLoginBean> base) {
                        // onNext delivers the parsed response, and getData() reaches the view only
                        // when the code is 0.
                        if (base.getCode() == 0) {
                            view.getUpdateMember(base.getData());
                        } else {
                            view.showError(base.getMessage());
                            NetErrorHandler.processCodeLogicError(base.getCode());
                        }
                    }
                });
    }
}
