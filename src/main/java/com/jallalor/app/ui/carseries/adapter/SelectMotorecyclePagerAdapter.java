/*
 * Pager adapter that shows one SelectMotorcycleFragment per entry in yearNameList, using the same
 * entry as the page title, so the page count follows the list size. The series id, type and
 * isSeries flag are the same for every page.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jallalor.app.ui.carseries.fragment.SelectMotorcycleFragment;

import java.util.List;

public class SelectMotorecyclePagerAdapter extends FragmentPagerAdapter {
    private List<String> yearNameList;
    private String seriesId;
    private String type;
    private String isSeries;
    public SelectMotorecyclePagerAdapter(FragmentManager fm, List<String> yearNameList, String seriesId, String isSeries, String type) {
        super(fm);
        this.yearNameList = yearNameList;
        this.seriesId = seriesId;
        this.type = type;
        this.isSeries = isSeries;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return yearNameList.get(position);
    }

    @Override
    public int getCount() {
        return yearNameList.size();
    }

    /**
     * FragmentPagerAdapter calls this only when the fragment for a position is not already held by
     * the FragmentManager. The year name and the position are what set one page apart from
     * another.
     */
    @Override
    public Fragment getItem(int position) {
        return SelectMotorcycleFragment.getFragment(yearNameList.get(position), seriesId,position,type, isSeries);
    }
}
