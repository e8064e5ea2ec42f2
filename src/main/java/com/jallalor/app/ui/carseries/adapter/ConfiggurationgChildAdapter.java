/*
 * Binds each parameter of a spec group to one row, with the parameter name in mConfig_title and
 * its value in mConfig_des.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.ResponseSpecParams;

import java.util.List;

public class ConfiggurationgChildAdapter extends BaseQuickAdapter<ResponseSpecParams.GroupParamsViewModelListBean.ParamListBean,BaseViewHolder> {
    public ConfiggurationgChildAdapter(@LayoutRes int layoutResId, @Nullable List<ResponseSpecParams.GroupParamsViewModelListBean.ParamListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseSpecParams.GroupParamsViewModelListBean.ParamListBean item) {
                // Name and value are shown exactly as the bean returns them, with no formatting or
                // empty-value handling.
                helper.setText(R.id.mConfig_title,item.getParamName()).
                setText(R.id.mConfig_des,item.getParamValue());
    }
}
