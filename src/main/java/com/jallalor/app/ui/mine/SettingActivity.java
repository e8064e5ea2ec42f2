/*
 * Runs the settings screen. On start it shows the current cache size and the app version. Taps on
 * back, logout, clear cache and about all go to one onClick method, which switches on the view id.
 * Logout first shows a confirmation dialog. Confirming it clears the MyApplication state, finishes
 * this screen and posts a text event on the default EventBus so that other subscribers can react.
 */
package com.jallalor.app.ui.mine;

import android.app.Dialog;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.utils.AppUtils;
import com.jallalor.app.utils.CleanCatcheUtils;
import com.jallalor.app.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.mSetting_cache)
    TextView mSettingCache;
    @BindView(R.id.mSettiing_clear_liner)
    LinearLayout mSettiingClearLiner;
    @BindView(R.id.mSettiing_about)
    LinearLayout mSettiingAbout;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        // The cache size is read once here and read again only after a clear, so the label shows
        // the size as of the last read.
        setStatus();
        String cacheSize = CleanCatcheUtils.getCacheSize(this);
        mSettingCache.setText(cacheSize);
        mTvVersion.setText(AppUtils.getVersionName(this));
    }


    /**
     * Each id listed here needs a matching case below. mLogin_tv has no field in this class and is
     * reached only through this click binding.
     */
    @OnClick({R.id.mGoback_Lin, R.id.mLogin_tv,R.id.mSettiing_about,R.id.mSettiing_clear_liner})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin://返回
                finish();
                break;
            case R.id.mLogin_tv://退出登录
                LoginOut();
                break;
            case R.id.mSettiing_clear_liner://清除缓存
                mIvLoading.setVisibility(View.VISIBLE);
                CleanCatcheUtils.clear(SettingActivity.this);
                // The size is read again after clearing so that the label shows what is left
                // rather than the old value.
                mSettingCache.setText(CleanCatcheUtils.getCacheSize(this));
                // The toast gets the application context rather than this activity.
                ToastUtil.customMsgToastShort(MyApplication.getInstance(), "已清除缓存!");
                mIvLoading.setVisibility(View.GONE);//隐藏loading
                break;
            case R.id.mSettiing_about://关于我们
              startActivity(AboutActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 退出登录
     */
    private void LoginOut() {
        // The dialog is built from the custom logout layout. Cancel only dismisses it, while
        // confirm runs the whole logout sequence.
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_loginout, null);
        dialog.setContentView(view);
        final LinearLayout negLin = (LinearLayout) view.findViewById(R.id.mDialog_neg_Lin);
        final LinearLayout posLin = (LinearLayout) view.findViewById(R.id.mDialog_pos_Lin);
        negLin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        posLin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Application-wide state is cleared before the event is posted, so the clear has
                // already run when the post is made.
                MyApplication.getInstance().clear();
                //销毁activity
                finish();
                // Subscribers get a plain String, so they have to match on this exact text to tell
                // it apart from other String events.
                EventBus.getDefault().post(new String("ACTIVITY_LOGIN_OUT_MSG"));
                // The dialog is dismissed explicitly, because finishing the activity does not
                // close a dialog that is still showing.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
