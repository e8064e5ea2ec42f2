/*
 * Binds PersonInfoActivity's avatar image and four text fields, then routes clicks on six rows
 * (avatar, username, sex, birthday, address and back) to the activity's single onClick method.
 * Each row is kept in its own field only so that unbind can detach its listener. unbind clears the
 * five view fields, removes and drops all six listeners, and finally nulls the target, after which
 * a second call throws.
 */
package com.jallalor.app.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jallalor.app.R;

public class PersonInfoActivity_ViewBinding<T extends PersonInfoActivity> implements Unbinder {
  protected T target;

  private View llAvatarView;

  private View llUsernameView;

  private View llSexView;

  private View llBirthdayView;

  private View llAddressView;

  private View backView;

  @UiThread
  public PersonInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The avatar is a RoundedImageView, so the layout must use that class at this id or the typed
    // lookup fails.
    target.mMineTouXiangImg = Utils.findRequiredViewAsType(source, R.id.mMine_touxiang_Img, "field 'mMineTouXiangImg'", RoundedImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickName'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    // The untyped lookup only checks that the view exists, and its description names the method
    // that needs it for the error message.
    llAvatarView = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onClick'");
    // All six listeners call the same onClick and pass the tapped row, so the activity must branch
    // on the view's id.
    llAvatarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    llUsernameView = Utils.findRequiredView(source, R.id.ll_username, "method 'onClick'");
    llUsernameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    llSexView = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    llSexView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    llBirthdayView = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onClick'");
    llBirthdayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    llAddressView = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    llAddressView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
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
    // Only the target is checked for null, so the row fields are assumed to be set whenever the
    // target is.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMineTouXiangImg = null;
    target.mTvNickName = null;
    target.mTvBirthday = null;
    target.mTvAddress = null;
    target.mTvSex = null;

    // Listeners are detached before the references are dropped, because each one captured the
    // activity and a view that outlived it would otherwise keep it reachable.
    llAvatarView.setOnClickListener(null);
    llAvatarView = null;
    llUsernameView.setOnClickListener(null);
    llUsernameView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llBirthdayView.setOnClickListener(null);
    llBirthdayView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
