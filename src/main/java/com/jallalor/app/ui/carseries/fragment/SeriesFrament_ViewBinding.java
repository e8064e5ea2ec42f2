/*
 * Binds the recycler and empty-state image of SeriesFrament by id and clears both on unbind.
 */
package com.jallalor.app.ui.carseries.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalor.app.R;

public class SeriesFrament_ViewBinding<T extends SeriesFrament> implements Unbinder {
  protected T target;

  @UiThread
  public SeriesFrament_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws instead of running again.
    this.target = null;

  target.mRecycler = null;
    target.mImage = null;
    }
  }
