/*
 * Adds an item to the shopping cart and reports the outcome to a ShopAddToShopCarView.
 * reisgterStepM shows loading and sends the map to ISignBaseModelImpl.getAddToShopCar on the io
 * scheduler. The result is handled on the main thread. A code-0 CommonBean goes to
 * getAddToShopCar; other codes show the server message and go to NetErrorHandler.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.CommonBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.ShopAddToShopCarView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetShopAddCartImpl implements RegisterStepM {

    private ShopAddToShopCarView view;
    private ISignBaseModelImpl iSignBaseModel;
    public GetShopAddCartImpl(ShopAddToShopCarView view) {
        this.view=view;
        iSignBaseModel=new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // The indicator goes up before the request is subscribed.
        view.showLoading();
        iSignBaseModel.getAddToShopCar(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBase<CommonBean>>() {
            @Override
            public void onCompleted() {
                // onCompleted is reached only when the stream ends without an error, so the
                // indicator is cleared here only on that path.
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e,view);
            }

            @Override
            public void onNext(ResponseBase<CommonBean> base) {
                // A non-zero code means the server rejected the add. The return stops
                // getAddToShopCar from being called with that data.
                if (base.getCode()!=0){
                    view.showError(base.getMessage());
                    NetErrorHandler.processCodeLogicError(base.getCode());
                    return;
                }
                view.getAddToShopCar(base.getData());
            }
        });
    }
}
