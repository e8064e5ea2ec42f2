/*
 * Loads group-purchase data for the request map and hands it to a GroupPurchaseView. The boolean
 * argument chooses whether a loading indicator is shown. The flag is also read inside the
 * callbacks, so the same choice governs both showing and hiding. Requests run on an IO thread with
 * callbacks on the main thread. Code 0 delivers the data; other codes show the message and go to
 * NetErrorHandler.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.ResponseGroupPurchase;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterSeries;
import com.jallalor.app.view.GroupPurchaseView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupPurchaseImpl implements RegisterSeries {
    private GroupPurchaseView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GroupPurchaseImpl(GroupPurchaseView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    /**
     * flag is captured by the anonymous subscriber, which Java allows because the parameter is
     * never reassigned.
     */
    @Override
    public void reisgterStepM(Map<String, String> map, boolean flag) {
        if (flag) {
            view.showLoading();
        }

        iSignBaseModel.getGroupPurchase(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponseGroupPurchase>>() {
                    @Override
                    public void onCompleted() {
                        // Mirrors the showLoading above: with flag false nothing was shown, so
                        // nothing is hidden.
                        if (flag) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase<ResponseGroupPurchase> base) {
                        if (base.getCode() == 0) {
                            // With flag true, the indicator is hidden before the data is handed
                            // over, and onCompleted hides it again. On a nonzero code it stays up
                            // until onCompleted.
                            if (flag) {
                                view.hideLoading();
                            }
                            view.getGroupPurchase(base.getData());
                        } else {
                            view.showError(base.getMessage());
                            NetErrorHandler.processCodeLogicError(base.getCode());
                        }
                    }
                });
    }
}
