/*
 * Edits the user's nickname and returns it to the calling screen as the "username" result extra
 * when it passes validation. While the screen opens, it loads the cached user info and requests an
 * upload token. The token arrives through getUploadToken and is stored under the QINIUTOKEN key.
 * Errors from that request are shown as a toast.
 */
package com.jallalor.app.ui.mine;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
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
import com.jallalor.app.bean.CommonBean;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.presenter.impl.GetTokenImpl;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.QiNiuTokenView;

import java.util.regex.Pattern;

/**
 * @功能: 编辑资料
 */
public class NicknameActivity extends BaseActivity implements QiNiuTokenView {


    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mNick_save_tv)
    TextView mNickSaveTv;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mNick_name)
    EditText mNickName;
    MemberLoginBean mine_userinfo;

    @Override
    public void initPresenter() {
        mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
        // Starts the token request, whose result arrives asynchronously in getUploadToken or
        // showError.
        new GetTokenImpl(this).reisgterStep();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {
        setStatus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nickname;
    }

    @OnClick({R.id.mGoback_Lin, R.id.mNick_save_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
            case R.id.mNick_save_tv:
                // Leading and trailing spaces are trimmed before both checks, so "  a  " counts as
                // length 1 and is rejected.
                String nick = mNickName.getText().toString().trim();
                if (nick.length() < 2) {
                    ToastUtil.customToastShort(this, R.string.nickname_error);
                    return;
                }
                if (isUsername(nick)) {
                    Intent intent = new Intent();
                    // The text is read and trimmed again here, which gives the same value as nick.
                    intent.putExtra("username", mNickName.getText().toString().trim());
                    // The caller receives RESULT_OK with the nickname under "username". Leaving
                    // through back sets no result.
                    NicknameActivity.this.setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.customToastShort(this, R.string.nickname_error);
                }
                break;
        }
    }

    /**
     * The first character may be an ASCII letter, digit, underscore or a character in the Unicode
     * range U+4E00 to U+9FA5. It must be followed by 1 to 20 characters matched by \w, which in
     * Java's default mode covers only ASCII letters, digits and underscore. So "ab" passes, "a"
     * fails, and the total length runs from 2 to 21.
     */
    public boolean isUsername(String regex) {
        String pattern = "^[a-zA-Z0-9\u4E00-\u9FA5_]\\w{1,20}$";
        return Pattern.matches(pattern, regex);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), error);
    }

    @Override
    public void getUploadToken(CommonBean info) {
        // Saves the token to shared cache for code that reads QINIUTOKEN later.
        SharePCach.saveStringCach("QINIUTOKEN", info.getUpToken());
    }
}
