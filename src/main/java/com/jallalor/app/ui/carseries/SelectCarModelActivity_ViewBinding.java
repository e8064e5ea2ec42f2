/*
 * Connects SelectCarModelActivity to its layout. The constructor finds each required view in
 * source, casts it and stores it in the target's fields. It also puts a click listener on
 * mGoback_Lin that forwards to target.onClick. unbind undoes all of this and may run only once per
 * binding.
 */
package com.jallalor.app.ui.carseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;

public class SelectCarModelActivity_ViewBinding<T extends SelectCarModelActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View view2131296716;

  @UiThread
  public SelectCarModelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv_model = Utils.findRequiredViewAsType(source, R.id.rv_model, "field 'rv_model'", RecyclerView.class);
    target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
    target.mStateFrame = Utils.findRequiredViewAsType(source, R.id.mState_frame, "field 'mStateFrame'", FrameLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "method 'onClick'");
    view2131296716 = view;
    // The debouncing listener filters out rapid repeat clicks before target.onClick runs, so
    // finish is not triggered twice by one quick double tap.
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
    // A second unbind finds target already cleared and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_model = null;
    target.mNetInclude = null;
    target.mRefreshBtn = null;
    target.mStateFrame = null;
    target.mImage = null;

    view2131296716.setOnClickListener(null);
    view2131296716 = null;

    this.target = null;
  }
}
