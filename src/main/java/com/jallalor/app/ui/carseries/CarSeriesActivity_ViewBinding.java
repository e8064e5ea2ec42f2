/*
 * Binds a CarSeriesActivity layout into the activity's fields, including the app's
 * PullZoomScrollView and BottomSlideLayout types, and sends taps on six views to its onClick
 * method. The constructor works top to bottom over the source view. For each clickable view it
 * does one lookup, casts the result into the target's field, keeps the same view in this class and
 * attaches a debounced listener. unbind reverses this: it nulls every field on the target, then
 * detaches and drops the six stored views. The binding must be created on the UI thread after
 * inflation, and unbind may run only once.
 */
package com.jallalor.app.ui.carseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;
import com.jallalor.app.utils.views.BottomSlideLayout;
import com.jallalor.app.utils.views.PullZoomScrollView;

public class CarSeriesActivity_ViewBinding<T extends CarSeriesActivity> implements Unbinder {
  /**
   * Activity whose fields are set; unbind nulls it so that a second call can be rejected.
   */
  protected T target;

  /**
   * Private copies of the six clickable views, needed only so unbind can remove their listeners.
   */
  private View mGobackLinView;

  private View mDetailsVsView;

  private View mDetailsShareView;

  private View rlTopView;

  private View mSeriesPriceBtnView;

  private View mSeriesLocationTvView;

  @UiThread
  public CarSeriesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException with the quoted description if the id is
    // missing or the view has another type.
    target.mSeriesTv = Utils.findRequiredViewAsType(source, R.id.mSeries_tv, "field 'mSeriesTv'", TextView.class);
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    // For a view that is both a field and a click target, the View from this lookup is reused for
    // the cast and the listener, so both refer to one object.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    // Every listener here forwards to the same onClick, so onClick must tell the views apart by
    // id; the debouncing base ignores taps until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((CarSeriesActivity) target).onClick(p0);
      }
    });
    target.mDetailsTitle = Utils.findRequiredViewAsType(source, R.id.mDetails_title, "field 'mDetailsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mDetails_vs, "field 'mDetailsVs' and method 'onClick'");
    target.mDetailsVs = Utils.castView(view, R.id.mDetails_vs, "field 'mDetailsVs'", ImageView.class);
    mDetailsVsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((CarSeriesActivity) target).onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDetails_share, "field 'mDetailsShare' and method 'onClick'");
    target.mDetailsShare = Utils.castView(view, R.id.mDetails_share, "field 'mDetailsShare'", ImageView.class);
    mDetailsShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((CarSeriesActivity) target).onClick(p0);
      }
    });
    // These layout containers are only stored on the activity; they get no listener, so unbind
    // just nulls them.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", PullZoomScrollView.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.slideLayout = Utils.findRequiredViewAsType(source, R.id.slide_layout, "field 'slideLayout'", BottomSlideLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onClick'");
    target.rlTop = Utils.castView(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    rlTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((CarSeriesActivity) target).onClick(p0);
      }
    });
    // mSeries_price_btn is cast to Button, so the layout must declare a Button, or a subclass of
    // it, under that id.
    view = Utils.findRequiredView(source, R.id.mSeries_price_btn, "field 'mSeriesPriceBtn' and method 'onClick'");
    target.mSeriesPriceBtn = Utils.castView(view, R.id.mSeries_price_btn, "field 'mSeriesPriceBtn'", Button.class);
    mSeriesPriceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((CarSeriesActivity) target).onClick(p0);
      }
    });
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
    target.mSeriesRelat = Utils.findRequiredViewAsType(source, R.id.mSeries_relat, "field 'mSeriesRelat'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.wrapperFl = Utils.findRequiredViewAsType(source, R.id.wrapperFl, "field 'wrapperFl'", FrameLayout.class);
    target.containerLl = Utils.findRequiredViewAsType(source, R.id.containerLl, "field 'containerLl'", LinearLayout.class);
    target.mTabLayoutFrame = Utils.findRequiredViewAsType(source, R.id.mTabLayout_frame, "field 'mTabLayoutFrame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.mSeries_location_tv, "field 'mSeriesLocationTv' and method 'onClick'");
    target.mSeriesLocationTv = Utils.castView(view, R.id.mSeries_location_tv, "field 'mSeriesLocationTv'", TextView.class);
    mSeriesLocationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((CarSeriesActivity) target).onClick(p0);
      }
    });
    // mNetInclude is stored as a plain View with no type check, unlike the typed lookups around
    // it.
    target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
    target.mRedCircleTv = Utils.findRequiredViewAsType(source, R.id.mRed_circle_tv, "field 'mRedCircleTv'", TextView.class);
    target.mRedCircleFrame = Utils.findRequiredViewAsType(source, R.id.mRed_circle_frame, "field 'mRedCircleFrame'", FrameLayout.class);
    target.mState_frame = Utils.findRequiredViewAsType(source, R.id.mState_frame, "field 'mState_frame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind this.target is null, so a second call fails here before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the fields lets the activity drop its references to the old layout's views.
    target.mSeriesTv = null;
    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mDetailsTitle = null;
    target.mDetailsVs = null;
    target.mDetailsShare = null;
    target.mScrollView = null;
    target.mLiner = null;
    target.slideLayout = null;
    target.ivImg = null;
    target.rlTop = null;
    target.mSeriesPriceBtn = null;
    target.mRefreshBtn = null;
    target.mSeriesRelat = null;
    target.tabLayout = null;
    target.wrapperFl = null;
    target.containerLl = null;
    target.mTabLayoutFrame = null;
    target.mSeriesLocationTv = null;
    target.mNetInclude = null;
    target.mRedCircleTv = null;
    target.mRedCircleFrame = null;
    target.mState_frame = null;

    // Each listener captures target, so detaching all six cuts every path from these views back to
    // the activity.
    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;
    mDetailsVsView.setOnClickListener(null);
    mDetailsVsView = null;
    mDetailsShareView.setOnClickListener(null);
    mDetailsShareView = null;
    rlTopView.setOnClickListener(null);
    rlTopView = null;
    mSeriesPriceBtnView.setOnClickListener(null);
    mSeriesPriceBtnView = null;
    mSeriesLocationTvView.setOnClickListener(null);
    mSeriesLocationTvView = null;

    this.target = null;
  }
}
