/*
 * Shows the same brand list with letter headers and Glide-loaded logos, but uses the adapter
 * position minus one as the data index, so one row is expected in front of the data. convert looks
 * up the row's letter code with getSectionForPosition and the first index of that letter with
 * getPositionForSection, and shows the header bar only where the two agree. Taps on the name or
 * the logo are reported as child clicks.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.ResponseBrandList;

import java.util.List;

/**
 * Description : 选择品牌
 */

public class SelectBrandAdapter_V3 extends BaseQuickAdapter<ResponseBrandList, BaseViewHolder> {

    /**
     * Same list given to the superclass. All section lookups index into it.
     */
    private List<ResponseBrandList> data;
    /**
     * Data index of the row currently being bound. It keeps its last value between binds but is
     * only read inside convert.
     */
    private int                     num = 0;

    public SelectBrandAdapter_V3(@LayoutRes int layoutResId, @Nullable List<ResponseBrandList> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseBrandList item) {
        // Adapter position 1 maps to data index 0, 2 to 1, and so on.
        num = helper.getAdapterPosition() - 1;
        // Skips the header logic when the index equals the list size, where data.get would be out
        // of range.
        if (num != data.size()) {
            int currentSection = getSectionForPosition(num);
            int nextSection = getPositionForSection(currentSection);
            // Example: letters A, B, B at data indices 0 to 2 show headers at indices 0 and 1
            // only. Index 2 finds its first 'B' at 1.
            if (num == nextSection) {
                // setGone with true makes the header bar visible.
                helper.setGone(R.id.mBrand_bar_relat, true);
                helper.setText(R.id.mBrand_bar, item.getLetter());
            } else {
                helper.setGone(R.id.mBrand_bar_relat, false);
            }
        }
        // Same image for placeholder and error. dontAnimate avoids a fade on recycled rows.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.bg_market_img)
                .placeholder(R.mipmap.bg_market_img)
                .dontAnimate();
        Glide.with(mContext)
                .load(item.getLogo())
                .apply(options)
                .into((ImageView) helper.getView(R.id.mBrand_car_img));
        helper.setText(R.id.mBrand_car_name, item.getName())
                .addOnClickListener(R.id.mBrand_car_name)
                .addOnClickListener(R.id.mBrand_car_img);
    }

    public int getSectionForPosition(int position) {
        // Returns the char code of the first letter, which must be non-empty.
        return data.get(position).getLetter().charAt(0);
    }

    public int getPositionForSection(int section) {
        // Compares the uppercased first character with section. Returns -1 when nothing matches.
        for (int i = 0; i < data.size(); i++) {
            String sortStr = data.get(i).getLetter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
