/*
 * Assigns the activity's annotated view fields by looking each id up in a source view, and routes
 * clicks on the back icon to the activity's onClick. unbind nulls those fields and removes the
 * click listener; it may run only once per instance.
 */
package com.jallalor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallalor.app.R;
import com.jallalor.app.taglayout.TitleView;

public class GroupPurchaseListActivity_ViewBinding<T extends GroupPurchaseListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener set on the back icon.
   */
  private View view2131296478;

  @UiThread
  public GroupPurchaseListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain all five views.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.rvFloorPrice = Utils.findRequiredViewAsType(source, R.id.rv_floor_price, "field 'rvFloorPrice'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left_title, "method 'onClick'");
    view2131296478 = view;
    // The debouncing listener drops extra taps that arrive while a click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.rvFloorPrice = null;
    target.srlRefresh = null;
    target.mNetInclude = null;
    target.mRefreshBtn = null;

    view2131296478.setOnClickListener(null);
    view2131296478 = null;

    this.target = null;
  }
}
