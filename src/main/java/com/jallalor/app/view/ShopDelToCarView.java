/*
 * View callback that receives the CommonBean result of removing items from the cart.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.CommonBean;

public interface ShopDelToCarView extends IBaseView {
    void getDelShopCar(CommonBean bean);
}
