/*
 * Presenter that fetches series-with-price data through ISignBaseModelImpl.getSeriesWithPrice
 * using the caller's map and hands the result to a SeriesWithPriceView. Code 0 delivers the data.
 * Any other code shows the server message and passes the code to NetErrorHandler, and thrown
 * errors go to NetErrorHandler.process. No loading indicator is shown or hidden here.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.ResponseSeriesWithPrice;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.SeriesWithPriceView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SeriesWithPriceImpl implements RegisterStepM {
    private SeriesWithPriceView view;
    private ISignBaseModelImpl iSignBaseModel ;
    public SeriesWithPriceImpl(SeriesWithPriceView view){
        this.view=view;
        iSignBaseModel=new ISignBaseModelImpl();
    }
    @Override
    public void reisgterStepM(Map<String, String> map) {
        // observeOn comes before subscribeOn here, but in RxJava 1 the effect is the same: the
        // request runs on io and callbacks arrive on the main thread, because subscribeOn sets the
        // subscription thread wherever it sits in the chain.
        iSignBaseModel.getSeriesWithPrice(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBase<ResponseSeriesWithPrice>>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e,view);
            }
            @Override
            public void onNext(ResponseBase<ResponseSeriesWithPrice> response) {
                if(response.getCode()==0)
                {
                    view.getSeriesWithPrice(response.getData());
                }else{
                    view.showError(response.getMessage());
                    NetErrorHandler.processCodeLogicError(response.getCode());
                }
            }
        });

    }
}
