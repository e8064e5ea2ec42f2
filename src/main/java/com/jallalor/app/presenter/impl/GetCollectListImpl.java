/*
 * Loads a CollectListBean for a ShopCollectListView from a parameter map. Each reisgterStepM call
 * shows loading, subscribes on the io scheduler, observes on the main thread, and hides loading
 * when the stream completes.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.CollectListBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.ShopCollectListView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCollectListImpl implements RegisterStepM {
    /**
     * One ISignBaseModelImpl per presenter, created in the constructor and reused for every call.
     */
    private ISignBaseModelImpl iSignBaseModel;

    private ShopCollectListView view;

    public GetCollectListImpl(ShopCollectListView view){
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String,String> params) {
        view.showLoading();
        iSignBaseModel.getCollectList(params)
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
                // Code 0 passes getData() to getCollectList. For a code such as 2, showError
                // receives the server message first and processCodeLogicError(2) runs second, so
                // the view shows text before any code-specific handling.
                if (response.getCode() == 0) {
                    view.getCollectList(response.getData());
                }else {
                    view.showError(response.getMessage());
                    NetErrorHandler.processCodeLogicError(response.getCode());
                }
            }
        });
    }
}
