/*
 * Uses the package manager to check four map packages, then opens a marker in one of them by
 * building that app's URI and sending ACTION_VIEW to that package alone. getInstalledMapAppList
 * keeps a fixed order and lists only installed apps, so an empty list means none is available.
 * Each open method adds the place name URL-encoded and this app's package name as the source.
 */
package com.jallalor.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Navigation through an installed map app. The labels returned by getInstalledMapAppList are the
 * ones the callers switch on. Baidu takes Baidu (BD-09) coordinates; AMap, Tencent and Google take
 * the converted GCJ-02 point.
 */
public class MapUtils {

    private static final String BAIDU = "com.baidu.BaiduMap";
    private static final String AMAP = "com.autonavi.minimap";
    private static final String TENCENT = "com.tencent.map";
    private static final String GOOGLE = "com.google.android.apps.maps";

    public static List<String> getInstalledMapAppList(Context context) {
        List<String> list = new ArrayList<>();
        if (isInstalled(context, BAIDU)) list.add("百度地图");
        if (isInstalled(context, AMAP)) list.add("高德地图");
        if (isInstalled(context, TENCENT)) list.add("腾讯地图");
        if (isInstalled(context, GOOGLE)) list.add("google地图");
        return list;
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, and that exception is
     * taken as "not installed".
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openBdMap(Context context, double lat, double lng, String name) {
        // coord_type=bd09ll marks the point as BD-09 latitude and longitude, and Uri.encode
        // escapes spaces and non-ASCII names so they can't break the query string.
        open(context, BAIDU, "baidumap://map/marker?location=" + lat + "," + lng
                + "&title=" + Uri.encode(name) + "&content=" + Uri.encode(name) + "&coord_type=bd09ll&src=" + context.getPackageName());
    }

    public static void openAMap(Context context, double lat, double lng, String name) {
        // The name is encoded the same way, and the latitude and longitude go in separate lat and
        // lon parameters.
        open(context, AMAP, "androidamap://viewMap?sourceApplication=" + context.getPackageName()
                + "&poiname=" + Uri.encode(name) + "&lat=" + lat + "&lon=" + lng + "&dev=0");
    }

    public static void openTencentMap(Context context, double lat, double lng, String name) {
        // Tencent's marker fields follow marker= and are separated by ; and :, with coord: taking
        // latitude, then longitude.
        open(context, TENCENT, "qqmap://map/marker?marker=coord:" + lat + "," + lng + ";title:" + Uri.encode(name)
                + "&referer=" + context.getPackageName());
    }

    /** Longitude first, as the callers pass it. */
    public static void openGoogleMap(Context context, double lng, double lat, String name) {
        // Latitude comes first in both the geo: point and the q label, whatever the parameter
        // order. For example, lng 116.4 and lat 39.9 give geo:39.9,116.4?q=39.9,116.4(name).
        open(context, GOOGLE, "geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + Uri.encode(name) + ")");
    }

    private static void open(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage means only the named app can receive the intent; if it isn't installed,
        // startActivity throws ActivityNotFoundException.
        intent.setPackage(packageName);
        // NEW_TASK lets a non-activity context open the map app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
