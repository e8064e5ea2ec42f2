/*
 * Binds SettingActivity to its layout. The constructor looks up each required view by id in the
 * source view, casts it to the field's type and stores it on the target activity. The constructor
 * also gives four of those views debounced click listeners that call target.onClick. unbind undoes
 * all of this: it nulls the activity's fields, removes the listeners and drops the target, after
 * which a second unbind is refused. The quoted description strings only appear in the error
 * ButterKnife raises when a required view is missing or has the wrong type.
 */
package com.jallalor.app.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value means the bindings have already been
   * cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners. mLoginTvView has
   * no matching field on the activity.
   */
  private View mGobackLinView;
  private View mSettiingClearLinerView;
  private View mSettiingAboutView;
  private View mLoginTvView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    // A view that both fills a field and takes clicks is found once and then cast, so one lookup
    // serves both uses.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mSettingCache = Utils.findRequiredViewAsType(source, R.id.mSetting_cache, "field 'mSettingCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mSettiing_clear_liner, "field 'mSettiingClearLiner' and method 'onClick'");
    target.mSettiingClearLiner = Utils.castView(view, R.id.mSettiing_clear_liner, "field 'mSettiingClearLiner'", LinearLayout.class);
    mSettiingClearLinerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSettiing_about, "field 'mSettiingAbout' and method 'onClick'");
    target.mSettiingAbout = Utils.castView(view, R.id.mSettiing_about, "field 'mSettiingAbout'", LinearLayout.class);
    mSettiingAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    // mLogin_tv is bound only for its click, so there is no cast and no field assignment.
    view = Utils.findRequiredView(source, R.id.mLogin_tv, "method 'onClick'");
    mLoginTvView = view;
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
    // A second call to unbind fails here rather than running into the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mSeriesNoSale = null;
    target.mLiner = null;
    target.mTvVersion = null;
    target.mSettingCache = null;
    target.mSettiingClearLiner = null;
    target.mSettiingAbout = null;
    target.mIvLoading = null;

    // Removing the listeners releases the anonymous classes, which hold a reference to the target
    // activity.
    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;
    mSettiingClearLinerView.setOnClickListener(null);
    mSettiingClearLinerView = null;
    mSettiingAboutView.setOnClickListener(null);
    mSettiingAboutView = null;
    mLoginTvView.setOnClickListener(null);
    mLoginTvView = null;

    this.target = null;
  }
}
