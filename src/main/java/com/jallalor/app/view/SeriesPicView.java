/*
 * View callback that receives a ResponseSeriesPic once the series picture data arrives.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ResponseSeriesPic;

public interface SeriesPicView extends IBaseView {
    void getSeriesPic(ResponseSeriesPic response);
}
