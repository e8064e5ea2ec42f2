/*
 * Binds browsing-history rows (HistoryListBean.ListBean) into a RecyclerView through
 * BaseQuickAdapter, which calls convert for each row with a recycled BaseViewHolder. Items of type
 * 1 also show a buyer count and a guide-minus-price figure. Every item gets a title, a price, a
 * struck-through guide price and a thumbnail loaded by Glide.
 */
package com.jallalor.app.ui.mine.adapter;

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
import com.jallalor.app.bean.HistoryListBean;
import com.jallalor.app.utils.CommonUtil;

import java.util.List;

public class BrowseAdapter extends BaseQuickAdapter<HistoryListBean.ListBean, BaseViewHolder> {
    public BrowseAdapter(@LayoutRes int layoutResId, @Nullable List<HistoryListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryListBean.ListBean item) {
        // Both branches set the four views' visibility explicitly because holders are recycled, so
        // a row bound after a type 1 row would otherwise keep those views shown.
        if(item.getType() == 1){
            helper.setVisible(R.id.mBrowse_number,true);
            helper.setVisible(R.id.mBrowse_jie,true);
            helper.setVisible(R.id.mBrowse_jie_price,true);
            helper.setVisible(R.id.mBrowse_wan,true);

            // A null sold count shows as 0 buyers instead of the text "null".
            helper.setText(R.id.mBrowse_number,item.getSoldNum()!=null?item.getSoldNum()+"人购买":"0人购买");
            helper.setText(R.id.mBrowse_jie_price, CommonUtil.getDoubleNum(CommonUtil.sub(item.getGuirdePrice(),item.getPrice())));
        }else{
            helper.setVisible(R.id.mBrowse_number,false);
            helper.setVisible(R.id.mBrowse_jie,false);
            helper.setVisible(R.id.mBrowse_jie_price,false);
            helper.setVisible(R.id.mBrowse_wan,false);
        }

        helper.setText(R.id.mBrowse_title,item.getSeriesName()+item.getName());
        helper.setText(R.id.mBrowse_price, CommonUtil.getDoubleNum(CommonUtil.getPrice(item.getPrice()))+"万");

        String guidePrice = CommonUtil.getDoubleNum(CommonUtil.getPrice(item.getGuirdePrice()));
        TextView v = helper.getView(R.id.mBrowse_jie_jian);
        // setFlags replaces every paint flag with strike-through, which also drops anti-aliasing,
        // so anti-aliasing is switched back on in the next step.
        v.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        v.getPaint().setAntiAlias(true);
        helper.setText(R.id.mBrowse_jie_jian, guidePrice+"万");


        // The same fallback image serves as both placeholder and error image, and dontAnimate
        // makes the loaded image appear without Glide's transition.
        RequestOptions options = new RequestOptions().centerCrop()
                .error(R.mipmap.bg_market_img)
                .placeholder(R.mipmap.bg_market_img).dontAnimate();
        Glide.with(mContext).load(item.getPic()+"?imageView2/2/w/240/h/180").apply(options).into((ImageView) helper.getView(R.id.mBrowse_img));
    }
}
