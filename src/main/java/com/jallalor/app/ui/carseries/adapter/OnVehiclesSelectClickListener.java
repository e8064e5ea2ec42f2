/*
 * Single-method callback that receives one chosen SeriesListBean from its caller.
 */
package com.jallalor.app.ui.carseries.adapter;

import com.jallalor.app.bean.SeriesByBrandBean;

/**
 * 选择车型
 */
public interface OnVehiclesSelectClickListener {
    void onSelect(SeriesByBrandBean.SeriesListBean seriesListBean);
}
