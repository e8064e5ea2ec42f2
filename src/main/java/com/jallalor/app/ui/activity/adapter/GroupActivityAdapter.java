/*
 * Binds each recommended-brand bean into the row layout given to the constructor. The list library
 * calls convert once per visible row and keeps the data list.
 */
package com.jallalor.app.ui.activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.ResponseGrouponBrandRecommend;

import java.util.List;

/**
 * The recommended group-purchase brands above the list: one grid cell per brand, showing its name.
 */
public class GroupActivityAdapter extends BaseQuickAdapter<ResponseGrouponBrandRecommend, BaseViewHolder> {
    public GroupActivityAdapter(@LayoutRes int layoutResId, @Nullable List<ResponseGrouponBrandRecommend> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseGrouponBrandRecommend item) {
        // The row layout must hold a TextView with id tv_brand_name.
        helper.setText(R.id.tv_brand_name, item.getName());
    }
}
