/*
 * Binds a PictureShowAvtivity target's five view fields from a source view. It also routes clicks
 * on the back container to the target's onClick through a debounced listener. unbind clears those
 * fields, detaches that listener and drops the target, and it may run only once per binding.
 */
package com.jallalor.app.ui.carseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;

public class PictureShowAvtivity_ViewBinding<T extends PictureShowAvtivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the back container.
   */
  private View view2131296716;

  @UiThread
  public PictureShowAvtivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    // The description names both the field and the method, so the exception thrown for a missing
    // view reports both.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPictureTitle = Utils.findRequiredViewAsType(source, R.id.mPicture_title, "field 'mPictureTitle'", TextView.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind call on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mPictureTitle = null;
    target.mLiner = null;

    view2131296716.setOnClickListener(null);
    view2131296716 = null;

    this.target = null;
  }
}
