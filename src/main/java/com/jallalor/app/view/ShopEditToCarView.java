/*
 * View callback that receives the CommonBean result of editing an item in the cart.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.CommonBean;

public interface ShopEditToCarView extends IBaseView {
    void getEditShopCar(CommonBean bean);
}
