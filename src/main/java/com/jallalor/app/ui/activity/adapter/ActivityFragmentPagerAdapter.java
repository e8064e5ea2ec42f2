/*
 * Supplies one page per title in yearNameList: the first page is a GroupPurchaseFrament given its
 * title, and every later page is a fresh MarketFragment.
 */
package com.jallalor.app.ui.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jallalor.app.ui.activity.fragment.GroupPurchaseFrament;
import com.jallalor.app.ui.activity.fragment.MarketFragment;

import java.util.List;

public class ActivityFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<String> yearNameList;

    public ActivityFragmentPagerAdapter(FragmentManager fm, List<String> yearNameList) {
        super(fm);
        this.yearNameList = yearNameList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return yearNameList.get(position);
    }

    @Override
    public int getCount() {
        // An empty list gives no pages. Page titles and the page count both come straight from the
        // list.
        return yearNameList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only for a page it has not yet created.
        if (position == 0) {
            return GroupPurchaseFrament.getFragment(yearNameList.get(position));
        }
        return MarketFragment.getFragment();
    }
}
