/*
 * Supplies the pages of a tabbed favourites ViewPager. The tag list fixes the page count and
 * titles, and each page position maps to a CollectFragment built with a type code.
 */
package com.jallalor.app.ui.mine.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jallalor.app.ui.mine.fragment.CollectFragment;

import java.util.List;

public class CollectPagerAdapter extends FragmentPagerAdapter {

    private List<String> tagList;
    private Context mContext;

    public CollectPagerAdapter(FragmentManager fm, List<String> list, Context mContext) {
        super(fm);
        this.tagList=list;
        this.mContext=mContext;
    }

    @Override
    public Fragment getItem(int position) {
        // Page 0 uses code 1, page 1 uses code 3, and every later page uses code 4.
        // FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for that
        // page yet.
        if (position == 0) {
            return CollectFragment.getFragment(1);//车型
        } else if (position == 1) {
            return CollectFragment.getFragment(3);//团购
        } else{
            return CollectFragment.getFragment(4);
        }
    }

    @Override
    public int getCount() {
        // A null tag list gives zero pages, and getPageTitle reads titles from the same list.
        return tagList != null? tagList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tagList.get(position);
    }
}
