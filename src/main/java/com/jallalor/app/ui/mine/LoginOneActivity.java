/*
 * Runs the first step of a phone login: the user enters a number and requests an SMS code, and on
 * success the number is handed to LoginTwoActivity in a Bundle. A TextWatcher enables the get-code
 * button only when the trimmed input is exactly 11 characters, recording that state in canClick.
 * The presenter's showLoading, hideLoading and showError callbacks swap between a spinner and the
 * button label and set canClick to match. The screen registers with EventBus in initView,
 * unregisters in onDestroy, and closes itself when it receives the string FINISH.
 */
package com.jallalor.app.ui.mine;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.presenter.impl.GetVerificationCodeImpl;
import com.jallalor.app.utils.RegularUtils;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.ShopVerificationCodeView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginOneActivity extends BaseActivity implements TextWatcher, ShopVerificationCodeView {
    @BindView(R.id.et_phone_num)
    EditText mEtPhoneNum;
    @BindView(R.id.iv_loading)
    ProgressBar mIvLoading;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.ll_get_code)
    LinearLayout mLlGetCode;
    /**
     * Gate for the get-code click. It is true only in the state set by showAfterGetCode, and false
     * while the number is not 11 characters long or a request is loading.
     */
    private boolean canClick;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_one;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    @RequiresApi(Build.VERSION_CODES.M)
    public void initView() {
        // This registration is paired with the unregister in onDestroy; without it the FINISH
        // event would not reach this screen.
        EventBus.getDefault().register(this);
        setStatus();
        mEtPhoneNum.addTextChangedListener(this);
    }

    @OnClick({R.id.ll_get_code, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.activity_stay, R.anim.activity_close);
                break;
            case R.id.ll_get_code:
                // Clicks are ignored while canClick is false. When it is true, the number still
                // has to pass RegularUtils.isMobile, because the watcher checks only length.
                if (canClick) {
                    if (TextUtils.isEmpty(mEtPhoneNum.getText().toString().trim()) ||
                            !RegularUtils.isMobile(mEtPhoneNum.getText().toString().trim())) {
                        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入正确手机号!");
                        return;
                    }
                    // A new presenter is built for each request, and its callbacks drive the
                    // button state through showLoading, hideLoading and showError.
                    new GetVerificationCodeImpl(this).reisgterStepM(getVerificationCodeMap());
                }
                break;

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Length is checked after trimming, so 11 digits with surrounding spaces still enable the
        // button, while 10 or 12 characters do not.
        if (mEtPhoneNum.getText().toString().trim().length() == 11) {
            showAfterGetCode();
        } else {
            showBeforGetCode();
        }
    }

    private Map<String, String> getVerificationCodeMap() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", mEtPhoneNum.getText().toString().trim());
        return map;
    }

    /**
     * Shows the spinner in place of the label and blocks further clicks until hideLoading or
     * showError restores the button.
     */
    private void showGetCodeLoading() {
        canClick = false;
        mIvLoading.setVisibility(View.VISIBLE);
        mTvSendCode.setVisibility(View.GONE);
        mLlGetCode.setBackgroundResource(R.drawable.btn_send_code_click);
    }

    private void showBeforGetCode() {
        canClick = false;
        mIvLoading.setVisibility(View.GONE);
        mTvSendCode.setVisibility(View.VISIBLE);
        mLlGetCode.setBackgroundResource(R.drawable.btn_send_code_clickable);
    }

    private void showAfterGetCode() {
        canClick = true;
        mIvLoading.setVisibility(View.GONE);
        mTvSendCode.setVisibility(View.VISIBLE);
        mLlGetCode.setBackgroundResource(R.drawable.btn_send_code_click);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        if ("FINISH".equals(event)) {
            finish();
        }
    }

    @Override
    public void showLoading() {
        showGetCodeLoading();
    }

    @Override
    public void hideLoading() {
        showAfterGetCode();
    }

    @Override
    public void showError(String error) {
        ToastUtil.customMsgToastFail(MyApplication.getInstance(), error);
        showAfterGetCode();
    }

    @Override
    public void getVerificationCode(MemberLoginBean memberLoginBean) {
        // Passes the trimmed number under the key phone. This screen stays open until the user
        // backs out or FINISH arrives.
        Bundle bundle = new Bundle();
        bundle.putString("phone", mEtPhoneNum.getText().toString().trim());
        startActivity(LoginTwoActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Uses the same exit animation as the back view, so both ways out look alike.
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_stay,R.anim.activity_close);
    }
}
