/*
 * Binds the views of a ScreenConditionActivity layout to the activity's fields and wires three
 * views to its provinceClick handler. It uses Butter Knife's Utils lookups, which fail when a
 * required id is missing from the source view. The constructor does every lookup and listener
 * setup at once. unbind later nulls the same fields, detaches the three listeners kept in this
 * object's own fields and drops the target, so it may run only once per binding.
 */
package com.jallalor.app.ui.carseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;
import com.jallalor.app.taglayout.TagLayout;
import com.jallalor.app.taglayout.TitleView;

public class ScreenConditionActivity_ViewBinding<T extends ScreenConditionActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener; the button itself is also stored on the
   * target as mSeriesPriceBtn.
   */
  private View seriesPriceBtnView;

  private View ivLeftTitleView;

  private View tvRightTitleView;

  @UiThread
  public ScreenConditionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.mTgNationality = Utils.findRequiredViewAsType(source, R.id.mTg_nationality, "field 'mTgNationality'", TagLayout.class);
    target.mTbCarBody = Utils.findRequiredViewAsType(source, R.id.mTb_car_body, "field 'mTbCarBody'", TagLayout.class);
    target.mTbFuel = Utils.findRequiredViewAsType(source, R.id.mTb_fuel, "field 'mTbFuel'", TagLayout.class);
    target.mTgVariable = Utils.findRequiredViewAsType(source, R.id.mTg_variable, "field 'mTgVariable'", TagLayout.class);
    target.mTgSeat = Utils.findRequiredViewAsType(source, R.id.mTg_seat, "field 'mTgSeat'", TagLayout.class);
    // One lookup serves both the typed field and the click handler, so the description names both
    // for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.mSeries_price_btn, "field 'mSeriesPriceBtn' and method 'provinceClick'");
    target.mSeriesPriceBtn = Utils.castView(view, R.id.mSeries_price_btn, "field 'mSeriesPriceBtn'", Button.class);
    seriesPriceBtnView = view;
    // DebouncingOnClickListener filters repeated clicks that arrive before it re-enables itself on
    // the main thread, so rapid taps reach provinceClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.provinceClick(clicked);
      }
    });
    target.svConditionInfo = Utils.findRequiredViewAsType(source, R.id.sv_condition_Info, "field 'svConditionInfo'", NestedScrollView.class);
    target.mRankRecy = Utils.findRequiredViewAsType(source, R.id.mRank_recy, "field 'mRankRecy'", RecyclerView.class);
    target.mTgFirm = Utils.findRequiredViewAsType(source, R.id.mTg_firm, "field 'mTgFirm'", TagLayout.class);
    target.mSeriesProgressbar = Utils.findRequiredViewAsType(source, R.id.mSeries_progressbar, "field 'mSeriesProgressbar'", ProgressBar.class);
    // The left and right title views are bound for clicks only; no field on the target receives
    // them, so only this object's fields reference them.
    view = Utils.findRequiredView(source, R.id.iv_left_title, "method 'provinceClick'");
    ivLeftTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.provinceClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_title, "method 'provinceClick'");
    tvRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.provinceClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws instead of touching the cleared
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.mTgNationality = null;
    target.mTbCarBody = null;
    target.mTbFuel = null;
    target.mTgVariable = null;
    target.mTgSeat = null;
    target.mSeriesPriceBtn = null;
    target.svConditionInfo = null;
    target.mRankRecy = null;
    target.mTgFirm = null;
    target.mSeriesProgressbar = null;

    // Each anonymous listener captures target, so without detaching them the views would keep the
    // activity reachable after unbinding.
    seriesPriceBtnView.setOnClickListener(null);
    seriesPriceBtnView = null;
    ivLeftTitleView.setOnClickListener(null);
    ivLeftTitleView = null;
    tvRightTitleView.setOnClickListener(null);
    tvRightTitleView = null;

    this.target = null;
  }
}
