package com.jallalor.app.ui.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalor.app.R;

/**
 * Binds the fragment's instruction image by id in source.
 */
public class BuyCarInstructeFregment_ViewBinding<T extends BuyCarInstructeFregment> implements Unbinder {
  protected T target;

  @UiThread
  public BuyCarInstructeFregment_ViewBinding(T target, View source) {
    this.target = target;

    target.livImg = Utils.findRequiredViewAsType(source, R.id.liv_img, "field 'livImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.livImg = null;

    this.target = null;
  }
}
