/*
 * Callback passing one ResponseSeriesAdBean to getSeriesAd, plus IBaseView's methods.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ResponseSeriesAdBean;

public interface SeriesAdView extends IBaseView {
    void getSeriesAd(ResponseSeriesAdBean adBean);
}
