/*
 * Binds the four views of PictureDetailsFragment from the inflated layout by id and clears them
 * again on unbind.
 */
package com.jallalor.app.ui.carseries.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallalor.app.R;

public class PictureDetailsFragment_ViewBinding<T extends PictureDetailsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PictureDetailsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and names the field
    // in the message.
    target.mPictureGridView = Utils.findRequiredViewAsType(source, R.id.mPicture_gridView, "field 'mPictureGridView'", GridView.class);
    target.mPictureRefreshGrid = Utils.findRequiredViewAsType(source, R.id.mPicture_refreshGrid, "field 'mPictureRefreshGrid'", SmartRefreshLayout.class);
    target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

  // Nulling the fields lets the fragment tell that its views are gone, as showError checks.
  target.mPictureGridView = null;
    target.mPictureRefreshGrid = null;
    target.mNetInclude = null;
    target.mRefreshBtn = null;
    }
  }
