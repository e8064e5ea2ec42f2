/*
 * Binds a VideoWebAtricleDetailsActivity to its layout by finding each required view under source,
 * casting it and assigning it to the matching activity field. It also installs debouncing click
 * listeners that forward to provinceClick or onClikc. The activity's page area here is a WebView
 * stored as wvBookPlay, and one clickable view, tv_go_goods_shop, gets a listener but no activity
 * field. unbind undoes all of this in one pass and then clears target, so it may be called only
 * once.
 */
package com.jallalor.app.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallalor.app.R;

/** @noinspection ALL*/
public class VideoWebAtricleDetailsActivity_ViewBinding<T extends VideoWebAtricleDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the bindings were already
   * cleared.
   */
  protected T target;

  private View btnInputCommentView;

  private View ivBackView;

  private View llCommentNumView;

  private View mGobackImgView;

  private View mRefreshBtnView;

  private View mNetWorkGobackImgView;

  /**
   * The only reference to the goods-shop view. The activity has no field for it, so unbind needs
   * this to detach its listener.
   */
  private View tvGoGoodsShopView;

  /**
   * Any id missing from source, or any view of the wrong class, throws during construction. Fields
   * assigned before the failure stay set.
   */
  @UiThread
  public VideoWebAtricleDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The input box and the comment-count row both route to provinceClick, so the handler must
    // branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.btn_input_comment, "field 'btnInputComment' and method 'provinceClick'");
    target.btnInputComment = Utils.castView(view, R.id.btn_input_comment, "field 'btnInputComment'", TextView.class);
    btnInputCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.provinceClick(p0);
      }
    });
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClikc'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
    target.btnCommentNum = Utils.findRequiredViewAsType(source, R.id.btn_comment_num, "field 'btnCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment_num, "field 'llCommentNum' and method 'provinceClick'");
    target.llCommentNum = Utils.castView(view, R.id.ll_comment_num, "field 'llCommentNum'", LinearLayout.class);
    llCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.provinceClick(p0);
      }
    });
    target.mArticleTitle = Utils.findRequiredViewAsType(source, R.id.mArticle_title, "field 'mArticleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClikc'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    mGobackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
    // Unlike the plain-video screen, mNetInclude is cast to RelativeLayout here, so the view at
    // that id must be that class or binding throws.
    target.mNetInclude = Utils.findRequiredViewAsType(source, R.id.mNet_include, "field 'mNetInclude'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mRefresh_btn, "field 'mRefreshBtn' and method 'onClikc'");
    target.mRefreshBtn = Utils.castView(view, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
    mRefreshBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
    target.mAtricleContentRela = Utils.findRequiredViewAsType(source, R.id.mAtricle_content_rela, "field 'mAtricleContentRela'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The field name wvBookPlay does not match its id mVideoWebView. Renaming either one must keep
    // this pairing.
    target.wvBookPlay = Utils.findRequiredViewAsType(source, R.id.mVideoWebView, "field 'wvBookPlay'", WebView.class);
    target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
    target.mStateFrame = Utils.findRequiredViewAsType(source, R.id.mState_frame, "field 'mStateFrame'", FrameLayout.class);
    // mTilte_liner is cast to RelativeLayout, so the layout must use that class at this id.
    target.mTilte_liner = Utils.findRequiredViewAsType(source, R.id.mTilte_liner, "field 'mTilte_liner'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mNetWorkGobackImg, "field 'mNetWorkGobackImg' and method 'onClikc'");
    target.mNetWorkGobackImg = Utils.castView(view, R.id.mNetWorkGobackImg, "field 'mNetWorkGobackImg'", ImageView.class);
    mNetWorkGobackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
    // Only the method is named in the message because nothing is assigned to the activity. The
    // view is still required, so its absence throws.
    view = Utils.findRequiredView(source, R.id.tv_go_goods_shop, "method 'onClikc'");
    tvGoGoodsShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taken into a local so the guard and the field clears use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled in the order they were bound. The WebView field is released here, but
    // it is not destroyed.
    target.btnInputComment = null;
    target.rvComment = null;
    target.ivBack = null;
    target.btnCommentNum = null;
    target.llCommentNum = null;
    target.mArticleTitle = null;
    target.mGobackImg = null;
    target.mNetInclude = null;
    target.mRefreshBtn = null;
    target.mAtricleContentRela = null;
    target.llBottom = null;
    target.mRefreshLayout = null;
    target.wvBookPlay = null;
    target.flVideoContainer = null;
    target.mStateFrame = null;
    target.mTilte_liner = null;
    target.mNetWorkGobackImg = null;

    btnInputCommentView.setOnClickListener(null);
    btnInputCommentView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llCommentNumView.setOnClickListener(null);
    llCommentNumView = null;
    mGobackImgView.setOnClickListener(null);
    mGobackImgView = null;
    mRefreshBtnView.setOnClickListener(null);
    mRefreshBtnView = null;
    mNetWorkGobackImgView.setOnClickListener(null);
    mNetWorkGobackImgView = null;
    // tvGoGoodsShopView is detached like the others even though the activity never held it.
    tvGoGoodsShopView.setOnClickListener(null);
    tvGoGoodsShopView = null;

    // Clearing target last marks the binding as spent; a second call fails at the guard above.
    this.target = null;
  }
}
