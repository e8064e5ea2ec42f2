/*
 * Callback passing one ResopnseOnSalesDetails object to getSalesDetails, plus IBaseView's methods.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ResopnseOnSalesDetails;

public interface OnSalesDetailsView extends IBaseView {
    void getSalesDetails(ResopnseOnSalesDetails resopnseOnSalesDetails);
}
