/*
 * Shows one ordered item passed in through the intent and lets the member submit a refund request
 * for it with a typed reason. initPresenter reads the cached member and the intent extras and
 * fills the views. The confirm button sends getShopToRefundMap through GetShopToRefundImpl. On
 * success, getToRefund closes the screen and posts "BACK_MONEY_SUCCESS_STATUS" on EventBus.
 */
package com.jallalor.app.ui.mine;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.CommonBean;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.bean.ShopCartBean;
import com.jallalor.app.presenter.impl.GetShopToRefundImpl;
import com.jallalor.app.utils.CommonUtil;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.LoadingDialog;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.ShopToRefundView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @ 类描述：商品---申请退款
 */
public class ReimburseActivity extends BaseActivity implements ShopToRefundView {

    @BindView(R.id.mOrder_sure)
    TextView mOrderSure;
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mOrder_code)
    TextView mOrderCode;
    @BindView(R.id.mOrder_img)
    ImageView mOrderImg;
    @BindView(R.id.mOrder_title)
    TextView mOrderTitle;
    @BindView(R.id.mOrder_color_tv)
    TextView mOrderColorTv;
    @BindView(R.id.mCollect_tv)
    TextView mCollectTv;
    @BindView(R.id.mOrder_price_tv)
    TextView mOrderPriceTv;
    @BindView(R.id.mOrder_number)
    TextView mOrderNumber;
    @BindView(R.id.mOrder_price)
    TextView mOrderPrice;
    @BindView(R.id.mOrder_tv)
    TextView mOrderTv;
    @BindView(R.id.mOrder_tui_price)
    TextView mOrderTuiPrice;
    @BindView(R.id.mOrder_des)
    EditText mOrderDes;
    @BindView(R.id.mScroll)
    ScrollView mScroll;

    /**
     * The item from the "ORDER_SPEC_BEAN" extra must be present, because initPresenter
     * dereferences it immediately.
     */
    private ShopCartBean commonBean;
    /**
     * Sent as "id" in the refund map. It is 0 when the extra is absent.
     */
    private int orderId;
    private MemberLoginBean mine_userinfo;
    private GetShopToRefundImpl getShopToRefund;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reimburse;
    }

    @Override
    public void initPresenter() {
        mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
        getShopToRefund = new GetShopToRefundImpl(this);

        // This method reads the intent and writes to bound views, so the views must already be
        // bound when it runs.
        Intent intent = getIntent();
        String orderCode = intent.getStringExtra("ORDER_SPEC_BEAN_CODE");
        orderId = intent.getIntExtra("ORDER_SPEC_BEAN_ID", 0);
        commonBean = (ShopCartBean) intent.getSerializableExtra("ORDER_SPEC_BEAN");
        mOrderCode.setText("订单编号：" + orderCode);
        mOrderTitle.setText(commonBean.getCname());
        mOrderColorTv.setText("内饰颜色：" + commonBean.getCincolor() + " ；外观颜色：" + commonBean.getCoutcolor());
        mOrderPriceTv.setText(commonBean.getCprice());
        mOrderNumber.setText("x" + commonBean.getCnumber());
        // Both the paid amount and the refund amount show getCleast, so the displayed refund is
        // always the full amount.
        mOrderPrice.setText("￥" + commonBean.getCleast());
        mOrderTuiPrice.setText("￥" + commonBean.getCleast());

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.bg_market_img)
                .placeholder(R.mipmap.bg_market_img)
                .dontAnimate();
        // The market image is shown both while the picture loads and if it fails.
        Glide.with(mContext)
                .load(commonBean.getCpic())
                .apply(options)
                .into(mOrderImg);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        setStatus();
        CommonUtil.controlKeyboardLayout(mScroll, this);
    }

    @OnClick({R.id.mGoback_Lin, R.id.mOrder_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
            case R.id.mOrder_sure:
                // Each tap sends a new request, and the reason may be empty.
                getShopToRefund.reisgterStepM(getShopToRefundMap(orderId + ""));
                break;
        }
    }

    /**
     * 获取申请退款集合
     */
    private Map<String, String> getShopToRefundMap(String idStr) {
        Map<String, String> map = new HashMap<>();
        // mId falls back to "1" when no member is cached. The reason is trimmed, so a reason of
        // only spaces is sent as an empty string.
        map.put("mId", (mine_userinfo != null) ? mine_userinfo.getId() + "" : "1");
        map.put("id", idStr);
        map.put("cancelReason", mOrderDes.getText().toString().trim());
        return map;
    }

    @Override
    public void showLoading() {
        LoadingDialog.showDialogForLoading(this, "正在加载", false);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showError(String msg) {
        // The loading dialog is closed before the toast so that it does not stay on screen after a
        // failed request.
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), msg);
    }

    @Override
    public void getToRefund(CommonBean bean) {
        // finish only schedules the close, so the event post and the toast below still run.
        finish();
        EventBus.getDefault().post(new String("BACK_MONEY_SUCCESS_STATUS"));
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "申请退款成功！");
    }
}
