/*
 * Sets an activity window's status bar through system UI flags, choosing the route by API level.
 * immersive makes the bar transparent with content laid out beneath it on Lollipop and later, or
 * translucent on KitKat. darkMode sets both the Android 6 light-status-bar flag and a vendor
 * window flag reached by reflection, and each takes effect only where it exists. Every path
 * changes only the bits it owns.
 */
package com.jallalor.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * Status bar look: content drawn under a transparent bar, and dark bar icons on light screens.
 */
public class StatusBarUtil {

    /** Lays the activity out under a transparent status bar. */
    public static void immersive(Context context) {
        Window window = ((Activity) context).getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag would make the system tint the bar; clearing it and drawing the
            // bar background lets the transparent colour show.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decor = window.getDecorView();
            // Existing flags are OR-ed in so earlier settings, such as light-bar icons from
            // darkModeForM, survive. LAYOUT_FULLSCREEN puts content under the bar, and
            // LAYOUT_STABLE keeps the insets steady when bars change.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Before Lollipop the bar colour can't be set, so KitKat gets the system's translucent
            // bar, and older versions are left untouched.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** Dark status bar icons for the activity's window. */
    public static void darkMode(Context context) {
        Window window = ((Activity) context).getWindow();
        darkModeForM(window, true);
        darkModeForFlyme4(window, true);
    }

    /** Dark (true) or light status bar icons, Android 6 and later. */
    public static void darkModeForM(Window window, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // LIGHT_STATUS_BAR means dark icons for a light bar. With dark false only that bit is
        // cleared and the other flags stay.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /** The same on Flyme 4 systems, through their window flag; elsewhere it does nothing. */
    public static void darkModeForFlyme4(Window window, boolean dark) {
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            // On platforms without these fields getDeclaredField throws, the catch is reached, and
            // the window stays unchanged.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The mask is a static field and is read with a null receiver. The flags are
            // per-window attributes, changed on the copy from getAttributes and written back with
            // setAttributes so the window applies them.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            meizuFlags.setInt(lp, dark ? value | bit : value & ~bit);
            window.setAttributes(lp);
        } catch (Exception ignored) {
            // not a Flyme system
        }
    }
}
