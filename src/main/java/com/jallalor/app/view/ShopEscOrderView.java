/*
 * View callback that receives a CommonBean from the getEscOrder request, alongside IBaseView.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.CommonBean;

public interface ShopEscOrderView extends IBaseView {
    void getEscOrder(CommonBean bean);
}
