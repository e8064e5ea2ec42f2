/*
 * Binds DOrderFragment's six view fields from the inflated layout and later clears them. The
 * constructor looks up each id in source and assigns the result to the target. unbind nulls every
 * field and then the target reference, so a second call throws.
 */
package com.jallalor.app.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallalor.app.R;

public class DOrderFragment_ViewBinding<T extends DOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails if the id is missing or holds another view type; the quoted text names the
    // field in that error.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mNetImg = Utils.findRequiredViewAsType(source, R.id.mNet_img, "field 'mNetImg'", ImageView.class);
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
    // Assigned as a plain View, so no type is checked.
    target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.mRefresh = null;
    target.mNetImg = null;
    target.mRefreshBtn = null;
    target.mNetInclude = null;
    target.tvContent = null;

    this.target = null;
  }
}
