/*
 * Links MarketWebActivity's annotated fields to the views in its inflated layout and sends four
 * button clicks to its onClick. The constructor looks up each view by id, sets the field and
 * installs click listeners. unbind reverses this, setting the fields to null and removing
 * listeners, and it may run only once.
 */
package com.jallalor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;
import com.jallalor.app.utils.views.CustomTextView;

public class MarketWebActivity_ViewBinding<T extends MarketWebActivity> implements Unbinder {
  /**
   * Held until unbind; setting it to null marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View view2131296716;

  private View view2131296774;

  private View view2131296692;

  private View view2131296686;

  /**
   * Each required lookup stops with an error naming the field if the id is missing from source, so
   * the layout has to contain all thirteen views.
   */
  @UiThread
  public MarketWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    // The same lookup serves both the field and the onClick route, and the description names both
    // for error messages.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    view2131296716 = view;
    // The debouncing listener keeps a quick double tap from running onClick twice, for example
    // going back two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mDetailsTitle = Utils.findRequiredViewAsType(source, R.id.mDetails_title, "field 'mDetailsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMarket_centre, "field 'mMarketCentre' and method 'onClick'");
    target.mMarketCentre = Utils.castView(view, R.id.mMarket_centre, "field 'mMarketCentre'", LinearLayout.class);
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDetails_share, "field 'mDetailsShare' and method 'onClick'");
    target.mDetailsShare = Utils.castView(view, R.id.mDetails_share, "field 'mDetailsShare'", ImageView.class);
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.ruleLineTv = Utils.findRequiredViewAsType(source, R.id.rule_line_tv, "field 'ruleLineTv'", TextView.class);
    target.mMarketImg = Utils.findRequiredViewAsType(source, R.id.mMarket_img, "field 'mMarketImg'", ImageView.class);
    target.mMarketWeb = Utils.findRequiredViewAsType(source, R.id.mMarket_web, "field 'mMarketWeb'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mMarketView = Utils.findRequiredViewAsType(source, R.id.mMarket_view, "field 'mMarketView'", CustomTextView.class);
    target.mMarketTitle = Utils.findRequiredViewAsType(source, R.id.mMarket_title, "field 'mMarketTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mDetails_collect, "field 'mDetailsCollect' and method 'onClick'");
    target.mDetailsCollect = Utils.castView(view, R.id.mDetails_collect, "field 'mDetailsCollect'", ImageView.class);
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Once this has run, the activity's bound fields are null, which is why its WebView callbacks
   * check for null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mDetailsTitle = null;
    target.mMarketCentre = null;
    target.mDetailsShare = null;
    target.mLiner = null;
    target.ruleLineTv = null;
    target.mMarketImg = null;
    target.mMarketWeb = null;
    target.mProgressBar = null;
    target.mMarketView = null;
    target.mMarketTitle = null;
    target.mDetailsCollect = null;

    // Removing the listener stops a click that arrives later from reaching an activity whose
    // fields are already cleared.
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;

    // Dropping the reference lets the activity be collected and arms the check against a second
    // unbind.
    this.target = null;
  }
}
