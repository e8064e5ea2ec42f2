/*
 * View callback that receives the CommonBean result of an add-to-cart request.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.CommonBean;

public interface ShopAddToShopCarView extends IBaseView {
    void getAddToShopCar(CommonBean commonBean);
}
