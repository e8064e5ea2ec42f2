/*
 * setListener adds a global-layout listener to the activity's decor view, which keeps the last
 * visible height as a baseline. The first layout only records that baseline. Later layouts report
 * shown or hidden when the change is large enough, moving the baseline each time, and smaller
 * changes leave it alone. A non-activity context throws ClassCastException on the cast.
 */
package com.jallalor.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard of an activity opens or closes, from changes of the window's
 * visible height (more than 200 px counts as the keyboard).
 */
public class SoftKeyBoardListener {

    private final View rootView;
    /**
     * This stays 0 until the first layout, and 0 is the sign that no baseline has been taken yet.
     */
    private int visibleHeight;
    private final OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener l) {
        listener = l;
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                if (visibleHeight == 0) {
                    visibleHeight = height;
                    return;
                }
                // For example, with a stored 1800 and a new 1000, the drop of 800 reports
                // keyBoardShow(800) and the baseline becomes 1000; going back to 1800 reports
                // keyBoardHide(800).
                if (visibleHeight - height > 200) {
                    listener.keyBoardShow(visibleHeight - height);
                    visibleHeight = height;
                } else if (height - visibleHeight > 200) {
                    listener.keyBoardHide(height - visibleHeight);
                    visibleHeight = height;
                }
            }
        });
    }

    public static void setListener(Context context, OnSoftKeyBoardChangeListener listener) {
        // No reference is kept here, but the observer holds the layout listener, and through it
        // this instance, as long as the decor view's tree lives.
        new SoftKeyBoardListener((Activity) context, listener);
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
