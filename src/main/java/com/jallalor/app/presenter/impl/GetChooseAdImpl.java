/*
 * Requests getChooseAd data from a parameter map and passes the ResponseOpeningBean to an
 * OpenIngView. No loading indicator is shown or hidden, and onCompleted does nothing, so the view
 * only receives success data, a server error or a transport error. The call runs on the io
 * scheduler and callbacks run on the main thread. Log.i calls under tag TAG trace each path.
 */
package com.jallalor.app.presenter.impl;

import android.util.Log;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.ResponseOpeningBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.OpenIngView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetChooseAdImpl implements RegisterStepM {
    private ISignBaseModelImpl iSignBaseModel;
    private OpenIngView view;

    public GetChooseAdImpl(OpenIngView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> params) {
        iSignBaseModel.getChooseAd(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponseOpeningBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);
                        Log.i("TAG", "onError: 失败");
                    }

                    @Override
                    public void onNext(ResponseBase<ResponseOpeningBean> response) {
                        // This log runs before the null check, so it is written for both null and
                        // non-null responses.
                        Log.i("TAG", "onError: 成功 没有数据");
                        // A null response returns early, skipping both the view update and the
                        // error reporting.
                        if (response == null) {
                            return;
                        }
                        Log.i("TAG", "onError: 成功");
                        if (response.getCode() == 0) {
                            view.getOpenIng(response.getData());
                        } else {
                            view.showError(response.getMessage());
                            NetErrorHandler.processCodeLogicError(response.getCode());
                        }
                    }
                });
    }
}
