/*
 * Wires the views of a PictureDetailsActivity-typed target. The constructor looks up each required
 * view in source, casts it and assigns it to the target's fields, then attaches debounced click
 * listeners to four views. All four listeners forward to the target's OnClick. Views that carry a
 * listener are also kept in this object's own fields so unbind can later detach them. unbind can
 * only come after construction and works only once: it clears the target's fields, removes the
 * listeners and drops the target.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.jallalor.app.R;
import com.jallalor.app.utils.views.BottomSlideLayout;

public class PictureDetailsActivity_ViewBinding<T extends PictureDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back-button container so unbind can remove its listener; the other view fields below
   * serve the same purpose for their own views.
   */
  private View view2131296716;

  private View view2131296693;

  private View view2131296872;

  private View view2131296685;

  @UiThread
  public PictureDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the field when the view is
    // absent, so a layout missing any of these ids fails here at bind time rather than later on
    // first use.
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'OnClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The title text is also a click target; since all four listeners call the same target.OnClick
    // with the clicked view, that method has to tell the views apart.
    view = Utils.findRequiredView(source, R.id.mDetails_title, "field 'mDetailsTitle' and method 'OnClick'");
    target.mDetailsTitle = Utils.castView(view, R.id.mDetails_title, "field 'mDetailsTitle'", TextView.class);
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPicture_colour, "field 'mPictureColour' and method 'OnClick'");
    target.mPictureColour = Utils.castView(view, R.id.mPicture_colour, "field 'mPictureColour'", TextView.class);
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mPictureTab = Utils.findRequiredViewAsType(source, R.id.mPicture_tab, "field 'mPictureTab'", SlidingTabLayout.class);
    target.mPicturePager = Utils.findRequiredViewAsType(source, R.id.mPicture_pager, "field 'mPicturePager'", ViewPager.class);
    target.slideLayout = Utils.findRequiredViewAsType(source, R.id.slide_layout, "field 'slideLayout'", BottomSlideLayout.class);
    // Bound without a cast, so mNetInclude stays a plain View.
    target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
    target.mNetImg = Utils.findRequiredViewAsType(source, R.id.mNet_img, "field 'mNetImg'", ImageView.class);
    // Only a listener is attached here and no target field receives this view, so the field below
    // is the sole reference kept to it.
    view = Utils.findRequiredView(source, R.id.mDetails_back_series, "method 'OnClick'");
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mDetailsTitle = null;
    target.mPictureColour = null;
    target.mLiner = null;
    target.mPictureTab = null;
    target.mPicturePager = null;
    target.slideLayout = null;
    target.mNetInclude = null;
    target.mRefreshBtn = null;
    target.mNetImg = null;

    // Listeners are removed so the views stop holding the anonymous listeners, each of which
    // captures the target.
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;

    this.target = null;
  }
}
