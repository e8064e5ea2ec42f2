// Stand-in for the Baidu search SDK (not served by any registry): no search server is asked. A
// nearby search answers, on the main thread's next turn, from the few places listed below: those
// whose name holds the keyword and that lie within the radius, nearest first when so sorted, or
// RESULT_NOT_FOUND with no places when none matches. The list is short enough for one page, so the
// page number asked for is not applied.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    /** name, latitude, longitude (BD-09, like the dealers' points). */
    private static final Object[][] PLACES = {
            {"东四环商务大厦", 39.9712, 116.4931},
            {"朝阳国际大厦", 39.9655, 116.4862},
            {"西四环科技大厦", 39.9520, 116.2790},
            {"南四环汽车大厦", 39.8440, 116.4920},
            {"北京站", 39.9029, 116.4270},
            {"漕溪路商务大厦", 31.1770, 121.4400},
            {"天河汽车城", 23.1330, 113.3390},
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike Baidu's PoiSearch, which asks its servers, this matches the fixed PLACES table: a
     * place is kept when its name contains the keyword as a substring, so an empty keyword keeps
     * all, and when it lies within the radius; comprehensive order is just table order.
     */
    public boolean searchNearby(PoiNearbySearchOption option) {
        final LatLng origin = option.location;
        if (origin == null) return false;
        final List<PoiInfo> found = new ArrayList<>();
        for (Object[] p : PLACES) {
            LatLng at = new LatLng((Double) p[1], (Double) p[2]);
            if (((String) p[0]).contains(option.keyword) && distance(origin, at) <= option.radius) {
                PoiInfo info = new PoiInfo();
                info.name = (String) p[0];
                info.location = at;
                found.add(info);
            }
        }
        if (option.sortType == PoiSortType.distance_from_near_to_far) {
            Collections.sort(found, new Comparator<PoiInfo>() {
                @Override
                public int compare(PoiInfo a, PoiInfo b) {
                    return Double.compare(distance(origin, a.location), distance(origin, b.location));
                }
            });
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetPoiResult(new PoiResult(found));
            }
        });
        return true;
    }

    /** Metres between two points (haversine). */
    private static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude), dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
