/*
 * Fetches spec parameters for the caller's request map and reports them to a SpecParamsView.
 * reisgterStepM shows a loading indicator and subscribes to the model's observable. The work runs
 * on an IO thread and the callbacks run on the Android main thread. A response with code 0 has its
 * data sent to view.getSpecParams. Any other code goes to the view's error display and then to
 * NetErrorHandler, and thrown errors go to NetErrorHandler.process.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBaseT;
import com.jallalor.app.bean.ResponseSpecParams;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.SpecParamsView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSpecParamsImpl implements RegisterStepM {
    private SpecParamsView view;
    /**
     * Built once in the constructor; the one request method of this instance goes through it.
     */
    private ISignBaseModelImpl iSignBaseModel;

    public GetSpecParamsImpl(SpecParamsView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        view.showLoading();
        iSignBaseModel.getSpecParams(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBaseT<ResponseSpecParams>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBaseT<ResponseSpecParams> t) {
                        // Hides the indicator as soon as a response arrives, whatever its code;
                        // onCompleted then hides it a second time.
                        view.hideLoading();
                        if (t.getCode() == 0) {
                            view.getSpecParams(t.getData());
                        } else {
                            view.showError(t.getMessage());
                            // Runs after showError, so the server message reaches the view before
                            // the code is handed on.
                            NetErrorHandler.processCodeLogicError(t.getCode());
                        }
                    }
                });
    }
}
