/*
 * Calls the model's getDelOrder with a caller-built parameter map and routes the reply to a
 * ShopDelOrderView. Each call to reisgterStepM starts a fresh subscription; the work runs on the
 * io scheduler and the view hears back on the main thread.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.CommonBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.ShopDelOrderView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetShopDelOrderImpl implements RegisterStepM {
    private ShopDelOrderView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetShopDelOrderImpl(ShopDelOrderView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        view.showLoading();
        iSignBaseModel.getDelOrder(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<CommonBean>>() {
                    @Override
                    public void onCompleted() {
                        // Runs only when the stream ends normally; RxJava never calls both
                        // onCompleted and onError, so the error path skips this line.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase<CommonBean> base) {
                        // With code 0 the data goes to getDelOrder; with any other value, say 2,
                        // the view shows the server message and the code goes to
                        // processCodeLogicError.
                        if (base.getCode() == 0) {
                            view.getDelOrder(base.getData());
                        } else {
                            view.showError(base.getMessage());
                            NetErrorHandler.processCodeLogicError(base.getCode());
                        }
                    }
                });
    }
}
