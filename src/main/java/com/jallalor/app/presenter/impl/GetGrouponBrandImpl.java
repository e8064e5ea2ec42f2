/*
 * Requests the brand list and delivers it to a GrouponBrandView. reisgterStepM shows loading and
 * passes the map unchanged to the model's getGrouponBrand call. The subscriber turns the one
 * response into a view callback. The request runs on the io scheduler, while all callbacks run on
 * the Android main thread.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBaseT;
import com.jallalor.app.bean.BrandListAllBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.GrouponBrandView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获得品牌列表
 */

public class GetGrouponBrandImpl implements RegisterStepM {
    private GrouponBrandView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetGrouponBrandImpl(GrouponBrandView view){
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        view.showLoading();
        iSignBaseModel.getGrouponBrand(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBaseT<BrandListAllBean>>() {
                    @Override
                    public void onCompleted() {
                        // Rx never calls onCompleted after onError, so loading is hidden here only
                        // on the success path, after onNext has run.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e,view);
                    }

                    @Override
                    public void onNext(ResponseBaseT<BrandListAllBean> t) {
                        // Code 0 sends the data to the view. Any other code shows the server
                        // message and then passes the code to NetErrorHandler.
                        if (t.getCode() == 0){
                            view.getGrouponBrand(t.getData());
                        }else {
                            view.showError(t.getMessage());
                            NetErrorHandler.processCodeLogicError(t.getCode());
                        }
                    }
                });
    }
}
