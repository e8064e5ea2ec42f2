/*
 * Lists car brands with a logo and a name, and shows a letter header above the first brand of each
 * letter group. convert asks getSectionForPosition for the row's first-letter code and
 * getPositionForSection for the first index holding that letter. The header shows only when the
 * two match, so the list must already be grouped by letter. Logos load through Glide, and taps on
 * the name or the logo are reported as child clicks.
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

public class SelectBrandAdapter extends BaseQuickAdapter<ResponseBrandList, BaseViewHolder> {

    /**
     * Same list that is handed to the superclass. Section lookups index into it by row position.
     */
    private List<ResponseBrandList> data;

    public SelectBrandAdapter(@LayoutRes int layoutResId, @Nullable List<ResponseBrandList> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseBrandList item) {
        int position = helper.getPosition();
        // Skips the header logic for a position equal to the list size, where data.get would be
        // out of range.
        if (position != data.size()) {
            int currentSection = getSectionForPosition(position);
            int nextSection = getPositionForSection(currentSection);
            // Example: letters A, A, B give headers on rows 0 and 2. Row 1 finds the first 'A' at
            // index 0 and hides its bar.
            if (position == nextSection) {
                // In BaseViewHolder, setGone with true makes the view visible, so this shows the
                // header bar.
                helper.setGone(R.id.mBrand_bar_relat, true);
                helper.setText(R.id.mBrand_bar, item.getLetter());
            } else {
                helper.setGone(R.id.mBrand_bar_relat, false);
            }
        }
        // The same image serves as placeholder and error image, and dontAnimate stops the fade
        // when a recycled row loads a new logo.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.bg_market_img)
                .placeholder(R.mipmap.bg_market_img)
                .dontAnimate();
        Glide.with(mContext)
                .load(item.getLogo())
                .apply(options)
                .into((ImageView) helper.getView(R.id.mBrand_car_img));
        // Child click listeners on the name and the logo reach the adapter's item-child click
        // callback, not the item click callback.
        helper.setText(R.id.mBrand_car_name, item.getName())
                .addOnClickListener(R.id.mBrand_car_name)
                .addOnClickListener(R.id.mBrand_car_img);
    }

    public int getSectionForPosition(int position) {
        // Returns the first character as an int code, for example 'B' gives 66. getLetter must be
        // non-empty.
        return data.get(position).getLetter().charAt(0);
    }

    public int getPositionForSection(int section) {
        // Linear scan that compares the uppercased first character with section, and returns -1
        // when no entry matches.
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
