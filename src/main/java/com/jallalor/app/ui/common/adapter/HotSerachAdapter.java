/*
 * Backs a ListView of car series search results. Each row shows the name, a logo and a price range
 * in units of 10,000, and a tap opens CarSeriesActivity for that series. The list starts empty:
 * upRes replaces the contents, addRes appends, clearData empties it, and each of them refreshes
 * the view. getView reuses inflated rows through a ViewHolder stored as the view's tag.
 */
package com.jallalor.app.ui.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jallalor.app.R;
import com.jallalor.app.bean.ResponseSearch;
import com.jallalor.app.ui.carseries.CarSeriesActivity;
import com.jallalor.app.utils.CommonUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HotSerachAdapter extends BaseAdapter {
    private Context context;
    private List<ResponseSearch.ListBean> listData;

    /**
     * The passed list is not used, so the adapter always starts empty until upRes or addRes is
     * called.
     */
    public HotSerachAdapter(Context context, List<ResponseSearch.ListBean> listBeans) {
        this.context = context;
        listData = new ArrayList<>();
    }

    /**
     * 更新数据
     */
    public void upRes(List<ResponseSearch.ListBean> listBean) {
        // A null argument leaves the list empty instead of keeping the old rows.
        listData.clear();
        if (null != listBean) {
            listData.addAll(listBean);
        }
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addRes(List<ResponseSearch.ListBean> listBean) {
        // A null argument adds nothing but still triggers a refresh.
        final int position = listData.size();

        if (null != listBean) {
            listData.addAll(listBean);
        }
        notifyDataSetChanged();
    }

    //清空数据
    public void clearData() {
        if (listData != null) {
            listData.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (listData != null) {
            return listData.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        // Only new rows are inflated and looked up; recycled rows take their holder from the tag
        // set here.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_serach_item, null);
            mHolder = new ViewHolder();
            mHolder.llItem = (LinearLayout) convertView.findViewById(R.id.ll_item);
            mHolder.nameTv = (TextView) convertView.findViewById(R.id.tv_title);
            mHolder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            mHolder.ivLogo = (ImageView) convertView.findViewById(R.id.iv_logo);

            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }


        mHolder.nameTv.setText(listData.get(position).getName());
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.bg_market_img)
                .placeholder(R.mipmap.bg_market_img)
                .dontAnimate();

        // A fixed query suffix is appended to the logo URL before loading, and the placeholder
        // also serves as the error image.
        Glide.with(context).load(listData.get(position).getLogo() + "?imageView2/2/w/240/h/180").apply(options).into(mHolder.ivLogo);
        // Prices are divided by 10,000 to match the 万 unit. The quotient is then rounded half-up
        // to two decimals, e.g. 12.3456 becomes 12.35, before CommonUtil.getDoubleNum formats it.
        double min = (listData.get(position).getMinPrice() / 10000);
        double max = (listData.get(position).getMaxPrice() / 10000);
        BigDecimal numMin = new BigDecimal(min);
        min = numMin.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        BigDecimal numMax = new BigDecimal(max);
        max = numMax.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        String minPrice = CommonUtil.getDoubleNum(min);
        String maxPrice = CommonUtil.getDoubleNum(max);

        mHolder.tvPrice.setText(minPrice + "-" + maxPrice + "万");

        // The listener is set again on every bind, so a recycled row opens the series at its
        // current position, passed as the SERIES_ID extra.
        mHolder.llItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int id = listData.get(position).getId();
                Intent searchIntent = new Intent(context, CarSeriesActivity.class);
                searchIntent.putExtra("SERIES_ID", id);
                context.startActivity(searchIntent);
            }
        });

        return convertView;
    }

    /**
     * Caches the row's views so findViewById runs once per inflated row.
     */
    class ViewHolder {
        ImageView ivLogo;
        TextView nameTv;
        TextView tvPrice;
        LinearLayout llItem;
    }

}
