// Stand-in for the Baidu map SDK (not served by any registry): the controller of a MapView. It keeps
// the centre it is moved to and puts the info window's view on the MapView.
package com.baidu.mapapi.map;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

/**
 * Only one info window shows at a time, drawn at the map's centre rather than at its point.
 */
public class BaiduMap {

    private final MapView mapView;
    private InfoWindow infoWindow;
    private LatLng center;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMapStatus(MapStatusUpdate update) {
        center = update.target;
    }

    /** Where setMapStatus last centred the map (null before). */
    public LatLng getCenter() {
        return center;
    }

    public void showInfoWindow(InfoWindow window) {
        if (infoWindow != null) mapView.removeView(infoWindow.view);
        infoWindow = window;
        window.view.setTranslationY(window.yOffset);
        mapView.addView(window.view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
