/*
 * Connects a BrandFragment to its inflated views. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the target, and sends clicks on the search-car
 * text view to target.onItemClick. unbind reverses this by clearing every field and the click
 * listener, and a second call throws.
 */
package com.jallalor.app.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;
import com.jallalor.app.widget.EasySideBar;

public class BrandFragment_ViewBinding<T extends BrandFragment> implements Unbinder {
  protected T target;

  private View mBrandSerachCarView;

  @UiThread
  public BrandFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source or the view has another type, the lookup throws an error
    // that includes this description.
    view = Utils.findRequiredView(source, R.id.mBrand_serach_car, "field 'mBrandSerachCar' and method 'onItemClick'");
    target.mBrandSerachCar = Utils.castView(view, R.id.mBrand_serach_car, "field 'mBrandSerachCar'", TextView.class);
    // The view is kept here because unbind nulls the target's field before it removes the
    // listener.
    mBrandSerachCarView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // posted, so a quick double tap reaches onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.mBrandRecycler = Utils.findRequiredViewAsType(source, R.id.mBrand_recycler, "field 'mBrandRecycler'", RecyclerView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.mBrandSuspensionBar = Utils.findRequiredViewAsType(source, R.id.mBrand_suspension_bar, "field 'mBrandSuspensionBar'", RelativeLayout.class);
    target.mBrandCity = Utils.findRequiredViewAsType(source, R.id.mBrand_city, "field 'mBrandCity'", RelativeLayout.class);
    target.mBrand_easy = Utils.findRequiredViewAsType(source, R.id.mBrand_easy, "field 'mBrand_easy'", EasySideBar.class);
    target.cpOverlay = Utils.findRequiredViewAsType(source, R.id.cp_overlay, "field 'cpOverlay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBrandSerachCar = null;
    target.mBrandRecycler = null;
    target.tvNickname = null;
    target.mBrandSuspensionBar = null;
    target.mBrandCity = null;
    target.mBrand_easy = null;
    target.cpOverlay = null;

    mBrandSerachCarView.setOnClickListener(null);
    mBrandSerachCarView = null;

    this.target = null;
  }
}
