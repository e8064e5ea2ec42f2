/*
 * Binds OrderActivity's six view fields from the given root view by id, including the tab strip
 * and the pager. The back container gets a debouncing click listener that forwards to the
 * activity's onClick. unbind clears every field and that listener, and throws if the bindings are
 * already gone.
 */
package com.jallalor.app.ui.mine;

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

public class OrderActivity_ViewBinding<T extends OrderActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back container so that unbind can remove its click listener.
   */
  private View view2131296716;

  @UiThread
  public OrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    // The container is found once and then used for both the field and the click handler. The
    // message string names both, so a missing view is reported against each.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    // Both pager views are required, so a layout without the tab strip or the pager fails at bind
    // time.
    target.mOrderTab = Utils.findRequiredViewAsType(source, R.id.mOrder_tab, "field 'mOrderTab'", SlidingTabLayout.class);
    target.mOrderPager = Utils.findRequiredViewAsType(source, R.id.mOrder_pager, "field 'mOrderPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mSeriesNoSale = null;
    target.mLiner = null;
    target.mOrderTab = null;
    target.mOrderPager = null;

    // Removing the listener drops its reference to the activity before the stored view is cleared.
    view2131296716.setOnClickListener(null);
    view2131296716 = null;

    this.target = null;
  }
}
