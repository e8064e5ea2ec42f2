/*
 * Binds the market fragment's five views from its inflated layout and clears them again on unbind.
 * The constructor looks up each id in source and assigns the typed field; a missing view makes the
 * Butter Knife lookup throw.
 */
package com.jallalor.app.ui.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallalor.app.R;

public class MarketFragment_ViewBinding<T extends MarketFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MarketFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mMarketRecycler = Utils.findRequiredViewAsType(source, R.id.mMarket_recycler, "field 'mMarketRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
    target.mRelat = Utils.findRequiredViewAsType(source, R.id.mRelat, "field 'mRelat'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared below after the fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMarketRecycler = null;
    target.mRefresh = null;
    target.mNetInclude = null;
    target.mRefreshBtn = null;
    target.mRelat = null;

    this.target = null;
  }
}
