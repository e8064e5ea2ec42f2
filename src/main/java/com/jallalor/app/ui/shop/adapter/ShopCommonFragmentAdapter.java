/*
 * Supplies the pages of a tabbed pager from a list of names, where each name is both a tab title
 * and one page, so the tab count equals the list size. The first page is a purchase-instruction
 * fragment. Every later page is a parameter-configuration fragment built with the same scaleId and
 * specId. Each fragment also gets the shared CustomViewPager and its own position.
 */
package com.jallalor.app.ui.shop.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jallalor.app.ui.shop.fragment.BuyCarInstructeFregment;
import com.jallalor.app.ui.shop.fragment.ParamConfigFregment;
import com.jallalor.app.widget.CustomViewPager;

import java.util.List;

public class ShopCommonFragmentAdapter extends FragmentPagerAdapter {

    private String specId;
    private String scaleId;
    private List<String> yearNameList;
    private CustomViewPager mSeriesPager;

    public ShopCommonFragmentAdapter(FragmentManager fm, CustomViewPager mSeriesPager, List<String> yearNameList, String scaleId, String specId) {
        super(fm);
        this.mSeriesPager = mSeriesPager;
        this.yearNameList = yearNameList;
        this.scaleId = scaleId;
        this.specId = specId;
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

        // Position 0 passes an empty id, while positions from 1 on pass scaleId into the
        // fragment's seriesId argument.
        if (position == 0) {
            return BuyCarInstructeFregment.getFragment(yearNameList.get(position), "", mSeriesPager,position);
        }else {
            return ParamConfigFregment.getFragment(yearNameList.get(position), scaleId, specId, mSeriesPager,position);
        }
    }
}
