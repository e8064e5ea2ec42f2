/*
 * Callback delivering a list of SeriesLevelBean items via getSeriesLevel.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.SeriesLevelBean;

import java.util.List;

public interface SeriesLevelView extends IBaseView{
    void getSeriesLevel(List<SeriesLevelBean> seriesLevel);
}
