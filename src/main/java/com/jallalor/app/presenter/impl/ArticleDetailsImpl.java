/*
 * Loads article details for caller-supplied query parameters and hands the result to an
 * ArticleDetailsView. The constructor keeps the view and creates its own ISignBaseModelImpl, and
 * reisgterStepM subscribes to that model's observable. A response with code 0 sends its data to
 * view.getArticleDetails. Any other code shows the server message and forwards the code to
 * NetErrorHandler, and thrown errors go to NetErrorHandler.process.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.ArticleDetailsBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.ArticleDetailsView;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArticleDetailsImpl implements RegisterStepM {
    private ArticleDetailsView view;
    private ISignBaseModelImpl iSignBaseModel;

    public ArticleDetailsImpl(ArticleDetailsView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // The call returns at once; subscribeOn runs the request on the IO scheduler and observeOn
        // delivers the callbacks on the Android main thread, where the view can update its UI.
        iSignBaseModel.getArticleDetails(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBase<ArticleDetailsBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e, view);
            }

            @Override
            public void onNext(ResponseBase<ArticleDetailsBean> articleDetailsBeanResponseBase) {
                // Code 0 is the only success value; a response with code 3, for example, shows its
                // message and then passes 3 to processCodeLogicError.
                if (articleDetailsBeanResponseBase.getCode() == 0) {
                    view.getArticleDetails(articleDetailsBeanResponseBase.getData());
                } else {
                    view.showError(articleDetailsBeanResponseBase.getMessage());
                    NetErrorHandler.processCodeLogicError(articleDetailsBeanResponseBase.getCode());
                }
            }
        });
    }
}
