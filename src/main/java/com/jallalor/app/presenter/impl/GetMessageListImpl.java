/*
 * Fetches the message list for a GetMessageListView. Unlike most presenters here, the model's
 * getMessageList emits a MyMessageBean directly rather than a ResponseBase wrapper, and the
 * subscriber reads code, data and message straight from it. No loading indicator is used; the call
 * runs on io and results are handled on the Android main thread.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.bean.MyMessageBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.GetMessageListView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的消息
 */

public class GetMessageListImpl implements RegisterStepM {
    private GetMessageListView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetMessageListImpl(GetMessageListView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        iSignBaseModel.getMessageList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MyMessageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(MyMessageBean bean) {
                        // A code of 0 gives getMessage the bean's data; otherwise showError and
                        // NetErrorHandler follow.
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
