/*
 * Converts a location string through the model's geoConvertByBd call and hands the whole
 * BdGeoConvertResponse to a GeoConvertByBdView. The view's loading indicator is shown before
 * subscribing and hidden in onCompleted. Unlike the code-checked calls, onNext inspects no status
 * field, so the view receives every response as it is.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.bean.BdGeoConvertResponse;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterString;
import com.jallalor.app.view.GeoConvertByBdView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GeoConvertByBdImpl implements RegisterString {
    private GeoConvertByBdView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GeoConvertByBdImpl(GeoConvertByBdView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepStr(String location) {
        // Shown before the request is issued; only onCompleted hides it, and RxJava does not call
        // onCompleted after onError.
        view.showLoading();
        iSignBaseModel.geoConvertByBd(location).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<BdGeoConvertResponse>() {
            @Override
            public void onCompleted() {
                view.hideLoading();

            }

            @Override
            public void onError(Throwable e) {

                NetErrorHandler.process(e, view);
            }

            @Override
            public void onNext(BdGeoConvertResponse response) {
                // No code or status check is made here, so the view must read any status itself
                // from the raw response.
                view.geoConvertByBdView(response);


            }
        });


    }
}
