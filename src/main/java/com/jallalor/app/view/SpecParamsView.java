/*
 * View callback that receives the spec parameter data as a list of ResponseSpecParams.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ResponseSpecParams;

import java.util.List;

/**
 * 卖车频道-车系-车型-参数配置
 */
public interface SpecParamsView extends IBaseView {
    void getSpecParams(List<ResponseSpecParams> data);
}
