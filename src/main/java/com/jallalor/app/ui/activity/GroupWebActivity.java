/*
 * Shows a web page in a WebView under a header bar that fades from transparent to white as the
 * page scrolls, and lets the user share the page or add it to and remove it from a collection.
 * initPresenter reads the URL and target id from the intent, builds the three collection
 * presenters and the ScrollWebView, and must run before initView, which loads the URL and installs
 * the Chrome and WebView clients. onResume reloads the cached user and asks whether the target is
 * collected. The results come back through getIsCollect, getInsertCollection and getEscCollect,
 * which share isCollection and scrollY with onScrollChanged so the collect icon fits the header's
 * current look. Page script can call Android_method through the bridge named android to open the
 * dialer.
 */
package com.jallalor.app.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GetEscCollectionImpl;
import com.jallalor.app.presenter.impl.GetInsertCollectionImpl;
import com.jallalor.app.presenter.impl.GetIsCollectionImpl;
import com.jallalor.app.ui.mine.LoginOneActivity;
import com.jallalor.app.utils.AppUtils;
import com.jallalor.app.utils.DisplayUtil;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.utils.WebViewUtils;
import com.jallalor.app.utils.views.ScrollWebView;
import com.jallalor.app.view.ShopEscCollectionView;
import com.jallalor.app.view.ShopInsertCollectionView;
import com.jallalor.app.view.ShopIsCollectionView;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * Implements the scroll listener that drives the header fade, and the three collection view
 * interfaces that the presenters report back to.
 */
public class GroupWebActivity extends BaseActivity implements ScrollWebView.OnScrollChangeListener, ShopIsCollectionView, ShopInsertCollectionView, ShopEscCollectionView {
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mDetails_title)
    TextView mDetailsTitle;
    @BindView(R.id.mDetails_like)
    ImageView mDetailsLike;
    @BindView(R.id.mDetails_collect)
    ImageView mDetailsCollect;
    /**
     * Not bound from the layout: initPresenter creates it and adds it to llHead.
     */
    private ScrollWebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.mError_tv)
    TextView mErrorTv;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    /**
     * Page address from the WEBVIEW_TITLE_URL extra. It is loaded at start, reloaded by the
     * refresh button and used as the share link.
     */
    private String mUrl;
    /**
     * Header height, read from mLiner's layout params in initView. Scroll offsets up to this value
     * set the header's background alpha.
     */
    private int height;
    /**
     * Last vertical offset seen by onScrollChanged. The collection callbacks use it to pick the
     * icon set for the header's current state.
     */
    private int scrollY;
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    /**
     * Whether the target is currently collected. It is set from the server flag and by the insert
     * and remove callbacks, and it chooses both the icon and which presenter a collect tap uses.
     */
    private boolean isCollection;
    @BindView(R.id.mNet_include)
    View mNetInclude;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;
    @BindView(R.id.mNet_img)
    ImageView mNetImg;
    private GetIsCollectionImpl getIsCollection;
    private GetInsertCollectionImpl getInsertCollection1;
    private GetEscCollectionImpl getInsertCollection;
    /**
     * Null when no user is cached. In that case the collect button opens the login screen and the
     * request maps send mId 1.
     */
    private MemberLoginBean mine_userinfo;
    /**
     * Id of the item being collected, from the WEBVIEW_CAR_SPEC_ID extra; it is 0 when the extra
     * is absent.
     */
    private int targetId;
    /**
     * Written asynchronously by the permission result in requestPermissionList, so it stays false
     * until the user has answered.
     */
    private boolean isGrantedAll = false;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Relies on initPresenter having already set mUrl and created webView; if that order changed,
     * the first line here would hit a null webView.
     */
    @Override
    public void initView() {
        webView.loadUrl(mUrl);
        height = mLiner.getLayoutParams().height;
        WebChromeClient webChromeClient = new WebChromeClient() {


            // Keeps the header in step with the page title, and share() later reuses that header
            // text as the share title.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mDetailsTitle.setText(title);

            }

            // The null checks matter because unbind in the view binding sets progressBar to null.
            // The bar is hidden at 100 and otherwise shows the current percentage.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }

                }
            }

            // Shows the page's alert in a native dialog that cannot be cancelled, so the script
            // waits until OK confirms the JsResult. Returning true tells the WebView not to show a
            // dialog of its own.
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {

                AlertDialog.Builder localBuilder = new AlertDialog.Builder(GroupWebActivity.this);
                localBuilder.setTitle("Alert");
                localBuilder.setMessage(message);
                localBuilder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                result.confirm();
                            }
                        });
                localBuilder.setCancelable(false);
                localBuilder.create().show();
                return true;
            }

            // OK confirms and Cancel cancels, so the page's confirm() returns true or false to
            // match.
            @Override
            public boolean onJsConfirm(WebView view, String url, String message,
                                       final JsResult result) {

                AlertDialog.Builder localBuilder = new AlertDialog.Builder(GroupWebActivity.this);
                localBuilder.setTitle("Confirm");
                localBuilder.setMessage(message);
                localBuilder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                localBuilder.setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        });
                // Dismissing the dialog with Back also cancels, so every way out of the dialog
                // resolves the JsResult and the script is never left waiting.
                localBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                });
                localBuilder.create().show();
                return true;

            }


        };
        webView.setWebChromeClient(webChromeClient);

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override//页面跳转的时候的回调
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("http://") || url.contains("https://")) {
                    startActivity(new Intent(GroupWebActivity.this, GroupWebActivity.class)
                            .putExtra("WEBVIEW_TITLE_URL", url));
                }
                return true;
            }

            // When offline, any failed load swaps the page for the network-error view, with its
            // image pushed 180dp down, and wires the refresh button. When online, only main-frame
            // failures hide the page and show mErrorTv; sub-resource errors are ignored.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (!NetErrorHandler.isNetConnected(GroupWebActivity.this)) {
                    if (mNetInclude != null && llHead != null) {
                        LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) mNetImg.getLayoutParams();
                        imgParams.setMargins(0, DisplayUtil.dip2px(180), 0, 0);
                        mNetImg.setLayoutParams(imgParams);
                        mNetInclude.setVisibility(View.VISIBLE);
                        llHead.setVisibility(View.GONE);
                        mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                webView.loadUrl(mUrl);
                                // The reload is issued even while still offline, but the error
                                // view is hidden only once connectivity is confirmed.
                                if (NetErrorHandler.isNetConnected(GroupWebActivity.this)) {
                                    mNetInclude.setVisibility(View.GONE);
                                    llHead.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }


                } else if (request.isForMainFrame()) {
                    if (llHead != null && mErrorTv != null) {
                        llHead.setVisibility(View.GONE);
                        mErrorTv.setVisibility(View.VISIBLE);
                    }
                }

            }
        };
        webView.setWebViewClient(webViewClient);
    }

    /**
     * Asks for CALL_PHONE up front so that isGrantedAll can already be set by the time the page
     * asks to dial.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initPresenter() {
        setStatus();

        requestPermissionList(this);
        mUrl = getIntent().getStringExtra("WEBVIEW_TITLE_URL");
        targetId = getIntent().getIntExtra("WEBVIEW_CAR_SPEC_ID", 0);
        Log.i("TAG", "initPresenter: mUrl" + mUrl);
        getIsCollection = new GetIsCollectionImpl(this);
        getInsertCollection = new GetEscCollectionImpl(this);
        getInsertCollection1 = new GetInsertCollectionImpl(this);
        // The WebView is built here and added to llHead, so the bound views must already be in
        // place when this method runs.
        webView = new ScrollWebView(this);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setVerticalScrollBarEnabled(false);
        llHead.addView(webView);
        WebViewUtils.initWebView(webView);
        webView.setOnScrollChangeListener(this);
        GroupWebActivity.TheJavascriptInterfaceaBackHome jsSDK = new TheJavascriptInterfaceaBackHome(this);
        // Page scripts reach the bridge method as window.android.Android_method with a JSON
        // string.
        webView.addJavascriptInterface(jsSDK, "android");
    }

    // 供网页 Js 调用的 Android 方法
    public class TheJavascriptInterfaceaBackHome {
        Context mContext;

        TheJavascriptInterfaceaBackHome(Context c) {
        }

        @JavascriptInterface
        public void Android_method(String msg) {
            setJs(msg);
        }

    }

    /**
     * Parses msg as a ResponseGroupBean and treats any key other than address as a phone request
     * whose value is the number. For example, {"key":"tel","value":"12345"} with permission
     * granted opens the dialer prefilled with 12345 through a tel: URI; ACTION_DIAL does not place
     * the call. Without permission it requests the permission again and does nothing further for
     * this tap.
     */
    private void setJs(String msg) {

        Gson gson = new Gson();
        ResponseGroupBean groupBean = gson.fromJson(msg, ResponseGroupBean.class);
        if (!groupBean.getKey().equals("address")) {
            if (isGrantedAll) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", groupBean.getValue(), null)));
            } else {
                requestPermissionList(GroupWebActivity.this);
            }

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void showError(String msg) {
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Handles the three header buttons. Back steps through WebView history before finishing,
     * collect toggles the collection state, and the like view opens the share panel.
     */
    @OnClick({R.id.mGoback_Lin, R.id.mDetails_collect, R.id.mDetails_like})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            // A signed-out user is sent to login first. Otherwise, when already collected the tap
            // goes to the GetEscCollectionImpl held in getInsertCollection, else to the
            // GetInsertCollectionImpl held in getInsertCollection1, and the outcome arrives
            // through the view callbacks below.
            case R.id.mDetails_collect:
                if (mine_userinfo == null) {
                    startActivity(LoginOneActivity.class);
                    overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                } else {
                    if (isCollection) {
                        getInsertCollection.reisgterStepM(InsertCollectionMap());
                    } else {
                        getInsertCollection1.reisgterStepM(EscCollectionnMap());

                    }

                }
                break;
            case R.id.mDetails_like:
                share();
                break;


        }
    }

    /**
     * Reloads the cached user on every resume so that returning from the login screen is picked
     * up, then asks the server again whether the target is collected.
     */
    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, "团购-h5详情页");
        mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
        getIsCollection.reisgterStepM(IsCollectionMap());

    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "团购-h5详情页");
    }

    /**
     * The header has three states by offset t. Up to 70 the bar is transparent with white icons.
     * Above 70 and up to height, a white background fades in with alpha 255*t/height; for example,
     * height 200 and t 100 give scale 0.5 and alpha 127. Beyond height the bar is opaque. The
     * middle branch is reached only for t above 70.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        scrollY = t;
        if (t <= 70) {
            Log.i("AG", "onScrollChanged: " + t);
            mLiner.setBackgroundColor(Color.argb(0, 255, 255, 255));
            mGobackImg.setImageResource(R.mipmap.icon_back_white);
            mDetailsTitle.setTextColor(Color.parseColor("#ffffff"));
            mDetailsLike.setImageResource(R.mipmap.car_series_share);
            if (isCollection) {
                mDetailsCollect.setImageResource(R.mipmap.icon_collect_yes);
            } else {
                mDetailsCollect.setImageResource(R.mipmap.car_series_like);
            }

        } else if (t > 0 && t <= height) {
            float scale = (float) t / height;
            int alpha = (int) (255 * scale);
            mLiner.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            mDetailsTitle.setTextColor(Color.parseColor("#000000"));
            mGobackImg.setImageResource(R.mipmap.icon_black_back);
            if (isCollection) {
                mDetailsCollect.setImageResource(R.mipmap.icon_collect_green_y);
            } else {
                mDetailsCollect.setImageResource(R.mipmap.icon_like);
            }
            mDetailsLike.setImageResource(R.mipmap.icon_share);

        } else {
            mLiner.setBackgroundColor(Color.argb(255, 255, 255, 255));
            mDetailsTitle.setTextColor(Color.parseColor("#000000"));
            mGobackImg.setImageResource(R.mipmap.icon_black_back);
            if (isCollection) {
                mDetailsCollect.setImageResource(R.mipmap.icon_collect_green_y);
            } else {
                mDetailsCollect.setImageResource(R.mipmap.icon_like);
            }
            mDetailsLike.setImageResource(R.mipmap.icon_share);
        }
    }

    /**
     * Stores the server's flag and sets the icon from the transparent-header set, whatever the
     * current scroll offset.
     */
    @Override
    public void getIsCollect(CollectListBean bean) {
        isCollection = bean.isFlag();
        if (bean.isFlag()) {
            mDetailsCollect.setImageResource(R.mipmap.icon_collect_yes);
        } else {
            mDetailsCollect.setImageResource(R.mipmap.car_series_like);
        }
    }

    private Map<String, String> map = new HashMap<>();

    /**
     * Builds the request fields: mId is the cached user id, or 1 when none is cached; targetId
     * comes from the intent; and type is fixed at 4. The other two builders below produce the same
     * three fields.
     */
    private Map<String, String> IsCollectionMap() {
        Map<String, String> map = new HashMap<>();
        map.put("mId", mine_userinfo != null ? mine_userinfo.getId() + "" : "1");
        map.put("targetId", targetId + "");
        map.put("type", 4 + "");
        return map;
    }

    private Map<String, String> InsertCollectionMap() {
        Map<String, String> map = new HashMap<>();
        map.put("mId", mine_userinfo != null ? mine_userinfo.getId() + "" : "1");
        map.put("targetId", targetId + "");
        map.put("type", 4 + "");
        return map;
    }

    private Map<String, String> EscCollectionnMap() {
        Map<String, String> map = new HashMap<>();
        map.put("mId", mine_userinfo != null ? mine_userinfo.getId() + "" : "1");
        map.put("targetId", targetId + "");
        map.put("type", 4 + "");
        return map;
    }

    /**
     * Marks the target as collected and picks the filled icon using the same thresholds as
     * onScrollChanged, so the icon matches the header colors at scrollY; the last two branches
     * choose the same image.
     */
    @Override
    public void getInsertCollection(CollectListBean bean) {
        isCollection = true;
        if (scrollY <= 70) {
            mDetailsCollect.setImageResource(R.mipmap.icon_collect_yes);
        } else if (scrollY > 0 && scrollY <= height) {
            mDetailsCollect.setImageResource(R.mipmap.icon_collect_green_y);
        } else {
            mDetailsCollect.setImageResource(R.mipmap.icon_collect_green_y);
        }
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "收藏成功！");
    }

    /**
     * Mirror of getInsertCollection: clears the flag and picks the unfilled icon that matches the
     * header state at scrollY.
     */
    @Override
    public void getEscCollect(CollectListBean bean) {
        isCollection = false;
        if (scrollY <= 70) {
            mDetailsCollect.setImageResource(R.mipmap.car_series_like);
        } else if (scrollY > 0 && scrollY <= height) {
            mDetailsCollect.setImageResource(R.mipmap.icon_like);
        } else {
            mDetailsCollect.setImageResource(R.mipmap.icon_like);
        }
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "取消收藏！");
    }

    /**
     * requestEach emits one Permission per requested name, and only CALL_PHONE is requested here,
     * so isGrantedAll mirrors that single result. The result arrives asynchronously, so a setJs
     * call made before the user answers still sees the old value.
     */
    private void requestPermissionList(Activity activity) {
        RxPermissions rxPermission = new RxPermissions(activity);
        rxPermission
                .requestEach(Manifest.permission.CALL_PHONE)
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (permission.granted) {
                            isGrantedAll = true;
                        } else {
                            isGrantedAll = false;
                        }
                    }
                });
    }

    /**
     * Steps back through WebView history first and finishes the activity only when there is no
     * history left.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }

    }

    /**
     * 友盟的分享
     */
    private void share() {
        // Shares mUrl as a web link, titled with the current header text and using a bundled image
        // as the thumbnail; the panel offers four platforms.
        UMImage image = new UMImage(this, R.mipmap.icon_wechat_new);//资源文件
        UMWeb web = new UMWeb(mUrl);
        web.setTitle(mDetailsTitle.getText().toString());//标题
        web.setDescription("欢迎来到示例应用");//描述
        web.setThumb(image);  //缩略图
        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(umShareListener)
                .open();
    }

    /**
     * Turns each share outcome into a toast. onError detects a missing app by matching a fixed
     * substring of the error message and otherwise shows the raw message.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.customMsgToastShort(GroupWebActivity.this, "成功了");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t.getMessage().contains("错误码：2008 错误信息：没有安装应用")) {
                ToastUtil.customMsgToastShort(GroupWebActivity.this, "您还未安装该应用，请先去安装");
            } else {
                ToastUtil.customMsgToastShort(GroupWebActivity.this, "授权失败：" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            ToastUtil.customMsgToastShort(GroupWebActivity.this, "取消了");
        }
    };


}
