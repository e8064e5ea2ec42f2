/*
 * Two callbacks over the same bean type: one takes a list of ResponseOpeningBean, the other a
 * single ResponseOpeningBean.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ResponseOpeningBean;

import java.util.List;

public interface OpenIngView extends IBaseView {
    void getAdList(List<ResponseOpeningBean> responseOpening);

    void getOpenIng(ResponseOpeningBean responseOpeningBean);
}
