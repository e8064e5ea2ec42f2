/*
 * Binds one model per row in a series price list: the name, price and guide price, with a
 * placeholder when a value is 0. A purchase button appears only for models on sale. A compare
 * button reads "已对比" with no icon when the model id is found by DBUtils.queryMotoRcyDate, and "对比"
 * with an icon otherwise. Clicks on the inquiry, compare and purchase buttons go to the adapter's
 * child-click listener.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.ResponseSeriesWithPrice;
import com.jallalor.app.db.DBUtils;
import com.jallalor.app.utils.CommonUtil;

import java.util.List;

public class SeriesEnquiryAdapter extends BaseQuickAdapter<ResponseSeriesWithPrice.ClassifySpecViewModelListBean.SpecViewModelListBean, BaseViewHolder> {
    public SeriesEnquiryAdapter(@LayoutRes int layoutResId, @Nullable List<ResponseSeriesWithPrice.ClassifySpecViewModelListBean.SpecViewModelListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseSeriesWithPrice.ClassifySpecViewModelListBean.SpecViewModelListBean item) {

        // getData() is the adapter's current list. Only the last row hides its divider, using
        // setGone's visible flag.
        if (helper.getAdapterPosition() == (getData().size() - 1)) helper.setGone(R.id.tv_line, false);
        else helper.setGone(R.id.tv_line, true);

        if (item.getPrice() == 0)
            helper.setText(R.id.mSeries_jian, "暂无");
        else
            helper.setText(R.id.mSeries_jian, CommonUtil.getDoubleNum(CommonUtil.getPrice(item.getPrice())) + "万");

        helper.setText(R.id.mSeries_title, item.getModel());

        if (item.getGuidePric() == 0)
            helper.setText(R.id.mSeries_price, "暂无");
        else
            helper.setText(R.id.mSeries_price, CommonUtil.getDoubleNum(CommonUtil.getPrice(item.getGuidePric())) + "万");
        // The purchase button is visible only when isOnSales is true.
        if (item.isOnSales()) helper.setGone(R.id.mSeries_gouche_btn, true);
        else helper.setGone(R.id.mSeries_gouche_btn, false);
        TextView mSeries_duibi_btn = helper.getView(R.id.mSeries_duibi_btn);
        // The model id is passed as a string to the local database check, and this runs on every
        // bind.
        if (DBUtils.getInstance(mContext).queryMotoRcyDate(String.valueOf(item.getId()))) {
            helper.setText(R.id.mSeries_duibi_btn, "已对比");
            // Passing all nulls removes any icon left over from a recycled row.
            mSeries_duibi_btn.setCompoundDrawables(null, null, null, null);
        } else {
            helper.setText(R.id.mSeries_duibi_btn, "对比");
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_series_duibi);
            // setCompoundDrawables uses the drawable's bounds, so bounds must be set first or the
            // icon has no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mSeries_duibi_btn.setCompoundDrawables(drawable, null, null, null);
        }

        // Registering these ids lets one OnItemChildClickListener on the adapter tell apart which
        // of the three buttons was tapped.
        helper.addOnClickListener(R.id.mSeries_inquiry_btn)
                .addOnClickListener(R.id.mSeries_duibi_btn)
                .addOnClickListener(R.id.mSeries_gouche_btn);
    }
}
