/*
 * Fills the fragment's annotated view fields from the inflated layout and clears them again. The
 * constructor finds each id in source and assigns it to the matching field on target, reporting
 * the quoted field name if a required view is missing or has the wrong type. unbind nulls every
 * field and then the target itself, and the fragment's null checks on these views depend on that.
 */
package com.jallalor.app.ui.carseries.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalor.app.R;

public class SeriesListFragment_ViewBinding<T extends SeriesListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SeriesListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mSeriesImg = Utils.findRequiredViewAsType(source, R.id.mSeries_img, "field 'mSeriesImg'", ImageView.class);
    target.mSeriesTitle = Utils.findRequiredViewAsType(source, R.id.mSeries_title, "field 'mSeriesTitle'", TextView.class);
    target.mSeriesExpandable = Utils.findRequiredViewAsType(source, R.id.mSeries_expandable, "field 'mSeriesExpandable'", ExpandableListView.class);
    target.mRelat = Utils.findRequiredViewAsType(source, R.id.mRelat, "field 'mRelat'", RelativeLayout.class);
    target.mSeries_no_sale_tv = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale_tv, "field 'mSeries_no_sale_tv'", TextView.class);
    target.mSeries_no_sale_img = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale_img, "field 'mSeries_no_sale_img'", ImageView.class);
    // Bound without a type cast because the field is declared as a plain View.
    target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSeriesImg = null;
    target.mSeriesTitle = null;
    target.mSeriesExpandable = null;
    target.mRelat = null;
    target.mSeries_no_sale_tv = null;
    target.mSeries_no_sale_img = null;
    target.mNetInclude = null;
    target.mRefreshBtn = null;

    this.target = null;
  }
}
