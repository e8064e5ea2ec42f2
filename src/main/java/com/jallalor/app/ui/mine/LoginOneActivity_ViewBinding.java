/*
 * Binds LoginOneActivity's views from a root view. The constructor assigns the four required view
 * fields and attaches listeners on the get-code layout and the back view, and both listeners
 * forward clicks to target.onClick. unbind clears those fields, detaches both listeners and drops
 * the target, and it throws if called again.
 */
package com.jallalor.app.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;

public class LoginOneActivity_ViewBinding<T extends LoginOneActivity> implements Unbinder {
  protected T target;

  /**
   * Views holding click listeners. The back view has no field on the activity and is kept only
   * here.
   */
  private View view2131296533;

  private View view2131296309;

  @UiThread
  public LoginOneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_get_code, "field 'mLlGetCode' and method 'onClick'");
    target.mLlGetCode = Utils.castView(view, R.id.ll_get_code, "field 'mLlGetCode'", LinearLayout.class);
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ProgressBar.class);
    // Looked up only to attach the click listener, yet the lookup is still required, so the layout
    // must contain this id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296309 = view;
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
    // A second call fails here, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtPhoneNum = null;
    target.mLlGetCode = null;
    target.mTvSendCode = null;
    target.mIvLoading = null;

    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;

    this.target = null;
  }
}
