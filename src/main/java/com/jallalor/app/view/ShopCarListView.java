/*
 * View callback that receives the ShopCartListBean holding the cart list contents.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ShopCartListBean;

public interface ShopCarListView extends IBaseView {
    void getCarList(ShopCartListBean bean);
}
