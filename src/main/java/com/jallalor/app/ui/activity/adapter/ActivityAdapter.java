/*
 * Binds each group-purchase entry to one list row: the name, enrolment count, price range and
 * start time as text, plus a picture loaded with Glide.
 */
package com.jallalor.app.ui.activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.ResponseGroupPurchase;
import com.jallalor.app.utils.CommonUtil;

import java.util.List;

public class ActivityAdapter extends BaseQuickAdapter<ResponseGroupPurchase.ListBean, BaseViewHolder> {
    public ActivityAdapter(@LayoutRes int layoutResId, @Nullable List<ResponseGroupPurchase.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseGroupPurchase.ListBean item) {
        helper.setText(R.id.tv_title,item.getName());
        helper.setText(R.id.tv_pernum,item.getEnrolment()+"人报名");
        // tv_time receives the price range, not a time. The min and max price each pass through
        // getPrice and then getDoubleNum, and are joined by a hyphen with 万 appended.
        helper.setText(R.id.tv_time, CommonUtil.getDoubleNum(CommonUtil.getPrice(item.getMinPrice()))+"-"
                +CommonUtil.getDoubleNum(CommonUtil.getPrice(item.getMaxPrice()))
                +"万");
        helper.setText(R.id.tv_enjoy,"开团时间    "+item.getStartGroupTime());
        // bg_big_img shows while loading and stays if the load fails; centerCrop fills the view
        // and trims any overflow.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.bg_big_img)
                .placeholder(R.mipmap.bg_big_img);
        Glide.with(mContext).load(item.getPic()).apply(options).into((ImageView) helper.getView(R.id.mPurchase_img));
    }
}
