/*
 * Binds each SelectInfo to a row by writing its name into mSelect_name_tv, with the layout and
 * list given to BaseQuickAdapter at construction.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.SeriesSearchEven;

import java.util.List;

public class ConditionHorizontalScreenAdapter extends BaseQuickAdapter<SeriesSearchEven.SelectInfo,BaseViewHolder> {
    public ConditionHorizontalScreenAdapter(int layoutResId, @Nullable List<SeriesSearchEven.SelectInfo> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SeriesSearchEven.SelectInfo item) {
        helper.setText(R.id.mSelect_name_tv, item.name);
    }
}
