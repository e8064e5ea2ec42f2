/*
 * View callback that receives a ShopOrderPageBean holding one page of orders.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ShopOrderPageBean;

public interface ShopOrderPageView extends IBaseView {
    void getOrderPage(ShopOrderPageBean bean);
}
