// Stand-in for the Baidu map SDK (not served by any registry): no map is drawn; the view is a
// plain panel that shows the info window its BaiduMap is given, centred.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xffe8e4d8);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Does nothing here, whereas Baidu's MapView resumes drawing its map on onResume.
     */
    public void onResume() {
    }

    public void onDestroy() {
        removeAllViews();
    }
}
