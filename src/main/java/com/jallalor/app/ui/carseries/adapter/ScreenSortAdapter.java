/*
 * Shows sort option labels and colours at most one row in the highlight colour, chosen by
 * selectPosition. Callers pass their choice to setTextColor, which stores it and rebinds every
 * row.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;

import java.util.List;

/**
 * Description : 排序适配器
 */

public class ScreenSortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ScreenSortAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * A sort code, not a row index. 0 or any value outside 1 to 4 leaves every row grey.
     */
    private int selectPosition;

    /**
     * 设置字体的颜色
     */
    public void setTextColor(int types) {
        this.selectPosition = types;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int layoutPosition = helper.getAdapterPosition();
        // Codes map to rows out of order: 1 highlights row 1, 2 row 0, 3 row 2 and 4 row 3. For
        // example, setTextColor(2) colours the first label.
        if ((selectPosition == 1) && layoutPosition == 1) {
            helper.setTextColor(R.id.mSort_tv, Color.parseColor("#74E6B5"));
        } else if (selectPosition == 2 && layoutPosition == 0) {
            helper.setTextColor(R.id.mSort_tv, Color.parseColor("#74E6B5"));
        } else if (selectPosition == 3 && layoutPosition == 2) {
            helper.setTextColor(R.id.mSort_tv, Color.parseColor("#74E6B5"));
        } else if (selectPosition == 4 && layoutPosition == 3) {
            helper.setTextColor(R.id.mSort_tv, Color.parseColor("#74E6B5"));
        } else {
            helper.setTextColor(R.id.mSort_tv, Color.parseColor("#4D4D4D"));
        }
        helper.setText(R.id.mSort_tv, item);
    }
}
