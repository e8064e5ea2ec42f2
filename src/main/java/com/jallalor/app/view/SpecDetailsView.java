/*
 * View callback that receives a ResponseSpecDetails, extending the shared IBaseView contract.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ResponseSpecDetails;

/**
 * 卖车频道-车系-车型-参数配置-车型
 */
public interface SpecDetailsView extends IBaseView {
    void getSpecDetails(ResponseSpecDetails response);
}
