/*
 * Screen sizes come from the context's display metrics, while dp and px conversion uses the system
 * density and rounds to the nearest whole number.
 */
package com.jallalor.app.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen size in pixels, and dp/px conversion with the system display density.
 */
public class DisplayUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(float dpValue) {
        // Adding 0.5 before truncation rounds positive values: 10 dp at density 2.75 is 27.5 +
        // 0.5, so 28.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(float pxValue) {
        return (int) (pxValue / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
