/*
 * Binds a CarModelActivity layout into the activity's fields and sends taps on three views to its
 * onClick method. Lookups run in the constructor against the source view. Clickable views are also
 * kept in this class so that unbind can remove their listeners after clearing every bound field on
 * the target. unbind throws if it is called a second time.
 */
package com.jallalor.app.ui.carseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;

public class CarModelActivity_ViewBinding<T extends CarModelActivity> implements Unbinder {
  /**
   * Activity being bound; nulled by unbind so that a repeated call can be detected.
   */
  protected T target;

  /**
   * Private copies of the clickable views, used only to detach their listeners in unbind.
   */
  private View llBackView;

  private View mDetailsLlShareView;

  private View mDetailsLlLikeView;

  @UiThread
  public CarModelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes these required lookups throw IllegalStateException
    // when the binding is built.
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    target.mDetailsLike = Utils.findRequiredViewAsType(source, R.id.mDetails_like, "field 'mDetailsLike'", ImageView.class);
    target.mDetailsShare = Utils.findRequiredViewAsType(source, R.id.mDetails_share, "field 'mDetailsShare'", ImageView.class);
    target.rvModel = Utils.findRequiredViewAsType(source, R.id.rv_model, "field 'rvModel'", RecyclerView.class);
    // ll_back is fetched once as a View, then cast for the llBack field, so the field and the
    // listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((CarModelActivity) target).onClick(p0);
      }
    });
    // These views are only stored on the activity and get no listener, so unbind just nulls their
    // fields.
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.mModel_rela = Utils.findRequiredViewAsType(source, R.id.mModel_rela, "field 'mModel_rela'", RelativeLayout.class);
    target.mDetailsTitle = Utils.findRequiredViewAsType(source, R.id.mDetails_title, "field 'mDetailsTitle'", TextView.class);
    target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
    target.mModelShare = Utils.findRequiredViewAsType(source, R.id.mModel_share, "field 'mModelShare'", LinearLayout.class);
    // Share and like follow the same pattern as back: one lookup, one cast into the field, and a
    // debounced listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.mDetails_ll_share, "field 'mDetailsLlShare' and method 'onClick'");
    target.mDetailsLlShare = Utils.castView(view, R.id.mDetails_ll_share, "field 'mDetailsLlShare'", LinearLayout.class);
    mDetailsLlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((CarModelActivity) target).onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDetails_ll_like, "field 'mDetailsLlLike' and method 'onClick'");
    target.mDetailsLlLike = Utils.castView(view, R.id.mDetails_ll_like, "field 'mDetailsLlLike'", LinearLayout.class);
    mDetailsLlLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((CarModelActivity) target).onClick(p0);
      }
    });
    target.mNetImg = Utils.findRequiredViewAsType(source, R.id.mNet_img, "field 'mNetImg'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind this.target is null, so a second call stops here before it touches
    // any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mGobackImg = null;
    target.mDetailsLike = null;
    target.mDetailsShare = null;
    target.rvModel = null;
    target.llBack = null;
    target.ivNoData = null;
    target.mModel_rela = null;
    target.mDetailsTitle = null;
    target.mNetInclude = null;
    target.mRefreshBtn = null;
    target.mModelShare = null;
    target.mDetailsLlShare = null;
    target.mDetailsLlLike = null;
    target.mNetImg = null;
    target.tvContent = null;

    // Listeners are removed after the fields are cleared; each listener captures target, so this
    // releases the activity from those views.
    llBackView.setOnClickListener(null);
    llBackView = null;
    mDetailsLlShareView.setOnClickListener(null);
    mDetailsLlShareView = null;
    mDetailsLlLikeView.setOnClickListener(null);
    mDetailsLlLikeView = null;

    this.target = null;
  }
}
