/*
 * Callback delivering ResponseAd lists, the same element type AdView receives.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ResponseAd;

import java.util.List;

public interface HeaderAdView extends IBaseView {

    void getHeaderAd(List<ResponseAd> headerAds);
}
