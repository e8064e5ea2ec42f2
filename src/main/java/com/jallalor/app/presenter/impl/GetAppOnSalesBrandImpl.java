/*
 * Loads brands for caller-supplied query parameters through getAppOnSalesBrand and shows them in a
 * GrouponBrandView. The response type is the same BrandListAllBean that BrandListAllImpl uses, but
 * the data goes to view.getGrouponBrand instead. reisgterStepM shows the loading indicator and
 * then subscribes; the request runs on the IO scheduler and the callbacks run on the main thread.
 * Code 0 delivers the data. Other codes show the message and forward the code to NetErrorHandler.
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

public class GetAppOnSalesBrandImpl implements RegisterStepM {
    private GrouponBrandView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetAppOnSalesBrandImpl(GrouponBrandView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // The indicator is raised before the request starts and lowered only in onCompleted, which
        // RxJava does not call after onError.
        view.showLoading();
        iSignBaseModel.getAppOnSalesBrand(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBaseT<BrandListAllBean>>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e, view);
            }

            @Override
            public void onNext(ResponseBaseT<BrandListAllBean> BrandListAllBean) {


                // Code 0 is success; a response with code 5 shows its message and then passes 5 to
                // processCodeLogicError.
                if (BrandListAllBean.getCode() == 0) {
                    view.getGrouponBrand(BrandListAllBean.getData());
                } else {
                    view.showError(BrandListAllBean.getMessage());
                    NetErrorHandler.processCodeLogicError(BrandListAllBean.getCode());
                }
            }


        });
    }
}
