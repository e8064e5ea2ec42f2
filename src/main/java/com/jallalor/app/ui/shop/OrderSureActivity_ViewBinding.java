/*
 * Binds the order confirmation screen's views to fields on an OrderSureActivity and wires nine of
 * those views to the activity's single onClick method. The constructor looks up every view under
 * the given source view by id, assigns each to its target field and attaches a debouncing click
 * listener where one is needed. unbind reverses this: it nulls the target's fields, detaches each
 * listener through a privately kept view reference, then drops the target. The constructor must
 * run before unbind, and unbind may run only once.
 */
package com.jallalor.app.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;

public class OrderSureActivity_ViewBinding<T extends OrderSureActivity> implements Unbinder {
  /**
   * Holds the activity whose fields are filled. unbind sets it to null, so a null here marks a
   * binding that has already been released.
   */
  protected T target;

  /**
   * This and the following private View fields keep each view that gets a click listener. unbind
   * needs them because it nulls the target's copies before it removes the listeners.
   */
  private View view2131296716;

  private View view2131296830;

  private View view2131296866;

  private View view2131296865;

  private View view2131296843;

  private View view2131296824;

  private View view2131296856;

  private View view2131296826;

  private View view2131296864;

  /**
   * Runs on the UI thread. Every lookup is required: a missing id or a view of the wrong class
   * throws IllegalStateException naming the field, so a layout without one of these views fails
   * here rather than with a later null dereference.
   */
  @UiThread
  public OrderSureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view. It is found untyped first so the same object can be cast for
    // the target field and also kept in a private field.
    View view;
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    view2131296716 = view;
    // doClick runs only for the first click of a burst, because the debouncing listener ignores
    // further clicks until its reset is handled on the main thread. Every listener hands the
    // clicked view to the same onClick, so that method gets clicks from all nine views and has
    // only this argument to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mOrder_call_phone, "field 'mOrderCallPhone' and method 'onClick'");
    target.mOrderCallPhone = Utils.castView(view, R.id.mOrder_call_phone, "field 'mOrderCallPhone'", LinearLayout.class);
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The pay price view is cast to TextView yet still receives clicks, so tapping the price text
    // goes through onClick like the other controls.
    view = Utils.findRequiredView(source, R.id.mOrder_pay_price, "field 'mOrderPayPrice' and method 'onClick'");
    target.mOrderPayPrice = Utils.castView(view, R.id.mOrder_pay_price, "field 'mOrderPayPrice'", TextView.class);
    view2131296843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.liner = Utils.findRequiredViewAsType(source, R.id.liner, "field 'liner'", LinearLayout.class);
    target.mOrderName = Utils.findRequiredViewAsType(source, R.id.mOrder_name, "field 'mOrderName'", EditText.class);
    target.mOrderNameLiner = Utils.findRequiredViewAsType(source, R.id.mOrder_name_liner, "field 'mOrderNameLiner'", LinearLayout.class);
    target.mOrderPhone = Utils.findRequiredViewAsType(source, R.id.mOrder_phone, "field 'mOrderPhone'", EditText.class);
    target.mOrderPhoneLiner = Utils.findRequiredViewAsType(source, R.id.mOrder_phone_liner, "field 'mOrderPhoneLiner'", LinearLayout.class);
    target.mOrderAddress = Utils.findRequiredViewAsType(source, R.id.mOrder_address, "field 'mOrderAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mOrder_address_liner, "field 'mOrderAddressLiner' and method 'onClick'");
    target.mOrderAddressLiner = Utils.castView(view, R.id.mOrder_address_liner, "field 'mOrderAddressLiner'", LinearLayout.class);
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.mOrder_time, "field 'mOrderTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mOrder_time_liner, "field 'mOrderTimeLiner' and method 'onClick'");
    target.mOrderTimeLiner = Utils.castView(view, R.id.mOrder_time_liner, "field 'mOrderTimeLiner'", LinearLayout.class);
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mOrderRecycler = Utils.findRequiredViewAsType(source, R.id.mOrder_recycler, "field 'mOrderRecycler'", RecyclerView.class);
    // A CheckBox toggles itself before its click listener runs, so onClick sees the new checked
    // state of this box. Its row, bound next, sends clicks to the same onClick without toggling
    // anything.
    view = Utils.findRequiredView(source, R.id.mPayment_ali_checbox, "field 'mPaymentAliChecbox' and method 'onClick'");
    target.mPaymentAliChecbox = Utils.castView(view, R.id.mPayment_ali_checbox, "field 'mPaymentAliChecbox'", CheckBox.class);
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mOrder_alipay_liner, "field 'mOrderAlipayLiner' and method 'onClick'");
    target.mOrderAlipayLiner = Utils.castView(view, R.id.mOrder_alipay_liner, "field 'mOrderAlipayLiner'", LinearLayout.class);
    view2131296826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPayment_weixin_checbox, "field 'mPaymentWeixinChecbox' and method 'onClick'");
    target.mPaymentWeixinChecbox = Utils.castView(view, R.id.mPayment_weixin_checbox, "field 'mPaymentWeixinChecbox'", CheckBox.class);
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mOrder_wx_liner, "field 'mOrderWxLiner' and method 'onClick'");
    target.mOrderWxLiner = Utils.castView(view, R.id.mOrder_wx_liner, "field 'mOrderWxLiner'", LinearLayout.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The local copy lets the rest of the method use the target even after the field is cleared at
    // the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all 21 view fields that the constructor filled on the activity, so the activity no
    // longer refers to views from this layout.
    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mSeriesNoSale = null;
    target.mLiner = null;
    target.tv = null;
    target.mOrderCallPhone = null;
    target.mOrderPayPrice = null;
    target.liner = null;
    target.mOrderName = null;
    target.mOrderNameLiner = null;
    target.mOrderPhone = null;
    target.mOrderPhoneLiner = null;
    target.mOrderAddress = null;
    target.mOrderAddressLiner = null;
    target.mOrderTime = null;
    target.mOrderTimeLiner = null;
    target.mOrderRecycler = null;
    target.mPaymentAliChecbox = null;
    target.mOrderAlipayLiner = null;
    target.mPaymentWeixinChecbox = null;
    target.mOrderWxLiner = null;

    // Each anonymous listener refers to the activity, so it must be removed from its view.
    // Otherwise the view would keep the activity reachable after unbinding.
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;

    // Cleared last, so a repeated unbind call fails at the guard above.
    this.target = null;
  }
}
