/*
 * Binds CheckPriceSuccessActivity's six fields to views in the source view and sends clicks on the
 * back icon and the detail link to its onClick. The two clickable views have no matching activity
 * field, so they are kept only here so unbind can detach their listeners. unbind nulls the fields
 * and listeners and then clears target, so calling it a second time throws.
 */
package com.jallalor.app.ui.carseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;
import com.jallalor.app.view.ColorTextView;

public class CheckPriceSuccessActivity_ViewBinding<T extends CheckPriceSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views with no field in the activity; kept here only so their listeners can be
   * removed.
   */
  private View view2131296478;

  private View view2131296378;

  @UiThread
  public CheckPriceSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // mNetInclude is a plain View, so no cast is needed.
    target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
    target.ll_success = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'll_success'", LinearLayout.class);
    target.ctv_countdown_minute = Utils.findRequiredViewAsType(source, R.id.ctv_countdown_minute, "field 'ctv_countdown_minute'", ColorTextView.class);
    target.ctv_countdown_second = Utils.findRequiredViewAsType(source, R.id.ctv_countdown_second, "field 'ctv_countdown_second'", ColorTextView.class);
    target.ctv_countdown_center = Utils.findRequiredViewAsType(source, R.id.ctv_countdown_center, "field 'ctv_countdown_center'", ColorTextView.class);
    // Looked up for its click alone: the description names only the method, and no field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.iv_left_title, "method 'onClick'");
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_gotoDetail, "method 'onClick'");
    view2131296378 = view;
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
    // target being null means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNetInclude = null;
    target.mRefreshBtn = null;
    target.ll_success = null;
    target.ctv_countdown_minute = null;
    target.ctv_countdown_second = null;
    target.ctv_countdown_center = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;

    this.target = null;
  }
}
