/*
 * View callback that receives a ShopOrderPageBeanC through getOrderPageC, alongside IBaseView.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ShopOrderPageBeanC;

public interface ShopOrderPageViewC extends IBaseView {
    void getOrderPageC(ShopOrderPageBeanC bean);
}
