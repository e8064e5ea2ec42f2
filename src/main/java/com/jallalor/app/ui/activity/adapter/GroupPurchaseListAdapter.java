/*
 * Binds each group-purchase entry to one row the same way as ActivityAdapter, except that the
 * start time is followed by 开团 and the image swap has transitions turned off.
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

public class GroupPurchaseListAdapter extends BaseQuickAdapter<ResponseGroupPurchase.ListBean, BaseViewHolder> {
    public GroupPurchaseListAdapter(@LayoutRes int layoutResId, @Nullable List<ResponseGroupPurchase.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseGroupPurchase.ListBean item) {
        helper.setText(R.id.tv_title,item.getName());
        helper.setText(R.id.tv_pernum,item.getEnrolment()+"人报名");
        // The price range is the min and max price, each passed through getPrice and then
        // getDoubleNum, joined by a hyphen with 万 appended, and shown in tv_time.
        helper.setText(R.id.tv_time, CommonUtil.getDoubleNum(CommonUtil.getPrice(item.getMinPrice()))+"-"
                +CommonUtil.getDoubleNum(CommonUtil.getPrice(item.getMaxPrice()))
                +"万");
        helper.setText(R.id.tv_enjoy,item.getStartGroupTime()+" 开团");
        // dontAnimate turns off any transition when the picture replaces the placeholder.
        // bg_big_img also stays if loading fails.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.bg_big_img)
                .placeholder(R.mipmap.bg_big_img)
                .dontAnimate();
        Glide.with(mContext).load(item.getPic()).apply(options).into((ImageView) helper.getView(R.id.mPurchase_img));
    }
}
