/*
 * Supplies one ViewPager page per picture tag, titling each page with the tag's name and building
 * a PictureDetailsFragment from the series id, spec id and that tag.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jallalor.app.bean.ResponseSeriesPicType;
import com.jallalor.app.ui.carseries.fragment.PictureDetailsFragment;
import com.jallalor.app.ui.carseries.fragment.SeriesFrament;
import com.jallalor.app.widget.CustomViewPager;

import java.util.List;

public class PictureFragmentPagerAdapter extends FragmentPagerAdapter {

    private SeriesFrament seriesFrament;
    private String seriesId;
    private String specId;
    private List<ResponseSeriesPicType.TagListBean> tagList;

    private CustomViewPager mSeriesPager;

    public PictureFragmentPagerAdapter(
            FragmentManager fm,
            String seriesId,
            String specId,
            List<ResponseSeriesPicType.TagListBean> tagList
    ){
        super(fm);
        this.seriesId = seriesId;
        this.specId = specId;
        this.tagList = tagList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tagList.get(position).getName();
    }

    @Override
    public int getCount() {
        // A null tag list yields no pages, so getPageTitle and getItem are not asked for any
        // position.
        return tagList != null ? tagList.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position; the
        // tag id is passed as a string along with the full tag list and the position.
        return PictureDetailsFragment.getFragment(
                seriesId, specId, "" + tagList.get(position).getId(), tagList, position
                );
    }
}
