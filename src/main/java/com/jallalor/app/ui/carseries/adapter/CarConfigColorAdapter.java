/*
 * Draws each color item of a spec as a swatch, passing one or two color strings to the
 * CustomImageView in the row.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.ResponseSpecParams;
import com.jallalor.app.utils.views.CustomImageView;

import java.util.List;

public class CarConfigColorAdapter extends BaseQuickAdapter<ResponseSpecParams.ColorBean, BaseViewHolder> {
    public CarConfigColorAdapter(@LayoutRes int layoutResId, @Nullable List<ResponseSpecParams.ColorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ResponseSpecParams.ColorBean item) {
        CustomImageView mConfigTv = holder.getView(R.id.mConfig_tv);

        String colorValue = item.getColorValue();
        // Splits at the first comma only, so "a,b,c" gives left "a" and right "b,c", while a value
        // with no comma is used for both sides; a null value throws here.
        if (colorValue.contains(",")) {
            int position = colorValue.indexOf(",");
            String left = colorValue.substring(0,position);
            String right = colorValue.substring(position + 1,colorValue.length());
            mConfigTv.setColor(left,right);
        }else {
            mConfigTv.setColor(colorValue,colorValue);
        }
    }
}
