/*
 * Connects the fields and click handlers of CarConfigurationActivity to the inflated layout. The
 * constructor looks up each id in source, casts the view to the field's type and stores it in
 * target, and the back row and the low-price button get listeners that call target.onClick. unbind
 * reverses this by nulling every field and detaching both listeners, and it may run only once per
 * binding.
 */
package com.jallalor.app.ui.carseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;
import com.jallalor.app.widget.MyListView;

public class CarConfigurationActivity_ViewBinding<T extends CarConfigurationActivity> implements Unbinder {
  protected T target;

  /**
   * These two fields keep the clickable views so that unbind can remove their listeners after the
   * target fields are nulled.
   */
  private View view2131296339;

  private View view2131296716;

  /**
   * Each lookup fails when the id is missing from source or the view has a different type, so the
   * layout must contain every one of these views.
   */
  @UiThread
  public CarConfigurationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    // A single lookup serves both the mGobackLin field and its click handler.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    view2131296716 = view;
    // The debouncing listener ignores a click that arrives before it re-arms, then forwards the
    // view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mConfig_recycler = Utils.findRequiredViewAsType(source, R.id.mConfig_recycler, "field 'mConfig_recycler'", MyListView.class);
    target.mConfigHeaderTitle = Utils.findRequiredViewAsType(source, R.id.mConfig_header_title, "field 'mConfigHeaderTitle'", TextView.class);
    target.mColorRecycler = Utils.findRequiredViewAsType(source, R.id.mColor_recycler, "field 'mColorRecycler'", RecyclerView.class);
    target.mConfigColorTv = Utils.findRequiredViewAsType(source, R.id.mConfig_color_tv, "field 'mConfigColorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_low_price, "field 'btnLowPrice' and method 'onClick'");
    target.btnLowPrice = Utils.castView(view, R.id.btn_low_price, "field 'btnLowPrice'", Button.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.mScroll, "field 'mScroll'", NestedScrollView.class);
    target.mTishi = Utils.findRequiredViewAsType(source, R.id.mTishi, "field 'mTishi'", TextView.class);
    target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
    target.mStateLinear = Utils.findRequiredViewAsType(source, R.id.mState_linear, "field 'mStateLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, because this.target is cleared at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mSeriesNoSale = null;
    target.mLiner = null;
    target.mConfig_recycler = null;
    target.mConfigHeaderTitle = null;
    target.mColorRecycler = null;
    target.mConfigColorTv = null;
    target.btnLowPrice = null;
    target.mScroll = null;
    target.mTishi = null;
    target.mNetInclude = null;
    target.mRefreshBtn = null;
    target.mStateLinear = null;

    // Detaching the listeners drops their hold on target.
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;

    this.target = null;
  }
}
