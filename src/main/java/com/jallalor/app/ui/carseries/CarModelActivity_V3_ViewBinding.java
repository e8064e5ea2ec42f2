/*
 * Binds a CarModelActivity_V3 layout's views into the activity's fields and sends taps on five
 * views to its onClick method. The constructor finds each view under the source view by resource
 * id, fills the target's fields, and keeps its own reference to each clickable view. unbind later
 * clears those fields and listeners. Build the binding on the UI thread after the layout is
 * inflated, and call unbind at most once.
 */
package com.jallalor.app.ui.carseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;

public class CarModelActivity_V3_ViewBinding<T extends CarModelActivity_V3> implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener set on this view; each clickable view below has
   * such a field.
   */
  private View tvBuyView;

  private View llBackView;

  private View mDetailsLlVsView;

  private View mDetailsLlAddressView;

  private View tvCheckRiceView;

  @UiThread
  public CarModelActivity_V3_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting the given description, if the id
    // is missing or the view has another type, so a layout mismatch fails at bind time.
    target.rvModel = Utils.findRequiredViewAsType(source, R.id.rv_model, "field 'rvModel'", RecyclerView.class);
    target.mModel_rela = Utils.findRequiredViewAsType(source, R.id.mModel_rela, "field 'mModel_rela'", RelativeLayout.class);
    target.mDetailsTitle = Utils.findRequiredViewAsType(source, R.id.mDetails_title, "field 'mDetailsTitle'", TextView.class);
    target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
    target.mNetImg = Utils.findRequiredViewAsType(source, R.id.mNet_img, "field 'mNetImg'", ImageView.class);
    target.tv_cityName = Utils.findRequiredViewAsType(source, R.id.tv_cityName, "field 'tv_cityName'", TextView.class);
    target.tv_vsCount = Utils.findRequiredViewAsType(source, R.id.tv_vsCount, "field 'tv_vsCount'", TextView.class);
    // tv_buy is both a field and a click target, so it is found once as a plain View, cast for the
    // field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onClick'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    tvBuyView = view;
    // The debouncing listener ignores further taps until the main thread has moved past the
    // current one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((CarModelActivity_V3) target).onClick(p0);
      }
    });
    target.mModel_linear = Utils.findRequiredViewAsType(source, R.id.mModel_linear, "field 'mModel_linear'", LinearLayout.class);
    // This view and the three after it have no activity field; only the listener is set, and the
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((CarModelActivity_V3) target).onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDetails_ll_vs, "method 'onClick'");
    mDetailsLlVsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((CarModelActivity_V3) target).onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDetails_ll_address, "method 'onClick'");
    mDetailsLlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((CarModelActivity_V3) target).onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_rice, "method 'onClick'");
    tvCheckRiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((CarModelActivity_V3) target).onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the fields drops the activity's references to views of a layout that is being torn
    // down.
    target.rvModel = null;
    target.mModel_rela = null;
    target.mDetailsTitle = null;
    target.mNetInclude = null;
    target.mRefreshBtn = null;
    target.mNetImg = null;
    target.tv_cityName = null;
    target.tv_vsCount = null;
    target.tv_buy = null;
    target.mModel_linear = null;

    // Each listener captures target, so removing it cuts the path from the view back to the
    // activity.
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    mDetailsLlVsView.setOnClickListener(null);
    mDetailsLlVsView = null;
    mDetailsLlAddressView.setOnClickListener(null);
    mDetailsLlAddressView = null;
    tvCheckRiceView.setOnClickListener(null);
    tvCheckRiceView = null;

    this.target = null;
  }
}
