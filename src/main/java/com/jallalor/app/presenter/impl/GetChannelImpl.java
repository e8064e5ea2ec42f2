/*
 * Fetches the article channel list for a ChannelView. It implements RegisterStep rather than
 * RegisterStepM, so reisgterStep takes no parameters and getChannel is called with none. Loading
 * is shown first, the call runs on the io scheduler and results arrive on the main thread.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBaseT;
import com.jallalor.app.bean.ArticleChannelBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStep;
import com.jallalor.app.view.ChannelView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetChannelImpl implements RegisterStep {
    private ISignBaseModelImpl iSignBaseModel;

    private ChannelView view;

    public GetChannelImpl(ChannelView view){
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStep() {
        view.showLoading();
        iSignBaseModel.getChannel()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBaseT<ArticleChannelBean>>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e,view);
            }

            @Override
            public void onNext(ResponseBaseT<ArticleChannelBean> response) {
                // A code of 0 passes the ArticleChannelBean to getChannel. Any other code shows
                // the server message and reports the code to processCodeLogicError, and getChannel
                // is not called.
                if (response.getCode() == 0) {
                    view.getChannel(response.getData());
                }else {
                    view.showError(response.getMessage());
                    NetErrorHandler.processCodeLogicError(response.getCode());
                }
            }
        });
    }
}
