/*
 * Calls the model's getHaveShopCar with the given parameter map and delivers the reply to a
 * ShopHaveRedView. Work runs on the io scheduler and callbacks on the Android main thread, so the
 * view may update its widgets directly.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.CommonBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.ShopHaveRedView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetShopHaveRedImpl implements RegisterStepM {
    private ShopHaveRedView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetShopHaveRedImpl(ShopHaveRedView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        view.showLoading();
        iSignBaseModel.getHaveShopCar(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<CommonBean>>() {
                    @Override
                    public void onCompleted() {
                        // Hides the indicator only on normal completion; when the stream fails,
                        // onError runs instead and this line does not.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the request stream itself, as opposed to non-zero response
                        // codes, arrive here.
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase<CommonBean> base) {
                        // Code 0 hands the CommonBean to the view; any other code shows the server
                        // message first.
                        if (base.getCode() == 0) {
                            view.getHaveShopCar(base.getData());
                        } else {
                            view.showError(base.getMessage());
                            NetErrorHandler.processCodeLogicError(base.getCode());
                        }
                    }
                });
    }
}
