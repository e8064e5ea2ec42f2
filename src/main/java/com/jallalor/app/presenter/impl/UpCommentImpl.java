/*
 * Presenter that sends either the up-comment request or its cancel request to ISignBaseModelImpl
 * and reports to an UpCommentView. Both requests take the same map, run on the io scheduler and
 * call back on the main thread. A response code of 0 goes to view.upComment. Any other code shows
 * the message and goes to NetErrorHandler.
 */
package com.jallalor.app.presenter.impl;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.interfacedo.RegisterSeries;
import com.jallalor.app.view.UpCommentView;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Describe: 点赞/取消点赞
 */
public class UpCommentImpl implements RegisterSeries {
    private UpCommentView view;
    private ISignBaseModelImpl iSignBaseModel ;
    public UpCommentImpl(UpCommentView view){
        this.view=view;
        iSignBaseModel = new ISignBaseModelImpl();
    }
    @Override
    public void reisgterStepM(Map<String, String> map, boolean type) {
        // true sends upComment, and false sends cancelUpComment.
        if(type)
        {
            iSignBaseModel.upComment(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBase>() {
                @Override
                public void onError(Throwable e) {
                    NetErrorHandler.process(e,view);
                }
                @Override
                public void onNext(ResponseBase base) {
                    if(base.getCode()==0)
                    {
                        // The value passed here is always 0, and the cancel branch passes the same
                        // value, so the view cannot tell the two actions apart from this argument.
                        view.upComment(base.getCode());
                    }else{
                        view.showError(base.getMessage());
                        NetErrorHandler.processCodeLogicError(base.getCode());
                    }
                }
                @Override
                public void onCompleted() {
                }
            });
        }else{
            iSignBaseModel.cancelUpComment(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBase>() {
                // When the cancel request fails, no view method is called.
                @Override
                public void onError(Throwable e) {
                }
                @Override
                public void onNext(ResponseBase base) {
                    if(base.getCode()==0)
                    {
                        view.upComment(base.getCode());
                    }else{
                        view.showError(base.getMessage());
                        NetErrorHandler.processCodeLogicError(base.getCode());
                    }
                }
                @Override
                public void onCompleted() {
                }
            });
        }
    }
}
