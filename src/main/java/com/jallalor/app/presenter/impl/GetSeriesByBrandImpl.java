/*
 * Retrieves the series belonging to a brand and shows them in a SeriesByBrandView. reisgterStepM
 * first shows a loading indicator, then calls ISignBaseModelImpl.getSeriesByBrand with the given
 * map on the io scheduler. The results return on the main thread. Code-0 data goes to
 * getSeriesByBrand; other codes show the message and reach NetErrorHandler.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBaseT;
import com.jallalor.app.bean.SeriesByBrandBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.SeriesByBrandView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSeriesByBrandImpl implements RegisterStepM{

    private SeriesByBrandView view;

    private ISignBaseModelImpl iSignBaseModel;


    public GetSeriesByBrandImpl(SeriesByBrandView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // Loading is shown before the subscription starts. It is hidden again only from
        // onCompleted.
        view.showLoading();
        iSignBaseModel.getSeriesByBrand(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBaseT<SeriesByBrandBean>>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted runs only when the stream finishes without an error. After
                        // onError this call does not happen.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e,view);
                    }

                    @Override
                    public void onNext(ResponseBaseT<SeriesByBrandBean> t) {
                        // For example, code 1 shows t.getMessage(), passes 1 to
                        // processCodeLogicError and returns; code 0 falls through to
                        // getSeriesByBrand.
                        if(t.getCode()!=0){
                            view.showError(t.getMessage());
                            NetErrorHandler.processCodeLogicError(t.getCode());
                            return;
                        }
                        view.getSeriesByBrand(t.getData());
                    }
                });

    }
}
