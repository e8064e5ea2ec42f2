/*
 * Connects ShopSelectBrandActivity's fields to the views of its layout and routes taps on the back
 * area and the all-brands text to the activity's onClick. The constructor needs the inflated
 * layout, since each lookup requires its view. unbind undoes everything once and rejects a second
 * call.
 */
package com.jallalor.app.ui.shop;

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
import com.jallalor.app.widget.EasySideBar;

public class ShopSelectBrandActivity_ViewBinding<T extends ShopSelectBrandActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View mGobackLinView;

  private View mSeriesAllBrandView;

  @UiThread
  public ShopSelectBrandActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the layout lacks the id, so a missing view fails at
    // binding time rather than later through a null field.
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after the
    // previous one, so a fast double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mSeries_all_brand, "field 'mSeriesAllBrand' and method 'onClick'");
    target.mSeriesAllBrand = Utils.castView(view, R.id.mSeries_all_brand, "field 'mSeriesAllBrand'", TextView.class);
    mSeriesAllBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", RelativeLayout.class);
    target.mBrandRecycler = Utils.findRequiredViewAsType(source, R.id.mBrand_recycler, "field 'mBrandRecycler'", RecyclerView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.mBrandSuspensionBar = Utils.findRequiredViewAsType(source, R.id.mBrand_suspension_bar, "field 'mBrandSuspensionBar'", RelativeLayout.class);
    target.mBrandEasy = Utils.findRequiredViewAsType(source, R.id.mBrand_easy, "field 'mBrandEasy'", EasySideBar.class);
    target.mSelectBrandRela = Utils.findRequiredViewAsType(source, R.id.mSelect_brand_rela, "field 'mSelectBrandRela'", RelativeLayout.class);
    target.mNetImg = Utils.findRequiredViewAsType(source, R.id.mNet_img, "field 'mNetImg'", ImageView.class);
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
    // Bound as a plain View with no cast, matching the field's declared type.
    target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mSeriesNoSale = null;
    target.mSeriesAllBrand = null;
    target.mLiner = null;
    target.mBrandRecycler = null;
    target.tvNickname = null;
    target.mBrandSuspensionBar = null;
    target.mBrandEasy = null;
    target.mSelectBrandRela = null;
    target.mNetImg = null;
    target.mRefreshBtn = null;
    target.mNetInclude = null;

    // Listeners are removed before the view references are dropped, so the views stop holding the
    // activity through the anonymous listeners.
    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;
    mSeriesAllBrandView.setOnClickListener(null);
    mSeriesAllBrandView = null;

    // Clearing target is what makes a later unbind fail the check above.
    this.target = null;
  }
}
