package com.jallalor.app.ui.common.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.ResponseCity;

import java.util.List;

public class HotCityGridAdapter extends BaseQuickAdapter<ResponseCity, BaseViewHolder> {
    /**
     * Binds the hot-city grid, putting each city's name into the mHot_city_name view.
     */
    public HotCityGridAdapter(int layoutResId, @Nullable List<ResponseCity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseCity item) {
        helper.setText(R.id.mHot_city_name, item.getCityName());
    }
}
