/*
 * Binds LoginActivity's views from a given root view and routes clicks to it. The constructor
 * looks up each required view by id, assigns it to the matching field on the target, and attaches
 * a listener that forwards clicks on the four clickable views to target.onClick, which switches on
 * the view id. The clickable views are also kept in this object so unbind can detach their
 * listeners. unbind must be called at most once; it clears the target's fields and listeners and
 * then drops the target.
 */
package com.jallalor.app.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Views that received a click listener, kept only so unbind can remove those listeners.
   */
  private View view2131296716;

  private View view2131296769;

  private View view2131296771;

  private View view2131296773;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The Utils lookups throw an exception naming the field if the id is missing from the layout
    // or the view has another type, so each id here must exist in activity_login.
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    view2131296716 = view;
    // Each listener passes on the clicked view itself, so onClick can tell the four views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mLoginDes = Utils.findRequiredViewAsType(source, R.id.mLogin_des, "field 'mLoginDes'", TextView.class);
    target.mLoginPhone = Utils.findRequiredViewAsType(source, R.id.mLogin_phone, "field 'mLoginPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mLogin_delete, "field 'mLoginDelete' and method 'onClick'");
    target.mLoginDelete = Utils.castView(view, R.id.mLogin_delete, "field 'mLoginDelete'", ImageView.class);
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLoginCode = Utils.findRequiredViewAsType(source, R.id.mLogin_code, "field 'mLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mLogin_get_code, "field 'mLoginGetCode' and method 'onClick'");
    target.mLoginGetCode = Utils.castView(view, R.id.mLogin_get_code, "field 'mLoginGetCode'", TextView.class);
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLogin_tv, "field 'mLoginTv' and method 'onClick'");
    target.mLoginTv = Utils.castView(view, R.id.mLogin_tv, "field 'mLoginTv'", TextView.class);
    view2131296773 = view;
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
    // A second call reaches this check, because the first call nulls the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mSeriesNoSale = null;
    target.mLiner = null;
    target.mLoginDes = null;
    target.mLoginPhone = null;
    target.mLoginDelete = null;
    target.mLoginCode = null;
    target.mLoginGetCode = null;
    target.mLoginTv = null;

    // Removing the listeners breaks the reference each view holds back to the target through its
    // anonymous listener.
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;

    this.target = null;
  }
}
