// Stand-in for FlycoTabLayout 2.1.x (com.flyco.tablayout.SlidingTabLayout), written from the app's calls: a
// scrollable row of tabs titled by the ViewPager adapter's page titles; tapping a tab shows its page, and the
// selected tab follows the pager.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final TabStrip strip;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        strip = new TabStrip(context, attrs, false);
        strip.onTabClick = new TabStrip.OnTabClick() {
            @Override
            public void onTabClick(int position) {
                if (viewPager != null) viewPager.setCurrentItem(position);
            }
        };
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * A pager without an adapter gives an empty row here; the library throws IllegalStateException
     * for it.
     */
    public void setViewPager(ViewPager vp) {
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = vp;
        vp.addOnPageChangeListener(this);
        PagerAdapter adapter = vp.getAdapter();
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles.add(title == null ? "" : title);
        }
        strip.setTitles(titles, vp.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        strip.select(position);
        View tab = strip.getChildAt(position);
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
    }

    /**
     * Empty, so the indicator jumps on selection; the library slides it along as the pages scroll.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
