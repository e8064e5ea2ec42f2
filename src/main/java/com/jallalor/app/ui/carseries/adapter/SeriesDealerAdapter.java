/*
 * Binds one recommended series per row: a logo loaded by Glide with the shared market placeholder,
 * the name, and a price range from min to max.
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
import com.jallalor.app.bean.ResponseSeriesDetails;
import com.jallalor.app.utils.CommonUtil;

import java.util.List;

public class SeriesDealerAdapter extends BaseQuickAdapter<ResponseSeriesDetails.RecommendSeriesBean,BaseViewHolder>{

    public SeriesDealerAdapter(@LayoutRes int layoutResId,@Nullable List<ResponseSeriesDetails.RecommendSeriesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseSeriesDetails.RecommendSeriesBean item) {
        // centerCrop fills the image view. The same drawable is used while loading and on failure,
        // and dontAnimate stops the fade on recycled rows.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.bg_market_img)
                .placeholder(R.mipmap.bg_market_img)
                .dontAnimate();
        Glide.with(mContext).load(item.getLogo()).apply(options).into((ImageView)helper.getView(R.id.mBrand_img));
        helper.setText(R.id.mBrand_name_tv,item.getName());

        // Despite its name, guidPrice holds the formatted max price. The range reads "min-max万",
        // with the unit written once at the end.
        String guidPrice = CommonUtil.getDoubleNum(CommonUtil.getPrice(item.getMaxPrice()));
        helper.setText(R.id.mBrand_price_tv,CommonUtil.getDoubleNum(CommonUtil.getPrice(item.getMinPrice())) + "-" + guidPrice + "万");
    }
}
