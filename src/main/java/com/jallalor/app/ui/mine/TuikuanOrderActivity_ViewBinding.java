/*
 * Attaches TuikuanOrderActivity to its views: mOrderPager comes from the source by id, and clicks
 * on the back row go to the activity's onClick. unbind nulls the pager field, detaches and drops
 * the row, then clears the target.
 */
package com.jallalor.app.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;

public class TuikuanOrderActivity_ViewBinding<T extends TuikuanOrderActivity> implements Unbinder {
  protected T target;

  private View mGobackLinView;

  @UiThread
  public TuikuanOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mOrderPager = Utils.findRequiredViewAsType(source, R.id.mOrder_pager, "field 'mOrderPager'", ViewPager.class);
    mGobackLinView = Utils.findRequiredView(source, R.id.mGoback_Lin, "method 'onClick'");
    mGobackLinView.setOnClickListener(new DebouncingOnClickListener() {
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
    // target also serves as the bound flag: it is null only after a completed unbind, so calling
    // unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrderPager = null;

    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;

    this.target = null;
  }
}
