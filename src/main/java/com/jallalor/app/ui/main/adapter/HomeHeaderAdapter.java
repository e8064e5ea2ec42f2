/*
 * Binds the home header's series tiles from a two-type list; both types inflate the same layout
 * and differ only in which fields supply the caption and the image. Type 0 takes title and pic.
 * Type 1 takes name and prefers lsjLogo over logo. Each tile registers ll_series as a child click
 * target, which the host receives through the base adapter's item-child click listener.
 */
package com.jallalor.app.ui.main.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.ResponseSelectedRecommendation;
import com.jallalor.app.ui.main.entity.HomeSeriesMultipleItem;

import java.util.List;

public class HomeHeaderAdapter extends BaseMultiItemQuickAdapter<HomeSeriesMultipleItem, BaseViewHolder> {


    public HomeHeaderAdapter(List<HomeSeriesMultipleItem> data) {
        super(data);
        // Ids 0 and 1 are the values convert switches on; any other view type falls through the
        // switch and binds nothing.
        addItemType(0, R.layout.item_home_header);
        addItemType(1, R.layout.item_home_header);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSeriesMultipleItem item) {
        ResponseSelectedRecommendation.SeriesListBean object = item.getContent();
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_series, object.getTitle());
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .error(R.mipmap.bg_market_img)
                        .placeholder(R.mipmap.bg_market_img)
                        .dontAnimate();
                // Appends a fixed imageView2 query with width 240 and height 180 to the picture
                // URL before loading it.
                Glide.with(mContext).load(object.getPic() + "?imageView2/2/w/240/h/180").apply(options).into((ImageView) helper.getView(R.id.iv_series));
                helper.addOnClickListener(R.id.ll_series);
                break;
            case 1:
                helper.setText(R.id.tv_series, object.getName());
                RequestOptions options2 = new RequestOptions()
                        .centerCrop()
                        .error(R.mipmap.bg_market_img)
                        .placeholder(R.mipmap.bg_market_img)
                        .dontAnimate();
                // TextUtils.isEmpty treats null and "" alike, so a missing lsjLogo falls back to
                // logo; the size suffix is added to whichever URL is chosen.
                Glide.with(mContext).load(!TextUtils.isEmpty(object.getLsjLogo())
                        ? object.getLsjLogo() + "?imageView2/2/w/240/h/180"
                        : object.getLogo() + "?imageView2/2/w/240/h/180").apply(options2).into((ImageView) helper.getView(R.id.iv_series));
                helper.addOnClickListener(R.id.ll_series);
                break;
        }
    }
}
