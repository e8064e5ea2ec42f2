/*
 * Attaches the views of LoginTwoActivity by resource id and routes clicks on the resend label, the
 * login button and the back view to its onClick. The constructor assigns the six view fields and
 * three listeners, and unbind reverses this. Each click goes through ButterKnife's
 * DebouncingOnClickListener, which drops a click that arrives before an earlier one has been
 * processed.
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

public class LoginTwoActivity_ViewBinding<T extends LoginTwoActivity> implements Unbinder {
  protected T target;

  private View loginGetCodeView;

  private View llGetCodeView;

  private View backView;

  @UiThread
  public LoginTwoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.mLogin_get_code, "field 'mLoginGetCode' and method 'onClick'");
    target.mLoginGetCode = Utils.castView(view, R.id.mLogin_get_code, "field 'mLoginGetCode'", TextView.class);
    loginGetCodeView = view;
    // The listener hands the clicked view to onClick, which tells the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
    target.mEtCodeNum = Utils.findRequiredViewAsType(source, R.id.et_code_num, "field 'mEtCodeNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_get_code, "field 'mLlGetCode' and method 'onClick'");
    target.mLlGetCode = Utils.castView(view, R.id.ll_get_code, "field 'mLlGetCode'", LinearLayout.class);
    llGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ProgressBar.class);
    // The back view has no field in the activity, so only its listener is kept here, for unbind to
    // clear.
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
    // A second call to unbind throws, because the target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoginGetCode = null;
    target.mTvPhoneNum = null;
    target.mEtCodeNum = null;
    target.mLlGetCode = null;
    target.mTvSendCode = null;
    target.mIvLoading = null;

    // Clearing the listeners removes the views' references to the activity through these anonymous
    // listeners.
    loginGetCodeView.setOnClickListener(null);
    loginGetCodeView = null;
    llGetCodeView.setOnClickListener(null);
    llGetCodeView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
