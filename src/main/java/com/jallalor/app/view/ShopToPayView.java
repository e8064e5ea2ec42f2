/*
 * View callback that receives the PayBean returned by a to-pay request.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.PayBean;

public interface ShopToPayView extends IBaseView {
    void getToPay(PayBean bean);
}
