/*
 * Binds a CarModelContrastActivity layout into the activity's fields, including the app's own
 * TitleView and VHTableView types. The one click binding sends taps on iv_left_title to
 * provinceClick. unbind clears the fields, detaches that listener and can only run once.
 */
package com.jallalor.app.ui.carseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;
import com.jallalor.app.taglayout.TitleView;
import com.jallalor.app.utils.views.VHTableView;

public class CarModelContrastActivity_ViewBinding<T extends CarModelContrastActivity> implements Unbinder {
  protected T target;

  private View ivLeftTitleView;

  @UiThread
  public CarModelContrastActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing from the layout or the view is
    // not of the requested class.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.vhtTable = Utils.findRequiredViewAsType(source, R.id.vht_table, "field 'vhtTable'", VHTableView.class);
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    // mNetInclude is stored as a plain View with no cast, so any view type under that id is
    // accepted.
    target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
    target.mContrastRela = Utils.findRequiredViewAsType(source, R.id.mContrast_rela, "field 'mContrastRela'", RelativeLayout.class);
    target.mStateFrame = Utils.findRequiredViewAsType(source, R.id.mState_frame, "field 'mStateFrame'", FrameLayout.class);
    // iv_left_title has no field on the activity; the view is kept only so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_left_title, "method 'provinceClick'");
    ivLeftTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((CarModelContrastActivity) target).provinceClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is null after a first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleView = null;
    target.vhtTable = null;
    target.mImgLeft = null;
    target.mImgRight = null;
    target.mNetInclude = null;
    target.mRefreshBtn = null;
    target.mContrastRela = null;
    target.mStateFrame = null;

    // The listener captures target, so detaching it stops the view from keeping the activity
    // reachable.
    ivLeftTitleView.setOnClickListener(null);
    ivLeftTitleView = null;

    this.target = null;
  }
}
