/*
 * Connects GuidanceActivity's four view fields to views looked up by id in a given root view, and
 * clears them again on unbind. findRequiredViewAsType throws if an id is absent or has another
 * type, so the layout must contain all four.
 */
package com.jallalor.app.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalor.app.R;
import com.jallalor.app.utils.views.ProgressView;

public class GuidanceActivity_ViewBinding<T extends GuidanceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GuidanceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mGuidancePager = Utils.findRequiredViewAsType(source, R.id.mGuidance_pager, "field 'mGuidancePager'", ViewPager.class);
    target.mGuideYuan = Utils.findRequiredViewAsType(source, R.id.mGuide_yuan, "field 'mGuideYuan'", LinearLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressView.class);
    target.rlEnter = Utils.findRequiredViewAsType(source, R.id.rl_enter, "field 'rlEnter'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call throws because the first call nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGuidancePager = null;
    target.mGuideYuan = null;
    target.mProgress = null;
    target.rlEnter = null;

    this.target = null;
  }
}
