/*
 * View callback that receives a SearchSeriesNumBean result, on top of the shared IBaseView
 * contract.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.SearchSeriesNumBean;

public interface SeriesSearchNumView extends IBaseView {
    void getSeriesSearchNum(SearchSeriesNumBean response);
}
