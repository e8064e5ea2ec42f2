/*
 * Binds a WebViewActivity to its layout by finding each required view under source, casting it to
 * the field's type and assigning it. The iv_left_title view is wired to the activity's onClick
 * through a debouncing listener but is not stored on the activity. unbind nulls those fields,
 * removes that listener and clears target, so it may run only once.
 */
package com.jallalor.app.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;
import com.jallalor.app.taglayout.TitleView;

/** @noinspection ALL*/
public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  /**
   * The only reference to the back-title view. It lets unbind remove the listener, since the
   * activity keeps no field for it.
   */
  private View ivLeftTitleView;

  @UiThread
  public WebViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    // mNetInclude is taken as a plain View without a cast, so any view class at that id binds.
    target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
    target.mNetImg = Utils.findRequiredViewAsType(source, R.id.mNet_img, "field 'mNetImg'", ImageView.class);
    target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.mError_tv, "field 'mErrorTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    // Required even though no field is assigned: a layout without iv_left_title throws here.
    view = Utils.findRequiredView(source, R.id.iv_left_title, "method 'onClick'");
    ivLeftTitleView = view;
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
    // target is null only after a previous unbind, so a repeated call throws instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.progressBar = null;
    target.llHead = null;
    target.mNetInclude = null;
    target.mRefreshBtn = null;
    target.mNetImg = null;
    target.mErrorTv = null;
    target.mWebView = null;

    ivLeftTitleView.setOnClickListener(null);
    ivLeftTitleView = null;

    this.target = null;
  }
}
