/*
 * Callback delivering SeriesByBrandBean lists, the same element type SeriesByBrandView receives.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.SeriesByBrandBean;

import java.util.List;

public interface PurchaseSeriesView extends IBaseView {

    void getPurchaseSeries(List<SeriesByBrandBean> purchaseSeries);
}
