/*
 * View callback that receives a SeriesSearchBean holding the series search result.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.SeriesSearchBean;

public interface SeriesSearchView extends IBaseView {
    void getSeriesSearch(SeriesSearchBean response);
}
