/*
 * Lists motorcycle model groups. Each group has a title built from its first model's displacement
 * and power, and a nested list of the group's models. upDate loads the groups together with a type
 * string, and that string decides what tapping a model does. One path opens the floor-price screen
 * with the model saved in SharePCach. The other paths add the model to the local database through
 * DBUtils and open a comparison screen. Each bind creates a fresh child adapter and click listener
 * for the nested list.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallalor.app.R;
import com.jallalor.app.bean.ResponseSeriesWithPrice;
import com.jallalor.app.db.DBUtils;
import com.jallalor.app.ui.carseries.CarModelContrastActivity;
import com.jallalor.app.ui.carseries.CarTypeContantsActivity;
import com.jallalor.app.ui.carseries.CheckFloorPriceActivity_V3;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 选择车型适配器
 */

public class SelectMotorcycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context                                                                  context;
    private List<ResponseSeriesWithPrice.ClassifySpecViewModelListBean> list;
    /**
     * Set by upDate and compared with "CheckFloorPriceActivity", "contantsActvity" and
     * "modelContantsActvity". Any other value, null included, takes the default branch.
     */
    private String                                                                   type;

    public SelectMotorcycleAdapter(Context context, List<ResponseSeriesWithPrice.ClassifySpecViewModelListBean> list) {
        this.context = context;
        // Starts empty and does not use the list argument, so rows appear only after upDate.
        this.list = new ArrayList<>();
    }

    /**
     * Replaces the contents and the type together. A null newres leaves the list empty but still
     * stores the type.
     */
    public void upDate(List<ResponseSeriesWithPrice.ClassifySpecViewModelListBean> newres, String type) {
        list.clear();
        this.type = type;
        if (newres != null) {
            list.addAll(newres);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.item_motorcycle, parent, false);
        RecyclerView.ViewHolder holder = new HomeViewHolder(item);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder baseHolder, int position) {
        final HomeViewHolder holder = (HomeViewHolder) baseHolder;
        // Example: displacement 1.5 and power 100 give the title "1.5L 100kw".
        holder.mSeriesDetailsTitle.setText(list.get(position).getFirstClassify().getDisplacement() + "L " + list.get(position).getFirstClassify().getHousePower() + "kw");

        List<ResponseSeriesWithPrice.ClassifySpecViewModelListBean.SpecViewModelListBean> specViewModelList = list.get(position).getSpecViewModelList();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        holder.mSeriesFragRecy.setLayoutManager(manager);
        // With nested scrolling off, the outer list does the scrolling and the inner list just
        // lays out its rows.
        holder.mSeriesFragRecy.setNestedScrollingEnabled(false);
        // A new child adapter is built on every bind, so a recycled row drops the adapter it had
        // before.
        final SeletMotorcycleChildAdapter adapter = new SeletMotorcycleChildAdapter(R.layout.item_select_motorcycle, specViewModelList);
        holder.mSeriesFragRecy.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ResponseSeriesWithPrice.ClassifySpecViewModelListBean.SpecViewModelListBean> data = adapter.getData();
                if ("CheckFloorPriceActivity".equals(type)) {
                    Intent intent = new Intent(context, CheckFloorPriceActivity_V3.class);
                    // SINGLE_TOP with CLEAR_TOP reuses an existing instance in the task and closes
                    // the activities above it, instead of stacking a new copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Marks the saved bean with true before it is stored. The default branch
                    // stores false instead.
                    data.get(position).setFlag(true);
                    SharePCach.saveSpecBean(data.get(position));
                    context.startActivity(intent);
                } else if ("contantsActvity".equals(type)) {
                    // Inserts only a model whose id is not stored yet. The id string is both the
                    // key checked and the key inserted.
                    if (!DBUtils.getInstance(context).queryMotoRcyDate(String.valueOf(data.get(position).getId()))) {
                        DBUtils.getInstance(context).insertMotoRcyDate(String.valueOf(data.get(position).getId()), data.get(position).getModel(), data.get(position).getPrice() + "", String.valueOf(data.get(position).getGuidePric()), data.get(position).getYearName());
                        Intent intent = new Intent(context, CarTypeContantsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        // The "added" toast shows after the screen is started. An id already
                        // stored gets the "already added" toast and no navigation.
                        ToastUtil.customMsgToastShort(context, "添加成功");
                    } else {
                        ToastUtil.customMsgToastShort(context, "已添加");
                    }
                } else if ("modelContantsActvity".equals(type)) {
                    if (!DBUtils.getInstance(context).queryMotoRcyDate(String.valueOf(data.get(position).getId()))) {
                        DBUtils.getInstance(context).insertMotoRcyDate(String.valueOf(data.get(position).getId()), data.get(position).getModel(), data.get(position).getPrice() + "", String.valueOf(data.get(position).getGuidePric()), data.get(position).getYearName());
                        Intent intent = new Intent(context, CarModelContrastActivity.class);
                        // Passes the model id as a string extra under "specId".
                        intent.putExtra("specId", "" + data.get(position).getId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        ToastUtil.customMsgToastShort(context, "添加成功");
                    } else {
                        ToastUtil.customMsgToastShort(context, "已添加");
                    }
                } else {
                    // Default path: same as the floor-price branch, but the bean's flag is false.
                    Intent intent = new Intent(context, CheckFloorPriceActivity_V3.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    data.get(position).setFlag(false);
                    SharePCach.saveSpecBean(data.get(position));
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class HomeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mSeries_details_title)
        TextView     mSeriesDetailsTitle;
        @BindView(R.id.mSeries_frag_recy)
        RecyclerView mSeriesFragRecy;
        private View item;

        public HomeViewHolder(View item) {
            super(item);
            this.item = item;
            ButterKnife.bind(this, this.item);
        }
    }
}
