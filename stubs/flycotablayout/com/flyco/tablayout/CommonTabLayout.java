// Stand-in for FlycoTabLayout 2.1.x (com.flyco.tablayout.CommonTabLayout), written from the app's calls: a row of
// equal tabs showing the titles of setTabData; a tap selects the tab and tells the OnTabSelectListener (a tap on
// the selected tab is a reselect).
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends FrameLayout {
    private final TabStrip strip;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strip = new TabStrip(context, attrs, true);
        strip.onTabClick = new TabStrip.OnTabClick() {
            @Override
            public void onTabClick(int position) {
                if (position == strip.current) {
                    if (listener != null) listener.onTabReselect(position);
                    return;
                }
                strip.select(position);
                if (listener != null) listener.onTabSelect(position);
            }
        };
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * An empty list leaves no tabs here, while the library throws IllegalStateException.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        List<String> titles = new ArrayList<>();
        // Only titles are read; FlycoTabLayout's CommonTabLayout also shows each entity's selected
        // and unselected icons, which this stub never draws.
        for (CustomTabEntity tab : tabEntitys) titles.add(tab.getTabTitle());
        strip.setTitles(titles, 0);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
