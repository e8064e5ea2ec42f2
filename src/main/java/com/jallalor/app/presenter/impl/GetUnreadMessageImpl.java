/*
 * Fetches unread-message data for the given request map and hands it to a GetUnreadMessageView. It
 * shows no indicator, so onCompleted has nothing to do. The response type is UnreadMessageBean
 * itself rather than a ResponseBase wrapper, but it is checked the same way. Code 0 passes
 * getData() to the view; any other code shows the message and forwards the code to
 * NetErrorHandler.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.bean.UnreadMessageBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.GetUnreadMessageView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetUnreadMessageImpl implements RegisterStepM {
    private GetUnreadMessageView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetUnreadMessageImpl(GetUnreadMessageView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // subscribeOn puts the subscription on an IO thread, and observeOn moves the callbacks to
        // the main thread so they can touch the view.
        iSignBaseModel.getUnredMessage(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UnreadMessageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures thrown by the observable arrive here instead of onNext, and the
                        // view is passed along to the shared handler.
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(UnreadMessageBean bean) {
                        if (bean.getCode() == 0) {
                            view.getMessage(bean.getData());
                        } else {
                            view.showError(bean.getMessage());
                            NetErrorHandler.processCodeLogicError(bean.getCode());
                        }
                    }
                });
    }
}
