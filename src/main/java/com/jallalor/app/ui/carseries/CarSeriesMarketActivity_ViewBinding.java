/*
 * Binds a CarSeriesMarketActivity's ten view fields to views found under a source view, and sends
 * clicks on the back container to the target's onClick. Each field is looked up by its required id
 * and cast to its declared type, except mNetInclude, which is stored as a plain View. Only the
 * clickable view is kept in a field, so unbind can detach its listener after clearing every target
 * field. A second unbind throws because the target is already null.
 */
package com.jallalor.app.ui.carseries;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallalor.app.R;

public class CarSeriesMarketActivity_ViewBinding<T extends CarSeriesMarketActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back container so unbind can remove its listener once target.mGobackLin is nulled.
   */
  private View view2131755071;

  @UiThread
  public CarSeriesMarketActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMarketRecycler = Utils.findRequiredViewAsType(source, R.id.mMarket_recycler, "field 'mMarketRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mNetImg = Utils.findRequiredViewAsType(source, R.id.mNet_img, "field 'mNetImg'", ImageView.class);
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
    target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    // The same lookup supplies both the field and the click handler, and the message names both
    // for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    view2131755071 = view;
    // The debouncing listener suppresses rapid repeated taps, so the activity's finish is
    // triggered only once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDetailsTitle = Utils.findRequiredViewAsType(source, R.id.mDetails_title, "field 'mDetailsTitle'", TextView.class);
    target.mPictureColour = Utils.findRequiredViewAsType(source, R.id.mPicture_colour, "field 'mPictureColour'", TextView.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, which would otherwise call setOnClickListener on an
    // already-cleared view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMarketRecycler = null;
    target.mRefresh = null;
    target.mNetImg = null;
    target.mRefreshBtn = null;
    target.mNetInclude = null;
    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mDetailsTitle = null;
    target.mPictureColour = null;
    target.mLiner = null;

    // Detaching the listener releases the anonymous class's reference to the activity before the
    // target itself is dropped.
    view2131755071.setOnClickListener(null);
    view2131755071 = null;

    this.target = null;
  }
}
