/*
 * Binds one motorcycle model per row: name, guide price, gearbox and price. Rows with no price
 * show a placeholder instead of a number, and the divider under the last row is hidden.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.ResponseSeriesWithPrice;
import com.jallalor.app.utils.CommonUtil;

import java.util.List;

public class SeletMotorcycleChildAdapter extends BaseQuickAdapter<ResponseSeriesWithPrice.ClassifySpecViewModelListBean.SpecViewModelListBean, BaseViewHolder> {

    /**
     * This is the same list reference given to the constructor. convert uses its size to find the
     * last row.
     */
    private List<ResponseSeriesWithPrice.ClassifySpecViewModelListBean.SpecViewModelListBean> data;

    public SeletMotorcycleChildAdapter(@LayoutRes int layoutResId, @Nullable List<ResponseSeriesWithPrice.ClassifySpecViewModelListBean.SpecViewModelListBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseSeriesWithPrice.ClassifySpecViewModelListBean.SpecViewModelListBean item) {
        // setGone shows the view when passed true and hides it (GONE) when passed false. With 3
        // items, position 2 equals 3 - 1, so only that row loses its divider.
        if (helper.getAdapterPosition() == data.size() - 1)
            helper.setGone(R.id.mMoto_tv, false);
        else helper.setGone(R.id.mMoto_tv, true);

        // The guide price is always formatted, even when it is 0, unlike the price below.
        String guidPrice = CommonUtil.getDoubleNum(CommonUtil.getPrice(item.getGuidePric()));

        helper.setText(R.id.mMoto_name, item.getModel()).setText(R.id.mMoto_des_price, "指导价 " + guidPrice + "万").setText(R.id.mMoto_des, item.getGearbox());

        // A price of 0 means no price, so the placeholder text is shown instead of "0万".
        if (item.getPrice() == 0)
            helper.setText(R.id.mMoto_price, "暂无");
        else
            helper.setText(R.id.mMoto_price, CommonUtil.getDoubleNum(CommonUtil.getPrice(item.getPrice())) + "万");
    }

}
