/*
 * Drives a phone-number and SMS-code login screen. Two text fields feed a TextWatcher that enables
 * the login button only when both hold text. The get-code button starts a one-second Handler
 * countdown and asks GetVerificationCodeImpl for a code, and the login button sends phone, code
 * and equipmenttype to GetShopLoginImpl. Results come back through the ShopLoginView and
 * ShopVerificationCodeView callbacks; a successful login caches the phone and the returned bean as
 * JSON, posts an EventBus string and closes the screen. The phone cached under USERNAME is read
 * back in initPresenter to prefill the field on the next visit.
 */
package com.jallalor.app.ui.mine;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jallalor.app.utils.KeyboardUtils;
import com.jallalor.app.utils.LoadingDialog;
import com.jallalor.app.utils.RegularUtils;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.ShopLoginView;
import com.jallalor.app.view.ShopVerificationCodeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements Handler.Callback, TextWatcher, ShopLoginView, ShopVerificationCodeView {


    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mLogin_des)
    TextView mLoginDes;
    @BindView(R.id.mLogin_phone)
    EditText mLoginPhone;
    @BindView(R.id.mLogin_delete)
    ImageView mLoginDelete;
    @BindView(R.id.mLogin_code)
    EditText mLoginCode;
    @BindView(R.id.mLogin_get_code)
    TextView mLoginGetCode;
    @BindView(R.id.mLogin_tv)
    TextView mLoginTv;

    /**
     * Seconds left in the resend countdown; it is reset to 59 on each get-code click and
     * decremented by handleMessage.
     */
    int time = 59;
    /**
     * Message code used for every countdown tick, both when posting a tick and when removing
     * pending ticks.
     */
    private int JISHI = 10;
    /**
     * Handler bound to this activity as its Callback, so each delayed tick lands in handleMessage
     * on the thread that created the activity.
     */
    private Handler handler = new Handler(this);

    private GetVerificationCodeImpl getVerificationCode;
    private GetShopLoginImpl getShopLogin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        setStatus();
        // The login button starts disabled; afterTextChanged re-enables it once both fields hold
        // text.
        buttonChange(mLoginTv, false);
        /*禁止button点击*/
        editTexts = new ArrayList<>();
        editTexts.add(mLoginPhone);
        editTexts.add(mLoginCode);
        mLoginPhone.addTextChangedListener(this);
        mLoginCode.addTextChangedListener(this);
    }

    @Override
    public void initPresenter() {
        getShopLogin = new GetShopLoginImpl(this);
        getVerificationCode = new GetVerificationCodeImpl(this);
        // Prefills the phone stored by getLogin on an earlier success and puts the cursor at its
        // end.
        String IS_LOGIN_PHONE = SharePCach.loadStringCach("USERNAME");
        if (!TextUtils.isEmpty(IS_LOGIN_PHONE)) {
            mLoginPhone.setText(IS_LOGIN_PHONE);
            mLoginPhone.setSelection(IS_LOGIN_PHONE.length());
        }
    }

    @OnClick({R.id.mLogin_get_code, R.id.mLogin_tv, R.id.mLogin_delete, R.id.mGoback_Lin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
            case R.id.mLogin_tv:
                // The loading dialog is shown before validation, so the early return must cancel
                // it. An empty phone, a non-mobile phone and an empty code all get the same toast.
                LoadingDialog.showDialogForLoading(LoginActivity.this, "正在加载", false);
                String mPhone = mLoginPhone.getText().toString().trim();
                String mCode = mLoginCode.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone) || !RegularUtils.isMobile(mPhone) || TextUtils.isEmpty(mCode)) {
                    LoadingDialog.cancelDialogForLoading();
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入正确手机号！");
                    return;
                }
                // The dialog stays up until getLogin or showError cancels it.
                getShopLogin.reisgterStepM(getShopLoginMap());
                break;
            case R.id.mLogin_delete:
                mLoginPhone.setText("");
                mLoginDelete.setVisibility(View.INVISIBLE);
                break;
            case R.id.mLogin_get_code:
                KeyboardUtils.hideSoftInput(this);
                if (TextUtils.isEmpty(mLoginPhone.getText().toString().trim()) ||
                        !RegularUtils.isMobile(mLoginPhone.getText().toString().trim())) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入正确手机号!");
                    return;
                }
                // Locks the button and starts the countdown before the request goes out. The first
                // tick runs one second later, and the button unlocks only when the countdown ends,
                // whatever the request result.
                mLoginGetCode.setBackgroundResource(R.mipmap.icon_code_select);
                mLoginGetCode.setClickable(false);
                mLoginGetCode.setFocusable(false);
                time = 59;
                handler.sendEmptyMessageDelayed(JISHI, 1000);
                getVerificationCode.reisgterStepM(getVerificationCodeMap());
                break;

        }
    }

    private Map<String, String> getShopLoginMap() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", mLoginPhone.getText().toString().trim());
        map.put("code", mLoginCode.getText().toString().trim());
        // equipmenttype is always sent as the string 0.
        map.put("equipmenttype", "0");
        return map;
    }

    private Map<String, String> getVerificationCodeMap() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", mLoginPhone.getText().toString().trim());
        return map;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (time >= 0) {
            mLoginGetCode.setText("重新获取(" + time + "s)");
            time--;
            handler.sendEmptyMessageDelayed(JISHI, 1000);
        } else {
            mLoginGetCode.setBackgroundResource(R.mipmap.icon_code_no_select);
            handler.removeMessages(JISHI);
            mLoginGetCode.setText("获取验证码");
            mLoginGetCode.setFocusable(true);
            mLoginGetCode.setClickable(true);
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so handleMessage does not run against the views of a destroyed
        // activity.
        handler.removeMessages(JISHI);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(mLoginPhone.getText().toString().trim())) {
            mLoginDelete.setVisibility(View.INVISIBLE);
        } else {
            mLoginDelete.setVisibility(View.VISIBLE);
        }
        buttonChange(mLoginTv, haveEmpty(editTexts));
    }

    private ArrayList<EditText> editTexts;

    /**
     * 自定义buttonChange(true)
     * 如果EditText不为空设置为可以点击
     * buttonChange(false)不能点击
     */
    public static void buttonChange(TextView view, Boolean aBoolean) {
        if (aBoolean) {
            view.setBackgroundResource(R.mipmap.icon_mine_login);
            view.setClickable(true);
            view.setFocusable(true);
        } else {
            view.setBackgroundResource(R.mipmap.icon_mine_no_login);
            view.setClickable(false);
            view.setFocusable(false);
        }
    }

    /**
     * 判断EditText不为空
     */
    private boolean haveEmpty(ArrayList<EditText> editTexts) {
        // Returns true only when every field has text, and also true for an empty list. The check
        // is untrimmed, so a field holding only spaces counts as filled.
        for (int i = 0; i < editTexts.size(); i++) {
            if (TextUtils.isEmpty(editTexts.get(i).getText())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void getVerificationCode(MemberLoginBean memberLoginBean) {

    }

    @Override
    public void getLogin(MemberLoginBean memberLoginBean) {
        // Stores the trimmed phone for the next prefill and the whole bean as JSON under
        // MINE_USERINFO, then posts ACTIVITY_LOGIN_SUCCESS to EventBus subscribers before closing.
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "登录成功");
        SharePCach.saveStringCach("USERNAME", mLoginPhone.getText().toString().trim());
        SharePCach.saveStringCach("MINE_USERINFO", GsonUtils.toJson(memberLoginBean));
        EventBus.getDefault().post(new String("ACTIVITY_LOGIN_SUCCESS"));
        finish();
        Log.e("TAG", "success");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {
        // Cancels the login dialog. A failed code request does not unlock the get-code button,
        // which waits for the countdown to end.
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.customMsgToastShort(getApplicationContext(), error);
    }

}
