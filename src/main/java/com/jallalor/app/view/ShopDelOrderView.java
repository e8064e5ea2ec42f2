/*
 * View callback that receives the CommonBean result of an order delete request.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.CommonBean;

public interface ShopDelOrderView extends IBaseView {
    void getDelOrder(CommonBean bean);
}
