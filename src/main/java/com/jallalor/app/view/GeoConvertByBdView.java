/*
 * Callback passing one BdGeoConvertResponse to geoConvertByBdView, plus IBaseView's methods.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.BdGeoConvertResponse;

public interface GeoConvertByBdView extends IBaseView {

    void geoConvertByBdView(BdGeoConvertResponse response);
}
