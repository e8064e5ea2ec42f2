/*
 * Lists a series' specs in a RecyclerView with sticky year headers. Each row shows the spec name
 * with its guide and reference prices, and a tap passes the row's spec to the listener from
 * setOnModelSelectClickListener. The sticky-header library groups adjacent rows with equal
 * getHeaderId, builds the header view from item_header_select_vehicles and binds it through a row
 * of that group. The list is held by reference, so a caller that changes it must notify this
 * adapter.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.jallalor.app.R;
import com.jallalor.app.bean.CarModelListResponse;
import com.jallalor.app.utils.CommonUtil;

import java.util.List;

/**
 * Sticky-header list of a series' specs: consecutive rows of one model year share a header that
 * shows the year; a tap hands the spec to the listener.
 */
public class SelectCarModelHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    public interface OnModelSelectClickListener {
        void onSelect(CarModelListResponse.SpecListBean mCarModelListBean);
    }

    private Context context;
    private List<CarModelListResponse.SpecListBean> dataList;
    private OnModelSelectClickListener onModelSelectClickListener;

    public SelectCarModelHeaderAdapter(Context context, List<CarModelListResponse.SpecListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnModelSelectClickListener(OnModelSelectClickListener onModelSelectClickListener) {
        this.onModelSelectClickListener = onModelSelectClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_car_model, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // final so the click listener captures the spec of this bind; rebinding a recycled row
        // sets a new listener with the new spec.
        final CarModelListResponse.SpecListBean bean = dataList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(bean.getSpecName());
        ((TextView) holder.itemView.findViewById(R.id.tv_price)).setText("指导价 " + wan(bean.getGuidePrice()) + "   参考价 " + wan(bean.getPrice()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so one set after the rows are bound
                // still receives taps, and a null listener makes taps do nothing.
                if (onModelSelectClickListener != null) {
                    onModelSelectClickListener.onSelect(bean);
                }
            }
        });
    }

    /** A price in yuan as "x.xx万", or 暂无 when there is none. */
    private static String wan(String price) {
        // Empty, zero or negative prices show 暂无. A string that is not a number makes parseDouble
        // throw NumberFormatException, which is not caught here.
        if (TextUtils.isEmpty(price) || Double.parseDouble(price) <= 0) {
            return "暂无";
        }
        return CommonUtil.getDoubleNum(CommonUtil.getPrice(Double.parseDouble(price))) + "万";
    }

    /** Rows of one year are adjacent (the caller flattens year groups in order), so the year names one header. */
    @Override
    public long getHeaderId(int position) {
        // String.valueOf turns a null year into the text "null" before hashing, so rows without a
        // year share one header and hashCode is never called on null.
        return String.valueOf(dataList.get(position).getYearName()).hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_select_vehicles, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Any row of the group can be passed as position; they all have the same year, so the header
     * text is the same. The header layout's root must be a TextView for the cast.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(dataList.get(position).getYearName());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
