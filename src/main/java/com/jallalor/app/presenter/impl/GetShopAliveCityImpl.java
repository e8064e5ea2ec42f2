/*
 * Loads the list of cities and shows it in an AliveCityView. reisgterStep takes no parameters: it
 * shows loading, then subscribes to ISignBaseModelImpl.getAllCity on the io scheduler and observes
 * on the Android main thread. A ResponseBaseT with code 0 hands its data to getAliveCity. Other
 * codes display the message and go to NetErrorHandler.processCodeLogicError, and thrown errors go
 * to NetErrorHandler.process.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBaseT;
import com.jallalor.app.bean.ResponseAliveCity;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterStep;
import com.jallalor.app.view.AliveCityView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetShopAliveCityImpl implements RegisterStep {

        private AliveCityView view;
        private ISignBaseModelImpl iSignBaseModel;
        public GetShopAliveCityImpl(AliveCityView view) {
                this.view=view;
                iSignBaseModel=new ISignBaseModelImpl();
        }

        @Override
        public void reisgterStep() {
          // Loading is shown before the subscription, so it is visible when any callback fires.
          view.showLoading();
                iSignBaseModel.getAllCity().observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBaseT<ResponseAliveCity>>() {
                    @Override
                    public void onCompleted() {
                        // Rx calls this only after an error-free finish. When onError fires, this
                        // call is skipped.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e,view);
                    }

                    @Override
                    public void onNext(ResponseBaseT<ResponseAliveCity> t) {
                         // Only code 0 counts as success. For example, a code of 2 shows the
                         // message, passes 2 to processCodeLogicError, and leaves the view's city
                         // list unchanged.
                         if (t.getCode()!= 0){
                                 view.showError(t.getMessage());
                                 NetErrorHandler.processCodeLogicError(t.getCode());
                                 return;
                         }
                            view.getAliveCity(t.getData());

                    }
                });
        }
}
