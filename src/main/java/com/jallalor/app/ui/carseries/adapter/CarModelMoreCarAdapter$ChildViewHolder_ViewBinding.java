/*
 * Connects the three image and text fields of a CarModelMoreCarAdapter.ChildViewHolder to views in
 * its row layout, and disconnects them again in unbind.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalor.app.R;

public class CarModelMoreCarAdapter$ChildViewHolder_ViewBinding<T extends CarModelMoreCarAdapter.ChildViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CarModelMoreCarAdapter$ChildViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source by id and fails with an exception naming the field if the view
    // is absent or of another type.
    target.iv_car_model = Utils.findRequiredViewAsType(source, R.id.iv_car_model, "field 'iv_car_model'", ImageView.class);
    target.tv_car_model_name = Utils.findRequiredViewAsType(source, R.id.tv_car_model_name, "field 'tv_car_model_name'", TextView.class);
    target.tv_car_model_price = Utils.findRequiredViewAsType(source, R.id.tv_car_model_price, "field 'tv_car_model_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_car_model = null;
    target.tv_car_model_name = null;
    target.tv_car_model_price = null;

    this.target = null;
  }
}
