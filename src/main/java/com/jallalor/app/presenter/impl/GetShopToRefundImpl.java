/*
 * Calls the model's getToRefund with the caller's parameter map and reports the CommonBean result
 * to a ShopToRefundView. The request runs on the io scheduler, and the view is called on the
 * Android main thread.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.CommonBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.ShopToRefundView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetShopToRefundImpl implements RegisterStepM {
    private ShopToRefundView view;
    /**
     * Shared by every request this presenter issues.
     */
    private ISignBaseModelImpl iSignBaseModel;

    public GetShopToRefundImpl(ShopToRefundView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // Shown first so the indicator covers the whole request; cleared in onCompleted.
        view.showLoading();
        iSignBaseModel.getToRefund(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<CommonBean>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase<CommonBean> base) {
                        // Code 0 is success and calls getToRefund; any non-zero code, for example
                        // 1, shows the server message and passes the code to processCodeLogicError
                        // instead.
                        if (base.getCode() == 0) {
                            view.getToRefund(base.getData());
                        } else {
                            view.showError(base.getMessage());
                            NetErrorHandler.processCodeLogicError(base.getCode());
                        }
                    }
                });
    }
}
