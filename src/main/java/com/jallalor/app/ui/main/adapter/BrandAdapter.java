/*
 * Binds brand rows for a letter-indexed list, where each row shows a logo loaded through Glide, a
 * name, and a letter header bar. The bar is visible only on the first row of its letter group. The
 * group check compares a row's first letter with the index where that letter first appears in the
 * list passed to addList. So addList must be called before any row binds, and groups are
 * contiguous only if that list is sorted by letter.
 */
package com.jallalor.app.ui.main.adapter;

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

public class BrandAdapter extends BaseQuickAdapter<ResponseBrandList, BaseViewHolder> {
    /**
     * Held apart from the list given to the superclass; only the header-bar logic reads it.
     */
    private List<ResponseBrandList> data;
    private int num = 0;

    public BrandAdapter(@LayoutRes int layoutResId, @Nullable List<ResponseBrandList> data) {
        super(layoutResId, data);
    }

    public void addList(List<ResponseBrandList> data){
        this.data =data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseBrandList item) {
        // Offsets the adapter position by one, so adapter position 1 maps to data index 0; one row
        // is expected ahead of the data rows.
        num=helper.getAdapterPosition()-1;
        if(num != data.size()) {
            int section = getSectionForPosition(num);
            int position = getPositionForSection(section);
            // Example: letters A, A, B give sections 65, 65, 66. Index 1 finds first position 0,
            // so its bar is hidden, while index 2 finds 2 and shows its bar.
            boolean visible = num==position;
            if(visible){
                // setGone with true makes the bar visible and false sets it to gone; both branches
                // set it because rows are recycled.
                helper.setGone(R.id.mBrand_bar_relat, true);
                helper.setText(R.id.mBrand_bar, item.getLetter());
            }else{
                helper.setGone(R.id.mBrand_bar_relat, false);
            }
        }
        RequestOptions options=new RequestOptions()
                .centerCrop()
                .error(R.mipmap.bg_market_img)
                .placeholder(R.mipmap.bg_market_img)
                .dontAnimate();
        Glide.with(mContext).load(item.getLogo()).apply(options).into((ImageView) helper.getView(R.id.mBrand_car_img));
        helper.setText(R.id.mBrand_car_name, item.getName())
                .addOnClickListener(R.id.mBrand_car_name)
                .addOnClickListener(R.id.mBrand_car_img);
    }

    /**
     * 根据当前位置获取分类的首字母的Char asc码
     *
     * @param position
     * @return
     */
    public int getSectionForPosition(int position) {
        // Returns the raw first character as an int without upper-casing, while
        // getPositionForSection compares upper-cased characters.
        return data.get(position).getLetter().charAt(0);
    }

    /**
     * 根据分类首字母的Char asc码获取其第一次出现的位置
     *
     * @param section
     * @return
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < data.size(); i++) {
            String sortStr = data.get(i).getLetter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            // The first match wins, so the earliest index of the letter is returned; -1 means no
            // entry starts with it.
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
