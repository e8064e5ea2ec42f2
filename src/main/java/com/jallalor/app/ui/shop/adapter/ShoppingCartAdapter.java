/*
 * Lists shopping-cart entries and lets the screen edit one of them in place. convert fills each
 * row with the spec name, the colours, a formatted platform price, the least earnest amount shown
 * twice, the quantity, a thumbnail, and a checkbox that mirrors the entry's flag. Taps on edit,
 * delete and the checkbox go to the adapter's child-click listener. setRefreshData writes a new
 * payment type, colours, region and quantity into one entry and then rebinds every row.
 */
package com.jallalor.app.ui.shop.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.ShopCartListBean;
import com.jallalor.app.utils.CommonUtil;

import java.util.List;

public class ShoppingCartAdapter extends BaseQuickAdapter<ShopCartListBean.ListBean, BaseViewHolder> {

    public ShoppingCartAdapter(@LayoutRes int layoutResId, @Nullable List<ShopCartListBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * 更改数据
     *
     * @param list
     * @param position
     * @param payType
     * @param outColor
     * @param innerColor
     * @param number
     * @param address
     */
    public void setRefreshData(List<ShopCartListBean.ListBean> list, int position, String payType, String outColor, String innerColor, int number, String address) {

        list.get(position).setOutColor(outColor);
        list.get(position).setInnerColor(innerColor);

        // Only the exact text 全款 gives pay type 1; any other value, null included, gives 0.
        if ("全款".equals(payType))
            list.get(position).setPayType(1);
        else
            list.get(position).setPayType(0);
        // address must contain a space. The text before the first space becomes the province and
        // the rest becomes the city, so "A B C" gives province A and city "B C". Without a space,
        // indexOf returns -1 and substring throws.
        list.get(position).setProvinceName(address.substring(0, address.indexOf(" ")));
        list.get(position).setCityName(address.substring(address.indexOf(" ") + 1, address.length()));
        list.get(position).setNumber(number);
        // The edits show on screen only if list is the same list this adapter holds, because
        // rebinding reads the adapter's own data.
        notifyDataSetChanged();

    }


    @Override
    protected void convert(BaseViewHolder helper, ShopCartListBean.ListBean item) {


        String platformPrice = CommonUtil.getDoubleNum(CommonUtil.getPrice(item.getPlatformPrice()));

        String price = CommonUtil.getDoubleNum(item.getLeastEarnestMall());


        helper.addOnClickListener(R.id.tv_editor)//编辑车型
                .addOnClickListener(R.id.mCollect_delete)//删除车型
                .addOnClickListener(R.id.mCall_checbox)//单选
        ;

        helper.setText(R.id.tv_title, item.getSpecName())
                .setText(R.id.tv_desc, "内饰颜色：" + item.getInnerColor() + "  外观颜色：" + item.getOutColor())
                .setText(R.id.tv_enjoy, platformPrice)
                .setText(R.id.tv_actual_price, "￥" + price)
                .setText(R.id.tv_deposit, "￥" + price)
                .setText(R.id.tv_number, "x" + item.getNumber())
        ;


        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.bg_market_img)
                .placeholder(R.mipmap.bg_market_img)
                .dontAnimate();//不要动画

        Glide.with(mContext)
                .load(item.getLogo() + "?imageView2/2/w/240/h/180")
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.mPurchase_img));

        CheckBox checkBox = helper.getView(R.id.mCall_checbox);
        // Both branches set the checkbox, because rows are recycled and would otherwise keep
        // another entry's check state.
        if (item.isFlag()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }


    }


}
