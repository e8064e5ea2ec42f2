/*
 * Wires CarTypeContantsActivity's annotated fields to views in the given source view and sends
 * clicks on five of them to its onClick. The constructor looks up each required view, casts it to
 * the field's type and assigns it to target. The clickable views are also kept in private fields
 * so unbind can later remove their listeners. unbind nulls every bound field and listener and then
 * clears target, so calling it a second time throws.
 */
package com.jallalor.app.ui.carseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;

public class CarTypeContantsActivity_ViewBinding<T extends CarTypeContantsActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind as the marker that bindings are
   * cleared.
   */
  protected T target;

  /**
   * Each of these five fields holds a clickable view only so unbind can detach its listener.
   */
  private View view2131296628;

  private View view2131296627;

  private View view2131296671;

  private View view2131296716;

  private View view2131296511;

  @UiThread
  public CarTypeContantsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the view is absent, and this description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.mCarType_select, "field 'mCarTypeSelect' and method 'onClick'");
    // castView checks the view against the field's declared type before the assignment.
    target.mCarTypeSelect = Utils.castView(view, R.id.mCarType_select, "field 'mCarTypeSelect'", TextView.class);
    view2131296628 = view;
    // Forwards the clicked view to onClick, whose switch on getId picks the branch; the debouncing
    // base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCarType_cancle, "field 'mCarTypeCancle' and method 'onClick'");
    target.mCarTypeCancle = Utils.castView(view, R.id.mCarType_cancle, "field 'mCarTypeCancle'", TextView.class);
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are found and cast in one call and are not kept for unbind.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_type, "field 'llAddType' and method 'onClick'");
    target.llAddType = Utils.castView(view, R.id.ll_add_type, "field 'llAddType'", LinearLayout.class);
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mContastOrDelete_tv, "field 'mContastOrDeleteTv' and method 'onClick'");
    target.mContastOrDeleteTv = Utils.castView(view, R.id.mContastOrDelete_tv, "field 'mContastOrDeleteTv'", TextView.class);
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLinesTv = Utils.findRequiredViewAsType(source, R.id.mLines_tv, "field 'mLinesTv'", TextView.class);
    target.mLineNoContants = Utils.findRequiredViewAsType(source, R.id.mLine_no_contants, "field 'mLineNoContants'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field, so activity code running after unbind sees null views.
    target.mCarTypeSelect = null;
    target.mCarTypeCancle = null;
    target.mRecycler = null;
    target.mGobackImg = null;
    target.mGobackLin = null;
    target.llAddType = null;
    target.mContastOrDeleteTv = null;
    target.mLinesTv = null;
    target.mLineNoContants = null;

    // Detaches each listener before dropping the reference, so a stored view no longer calls into
    // the activity.
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;

    this.target = null;
  }
}
