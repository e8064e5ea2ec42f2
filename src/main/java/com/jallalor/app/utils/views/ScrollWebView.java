package com.jallalor.app.utils.views;

import android.content.Context;
import android.webkit.WebView;

/** A WebView that reports its scroll position to one listener. */
public class ScrollWebView extends WebView {
    private OnScrollChangeListener onScrollChangeListener;

    public ScrollWebView(Context context) {
        super(context);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        onScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener != null) onScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
    }

    /** Own interface: it hides View.OnScrollChangeListener inside this class. */
    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
