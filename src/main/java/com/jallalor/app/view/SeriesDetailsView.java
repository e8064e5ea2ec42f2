/*
 * Callback passing one ResponseSeriesDetails object to getSeriesDetails, plus IBaseView's methods.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ResponseSeriesDetails;

public interface SeriesDetailsView extends IBaseView {

    void getSeriesDetails(ResponseSeriesDetails seriesDetails);
}
