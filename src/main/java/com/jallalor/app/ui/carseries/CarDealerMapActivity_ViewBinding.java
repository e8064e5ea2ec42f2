/*
 * Looks up the map, logo, name and address views of the dealer-map screen in a root view and
 * stores them on the activity. Taps on the back arrow and the navigation icon go to the activity's
 * single onClick. unbind reverses all of this: it nulls the activity's fields, detaches both click
 * listeners and drops the target, and it may run only once.
 */
package com.jallalor.app.ui.carseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jallalor.app.R;

/**
 * Binds the map, the dealer's logo, name and address, and the back and navigation clicks of
 * CarDealerMapActivity.
 */
public class CarDealerMapActivity_ViewBinding<T extends CarDealerMapActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View viewLeftTitle;

  private View viewNavigation;

  @UiThread
  public CarDealerMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, so the
    // layout must provide every one of these.
    target.mv_car_dealer = Utils.findRequiredViewAsType(source, R.id.mv_car_dealer, "field 'mv_car_dealer'", MapView.class);
    target.iv_dealerLogo = Utils.findRequiredViewAsType(source, R.id.iv_dealerLogo, "field 'iv_dealerLogo'", ImageView.class);
    target.tv_dealerName = Utils.findRequiredViewAsType(source, R.id.tv_dealerName, "field 'tv_dealerName'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left_title, "method 'onClick'");
    viewLeftTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navigation, "method 'onClick'");
    viewNavigation = view;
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
    // After the first unbind, target is null, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mv_car_dealer = null;
    target.iv_dealerLogo = null;
    target.tv_dealerName = null;
    target.tv_address = null;

    viewLeftTitle.setOnClickListener(null);
    viewLeftTitle = null;
    viewNavigation.setOnClickListener(null);
    viewNavigation = null;

    this.target = null;
  }
}
