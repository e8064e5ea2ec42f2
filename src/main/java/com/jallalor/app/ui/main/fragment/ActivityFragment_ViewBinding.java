package com.jallalor.app.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jallalor.app.R;

/**
 * Binds ActivityFragment's city label, tab strip and pager, and routes clicks on the city label to
 * its onClick.
 */
public class ActivityFragment_ViewBinding<T extends ActivityFragment> implements Unbinder {
  protected T target;

  private View tvAddressView;

  @UiThread
  public ActivityFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeriesTab = Utils.findRequiredViewAsType(source, R.id.mSeries_tab, "field 'mSeriesTab'", SlidingTabLayout.class);
    target.mSeriesPager = Utils.findRequiredViewAsType(source, R.id.mSeries_pager, "field 'mSeriesPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAddress = null;
    target.mSeriesTab = null;
    target.mSeriesPager = null;

    tvAddressView.setOnClickListener(null);
    tvAddressView = null;

    this.target = null;
  }
}
