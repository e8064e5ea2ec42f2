/*
 * View callback that receives a CommonBean through getHaveShopCar, alongside the IBaseView
 * contract.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.CommonBean;

public interface ShopHaveRedView extends IBaseView {
    void getHaveShopCar(CommonBean bean);
}
