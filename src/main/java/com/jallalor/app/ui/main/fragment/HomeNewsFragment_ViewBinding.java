package com.jallalor.app.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallalor.app.R;
import com.jallalor.app.widget.TipView;

public class HomeNewsFragment_ViewBinding<T extends HomeNewsFragment> implements Unbinder {
  protected T target;

  private View mHomeLocationTvView;

  private View edtSerachCarView;

  @UiThread
  public HomeNewsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
    target.mState_frame = Utils.findRequiredViewAsType(source, R.id.mState_frame, "field 'mState_frame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.mHome_location_tv, "field 'mHomeLocationTv' and method 'onClick'");
    target.mHomeLocationTv = Utils.castView(view, R.id.mHome_location_tv, "field 'mHomeLocationTv'", TextView.class);
    mHomeLocationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_serach_car, "field 'edtSerachCar' and method 'onClick'");
    target.edtSerachCar = Utils.castView(view, R.id.edt_serach_car, "field 'edtSerachCar'", TextView.class);
    edtSerachCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefresh = null;
    target.rvHome = null;
    target.mTipView = null;
    target.mState_frame = null;
    target.mHomeLocationTv = null;
    target.edtSerachCar = null;

    mHomeLocationTvView.setOnClickListener(null);
    mHomeLocationTvView = null;
    edtSerachCarView.setOnClickListener(null);
    edtSerachCarView = null;

    this.target = null;
  }
}
