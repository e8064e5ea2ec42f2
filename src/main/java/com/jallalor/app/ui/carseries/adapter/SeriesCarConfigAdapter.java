/*
 * Binds one bright-point row: its name text and an icon loaded from getParamIcon by Glide.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.ResponseSeriesDetails;

import java.util.List;

public class SeriesCarConfigAdapter extends BaseQuickAdapter<ResponseSeriesDetails.BrightPointBean, BaseViewHolder> {

    public SeriesCarConfigAdapter(@LayoutRes int layoutResId, @Nullable List<ResponseSeriesDetails.BrightPointBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseSeriesDetails.BrightPointBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // No RequestOptions are applied, so there is no placeholder or error image. mContext is
        // the context BaseQuickAdapter provides.
        Glide.with(mContext).load(item.getParamIcon()).into((ImageView) helper.getView(R.id.iv_icon));
    }
}
