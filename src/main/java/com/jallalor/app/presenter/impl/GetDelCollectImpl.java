/*
 * Calls the model's getDeleteCollection with the caller's parameter map and reports the result to
 * a ShopDelCollectView. It follows the loading flow: showLoading before the call, the request on
 * the io scheduler, callbacks on the main thread, and hideLoading once the stream completes. The
 * reply is read as a CollectListBean in a ResponseBase, the same type GetCollectListImpl reads.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.CollectListBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.ShopDelCollectView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetDelCollectImpl implements RegisterStepM {
    private ISignBaseModelImpl iSignBaseModel;

    private ShopDelCollectView view;

    public GetDelCollectImpl(ShopDelCollectView view){
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String,String> params) {
        view.showLoading();
        iSignBaseModel.getDeleteCollection(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<CollectListBean>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e,view);
                    }

                    @Override
                    public void onNext(ResponseBase<CollectListBean> response) {
                        if (response.getCode() == 0) {
                            // On code 0 the returned CollectListBean is passed to
                            // getDeleteCollection. On any other code the view gets showError with
                            // the server message, and then the code goes to processCodeLogicError.
                            view.getDeleteCollection(response.getData());
                        }else {
                            view.showError(response.getMessage());
                            NetErrorHandler.processCodeLogicError(response.getCode());
                        }
                    }
                });
    }
}
