/*
 * Shows one article as a screen with an embedded video, followed by its comment list.
 * initPresenter reads the article id and flags from the Intent, creates the presenters and
 * requests the article. getArticleDetails fills a header view, loads the video iframe into
 * wvBookPlay and the body HTML into a second WebView. When that body page reports it has finished
 * (onWebFinisheLister), page 1 of the comments is requested; getCommentPage either replaces or
 * appends rows depending on flag. Login state is reloaded on every onResume and gates commenting,
 * liking and collecting. The collect icon mirrors isCollection, which only the three collection
 * callbacks change.
 */
package com.jallalor.app.ui.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.ArticleDetailsBean;
import com.jallalor.app.bean.CollectListBean;
import com.jallalor.app.bean.CommentPageBean;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.bean.ResponseSeriesDetails;
import com.jallalor.app.imagebrowser.MNImageBrowser;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.ArticleDetailsImpl;
import com.jallalor.app.presenter.impl.CommentPageImpl;
import com.jallalor.app.presenter.impl.GetEscCollectionImpl;
import com.jallalor.app.presenter.impl.GetInsertCollectionImpl;
import com.jallalor.app.presenter.impl.GetIsCollectionImpl;
import com.jallalor.app.presenter.impl.SaveCommentImpl;
import com.jallalor.app.presenter.impl.UpCommentImpl;
import com.jallalor.app.taglayout.TagLayout;
import com.jallalor.app.ui.carseries.CarSeriesActivity;
import com.jallalor.app.ui.carseries.CheckFloorPriceActivity_V3;
import com.jallalor.app.ui.common.adapter.ArticleDetailAdapter;
import com.jallalor.app.ui.mine.LoginOneActivity;
import com.jallalor.app.utils.CommonUtil;
import com.jallalor.app.utils.DisplayUtil;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.StatusBarUtil;
import com.jallalor.app.utils.TimeUtil;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.utils.WebViewUtils;
import com.jallalor.app.view.ArticleDetailsView;
import com.jallalor.app.view.CommentDialog;
import com.jallalor.app.view.CommentPageView;
import com.jallalor.app.view.SaveCommentView;
import com.jallalor.app.view.ShopEscCollectionView;
import com.jallalor.app.view.ShopInsertCollectionView;
import com.jallalor.app.view.ShopIsCollectionView;
import com.jallalor.app.view.UpCommentView;
import com.jallalor.app.widget.stateview.StateView;

import fm.jiecao.jcvideoplayer_lib.JCUtils;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图文详情(支持视频播放)
 */

public class VideoWebAtricleDetailsActivity extends BaseActivity implements CommentDialog.OnCommitListener,
        BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.OnItemClickListener,UpCommentView,
        MyWebViewClient.OnWebFinisheLister,ArticleDetailsView,CommentPageView, OnLoadMoreListener,SaveCommentView,
        ShopIsCollectionView,ShopInsertCollectionView,ShopEscCollectionView {

    @BindView(R.id.mArticle_title)
    TextView mArticleTitle;

    @BindView(R.id.mTilte_liner)
    RelativeLayout mTilte_liner;

    @BindView(R.id.mState_frame)
    FrameLayout mStateFrame;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;

    @BindView(R.id.mNetWorkGobackImg)
    ImageView mNetWorkGobackImg;

    /**
     * Top-level WebView that plays the video iframe built by getVideoUrl; its settings come from
     * intiWebSetting, and it is hidden while a fullscreen custom view is shown.
     */
    @BindView(R.id.mVideoWebView)
    WebView wvBookPlay;

    /**
     * Holds the fullscreen view handed over by MyWebChromeClient.onShowCustomView; it is emptied
     * again in onHideCustomView.
     */
    @BindView(R.id.flVideoContainer)
    FrameLayout flVideoContainer;

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Id of the first car series linked to the article; it stays 0 until seriesData runs, and
     * onResume skips the collection check while it is 0.
     */
    private int seriesID;

    /**
     * Whether that series is currently collected; set only from the three collection callbacks and
     * read by the like icon's click handler to choose between removing and adding.
     */
    private boolean isCollection;

    private StateView mStateView;

    @BindView(R.id.mNet_include)
    RelativeLayout mNetInclude;

    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;

    @BindView(R.id.rv_comment)
    RecyclerView rvComment;

    private int atricleId;

    private ArticleDetailsImpl articleDetails;

    private CommentPageImpl commentPage;

    /**
     * Page count reported by the last comment response; onLoadMore stops once index goes past it.
     */
    private int totalPage;

    CommentDialog commentDialog;

    private UpCommentImpl upComment;

    private SaveCommentImpl saveComment;

    private MemberLoginBean mine_userinfo;

    private LinearLayoutManager layoutManager;

    private int mSuspensionHeight;

    /**
     * Adapter position of the first visible row as last seen by the scroll listener; the row at
     * this position plus one is the one checked for the sticky title.
     */
    private int mCurrentPosition=0;

    private FrameLayout mAtriceBannerFrame,mSeriesFrame;

    ArticleDetailAdapter mArticleDetailAdapter;

    private LinearLayout mAtricleHeadLiner;

    private TagLayout mAtricleTagLayout;

    private TextView mArticle_title,mArticleNoCommentPage,mArticleSeriesName,mArticleSeriesPrice,mArticleSeriesXunjia,mArticleSourceTv;

    private WebView mAtricleTitleTv;

    private ImageView mAtriceBannerImg,mArticleSeriesImg,mArticleeriesSLike;

    @BindView(R.id.ll_comment_num)
    LinearLayout llCommentNum;

    @BindView(R.id.btn_comment_num)
    TextView btnCommentNum;

    @BindView(R.id.btn_input_comment)
    TextView btnInputComment;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.mAtricle_content_rela)
    RelativeLayout mAtricleContentRela;

    /**
     * 1-based comment page number sent as pageNum; reset to 1 after a new comment is saved.
     */
    private int index = 1;

    private String webviewUrl;

    /**
     * distanceY is the running sum of every vertical scroll delta, so it equals how far the list
     * has scrolled from its start.
     */
    private int atricleType,distanceY;

    /**
     * flag true means the next comment response replaces the adapter data, false means it is
     * appended; isMessage comes from the Intent and makes the first page scroll straight to the
     * comments.
     */
    private boolean flag = true,isMessage;

    private GetIsCollectionImpl getIsCollection;

    /**
     * getInsertCollection is the presenter that removes a collection and getInsertCollection1 the
     * one that adds it; the like icon's handler picks between them by isCollection.
     */
    private GetEscCollectionImpl getInsertCollection;

    private GetInsertCollectionImpl getInsertCollection1;

    /**
     * Sets up the comment RecyclerView with a vertical list and an empty adapter; initView adds
     * the article header to this adapter afterwards, so header position 0 always precedes the
     * comments.
     */
    private void intiAdapter() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvComment.setLayoutManager(layoutManager);
        rvComment.setItemAnimator(new DefaultItemAnimator());
        mArticleDetailAdapter = new ArticleDetailAdapter(R.layout.item_article_comment,null);
        rvComment.setAdapter(mArticleDetailAdapter);
        // Starts with no rows so only the header is shown until getCommentPage delivers data.
        mArticleDetailAdapter.setNewData(null);
        mArticleDetailAdapter.setOnItemChildClickListener(this);
        mArticleDetailAdapter.setOnItemClickListener(this);
        scrollListener();
    }

    /**
     * All three back buttons simply finish the screen; the shop button has no action here.
     */
    @OnClick({R.id.mNetWorkGobackImg, R.id.mGobackImg,R.id.iv_back, R.id.tv_go_goods_shop})
    public void onClikc(View view) {
        switch (view.getId()) {
            case R.id.mNetWorkGobackImg:  //没有网络返回
                finish();
                break;
            case R.id.mGobackImg:   //返回
                finish();
                break;
            case R.id.iv_back:  //返回
                finish();
                break;
            case R.id.tv_go_goods_shop:
                break;
            default:
                break;
        }
    }

    private ArrayList<String> imageUrls;

    @Override
    public void initView() {
        // The traffic warning is shown at most once per process, because the static
        // WIFI_TIP_DIALOG_SHOWED flag is set before the dialog opens and is checked on each entry.
        if(!JCUtils.isWifiConnected(this)&&!JCVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
            JCVideoPlayer.WIFI_TIP_DIALOG_SHOWED=true;
            showWifiDialog();  //非wifi情况下提示流量消耗
        }

        StatusBarUtil.immersive(this);//全屏显示
        intiWebSetting();//初始化视频webview
        // Pull-to-refresh is turned off; the layout is only used to page in more comments through
        // onLoadMore.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(this);
        intiCommentDialog();
        intiAdapter();

        // The header is inflated against the content view so its layout params resolve, but it is
        // not attached there; it is attached only as the adapter's header further down.
        View inflate = getLayoutInflater().inflate(R.layout.activity_article_detail_header, (ViewGroup) findViewById(android.R.id.content),false);
        mAtricleTagLayout = (TagLayout)inflate. findViewById(R.id.mAtricle_tag_layout);

        mAtricleHeadLiner = (LinearLayout)inflate. findViewById(R.id.mAtricle_head_liner);
        mAtriceBannerImg = (ImageView)inflate. findViewById(R.id.mAtrice_banner_img);
        mAtriceBannerFrame = (FrameLayout)inflate.findViewById(R.id.mAtrice_banner_frame);
        LinearLayout webVideoFrame = (LinearLayout)inflate.findViewById(R.id.mWeb_frame);
        //文章标题
        mAtricleTitleTv = (WebView)inflate.findViewById(R.id.mAtricle_title_tv);

        //文章来源
        mArticleSourceTv = (TextView) inflate.findViewById(R.id.mArticle_source_tv);

        //视频车系图片
        mArticleSeriesImg = (ImageView)inflate. findViewById(R.id.mArticle_series_img);

        //视频车系名字
        mArticleSeriesName = (TextView)inflate.findViewById(R.id.mArticle_series_name);
        //车系价格
        mArticleSeriesPrice = (TextView)inflate. findViewById(R.id.mArticle_series_price);

        mSeriesFrame = (FrameLayout)inflate. findViewById(R.id.mSeries_frame);

        //评论
        mArticle_title = (TextView)inflate.findViewById(R.id.mArticle_title);
        //询价
        mArticleSeriesXunjia = (TextView)inflate.findViewById(R.id.mArticle_series_xunjia);
        //收藏
        mArticleeriesSLike = (ImageView)inflate. findViewById(R.id.mArticle_series_like);
        //暂无评论
        mArticleNoCommentPage = (TextView)inflate.findViewById(R.id.mArticle_no_commentPage);

        // The body WebView is created in code once and placed in the header's mWeb_frame; the null
        // check keeps a second initView call from adding another one.
        if (webView == null) {
            webView = new WebView(this);
            webView.setVerticalScrollBarEnabled(false);
            webVideoFrame.addView(webView);
            webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            WebViewUtils.initWebView(webView);
            // Two JavaScript bridges: imageListener lets page scripts open the image browser, and
            // local_obj lets them hand back page HTML so image URLs can be collected.
            webView.addJavascriptInterface(new MyJavascriptInterface(VideoWebAtricleDetailsActivity.this), "imageListener");  //js调用Android 的关联
            webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
            MyWebViewClient webViewClient = new MyWebViewClient();
            // The client calls back onWebFinisheLister, which is what triggers the first comment
            // request when the body has content.
            webViewClient.setOnWebFinisheLister(this);
            webView.setWebViewClient(webViewClient);
        }
        mArticleDetailAdapter.addHeaderView(inflate);

        // Offline start: the loading view is dismissed and the network error layout shown; the
        // retry button re-requests the article only once a connection is back, leaving the error
        // layout up otherwise. This branch uses mStateView and articleDetails, so it relies on
        // initPresenter having created them.
        if (!NetErrorHandler.isNetConnected(this)) {
            mStateView.showContent();
            mNetInclude.setVisibility(View.VISIBLE);
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //刷新加载
                    if (NetErrorHandler.isNetConnected(VideoWebAtricleDetailsActivity.this)) {
                        mNetInclude.setVisibility(View.GONE);
                        articleDetails.reisgterStepM(atricleMap());
                        mStateView.showLoading();
                    }
                }
            });
        }
    }

    /**
     * Creates the loading state view, reads the launch extras and fires the article request before
     * the other presenters exist; the comment, like and collection presenters are only used from
     * later callbacks.
     */
    @Override
    public void initPresenter() {
        mStateView = StateView.inject(mStateFrame);
        mStateView.setLoadingResource(R.layout.state_loading_view);
        mStateView.showLoading();
        // Missing extras fall back to null, 0 and false; an article id of 0 is still sent as "id".
        webviewUrl = getIntent().getStringExtra("WEBVIEW_TITLE_URL");
        atricleType = getIntent().getIntExtra("ATRICLE_TYPE", 0);
        atricleId = getIntent().getIntExtra("ATRICLE_ID", 0);
        isMessage = getIntent().getBooleanExtra("ISMESSAGE", false);
        articleDetails = new ArticleDetailsImpl(this);
        articleDetails.reisgterStepM(atricleMap());

        commentPage = new CommentPageImpl(this);

        saveComment = new SaveCommentImpl(this);

        upComment = new UpCommentImpl(this);

        getIsCollection = new GetIsCollectionImpl(this);

        getInsertCollection = new GetEscCollectionImpl(this);

        getInsertCollection1 = new GetInsertCollectionImpl(this);
    }

    /**
     * Parameters for the article details request; mId is added only when a user is logged in, so
     * anonymous requests carry just id and city_id.
     */
    private Map<String, String> atricleMap() {
        Map<String, String> requstMap = new HashMap<>();
        requstMap.put("id", String.valueOf(atricleId));
        requstMap.put("city_id", MyApplication.CITY_CODE);
        if (mine_userinfo != null){
            requstMap.put("mId", String.valueOf(mine_userinfo.getId()));
        }
        return requstMap;
    }

    /**
     * Parameters for one page of comments: the current index as pageNum and a fixed page size of
     * 10; the user id is sent under three keys when logged in.
     */
    private Map<String, String> commentMap() {
        Map<String, String> requstMap = new HashMap<>();
        requstMap.put("article_id", String.valueOf(atricleId));
        requstMap.put("pageNum", index +"");
        requstMap.put("pageSize", 10+"");
        if (mine_userinfo != null){
            requstMap.put("mId", String.valueOf(mine_userinfo.getId()));
            requstMap.put("m_id", String.valueOf(mine_userinfo.getId()));
            requstMap.put("uId", String.valueOf(mine_userinfo.getId()));
        }

        return requstMap;
    }

    /**
     * Builds the save-comment request. It reads mine_userinfo without a null check, so callers
     * must only reach it with a logged-in user; the comment dialog is opened only in that state.
     */
    private Map<String, String> saveCommentMap(String et_comment_street,String replyId) {
        Map<String, String> requstMap = new HashMap<>();
        requstMap.put("m_id", String.valueOf(mine_userinfo.getId()));
        requstMap.put("mId", String.valueOf(mine_userinfo.getId()));
        requstMap.put("uId", String.valueOf(mine_userinfo.getId()));
        requstMap.put("content", et_comment_street);
        requstMap.put("clientType", "1");
        // A top-level comment passes null, so replyId is left out; a reply passes the id of the
        // comment being answered.
        if(!TextUtils.isEmpty(replyId)){
            requstMap.put("replyId", replyId);
        }

        requstMap.put("articleId", String.valueOf(atricleId));
        return requstMap;
    }

    /**
     * Like/unlike request for a single comment id; it also needs a logged-in user, which
     * onItemChildClick checks first.
     */
    private Map<String, String> upCommentMap(String atircleId) {
        Map<String, String> requstMap = new HashMap<>();
        requstMap.put("uId", String.valueOf(mine_userinfo.getId()));
        requstMap.put("comment_id", atircleId);
        return requstMap;
    }

    /**
     * The three collection maps send the same fields; when no user is logged in mId falls back to
     * the literal "1", and type is always "1".
     */
    private Map<String, String> IsCollectionMap(String atircleId) {
        Map<String, String> requstMap = new HashMap<>();
        requstMap.put("mId", mine_userinfo != null ? mine_userinfo.getId() + "" : "1");
        requstMap.put("targetId", atircleId);
        requstMap.put("type", "1");
        return requstMap;
    }

    private Map<String, String> InsertCollectionMap(String atircleId) {
        Map<String, String> requstMap = new HashMap<>();
        requstMap.put("mId", mine_userinfo != null ? mine_userinfo.getId() + "" : "1");
        requstMap.put("targetId", atircleId);
        requstMap.put("type", "1");
        return requstMap;
    }

    private Map<String, String> EscCollectionnMap(String atircleId) {
        Map<String, String> requstMap = new HashMap<>();
        requstMap.put("mId", mine_userinfo != null ? mine_userinfo.getId() + "" : "1");
        requstMap.put("targetId", atircleId);
        requstMap.put("type", "1");
        return requstMap;
    }

    @Override
    public int getLayoutId() {
        // 设置布局文件
        return R.layout.activity_web_article_detail;
    }

    /*
    * 点击评论
    * */
    @OnClick({R.id.ll_comment_num, R.id.btn_input_comment})
    public void provinceClick(View view) {
        // Tapping the comment count jumps between the article and its comments; tapping the input
        // field opens the comment dialog or the login screen.
        switch (view.getId()) {
            case R.id.ll_comment_num: // 点击评论
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvComment.getLayoutManager();
                // isArticleTitleShow is true while the scroll listener shows the floating title,
                // which means the user is already down in the comments.
                if(isArticleTitleShow){
                    if(mArticleTitle.getVisibility() == View.VISIBLE){
                        mArticleTitle.setVisibility(View.GONE);
                    }
                    // Positions the header with its top distanceY pixels above the list's top,
                    // using the scroll total summed in onScrolled.
                    linearLayoutManager.scrollToPositionWithOffset(0, -distanceY);
                }else {
                    // Position 1 is the first comment row, right below the header.
                    linearLayoutManager.scrollToPositionWithOffset(1, 0);
                }
                break;

            case R.id.btn_input_comment:  //发评论
                if(mine_userinfo == null){
                    startActivity(LoginOneActivity.class);
                    overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                }else {
                    // Type 0 with no name, position or id opens the dialog for a new top-level
                    // comment.
                    commentDialog.showDialog(0,"",0,null);
                }
                break;
        }
    }

    //发表评论
    @Override
    public void onCommit(EditText editText, View view, int type, int position,String situatioId) {
        // Blank input is rejected before any request is made; text that is only spaces is not
        // blank by this check and is sent.
        if(TextUtils.isEmpty(editText.getText().toString())){
            ToastUtil.customMsgToastShort(this, "评论不能为空");
            return;
        }
        // situatioId carries the id of the comment being answered when the dialog was opened from
        // onItemClick with type 1.
        if(type == 0){
            saveComment.reisgterStepM(saveCommentMap(editText.getText().toString(), null));
        }else {
            saveComment.reisgterStepM(saveCommentMap(editText.getText().toString(),situatioId));
        }
    }

    @Override
    public void saveComment(int type) {
        // On success the list goes back to page 1 in replace mode so the new comment is fetched
        // with the first page; example: after paging to index 3, a save resets index to 1 and flag
        // to true.
        if (type == 0) {
            flag = true;
            index = 1;
            commentPage.reisgterStepM(commentMap());
            ToastUtil.customMsgToastShort(this, "评论成功！");
            // Scrolls to position 1, the first comment right under the header.
            rvComment.scrollToPosition(1);//评论成功回到列表 定位头部之下
        } else {
            ToastUtil.customMsgToastShort(this, "评论失败！");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user is reloaded from the cache on every resume, so logging in on LoginOneActivity
        // and coming back enables commenting and collecting without restarting the screen.
        mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
        // The collection state is checked again only when a series is already known; before the
        // article arrives, seriesData makes this check itself.
        if (mine_userinfo != null && seriesID != 0) {   //登陆状态下判断是否收藏
            getIsCollection.reisgterStepM(IsCollectionMap(String.valueOf(seriesID)));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Styles the comment dialog as a full-width sheet at the bottom with the screen behind dimmed
     * to half, and routes submissions to onCommit.
     */
    private void intiCommentDialog() {
        commentDialog = new CommentDialog(this);
        Window window = commentDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.alpha = 1.0f;
        params.dimAmount = 0.5f;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        commentDialog.setOnCommitListener(this);
    }


    //滑动监听
    private void scrollListener() {
        // Keeps the floating title mArticleTitle in step with the list: it appears when the row
        // after the first visible one reaches the top, and is pushed up as that row scrolls.
        rvComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(mArticleTitle!=null) {
                    // The title height is re-read whenever the scroll state changes, because it is
                    // 0 until the view has been laid out.
                    mSuspensionHeight = mArticleTitle.getHeight();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Summed on every callback, including negative deltas when scrolling up, so it
                // tracks the net offset from the start.
                distanceY+=dy;
                // Only the row right after the first visible one is inspected; if it is not laid
                // out, the floating title is hidden.
                View stickyInfoView = layoutManager.findViewByPosition(mCurrentPosition + 1);
                if (stickyInfoView != null) {
                    TextView hintView = (TextView) stickyInfoView.findViewById(R.id.mArticle_title);
                    if (hintView.getVisibility() == View.VISIBLE) {
                        // Adding mSuspensionHeight to both sides leaves the test as top <= 0, true
                        // once that row's top reaches the list's top edge.
                        if (stickyInfoView.getTop() + mSuspensionHeight <= mSuspensionHeight) {
                            mArticleTitle.setVisibility(View.VISIBLE);
                            isArticleTitleShow = true;
                            // Worked example: with a title height of 40 and the row top at -10,
                            // the floating title is placed at y = -(40 - (-10)) = -50.
                            mArticleTitle.setY(-(mSuspensionHeight - stickyInfoView.getTop()));
                            //移动第三个view
                        } else {
                            isArticleTitleShow = false;
                            mArticleTitle.setVisibility(View.GONE);
                            mArticleTitle.setY(0);
                        }
                    } else {
                        isArticleTitleShow = false;
                    }
                } else {
                    isArticleTitleShow = false;
                    mArticleTitle.setVisibility(View.GONE);
                }
                // When the first visible row changes, the tracked position moves on and the title
                // offset is reset to 0 before the next frame.
                if (mCurrentPosition != layoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = layoutManager.findFirstVisibleItemPosition();
                    //重置第三个view的位置
                    mArticleTitle.setY(0);
                }
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<CommentPageBean.ListBean> list = adapter.getData();
        switch (view.getId()) {
            case R.id.good:  //点赞
                if (mine_userinfo == null) {
                    startActivity(LoginOneActivity.class);
                    overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                } else {
                    // The like is toggled and its count changed in the adapter right away, before
                    // the server answers; true or false tells the presenter whether to like or
                    // unlike.
                    if (!list.get(position).isIsLike()) {
                        list.get(position).setIsLike(true);
                        // upCount is stored as a string and must parse as a decimal integer; for
                        // example "7" becomes 8 on like or 6 on unlike.
                        int count = Integer.parseInt(list.get(position).getUpCount());
                        list.get(position).setUpCount(String.valueOf(count+1));
                        upComment.reisgterStepM(upCommentMap(String.valueOf(list.get(position).getId())),true);
                    } else {
                        list.get(position).setIsLike(false);
                        int count = Integer.parseInt(list.get(position).getUpCount());
                        list.get(position).setUpCount(String.valueOf(count-1)); //点赞减1
                        upComment.reisgterStepM(upCommentMap(String.valueOf(list.get(position).getId())),false);
                    }
                    // Redraws every row, header included, to show the new like state.
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<CommentPageBean.ListBean> list = adapter.getData();
        if(mine_userinfo == null){
            startActivity(LoginOneActivity.class);
            overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
            return;
        }
        // Type 1 opens the dialog as a reply: it shows the commenter's username, or uname when the
        // username is empty, and passes the comment id that onCommit later sends as replyId.
        commentDialog.showDialog(1, TextUtils.isEmpty(list.get(position).getUsername()) ? list.get(position).getUname() : list.get(position).getUsername(), position,String.valueOf(list.get(position).getId()));

    }

    @Override
    public void onWebFinisheLister() {
        if (NetErrorHandler.isNetConnected(VideoWebAtricleDetailsActivity.this)) {
            mAtricleContentRela.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            // Once the body page has loaded, the header is revealed and page 1 of comments is
            // requested after 500 ms.
            mAtricleContentRela.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed task may run after the user has left, so it stops when the
                    // activity is finishing.
                    if(isFinishing()){
                        return;
                    }
                    mAtricleHeadLiner.setVisibility(View.VISIBLE);
                    commentPage.reisgterStepM(commentMap());
                }
            }, 500L);

        } else {
            mNetInclude.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showError(String errorMsg) {
        mStateView.showContent();
        // A failed load-more undoes the increment from onLoadMore, so the next pull asks for the
        // same page again; for example index 3 drops back to 2.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            index--;
        }
        mRefreshLayout.finishLoadMore(false);
        ToastUtil.customMsgToastShort(this, errorMsg);
        if (errorMsg.equals("网络异常")) {

        } else if (errorMsg.equals("网络请求超时")) {

        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Fills the header from the article response: title, source line, video, body HTML, tags,
     * banner ad and linked series. A null response leaves the screen in its loading state.
     */
    @Override
    public void getArticleDetails(ArticleDetailsBean articleDetailsBean) {
        if(articleDetailsBean == null){
            return;
        }
        mTilte_liner.setVisibility(View.VISIBLE);  //标题
        WebViewUtils.initWebViews(mAtricleTitleTv);
        mAtricleTitleTv.setWebChromeClient(new MyWebChromeClient());
        // The title is HTML-escaped and wrapped in a bold paragraph, then rendered in a WebView
        // with all margins removed.
        String biaotiStr = "<p>" + "<strong>"+TextUtils.htmlEncode(String.valueOf(articleDetailsBean.getArticle().getTitle())) + "</strong></p>";
        String titleVwbView = "<html><head>"
                + "<style> p{margin:0; padding:0}"
                + "</style></head>"
                + "<body style='margin:0;padding:0'>"
                + biaotiStr + "</body></html>";
        mAtricleTitleTv.loadDataWithBaseURL(null, titleVwbView, "text/html", "utf-8", null);
        String s;
        // The author is shown when present, otherwise the source.
        if(TextUtils.isEmpty(articleDetailsBean.getArticle().getAuthor())){
            s = articleDetailsBean.getArticle().getSource();
        }else {
            s = articleDetailsBean.getArticle().getAuthor();
        }
        // The friendly publish time is added after three spaces, or left out when it comes back
        // empty.
        String time = TimeUtil.getfriendlyTime(articleDetailsBean.getArticle().getPublishTime());
        if (TextUtils.isEmpty(time)){
            mArticleSourceTv.setText(s);
        }else {
            mArticleSourceTv.setText(s + "   " + time);
        }
        //视频播放
        wvBookPlay.loadData(getVideoUrl(articleDetailsBean.getVideoInfo().getVideoUrl()), "text/html", "UTF-8");

        // With body content, the comments are requested later from onWebFinisheLister once the
        // page has loaded; with none, an empty page is loaded and the comments are requested at
        // once.
        if(articleDetailsBean.getContent() != null){  //内容
            String htmlStr = articleDetailsBean.getContent().getContent();
            // Image and video width is the screen width minus 30 dp; for example, if dip2px(30)
            // gives 90 on a 1080-pixel screen, result is 990 px, converted back to dp for the CSS.
            // Video height is that width scaled by 9/16.
            float result =  DisplayUtil.getScreenWidth(this) - DisplayUtil.dip2px(30);
            String mWebDetailsText = " <html><head><meta content=width= device-width,initial-scale=1.0, maximum-scale=1.0, user-scalable=no ; name=viewport />"
                    + "<style>body,html{margin: 0;padding: 0;}"
                    + "                          *{text-indent: 0 !important;}"
                    + "img{max-width:" + DisplayUtil.px2dip(result) + " !important;height:auto !important;}"
                    + "            p {margin: 0px 0px 32px;line-height:28px}"
                    + "                          .video{"
                    + "max-width:" + DisplayUtil.px2dip(result) + " !important; "
                    + "height: " + DisplayUtil.px2dip(result)/16*9 + " !important;}"
                    + "                                    </style></head>"
                    + "<body style='margin: 0;padding: 0;'>"
                    + "                    <div style='word-break:break-all; font-size:18px;  letter-spacing: 2px; font-family: PingFangSC-Regular ;color:#111111 ; ' >"
                    + htmlStr + "</div>"
                    + "                    </body>";
            webView.loadDataWithBaseURL(null, mWebDetailsText, "text/html", "utf-8", null);
        }else {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            commentPage.reisgterStepM(commentMap());
        }

        List<ArticleDetailsBean.MarkListBean> markList = articleDetailsBean.getMarkList();  //标签
        // Each tag is added to the header tag layout; tags from earlier calls are not cleared
        // first.
        if(markList != null && markList.size()>0){
            for(int i  = 0;i < markList.size();i ++){
                mAtricleTagLayout.addTag(markList.get(i).getMark());
            }
        }
        //广告
        final List<ArticleDetailsBean.AdBean> adInfoList = articleDetailsBean.getAdInfoList();
        // Only the first ad is used, both for the banner image and for the page opened on tap.
        if(adInfoList != null && adInfoList.size()>0){
            mAtriceBannerFrame.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions();
            options.centerCrop()
                    .error(R.mipmap.bg_big_img)
                    .placeholder(R.mipmap.bg_big_img)
                    .dontAnimate();

            Glide.with(mContext).load(adInfoList.get(0).getPic()).apply(options).into(mAtriceBannerImg);
            mAtriceBannerFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The ad URL opens in WebViewActivity with TYPE set to market.
                    bundle.putString("WEBVIEW_TITLE_URL", adInfoList.get(0).getUrl());
                    bundle.putString("TYPE", "market");
                    startActivity(WebViewActivity.class, bundle);
                }
            });

        }else {
            mAtriceBannerFrame.setVisibility(View.GONE);
        }

        //车系
        List<ArticleDetailsBean.SeriesBeaan> seriesList = articleDetailsBean.getSeriesList();
        seriesData(seriesList);
    }

    private void seriesData(List<ArticleDetailsBean.SeriesBeaan> seriesList){
        // Only the first linked series is shown. Its id is stored for the collection checks in
        // onResume and at once checked for a logged-in user. An empty or null list hides the
        // series block.
        if(seriesList != null && seriesList.size()>0){
            //收藏
            seriesID = seriesList.get(0).getId();
            if (mine_userinfo != null) {
                getIsCollection.reisgterStepM(IsCollectionMap(String.valueOf(seriesList.get(0).getId())));
            }
            final ArticleDetailsBean.SeriesBeaan series = seriesList.get(0);
            RequestOptions options = new RequestOptions();
            options.centerCrop()
                    .error(R.mipmap.bg_big_img)
                    .placeholder(R.mipmap.bg_big_img)
                    .dontAnimate();
            Glide.with(mContext).load(series.getLogo()).apply(options).into(mArticleSeriesImg);
            mArticleSeriesName.setText(series.getName());

            final String msg = CommonUtil.getDoubleNum(CommonUtil.getPrice(series.getMinPrice()));  //最低价格
            final String msg1 = CommonUtil.getDoubleNum(CommonUtil.getPrice(series.getMaxPrice()));  //最高价格
            // "暂无" is shown only when both prices are zero or below; otherwise the range is shown
            // as min-max followed by 万, even when just one bound is positive.
            if(series.getMinPrice() <= 0 && series.getMaxPrice() <= 0){
                mArticleSeriesPrice.setText("暂无");
            }else {
                mArticleSeriesPrice.setText(msg + "-" + msg1 + "万");
            }

            mSeriesFrame.setVisibility(View.VISIBLE);
            //询价询底价
            mArticleSeriesXunjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The inquiry screen gets the series' highest-priced spec model and id, the
                    // series id as a string and a flag type of 2.
                    ResponseSeriesDetails.HighestPriceSpecBean highestPriceSpec = new ResponseSeriesDetails.HighestPriceSpecBean();
                    highestPriceSpec.setModel(series.getHighPriceSpecName());
                    highestPriceSpec.setId(series.getHighPriceSpecId());
                    Intent intent = new Intent(VideoWebAtricleDetailsActivity.this,
                            CheckFloorPriceActivity_V3.class);
                    intent.putExtra("PERMUTATION_FLAG_TYPE", 2);
                    intent.putExtra("HIGHT_DATA", highestPriceSpec);
                    intent.putExtra("seriesId",series.getId() + "");
                    VideoWebAtricleDetailsActivity.this.startActivity(intent);
                    overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                }
            });
            //收藏
            mArticleeriesSLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mine_userinfo == null) {
                        startActivity(LoginOneActivity.class);
                        overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                    } else {
                        // When the series is already collected the removal presenter is called,
                        // otherwise the adding one; the icon and isCollection change only when
                        // getEscCollect or getInsertCollection answers.
                        if (isCollection) {
                            // 取消收藏
                            getInsertCollection.reisgterStepM(InsertCollectionMap(String.valueOf(series.getId())));
                        } else {
                            // 收藏
                            getInsertCollection1.reisgterStepM(EscCollectionnMap(String.valueOf(series.getId())));

                        }
                    }
                }
            });

            // The series image, name and price all open the same series page with SERIES_ID.
            mArticleSeriesImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(VideoWebAtricleDetailsActivity.this, CarSeriesActivity.class).putExtra("SERIES_ID", series.getId()));
                }
            });

            mArticleSeriesName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(VideoWebAtricleDetailsActivity.this, CarSeriesActivity.class).putExtra("SERIES_ID", series.getId()));
                }
            });

            mArticleSeriesPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(VideoWebAtricleDetailsActivity.this, CarSeriesActivity.class).putExtra("SERIES_ID", series.getId()));
                }
            });

        }else {
            mSeriesFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCommentPage(CommentPageBean commentPageBean) {
        mStateView.showContent();
        if(commentPageBean == null){
            return;
        }
        // A total of 0 or less shows the no-comment text; otherwise the header's comment heading
        // and that text are both hidden.
        if(commentPageBean.getTotal()<=0){
            mArticleNoCommentPage.setVisibility(View.VISIBLE);
        }else{
            mArticle_title.setVisibility(View.GONE);
            mArticleNoCommentPage.setVisibility(View.GONE);
        }

        mAtricleContentRela.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);
        mAtricleHeadLiner.setVisibility(View.VISIBLE);
        // Ends any pending load-more animation; the count button shows the server total, not the
        // number of rows loaded.
        mRefreshLayout.finishLoadMore();
        btnCommentNum.setText("评论  " + commentPageBean.getTotal());
        totalPage = commentPageBean.getPages();
        List<CommentPageBean.ListBean> list = commentPageBean.getList();
        // Replace mode for the first page and after a new comment, append mode for pages fetched
        // by onLoadMore.
        if (flag) {
            mArticleDetailAdapter.setNewData(list);
        } else {
            mArticleDetailAdapter.addData(list);
        }

        // When opened from a message, the first page lands on position 1, the first comment.
        if(isMessage && flag){
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvComment.getLayoutManager();
            linearLayoutManager.scrollToPositionWithOffset(1, 0);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Switches to append mode and moves to the next page; past the last page it just ends the
        // animation without a request. Example: with totalPage 3 and index 3, index becomes 4 and
        // nothing is fetched.
        flag = false;
        index = index + 1;
        if (index > totalPage) {
            mRefreshLayout.finishLoadMore();
            return;
        }
        commentPage.reisgterStepM(commentMap());
    }

    @Override
    public void getIsCollect(CollectListBean collectListBean) {
        // Both the flag and the like icon follow the server's answer for the current series.
        isCollection = collectListBean.isFlag();
        if (collectListBean.isFlag()) {
            mArticleeriesSLike.setImageResource(R.mipmap.icon_love_img_like);
        } else {
            mArticleeriesSLike.setImageResource(R.mipmap.icon_love_img);
        }
    }

    @Override
    public void getEscCollect(CollectListBean collectListBean) {
        // Removal and adding set the state directly without asking the server again.
        isCollection = false;
        mArticleeriesSLike.setImageResource(R.mipmap.icon_love_img);
        ToastUtil.customMsgToastShort(this, "取消收藏成功");
    }

    @Override
    public void getInsertCollection(CollectListBean collectListBean) {
        isCollection = true;
        mArticleeriesSLike.setImageResource(R.mipmap.icon_love_img_like);
        ToastUtil.customMsgToastShort(this, "收藏成功");
    }

    /**
     * Body WebView inside the header, created once in initView.
     */
    private WebView webView;

    @Override
    public void upComment(int likeType) {

    }

    //初始化展示视频的Webview
    private void intiWebSetting() {
        //背景设置成黑色
        wvBookPlay.setBackgroundColor(getResources().getColor(R.color.black));
        // The video view fills its RelativeLayout parent and gets JavaScript, wide viewport,
        // overview mode, file access, zoom, plugins and DOM storage turned on.
        wvBookPlay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        //设置与Js交互的权限
        wvBookPlay.getSettings().setJavaScriptEnabled(true);
        wvBookPlay.getSettings().setUseWideViewPort(true);
        wvBookPlay.getSettings().setLoadWithOverviewMode(true);
        wvBookPlay.getSettings().setAllowFileAccess(true);
        wvBookPlay.getSettings().setSupportZoom(true);
        wvBookPlay.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
         /* * 设置允许跨域 * */
        try {
            // The universal-access setter is looked up and called through reflection; any failure
            // only prints its stack trace and setup continues.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Method method = wvBookPlay.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(wvBookPlay.getSettings(), true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        wvBookPlay.getSettings().setPluginState(WebSettings.PluginState.ON);
        //开启Dom
        wvBookPlay.getSettings().setDomStorageEnabled(true);
        //监听webview
        wvBookPlay.setWebChromeClient(new MyWebChromeClient());
        // On API 21 and later, mixed HTTP and HTTPS content is always allowed in the video page.
        if (Build.VERSION.SDK_INT >= 21) {
            wvBookPlay.getSettings().setMixedContentMode(wvBookPlay.getSettings().MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * Set by the scroll listener while the floating title is shown; read when the comment count is
     * tapped.
     */
    boolean isArticleTitleShow = false;

    /**
     * Handles the video's fullscreen request: the inline player is hidden and the player's own
     * view is moved into flVideoContainer, then the process is reversed when fullscreen ends.
     */
    private class MyWebChromeClient extends WebChromeClient {
        CustomViewCallback customViewCallback;
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            Log.i("ToVmp","onShowCustomView");
            // fullScreen flips orientation from whatever it is now, so the same call rotates to
            // landscape on entry and back to portrait on exit.
            fullScreen();
            wvBookPlay.setVisibility(View.GONE);
            flVideoContainer.setVisibility(View.VISIBLE);
            flVideoContainer.addView(view);
            // The callback is stored but is not called from this class.
            customViewCallback = callback;

            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            Log.i("ToVmp","onHideCustomView");
            fullScreen();
            wvBookPlay.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            flVideoContainer.removeAllViews();

            super.onHideCustomView();
        }
    }

    /**
     * Chooses the requested orientation from the current configuration: portrait becomes landscape
     * and anything else becomes portrait.
     */
    private void fullScreen() {
        if (VideoWebAtricleDetailsActivity.this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            VideoWebAtricleDetailsActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Log.i("ToVmp","横屏");
        } else {
            VideoWebAtricleDetailsActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Log.i("ToVmp","竖屏");
        }
    }

    /**
     * 把视频地址包装成可全屏播放的 iframe html
     *
     * @param videoUrl
     * @return
     */
    private String getVideoUrl(String videoUrl) {
        String src = "";
        if (videoUrl != null) {
            String scheme = Uri.parse(videoUrl.trim()).getScheme();
            if (scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                src = TextUtils.htmlEncode(videoUrl);
            }
        }
        // A fixed 1080 by 600 iframe with allowfullscreen, which is what lets the chrome client
        // receive onShowCustomView.
        String linkhtml = "<iframe frameborder=\"0\" width=\"1080\" height=\"600\"" + " src=\""
                + src + "\" allowfullscreen></iframe>";
        return linkhtml;
    }

    @Override
    protected void onDestroy() {
        // Only the video WebView is destroyed here.
        if (wvBookPlay != null) {
            wvBookPlay.destroy();
        }
        super.onDestroy();
    }

    /**
     * Bridge object registered as imageListener; its method runs when page scripts call it, not on
     * the UI thread.
     */
    private class MyJavascriptInterface {

        private Context context;

        public MyJavascriptInterface(Context context) {
            this.context = context;
        }
        @JavascriptInterface
        public void startShowImageActivity(String showImagePosition) {
            int position = 0;
            // Finds the position of the tapped URL in imageUrls; the loop does not stop at the
            // first match, so the last matching index wins, and no match leaves 0.
            for (int i = 0; i < imageUrls.size(); i++) {
                if(imageUrls.get(i).equals(showImagePosition)){
                    position = i;
                }
            }
            // The image browser opens on that position over the full list, using mArticleTitle as
            // its anchor view and the current transform type.
            MNImageBrowser.showImageBrowser(VideoWebAtricleDetailsActivity.this, mArticleTitle, position, ViewPagerTransformType, imageUrls, 1);
        }
    }

    //内部类用于在js中调用
    private class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
            // Replaces imageUrls with the image addresses pulled from the HTML a page script sends
            // back; startShowImageActivity reads the latest list.
            imageUrls = MyWebViewClient.returnImageUrlsFromHtml(html);
        }
    }

    /**
     * 动画模式
     */
    public int ViewPagerTransformType = 0;
    /**
     * Warns that video will use mobile data; both buttons only dismiss the dialog, so playback is
     * never blocked.
     */
    private void showWifiDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

}
