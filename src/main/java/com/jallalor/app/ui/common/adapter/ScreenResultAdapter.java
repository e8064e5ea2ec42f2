package com.jallalor.app.ui.common.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.ResponseSearch;
import com.jallalor.app.utils.CommonUtil;

import java.util.List;

/**
 * 搜索结果
 */

public class ScreenResultAdapter extends BaseQuickAdapter<ResponseSearch.ListBean, BaseViewHolder> {
    /**
     * Binds filtered search results, showing each car series' name, logo and price range together
     * with a count of matching models.
     */
    public ScreenResultAdapter(@LayoutRes int layoutResId, @Nullable List<ResponseSearch.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseSearch.ListBean item) {

        // CommonUtil.getPrice converts the raw prices, and getDoubleNum formats them for the
        // "min-max万" text.
        double min = CommonUtil.getPrice(item.getMinPrice());
        double max = CommonUtil.getPrice(item.getMaxPrice());
        String minPrice = CommonUtil.getDoubleNum(min);
        String maxPrice = CommonUtil.getDoubleNum(max);

        helper.setText(R.id.mChild_title, item.getName());
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.bg_market_img)
                .placeholder(R.mipmap.bg_market_img)
                .dontAnimate();

        Glide.with(mContext).load(item.getLogoUrl()).apply(options).into((ImageView) helper.getView(R.id.mChild_img));
        helper.setText(R.id.mChild_price, minPrice + "-" + maxPrice + "万");
        // getLevel supplies the number shown as the count of models that meet the conditions.
        helper.setText(R.id.mChild_sale_state, "共" + item.getLevel() + "款车型符合条件");
    }
}
