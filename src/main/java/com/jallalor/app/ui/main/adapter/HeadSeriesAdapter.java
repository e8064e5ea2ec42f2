/*
 * Binds recommended series cells, loading each logo center-cropped through Glide with a large
 * placeholder image and setting the series name.
 */
package com.jallalor.app.ui.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.SelectedRecommendBean;

import java.util.List;

public class HeadSeriesAdapter extends BaseQuickAdapter<SelectedRecommendBean.SeriesListBean, BaseViewHolder> {


    public HeadSeriesAdapter(int layoutResId, @Nullable List<SelectedRecommendBean.SeriesListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectedRecommendBean.SeriesListBean item) {
        // Placeholder and error use the same resource, so a slow load and a failed load look
        // alike; dontAnimate drops the transition when the image arrives.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.bg_big_img)
                .placeholder(R.mipmap.bg_big_img)
                .dontAnimate();
        Glide.with(mContext).load(item.getLogo()).apply(options).into((ImageView) helper.getView(R.id.mSeries_img));
        helper.setText(R.id.mSeries_name_tv, item.getName());
    }
}
