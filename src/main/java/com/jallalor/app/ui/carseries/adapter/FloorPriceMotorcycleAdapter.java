/*
 * Feeds an expandable list where each group is one classification titled from engine fields and
 * its children are specs with prices. Groups sit in mBrandList, replaced by upRes or extended by
 * addRes, each followed by notifyDataSetChanged. Group rows show displacement, intake type and
 * horsepower from the group's first classification; child rows show model, gearbox, price and
 * guide price, reusing views through holder objects kept in each view's tag.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.jallalor.app.R;
import com.jallalor.app.bean.ResponseSeriesWithPrice;
import com.jallalor.app.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class FloorPriceMotorcycleAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<ResponseSeriesWithPrice.ClassifySpecViewModelListBean> mBrandList;

    public FloorPriceMotorcycleAdapter(
            Context context,
            List<ResponseSeriesWithPrice.ClassifySpecViewModelListBean> brandList
    ) {
        this.context = context;
        // The list starts empty; groups arrive only through upRes or addRes.
        mBrandList = new ArrayList<>();
    }

    public void upRes(List<ResponseSeriesWithPrice.ClassifySpecViewModelListBean> data) {

        mBrandList.clear();

        if (data != null) {
            mBrandList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addRes(List<ResponseSeriesWithPrice.ClassifySpecViewModelListBean> data) {

        int start = mBrandList.size();

        // Appends groups after the existing ones; a null list still triggers a refresh.
        if (data != null) {
            mBrandList.addAll(data);
        }
        notifyDataSetChanged();

    }


    @Override
    public int getGroupCount() {
        return mBrandList == null ? 0 : mBrandList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null spec list reports no children rather than throwing.
        return mBrandList.get(groupPosition).getSpecViewModelList()== null ? 0 : mBrandList.get(groupPosition).getSpecViewModelList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mBrandList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mBrandList.get(groupPosition).getSpecViewModelList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so an id follows a position and not a group, matching
        // hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(
            int groupPosition, boolean isExpanded, View convertView, ViewGroup parent
    ) {
        GroupViewHolder holder = null;

        // Inflates and caches the title view in a holder only for a fresh view; a recycled view's
        // holder comes back from its tag.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_floor_group, null);
            holder.tvTitle = convertView.findViewById(R.id.mSeries_details_title);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // With displacement 2.0, intake type X and value 150 the title reads 2.0L X 150马力.
        holder.tvTitle.setText(mBrandList.get(groupPosition).getFirstClassify().getDisplacement()
                + "L " + mBrandList.get(groupPosition).getFirstClassify().getIntakeType()
                + " " + mBrandList.get(groupPosition).getFirstClassify().getParamValue() + "马力");
        return convertView;
    }

    @Override
    public View getChildView(
            int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent
    ) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_floor_child, null);
            holder.mMotoName = convertView.findViewById(R.id.mMoto_name);
            holder.mMotoDesPrice = convertView.findViewById(R.id.mMoto_des_price);
            holder.mMotoPrice = convertView.findViewById(R.id.mMoto_price);
            holder.mMotoDes = convertView.findViewById(R.id.mMoto_des);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        ResponseSeriesWithPrice.ClassifySpecViewModelListBean.SpecViewModelListBean model = mBrandList.get
                (groupPosition).getSpecViewModelList().get(childPosition);

        holder.mMotoName.setText(model.getModel());
        holder.mMotoDes.setText(model.getGearbox());
        // Only an exact zero price shows 暂无; any other value goes through getPrice and
        // getDoubleNum and gets 万 appended.
        if(model.getPrice()==0){
            holder.mMotoPrice.setText("暂无");
        }else {
            String price = CommonUtil.getDoubleNum(CommonUtil.getPrice(model.getPrice()));

            holder.mMotoPrice.setText(price+"万");
        }
        Log.e("TAG",""+model.getGuidePric());
        // The guide price is shown on every child row, formatted the same way and prefixed by 指导价.
        String desPrice = CommonUtil.getDoubleNum(CommonUtil.getPrice(model.getGuidePric()));
        holder.mMotoDesPrice.setText("指导价 " +desPrice+ "万");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive click events from the list.
        return true;
    }

    static final class GroupViewHolder {
        TextView tvTitle;
    }

    static final class ChildViewHolder {
        TextView mMotoName;
        TextView mMotoDesPrice;
        TextView mMotoPrice;
        TextView mMotoDes;
    }

}
