package com.jallalor.app.ui.main.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jallalor.app.R;
import com.jallalor.app.base.BaseFragment;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.bean.UnreadMessageBean;
import com.jallalor.app.presenter.impl.EnquiryMessageImpl;
import com.jallalor.app.presenter.impl.GetUnreadMessageImpl;
import com.jallalor.app.ui.mine.BrowseActivity;
import com.jallalor.app.ui.mine.CollectActivity;
import com.jallalor.app.ui.mine.FinishOrderActivity;
import com.jallalor.app.ui.mine.FinishPayActivity;
import com.jallalor.app.ui.mine.LoginOneActivity;
import com.jallalor.app.ui.mine.MyInquiryActivity;
import com.jallalor.app.ui.mine.MyMessageActivity;
import com.jallalor.app.ui.mine.OrderActivity;
import com.jallalor.app.ui.mine.PersonInfoActivity;
import com.jallalor.app.ui.mine.SettingActivity;
import com.jallalor.app.ui.mine.ToPayActivity;
import com.jallalor.app.ui.mine.TuikuanOrderActivity;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.view.GetUnreadMessageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The 我的 tab: the member's header (avatar and nickname of the cached MINE_USERINFO, or a login
 * prompt) over the rows of the member's screens, with the unread enquiry quotes and messages as
 * badges. The member's rows open the login first when nobody is logged in.
 */
public class MineFragment extends BaseFragment implements GetUnreadMessageView {
    private static final int REQUEST_INQUIRY = 1;
    private static final int REQUEST_MESSAGE = 2;
    @BindView(R.id.mMine_avatar)
    RoundedImageView mMineAvatar;
    @BindView(R.id.mMine_name)
    TextView mMineName;
    @BindView(R.id.mMine_inquiry_num)
    TextView mMineInquiryNum;
    @BindView(R.id.mMine_message_num)
    TextView mMineMessageNum;
    private MemberLoginBean mine_userinfo;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        showMember();
    }

    /**
     * Reads the cached member again: the header, and for a member the unread counts.
     */
    private void showMember() {
        mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
        if (mine_userinfo == null) {
            mMineName.setText(R.string.mine_login_prompt);
            mMineAvatar.setImageResource(R.mipmap.icon_update_new);
            mMineInquiryNum.setVisibility(View.GONE);
            mMineMessageNum.setVisibility(View.GONE);
            return;
        }
        mMineName.setText(TextUtils.isEmpty(mine_userinfo.getNickName()) ? mine_userinfo.getPhone() : mine_userinfo.getNickName());
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.mipmap.icon_update_new).error(R.mipmap.icon_update_new).dontAnimate();
        Glide.with(this).load(mine_userinfo.getPic()).apply(options).into(mMineAvatar);
        new EnquiryMessageImpl(this).reisgterStep();
        loadMessageCount();
    }

    private void loadMessageCount() {
        Map<String, String> map = new HashMap<>();
        map.put("mId", mine_userinfo.getId() + "");
        new GetUnreadMessageImpl(this).reisgterStepM(map);
    }

    @OnClick({R.id.mMine_header, R.id.mMine_order, R.id.mMine_to_pay, R.id.mMine_finish_pay, R.id.mMine_tuikuan,
            R.id.mMine_finish_order, R.id.mMine_inquiry, R.id.mMine_message, R.id.mMine_collect, R.id.mMine_browse, R.id.mMine_setting})
    public void onClick(View view) {
        if (view.getId() == R.id.mMine_setting) {
            startActivity(SettingActivity.class);
            return;
        }
        if (mine_userinfo == null) {
            startActivity(LoginOneActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.mMine_header:
                startActivity(PersonInfoActivity.class);
                break;
            case R.id.mMine_order:
                startActivity(OrderActivity.class);
                break;
            case R.id.mMine_to_pay:
                startActivity(ToPayActivity.class);
                break;
            case R.id.mMine_finish_pay:
                startActivity(FinishPayActivity.class);
                break;
            case R.id.mMine_tuikuan:
                startActivity(TuikuanOrderActivity.class);
                break;
            case R.id.mMine_finish_order:
                startActivity(FinishOrderActivity.class);
                break;
            case R.id.mMine_inquiry:
                startActivityForResult(MyInquiryActivity.class, REQUEST_INQUIRY);
                break;
            case R.id.mMine_message:
                startActivityForResult(MyMessageActivity.class, REQUEST_MESSAGE);
                break;
            case R.id.mMine_collect:
                startActivity(CollectActivity.class);
                break;
            case R.id.mMine_browse:
                startActivity(BrowseActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MyInquiryActivity marks every quote read as it closes and answers rc 2 {isInquiry}; the
        // message list marks the messages it shows read.
        if (requestCode == REQUEST_INQUIRY && resultCode == 2 && data != null && data.getBooleanExtra("isInquiry", false)) {
            mMineInquiryNum.setVisibility(View.GONE);
        } else if (requestCode == REQUEST_MESSAGE && mine_userinfo != null) {
            loadMessageCount();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showMember();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        if ("ACTIVITY_LOGIN_SUCCESS".equals(event) || "ACTIVITY_UPDATE_SUCCESS".equals(event)
                || "ACTIVITY_LOGIN_OUT_MSG".equals(event)) {
            showMember();
        }
    }

    @Override
    public void getMessage(UnreadMessageBean.DataBean unreadMessageInfo) {
        showBadge(mMineMessageNum, unreadMessageInfo != null ? unreadMessageInfo.getCount() : 0);
    }

    @Override
    public void getEnquiryMessage(int size) {
        showBadge(mMineInquiryNum, size);
    }

    private void showBadge(TextView badge, int count) {
        badge.setText(String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String Message) {
        // the badges keep what they showed
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
