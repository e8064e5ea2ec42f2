/*
 * Binds ContrastCollectActivity's view fields to its layout and sends back-row clicks to
 * backOnClick. The constructor finds each view by id and throws at once if one is missing or has a
 * different type. It keeps the back row so that unbind can later detach its listener. unbind nulls
 * each bound field, removes that listener and drops the target, and it throws if called a second
 * time.
 */
package com.jallalor.app.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallalor.app.R;

public class ContrastCollectActivity_ViewBinding<T extends ContrastCollectActivity> implements Unbinder {
  protected T target;

  /**
   * Only the back row gets a listener here; the retry button's listener is set by the activity
   * itself in initView.
   */
  private View view2131296716;

  @UiThread
  public ContrastCollectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View because it serves both the field and the click hook before being
    // cast.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'backOnClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    view2131296716 = view;
    // Debounced, so rapid taps reach backOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick();
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    // The field is typed View, so the plain lookup needs no cast.
    target.mNetIncludel = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetIncludel'");
    target.mRefresh_btn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefresh_btn'", TextView.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.mNoDataLayout, "field 'mNoDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after every field below is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mGobackLin = null;
    target.mRefresh = null;
    target.mRecycler = null;
    target.mNetIncludel = null;
    target.mRefresh_btn = null;
    target.mNoDataLayout = null;

    // Detaching the listener frees the activity reference captured by the anonymous class.
    view2131296716.setOnClickListener(null);
    view2131296716 = null;

    this.target = null;
  }
}
