/*
 * Pairs a CustomViewPager reference with an integer fragment ID in a mutable holder; the
 * no-argument constructor leaves the pager null and the ID 0 until the setters fill them.
 */
package com.jallalor.app.bean;

import com.jallalor.app.widget.CustomViewPager;

public class SeriesFragmentEven {
    private CustomViewPager vp;
    private int fragmentID;


    public SeriesFragmentEven(CustomViewPager vp, int fragmentID) {
        this.vp = vp;
        this.fragmentID = fragmentID;
    }

    public SeriesFragmentEven() {
    }

    public CustomViewPager getVp() {
        return vp;
    }

    public void setVp(CustomViewPager vp) {
        this.vp = vp;
    }

    public int getFragmentID() {
        return fragmentID;
    }

    public void setFragmentID(int fragmentID) {
        this.fragmentID = fragmentID;
    }
}
