/*
 * Pages are registered by position. resetHeight picks one and requests layout, and onMeasure then
 * measures that page with unlimited height and fixes the pager's height to it. current starts at
 * 0, and a position with no registered view leaves the incoming height spec unchanged.
 */
package com.jallalor.app.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager as tall as its current page (inside a scrolling screen). Each page registers its root
 * view with setObjectForPosition; resetHeight(position) makes that page the one measured.
 */
public class CustomViewPager extends ViewPager {
    private final Map<Integer, View> pages = new HashMap<>();
    private int current;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        pages.put(position, view);
    }

    public void resetHeight(int position) {
        current = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pages.get(current);
        if (page != null) {
            // An UNSPECIFIED height lets the page report its full content height, which then
            // becomes an EXACTLY spec for the pager and its pages.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
