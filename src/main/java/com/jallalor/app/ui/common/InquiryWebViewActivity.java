/*
 * Shows a web page in a WebView built at runtime, loading the URL passed in the intent extra
 * "WEBVIEW_TITLE_URL" and mirroring each page title in the header while a progress bar tracks
 * loading. initPresenter creates the WebView, puts it inside llHead, registers the "android"
 * JavaScript bridge and starts the load; initView then installs the chrome and view clients on
 * that same WebView, so it must run after initPresenter. A failed main-frame load swaps the page
 * for a no-network panel with a retry button, or for an error text when the device is online. The
 * page can call Android_method with JSON to trigger a phone call through AppUtils.
 */
package com.jallalor.app.ui.common;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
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
import com.jallalor.app.R;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.ResponseGroupBean;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.taglayout.TitleView;
import com.jallalor.app.utils.AppUtils;
import com.jallalor.app.utils.WebViewUtils;

public class InquiryWebViewActivity extends BaseActivity {
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.mNet_include)
    View mNetInclude;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;

    private String mUrl;
    @BindView(R.id.mNet_img)
    ImageView mNetImg;
    @BindView(R.id.mError_tv)
    TextView mErrorTv;
    private WebView webView;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initPresenter() {
        // If the extra is absent, mUrl is null; the same value is loaded here and reused by the
        // retry button.
        mUrl = getIntent().getStringExtra("WEBVIEW_TITLE_URL");

        setStatus();   //沉浸式状态栏设置

        requestPermissionList(this);   //权限管理

        // The WebView is created in code and added to llHead, so hiding llHead on an error hides
        // the page with it.
        webView = new WebView(this);

        //禁止过度滚动
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //去除webView滚动条
        webView.setVerticalScrollBarEnabled(false);

        llHead.addView(webView);

        //设置webView参数
        WebViewUtils.initWebView(webView);

        //设置和java交互
        webView.addJavascriptInterface(new TheJavascriptInterfaceaBackHome(InquiryWebViewActivity.this), "android");
        webView.loadUrl(mUrl);

        //键盘监听事件
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    //设置显示界面
    @Override
    public void initView() {
        // Both mUrl and webView are set in initPresenter, so calling this method first would fail
        // on the null webView.
        Log.i("TAG", "mUrl: " + mUrl);

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The header text view is looked up by id on every title change instead of being a
                // bound field.
                TextView tv = (TextView) findViewById(R.id.tv_center_title);
                Log.d("ANDROID_LAB", "TITLE=" + title);
                tv.setText(title);

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 percent the bar is hidden and setCookie is called in the loaded page.
                // This happens on every page that reaches 100, including back navigation. The null
                // checks stop the callback once unbind has cleared the bound fields.
                if (newProgress == 100) {
                    if (progressBar == null) {
                        return;
                    }

                    progressBar.setVisibility(View.GONE);
                    webView.loadUrl("javascript:setCookie('access_token','ACCESS_TOKEN_PLACEHOLDER')");
                } else {
                    if (progressBar == null) {
                        return;
                    }
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);//设置进度值

                }
            }
        };

        webView.setWebChromeClient(webChromeClient);

        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // After every finished page, this script removes the first element with the
                // classes 'public-header header-line', and the returned value is ignored.
                view.evaluateJavascript("var testa = document.getElementsByClassName('public-header header-line')[0];testa.parentNode.removeChild(testa);", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("http://") || url.contains("https://")) {
                    view.loadUrl(url);
                    return true;
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of subresources such as images or scripts are ignored; only a failed
                // main-frame load changes the screen.
                if (!request.isForMainFrame()) return;
                // When offline, the page is swapped for the no-network panel. Retry reloads the
                // original mUrl rather than the URL that failed, and it restores the page only if
                // the device is connected again.
                if (!NetErrorHandler.isNetConnected(InquiryWebViewActivity.this)) {
                    if (mNetInclude == null || llHead == null) return;
                    mNetInclude.setVisibility(View.VISIBLE);
                    llHead.setVisibility(View.GONE);

                    // The retry listener is set again on each offline error, replacing the
                    // previous one.
                    mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            webView.loadUrl(mUrl);

                            if (NetErrorHandler.isNetConnected(InquiryWebViewActivity.this)) {
                                mNetInclude.setVisibility(View.GONE);
                                llHead.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } else {
                    // When the device is online, the load failed for some other reason, so the
                    // page is hidden and the error text is shown.
                    if (llHead == null || mErrorTv == null) return;
                    llHead.setVisibility(View.GONE);
                    mErrorTv.setVisibility(View.VISIBLE);
                }

            }
        };
        webView.setWebViewClient(webViewClient);
    }

    /**
     * Only the left title icon is bound to this handler, so the switch has a single case.
     */
    @OnClick(R.id.iv_left_title)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    /**
     * The back key already walks page history in the WebView's key listener, so reaching here
     * always closes the screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    /**
     * The WebView calls Android_method on its own background thread, not on the UI thread.
     */
    public class TheJavascriptInterfaceaBackHome {
        Context mContext;

        TheJavascriptInterfaceaBackHome(Context context) {}

        @JavascriptInterface
        public void Android_method(String json) {
            setJs(json);
        }

        private void setJs(String json) {
            // Gson maps the JSON into ResponseGroupBean. A key of "address" does nothing; any
            // other key dials bean.getValue() if isGrantedAll is set, and otherwise asks for
            // permissions again.
            ResponseGroupBean bean = new Gson().fromJson(json, ResponseGroupBean.class);
            if (bean.getKey().equals("address")) {
            } else if (isGrantedAll) {
                AppUtils.call(InquiryWebViewActivity.this, bean.getValue());
            } else {
                requestPermissionList(InquiryWebViewActivity.this);
            }
        }
    }

    //权限管理
    private void requestPermissionList(Activity mActivity) {

    }

    /**
     * Read by the JavaScript bridge before it places a call.
     */
    private boolean isGrantedAll = false;
}
