/*
 * View callback that receives the CommonBean result of a refund request.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.CommonBean;

public interface ShopToRefundView extends IBaseView {
    void getToRefund(CommonBean commonBean);
}
