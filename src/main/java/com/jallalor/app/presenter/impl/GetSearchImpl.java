/*
 * Runs a search with caller-supplied parameters and shows the result in a SearchView, wrapping the
 * request in a loading indicator. reisgterStepM shows loading, then calls
 * ISignBaseModelImpl.getSearch on the io scheduler with callbacks on the main thread. A code-0
 * response reaches getSerch; any other code is reported through showError and NetErrorHandler.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.bean.ResponseSearch;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStepM;
import com.jallalor.app.view.SearchView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSearchImpl implements RegisterStepM{
    private SearchView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetSearchImpl(SearchView view) {
        this.view=view;
        iSignBaseModel=new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
      // Loading is shown before subscribing, so it is already visible when any callback fires.
      view.showLoading();
        iSignBaseModel.getSearch(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBase<ResponseSearch>>() {
            @Override
            public void onCompleted() {
                // Rx calls onCompleted only when the stream ends without an error. When onError
                // runs instead, this line is skipped.
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e,view);
            }

            @Override
            public void onNext(ResponseBase<ResponseSearch> base) {
                if (base.getCode()!=0){
                    view.showError(base.getMessage());
                    NetErrorHandler.processCodeLogicError(base.getCode());
                    return;
                }
                view.getSerch(base.getData());
            }
        });
    }
}
