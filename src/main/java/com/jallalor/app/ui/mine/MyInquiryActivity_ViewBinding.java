/*
 * Attaches MyInquiryActivity's list, refresh layout, placeholder image, retry button, placeholder
 * container and content text by resource id. It routes clicks on the back view to the activity's
 * onClick through a DebouncingOnClickListener, and unbind clears all of it in reverse.
 */
package com.jallalor.app.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallalor.app.R;

public class MyInquiryActivity_ViewBinding<T extends MyInquiryActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public MyInquiryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mNetImg = Utils.findRequiredViewAsType(source, R.id.mNet_img, "field 'mNetImg'", ImageView.class);
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
    // The placeholder container is used only as a plain View, so no type cast is requested for it.
    target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // The back view has no field in the activity; it is kept here only so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    // A second call to unbind throws, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.mRefresh = null;
    target.mNetImg = null;
    target.mRefreshBtn = null;
    target.mNetInclude = null;
    target.tvContent = null;

    // Removing the listener breaks the back view's reference to the activity through the anonymous
    // listener.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
