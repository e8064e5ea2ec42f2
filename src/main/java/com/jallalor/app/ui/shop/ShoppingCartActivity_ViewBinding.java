/*
 * Connects ShoppingCartActivity's fields to the views of its layout. Taps on four views (the back
 * area, the cart checkbox, the row around it and the submit text) all go to the activity's single
 * onClick, which must tell them apart by view id. unbind releases the fields and the four
 * listeners and may run only once.
 */
package com.jallalor.app.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallalor.app.R;
import com.jallalor.app.utils.views.BottomSlideLayout;

public class ShoppingCartActivity_ViewBinding<T extends ShoppingCartActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields holds a clickable view so unbind can detach its listener.
   */
  private View mGobackLinView;

  private View mCartChecboxView;

  private View mCartSubmitTvView;

  private View llMCartChecboxView;

  @UiThread
  public ShoppingCartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup throws if the id is missing from the layout, so the constructor fails at once
    // when any bound view is absent.
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.slideLayout = Utils.findRequiredViewAsType(source, R.id.slide_layout, "field 'slideLayout'", BottomSlideLayout.class);
    view = Utils.findRequiredView(source, R.id.mCart_checbox, "field 'mCartChecbox' and method 'onClick'");
    target.mCartChecbox = Utils.castView(view, R.id.mCart_checbox, "field 'mCartChecbox'", CheckBox.class);
    mCartChecboxView = view;
    // The checkbox's own click also goes to onClick; the box toggles its checked state before the
    // listener runs, and the debouncing listener drops taps that come before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCartSumTv = Utils.findRequiredViewAsType(source, R.id.mCart_sum_tv, "field 'mCartSumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mCart_submit_tv, "field 'mCartSubmitTv' and method 'onClick'");
    target.mCartSubmitTv = Utils.castView(view, R.id.mCart_submit_tv, "field 'mCartSubmitTv'", TextView.class);
    mCartSubmitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // srlRefresh is a SmartRefreshLayout, so the view with this id must be of that type or the
    // cast throws.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.mNetImg = Utils.findRequiredViewAsType(source, R.id.mNet_img, "field 'mNetImg'", ImageView.class);
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
    target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
    // The row around the checkbox is bound separately and reports its own id to onClick, so taps
    // beside the box also reach the activity.
    view = Utils.findRequiredView(source, R.id.ll_mCart_checbox, "field 'llMCartChecbox' and method 'onClick'");
    target.llMCartChecbox = Utils.castView(view, R.id.ll_mCart_checbox, "field 'llMCartChecbox'", LinearLayout.class);
    llMCartChecboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mSeriesNoSale = null;
    target.mLiner = null;
    target.mRecycler = null;
    target.slideLayout = null;
    target.mCartChecbox = null;
    target.mCartSumTv = null;
    target.mCartSubmitTv = null;
    target.srlRefresh = null;
    target.mNetImg = null;
    target.mRefreshBtn = null;
    target.mNetInclude = null;
    target.llMCartChecbox = null;
    target.tvContent = null;

    // Detaching the listeners drops the reference to the activity that they hold through target.
    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;
    mCartChecboxView.setOnClickListener(null);
    mCartChecboxView = null;
    mCartSubmitTvView.setOnClickListener(null);
    mCartSubmitTvView = null;
    llMCartChecboxView.setOnClickListener(null);
    llMCartChecboxView = null;

    // Clearing target makes any later unbind fail the check above.
    this.target = null;
  }
}
