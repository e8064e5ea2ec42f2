/*
 * View callback that receives a ResponseSeriesWithPrice for series listed with prices.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ResponseSeriesWithPrice;

public interface SeriesWithPriceView extends IBaseView {
    void getSeriesWithPrice(ResponseSeriesWithPrice response);
}
