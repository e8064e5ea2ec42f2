/*
 * Calls the model's getSpecDetails with a caller-built parameter map and passes the
 * ResponseSpecDetails data to a SpecDetailsView. The request runs on the io scheduler and all
 * callbacks run on the Android main thread, so the view can update widgets directly.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.ResponseSpecDetails;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.SpecDetailsView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSpecDetailsImpl implements RegisterStepM {
    private SpecDetailsView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetSpecDetailsImpl(SpecDetailsView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        view.showLoading();
        iSignBaseModel.getSpecDetails(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponseSpecDetails>>() {
                    @Override
                    public void onCompleted() {
                        // Runs only after a normal end; on error RxJava calls onError instead, so
                        // this line is skipped.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream failures go here, separate from non-zero response codes.
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase<ResponseSpecDetails> base) {
                        // Code 0 forwards the details; any other code shows the message and
                        // reports the code, and getSpecDetails is not called.
                        if (base.getCode() == 0) {
                            view.getSpecDetails(base.getData());
                        } else {
                            view.showError(base.getMessage());
                            NetErrorHandler.processCodeLogicError(base.getCode());
                        }
                    }
                });
    }
}
