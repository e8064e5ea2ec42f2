/*
 * Connects SelectMotorcycleActivity's annotated fields and its back-row click to the views in
 * source, and undoes that in unbind. The constructor looks each view up by id and stores it in the
 * target's field. unbind nulls those fields, detaches the listener and forgets the target, so it
 * may run only once.
 */
package com.jallalor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;

public class SelectMotorcycleActivity_ViewBinding<T extends SelectMotorcycleActivity> implements Unbinder {
  protected T target;

  private View mGobackLinView;

  @UiThread
  public SelectMotorcycleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The lookup and cast throw an exception naming the field when the id is missing or the view
    // has another type.
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    // Kept so unbind can remove the click listener that is set below.
    mGobackLinView = view;
    // DebouncingOnClickListener ignores a further click that arrives before its reset runs, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mMotorcyRecy = Utils.findRequiredViewAsType(source, R.id.mMotorcy_recy, "field 'mMotorcyRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mSeriesNoSale = null;
    target.mLiner = null;
    target.mMotorcyRecy = null;

    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;

    this.target = null;
  }
}
