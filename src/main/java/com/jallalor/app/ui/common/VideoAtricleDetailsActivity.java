/*
 * Shows one article or video article: a title, an HTML body in a WebView, tags, an ad banner, a
 * linked car series with a favourite toggle, and a paged comment list with likes and replies.
 * initPresenter reads the intent extras and requests the article. getArticleDetails fills the
 * header and loads the body. The WebView client's finish callback, onWebFinisheLister, then asks
 * for comment page 1. One RecyclerView adapter holds the header view and all comment rows; index,
 * flag and totalPage are shared by onLoadMore, getCommentPage, saveComment and showError. The user
 * is reread from cache in onResume and gates commenting, liking and favouriting.
 */
package com.jallalor.app.ui.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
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
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.ArticleDetailsBean;
import com.jallalor.app.bean.CollectListBean;
import com.jallalor.app.bean.CommentPageBean;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.bean.ResponseSeriesDetails;
import com.jallalor.app.imagebrowser.MNImageBrowser;
import com.jallalor.app.notwork.ConstantValues;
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

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for seven presenters, the comment dialog's commit listener, the adapter's click
 * listeners, the refresh layout's load-more listener and the WebView client's finish listener, so
 * most methods below are callbacks rather than direct calls.
 */
public class VideoAtricleDetailsActivity extends BaseActivity implements CommentDialog.OnCommitListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, UpCommentView, MyWebViewClient.OnWebFinisheLister, ArticleDetailsView, CommentPageView, OnLoadMoreListener, SaveCommentView, ShopIsCollectionView, ShopInsertCollectionView, ShopEscCollectionView {
    @BindView(R.id.btn_input_comment)
    TextView btnInputComment;
    @BindView(R.id.btn_comment_num)
    TextView btnCommentNum;
    @BindView(R.id.ll_comment_num)
    LinearLayout llCommentNum;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.mAtricle_content_rela)
    RelativeLayout mAtricleContentRela;
    @BindView(R.id.mNet_include)
    View mNetInclude;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;
    @BindView(R.id.mState_frame)
    FrameLayout mStateFrame;
    @BindView(R.id.mMarket_title)
    TextView mMarketTitle;
    @BindView(R.id.mShareImg)
    ImageView mShareImg;
    @BindView(R.id.rule_line_tv)
    TextView ruleLineTv;
    @BindView(R.id.mArticle_title)
    TextView mArticleTitle;
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mTilte_liner)
    LinearLayout mTilteLiner;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.video_player)
    JCVideoPlayerStandard videoPlayer;
    @BindView(R.id.fl_top)
    FrameLayout flTop;
    @BindView(R.id.flVideoContainer)
    FrameLayout flVideoContainer;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Built once in intiCommentDialog and reused for both top-level comments and replies.
     */
    private CommentDialog commentDialog;
    private UpCommentImpl upComment;
    /**
     * Header text shown when the article has no comments; it belongs to the inflated header view,
     * not to the activity layout.
     */
    private TextView mArticleNoCommentPage;
    private String webviewUrl;
    private ArticleDetailsImpl articleDetails;
    private StateView mStateView;
    private CommentPageImpl commentPage;
    private SaveCommentImpl saveComment;
    /**
     * Only assigned in onResume from the cached JSON; null means no user is logged in, and every
     * comment, like and favourite action checks it first.
     */
    private MemberLoginBean mine_userinfo;
    /**
     * Article id from the intent, defaulting to 0; it is sent as the article key in the details,
     * comment and save requests.
     */
    private int atricleId;
    /**
     * Filled from the page HTML by InJavaScriptLocalObj and read by MyJavascriptInterface to open
     * the image browser at the tapped image.
     */
    private ArrayList<String> imageUrls;
    /**
     * 0 selects the plain article layout with a title bar and share buttons; any other value uses
     * the immersive layout with a back icon, and 1 also shows the video player.
     */
    private int atricleType;
    /**
     * 1-based comment page to request next; onLoadMore raises it, showError lowers it after a
     * failed load-more, and saveComment resets it to 1.
     */
    private int index = 1;//评论页数
    /**
     * True when the next comment response should replace the list, false when it should be
     * appended.
     */
    private boolean flag = true;//是否刷新第一页
    /**
     * Page count from the last comment response; onLoadMore stops once index passes it.
     */
    private int totalPage;//评论总页数
    private TagLayout mAtricleTagLayout;
    private LinearLayout mAtricleHeadLiner;
    private ImageView mAtriceBannerImg;
    private FrameLayout mAtriceBannerFrame;
    private WebView webView;
    private WebView mAtricleTitleTv;
    private TextView mArticleSourceTv;
    private ImageView mArticleSeriesImg, mArticleeriesSLike;
    private TextView mArticleSeriesName, mArticleSeriesPrice, mArticleSeriesXunjia;
    private FrameLayout mSeriesFrame;
    private TextView mArticle_title;
    /**
     * First linked series id; 0 until details arrive, and onResume only re-queries the favourite
     * state once it is non-zero.
     */
    private int seriesID;//车系ID
    private ArticleDetailAdapter mArticleDetailAdapter;
    /**
     * Height of the floating title view, refreshed on each scroll-state change and used as the pin
     * threshold in onScrolled.
     */
    private int mSuspensionHeight;
    private LinearLayoutManager layoutManager;
    /**
     * First visible adapter position seen by the scroll listener; the row after it is the one
     * tested for the pinned title.
     */
    private int mCurrentPosition = 0;
    /**
     * True while the floating title is pinned; it decides how the comment-count button scrolls.
     */
    private boolean isArticleTitleShow = false;
    /**
     * Sum of every dy reported by the scroll listener, used to put the list back at the same
     * offset from the header.
     */
    private int distanceY;
    public int ViewPagerTransformType = 0;
    /**
     * Last known favourite state of the linked series; it picks between the remove and insert
     * requests when the heart is tapped.
     */
    private boolean isCollection;//是否收藏
    private GetIsCollectionImpl getIsCollection;
    /**
     * Despite its name this holds the remove-favourite presenter; its result arrives in
     * getEscCollect.
     */
    private GetEscCollectionImpl getInsertCollection;
    /**
     * Add-favourite presenter; its result arrives in getInsertCollection.
     */
    private GetInsertCollectionImpl getInsertCollection1;
    /**
     * Intent flag; when set, each first-page comment load scrolls straight to the first comment
     * row.
     */
    private boolean isMessage;


    @Override
    public int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    public void initPresenter() {
        // The state view covers the content with a loading layout until a details, comment or
        // error callback shows content.
        mStateView = StateView.inject(mStateFrame);
        mStateView.setLoadingResource(R.layout.state_loading_view);
        mStateView.showLoading();
        // Read but not used anywhere else in this class.
        webviewUrl = getIntent().getStringExtra("WEBVIEW_TITLE_URL");
        atricleType = getIntent().getIntExtra("ATRICLE_TYPE", 0);
        atricleId = getIntent().getIntExtra("ATRICLE_ID", 0);
        isMessage = getIntent().getBooleanExtra("ISMESSAGE", false);
        articleDetails = new ArticleDetailsImpl(this);
        // The details request is built here, so it carries mId only if mine_userinfo is already
        // set; mine_userinfo is assigned only in onResume.
        articleDetails.reisgterStepM(atricleMap());
        commentPage = new CommentPageImpl(this);
        saveComment = new SaveCommentImpl(this);
        upComment = new UpCommentImpl(this);
        getIsCollection = new GetIsCollectionImpl(this);
        getInsertCollection = new GetEscCollectionImpl(this);
        getInsertCollection1 = new GetInsertCollectionImpl(this);
        // The state frame's params are changed only in the non-zero type branch, but they are set
        // back on the frame in both cases.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mStateFrame.getLayoutParams();
        // Type 0 keeps the title bar and share buttons. The player starts hidden in both branches
        // and getArticleDetails shows it for type 1.
        if (atricleType == 0) {
            ivBack.setVisibility(View.GONE);
            llShare.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            mShareImg.setVisibility(View.VISIBLE);
            ruleLineTv.setVisibility(View.VISIBLE);
            mTilteLiner.setVisibility(View.VISIBLE);
            setStatus();

        } else {
            llShare.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
            ruleLineTv.setVisibility(View.GONE);
            mTilteLiner.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
            StatusBarUtil.immersive(this);
            mShareImg.setVisibility(View.INVISIBLE);
            // The 50dp top margin keeps the state frame below the space where the status bar and
            // back icon overlay the immersive layout.
            layoutParams.setMargins(0, DisplayUtil.dip2px(50), 0, 0);
        }
        mStateFrame.setLayoutParams(layoutParams);

    }

    /**
     * Details query: article id, current city code, and the user id only when someone is logged
     * in.
     */
    private Map<String, String> atricleMap() {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(atricleId));
        map.put("city_id", MyApplication.CITY_CODE);
        if (mine_userinfo != null) {
            map.put("mId", String.valueOf(mine_userinfo.getId()));
        }
        return map;
    }

    /**
     * Comment page query for the current index with a fixed page size of 10; the user id is sent
     * under three keys when logged in.
     */
    private Map<String, String> commentMap() {
        Map<String, String> map = new HashMap<>();
        map.put("article_id", String.valueOf(atricleId));
        map.put("pageNum", "" + index);
        map.put("pageSize", "10");
        if (mine_userinfo != null) {
            map.put("mId", String.valueOf(mine_userinfo.getId()));
            map.put("m_id", String.valueOf(mine_userinfo.getId()));
            map.put("uId", String.valueOf(mine_userinfo.getId()));
        }
        return map;
    }

    /**
     * Requires a logged-in user, since it reads mine_userinfo without a null check; callers only
     * reach it after the dialog was opened past a login check. replyId is added only for a
     * non-empty reply id, which turns the post into a reply.
     */
    private Map<String, String> saveCommentMap(String content, String reply_id) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", String.valueOf(mine_userinfo.getId()));
        map.put("mId", String.valueOf(mine_userinfo.getId()));
        map.put("uId", String.valueOf(mine_userinfo.getId()));
        map.put("content", content);
        map.put("clientType", "1");
        if (!TextUtils.isEmpty(reply_id)) {
            map.put("replyId", reply_id);
        }
        map.put("articleId", String.valueOf(atricleId));
        return map;
    }

    /**
     * Like or unlike query; the direction is passed separately to the presenter, and this also
     * reads mine_userinfo without a null check.
     */
    private Map<String, String> upCommentMap(String comment_id) {
        Map<String, String> map = new HashMap<>();
        map.put("uId", String.valueOf(mine_userinfo.getId()));
        map.put("comment_id", comment_id);
        return map;
    }

    /**
     * The three favourite maps are built the same way with type "1". mId falls back to "1" with no
     * user, but every caller shown here sends them only when a user is loaded.
     */
    private Map<String, String> IsCollectionMap(String id) {
        Map map = new HashMap();
        map.put("mId", (mine_userinfo != null) ? mine_userinfo.getId() + "" : "1");
        map.put("targetId", id);
        map.put("type", "1");
        return map;
    }

    private Map<String, String> InsertCollectionMap(String id) {
        Map map = new HashMap();
        map.put("mId", (mine_userinfo != null) ? mine_userinfo.getId() + "" : "1");
        map.put("targetId", id);
        map.put("type", "1");
        return map;
    }

    private Map<String, String> EscCollectionnMap(String id) {
        Map map = new HashMap();
        map.put("mId", (mine_userinfo != null) ? mine_userinfo.getId() + "" : "1");
        map.put("targetId", id);
        map.put("type", "1");
        return map;
    }

    /**
     * Starts the adapter with no data; initView adds the header view later, so the header is
     * always position 0 and comments start at 1.
     */
    private void intiAdapter() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvComment.setLayoutManager(layoutManager);
        rvComment.setItemAnimator(new DefaultItemAnimator());
        mArticleDetailAdapter = new ArticleDetailAdapter(R.layout.item_article_comment, null);
        rvComment.setAdapter(mArticleDetailAdapter);
        mArticleDetailAdapter.setNewData(null);
        mArticleDetailAdapter.setOnItemChildClickListener(this);
        mArticleDetailAdapter.setOnItemClickListener(this);
        scrollListener();
    }


    /**
     * Back and share clicks; the back icon and the title bar's back arrow both finish, and both
     * share views call share().
     */
    @OnClick({2131296465, 2131296715, 2131296899, 2131296974, 2131296561})
    public void onClikc(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_share:
                share();
                break;
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mShareImg:
                share();
                break;
        }
    }

    @Override
    public void initView() {
        // Pull-to-refresh is off; the layout is only used for load-more paging of comments.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(this);
        // The dialog and adapter must exist before the header is inflated and added, since
        // addHeaderView is called on the adapter below.
        intiCommentDialog();
        intiAdapter();
        View headView = getLayoutInflater().inflate(R.layout.activity_article_detail_header, (ViewGroup) findViewById(android.R.id.content), false);
        mAtricleTagLayout = headView.findViewById(R.id.mAtricle_tag_layout);
        mAtricleHeadLiner = headView.findViewById(R.id.mAtricle_head_liner);
        mAtriceBannerImg = headView.findViewById(R.id.mAtrice_banner_img);
        mAtriceBannerFrame = headView.findViewById(R.id.mAtrice_banner_frame);
        LinearLayout mWebFrame = headView.findViewById(R.id.mWeb_frame);
        mAtricleTitleTv = headView.findViewById(R.id.mAtricle_title_tv);
        mArticleSourceTv = headView.findViewById(R.id.mArticle_source_tv);
        mArticleSeriesImg = headView.findViewById(R.id.mArticle_series_img);
        mArticleSeriesName = headView.findViewById(R.id.mArticle_series_name);
        mArticleSeriesPrice = headView.findViewById(R.id.mArticle_series_price);
        mSeriesFrame = headView.findViewById(R.id.mSeries_frame);
        mArticle_title = headView.findViewById(R.id.mArticle_title);
        mArticleSeriesXunjia = headView.findViewById(R.id.mArticle_series_xunjia);
        mArticleeriesSLike = headView.findViewById(R.id.mArticle_series_like);
        mArticleNoCommentPage = headView.findViewById(R.id.mArticle_no_commentPage);
        // The body WebView is created in code once and added to the header's web frame. It is
        // given the image-click bridge as "imageListener" and the HTML-source bridge as
        // "local_obj".
        if (webView == null) {
            webView = new WebView(this);
            webView.setVerticalScrollBarEnabled(false);
            mWebFrame.addView(webView);
            webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            WebViewUtils.initWebView(webView);
            webView.addJavascriptInterface(new MyJavascriptInterface(this), "imageListener");
            webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
            MyWebViewClient myWebViewClient = new MyWebViewClient();
            myWebViewClient.setOnWebFinisheLister(this);
            webView.setWebViewClient(myWebViewClient);
        }
        mArticleDetailAdapter.addHeaderView(headView);
        // Offline at start: the loading view is dropped and the network error view shown. The
        // retry button only re-requests the details when the network is back; otherwise it does
        // nothing.
        if (!NetErrorHandler.isNetConnected(this)) {
            mStateView.showContent();
            mNetInclude.setVisibility(View.VISIBLE);
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetErrorHandler.isNetConnected(VideoAtricleDetailsActivity.this)) {
                        mNetInclude.setVisibility(View.GONE);
                        articleDetails.reisgterStepM(atricleMap());
                        mStateView.showLoading();
                    }
                }
            });
        }
    }


    /**
     * Handles the comment-count button and the bottom input button.
     */
    @OnClick({2131296337, 2131296527})
    public void provinceClick(View view) {
        switch (view.getId()) {
            case R.id.ll_comment_num:
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvComment.getLayoutManager();
                // With the title pinned, the list goes back to the header placed distanceY pixels
                // above the top, the accumulated scroll. Otherwise it jumps to position 1, the
                // first comment below the header.
                if (isArticleTitleShow) {
                    if (mArticleTitle.getVisibility() == View.VISIBLE)
                        mArticleTitle.setVisibility(View.GONE);
                    //对recycleView进行滚动
                    linearLayoutManager.scrollToPositionWithOffset(0, -distanceY);
                } else {//第二个item
                    linearLayoutManager.scrollToPositionWithOffset(1, 0);
                }
                break;
            case R.id.btn_input_comment:
                // Without a user the login screen opens instead; onResume picks up the new user
                // when this activity comes back.
                if (mine_userinfo == null) {
                    startActivity(LoginOneActivity.class);
                    overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                    return;
                }
                // Type 0 with no name, position or comment id marks a top-level comment; onCommit
                // sends it without a replyId.
                commentDialog.showDialog(0, "", 0, null);
                break;
        }
    }

    @Override
    public void onCommit(EditText editText, View view, int type, int poistion, String comId) {
        // Empty input shows a toast and sends nothing.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            ToastUtil.customMsgToastShort(this, "评论不能为空");
            return;
        }
        // Type 1 comes from onItemClick and carries the tapped comment's id as comId, which
        // saveCommentMap sends as replyId.
        if (type == 0) {//底部评论
            saveComment.reisgterStepM(saveCommentMap(editText.getText().toString(), null));
        } else {//评论的评论
            saveComment.reisgterStepM(saveCommentMap(editText.getText().toString(), comId));
        }
    }

    @Override
    public void saveComment(int state) {
        // State 0 is success: paging resets to page 1 in replace mode, and the list jumps to the
        // first comment row. Any other state only shows the failure toast.
        if (state == 0) {
            flag = true;
            index = 1;
            commentPage.reisgterStepM(commentMap());
            ToastUtil.customMsgToastShort(this, "评论成功！");
            rvComment.scrollToPosition(1);
        } else {
            ToastUtil.customMsgToastShort(this, "评论失败！");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so a login done in LoginOneActivity takes effect when the user
        // returns here.
        mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
        // The favourite state is re-queried here only if the series is already known and a user
        // exists, so a change made elsewhere shows on return.
        if (mine_userinfo != null && seriesID != 0) {
            getIsCollection.reisgterStepM(IsCollectionMap(String.valueOf(seriesID)));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the activity leaves the foreground.
        JCVideoPlayerStandard.releaseAllVideos();
    }


    @Override
    public void onBackPressed() {
        // The player gets the back press first, for example to leave its fullscreen mode; the
        // activity closes only if it did not use it.
        if (JCVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Bottom-anchored, full-width dialog with the window behind dimmed to half.
     */
    private void intiCommentDialog() {
        commentDialog = new CommentDialog(this);
        Window window = commentDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.alpha = 1.0f;
        layoutParams.dimAmount = 0.5f;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        commentDialog.setOnCommitListener(this);
    }

    /**
     * Pins the floating title view mArticleTitle over the list. The title is shown once the row
     * after the first visible one has scrolled to or past the top edge.
     */
    private void scrollListener() {
        rvComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mArticleTitle != null) {
                    mSuspensionHeight = mArticleTitle.getHeight();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Accumulates the list's scroll offset; both the comment-count button and
                // fullScreen scroll back using this sum.
                distanceY += dy;
                View viewByPosition = layoutManager.findViewByPosition(mCurrentPosition + 1);
                if (viewByPosition != null) {
                    if (((TextView) viewByPosition.findViewById(R.id.mArticle_title)).getVisibility() == View.VISIBLE) {
                        // Adding mSuspensionHeight to both sides reduces this to getTop() <= 0.
                        // The floating title is then offset by top - height, so a row at top 0
                        // with a 40px title gives Y = -40.
                        if ((viewByPosition.getTop() + mSuspensionHeight) <= mSuspensionHeight) {
                            //开始移动，动态的设置y的坐标加上当前Item的滑动距离即可
                            mArticleTitle.setVisibility(View.VISIBLE);
                            isArticleTitleShow = true;
                            mArticleTitle.setY(-(mSuspensionHeight - viewByPosition.getTop()));
                        } else {
                            isArticleTitleShow = false;
                            mArticleTitle.setVisibility(View.GONE);
                            mArticleTitle.setY(0);
                        }
                    } else {
                        isArticleTitleShow = false;
                    }
                } else {
                    // When the next row is not laid out, the floating title is hidden.
                    isArticleTitleShow = false;
                    mArticleTitle.setVisibility(View.GONE);
                }

                // When the first visible row changes, the floating title's offset resets before
                // the next row is tested.
                if (mCurrentPosition != layoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = layoutManager.findFirstVisibleItemPosition();
                    mArticleTitle.setY(0);
                }
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<CommentPageBean.ListBean> datas = adapter.getData();
        switch (view.getId()) {
            case R.id.good:
                if (mine_userinfo == null) {
                    startActivity(LoginOneActivity.class);
                    overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                    return;
                }
                // The like is applied to the row at once: the flag flips and the count string goes
                // up or down by one. Then the request is sent with true for like and false for
                // unlike. For example, "5" becomes "6" on a like. upComment ignores the result, so
                // the shown count stays as set here.
                if (!datas.get(position).isIsLike()) {//没点赞
                    datas.get(position).setIsLike(true);
                    int currentGood = Integer.parseInt(datas.get(position).getUpCount());
                    datas.get(position).setUpCount(String.valueOf(currentGood + 1));
                    upComment.reisgterStepM(upCommentMap(String.valueOf(datas.get(position).getId())), true);
                } else {//已点赞
                    datas.get(position).setIsLike(false);
                    int currentGood = Integer.parseInt(datas.get(position).getUpCount());
                    datas.get(position).setUpCount(String.valueOf(currentGood - 1));
                    upComment.reisgterStepM(upCommentMap(String.valueOf(datas.get(position).getId())), false);
                }
                adapter.notifyDataSetChanged();
                break;

        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<CommentPageBean.ListBean> datas = adapter.getData();
        if (mine_userinfo == null) {
            startActivity(LoginOneActivity.class);
            overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
            return;
        }
        // Opens the dialog in reply mode with the author's username, or uname when username is
        // empty, plus the row position and comment id.
        commentDialog.showDialog(1,
                TextUtils.isEmpty((datas.get(position).getUsername())) ? datas.get(position).getUname() : datas.get(position).getUsername(),
                position,
                String.valueOf(datas.get(position).getId()));

    }

    @Override
    public void onWebFinisheLister() {
        // Runs when the body page finishes. Online, content and the bottom bar are shown, and
        // after a 500 ms delay the header is revealed and comment page 1 is requested. The
        // isFinishing check skips the delayed step if the activity is closing. Offline, only the
        // network error view is shown.
        if (NetErrorHandler.isNetConnected(this)) {
            mAtricleContentRela.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            mAtricleContentRela.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing())
                        return;
                    mAtricleHeadLiner.setVisibility(View.VISIBLE);
                    //提交更新
                    commentPage.reisgterStepM(commentMap());
                }
            }, 500);
        } else {
            mNetInclude.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Any presenter error ends loading and shows the message. If a load-more was running, index
     * steps back so the next load-more asks for the same page again. For example, a failed page 3
     * leaves index at 2.
     */
    @Override
    public void showError(String msg) {
        mStateView.showContent();
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            index--;
        }
        mRefreshLayout.finishLoadMore(false);
        ToastUtil.customMsgToastShort(this, msg);
        if (msg.equals("网络异常")) {

        } else if (msg.equals("网络请求超时")) {

        } else {

        }
    }

    @Override
    public void getArticleDetails(ArticleDetailsBean bean) {
        if (bean == null)
            return;
        // The title is drawn in its own small WebView as HTML-escaped bold text in a margin-free
        // paragraph.
        WebViewUtils.initWebViews(mAtricleTitleTv);
        mAtricleTitleTv.setWebChromeClient(new MyWebChromeClient());
        // Kept in fields so share() can build the shared link and text.
        artId = bean.getArticle().getId();
        artTitle = bean.getArticle().getTitle();
        artDesc = bean.getArticle().getSummary();
        String atricleTitleTxt = "<p><strong>" + TextUtils.htmlEncode(String.valueOf(bean.getArticle().getTitle())) + "</strong></p>";
        String mWebViewDadat = "<html><head><style> p{margin:0; padding:0}</style></head><body style='margin:0;padding:0'>" +
                atricleTitleTxt +
                "</body></html>";
        mAtricleTitleTv.loadDataWithBaseURL(null, mWebViewDadat, "text/html", "utf-8", null);
        String author = "";
        // The byline uses the author, or the source when the author is empty; a friendly publish
        // time follows after three spaces when one exists.
        if (TextUtils.isEmpty(bean.getArticle().getAuthor())) {
            author = bean.getArticle().getSource();
        } else {
            author = bean.getArticle().getAuthor();
        }
        String time = TimeUtil.getfriendlyTime(bean.getArticle().getPublishTime());
        if (TextUtils.isEmpty(time)) {
            mArticleSourceTv.setText(author);
        } else {
            mArticleSourceTv.setText(author + "   " + time);
        }
        String url = bean.getArticle().getImg();
        if (!url.contains("http")) {//video封面
            url = "http:" + url;
        }
        if (atricleType == 1) {//视频文章
            videoPlayer.setVisibility(View.VISIBLE);
        }
        // The cover and video URL are set on the player for every article; it is only made visible
        // for type 1.
        Glide.with(this).load(url).into(videoPlayer.thumbImageView);
        videoPlayer.setUp(bean.getVideoInfo().getVideoUrl(), 1, "");
        if (bean.getContent() != null) {
            String content = bean.getContent().getContent();
            // Body width is the screen width minus 24dp, in pixels. It is turned back into dp for
            // the CSS max-width of images and videos, and videos get a 16:9 height. For example, a
            // width of 336 gives a height of 336/16*9 = 189.
            float wRatio= DisplayUtil.getScreenWidth(this)- DisplayUtil.dip2px(24);
            String datas =" <html><head><meta content=width= device-width,initial-scale=1.0, maximum-scale=1.0, user-scalable=no ; name=viewport /><style>body,html{margin: 0;padding: 0;}                          *{text-indent: 0 !important;}img{max-width:"+ DisplayUtil.px2dip(wRatio)+" !important;height:auto !important;}            p {margin: 0px 0px 32px;line-height:28px}                          .video{max-width:"+DisplayUtil.px2dip(wRatio)+ " !important; height: "+DisplayUtil.px2dip(wRatio)/16*9+" !important;}                                    </style></head><body style='margin: 0;padding: 0;'>                    <div style='word-break:break-all; font-size:18px;  letter-spacing: 2px; font-family: PingFangSC-Regular ;color:#111111 ; ' >" +
                    content +
                    "</div>                    </body>";
            webView.loadDataWithBaseURL(null, datas, "text/html", "utf-8", null);
            webView.setWebChromeClient(new MyWebChromeClient());
        } else {
            // With no body, an empty page is loaded and comments are requested right away instead
            // of waiting for the delayed request in onWebFinisheLister.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            //没有详情直接去加载评论
            commentPage.reisgterStepM(commentMap());
        }
        List<ArticleDetailsBean.MarkListBean> makeList = bean.getMarkList();
        // Each mark becomes one tag; addTag is called for every entry of this response.
        if (makeList != null && makeList.size() > 0) {
            int size = makeList.size();
            for (int i = 0; i < size; i++) {
                mAtricleTagLayout.addTag(makeList.get(i).getMark());
            }
        }
        List<ArticleDetailsBean.AdBean> adInfoList = bean.getAdInfoList();
        // Only the first ad is used. Tapping it opens WebViewActivity with the ad URL and type
        // "market", and with no ads the banner frame is hidden.
        if (adInfoList != null && adInfoList.size() > 0) {
            mAtriceBannerFrame.setVisibility(View.VISIBLE);
            RequestOptions imageOptions = new RequestOptions().centerCrop().error(R.mipmap.bg_big_img).placeholder(R.mipmap.bg_market_img).dontAnimate();
            Glide.with(mContext).load(adInfoList.get(0).getPic()).apply(imageOptions).into(mAtriceBannerImg);
            mAtriceBannerFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("WEBVIEW_TITLE_URL", adInfoList.get(0).getUrl());
                    bundle.putString("TYPE", "market");
                    startActivity(WebViewActivity.class, bundle);
                }
            });
        } else {
            mAtriceBannerFrame.setVisibility(View.GONE);
        }
        // The linked series section is filled last, from the same response.
        seriesData(bean.getSeriesList());
    }

    /**
     * Only the first series is shown. Its logo, name and price open the series page, the price
     * button opens the floor-price screen, and the heart toggles the favourite.
     */
    private void seriesData(List<ArticleDetailsBean.SeriesBeaan> series) {
        if (series != null && series.size() > 0) {
            // seriesID is kept for onResume; the collection state is queried here only for a
            // logged-in user.
            seriesID = series.get(0).getId();
            if (mine_userinfo != null) {
                getIsCollection.reisgterStepM(IsCollectionMap(String.valueOf(series.get(0).getId())));
            }
            ArticleDetailsBean.SeriesBeaan seriesBeaan = series.get(0);
            RequestOptions imageOptions = new RequestOptions().centerCrop().error(R.mipmap.bg_big_img).placeholder(R.mipmap.bg_big_img).dontAnimate();
            Glide.with(mContext).load(seriesBeaan.getLogo()).apply(imageOptions).into(mArticleSeriesImg);
            mArticleSeriesName.setText(seriesBeaan.getName());
            String carMinPrice = CommonUtil.getDoubleNum(CommonUtil.getPrice(seriesBeaan.getMinPrice()));
            String carMaxPrice = CommonUtil.getDoubleNum(CommonUtil.getPrice(seriesBeaan.getMaxPrice()));
            // The range is shown when either bound is above zero, as "min-max万" from the converted
            // prices; when both are zero or less it reads "暂无".
            if (seriesBeaan.getMinPrice() > 0 || seriesBeaan.getMaxPrice() > 0) {
                mArticleSeriesPrice.setText(carMinPrice + "-" + carMaxPrice + "万");
            } else {
                mArticleSeriesPrice.setText("暂无");
            }
            mSeriesFrame.setVisibility(View.VISIBLE);
            mArticleSeriesXunjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The floor-price screen gets the series' highest-priced spec as a
                    // HighestPriceSpecBean, plus the series id as a string.
                    ResponseSeriesDetails.HighestPriceSpecBean priceSpecBean = new ResponseSeriesDetails.HighestPriceSpecBean();
                    priceSpecBean.setModel(seriesBeaan.getHighPriceSpecName());
                    priceSpecBean.setId(seriesBeaan.getHighPriceSpecId());
                    Intent intent = new Intent(VideoAtricleDetailsActivity.this, CheckFloorPriceActivity_V3.class);
                    intent.putExtra("PERMUTATION_FLAG_TYPE", 2);
                    intent.putExtra("HIGHT_DATA", priceSpecBean);
                    intent.putExtra("seriesId", seriesBeaan.getId() + "");
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                }
            });
            mArticleeriesSLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mine_userinfo == null) {
                        startActivity(LoginOneActivity.class);
                        overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                        return;
                    }
                    // The heart sends remove or add based on isCollection; the icon and flag
                    // change only when getEscCollect or getInsertCollection is called back.
                    if (isCollection) {
                        getInsertCollection.reisgterStepM(EscCollectionnMap(String.valueOf(seriesBeaan.getId())));
                    } else {
                        getInsertCollection1.reisgterStepM(InsertCollectionMap(String.valueOf(seriesBeaan.getId())));
                    }
                }
            });

            mArticleSeriesImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(VideoAtricleDetailsActivity.this, CarSeriesActivity.class).putExtra("SERIES_ID", seriesBeaan.getId()));
                }
            });
            mArticleSeriesName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(VideoAtricleDetailsActivity.this, CarSeriesActivity.class).putExtra("SERIES_ID", seriesBeaan.getId()));
                }
            });
            mArticleSeriesPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(VideoAtricleDetailsActivity.this, CarSeriesActivity.class).putExtra("SERIES_ID", seriesBeaan.getId()));
                }
            });

        } else {
            mSeriesFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCommentPage(CommentPageBean bean) {
        // The loading view is cleared even for a null response, which then leaves the list
        // unchanged.
        mStateView.showContent();
        if (bean == null)
            return;
        // A total of zero or less shows the no-comments text; otherwise that text and the header's
        // title view are hidden.
        if (bean.getTotal() <= 0) {
            mArticleNoCommentPage.setVisibility(View.VISIBLE);
        } else {
            mArticle_title.setVisibility(View.GONE);
            mArticleNoCommentPage.setVisibility(View.GONE);
        }
        mAtricleContentRela.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);
        mAtricleHeadLiner.setVisibility(View.VISIBLE);
        // Ends any running load-more before the list is updated.
        mRefreshLayout.finishLoadMore();
        btnCommentNum.setText("评论" + "  " + bean.getTotal());
        totalPage = bean.getPages();//总页数
        List<CommentPageBean.ListBean> getList = bean.getList();
        // Page 1 replaces the list and later pages append; flag is set false by onLoadMore and
        // true again by saveComment.
        if (flag) {
            mArticleDetailAdapter.setNewData(getList);
        } else {
            mArticleDetailAdapter.addData(getList);
        }
        // This runs only when the list is replaced, so load-more pages keep the user's place.
        if (isMessage && flag) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvComment.getLayoutManager();
            linearLayoutManager.scrollToPositionWithOffset(1, 0);
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        flag = false;
        index++;
        if (index > totalPage) {
            mRefreshLayout.finishLoadMore();
            return;
        }
        commentPage.reisgterStepM(commentMap());
    }

    /**
     * Sets the flag and the heart icon from the server's answer.
     */
    @Override
    public void getIsCollect(CollectListBean bean) {
        isCollection = bean.isFlag();
        if (bean.isFlag()) {
            mArticleeriesSLike.setImageResource(R.mipmap.icon_love_img_like);
        } else {
            mArticleeriesSLike.setImageResource(R.mipmap.icon_love_img);
        }
    }

    @Override
    public void getEscCollect(CollectListBean bean) {
        isCollection = false;
        mArticleeriesSLike.setImageResource(R.mipmap.icon_love_img);
        ToastUtil.customMsgToastShort(VideoAtricleDetailsActivity.this, "取消收藏成功");

    }

    @Override
    public void getInsertCollection(CollectListBean bean) {
        isCollection = true;
        mArticleeriesSLike.setImageResource(R.mipmap.icon_love_img_like);
        ToastUtil.customMsgToastShort(VideoAtricleDetailsActivity.this, "收藏成功");
    }

    @Override
    public void upComment(int state) {

    }

    /**
     * Handles fullscreen video requested by the web content. On show, the orientation toggles, the
     * body WebView hides, and the supplied view is placed in flVideoContainer. On hide, this is
     * undone and the container is emptied. The same client is also set on the title WebView, but
     * its callbacks always act on the body WebView.
     */
    private class MyWebChromeClient extends android.webkit.WebChromeClient {
        CustomViewCallback mCallback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            Log.i("ToVmp", "onShowCustomView");
            fullScreen();
            webView.setVisibility(View.GONE);
            flVideoContainer.setVisibility(View.VISIBLE);
            flVideoContainer.addView(view);
            mCallback = customViewCallback;
            super.onShowCustomView(view, customViewCallback);
        }

        @Override
        public void onHideCustomView() {
            Log.i("ToVmp", "onHideCustomView");
            fullScreen();
            webView.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            flVideoContainer.removeAllViews();
            super.onHideCustomView();
        }
    }


    /**
     * Toggles between landscape and portrait from the current orientation. When going back to
     * portrait, the list scrolls to the header at distanceY above the top, as the comment-count
     * button does.
     */
    private void fullScreen() {
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Log.i("ToVmp", "横屏");
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Log.i("ToVmp", "竖屏");
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvComment.getLayoutManager();
            linearLayoutManager.scrollToPositionWithOffset(0, -distanceY);
        }
    }

    /**
     * Exposed to page script as "imageListener"; the WebView calls bridge methods on its own
     * background thread, not the UI thread.
     */
    private class MyJavascriptInterface {

        private Context context;

        public MyJavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * 点击大图的方法以及传入图片数组
         *
         * @param img
         */
        @JavascriptInterface
        public void startShowImageActivity(String img) {
            // Finds the tapped image URL in imageUrls. Without a break the last match wins, and
            // with no match the browser opens at index 0.
            int index = 0;
            for (int i = 0; i < imageUrls.size(); i++) {
                if (imageUrls.get(i).equals(img)) {
                    index = i;
                }
            }
            MNImageBrowser.showImageBrowser(VideoAtricleDetailsActivity.this, mArticleTitle, index, ViewPagerTransformType, imageUrls, 1);


        }
    }

    /**
     * Exposed as "local_obj"; showSource receives page HTML and replaces imageUrls with the image
     * URLs the client extracts from it.
     */
    private class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
            imageUrls = MyWebViewClient.returnImageUrlsFromHtml(html);
        }
    }

    /**
     * Share result callbacks; every outcome is reported only with a toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.customMsgToastShort(VideoAtricleDetailsActivity.this, "成功了");

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The library's not-installed error is matched by its message text and gets an install
            // prompt; any other error shows its message.
            if(throwable.getMessage().contains("错误码：2008 错误信息：没有安装应用")){
                ToastUtil.customMsgToastShort(VideoAtricleDetailsActivity.this, "您还未安装该应用，请先去安装");
            }else{
                ToastUtil.customMsgToastShort(VideoAtricleDetailsActivity.this, "授权失败："+throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.customMsgToastShort(VideoAtricleDetailsActivity.this, "取消了");

        }
    };
    /**
     * Filled by getArticleDetails. Before that, a share would use id 0, an empty title and a null
     * description.
     */
    private String artTitle="";
    private String artDesc;
    private int artId;
    /**
     * Shares a web link for the article id with its title, summary and a bundled icon, offering
     * four share targets through the share panel.
     */
    private void share() {
        UMImage image = new UMImage(this, R.mipmap.icon_wechat_new);//资源文件
        UMWeb web = new UMWeb(ConstantValues.shareArticleUrl(artId));
        web.setTitle(artTitle);//标题
        web.setDescription(artDesc);//描述
        web.setThumb(image);
        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(umShareListener)
                .open();
    }


    @Override
    protected void onDestroy() {
        // The body WebView is destroyed before the activity so it does not keep running after the
        // screen is gone.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
