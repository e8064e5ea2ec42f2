/*
 * Fills the @BindView fields of SelectVehiclesHeaderAdapter.ChildViewHolder from a row view, and
 * clears them again on unbind.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalor.app.R;
import com.jallalor.app.view.ColorTextView;

public class SelectVehiclesHeaderAdapter$ChildViewHolder_ViewBinding<T extends SelectVehiclesHeaderAdapter.ChildViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing from the source view or the view has another type. The
   * quoted field name is the text used in that error.
   */
  @UiThread
  public SelectVehiclesHeaderAdapter$ChildViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.linear_all = Utils.findRequiredViewAsType(source, R.id.linear_all, "field 'linear_all'", LinearLayout.class);
    target.iv_vehiclesImg = Utils.findRequiredViewAsType(source, R.id.iv_vehiclesImg, "field 'iv_vehiclesImg'", ImageView.class);
    target.tv_vehiclesName = Utils.findRequiredViewAsType(source, R.id.tv_vehiclesName, "field 'tv_vehiclesName'", TextView.class);
    target.tv_vehiclesPrice = Utils.findRequiredViewAsType(source, R.id.tv_vehiclesPrice, "field 'tv_vehiclesPrice'", TextView.class);
    target.ctv_selling_count = Utils.findRequiredViewAsType(source, R.id.ctv_selling_count, "field 'ctv_selling_count'", ColorTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linear_all = null;
    target.iv_vehiclesImg = null;
    target.tv_vehiclesName = null;
    target.tv_vehiclesPrice = null;
    target.ctv_selling_count = null;

    this.target = null;
  }
}
