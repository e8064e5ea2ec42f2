/*
 * Connects NewTabFragment to its inflated layout. The constructor looks up four views by id and
 * stores them in the fragment's fields. It also gives the search and location views debounced
 * click listeners that call onClick. unbind undoes all of this and may run only once, because it
 * clears target.
 */
package com.jallalor.app.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jallalor.app.R;

public class NewTabFragment_ViewBinding<T extends NewTabFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listeners, which capture the fragment.
   */
  private View edtSerachCarView;

  private View mHomeLocationTvView;

  @UiThread
  public NewTabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.edt_serach_car, "field 'edtSerachCar' and method 'onClick'");
    target.edtSerachCar = Utils.castView(view, R.id.edt_serach_car, "field 'edtSerachCar'", TextView.class);
    edtSerachCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHome_location_tv, "field 'mHomeLocationTv' and method 'onClick'");
    target.mHomeLocationTv = Utils.castView(view, R.id.mHome_location_tv, "field 'mHomeLocationTv'", TextView.class);
    mHomeLocationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOrderTab = Utils.findRequiredViewAsType(source, R.id.mOrder_tab, "field 'mOrderTab'", SlidingTabLayout.class);
    target.mOrderPager = Utils.findRequiredViewAsType(source, R.id.mOrder_pager, "field 'mOrderPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtSerachCar = null;
    target.mHomeLocationTv = null;
    target.mOrderTab = null;
    target.mOrderPager = null;

    // Removing the listeners stops these views from holding the fragment after unbind.
    edtSerachCarView.setOnClickListener(null);
    edtSerachCarView = null;
    mHomeLocationTvView.setOnClickListener(null);
    mHomeLocationTvView = null;

    this.target = null;
  }
}
