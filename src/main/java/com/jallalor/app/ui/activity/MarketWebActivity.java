/*
 * Shows a market page in a WebView that is created at runtime, with a header, a drop-down title
 * picker, a share button and a favourite toggle. initView reads the intent extras, builds the
 * three collection presenters and the WebView, and then loads the URL. The presenters report back
 * through getIsCollect, getInsertCollection and getEscCollect, and these keep isCollection and the
 * heart icon in step. The flags isShow and isOpen link the title popup to the arrow animation.
 * Script on the page reaches the activity through the "android" bridge to open the phone dialer.
 */
package com.jallalor.app.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.CollectListBean;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.bean.ResponseGroupBean;
import com.jallalor.app.presenter.impl.GetEscCollectionImpl;
import com.jallalor.app.presenter.impl.GetInsertCollectionImpl;
import com.jallalor.app.presenter.impl.GetIsCollectionImpl;
import com.jallalor.app.ui.activity.adapter.TopMiddlePopup;
import com.jallalor.app.ui.mine.LoginOneActivity;
import com.jallalor.app.utils.AppUtils;
import com.jallalor.app.utils.DisplayUtil;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.utils.WebViewUtils;
import com.jallalor.app.utils.views.CustomTextView;
import com.jallalor.app.view.ShopEscCollectionView;
import com.jallalor.app.view.ShopInsertCollectionView;
import com.jallalor.app.view.ShopIsCollectionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * Serves as the view for three collection presenters, and as the touch listener of mMarketView so
 * that a tap on that overlay closes the popup.
 */
public class MarketWebActivity extends BaseActivity implements CustomTextView.OnTouchEventListener, ShopIsCollectionView, ShopInsertCollectionView, ShopEscCollectionView {
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mDetails_title)
    TextView mDetailsTitle;
    @BindView(R.id.mMarket_centre)
    LinearLayout mMarketCentre;
    @BindView(R.id.mDetails_share)
    ImageView mDetailsShare;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.rule_line_tv)
    TextView ruleLineTv;
    @BindView(R.id.mMarket_img)
    ImageView mMarketImg;
    @BindView(R.id.mMarket_web)
    LinearLayout mMarketWeb;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.mMarket_view)
    CustomTextView mMarketView;
    @BindView(R.id.mMarket_title)
    TextView mMarketTitle;
    @BindView(R.id.mDetails_collect)
    ImageView mDetailsCollect;
    /**
     * Only filled when type is not 1, and the popup and the "n/size" header both read from it.
     */
    private ArrayList<String> titlelist;
    /**
     * Static and public, written on every initView and passed into each new TopMiddlePopup.
     */
    public static int screenW, screenH;
    private TopMiddlePopup middlePopup;
    /**
     * isShow records whether the title popup is shown, and isOpen records whether the arrow is in
     * its open state; openAnimation and closenimation set isOpen.
     */
    private boolean isShow = false, isOpen = false;
    private WebView webView;
    private String url;
    /**
     * Mirrors the last CALL_PHONE result from requestPermissionList, and setJs checks it before
     * dialing.
     */
    private boolean isGrantedAll = false;
    //是否收藏
    private boolean isCollection;
    //是否收藏
    private GetIsCollectionImpl getIsCollection;
    //取消收藏
    private GetEscCollectionImpl getInsertCollection;
    /**
     * Read from the intent, and sent as "targetId" in every collection request.
     */
    private int targetId;
    private String markeName;
    //行情类型，1为单页
    private int type;
    /**
     * Reloaded from the cache on each onResume; while it is null the collect button opens the
     * login screen instead.
     */
    private MemberLoginBean mine_userinfo;
    //收藏
    private GetInsertCollectionImpl getInsertCollection1;

    /**
     * Needs extras to be present, because mBundle is used without a null check.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {
        setStatus();
        // Asks for the phone permission up front, so that a later dial request from the page can
        // go ahead at once.
        requestPermissionList(MarketWebActivity.this);
        Bundle mBundle = getIntent().getExtras();
        url = mBundle.getString("WEBVIEW_TITLE_URL");
        type = mBundle.getInt("MARKETYPE");
        targetId = mBundle.getInt("WEBVIEW_CAR_SPEC_ID");
        markeName = mBundle.getString("MARKENAME");
        mMarketTitle.setText(markeName);
        getIsCollection = new GetIsCollectionImpl(this);
        getInsertCollection = new GetEscCollectionImpl(this);
        getInsertCollection1 = new GetInsertCollectionImpl(this);
        // A type of 1 shows a fixed title. Any other type needs the TITLELIST extra and shows the
        // page picker instead.
        if (1 == type) {
            mMarketTitle.setVisibility(View.VISIBLE);
            mMarketCentre.setVisibility(View.GONE);
        } else {
            titlelist = mBundle.getStringArrayList("TITLELIST");
            mMarketTitle.setVisibility(View.GONE);
            mMarketCentre.setVisibility(View.VISIBLE);
            // The page counter starts at page one, so with five titles the header reads "1/5".
            mDetailsTitle.setText("1" + "/" + titlelist.size());
        }
        screenW = DisplayUtil.getScreenWidth(this);
        screenH = DisplayUtil.getScreenHeight(this);
        mMarketView.setOnTouchEventListener(this);
        // The WebView is created in code and added to mMarketWeb, so the layout holds only its
        // container.
        webView = new WebView(this);
        mMarketWeb.addView(webView);
        // While the WebView has focus, the hardware back key steps back through page history and
        // only falls through to the activity at the first page.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                return false;
            }
        });
        WebViewUtils.initWebView(webView);
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Page script calls window.android.Android_method(json) to reach
        // TheJavascriptInterfaceaBackHome.
        webView.addJavascriptInterface(new TheJavascriptInterfaceaBackHome(this), "android");
        intiWebView();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, "行情-详情页");
        mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
        // The query runs on every resume, so a login done in LoginOneActivity is picked up as soon
        // as the user returns.
        getIsCollection.reisgterStepM(IsCollectionMap());
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "行情-详情页");
    }

    /**
     * 初始化webView
     */

    private void intiWebView() {
        // The URL load starts before the clients are attached, and the clients are then set on the
        // same view.
        webView.loadUrl(url);
        Log.i("TAG", " intiWebView: 行情" + url);
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            /* 显示进度 */
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and is shown with the current value for anything lower. The
                // null checks cover callbacks that arrive after unbind has cleared the bound
                // views.
                if (newProgress == 100) {
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                } else {
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setProgress(newProgress);
                    }
                }
            }

            // Shows JavaScript alert() as a dialog that cannot be cancelled, so result.confirm()
            // is the only way out and the page script is always released.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder b = new AlertDialog.Builder(MarketWebActivity.this);
                b.setTitle("Alert");
                b.setMessage(message);
                b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                b.setCancelable(false);
                b.create().show();
                return true;
            }

            // Both the Cancel button and dismissal call result.cancel(), so confirm() in the page
            // always gets an answer.
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder b = new AlertDialog.Builder(MarketWebActivity.this);
                b.setTitle("Confirm");
                b.setMessage(message);
                b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                b.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                });
                b.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                });
                b.create().show();
                return true;
            }

        };
        webView.setWebChromeClient(wvcc);
        WebViewClient wvc = new WebViewClient() {
            // Chooses the header after each load. A page with back history shows its own title,
            // and the first page brings back markeName or the picker.
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mMarketTitle != null && mMarketCentre != null) {

                    // For picker pages, going deeper hides the picker and shows the page title,
                    // and going back to the first page shows the picker again.
                    if (type != 1) {
                        if (webView.canGoBack()) {
                            mMarketTitle.setVisibility(View.VISIBLE);
                            mMarketCentre.setVisibility(View.GONE);
                            mMarketTitle.setText(webView.getTitle());
                        } else {
                            mMarketTitle.setVisibility(View.GONE);
                            mMarketCentre.setVisibility(View.VISIBLE);
                            mMarketTitle.setText(markeName);
                        }
                    } else {

                        if (webView.canGoBack()) {
                            mMarketTitle.setText(webView.getTitle());
                        } else {
                            mMarketTitle.setText(markeName);
                        }
                    }
                }

            }

            // Links containing "tel:" are consumed and never loaded. Every other URL is loaded in
            // this same WebView, so history builds up for canGoBack.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("tel:")) {
                    return true;
                } else {
                    view.loadUrl(url);
                    return true;
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

        };
        webView.setWebViewClient(wvc);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), msg);
    }

    /**
     * Handles the answer to the state query sent from onResume, and keeps isCollection in step
     * with the icon.
     */
    @Override
    public void getIsCollect(CollectListBean response) {
        isCollection = response.isFlag();
        if (response.isFlag()) {
            mDetailsCollect.setImageResource(R.mipmap.icon_collect_green_y);
        } else {
            mDetailsCollect.setImageResource(R.mipmap.icon_like);
        }
    }

    /**
     * 是否收藏
     */
    private Map<String, String> IsCollectionMap() {
        Map<String, String> params = new HashMap<>();
        // A user who is not logged in is sent as mId "1". The three map builders produce the same
        // three parameters.
        params.put("mId", mine_userinfo != null ? (mine_userinfo.getId() + "") : "1");
        params.put("targetId", targetId + "");
        params.put("type", "5");
        return params;
    }

    /**
     * Called when adding succeeds, and sets the flag and the filled icon without running another
     * query.
     */
    @Override
    public void getInsertCollection(CollectListBean response) {
        isCollection = true;
        mDetailsCollect.setImageResource(R.mipmap.icon_collect_green_y);
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "收藏成功！");

    }

    /**
     * 收藏
     */
    private Map<String, String> InsertCollectionMap() {
        Map<String, String> params = new HashMap<>();
        params.put("mId", mine_userinfo != null ? (mine_userinfo.getId() + "") : "1");
        params.put("targetId", targetId + "");
        params.put("type", "5");
        return params;
    }

    /**
     * Called when removal succeeds, and brings back the empty icon.
     */
    @Override
    public void getEscCollect(CollectListBean response) {
        isCollection = false;
        mDetailsCollect.setImageResource(R.mipmap.icon_like);
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "取消收藏！");

    }

    /**
     * 取消收藏
     */
    private Map<String, String> EscCollectionnMap() {
        Map<String, String> params = new HashMap<>();
        params.put("mId", mine_userinfo != null ? (mine_userinfo.getId() + "") : "1");
        params.put("targetId", targetId + "");
        params.put("type", "5");
        return params;
    }

    /**
     * 设置弹窗内容
     */
    private void setPopup(int position) {
        // A new popup is built on every open, always marked at the position given, and each item
        // tap goes to onItemClickListener.
        middlePopup = new TopMiddlePopup(this, screenW, screenH, onItemClickListener, titlelist, position);
    }

    /**
     * 弹窗出现标题
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Sends the 1-based page number as a quoted string to the page script, so tapping item
            // index 2 runs turnPage('3') and the header shows "3/size".
            webView.loadUrl("javascript:window.turnPage(" + "'" + (position + 1) + "'" + ")");
            mDetailsTitle.setText((position + 1) + "/" + titlelist.size());
            closenimation();
            middlePopup.dismiss();
            isShow = false;

        }
    };


    /**
     * All four bound buttons come through here, and while the popup is open most of them close it
     * rather than do their usual action.
     */
    @OnClick({R.id.mGoback_Lin, R.id.mMarket_centre, R.id.mDetails_share, R.id.mDetails_collect})
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.mGoback_Lin:
                // The back button pages back in the WebView first and finishes only at the first
                // page; when the popup is open it just closes the popup.
                if (!isOpen) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                } else {
                    closenimation();
                    middlePopup.dismiss();
                    isShow = false;
                    isOpen = false;

                }

                break;
            //点击行情
            case R.id.mMarket_centre:
                // Works as a toggle on isShow: it opens with the arrow turning to 180° and the
                // popup anchored under ruleLineTv, or it closes both.
                if (!isShow) {
                    openAnimation();
                    setPopup(0);
                    middlePopup.show(ruleLineTv);
                    isShow = true;

                } else {
                    closenimation();
                    middlePopup.dismiss();
                    isShow = false;
                }
                break;
            //分享
            case R.id.mDetails_share:
                // Sharing is skipped while the popup is open, and that tap only closes it.
                if (!isOpen) {
                    share();
                } else {
                    closenimation();
                    middlePopup.dismiss();
                    isShow = false;
                }
                break;
            case R.id.mDetails_collect:
                // Without a cached login the user is sent to log in, and onResume runs the query
                // again on return.
                if (mine_userinfo == null) {
                    startActivity(LoginOneActivity.class);
                    overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                } else {
                    // When the item is already favourited, the GetEscCollectionImpl presenter
                    // removes it; otherwise the GetInsertCollectionImpl presenter adds it.
                    if (isCollection) {
                        getInsertCollection.reisgterStepM(InsertCollectionMap());
                    } else {
                        getInsertCollection1.reisgterStepM(EscCollectionnMap());
                    }
                }

                break;
        }
    }

    /**
     * 打开按钮动画
     */
    private void openAnimation() {
        // Sets isOpen at once, but the mMarketView overlay and the green icon only appear when the
        // 300 ms rotation ends.
        isOpen = true;
        ObjectAnimator animator = ObjectAnimator.ofFloat(mMarketImg, "rotation", 0f, 180f);
        animator.setDuration(300);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mMarketView.setVisibility(View.VISIBLE);
                mMarketImg.setImageResource(R.mipmap.icon_market_jian_green);
            }
        });
    }

    /**
     * 关闭按钮动画
     */
    private void closenimation() {
        isOpen = false;
        // Hides the overlay at once and changes the icon only after the reverse rotation, which is
        // the opposite order from openAnimation.
        mMarketView.setVisibility(View.GONE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mMarketImg, "rotation", 180f, 0f);
        animator.setDuration(300);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mMarketImg.setImageResource(R.mipmap.icon_market_jian_black);


            }
        });
    }

    /**
     * Called by mMarketView through OnTouchEventListener, and closes the popup the same way the
     * buttons do.
     */
    @Override
    public void closePopupWindow() {
        closenimation();
        middlePopup.dismiss();
        isShow = false;

    }


    /*友盟分享*/
    private void share() {
        // Shares the current URL, titled with whatever header text is showing, to the four listed
        // share targets.
        UMImage image = new UMImage(this, R.mipmap.icon_wechat_new);
        UMWeb web = new UMWeb(url);
        web.setTitle(mMarketTitle.getText().toString());//标题
        web.setDescription("欢迎来到示例车讯");//描述
        web.setThumb(image);//缩略图
        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(umShareListener).open();

    }

    /**
     * 友盟分享结果监听
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.customMsgToastShort(MarketWebActivity.this, "成功了");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Picks out the SDK error text for an app that is not installed and shows an install
            // hint; any other failure shows its raw message.
            if (throwable.getMessage().contains("错误码：2008 错误信息：没有安装应用")) {
                ToastUtil.customMsgToastShort(MarketWebActivity.this, "您还未安装该应用，请先去安装");
            } else {
                ToastUtil.customMsgToastShort(MarketWebActivity.this, "授权失败：" + throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.customMsgToastShort(MarketWebActivity.this, "取消了");

        }
    };

    /**
     * Each call opens a new request, and the result comes back asynchronously through the
     * subscriber.
     */
    private void requestPermissionList(Activity context) {
        RxPermissions rxPermissions = new RxPermissions(context);
        String[] permissions = new String[]{
                Manifest.permission.CALL_PHONE,
        };
        rxPermissions
                .requestEach(permissions).subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission p) {
                        // With only CALL_PHONE requested, requestEach emits one Permission, so the
                        // flag follows that single result.
                        if (p.granted) {
                            isGrantedAll = true;

                        } else {
                            isGrantedAll = false;
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_market_web;
    }

    /**
     * 本地拨打电话
     */
    public class TheJavascriptInterfaceaBackHome {
        /**
         * Never assigned by the constructor, so it stays null.
         */
        Context mContext;

        TheJavascriptInterfaceaBackHome(Context context) {

        }

        /**
         * Runs on a WebView binder thread rather than the UI thread, and takes a JSON string that
         * maps to ResponseGroupBean.
         */
        @JavascriptInterface
        public void Android_method(String string) {
            setJs(string);
        }

        private void setJs(String string) {
            // Parses with a plain Gson instance, and a null key or bad JSON would throw here.
            ResponseGroupBean carBrandBean = new Gson().fromJson(string, ResponseGroupBean.class);
            // Keys equal to "address" are ignored; any other key treats the value as a phone
            // number.
            if (!carBrandBean.getKey().equals("address")) {
                // Without the permission the dial is dropped and the permission is asked for
                // again, so the page has to call once more after it is granted.
                if (isGrantedAll) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", carBrandBean.getValue(), null)));
                } else {
                    requestPermissionList(MarketWebActivity.this);
                }
            }
        }
    }
}
