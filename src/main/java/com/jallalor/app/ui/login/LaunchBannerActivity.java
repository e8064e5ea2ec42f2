/*
 * Shows a launch ad image from a file path saved in SharePCach, with a countdown of 3500 on a skip
 * button, then opens MainActivity. onCreate styles the status bar, sets the layout, binds the
 * views, starts the countdown and loads the image, in that order. Three exits share the isSkip
 * flag: the skip button, the end of the countdown, and a tap on the image, which opens
 * WebViewActivity with the saved ad URL.
 */
package com.jallalor.app.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tendcloud.tenddata.TCAgent;
import com.jallalor.app.R;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.ui.common.WebViewActivity;
import com.jallalor.app.ui.main.MainActivity;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.StatusBarUtil;
import com.jallalor.app.utils.views.ProgressView;

public class LaunchBannerActivity extends Activity  {

    @BindView(R.id.mBanner_img)
    ImageView mBannerImg;
    @BindView(R.id.mBanner_relat)
    RelativeLayout mBannerRelat;
    @BindView(R.id.progress)
    ProgressView mProgress;
    @BindView(R.id.rl_enter)
    RelativeLayout rlEnter;

    private ISignBaseModelImpl iSignBaseModel;
    /**
     * Starts true. A skip or an image tap clears it so that the countdown's onFinish does not open
     * MainActivity a second time after the activity has moved on.
     */
    private boolean isSkip = true;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.darkMode(LaunchBannerActivity.this);
        StatusBarUtil.darkModeForM(getWindow(), true);
        StatusBarUtil.darkModeForFlyme4(getWindow(), true);
        setContentView(R.layout.activity_launch_banner);
        // Must follow setContentView, since views are looked up in the content just set;
        // initProgress and loadBanner then use the bound fields.
        ButterKnife.bind(this);
        initProgress();
        loadBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(LaunchBannerActivity.this, "启动广告页");

    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(LaunchBannerActivity.this, "启动广告页");

    }

    //加载广告图片
    private void loadBanner() {
        // The path is stored by SplashActivity's writeResponseBodyToDisk after a download
        // finishes.
        getLocalPicture((String) SharePCach.get(this, "adPictureAddress", ""));
    }

    //初始化进度条
    private void initProgress() {
        //状态栏进度条跳转按钮
        rlEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enterMain();
                isSkip = false;
            }
        });
        mProgress.setPaintColor("#28BD75");
        // The listener only navigates while isSkip is still true, so it defers to an earlier exit.
        mProgress.startDownTime(3500, new OnFinishListener() {
            @Override
            public void onFinish() {
                if (isSkip)
                    enterMain();
            }
        });
    }

    private void enterMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }


    //加载本地广告图片
    private void getLocalPicture(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        Log.i("TAG", "getLocalPicture: " + path);
        mBannerImg.setImageBitmap(bitmap);
    }

    @OnClick(R.id.mBanner_img)
    public void onClick(View view) {
        // Clears isSkip first so that a countdown ending before this activity is gone does not
        // also start MainActivity. The ad URL that SplashActivity saved from the opening response
        // is passed along with type LaunchBanner.
        if (view.getId() == R.id.mBanner_img) {
            isSkip = false;
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("WEBVIEW_TITLE_URL", (String) SharePCach.get(this, "adUrl", ""));
            intent.putExtra("TYPE", "LaunchBanner");
            startActivity(intent);
            finish();
        }
    }
}
