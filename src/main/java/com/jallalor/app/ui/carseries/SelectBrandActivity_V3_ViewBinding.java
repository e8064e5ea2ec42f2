/*
 * Binds the views of a SelectBrandActivity_V3 by id. The constructor looks up each view in source,
 * casts it to its field type and assigns it to the target, and routes clicks on mGoback_Lin to
 * target.onClick. unbind must follow at most once; it nulls every field, detaches the click
 * listener and drops the target.
 */
package com.jallalor.app.ui.carseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;
import com.jallalor.app.widget.EasySideBar;

public class SelectBrandActivity_V3_ViewBinding<T extends SelectBrandActivity_V3> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener set on this view.
     */
    private View mGobackLinView;

    @UiThread
    public SelectBrandActivity_V3_ViewBinding(final T target, View source) {
        this.target = target;

        target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
        // Fetched as a plain View first because it serves both the field and the click handler;
        // the description string names both in the error raised if the id is absent.
        View view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
        target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
        mGobackLinView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap calls target.onClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
        target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
        target.mBrandRecycler = Utils.findRequiredViewAsType(source, R.id.mBrand_recycler, "field 'mBrandRecycler'", RecyclerView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.mBrandSuspensionBar = Utils.findRequiredViewAsType(source, R.id.mBrand_suspension_bar, "field 'mBrandSuspensionBar'", RelativeLayout.class);
        target.mBrandEasy = Utils.findRequiredViewAsType(source, R.id.mBrand_easy, "field 'mBrandEasy'", EasySideBar.class);
        target.mSelectBrandRela = Utils.findRequiredViewAsType(source, R.id.mSelect_brand_rela, "field 'mSelectBrandRela'", RelativeLayout.class);
        // Assigned without a cast because the field is a plain View.
        target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
        target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
        target.mStateFrame = Utils.findRequiredViewAsType(source, R.id.mState_frame, "field 'mStateFrame'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mGobackImg = null;
        target.mGobackLin = null;
        target.mSeriesNoSale = null;
        target.mLiner = null;
        target.mBrandRecycler = null;
        target.tvNickname = null;
        target.mBrandSuspensionBar = null;
        target.mBrandEasy = null;
        target.mSelectBrandRela = null;
        target.mNetInclude = null;
        target.mRefreshBtn = null;
        target.mStateFrame = null;

        // Detaches the listener so the view no longer holds the target through the anonymous click
        // handler.
        mGobackLinView.setOnClickListener(null);
        mGobackLinView = null;


        // Marks the bindings as cleared for the guard above.
        this.target = null;
    }
}
