/*
 * Attaches the views of the inflated layout to a BrowseActivity's fields by id, and sends taps on
 * the back and clear views to its onClick. The constructor must run after the layout exists. Each
 * lookup is required, so a missing id fails right there, with the field named in the message.
 * unbind undoes this by nulling every field and click listener, and it may be called only once.
 */
package com.jallalor.app.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallalor.app.R;

public class BrowseActivity_ViewBinding<T extends BrowseActivity> implements Unbinder {
  /**
   * unbind sets this to null; a second unbind then finds it null and throws.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach this view's click listener.
   */
  private View mGobackLinView;

  private View mBrowseClearView;

  @UiThread
  public BrowseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    // This view is used both as a field and as a click source, so the description in its error
    // message names both.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, then calls
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBrowse_clear, "field 'mBrowseClear' and method 'onClick'");
    target.mBrowseClear = Utils.castView(view, R.id.mBrowse_clear, "field 'mBrowseClear'", TextView.class);
    mBrowseClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mNetImg = Utils.findRequiredViewAsType(source, R.id.mNet_img, "field 'mNetImg'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
    // Bound as a plain View, so no type cast or check takes place.
    target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mSeriesNoSale = null;
    target.mBrowseClear = null;
    target.mLiner = null;
    target.mRecycler = null;
    target.mRefresh = null;
    target.mNetImg = null;
    target.tvContent = null;
    target.mRefreshBtn = null;
    target.mNetInclude = null;

    // Removing the listeners drops their reference to target.
    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;
    mBrowseClearView.setOnClickListener(null);
    mBrowseClearView = null;

    this.target = null;
  }
}
