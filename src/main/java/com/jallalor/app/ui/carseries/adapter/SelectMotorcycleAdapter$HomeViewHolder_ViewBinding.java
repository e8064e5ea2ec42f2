/*
 * Connects SelectMotorcycleAdapter.HomeViewHolder to its row view with ButterKnife: the
 * constructor finds the title TextView and the nested RecyclerView and assigns them to the holder,
 * and unbind clears them.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalor.app.R;

public class SelectMotorcycleAdapter$HomeViewHolder_ViewBinding<T extends SelectMotorcycleAdapter.HomeViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectMotorcycleAdapter$HomeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has a different
    // type. The quoted field name goes into that error message.
    target.mSeriesDetailsTitle = Utils.findRequiredViewAsType(source, R.id.mSeries_details_title, "field 'mSeriesDetailsTitle'", TextView.class);
    target.mSeriesFragRecy = Utils.findRequiredViewAsType(source, R.id.mSeries_frag_recy, "field 'mSeriesFragRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSeriesDetailsTitle = null;
    target.mSeriesFragRecy = null;

    // Dropping target is what makes a later unbind fail at the check above.
    this.target = null;
  }
}
