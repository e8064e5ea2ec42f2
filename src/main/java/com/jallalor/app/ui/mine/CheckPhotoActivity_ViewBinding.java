/*
 * Binds the view fields of a CheckPhotoActivity to the views in its layout. Clicks on the back row
 * and on the mPhoto_updata view are routed to the activity's onClick. The constructor looks up
 * each view by id through ButterKnife's required lookups, which throw if a view is missing or has
 * another type. It keeps the two clickable views so that unbind can detach their listeners. unbind
 * clears the activity's fields and this object's references, and a second call throws.
 */
package com.jallalor.app.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;

import uk.co.senab.photoview.PhotoView;

public class CheckPhotoActivity_ViewBinding<T extends CheckPhotoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back row's click listener.
   */
  private View view2131296716;

  /**
   * Kept only so unbind can remove the mPhoto_updata view's click listener.
   */
  private View view2131296870;

  @UiThread
  public CheckPhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    view2131296716 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been let
    // through, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mPhoto_updata, "field 'mPhotoUpdata' and method 'onClick'");
    target.mPhotoUpdata = Utils.castView(view, R.id.mPhoto_updata, "field 'mPhotoUpdata'", TextView.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mPhotoImg = Utils.findRequiredViewAsType(source, R.id.mPhoto_img, "field 'mPhotoImg'", ImageView.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.mPhotoView, "field 'mPhotoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the field clears and listener removals below
    // would act on nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mSeriesNoSale = null;
    target.mPhotoUpdata = null;
    target.mLiner = null;
    target.mPhotoImg = null;
    target.mPhotoView = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity, so
    // these views no longer hold it.
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;

    this.target = null;
  }
}
