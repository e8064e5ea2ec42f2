/*
 * Binds an alphabetical city list and shows a letter bar above the first city of each initial.
 * convert turns the adapter position into an index in the stored list, gets that city's initial
 * from getSectionForPosition, and asks getPositionForSection where that initial first occurs. The
 * bar is shown only when the two indices match.
 */
package com.jallalor.app.ui.common.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.ResponseCity;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<ResponseCity, BaseViewHolder> {

    private List<ResponseCity> data;

    public CityAdapter(@LayoutRes int layoutResId, @Nullable List<ResponseCity> data) {
        super(layoutResId, data);
        this.data = data;
    }

    private int num = 0;

    @Override
    protected void convert(BaseViewHolder helper, ResponseCity item) {
        // The adapter position is one ahead of the list index, so position 1 maps to data[0].
        num = helper.getAdapterPosition() - 1;

        if (null != data) {
            if (num != data.size()) {
                // 根据position获取分类的首字母的Char ascii值
                int section = getSectionForPosition(num);
                //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
                if (num == getPositionForSection(section)) {
                    helper.setGone(R.id.mBrand_bar_relat, true);
                    helper.setText(R.id.mBrand_bar, item.getCityLetter());
                } else {
                    helper.setGone(R.id.mBrand_bar_relat, false);
                }
            }
            helper.setText(R.id.mCity_name, item.getCityName())
                    .addOnClickListener(R.id.mCity_name)
                    .addOnClickListener(R.id.mCity_name);
        }
    }

    /**
     * 获取当前字母的ascii码
     */
    public int getSectionForPosition(int position) {
        // Returns the first letter's char code with no case change, e.g. "B" gives 66.
        return data.get(position).getCityLetter().charAt(0);
    }

    /**
     * 跳转到首字母开头的地方
     */
    public int getPositionForSection(int section) {
        // Linear scan that uppercases each initial. It returns the first match, or -1 when no city
        // starts with the letter, and -1 never equals a valid index.
        for (int i = 0; i < data.size(); i++) {
            String sortStr = data.get(i).getCityLetter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

}
