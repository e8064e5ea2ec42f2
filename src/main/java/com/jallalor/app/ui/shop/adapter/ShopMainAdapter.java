/*
 * Binds each on-sale car entry to a list row. A row shows a title from the series and spec names,
 * sale and guide prices formatted with a 万 (ten-thousand) unit, a cropped thumbnail, a purchase
 * count, and a value from CommonUtil.sub of guide and sale price. Every bind sets all of these
 * fields, so a recycled row keeps none of an earlier entry's values.
 */
package com.jallalor.app.ui.shop.adapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.ResponseOnSalesByCity;
import com.jallalor.app.utils.CommonUtil;

import java.util.List;

public class ShopMainAdapter extends BaseQuickAdapter<ResponseOnSalesByCity.ListBean, BaseViewHolder> {
    public ShopMainAdapter(@LayoutRes int layoutResId, @Nullable List<ResponseOnSalesByCity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseOnSalesByCity.ListBean item) {
        // Taps on the edit view go to the adapter's child-click listener, not to the row's item
        // click.
        helper.addOnClickListener(R.id.tv_editor);

        helper.setText(R.id.tv_title, item.getSeriesName() + item.getSpecName());

        String s = CommonUtil.getDoubleNum(CommonUtil.getPrice(item.getPrice()));

        helper.setText(R.id.tv_enjoy, s + "万");


        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.bg_market_img)
                .placeholder(R.mipmap.bg_market_img)
                .dontAnimate();//不要动画

        Glide.with(mContext)
                .load(item.getPic() + "?imageView2/2/w/240/h/180")
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.mPurchase_img));

        // A null order count is shown as 0 rather than as the text null.
        helper.setText(R.id.tv_desc, item.getOrder_num() != null ? item.getOrder_num() + "人购买" : "0人购买");


        helper.setText(R.id.tv_original_price, CommonUtil.getDoubleNum(CommonUtil.getPrice(item.getGuidePrice())) + "万");

        TextView tvOriginalPrice = helper.getView(R.id.tv_original_price);
        // setFlags replaces all the paint flags with strike-through only, so anti-aliasing is
        // turned back on right after.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOriginalPrice.getPaint().setAntiAlias(true); //抗锯齿


        // Unlike the two price fields above, this value is not passed through getPrice and gets no
        // unit appended.
        helper.setText(R.id.tv_price, CommonUtil.getDoubleNum(CommonUtil.sub(item.getGuidePrice(), item.getPrice())));

    }
}
