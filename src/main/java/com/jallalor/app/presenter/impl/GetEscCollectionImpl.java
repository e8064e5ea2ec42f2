/*
 * Calls the model's getEscCollect with a parameter map and reports the CollectListBean reply to a
 * ShopEscCollectionView. No loading indicator is shown and onCompleted is empty, so only onNext
 * and onError reach the view. The call runs on the io scheduler with callbacks on the Android main
 * thread.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.CollectListBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.ShopEscCollectionView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetEscCollectionImpl implements RegisterStepM {
    private ISignBaseModelImpl iSignBaseModel;

    private ShopEscCollectionView view;

    public GetEscCollectionImpl(ShopEscCollectionView view){
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String,String> params) {
        iSignBaseModel.getEscCollect(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<CollectListBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e,view);
            }

            @Override
            public void onNext(ResponseBase<CollectListBean> response) {
                // A code of 0 passes getData() to getEscCollect. For any other code the view shows
                // the server message first and processCodeLogicError receives the code afterwards,
                // so both run for a single failed reply.
                if (response.getCode() == 0) {
                    view.getEscCollect(response.getData());
                }else {
                    view.showError(response.getMessage());
                    NetErrorHandler.processCodeLogicError(response.getCode());
                }
            }
        });
    }
}
