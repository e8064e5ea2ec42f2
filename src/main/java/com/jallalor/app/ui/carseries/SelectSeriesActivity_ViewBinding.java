/*
 * Connects SelectSeriesActivity's annotated fields to views inside the given root, looked up by
 * resource id. The three clickable containers are routed to the activity's onClick through
 * debouncing listeners. References to those three views are kept so unbind can detach their
 * listeners and then clear every bound field. The constructor must run before the fields are used,
 * and unbind may run only once.
 */
package com.jallalor.app.ui.carseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;

public class SelectSeriesActivity_ViewBinding<T extends SelectSeriesActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these holds one clickable container only so unbind can remove its click listener.
   */
  private View view2131296716;

  private View view2131296941;

  private View view2131296930;

  @UiThread
  public SelectSeriesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is missing from the layout or the view is not an ImageView, so
    // a layout change fails at bind time rather than later.
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    // The description text names both the field and the method; it is used only in the error
    // message if the view is missing.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    view2131296716 = view;
    // Debouncing drops rapid repeat taps, so one quick double tap cannot finish the activity or
    // open the listing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mSelectSeriesExpandable = Utils.findRequiredViewAsType(source, R.id.mSelect_series_expandable, "field 'mSelectSeriesExpandable'", ExpandableListView.class);
    target.mSeriesImg = Utils.findRequiredViewAsType(source, R.id.mSeries_img, "field 'mSeriesImg'", ImageView.class);
    target.mSeriesTitle = Utils.findRequiredViewAsType(source, R.id.mSeries_title, "field 'mSeriesTitle'", TextView.class);
    target.mSeriesBarndLiner = Utils.findRequiredViewAsType(source, R.id.mSeries_barnd_liner, "field 'mSeriesBarndLiner'", LinearLayout.class);
    target.mSeriesLiner = Utils.findRequiredViewAsType(source, R.id.mSeries_liner, "field 'mSeriesLiner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mSeries_goback_Lin, "field 'mSeriesGobackLin' and method 'onClick'");
    target.mSeriesGobackLin = Utils.castView(view, R.id.mSeries_goback_Lin, "field 'mSeriesGobackLin'", LinearLayout.class);
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSeries_all_tv, "field 'mSeriesAllTv' and method 'onClick'");
    target.mSeriesAllTv = Utils.castView(view, R.id.mSeries_all_tv, "field 'mSeriesAllTv'", TextView.class);
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mNetInclude is bound as a plain View because the activity only toggles its visibility.
    target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
    target.mStateFrame = Utils.findRequiredViewAsType(source, R.id.mStateFrame, "field 'mStateFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the target has already been set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields makes the activity's null checks in its callbacks return early once the
    // views are gone.
    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mSeriesNoSale = null;
    target.mLiner = null;
    target.mSelectSeriesExpandable = null;
    target.mSeriesImg = null;
    target.mSeriesTitle = null;
    target.mSeriesBarndLiner = null;
    target.mSeriesLiner = null;
    target.mSeriesGobackLin = null;
    target.mSeriesAllTv = null;
    target.mNetInclude = null;
    target.mRefreshBtn = null;
    target.mStateFrame = null;

    // Removing the listeners drops their captured reference to the target before the stored views
    // are released.
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;

    this.target = null;
  }
}
