/*
 * Fills CollectActivity's view fields from the inflated layout and forwards clicks on the back row
 * to its onClick. Each lookup by id throws at once if the view is missing or has another type.
 * Because of that, a layout mismatch shows up when the screen opens rather than as a later null
 * field. unbind reverses the work: it nulls every bound field, detaches the one listener and
 * clears the target, and a second call throws.
 */
package com.jallalor.app.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jallalor.app.R;
import com.jallalor.app.utils.views.NoScrollViewPager;

public class CollectActivity_ViewBinding<T extends CollectActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the back row's listener.
   */
  private View view2131296716;

  @UiThread
  public CollectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    // Fetched as a plain View first, because the same view is used both for the field and for the
    // click hook.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    view2131296716 = view;
    // Debounced, so a burst of taps on the back row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    // The tab strip and pager are bound here, before the activity's initView connects them.
    target.mCollectTab = Utils.findRequiredViewAsType(source, R.id.mCollect_tab, "field 'mCollectTab'", SlidingTabLayout.class);
    target.mCollectPager = Utils.findRequiredViewAsType(source, R.id.mCollect_pager, "field 'mCollectPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after the fields and listener reference have already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mSeriesNoSale = null;
    target.mLiner = null;
    target.mCollectTab = null;
    target.mCollectPager = null;

    // Detaching the listener frees the captured activity reference held by the view.
    view2131296716.setOnClickListener(null);
    view2131296716 = null;

    this.target = null;
  }
}
