/*
 * Connects the fields of CarDealerDetailActivity to the layout and routes clicks on the price
 * button and on iv_left_title to its onClick. unbind nulls the fields and detaches both listeners,
 * and it throws if called a second time.
 */
package com.jallalor.app.ui.carseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;

public class CarDealerDetailActivity_ViewBinding<T extends CarDealerDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the listeners from these two views.
   */
  private View view2131296478;

  private View view2131296336;

  @UiThread
  public CarDealerDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is missing from source or the view has the wrong type.
    target.rv_car_dealer = Utils.findRequiredViewAsType(source, R.id.rv_car_dealer, "field 'rv_car_dealer'", RecyclerView.class);
    target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
    target.mStateFramer = Utils.findRequiredViewAsType(source, R.id.mState_framer, "field 'mStateFramer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_immediately_price, "field 'btn_immediately_price' and method 'onClick'");
    target.btn_immediately_price = Utils.castView(view, R.id.btn_immediately_price, "field 'btn_immediately_price'", Button.class);
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_left_title has no field in the activity, so it is looked up only to attach the click
    // listener, which leads to finish.
    view = Utils.findRequiredView(source, R.id.iv_left_title, "method 'onClick'");
    view2131296478 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_car_dealer = null;
    target.mNetInclude = null;
    target.mRefreshBtn = null;
    target.mStateFramer = null;
    target.btn_immediately_price = null;

    // The listeners are removed before the view references and target are cleared.
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;

    this.target = null;
  }
}
