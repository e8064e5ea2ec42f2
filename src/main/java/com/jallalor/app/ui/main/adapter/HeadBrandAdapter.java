/*
 * Binds recommended brand cells, each showing a logo loaded through Glide and a name. Every cell
 * is forced to one fixed width so that four cells span the given width less 30dp.
 */
package com.jallalor.app.ui.main.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.SelectedRecommendBean;
import com.jallalor.app.utils.DisplayUtil;

import java.util.List;

public class HeadBrandAdapter extends BaseQuickAdapter<SelectedRecommendBean.BrandListBean, BaseViewHolder> {

    /**
     * Cell width in pixels, computed once in the constructor and applied on every bind.
     */
    private int with;

    public HeadBrandAdapter(int layoutResId, @Nullable List<SelectedRecommendBean.BrandListBean> data, int with) {
        super(layoutResId, data);
        // Integer division drops any remainder: if dip2px gives 90 for 30dp and with is 1080, each
        // cell is 990 / 4 = 247 px.
        this.with = (with - DisplayUtil.dip2px(30.0f)) / 4;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectedRecommendBean.BrandListBean item) {
        LinearLayout mLine = helper.getView(R.id.mLine);
        // The cast requires mLine's parent to be the RecyclerView, so mLine must be the item's
        // root view.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mLine.getLayoutParams();
        params.width = with;
        mLine.setLayoutParams(params);
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.bg_market_img)
                .placeholder(R.mipmap.bg_market_img)
                .dontAnimate();
        Glide.with(mContext).load(item.getLogo()).apply(options).into((ImageView) helper.getView(R.id.mBrand_img));
        helper.setText(R.id.mBrand_name_tv, item.getName());
    }
}
