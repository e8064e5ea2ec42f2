/*
 * Binds favourite car series for comparison. Each row shows a Glide thumbnail, the name, a min–max
 * price range in 万, and an on-sale model count whose taps go through BaseQuickAdapter's
 * child-click callback.
 */
package com.jallalor.app.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.CollectListBean;
import com.jallalor.app.utils.CommonUtil;

import java.util.List;

public class ContrastCollectAdapter extends BaseQuickAdapter<CollectListBean.ListBean, BaseViewHolder> {

    public ContrastCollectAdapter(int layoutResId, @Nullable List<CollectListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectListBean.ListBean item) {

        //加载图片
        RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.bg_market_img)
                .placeholder(R.mipmap.bg_market_img).dontAnimate();
        // A fixed resize query is appended to the picture URL, and the same local image stands in
        // while loading and on failure.
        Glide.with(mContext).load(item.getPic()+"?imageView2/2/w/240/h/180").apply(options)
                .into((ImageView) helper.getView(R.id.iv_vehiclesImg));

        //显示名称，价格，在售车型数
        String minPrice=CommonUtil.getDoubleNum(CommonUtil.getPrice(item.getMinPrice()));
        String maxPrice=CommonUtil.getDoubleNum(CommonUtil.getPrice(item.getMaxPrice()));
        helper.setText(R.id.tv_vehiclesName, item.getName());
        helper.setText(R.id.tv_vehiclesPrice, minPrice+"-"+maxPrice+"万");
        //在售车型数可点击
        helper.setText(R.id.ctv_selling_count, "共"+item.getNum()+"款在售车型 > ");
        // Registering the id here routes taps on this view to the OnItemChildClickListener set on
        // the adapter, along with the row position.
        helper.addOnClickListener(R.id.ctv_selling_count);

    }

}
