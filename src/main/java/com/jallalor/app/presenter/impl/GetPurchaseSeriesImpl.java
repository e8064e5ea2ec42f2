/*
 * Fetches group-purchase series via the model's getGroupPurchaseSeries and delivers the
 * SeriesByBrandBean to a PurchaseSeriesView. There is no loading indicator, the map goes through
 * unchanged and the work runs on the io scheduler. The one response is split on the Android main
 * thread into getPurchaseSeries for code 0, or showError plus NetErrorHandler for anything else.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBaseT;
import com.jallalor.app.bean.SeriesByBrandBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.PurchaseSeriesView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetPurchaseSeriesImpl implements RegisterStepM {
    private PurchaseSeriesView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetPurchaseSeriesImpl(PurchaseSeriesView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        iSignBaseModel.getGroupPurchaseSeries(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBaseT<SeriesByBrandBean>>() {
                    // Empty, because no indicator was shown and onNext has already delivered the
                    // result.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBaseT<SeriesByBrandBean> t) {
                        // For instance, code 5 shows the message and then calls
                        // processCodeLogicError(5); the view receives no data in that case.
                        if (t.getCode() == 0) {
                            view.getPurchaseSeries(t.getData());
                        } else {
                            view.showError(t.getMessage());
                            NetErrorHandler.processCodeLogicError(t.getCode());
                        }
                    }
                });
    }
}
