/*
 * Supplies order-list pages to a ViewPager. The tag list sets the page count and titles, while the
 * position passed to the constructor picks one order fragment class that is used for every page.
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

public class NoAllOrderPagerAdapter extends FragmentPagerAdapter {

    private List<String> tagList;
    private Context mContext;
    /**
     * Fixed at construction; any value other than 0 to 3 falls through to DOrderFragment.
     */
    private int mPosition;

    public NoAllOrderPagerAdapter(FragmentManager fm, List<String> list, int position, Context mContext) {
        super(fm);
        this.tagList=list;
        this.mPosition=position;
        this.mContext=mContext;
    }

    @Override
    public Fragment getItem(int position) {
        // the fragment type depends on the preset mPosition, not on the page index
        if(mPosition==0){
            // Each call returns a new instance, and FragmentPagerAdapter asks only for pages its
            // FragmentManager does not already hold, so each page ends up with its own fragment.
            return new OrderFragment();
        }else if(1==mPosition){
            return new AOrderFragment();
        }else if(2==mPosition) {
            return new BOrderFragment();
        }else if(3==mPosition) {
            return new COrderFragment();
        }else{
            return new DOrderFragment();
        }
    }

    @Override
    public int getCount() {
        // getPageTitle indexes the same list, so titles stay in step with the page count; a null
        // list gives zero pages.
        return tagList != null? tagList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tagList.get(position);
    }

}
