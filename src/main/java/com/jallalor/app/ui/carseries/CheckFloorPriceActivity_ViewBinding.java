/*
 * Finds the views of the older enquiry screen in a root view, stores each one on the activity's
 * fields, and routes taps on six of them to the activity's onClick. A lookup throws when an id is
 * missing or the view has an incompatible type, so the layout must provide every id listed. unbind
 * undoes all of it: it nulls each field, removes the six listeners and drops the target, and a
 * second call throws.
 */
package com.jallalor.app.ui.carseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;
import com.jallalor.app.taglayout.TitleView;

/**
 * Binds the legacy enquiry form of CheckFloorPriceActivity (car, dealers, trade-in block, name and phone)
 * and its clicks: back, car, city, time, old car and submit.
 */
public class CheckFloorPriceActivity_ViewBinding<T extends CheckFloorPriceActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners; nothing else reads
   * them.
   */
  private View viewIvLeftTitle;

  private View viewLlTop;

  private View viewRlAddress;

  private View viewBtnImmediatelyPrice;

  private View viewRlTime;

  private View viewRlCarType;

  /**
   * Must run on the main thread because it touches views. target is final so the click callbacks
   * below can reach it.
   */
  @UiThread
  public CheckFloorPriceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // TitleView comes from the app's taglayout package; the view under title_view must be that
    // class or a subclass.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the field and the listener share the same object.
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'llTop' and method 'onClick'");
    target.llTop = Utils.castView(view, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    viewLlTop = view;
    // All six listeners forward to the same onClick, which must tell the sources apart by the view
    // passed in. The debouncing base ignores a tap that comes before the main thread has
    // re-enabled clicks after the previous one, so a double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'tvCarStatus'", TextView.class);
    // rl_address is bound as a RelativeLayout, so the layout must declare it as one.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rvFloorPrice is only stored; its adapter and layout manager are set by the activity.
    target.rvFloorPrice = Utils.findRequiredViewAsType(source, R.id.rv_floor_price, "field 'rvFloorPrice'", RecyclerView.class);
    target.llOldCarInfo = Utils.findRequiredViewAsType(source, R.id.ll_old_car_info, "field 'llOldCarInfo'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onClick'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    viewRlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtKm = Utils.findRequiredViewAsType(source, R.id.edt_km, "field 'edtKm'", EditText.class);
    target.rlKm = Utils.findRequiredViewAsType(source, R.id.rl_km, "field 'rlKm'", RelativeLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_car_type, "field 'rlCarType' and method 'onClick'");
    target.rlCarType = Utils.castView(view, R.id.rl_car_type, "field 'rlCarType'", RelativeLayout.class);
    viewRlCarType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_immediately_price, "field 'btnPrice' and method 'onClick'");
    target.btnPrice = Utils.castView(view, R.id.btn_immediately_price, "field 'btnPrice'", Button.class);
    viewBtnImmediatelyPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookups may run in any order. The single local view is just reused by the bindings that also
    // need a listener.
    target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.llTops = Utils.findRequiredViewAsType(source, R.id.ll_tops, "field 'llTops'", LinearLayout.class);
    target.tvLodCar = Utils.findRequiredViewAsType(source, R.id.tv_lod_car, "field 'tvLodCar'", TextView.class);
    // tvDealers and tvProfess get no listener, so they change only through the activity.
    target.tvDealers = Utils.findRequiredViewAsType(source, R.id.tv_dealers, "field 'tvDealers'", TextView.class);
    // These two are stored as plain View with no type check, so any view type satisfies them.
    target.mPhone_line = Utils.findRequiredView(source, R.id.mPhone_line, "field 'mPhone_line'");
    target.mLines = Utils.findRequiredView(source, R.id.mLines, "field 'mLines'");
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvProfess = Utils.findRequiredViewAsType(source, R.id.tv_profess, "field 'tvProfess'", TextView.class);
    // The back arrow gets a listener but no field, so the activity can reach it only through
    // onClick.
    view = Utils.findRequiredView(source, R.id.iv_left_title, "method 'onClick'");
    viewIvLeftTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears in three steps: the fields, then the listeners, then the target. The target goes last
   * because the first step reads it.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first call target is null, so calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.ivImg = null;
    target.llTop = null;
    target.tvCarStatus = null;
    target.rlAddress = null;
    target.rvFloorPrice = null;
    target.llOldCarInfo = null;
    target.tvDate = null;
    target.rlTime = null;
    target.edtKm = null;
    target.rlKm = null;
    target.edtName = null;
    target.edtPhone = null;
    target.rlTop = null;
    target.rlCarType = null;
    target.llBottom = null;
    target.btnPrice = null;
    target.svRoot = null;
    target.tvInfo = null;
    target.llTops = null;
    target.tvLodCar = null;
    target.tvDealers = null;
    target.mPhone_line = null;
    target.mLines = null;
    target.tvAddress = null;
    target.tvProfess = null;

    // Detaching the listeners keeps later taps from reaching the unbound activity.
    viewIvLeftTitle.setOnClickListener(null);
    viewIvLeftTitle = null;
    viewLlTop.setOnClickListener(null);
    viewLlTop = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewBtnImmediatelyPrice.setOnClickListener(null);
    viewBtnImmediatelyPrice = null;
    viewRlTime.setOnClickListener(null);
    viewRlTime = null;
    viewRlCarType.setOnClickListener(null);
    viewRlCarType = null;

    this.target = null;
  }
}
