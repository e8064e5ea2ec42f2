/*
 * Supplies a two-page pager whose pages are SeriesListFragment instances built from the same
 * CommonBean. The first page is created with the filter string "20,30" and flag true, the second
 * with "40" and flag false.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jallalor.app.bean.CommonBean;
import com.jallalor.app.ui.carseries.fragment.SeriesListFragment;

/**
 * 车系ViewPagerAdapter
 */

public class SeriesFragmentListPagerAdapter extends FragmentPagerAdapter {
    private CommonBean commonBean;

    public SeriesFragmentListPagerAdapter(FragmentManager fm, CommonBean commonBean) {
        super(fm);
        this.commonBean = commonBean;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives the second page; getCount keeps positions to 0 and 1.
        if (position == 0) {
            return SeriesListFragment.getFragment("20,30", commonBean,true);
        } else {
            return SeriesListFragment.getFragment("40", commonBean,false);
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
