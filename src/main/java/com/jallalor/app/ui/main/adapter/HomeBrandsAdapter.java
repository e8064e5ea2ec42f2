package com.jallalor.app.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jallalor.app.R;
import com.jallalor.app.bean.ResponseSelectedRecommendation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The recommended brands grid of the car home: logo and name; a tap reports the position.
 */
public class HomeBrandsAdapter extends RecyclerView.Adapter<HomeBrandsAdapter.ViewHolder> {
    private Context context;
    private List<ResponseSelectedRecommendation.BrandListBean> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public HomeBrandsAdapter(Context context, List<ResponseSelectedRecommendation.BrandListBean> list) {
        this.context = context;
        if (list != null) {
            this.list.addAll(list);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Replaces the brands shown. */
    public void upRes(Collection<? extends ResponseSelectedRecommendation.BrandListBean> brands) {
        list.clear();
        if (brands != null) {
            list.addAll(brands);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_brand, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ResponseSelectedRecommendation.BrandListBean brand = list.get(position);
        holder.name.setText(brand.getName());
        Glide.with(context).load(brand.getLogo())
                .apply(new RequestOptions().error(R.mipmap.bg_market_img).placeholder(R.mipmap.bg_market_img).dontAnimate())
                .into(holder.logo);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemOnClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.iv_brand_logo);
            name = itemView.findViewById(R.id.tv_brand_name);
        }
    }

    public interface OnItemClickListener {
        void onItemOnClick(int position);
    }
}
