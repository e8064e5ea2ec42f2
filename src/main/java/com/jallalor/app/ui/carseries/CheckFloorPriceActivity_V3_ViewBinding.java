/*
 * Finds the views of the enquiry screen in a root view, stores each one on the activity's fields,
 * and routes taps on six of them to the activity's onClick. A lookup throws when an id is missing
 * or the view has an incompatible type, so the layout must provide every id. unbind is the exact
 * reverse: it nulls every field the constructor set, removes the six click listeners and drops the
 * target. It may be called only once.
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
import com.jallalor.app.widget.TipView;

/**
 * Binds the enquiry form of CheckFloorPriceActivity_V3 (car, dealers, city, trade-in block, name and
 * phone) and its clicks: back, car, city, time, old car and submit.
 */
public class CheckFloorPriceActivity_V3_ViewBinding<T extends CheckFloorPriceActivity_V3> implements Unbinder {
  protected T target;

  /**
   * References to the clickable views. They are kept only so unbind can remove their listeners and
   * are never read otherwise.
   */
  private View viewLlTop;

  private View viewLlAddress;

  private View viewIvLeftTitle;

  private View viewBtnImmediatelyPrice;

  private View viewRlCarType;

  private View viewRlTime;

  /**
   * Must run on the main thread because it touches views. target is final so the click callbacks
   * below can reach it.
   */
  @UiThread
  public CheckFloorPriceActivity_V3_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the listener and the field refer to the same object.
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'llTop' and method 'onClick'");
    target.llTop = Utils.castView(view, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    viewLlTop = view;
    // Every listener here forwards to the same onClick, so the activity tells the sources apart by
    // the view it receives. The debouncing base ignores a tap that arrives before the main thread
    // has re-enabled clicks after the previous one, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rvFloorPrice is only stored here; its adapter and layout manager are left to the activity.
    target.rvFloorPrice = Utils.findRequiredViewAsType(source, R.id.rv_floor_price, "field 'rvFloorPrice'", RecyclerView.class);
    target.edtKm = Utils.findRequiredViewAsType(source, R.id.edt_km, "field 'edtKm'", EditText.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_immediately_price, "field 'btnPrice' and method 'onClick'");
    target.btnPrice = Utils.castView(view, R.id.btn_immediately_price, "field 'btnPrice'", Button.class);
    viewBtnImmediatelyPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLodCar = Utils.findRequiredViewAsType(source, R.id.tv_lod_car, "field 'tvLodCar'", TextView.class);
    // TipView is the app's own widget; the view under this id must be that class or a subclass.
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'tipView'", TipView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llTops = Utils.findRequiredViewAsType(source, R.id.ll_tops, "field 'llTops'", LinearLayout.class);
    target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'tvCarStatus'", TextView.class);
    // These two are kept as plain View with no type check, so the layout may use any view type for
    // them.
    target.mLines = Utils.findRequiredView(source, R.id.mLines, "field 'mLines'");
    target.mPhone_line = Utils.findRequiredView(source, R.id.mPhone_line, "field 'mPhone_line'");
    // rlTime and rlCarType use the same find-then-cast pattern as llTop.
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onClick'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    viewRlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_car_type, "field 'rlCarType' and method 'onClick'");
    target.rlCarType = Utils.castView(view, R.id.rl_car_type, "field 'rlCarType'", RelativeLayout.class);
    viewRlCarType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOldCarInfo = Utils.findRequiredViewAsType(source, R.id.ll_old_car_info, "field 'llOldCarInfo'", LinearLayout.class);
    target.rlKm = Utils.findRequiredViewAsType(source, R.id.rl_km, "field 'rlKm'", RelativeLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // The back arrow has a listener but no field, so the activity reaches it only through onClick.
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
    // Guards against a second call, since after the first one target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.svRoot = null;
    target.llTop = null;
    target.rvFloorPrice = null;
    target.edtKm = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.btnPrice = null;
    target.edtName = null;
    target.edtPhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvLodCar = null;
    target.tipView = null;
    target.llBottom = null;
    target.llTops = null;
    target.tvCarStatus = null;
    target.mLines = null;
    target.mPhone_line = null;
    target.rlTime = null;
    target.tvDate = null;
    target.tvInfo = null;
    target.rlCarType = null;
    target.llOldCarInfo = null;
    target.rlKm = null;
    target.rlTop = null;

    // Removing the listeners stops their callbacks from reaching the activity after it has been
    // unbound.
    viewLlTop.setOnClickListener(null);
    viewLlTop = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewIvLeftTitle.setOnClickListener(null);
    viewIvLeftTitle = null;
    viewBtnImmediatelyPrice.setOnClickListener(null);
    viewBtnImmediatelyPrice = null;
    viewRlCarType.setOnClickListener(null);
    viewRlCarType = null;
    viewRlTime.setOnClickListener(null);
    viewRlTime = null;

    this.target = null;
  }
}
