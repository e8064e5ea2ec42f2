/*
 * Loads the home page ad for an IndexAdView, with the loading indicator optional. reisgterStepM
 * takes the request map plus a flag and shows loading only when the flag is true. It then
 * subscribes to the model's getIndexAd on the io scheduler. The response is handled on the Android
 * main thread and reaches either getIndexAd or the error path.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.ResponseIndexAdBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterSeries;
import com.jallalor.app.view.IndexAdView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页广告位
 */

public class GetIndexAdImpl implements RegisterSeries {
    private IndexAdView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetIndexAdImpl(IndexAdView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }


    @Override
    public void reisgterStepM(Map<String, String> map, boolean isshow) {
        if(isshow){
            view.showLoading();
        }
        iSignBaseModel.getIndexAd(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponseIndexAdBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase<ResponseIndexAdBean> base) {
                        // A null response is dropped, so neither the view nor NetErrorHandler
                        // hears about it.
                        if(base == null){
                            return ;
                        }
                        if (base.getCode() == 0) {
                            view.getIndexAd(base.getData());
                        } else {
                            view.showError(base.getMessage());
                            NetErrorHandler.processCodeLogicError(base.getCode());
                        }
                    }
                });
    }
}
