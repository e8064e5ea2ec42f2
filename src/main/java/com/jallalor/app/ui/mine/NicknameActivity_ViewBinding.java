/*
 * Binds NicknameActivity's five view fields from the given root view by id. The back container and
 * the save text both get a debouncing click listener that calls the activity's onClick, which
 * tells them apart by view id. unbind clears the fields and both listeners, and throws if called
 * twice.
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

public class NicknameActivity_ViewBinding<T extends NicknameActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back container so that unbind can remove its click listener.
   */
  private View view2131296716;

  /**
   * Keeps the save text so that unbind can remove its click listener.
   */
  private View view2131296821;

  @UiThread
  public NicknameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    // One lookup serves both the field and the click handler, so each clickable view is found only
    // once.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    // The cast throws if the view with this id is not a LinearLayout, which points at the layout
    // file rather than failing later at use.
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same lookup, cast and listener pattern as the back container, applied to the save button.
    view = Utils.findRequiredView(source, R.id.mNick_save_tv, "field 'mNickSaveTv' and method 'onClick'");
    target.mNickSaveTv = Utils.castView(view, R.id.mNick_save_tv, "field 'mNickSaveTv'", TextView.class);
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.mNick_name, "field 'mNickName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mNickSaveTv = null;
    target.mLiner = null;
    target.mNickName = null;

    // Both listeners are removed so that neither view keeps a reference to the finished activity.
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;

    this.target = null;
  }
}
