/*
 * Shows recommended car specs in a RecyclerView. Each row loads the spec logo with Glide, shows
 * the name and a price in 万, and on tap opens CarModelActivity_V3 for that spec.
 * onCreateViewHolder inflates the row into a ChildViewHolder, whose fields ButterKnife fills, and
 * onBindViewHolder fills those fields from dataList by position.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jallalor.app.R;
import com.jallalor.app.bean.ResponseSpecDetails;
import com.jallalor.app.ui.carseries.CarModelActivity_V3;
import com.jallalor.app.utils.CommonUtil;

import java.util.List;

public class CarModelMoreCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * The list is held by reference and nothing here sends change notifications, so whoever edits
     * it must call the notify methods.
     */
    private List<ResponseSpecDetails.SpecRecommendData> dataList;
    private Context context;

    public CarModelMoreCarAdapter(Context context, List<ResponseSpecDetails.SpecRecommendData> dataList) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;

        // Error and placeholder share one image, so rows show it while loading and when the logo
        // fails; dontAnimate skips the fade-in.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.bg_market_img)
                .placeholder(R.mipmap.bg_market_img)
                .dontAnimate();
        Glide.with(context).load(dataList.get(position).getLogo()).apply(options).into(childViewHolder.iv_car_model);
        childViewHolder.tv_car_model_name.setText(dataList.get(position).getName());
        // CommonUtil.getPrice converts the raw price before getDoubleNum formats it, and the 万
        // suffix is appended afterwards.
        String numPrice = CommonUtil.getDoubleNum(CommonUtil.getPrice(dataList.get(position).getPrice()));
        childViewHolder.tv_car_model_price.setText(numPrice + "万");
        childViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item at the position that was captured when this row was bound.
                int specId = dataList.get(position).getId();
                Intent intent = new Intent(context, CarModelActivity_V3.class);
                intent.putExtra("carName", dataList.get(position).getName());
                // specId is sent as a String, so the receiving activity has to read it as a string
                // extra.
                intent.putExtra("specId", specId + "");
                context.startActivity(intent);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row gets the parent's layout params while attaching it is
        // left to RecyclerView.
        View view = inflater.inflate(R.layout.item_car_model_more_car, parent, false);
        return new ChildViewHolder(view);
    }


    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_car_model)
        ImageView iv_car_model;
        @BindView(R.id.tv_car_model_name)
        TextView tv_car_model_name;
        @BindView(R.id.tv_car_model_price)
        TextView tv_car_model_price;

        /**
         * This redeclares itemView and hides the base field; the constructor sets it to the same
         * row view.
         */
        View itemView;

        public ChildViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
