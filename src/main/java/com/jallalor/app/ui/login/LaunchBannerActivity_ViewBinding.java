/*
 * Binds LaunchBannerActivity's four view fields from a root view and routes clicks on mBanner_img
 * to the activity's onClick through a DebouncingOnClickListener. The image view is kept in
 * view2131296593 so unbind can detach that listener after nulling the fields.
 */
package com.jallalor.app.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;
import com.jallalor.app.utils.views.ProgressView;

public class LaunchBannerActivity_ViewBinding<T extends LaunchBannerActivity> implements Unbinder {
  protected T target;

  private View view2131296593;

  @UiThread
  public LaunchBannerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mBannerRelat = Utils.findRequiredViewAsType(source, R.id.mBanner_relat, "field 'mBannerRelat'", RelativeLayout.class);
    View view;
    // Lookup and cast are separate steps here because the same view is both assigned to mBannerImg
    // and given the click listener below.
    view = Utils.findRequiredView(source, R.id.mBanner_img, "field 'mBannerImg' and method 'onClick'");
    target.mBannerImg = Utils.castView(view, R.id.mBanner_img, "field 'mBannerImg'", ImageView.class);
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressView.class);
    target.rlEnter = Utils.findRequiredViewAsType(source, R.id.rl_enter, "field 'rlEnter'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBannerRelat = null;
    target.mBannerImg = null;
    target.mProgress = null;
    target.rlEnter = null;

    // Dropping the listener removes its reference to target, so the image no longer calls into an
    // unbound activity.
    view2131296593.setOnClickListener(null);
    view2131296593 = null;

    this.target = null;
  }
}
