/*
 * Calls the model's getOrderPage with a caller-built parameter map and passes the
 * ShopOrderPageBean to a ShopOrderPageView. The request runs on the io scheduler, and every view
 * callback runs on the Android main thread.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.ShopOrderPageBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.ShopOrderPageView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetShopOrderPageImpl implements RegisterStepM {
    private ShopOrderPageView view;
    /**
     * One model per presenter, made in the constructor and reused across calls.
     */
    private ISignBaseModelImpl iSignBaseModel;

    public GetShopOrderPageImpl(ShopOrderPageView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        view.showLoading();
        iSignBaseModel.getOrderPage(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ShopOrderPageBean>>() {
                    @Override
                    public void onCompleted() {
                        // Reached only when the stream completes without error, since RxJava
                        // delivers at most one of onCompleted or onError.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase<ShopOrderPageBean> base) {
                        // Code 0 forwards the page data; any other code, such as 2, shows the
                        // server message and sends the code to NetErrorHandler.
                        if (base.getCode() == 0) {
                            view.getOrderPage(base.getData());
                        } else {
                            view.showError(base.getMessage());
                            NetErrorHandler.processCodeLogicError(base.getCode());
                        }
                    }
                });
    }
}
