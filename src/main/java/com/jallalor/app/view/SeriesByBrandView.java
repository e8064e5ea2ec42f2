/*
 * Callback delivering a list of SeriesByBrandBean items via getSeriesByBrand.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.SeriesByBrandBean;

import java.util.List;

public interface SeriesByBrandView extends IBaseView {
    void getSeriesByBrand(List<SeriesByBrandBean> seriesByBrand);
}
