/*
 * Butter Knife binding for SelectMotorcycleFragment: the constructor finds the spec list, the
 * state holder and the image in the inflated view and stores them in the fragment's fields, and
 * unbind sets them back to null. Each lookup throws if the id is missing or the view has another
 * type, naming the field in the message.
 */
package com.jallalor.app.ui.carseries.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalor.app.R;

/**
 * Binds the spec list, its loading holder and the empty image of SelectMotorcycleFragment.
 */
public class SelectMotorcycleFragment_ViewBinding<T extends SelectMotorcycleFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SelectMotorcycleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mMotorcyRecycler = Utils.findRequiredViewAsType(source, R.id.mMotorcy_recycler, "field 'mMotorcyRecycler'", RecyclerView.class);
    target.mStateLiner = Utils.findRequiredViewAsType(source, R.id.mState_liner, "field 'mStateLiner'", LinearLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing this.target at the end makes a second unbind throw here rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMotorcyRecycler = null;
    target.mStateLiner = null;
    target.mImage = null;

    this.target = null;
  }
}
