/*
 * Callback passing one ResponseIndexAdBean to getIndexAd, plus IBaseView's methods.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ResponseIndexAdBean;

public interface IndexAdView extends IBaseView {
    void getIndexAd(ResponseIndexAdBean indexAdBean);
}
