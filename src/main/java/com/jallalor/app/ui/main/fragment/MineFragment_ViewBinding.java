package com.jallalor.app.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jallalor.app.R;

/**
 * Binds MineFragment's header and badges and sends taps on the header and the rows to onClick;
 * unbind undoes this once.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  private static final int[] CLICKS = {R.id.mMine_header, R.id.mMine_order, R.id.mMine_to_pay,
      R.id.mMine_finish_pay, R.id.mMine_tuikuan, R.id.mMine_finish_order, R.id.mMine_inquiry,
      R.id.mMine_message, R.id.mMine_collect, R.id.mMine_browse, R.id.mMine_setting};

  protected T target;

  private View[] clickViews = new View[CLICKS.length];

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mMineAvatar = Utils.findRequiredViewAsType(source, R.id.mMine_avatar, "field 'mMineAvatar'", RoundedImageView.class);
    target.mMineName = Utils.findRequiredViewAsType(source, R.id.mMine_name, "field 'mMineName'", TextView.class);
    target.mMineInquiryNum = Utils.findRequiredViewAsType(source, R.id.mMine_inquiry_num, "field 'mMineInquiryNum'", TextView.class);
    target.mMineMessageNum = Utils.findRequiredViewAsType(source, R.id.mMine_message_num, "field 'mMineMessageNum'", TextView.class);
    for (int i = 0; i < CLICKS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onClick'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMineAvatar = null;
    target.mMineName = null;
    target.mMineInquiryNum = null;
    target.mMineMessageNum = null;

    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }

    this.target = null;
  }
}
