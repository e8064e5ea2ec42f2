/*
 * Payment-result screen that takes WeChat pay responses from the WeChat SDK and relays the outcome
 * as EventBus string events. onCreate and onNewIntent both pass the current intent to the API,
 * which calls back onResp. On any pay result, it finishes both this activity and the static
 * OrderSureActivity.closeActivity, so that activity must already be set.
 */
package com.jallalor.app.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.ui.shop.OrderSureActivity;
import com.jallalor.app.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    Context context;

    private IWXAPI api;
    private TextView tv_result;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        tv_result = findViewById(R.id.tv_result);
        context = this;
        // The API is built with the app id from MyApplication, and onNewIntent reuses this same
        // field.
        api = WXAPIFactory.createWXAPI(this, MyApplication.getInstance().getWeixinAppid());
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode is compared as text: 0 means success, -2 means the user cancelled, and every
            // other code is a failure.
            if ("0".equals(String.valueOf(resp.errCode))) {
                MyApplication.orderPayFlag = "ORDER_SUCCESS_A";
                tv_result.setText("支付成功");
                finish();
                // orderPayFlag was set just above, so only orderFlag decides whether the
                // order-specific success event is posted.
                if ("ORDER_SPEC_BEAN_FLAG".equals(MyApplication.orderFlag) && "ORDER_SUCCESS_A".equals(MyApplication.orderPayFlag))
                    EventBus.getDefault().post(new String("WEIXIN_ORDER_PAY_SUCCESS"));
                else
                    EventBus.getDefault().post(new String("WEIXIN_PAY_SUCCESS"));
                OrderSureActivity.closeActivity.finish();
            } else if ("-2".equals(String.valueOf(resp.errCode))) {
                ToastUtil.customMsgToastShort(MyApplication.getInstance(), "取消支付");
                EventBus.getDefault().post(new String("WEIXIN_PAY_FAIL"));
                OrderSureActivity.closeActivity.finish();
                finish();
            } else {
                ToastUtil.customMsgToastShort(MyApplication.getInstance(), "支付失败");
                EventBus.getDefault().post(new String("WEIXIN_PAY_FAIL"));
                OrderSureActivity.closeActivity.finish();
                finish();
            }
        }
    }
}
