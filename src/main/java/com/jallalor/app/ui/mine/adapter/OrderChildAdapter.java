/*
 * Shows each ShopCartBean as a read-only order line with name, colours, price in 万, quantity,
 * deposit and payment type, plus its picture through Glide; it has no click handlers or status
 * branches.
 */
package com.jallalor.app.ui.mine.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.ShopCartBean;
import com.jallalor.app.utils.CommonUtil;

import java.util.List;

public class OrderChildAdapter extends BaseQuickAdapter<ShopCartBean, BaseViewHolder> {

    public OrderChildAdapter(@LayoutRes int layoutResId, @Nullable List<ShopCartBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartBean item) {
        // Raw prices are converted to the "万" unit; already formatted ones are shown as they are
        String price;
        // "12.5万" is shown unchanged; any other value must parse as a double or parseDouble throws
        // during binding.
        if (!item.getCprice().contains("万")) {
            double p = CommonUtil.getPrice(Double.parseDouble(item.getCprice()));
            price = CommonUtil.getDoubleNum(p) + "万";
        } else {
            price = item.getCprice();
        }
        // Unlike the order adapters, the price text gets no ￥ prefix and the deposit is shown as
        // stored.
        helper.setText(R.id.mOrder_title, item.getCname())
                .setText(R.id.mOrder_color_tv, "内饰颜色：" + item.getCincolor() + "外观颜色：" + item.getCoutcolor())
                .setText(R.id.mOrder_price_tv, price)
                .setText(R.id.mOrder_number, "x" + item.getCnumber())
                .setText(R.id.mOrder_price, "￥" + item.getCleast())
                .setText(R.id.mOrder_type_tv, "付款类型：" + item.getCtype());
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.bg_market_img)
                .placeholder(R.mipmap.bg_market_img)
                .dontAnimate();
        // The picture URL is loaded as it is, without the size query the order adapters append.
        Glide.with(mContext)
                .load(item.getCpic())
                .apply(options)
                .into((ImageView) helper.getView(R.id.mOrder_img));
    }
}
