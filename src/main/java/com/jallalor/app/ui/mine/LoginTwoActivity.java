/*
 * Runs the second step of a phone login: it shows the number passed in the "phone" intent extra,
 * lets the user request a code, and logs in with the typed code. A Handler on this activity drives
 * a once-per-second resend countdown through handleMessage, while afterTextChanged decides when
 * the login button may be pressed. The presenters report back through showLoading, hideLoading,
 * showError and getLogin. The type field, set on each click, decides whether those loading
 * callbacks restyle the login button. A successful login saves the number and member data, posts
 * two EventBus strings and closes the screen.
 */
package com.jallalor.app.ui.mine;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.Editable;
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
import com.jallalor.app.presenter.impl.GetShopLoginImpl;
import com.jallalor.app.presenter.impl.GetVerificationCodeImpl;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.ShopLoginView;
import com.jallalor.app.view.ShopVerificationCodeView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginTwoActivity extends BaseActivity implements Handler.Callback,
        ShopVerificationCodeView, TextWatcher, ShopLoginView {

    @BindView(R.id.mLogin_get_code)
    TextView mLoginGetCode;
    @BindView(R.id.tv_phone_num)
    TextView mTvPhoneNum;
    @BindView(R.id.et_code_num)
    EditText mEtCodeNum;
    @BindView(R.id.ll_get_code)
    LinearLayout mLlGetCode;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.iv_loading)
    ProgressBar mIvLoading;
    /**
     * Seconds left on the resend countdown. handleMessage shows the value and then decrements it,
     * so the label runs from 59 down to 0, and reaching -1 ends the countdown.
     */
    int time = 59;
    /**
     * The message code that the countdown uses both when posting and when removing its delayed
     * messages.
     */
    private int JISHI = 10;
    /**
     * type is empty until the first click, so the loading callbacks change nothing before then.
     * After a click it holds "code" or "login".
     */
    private String type = "", phoneNum = "";
    private Handler handler = new Handler(this);
    /**
     * Only showAfterGetCode sets this to true. While it is false, onClick ignores taps on the
     * login button.
     */
    private boolean canClick;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        // The number is shown here, sent in both request maps and saved when login succeeds.
        phoneNum = getIntent().getStringExtra("phone");
        mTvPhoneNum.setText("+86 " + phoneNum);
        mEtCodeNum.addTextChangedListener(this);
        setStatus();
        // The countdown starts as soon as the screen opens, so the resend label stays disabled for
        // the first minute.
        startTime();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_two;
    }

    @Override
    public void initPresenter() {
    }


    @OnClick({R.id.mLogin_get_code, R.id.ll_get_code, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLogin_get_code: // 获取验证码
                type = "code";
                startTime();
                new GetVerificationCodeImpl(this).reisgterStepM(getVerificationCodeMap());
                break;
            case R.id.ll_get_code:  // 登录
                type = "login";
                if (canClick) {
                    // showGetCodeLoading sets canClick to false first, so further taps are ignored
                    // until a callback restores the button.
                    showGetCodeLoading();
                    new GetShopLoginImpl(this).reisgterStepM(getShopLoginMap());
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 登录参数
     */
    private Map<String, String> getShopLoginMap() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phoneNum);
        // Only the ends are trimmed; the login button is enabled by the same trimmed length in
        // afterTextChanged.
        map.put("code", mEtCodeNum.getText().toString().trim());
        map.put("equipmenttype", "0");
        return map;
    }

    /**
     * 获取验证码
     */
    private Map<String, String> getVerificationCodeMap() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phoneNum);
        return map;
    }

    /**
     * 计时器
     */
    private void startTime() {
        // Resend stays unclickable until the countdown finishes, so a second chain of countdown
        // messages cannot start alongside a running one.
        mLoginGetCode.setClickable(false);
        mLoginGetCode.setFocusable(false);
        time = 59;
        // Trace: the first tick arrives after 1 s and shows 59. The tick at 60 s shows 0 and
        // leaves time at -1. The tick at 61 s takes the else branch and restores the label.
        handler.sendEmptyMessageDelayed(JISHI, 1000);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (time >= 0) {
            mLoginGetCode.setText("重新获取 (" + time + "s)");
            time--;
            // Each tick posts the next one, so the countdown keeps going only for as long as time
            // stays at 0 or above.
            handler.sendEmptyMessageDelayed(JISHI, 1000);
        } else {
            // Drops any countdown message still queued before the resend label is re-enabled.
            handler.removeMessages(JISHI);
            mLoginGetCode.setText("获取验证码");
            mLoginGetCode.setFocusable(true);
            mLoginGetCode.setClickable(true);
        }
        return false;
    }


    @Override
    public void getVerificationCode(MemberLoginBean memberLoginBean) {

    }

    // 加载中
    @Override
    public void showLoading() {
        // Code requests share these callbacks, so the login button is restyled only for a login
        // request.
        if (type.equals("login")) showGetCodeLoading();
    }

    // 加载结束
    @Override
    public void hideLoading() {
        if (type.equals("login")) showAfterGetCode();
    }

    // 加载错误
    @Override
    public void showError(String msg) {
        // Both code and login failures surface here only as a toast; the button state is left to
        // hideLoading.
        ToastUtil.customMsgToastFail(MyApplication.getInstance(), msg);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: "1234" or " 12345 " enables login, while "123" disables it. Only the ends are
        // trimmed, so inner spaces count toward the length.
        if (mEtCodeNum.getText().toString().trim().length() >= 4) {
            showAfterGetCode();
        } else {
            showBeforGetCode();
        }
    }

    /**
     * 加载状态
     */
    private void showGetCodeLoading() {
        // Shows the spinner in place of the button text and blocks further login taps.
        canClick = false;
        mIvLoading.setVisibility(View.VISIBLE);
        mTvSendCode.setVisibility(View.GONE);
        mLlGetCode.setBackgroundResource(R.drawable.btn_send_code_click);
    }

    /**
     * 加载前状态
     */
    private void showBeforGetCode() {
        // Fewer than four characters: the text is shown and taps are blocked.
        canClick = false;
        mIvLoading.setVisibility(View.GONE);
        mTvSendCode.setVisibility(View.VISIBLE);
        mLlGetCode.setBackgroundResource(R.drawable.btn_send_code_clickable);
    }

    /**
     * 加载后状态
     */
    private void showAfterGetCode() {
        // Shows the text with the spinner hidden and allows login taps again.
        canClick = true;
        mIvLoading.setVisibility(View.GONE);
        mTvSendCode.setVisibility(View.VISIBLE);
        mLlGetCode.setBackgroundResource(R.drawable.btn_send_code_click);
    }

    // 登录成功后回调
    @Override
    public void getLogin(MemberLoginBean memberLoginBean) {
        ToastUtil.customMsgToastSuccess(MyApplication.getInstance(), "登录成功");
        // Stores the number under "USERNAME" and the whole member object as JSON under
        // "MINE_USERINFO".
        SharePCach.saveStringCach("USERNAME", phoneNum);
        SharePCach.saveStringCach("MINE_USERINFO", GsonUtils.toJson(memberLoginBean));
        // Two separate string events are posted, and the screen is finished only after both have
        // been posted.
        EventBus.getDefault().post(new String("ACTIVITY_LOGIN_SUCCESS"));
        EventBus.getDefault().post(new String("FINISH"));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes queued countdown ticks so that handleMessage never updates views after the
        // activity is destroyed.
        handler.removeMessages(JISHI);
    }
}
