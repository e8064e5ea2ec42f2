/*
 * Binds order rows for a BaseQuickAdapter list. The index given to the constructor fixes one
 * status for every row: 0 pending, 1 paid, 2 refunding or rejected, 3 closed, 4 done. For each
 * item, convert first shows and hides views for that status, then fills the shared text fields,
 * loads the logo through Glide and wires the actions. The refund button opens ReimburseActivity
 * and the pay button opens OrderSureActivity, each with a ShopCartBean and order extras. Cancel
 * and refund-back go through the adapter's child click listener. Swipe delete closes the open
 * swipe and reports the row position to the OnClickListener.
 */
package com.jallalor.app.ui.mine.adapter;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.ShopCartBean;
import com.jallalor.app.bean.ShopOrderPageBean;
import com.jallalor.app.ui.mine.ReimburseActivity;
import com.jallalor.app.ui.shop.OrderSureActivity;
import com.jallalor.app.utils.CommonUtil;
import com.jallalor.app.widget.SwipeLayout;
import com.jallalor.app.widget.SwipeLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单适配器
 */
public class AOrderAdapter extends BaseQuickAdapter<ShopOrderPageBean.ListBean, BaseViewHolder> {
    /**
     * Fixed per adapter, so every row shares one category. A value outside 0 to 4 matches no case
     * and leaves the status views as the layout sets them.
     */
    private int index;
    /**
     * May be null, in which case a delete tap only closes the open swipe row.
     */
    private OnClickListener listener;
    /**
     * After the constructor this field points to the same list object passed in as data, not a
     * copy.
     */
    private List<ShopOrderPageBean.ListBean> list = new ArrayList<>();

    public AOrderAdapter(@LayoutRes int layoutResId, @Nullable List<ShopOrderPageBean.ListBean> data, int index) {
        super(layoutResId, data);
        this.index = index;
        this.list = data;
        Log.i("TAG", "OrderAdapter: " + index);
    }

    /**
     * Callback for swipe-delete taps, given the row's position at the time of the tap.
     */
    public interface OnClickListener {
        void onItemClick(int position);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopOrderPageBean.ListBean item) {
        SwipeLayout swipeLayout = helper.getView(R.id.swipelayout);
        RelativeLayout delete = helper.getView(R.id.mCollect_delete);

        // Each case sets the visibility of the status views for its category. The swipe delete
        // area is visible only for closed orders (3).
        switch (index) {
            case 0://待支付
                //隐藏右滑删除
                delete.setVisibility(View.GONE);
                helper.setText(R.id.mOrder_des, "待支付");
                helper.setVisible(R.id.mOrder_pay, false);
                helper.setGone(R.id.mOrder_pay_type, false);
                helper.setGone(R.id.mOrder_succeed_relative, false);
                helper.setGone(R.id.mOrder_alipay_relative, true);//支付

                break;
            case 1://支付成功
                delete.setVisibility(View.GONE);
                helper.setVisible(R.id.mOrder_pay, true);
                helper.setText(R.id.mOrder_des, "支付成功");
                helper.setGone(R.id.mOrder_pay_type, false);
                helper.setGone(R.id.mOrder_succeed_relative, true);
                helper.setGone(R.id.mOrder_alipay_relative, false);

                break;
            case 2://退款中

                // A payStatus of 6 marks a rejected refund. Such a row shows red_price text and
                // the refund-back area instead of the refund method.
                if (item.getPayStatus() != 6) {//未被驳回
                    //退款中中右滑删除消失
                    delete.setVisibility(View.GONE);
                    helper.setVisible(R.id.mOrder_pay, true);
                    helper.setText(R.id.mOrder_des, "退款中");
                    helper.setTextColor(R.id.mOrder_des, mContext.getResources().getColor(R.color.colorAccent));
                    helper.setGone(R.id.mOrder_pay_type, true);//退款方式
                    helper.setGone(R.id.mOrder_back_relative, false);//退款
                    helper.setGone(R.id.mOrder_succeed_relative, false);
                    helper.setGone(R.id.mOrder_alipay_relative, false);

                    // An orderPayType of 1 shows the WeChat label, and any other value shows the
                    // Alipay label.
                    if (item.getOrderPayType() == 1) {
                        helper.setText(R.id.mOrder_pay_type, "退款方式：微信");
                    } else {
                        helper.setText(R.id.mOrder_pay_type, "退款方式：支付宝");
                    }
                } else {

                    //退款驳回中右滑删除消失
                    delete.setVisibility(View.GONE);
                    helper.setText(R.id.mOrder_des, "退款驳回");
                    helper.setVisible(R.id.mOrder_pay, true);
                    helper.setTextColor(R.id.mOrder_des, mContext.getResources().getColor(R.color.red_price));
                    helper.setGone(R.id.mOrder_pay_type, false);//退款方式
                    helper.setGone(R.id.mOrder_back_relative, true);//退款
                    helper.setGone(R.id.mOrder_succeed_relative, false);
                    helper.setGone(R.id.mOrder_alipay_relative, false);
                }
                break;
            case 3://交易关闭
                delete.setVisibility(View.VISIBLE);
                helper.setText(R.id.mOrder_des, "交易关闭");
                helper.setGone(R.id.mLine_tv, false);
                helper.setGone(R.id.mOrder_pay_type, false);
                helper.setVisible(R.id.mOrder_pay, true);
                helper.setGone(R.id.mOrder_succeed_relative, false);
                helper.setGone(R.id.mOrder_alipay_relative, false);

                break;
            case 4://已完成
                delete.setVisibility(View.GONE);
                helper.setText(R.id.mOrder_des, "已完成");
                helper.setGone(R.id.mLine_tv, false);
                helper.setVisible(R.id.mOrder_pay, true);
                helper.setGone(R.id.mOrder_pay_type, false);
                helper.setGone(R.id.mOrder_succeed_relative, false);
                helper.setGone(R.id.mOrder_alipay_relative, false);
                break;
        }
        helper.setVisible(R.id.ll_mOrder_tv,true);
        // The platform price is formatted in two steps through CommonUtil. The result is reused
        // for the price label and both beans below, with the 万 unit appended each time.
        final String s = CommonUtil.getPrice(item.getPlatformPrice());
        final String values = CommonUtil.getDoubleNum(s);
        // The deposit string is parsed and multiplied by the quantity, then truncated to an int.
        // For example, "5000.5" × 2 = 10001.0 gives 10001, and "0.6" × 1 gives 0. A non-numeric
        // deposit makes parseDouble throw NumberFormatException.
        int surePrice = (int) (Double.parseDouble(item.getLeastEarnest()) * item.getNumber());
        helper.setText(R.id.mOrder_title, item.getSpecName())

                .setText(R.id.mOrder_color_tv, "内饰颜色：" + item.getInnerColor() + "外观颜色：" + item.getOutColor())
                .setText(R.id.mOrder_price_tv, "￥" + values + "万")
                .setText(R.id.mOrder_number, "x" + item.getNumber())
                .setText(R.id.mOrder_price, "￥" + item.getLeastEarnest())
                .setText(R.id.mOrder_user, "购买人：" + item.getName())
                .setText(R.id.mOrder_phone, "联系电话：" + item.getPhone())
                .setText(R.id.mOrder_code, "订单编号：" + item.getCode())
                .setText(R.id.mOrder_sure_price, "￥" + surePrice);
        //付款类型
        if (item.getOrderPayType() == 1) {
            helper.setText(R.id.mOrder_type, "付款类型：全款");
        } else {
            helper.setText(R.id.mOrder_type, "付款类型：分期");
        }
        //支付方式
        if (item.getOrderPayType() == 1) {
            helper.setText(R.id.mOrder_pay, "付款方式：微信");
        } else {
            helper.setText(R.id.mOrder_pay, "付款方式：支付宝");
        }
        // The same mipmap serves as placeholder and error image. dontAnimate shows the loaded logo
        // without a transition.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.bg_market_img)
                .placeholder(R.mipmap.bg_market_img)
                .dontAnimate();
        Glide.with(mContext).load(item.getLogo()).apply(options).into((ImageView) helper.getView(R.id.mOrder_img));
        //退款
        helper.getView(R.id.mOrder_tuikuan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mContext, ReimburseActivity.class);
                ShopCartBean bean = new ShopCartBean(item.getSpecName(), item.getOutColor(), item.getInnerColor(), values + "万", item.getNumber() + "", item.getOrderPayType() == 1 ? "全款" : "分期", Double.parseDouble(item.getLeastEarnest()) * item.getNumber() + "", item.getLogo(), item.getCityId() + "", item.getSkuId());

                mContext.startActivity(mIntent.putExtra("ORDER_SPEC_BEAN", bean).putExtra("ORDER_SPEC_BEAN_CODE", item.getCode()).
                        putExtra("ORDER_SPEC_BEAN_ID",item.getOrderId()));
            }
        });
        //支付系列信息
        helper.getView(R.id.mOrder_alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, OrderSureActivity.class).putExtra("ORDER_SPEC_BEAN",  new ShopCartBean(item.getSpecName(), 
                        item.getOutColor(), item.getInnerColor(), values + "万", item.getNumber() + "",
                        item.getOrderPayType() == 1 ? "全款" : "分期", item.getLeastEarnest() + "", item.getLogo(), item.getCityId() + "", item.getSkuId())).
                        putExtra("ORDER_SPEC_BEAN_NAME", item.getName()).
                        putExtra("ORDER_SPEC_BEAN_PHONE", item.getPhone()).
                        putExtra("ORDER_SPEC_BEAN_ADDRESS", item.getAddress()).
                        putExtra("ORDER_SPEC_BEAN_PICKDATA", item.getPickData()).
                        putExtra("ORDER_SPEC_BEAN_ID", item.getOrderId()).putExtra("ORDER_SPEC_BEAN_FLAG", "ORDER_SPEC_BEAN_FLAG"));
            }
        });
        //取消
        helper.addOnClickListener(R.id.mOrder_cancel);
        //退款
        helper.addOnClickListener(R.id.mOrder_back_relative);
        //滑动删除
        ((LinearLayout) swipeLayout.getDeleteView()).getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The open swipe row is closed before the position is reported, so it is not left
                // open when the listener changes the list.
                SwipeLayoutManager.getInstance().closeOpenInstance();
                if (listener != null) {
                    // The position is read when the tap happens, not captured in convert, so it
                    // reflects any shifts since the row was bound.
                    listener.onItemClick(helper.getPosition());
                }
            }
        });
    }

}
