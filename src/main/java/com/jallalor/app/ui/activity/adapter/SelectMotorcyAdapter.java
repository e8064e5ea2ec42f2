/*
 * Shows a plain list of strings, one per row of the layout given to the constructor. The list
 * library calls convert for each visible row.
 */
package com.jallalor.app.ui.activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;

import java.util.List;

/**
 * The group-purchase model rows of SelectMotorcycleActivity: one row per model name.
 */
public class SelectMotorcyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SelectMotorcyAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The row layout must hold a TextView with id tv_title.
        helper.setText(R.id.tv_title, item);
    }
}
