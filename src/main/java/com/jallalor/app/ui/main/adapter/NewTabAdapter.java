/*
 * Supplies the home news pager with one HomeNewsFragment per tab, built from the tab's index and
 * id, and titles each page from the tag list.
 */
package com.jallalor.app.ui.main.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jallalor.app.ui.main.fragment.HomeNewsFragment;

import java.util.List;

public class NewTabAdapter extends FragmentStatePagerAdapter {

    private List<String> tagList;
    private List<Integer> tagId;
    private Context mContext;

    public NewTabAdapter(FragmentManager fm, List<String> tagList, List<Integer> tagId, Context mContext) {
        super(fm);
        this.tagId = tagId;
        this.tagList = tagList;
        this.mContext = mContext;
    }

    @Override
    public Fragment getItem(int position) {
        // tagId is read at the same position as tagList, so it needs at least as many entries.
        return HomeNewsFragment.getFragment(position,tagId.get(position));
    }

    @Override
    public int getCount() {
        // A null tag list yields zero pages, so the pager then never asks getItem or getPageTitle
        // for anything.
        return tagList != null ? tagList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tagList.get(position);
    }


}
