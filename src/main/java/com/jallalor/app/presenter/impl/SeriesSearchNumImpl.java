/*
 * Presenter that sends a string map to ISignBaseModelImpl.searchSeriesNum and passes the reply to
 * a SeriesSearchNumView. The request runs on the RxJava io scheduler, and every callback arrives
 * on the Android main thread, so view methods run on the UI thread. A response code of 0 counts as
 * success. Any other code, and any thrown error, is reported through NetErrorHandler.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.SearchSeriesNumBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.SeriesSearchNumView;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SeriesSearchNumImpl implements RegisterStepM{
    private SeriesSearchNumView view;
    private ISignBaseModelImpl iSignBaseModel ;
    public SeriesSearchNumImpl(SeriesSearchNumView view){
        this.view=view;
        iSignBaseModel= new ISignBaseModelImpl();
    }
    @Override
    public void reisgterStepM(Map<String, String> map) {
        // Loading is shown before subscribing, and both onNext branches hide it again.
        view.showLoading();
        iSignBaseModel.searchSeriesNum(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBase<SearchSeriesNumBean>>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                // This path makes no hideLoading call of its own.
                NetErrorHandler.process(e,view);
            }
            @Override
            public void onNext(ResponseBase<SearchSeriesNumBean> searchSeriesBeanResponseBase) {
                // Only code 0 passes data to the view; a code such as 1 shows the server message
                // instead.
                if(searchSeriesBeanResponseBase.getCode()==0)
                {
                    view.getSeriesSearchNum(searchSeriesBeanResponseBase.getData());
                    view.hideLoading();
                }else{
                    view.showError(searchSeriesBeanResponseBase.getMessage());
                    // The message is shown first, and then the raw code is handed to
                    // NetErrorHandler.
                    NetErrorHandler.processCodeLogicError(searchSeriesBeanResponseBase.getCode());
                    view.hideLoading();
                }
            }
        });
    }
}
