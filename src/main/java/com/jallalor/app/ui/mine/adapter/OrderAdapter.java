/*
 * Binds one order row per ShopOrderPageBean.ListBean into a swipeable item, choosing status labels
 * and section visibility from the one status code given at construction, so every row of an
 * adapter shows the same order state. Each bind fills product, price, buyer and payment fields,
 * loads a resized logo through Glide, and wires two buttons that open ReimburseActivity or
 * OrderSureActivity with a ShopCartBean built from the row. Cancel and back-section taps go
 * through the base adapter's child-click mechanism, while the swipe delete button closes the open
 * swipe row and reports the position to the listener set by setOnClickListener.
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

public class OrderAdapter extends BaseQuickAdapter<ShopOrderPageBean.ListBean, BaseViewHolder> {


    /**
     * Status code fixed for the adapter's life; convert switches on it for every row, handling 0
     * to 4, and any other value leaves the status views as the layout defines them.
     */
    private int index;

    private List<ShopOrderPageBean.ListBean> list = new ArrayList<>();


    public OrderAdapter(@LayoutRes int layoutResId, @Nullable List<ShopOrderPageBean.ListBean> data, int status) {
        super(layoutResId, data);
        this.index = status;
        this.list = data;
        Log.i("TAG", "OrderAdapter: " + status);
    }

    /**
     * Receives delete taps from the swipe menu; while it is null a tap only closes the swipe row.
     */
    private OnClickListener listener;

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Declared inside the adapter, which is why the inner handlers below name View.OnClickListener
     * in full.
     */
    public interface OnClickListener {
        void onItemClick(int position);
    }

    /**
     * Runs for each bound row on a possibly recycled holder; helper and item are final because the
     * click handlers created below capture them.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final ShopOrderPageBean.ListBean item) {
        SwipeLayout swipeLayout = helper.getView(R.id.swipelayout);
        RelativeLayout deleteLayout = helper.getView(R.id.mCollect_delete);
        // In this helper setGone(id, true) makes a view VISIBLE and false makes it GONE, while
        // setVisible switches between VISIBLE and INVISIBLE, so mOrder_pay keeps its space when
        // hidden in case 0.
        switch (index) {
            // Pending payment: the payment section is the only one shown and no channel label
            // appears.
            case 0:
                deleteLayout.setVisibility(View.GONE);
                helper.setText(R.id.mOrder_des, "待支付");
                helper.setVisible(R.id.mOrder_pay, false);
                helper.setGone(R.id.mOrder_pay_type, false);
                helper.setGone(R.id.mOrder_succeed_relative, false);
                helper.setGone(R.id.mOrder_alipay_relative, true);

                break;
            // Paid: the success section replaces the payment section and the channel label is
            // shown.
            case 1:
                deleteLayout.setVisibility(View.GONE);
                helper.setVisible(R.id.mOrder_pay, true);
                helper.setText(R.id.mOrder_des, "支付成功");
                helper.setGone(R.id.mOrder_pay_type, false);
                helper.setGone(R.id.mOrder_succeed_relative, true);
                helper.setGone(R.id.mOrder_alipay_relative, false);
                break;
            case 2:
                // Refunds split per item: payStatus 6 takes the rejected layout with the back
                // section shown, any other value the in-progress one with the refund channel; both
                // set the label colour.
                if (item.getPayStatus() != 6) {
                    deleteLayout.setVisibility(View.GONE);
                    helper.setVisible(R.id.mOrder_pay, true);
                    helper.setText(R.id.mOrder_des, "退款中");
                    helper.setTextColor(R.id.mOrder_des, mContext.getResources().getColor(R.color.colorAccent));
                    helper.setGone(R.id.mOrder_pay_type, true);
                    helper.setGone(R.id.mOrder_back_relative, false);
                    helper.setGone(R.id.mOrder_succeed_relative, false);
                    helper.setGone(R.id.mOrder_alipay_relative, false);
                    // orderPayType 1 picks the first channel text, any other value the second,
                    // matching the payment label below.
                    if (item.getOrderPayType() == 1) {
                        helper.setText(R.id.mOrder_pay_type, "退款方式：微信");
                    } else {
                        helper.setText(R.id.mOrder_pay_type, "退款方式：支付宝");
                    }

                } else {
                    deleteLayout.setVisibility(View.GONE);
                    helper.setText(R.id.mOrder_des, "退款驳回");
                    helper.setVisible(R.id.mOrder_pay, true);
                    helper.setTextColor(R.id.mOrder_des, mContext.getResources().getColor(R.color.red_price));
                    helper.setGone(R.id.mOrder_pay_type, false);
                    helper.setGone(R.id.mOrder_back_relative, true);
                    helper.setGone(R.id.mOrder_succeed_relative, false);
                    helper.setGone(R.id.mOrder_alipay_relative, false);
                }

                break;
            // Closed is the only state that shows the delete area; it and case 4 hide the
            // separator line.
            case 3:
                deleteLayout.setVisibility(View.VISIBLE);
                helper.setText(R.id.mOrder_des, "交易关闭");
                helper.setGone(R.id.mLine_tv, false);
                helper.setGone(R.id.mOrder_pay_type, false);
                helper.setVisible(R.id.mOrder_pay, true);
                helper.setGone(R.id.mOrder_succeed_relative, false);
                helper.setGone(R.id.mOrder_alipay_relative, false);

                break;
            case 4:
                deleteLayout.setVisibility(View.GONE);
                helper.setText(R.id.mOrder_des, "已完成");
                helper.setGone(R.id.mLine_tv, false);
                helper.setVisible(R.id.mOrder_pay, true);
                helper.setGone(R.id.mOrder_pay_type, false);
                helper.setGone(R.id.mOrder_succeed_relative, false);
                helper.setGone(R.id.mOrder_alipay_relative, false);
                break;
        }

        // Computed once per bind and captured by both click handlers, so they pass the same
        // formatted price the row shows.
        String values = CommonUtil.getDoubleNum(CommonUtil.getPrice((item.getPlatformPrice())));

        helper.setText(R.id.mOrder_title, item.getSpecName())
                .setText(R.id.mOrder_color_tv, "内饰颜色：" + item.getInnerColor() + "外观颜色：" + item.getOutColor())
                .setText(R.id.mOrder_price_tv, "￥" + values + "万")
                .setText(R.id.mOrder_number, "x" + item.getNumber())
                .setText(R.id.mOrder_price, "￥" + item.getLeastEarnest())
                .setText(R.id.mOrder_user, "购买人：" + item.getName())
                .setText(R.id.mOrder_phone, "联系电话：" + item.getPhone())
                .setText(R.id.mOrder_code, "订单编号：" + item.getCode());

        //全款
        if (item.getOrderPayType() == 1) {
            // One orderPayType test decides both this type label and the channel label below: 1
            // gives full payment, anything else instalments.
            helper.setText(R.id.mOrder_type, "付款类型：全款");
        } else {
            helper.setText(R.id.mOrder_type, "付款类型：分期");

        }
//全款
        if (item.getOrderPayType() == 1) {
            helper.setText(R.id.mOrder_pay, "付款方式：微信");
        } else {
            helper.setText(R.id.mOrder_pay, "付款方式：支付宝");

        }

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.bg_market_img)
                .placeholder(R.mipmap.bg_market_img)
                .dontAnimate();
        // The logo URL gets a query string asking for width 240 and height 180; placeholder and
        // error share one image.
        Glide.with(mContext)
                .load(item.getLogo() + "?imageView2/2/w/240/h/180")
                .apply(options)
                .into((ImageView) helper.getView(R.id.mOrder_img));

        helper.getView(R.id.mOrder_tuikuan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, ReimburseActivity.class);
                // The seventh argument is the total deposit: leastEarnest parsed as a double times
                // the quantity, so "5000" with number 2 gives "10000.0"; a non-numeric
                // leastEarnest makes parseDouble throw on tap.
                ShopCartBean bean = new ShopCartBean(
                        item.getSpecName()
                        , item.getOutColor()
                        , item.getInnerColor()
                        , values + "万"
                        , item.getNumber() + ""
                        , item.getOrderPayType() == 1 ? "全款" : "分期"
                        , Double.parseDouble(item.getLeastEarnest()) * item.getNumber() + ""
                        , item.getLogo()
                        , item.getCityId() + ""
                        , item.getSkuId()
                );
                mContext.startActivity(intent
                        .putExtra("ORDER_SPEC_BEAN", bean)
                        .putExtra("ORDER_SPEC_BEAN_CODE", item.getCode())
                        .putExtra("ORDER_SPEC_BEAN_ID", item.getOrderId())
                );
            }
        });
        /***支付宝***/
        helper.getView(R.id.mOrder_alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the unit deposit unchanged, the buyer's contact, address, getPickData
                // value and order id, plus a FLAG extra whose value repeats its key.
                mContext.startActivity(new Intent(mContext, OrderSureActivity.class)
                        .putExtra("ORDER_SPEC_BEAN", new ShopCartBean(
                                item.getSpecName()
                                , item.getOutColor()
                                , item.getInnerColor()
                                , values + "万"
                                , item.getNumber() + ""
                                , item.getOrderPayType() == 1 ? "全款" : "分期"
                                , item.getLeastEarnest() + ""
                                , item.getLogo()
                                , item.getCityId() + ""
                                , item.getSkuId()
                                )
                        )
                        .putExtra("ORDER_SPEC_BEAN_NAME", item.getName())
                        .putExtra("ORDER_SPEC_BEAN_PHONE", item.getPhone())
                        .putExtra("ORDER_SPEC_BEAN_ADDRESS", item.getAddress())
                        .putExtra("ORDER_SPEC_BEAN_PICKDATA", item.getPickData())
                        .putExtra("ORDER_SPEC_BEAN_ID", item.getOrderId())
                        .putExtra("ORDER_SPEC_BEAN_FLAG", "ORDER_SPEC_BEAN_FLAG")
                );
            }
        });
        // These ids reach the host through BaseQuickAdapter's child-click listener, not through
        // this class's listener.
        helper.addOnClickListener(R.id.mOrder_cancel);
        helper.addOnClickListener(R.id.mOrder_back_relative);
        // Relies on the delete view being a LinearLayout whose first child is the delete button.
        LinearLayout deleteViewGroup = (LinearLayout) swipeLayout.getDeleteView();
        deleteViewGroup.getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the row held by the SwipeLayoutManager singleton first; the position is
                // read at tap time, so it reflects where the holder sits then.
                SwipeLayoutManager.getInstance().closeOpenInstance();
                if (listener != null)
                    listener.onItemClick(helper.getPosition());
            }
        });
    }

}
