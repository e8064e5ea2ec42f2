/*
 * Forwards each scroll change to the one registered listener after ScrollView has handled it,
 * passing only the new vertical offset t in pixels; horizontal values are dropped.
 */
package com.jallalor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A ScrollView that reports its vertical scroll position. */
public class RecycerScrollView extends ScrollView {
    private OnScrollListener onScrollListener;

    public RecycerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, scrolling goes on silently.
        if (onScrollListener != null) onScrollListener.onScroll(t);
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
