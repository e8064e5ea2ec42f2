/*
 * Builds one SeriesFrament page for each entry of the year name list, using that name both as the
 * tab title and as a fragment argument. Every page receives the same series id and the pager
 * itself, together with its own position. Page count and titles read the list directly, so the
 * list must be non-null and should stay fixed while the pager shows it.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jallalor.app.ui.carseries.fragment.SeriesFrament;
import com.jallalor.app.widget.CustomViewPager;

import java.util.List;

/**
 * 车系ViewPagerAdapter
 */

public class SeriesFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<String> yearNameList;
    /**
     * Passed unchanged to every page fragment along with that page's position.
     */
    private CustomViewPager mSeriesPager;
    private String seriesId;

    public SeriesFragmentPagerAdapter(FragmentManager fm,
                                      CustomViewPager eramsPager,
                                      List<String> yearNameList,String seriesId) {
        super(fm);
        this.mSeriesPager = eramsPager;
        this.yearNameList = yearNameList;
        this.seriesId = seriesId;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return yearNameList.get(position);
    }

    @Override
    public int getCount() {
        return yearNameList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so
        // later changes to the list or seriesId do not reach pages already created.
        return SeriesFrament.getFragment(yearNameList.get(position), seriesId, mSeriesPager, position);
    }
}
