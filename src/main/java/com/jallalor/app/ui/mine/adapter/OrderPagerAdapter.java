/*
 * Feeds a fragment pager: the page count and tab titles come from the tag list, and each position
 * gets a newly built order fragment chosen by its index, so getItem never returns a fragment it
 * made before.
 */
package com.jallalor.app.ui.mine.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jallalor.app.ui.mine.fragment.AOrderFragment;
import com.jallalor.app.ui.mine.fragment.BOrderFragment;
import com.jallalor.app.ui.mine.fragment.COrderFragment;
import com.jallalor.app.ui.mine.fragment.DOrderFragment;
import com.jallalor.app.ui.mine.fragment.OrderFragment;

import java.util.List;

public class OrderPagerAdapter extends FragmentPagerAdapter {

    /**
     * Stored from the constructor; the shown methods do not read it.
     */
    private Context mContext;

    private List<String> tagList;

    public OrderPagerAdapter(FragmentManager fragmentManager, List<String> tagList, Context context) {
        super(fragmentManager);
        this.tagList = tagList;
        this.mContext = context;
    }


    @Override
    public Fragment getItem(int position) {
        // Position 0 gives OrderFragment and 1 to 3 give the A, B and C fragments; every other
        // position falls through to DOrderFragment, so with six tags positions 4 and 5 both get a
        // DOrderFragment.
        if (position == 0) {
            return new OrderFragment();
        } else if (1 == position) {
            return new AOrderFragment();
        } else if (2 == position) {
            return new BOrderFragment();
        } else if (3 == position) {
            return new COrderFragment();
        } else {
            return new DOrderFragment();
        }

    }

    @Override
    public int getCount() {
        // A null tag list yields zero pages instead of throwing.
        return tagList != null ? tagList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tagList.get(position);
    }
}
