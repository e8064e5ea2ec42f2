/*
 * Connects SearchActivity's fields to views in the given layout and routes clicks on cancel,
 * delete and the clear icon to SearchActivity.onClick. Each lookup is required: a missing id or a
 * view of the wrong type throws, with a message naming the field. The three view fields keep the
 * clickable views so that unbind can remove their listeners. After unbind, every bound field is
 * null, which is why SearchActivity checks srlRefresh and mSearchEditText for null in its delayed
 * callbacks.
 */
package com.jallalor.app.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallalor.app.R;
import com.jallalor.app.taglayout.TagLayout;
import com.jallalor.app.widget.MyListView;

/**
 * The target type is generic, so this binding also accepts subclasses of SearchActivity.
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * view2131296914 holds the cancel view, view2131296916 the delete view, and view2131296915 the
   * clear icon, so their listeners can be cleared in unbind.
   */
  private View view2131296914;

  private View view2131296916;

  private View view2131296915;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.mSearch_editText, "field 'mSearchEditText'", EditText.class);
    target.mConcernLine = Utils.findRequiredViewAsType(source, R.id.mConcern_line, "field 'mConcernLine'", LinearLayout.class);
    // A single lookup serves both the field and the click listener; castView then checks the
    // view's type before assigning it.
    view = Utils.findRequiredView(source, R.id.mSearch_cancel, "field 'mSearchCancel' and method 'onClick'");
    target.mSearchCancel = Utils.castView(view, R.id.mSearch_cancel, "field 'mSearchCancel'", TextView.class);
    view2131296914 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before forwarding one to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearchTip = Utils.findRequiredViewAsType(source, R.id.mSearch_tip, "field 'mSearchTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mSearch_delete, "field 'mSearchDelete' and method 'onClick'");
    target.mSearchDelete = Utils.castView(view, R.id.mSearch_delete, "field 'mSearchDelete'", TextView.class);
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSearch_clear_img, "field 'mSearchClearImg' and method 'onClick'");
    target.mSearchClearImg = Utils.castView(view, R.id.mSearch_clear_img, "field 'mSearchClearImg'", ImageView.class);
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tlHotSerach = Utils.findRequiredViewAsType(source, R.id.tl_hot_serach, "field 'tlHotSerach'", TagLayout.class);
    target.mSearchListView = Utils.findRequiredViewAsType(source, R.id.mSearch_listView, "field 'mSearchListView'", ListView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.llHotSerach = Utils.findRequiredViewAsType(source, R.id.ll_hot_serach, "field 'llHotSerach'", LinearLayout.class);
    target.mSearchListViews = Utils.findRequiredViewAsType(source, R.id.mSearch_listViews, "field 'mSearchListViews'", MyListView.class);
    target.scView = Utils.findRequiredViewAsType(source, R.id.sc_view, "field 'scView'", ScrollView.class);
    target.mStateLinear = Utils.findRequiredViewAsType(source, R.id.mState_linear, "field 'mStateLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchEditText = null;
    target.mConcernLine = null;
    target.mSearchCancel = null;
    target.mSearchTip = null;
    target.mSearchDelete = null;
    target.mSearchClearImg = null;
    target.tlHotSerach = null;
    target.mSearchListView = null;
    target.llHistory = null;
    target.mTvNodata = null;
    target.srlRefresh = null;
    target.llHotSerach = null;
    target.mSearchListViews = null;
    target.scView = null;
    target.mStateLinear = null;

    // Removing the listeners drops the views' references to the activity through their click
    // callbacks.
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;

    this.target = null;
  }
}
