/*
 * Shows a single web page in a WebView. The URL comes from the WEBVIEW_TITLE_URL intent extra, and
 * a TYPE extra selects the analytics page name and where the back button leads. initPresenter
 * reads both extras, and initView then installs the clients and loads mUrl, so initView relies on
 * initPresenter having set mUrl first. The chrome client drives the progress bar and the centre
 * title. The view client passes the cached login token to the page once and reloads it, keeps
 * http/https navigation in place, and switches to an offline panel or an error text when loading
 * fails.
 */
package com.jallalor.app.ui.common;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

import com.tendcloud.tenddata.TCAgent;
import com.jallalor.app.R;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.taglayout.TitleView;
import com.jallalor.app.ui.main.MainActivity;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.WebViewUtils;

public class WebViewActivity extends BaseActivity {

    /**
     * Shown with the current load percentage and hidden once the load reaches 100.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.mError_tv)
    TextView mErrorTv;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.mNet_img)
    ImageView mNetImg;
    @BindView(R.id.title_view)
    TitleView titleView;
    /**
     * Offline panel with a retry button. It replaces llHead when a load error happens while there
     * is no network connection.
     */
    @BindView(R.id.mNet_include)
    View mNetInclude;


    /**
     * The page loaded by initView. The retry button reloads this original URL, not whatever page
     * the user had navigated to.
     */
    private String mUrl;
    /**
     * Set after the first onPageFinished so that the token injection and reload happen once.
     * Without it, the reload would finish a page again and repeat the injection endlessly.
     */
    private boolean isAddCokier = false;

    /**
     * Mode from the TYPE extra. "CheckFloorAdapter" selects the first analytics page name, and
     * "LaunchBanner" makes back open MainActivity. Null or any other value falls through to the
     * defaults.
     */
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webviews;

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initPresenter() {
        mUrl = getIntent().getStringExtra("WEBVIEW_TITLE_URL");
        Log.i("TAG", "initPresenter: " + mUrl);
        setStatus();
        type = getIntent().getStringExtra("TYPE");

        WebViewUtils.initWebView(mWebView);

        /** 给WebView添加物理返回键监听 */
        this.mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes the key only when the WebView has history to step back through.
                // Returning false lets the activity's own back handling run.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {  //表示按返回键
                    // 时的操作
                    mWebView.goBack();   //后退
                    return true;    //已处理
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause pick the same name from type, so every TCAgent page start is
        // matched by an end with the same name.
        if ("CheckFloorAdapter".equals(type)) {
            TCAgent.onPageStart(this, "个人信息保护声明页");
        } else {
            TCAgent.onPageStart(this, "广告详情页");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if ("CheckFloorAdapter".equals(type)) {
            TCAgent.onPageEnd(this, "个人信息保护声明页");
        } else {
            TCAgent.onPageEnd(this, "广告详情页");
        }
    }

    @Override
    public void initView() {
        WebChromeClient webChromeClient = new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title view is looked up on each title callback rather than bound, and it is
                // updated with whatever title the page reports.
                TextView tvcenter = findViewById(R.id.tv_center_title);
                tvcenter.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // For example, 40 shows the bar at 40 percent, and 100 hides it. The null checks
                // skip updates that arrive after the bound fields were cleared.
                if (newProgress == 100) {
                    if (progressBar == null) {
                        return;
                    }
                    progressBar.setVisibility(View.GONE);

                } else {
                    if (progressBar == null) {
                        return;
                    }
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

        };

        mWebView.setWebChromeClient(webChromeClient);

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (isAddCokier == false) {
                    String userinfo = SharePCach.loadStringCach("MINE_USERINFO");
                    // If there is no cached user info and parsing yields null, no cookie is set
                    // and no reload happens. The flag is still set below, so the injection is not
                    // retried later for this page.
                    MemberLoginBean memberLoginBean = GsonUtils.fromJson(userinfo, MemberLoginBean.class);
                    if (memberLoginBean != null) {
                        // Calls the page's own setCookie function with the token. The reload that
                        // follows then requests the page again after the cookie is in place.
                        mWebView.loadUrl("javascript:setCookie('access_token','"
                                + memberLoginBean.getToken() + "')");
                        mWebView.reload();
                    }
                    isAddCokier = true;
                }
            }

            //WebView加载web资源
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("http://") || url.contains("https://")) {
                    view.loadUrl(url);
                } else {
                    return true;
                }
                //如果你的因为某些原因不想使用WebView内置浏览器打开，不调用 view.loadUrl(url); 即可。
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // The offline branch swaps the header for the offline panel. The retry listener is
                // set again on each such error, replacing the previous one.
                if (!NetErrorHandler.isNetConnected(WebViewActivity.this)) {
                    if (mNetInclude == null || llHead == null) {
                        return;
                    }
                    mNetInclude.setVisibility(View.VISIBLE);
                    llHead.setVisibility(View.GONE);

                    mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mWebView.loadUrl(mUrl);
                            // The retry always reloads mUrl, but it hides the offline panel only
                            // if the network is reachable again at that moment.
                            if (NetErrorHandler.isNetConnected(WebViewActivity.this)) {
                                mNetInclude.setVisibility(View.GONE);
                                llHead.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } else if (request.isForMainFrame()) {
                    if (llHead == null || mErrorTv == null) {
                        return;
                    }
                    llHead.setVisibility(View.GONE);
                    mErrorTv.setVisibility(View.VISIBLE);
                }
            }

        };
        mWebView.setWebViewClient(webViewClient);
        mWebView.loadUrl(mUrl);
    }

    @OnClick({R.id.iv_left_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_title:
                // The title-bar back button behaves exactly like onBackPressed. A page opened from
                // the launch banner returns to MainActivity instead of just finishing.
                if ("LaunchBanner".equals(type)) {
                    startActivity(MainActivity.class);
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In LaunchBanner mode this only starts MainActivity and does not call finish here.
        if ("LaunchBanner".equals(type)) {
            startActivity(MainActivity.class);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is blanked, its history cleared, and it is removed from its parent before
        // destroy, all before super.onDestroy. The parent cast assumes the view is still attached
        // at this point.
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

}
