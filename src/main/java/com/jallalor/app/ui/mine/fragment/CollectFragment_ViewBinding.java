/*
 * Links the fragment's annotated view fields to views found by id in the given root view. The
 * constructor fills each field and fails if a view is missing or has another type. unbind sets
 * every field back to null and may only be called once per binding.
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

public class CollectFragment_ViewBinding<T extends CollectFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CollectFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mNetImg = Utils.findRequiredViewAsType(source, R.id.mNet_img, "field 'mNetImg'", ImageView.class);
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
    // mNetInclude is found as a plain View, since only its visibility is used.
    target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the fragment's view fields are null, which is what the null checks in its
    // delayed refresh and load-more tasks guard against.
    target.mRefresh = null;
    target.mRecycler = null;
    target.mNetImg = null;
    target.mRefreshBtn = null;
    target.mNetInclude = null;
    target.tvContent = null;

    this.target = null;
  }
}
