/*
 * Looks up every required view of a VideoAtricleDetailsActivity layout under source, casts each
 * one to its declared type and stores it in the activity's fields. It also wires seven clickable
 * views to the activity's provinceClick or onClikc handlers through debouncing listeners. The
 * constructor binds once the layout is inflated, and unbind reverses it: it nulls the activity
 * fields, detaches each listener and clears target, so a second unbind throws. The private View
 * fields exist only so unbind can reach the clicked views and remove their listeners.
 */
package com.jallalor.app.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/** @noinspection ALL*/
public class VideoAtricleDetailsActivity_ViewBinding<T extends VideoAtricleDetailsActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach this view's listener. The same view is also held in
   * target.btnInputComment, which unbind clears separately.
   */
  private View btnInputCommentView;

  private View ivBackView;

  private View llCommentNumView;

  private View mGobackImgView;

  private View mShareImgView;

  private View mRefreshBtnView;

  private View llShareView;

  /**
   * Every lookup is required, so a missing id in source or a view of the wrong class throws and
   * names the field in the message. Binding stops at the first failure, leaving the fields set
   * before it assigned. The layout and the activity's field types must therefore change together.
   */
  @UiThread
  public VideoAtricleDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the failure message. It names both the field and
    // provinceClick because this one view serves as both.
    view = Utils.findRequiredView(source, R.id.btn_input_comment, "field 'btnInputComment' and method 'provinceClick'");
    target.btnInputComment = Utils.castView(view, R.id.btn_input_comment, "field 'btnInputComment'", TextView.class);
    btnInputCommentView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first is re-enabled
    // on the next main-thread pass, so a fast double tap calls provinceClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.provinceClick(p0);
      }
    });
    // Views that have no click handler use findRequiredViewAsType, which finds and casts in one
    // step and keeps no extra reference here.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", JCVideoPlayerStandard.class);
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
    // The comment-count row and the input box both call provinceClick, so the activity has to tell
    // them apart by p0's id.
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
    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
    target.mTilteLiner = Utils.findRequiredViewAsType(source, R.id.mTilte_liner, "field 'mTilteLiner'", LinearLayout.class);
    target.ruleLineTv = Utils.findRequiredViewAsType(source, R.id.rule_line_tv, "field 'ruleLineTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClikc'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    mGobackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mShareImg, "field 'mShareImg' and method 'onClikc'");
    target.mShareImg = Utils.castView(view, R.id.mShareImg, "field 'mShareImg'", ImageView.class);
    mShareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
    target.mMarketTitle = Utils.findRequiredViewAsType(source, R.id.mMarket_title, "field 'mMarketTitle'", TextView.class);
    // mNetInclude is stored as a plain View without a cast, so any view class at that id is
    // accepted.
    target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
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
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClikc'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mStateFrame = Utils.findRequiredViewAsType(source, R.id.mState_frame, "field 'mStateFrame'", FrameLayout.class);
    target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the null check and all the field clears act on one reference.
    T target = this.target;
    // After the first unbind, target is null, so this check turns a second call into an exception
    // instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnInputComment = null;
    target.rvComment = null;
    target.videoPlayer = null;
    target.ivBack = null;
    target.btnCommentNum = null;
    target.llCommentNum = null;
    target.mArticleTitle = null;
    target.flTop = null;
    target.mTilteLiner = null;
    target.ruleLineTv = null;
    target.mGobackImg = null;
    target.mShareImg = null;
    target.mMarketTitle = null;
    target.mNetInclude = null;
    target.mRefreshBtn = null;
    target.mAtricleContentRela = null;
    target.llBottom = null;
    target.llShare = null;
    target.mRefreshLayout = null;
    target.mStateFrame = null;
    target.flVideoContainer = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // keeps the activity reachable through it.
    btnInputCommentView.setOnClickListener(null);
    btnInputCommentView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llCommentNumView.setOnClickListener(null);
    llCommentNumView = null;
    mGobackImgView.setOnClickListener(null);
    mGobackImgView = null;
    mShareImgView.setOnClickListener(null);
    mShareImgView = null;
    mRefreshBtnView.setOnClickListener(null);
    mRefreshBtnView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;

    // Cleared last, after the listeners are removed; this is what makes a later unbind throw.
    this.target = null;
  }
}
