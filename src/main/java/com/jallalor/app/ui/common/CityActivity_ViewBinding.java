/*
 * Butter Knife binding for CityActivity. The constructor finds each view in the inflated layout,
 * stores it in the activity's field, and wires the back row mGoback_Lin to the activity's onClick
 * through a debouncing listener. unbind clears the fields, removes that listener and drops the
 * target, so it can run only once. A missing id or a view of the wrong type throws at bind time
 * with the field named in the message.
 */
package com.jallalor.app.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;
import com.jallalor.app.widget.EasySideBar;

public class CityActivity_ViewBinding<T extends CityActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from the activity's field so unbind can still remove the click listener after that
   * field is cleared.
   */
  private View mGobackLinView;

  @UiThread
  public CityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mCityRecycler = Utils.findRequiredViewAsType(source, R.id.mCity_recycler, "field 'mCityRecycler'", RecyclerView.class);
    target.mCityEasy = Utils.findRequiredViewAsType(source, R.id.mCity_easy, "field 'mCityEasy'", EasySideBar.class);
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.mCitySuspensionBar = Utils.findRequiredViewAsType(source, R.id.mCity_suspension_bar, "field 'mCitySuspensionBar'", RelativeLayout.class);
    target.mRelat = Utils.findRequiredViewAsType(source, R.id.mRelat, "field 'mRelat'", RelativeLayout.class);
    // mNet_include is bound as a plain View, so no type check is made for it.
    target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
    target.mCityNoSale = Utils.findRequiredViewAsType(source, R.id.mCity_no_sale, "field 'mCityNoSale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    // DebouncingOnClickListener passes only the first of several quick taps to doClick, so onClick
    // does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCityRecycler = null;
    target.mCityEasy = null;
    target.mGobackImg = null;
    target.tvNickname = null;
    target.mCitySuspensionBar = null;
    target.mRelat = null;
    target.mNetInclude = null;
    target.mRefreshBtn = null;
    target.mCityNoSale = null;
    target.mGobackLin = null;
    target.mLiner = null;

    // Removing the listener stops a late tap from calling onClick on the captured target once the
    // activity is unbound.
    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;

    this.target = null;
  }
}
