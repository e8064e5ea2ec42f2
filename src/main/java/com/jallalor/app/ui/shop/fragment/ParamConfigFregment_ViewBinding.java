/*
 * Connects ParamConfigFregment's five view fields to the views of a given layout, and disconnects
 * them again. The constructor looks up each id in source and assigns the view to the target, and
 * findRequiredViewAsType fails if a view is missing or of the wrong type. unbind sets the fields
 * to null and drops the target.
 */
package com.jallalor.app.ui.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalor.app.R;
import com.jallalor.app.widget.MyListView;

public class ParamConfigFregment_ViewBinding<T extends ParamConfigFregment> implements Unbinder {
  protected T target;

  @UiThread
  public ParamConfigFregment_ViewBinding(T target, View source) {
    this.target = target;

    target.mConfigHeaderTitle = Utils.findRequiredViewAsType(source, R.id.mConfig_header_title, "field 'mConfigHeaderTitle'", TextView.class);
    target.mConfigColorTv = Utils.findRequiredViewAsType(source, R.id.mConfig_color_tv, "field 'mConfigColorTv'", TextView.class);
    target.mColorRecycler = Utils.findRequiredViewAsType(source, R.id.mColor_recycler, "field 'mColorRecycler'", RecyclerView.class);
    target.mConfig_recycler = Utils.findRequiredViewAsType(source, R.id.mConfig_recycler, "field 'mConfig_recycler'", MyListView.class);
    target.mTishi = Utils.findRequiredViewAsType(source, R.id.mTishi, "field 'mTishi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mConfigHeaderTitle = null;
    target.mConfigColorTv = null;
    target.mColorRecycler = null;
    target.mConfig_recycler = null;
    target.mTishi = null;

    this.target = null;
  }
}
