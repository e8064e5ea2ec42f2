/*
 * Callback passing one ResponseOnSale object to getOnSale, plus IBaseView's methods.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ResponseOnSale;

public interface OnSaleView extends IBaseView {

    void getOnSale(ResponseOnSale responseOnSale);

}
