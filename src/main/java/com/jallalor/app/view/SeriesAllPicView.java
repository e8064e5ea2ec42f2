/*
 * Callback passing one ResponseSeriesPic object to getAllSeriesPic, plus IBaseView's methods.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ResponseSeriesPic;

public interface SeriesAllPicView extends IBaseView {
    void getAllSeriesPic(ResponseSeriesPic responseSeriesPic);
}
