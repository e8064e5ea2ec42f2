/*
 * Calls the model's getEscOrder with a caller-built parameter map and passes the outcome to a
 * ShopEscOrderView. The request runs on the io scheduler, and the view's methods are called on the
 * Android main thread.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.CommonBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.ShopEscOrderView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetShopEscOrderImpl implements RegisterStepM {
    private ShopEscOrderView view;
    /**
     * Created in the constructor; every reisgterStepM call on this presenter goes through this
     * same model.
     */
    private ISignBaseModelImpl iSignBaseModel;

    public GetShopEscOrderImpl(ShopEscOrderView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // Turned on before the request starts and turned off in onCompleted.
        view.showLoading();
        iSignBaseModel.getEscOrder(map)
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
                        // Success is signalled by code 0 only; otherwise the message is shown and
                        // the code is forwarded, so for example code 3 reaches
                        // processCodeLogicError unchanged.
                        if (base.getCode() == 0) {
                            view.getEscOrder(base.getData());
                        } else {
                            view.showError(base.getMessage());
                            NetErrorHandler.processCodeLogicError(base.getCode());
                        }
                    }
                });
    }
}
