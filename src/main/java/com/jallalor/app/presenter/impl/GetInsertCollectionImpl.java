/*
 * Sends a collection request built from the map via the model's getInsertCollection and reports
 * the result to a ShopInsertCollectionView, showing no loading indicator. Subscription is on the
 * io scheduler and callbacks are on the Android main thread. A code of 0 yields
 * getInsertCollection with the CollectListBean data; anything else yields showError followed by
 * NetErrorHandler.processCodeLogicError.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.CollectListBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.ShopInsertCollectionView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 收藏
 */

public class GetInsertCollectionImpl implements RegisterStepM {

    /**
     * Receives both the success data and the error messages.
     */
    private ShopInsertCollectionView view;

    private ISignBaseModelImpl iSignBaseModel;

    public GetInsertCollectionImpl(ShopInsertCollectionView view){
       this.view =view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // The map goes through unchanged; its keys are whatever the model call expects.
        iSignBaseModel.getInsertCollection(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<CollectListBean>>() {
                    // Empty because no loading indicator is started here.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e,view);
                    }

                    @Override
                    public void onNext(ResponseBase<CollectListBean> base) {
                       if (base.getCode() == 0){
                           view.getInsertCollection(base.getData());
                       } else {
                           view.showError(base.getMessage());
                           NetErrorHandler.processCodeLogicError(base.getCode());
                       }

                    }
                });
    }
}
