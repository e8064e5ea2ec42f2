/*
 * Fetches the history list for a HistoryListView, wrapping the call in the view's loading
 * indicator. reisgterStepM shows loading before subscribing, and the model's getHistoryList runs
 * on the io scheduler. The single ResponseBase result is unpacked on the Android main thread into
 * either the list or an error.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.HistoryListBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.HistoryListView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetHistoryListImpl implements RegisterStepM {
    private HistoryListView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetHistoryListImpl(HistoryListView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // Called on the caller's thread before the request starts; the matching hideLoading is in
        // onCompleted.
        view.showLoading();
        iSignBaseModel.getHistoryList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<HistoryListBean>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase<HistoryListBean> base) {
                        // Example: a response with code 0 calls getHistoryList with its data,
                        // while code 2 calls showError with the message and then
                        // processCodeLogicError(2).
                        if (base.getCode() == 0) {
                            view.getHistoryList(base.getData());
                        } else {
                            view.showError(base.getMessage());
                            NetErrorHandler.processCodeLogicError(base.getCode());
                        }


                    }
                });
    }
}
