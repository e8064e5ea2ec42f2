/*
 * Connects SelectMotorcycleType to its layout. The constructor finds each required view in source,
 * casts it and stores it in the target's fields. One lookup of mGoback_Lin serves both the
 * mGobackLin field and a click listener that forwards to target.onClick. unbind clears the fields
 * and the listener and then the target, so it can run only once per binding.
 */
package com.jallalor.app.ui.carseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jallalor.app.R;

public class SelectMotorcycleType_ViewBinding<T extends SelectMotorcycleType> implements Unbinder {
  protected T target;

  /**
   * Holds the back view apart from target.mGobackLin, so unbind can still detach the listener
   * after nulling that field.
   */
  private View view2131296716;

  @UiThread
  public SelectMotorcycleType_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    // The view is looked up once and then cast to LinearLayout, so a layout whose mGoback_Lin is a
    // different type fails here at binding time.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    view2131296716 = view;
    // The debouncing listener filters out rapid repeat clicks before calling target.onClick, which
    // finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mSelectTab = Utils.findRequiredViewAsType(source, R.id.mSelect_tab, "field 'mSelectTab'", SlidingTabLayout.class);
    target.mSelectPager = Utils.findRequiredViewAsType(source, R.id.mSelect_pager, "field 'mSelectPager'", ViewPager.class);
    target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mSeriesNoSale = null;
    target.mLiner = null;
    target.mSelectTab = null;
    target.mSelectPager = null;
    target.mNetInclude = null;
    target.mRefreshBtn = null;

    // Removing the listener means the view no longer holds a reference back to the activity
    // through it.
    view2131296716.setOnClickListener(null);
    view2131296716 = null;

    this.target = null;
  }
}
