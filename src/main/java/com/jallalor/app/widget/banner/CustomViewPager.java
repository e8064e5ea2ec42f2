/*
 * Drawing order is turned on in the constructor, and getChildDrawingOrder is then asked for each
 * draw slot i in turn.
 */
package com.jallalor.app.widget.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager of the banners: pages that overlap (cover mode) are drawn with the page nearest
 * the middle last, so it lies on top of its neighbours.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        int middle = 0;
        int best = Integer.MAX_VALUE;
        for (int j = 0; j < childCount; j++) {
            int distance = Math.abs(getChildAt(j).getLeft() - getScrollX() - getPaddingLeft());
            if (distance < best) {
                best = distance;
                middle = j;
            }
        }
        // The child whose left edge lies nearest the scrolled start is drawn last, and the rest
        // keep their order: with 3 children and middle 1, slots 0, 1 and 2 draw children 0, 2 and
        // 1.
        if (i == childCount - 1) return middle;
        return i < middle ? i : i + 1;
    }
}
