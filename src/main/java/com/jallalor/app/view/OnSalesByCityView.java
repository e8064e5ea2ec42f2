/*
 * Callback passing one ResponseOnSalesByCity object to getSalesByCity, plus IBaseView's methods.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ResponseOnSalesByCity;

public interface OnSalesByCityView extends IBaseView  {

    void getSalesByCity(ResponseOnSalesByCity responseOnSalesByCity);
}
