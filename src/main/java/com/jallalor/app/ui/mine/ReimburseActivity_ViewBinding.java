/*
 * Binds ReimburseActivity's fields to the views of its layout by id and routes clicks on the
 * confirm text and the back row to its onClick. The constructor looks up each view as required and
 * casts it. It keeps the two clickable views so that unbind can detach their listeners. unbind
 * clears every field that was set, and a second call throws.
 */
package com.jallalor.app.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;

public class ReimburseActivity_ViewBinding<T extends ReimburseActivity> implements Unbinder {
  /**
   * This is the activity being bound. It is set to null by unbind, which is what makes a repeated
   * unbind throw.
   */
  protected T target;

  /**
   * These two views are kept only so that unbind can remove their click listeners.
   */
  private View mOrderSureView;

  private View mGobackLinView;

  @UiThread
  public ReimburseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id throws, with this description in the message, so every field bound here must
    // exist in the layout.
    view = Utils.findRequiredView(source, R.id.mOrder_sure, "field 'mOrderSure' and method 'onClick'");
    target.mOrderSure = Utils.castView(view, R.id.mOrder_sure, "field 'mOrderSure'", TextView.class);
    mOrderSureView = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been
    // handled on the main thread, so a fast double tap on confirm calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without listeners are found and cast in a single call.
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mOrderCode = Utils.findRequiredViewAsType(source, R.id.mOrder_code, "field 'mOrderCode'", TextView.class);
    target.mOrderImg = Utils.findRequiredViewAsType(source, R.id.mOrder_img, "field 'mOrderImg'", ImageView.class);
    target.mOrderTitle = Utils.findRequiredViewAsType(source, R.id.mOrder_title, "field 'mOrderTitle'", TextView.class);
    target.mOrderColorTv = Utils.findRequiredViewAsType(source, R.id.mOrder_color_tv, "field 'mOrderColorTv'", TextView.class);
    target.mCollectTv = Utils.findRequiredViewAsType(source, R.id.mCollect_tv, "field 'mCollectTv'", TextView.class);
    target.mOrderPriceTv = Utils.findRequiredViewAsType(source, R.id.mOrder_price_tv, "field 'mOrderPriceTv'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.mOrder_number, "field 'mOrderNumber'", TextView.class);
    target.mOrderPrice = Utils.findRequiredViewAsType(source, R.id.mOrder_price, "field 'mOrderPrice'", TextView.class);
    target.mOrderTv = Utils.findRequiredViewAsType(source, R.id.mOrder_tv, "field 'mOrderTv'", TextView.class);
    target.mOrderTuiPrice = Utils.findRequiredViewAsType(source, R.id.mOrder_tui_price, "field 'mOrderTuiPrice'", TextView.class);
    target.mOrderDes = Utils.findRequiredViewAsType(source, R.id.mOrder_des, "field 'mOrderDes'", EditText.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.mScroll, "field 'mScroll'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This check stops a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrderSure = null;
    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mSeriesNoSale = null;
    target.mLiner = null;
    target.mOrderCode = null;
    target.mOrderImg = null;
    target.mOrderTitle = null;
    target.mOrderColorTv = null;
    target.mCollectTv = null;
    target.mOrderPriceTv = null;
    target.mOrderNumber = null;
    target.mOrderPrice = null;
    target.mOrderTv = null;
    target.mOrderTuiPrice = null;
    target.mOrderDes = null;
    target.mScroll = null;

    // The listeners are removed before the saved views are dropped, so those views no longer
    // reference target.
    mOrderSureView.setOnClickListener(null);
    mOrderSureView = null;
    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;

    this.target = null;
  }
}
