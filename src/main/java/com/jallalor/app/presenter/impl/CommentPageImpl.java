/*
 * Requests a page of comments with caller-supplied query parameters and hands it to a
 * CommentPageView. The model call runs on the IO scheduler and the results come back on the
 * Android main thread. Code 0 sends the CommentPageBean to view.getCommentPage. Other codes show
 * the message and forward the code to NetErrorHandler, and thrown errors go to
 * NetErrorHandler.process. No loading indicator is used.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.CommentPageBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.CommentPageView;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentPageImpl implements RegisterStepM {
    private CommentPageView view;
    private ISignBaseModelImpl iSignBaseModel;

    public CommentPageImpl(CommentPageView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // The map goes straight to getCommentPage; this class adds no keys, so paging values must
        // already be in it.
        iSignBaseModel.getCommentPage(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBase<CommentPageBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e, view);
            }

            @Override
            public void onNext(ResponseBase<CommentPageBean> commentSaveBeanResponseBase) {
                // Code 0 is success; code 4, for example, shows the message and then hands 4 to
                // processCodeLogicError.
                if (commentSaveBeanResponseBase.getCode() == 0) {
                    view.getCommentPage(commentSaveBeanResponseBase.getData());
                } else {
                    view.showError(commentSaveBeanResponseBase.getMessage());
                    NetErrorHandler.processCodeLogicError(commentSaveBeanResponseBase.getCode());
                }
            }
        });


    }
}
