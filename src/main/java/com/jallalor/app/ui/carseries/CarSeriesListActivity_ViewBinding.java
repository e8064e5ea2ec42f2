/*
 * Binds a CarSeriesListActivity's view fields to views found under a source view, and sends clicks
 * on three of them to the target's onClick. The constructor looks up each required view by id,
 * casts it to the field's type and assigns it. It keeps the three clickable views in their own
 * fields so unbind can detach their listeners later. unbind clears every field it set and then the
 * target, so a second call throws.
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

import com.jallalor.app.R;

public class CarSeriesListActivity_ViewBinding<T extends CarSeriesListActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses this null check to detect a repeated
   * call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener after the target's fields are
   * nulled.
   */
  private View view2131755285;

  private View view2131755286;

  private View view2131755288;

  @UiThread
  public CarSeriesListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    // One lookup serves both the field and the click handler, so the message names both, for the
    // error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    view2131755285 = view;
    // The debouncing listener suppresses rapid repeated clicks before calling the target's single
    // onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale' and method 'onClick'");
    target.mSeriesNoSale = Utils.castView(view, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    view2131755286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSeries_stop_sale, "field 'mSeriesStopSale' and method 'onClick'");
    target.mSeriesStopSale = Utils.castView(view, R.id.mSeries_stop_sale, "field 'mSeriesStopSale'", TextView.class);
    view2131755288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mSeriesListPager = Utils.findRequiredViewAsType(source, R.id.mSeries_list_pager, "field 'mSeriesListPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind would otherwise call setOnClickListener on the view fields that were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mSeriesNoSale = null;
    target.mSeriesStopSale = null;
    target.mLiner = null;
    target.mSeriesListPager = null;

    // Removing the listeners drops the anonymous classes' references to the target, which is about
    // to be released.
    view2131755285.setOnClickListener(null);
    view2131755285 = null;
    view2131755286.setOnClickListener(null);
    view2131755286 = null;
    view2131755288.setOnClickListener(null);
    view2131755288 = null;

    this.target = null;
  }
}
