/*
 * Queries the model's getIsCollect with the given map and passes the CollectListBean result to a
 * ShopIsCollectionView. It shares its response type with the insert-collection presenter but uses
 * its own view and model call. The request is subscribed on io and observed on the Android main
 * thread, with no loading indicator.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.CollectListBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.ShopIsCollectionView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 是否收藏
 */

public class GetIsCollectionImpl implements RegisterStepM {

    private ShopIsCollectionView view;

    private ISignBaseModelImpl iSignBaseModel;

    public GetIsCollectionImpl(ShopIsCollectionView view){
       this.view =view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        iSignBaseModel.getIsCollect(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<CollectListBean>>() {
                    // Left empty, since nothing was started that needs closing.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e,view);
                    }

                    @Override
                    public void onNext(ResponseBase<CollectListBean> base) {
                       // Code 0 sends the data to getIsCollect. A code such as 1 shows the message
                       // and then goes to processCodeLogicError.
                       if (base.getCode() == 0){
                           view.getIsCollect(base.getData());
                       } else {
                           view.showError(base.getMessage());
                           NetErrorHandler.processCodeLogicError(base.getCode());
                       }

                    }
                });
    }
}
