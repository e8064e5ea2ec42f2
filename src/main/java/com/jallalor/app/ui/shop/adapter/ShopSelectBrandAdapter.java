/*
 * Shows brands with a letter bar above the first brand of each letter, and passes taps on a
 * brand's name or logo to the caller. convert asks getSectionForPosition for the row's letter code
 * and getPositionForSection for the first row with that letter, and shows the bar only when the
 * two rows match. Both helpers read the adapter's own reference to the list it was given.
 */
package com.jallalor.app.ui.shop.adapter;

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

public class ShopSelectBrandAdapter extends BaseQuickAdapter<ResponseBrandList, BaseViewHolder> {

    private List<ResponseBrandList> data;

    public ShopSelectBrandAdapter(@LayoutRes int layoutResId, @Nullable List<ResponseBrandList> data) {
        super(layoutResId, data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseBrandList item) {

        int layoutPosition = helper.getPosition();


        // When the holder's position equals the list size, the letter-bar step is skipped so
        // data.get is not called out of range, and the bar keeps its earlier visibility.
        if (layoutPosition != data.size()) {
            int sectionForSectionIndex = getSectionForPosition(layoutPosition);
            int positionForSection = getPositionForSection(sectionForSectionIndex);


            // Example with letters A, A, B: row 0 finds section 65 at row 0 and shows A, row 1
            // maps back to row 0 and hides the bar, and row 2 finds 66 at row 2 and shows B.
            if (layoutPosition == positionForSection) {
                helper.setGone(R.id.mBrand_bar_relat, true);
                helper.setText(R.id.mBrand_bar, item.getLetter());
            } else {
                helper.setGone(R.id.mBrand_bar_relat, false);
            }

        }


        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.bg_market_img)
                .placeholder(R.mipmap.bg_market_img)
                .dontAnimate();//不要动画


        Glide.with(mContext).load(item.getLogo()).apply(requestOptions).into((ImageView) helper.getView(R.id.mBrand_car_img));

        helper.setText(R.id.mBrand_car_name, item.getName())
                .addOnClickListener(R.id.mBrand_car_name)
                .addOnClickListener(R.id.mBrand_car_img);


    }

    public int getSectionForPosition(int position) {

        // Returns the char code of the letter's first character; an empty letter makes charAt
        // throw.
        return data.get(position).getLetter().charAt(0);

    }


    public int getPositionForSection(int section) {

        for (int i = 0; i < data.size(); i++) {
            String sortStr = data.get(i).getLetter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        // A result of -1 means no entry's letter, once upper-cased, starts with section.
        return -1;

    }
}
