/*
 * Lists series search results, loading each series logo with Glide and filling in the name, a
 * price range and an on-sale count per row, with the count label registered as a clickable child
 * view.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.SeriesSearchBean;
import com.jallalor.app.utils.CommonUtil;

import java.util.List;

public class ConditionScreenAdapter extends BaseQuickAdapter<SeriesSearchBean.ListBean,BaseViewHolder>{
    public ConditionScreenAdapter(int layoutResId, @Nullable List<SeriesSearchBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeriesSearchBean.ListBean item) {
        // A pending or failed load shows bg_market_img, and dontAnimate drops the fade into the
        // loaded image.
        RequestOptions options = new RequestOptions().centerCrop()
                .error(R.mipmap.bg_market_img)
                .placeholder(R.mipmap.bg_market_img).dontAnimate();

        Glide.with(mContext).load(item.getSeriesLogo()+"?imageView2/2/w/240/h/180")
                .apply(options).into((ImageView) helper.getView(R.id.iv_vehiclesImg));
        // Both ends of the range go through getPrice and then getDoubleNum, and are joined as
        // min万-max万.
        String minPrice = CommonUtil.getDoubleNum(CommonUtil.getPrice(item.getSeriesMinPrice()));
        String maxPrice = CommonUtil.getDoubleNum(CommonUtil.getPrice(item.getSeriesMaxPrice()));
        helper.setText(R.id.tv_vehiclesName, item.getSereisName())
                .setText(R.id.tv_vehiclesPrice, minPrice+"万-"+maxPrice+"万")
                .setText(R.id.ctv_selling_count, "共" + item.getNum() + "款在售车型" + " > ");
        // Registers the count label so BaseQuickAdapter sends its taps to the item child click
        // listener rather than the row click.
        helper.addOnClickListener(R.id.ctv_selling_count);
    }
}
