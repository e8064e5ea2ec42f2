package com.jallalor.app.ui.carseries.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jallalor.app.R;
import com.jallalor.app.bean.SeriesByBrandBean;
import com.jallalor.app.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups are SeriesByBrandBean entries titled by factory name, and their children are the entries
 * of that group's series list. type "brand" hides the group's all label, and "tuangou" titles
 * children by series name.
 */
public class SelectSeriesExpanAdapter extends BaseExpandableListAdapter {
    private List<SeriesByBrandBean> mBrandList;
    private Context mContext;
    private String type;

    /**
     * Starts empty. Rows arrive only through upRes or addRes.
     */
    public SelectSeriesExpanAdapter(Context mContext,List<SeriesByBrandBean> list,String type) {
        this.mContext = mContext;
        mBrandList=new ArrayList<>();
        this.type=type;
    }

    /**
     * 全部更新
     * @param list
     */
    public void upRes(List<SeriesByBrandBean> list){
        // Replaces the whole data set. A null list leaves the adapter empty but still refreshes
        // the view.
        mBrandList.clear();
        if(list !=null){
            mBrandList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     * @param list
     */
    public void addRes(List<SeriesByBrandBean> list){
        mBrandList.size();
        // Appends after the existing groups. A null list changes nothing, yet the view is still
        // refreshed.
        if(list !=null){
            mBrandList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Gets the number of groups.
     *
     * @return the number of groups
     */
    @Override
    public int getGroupCount() {
        return mBrandList==null?0:mBrandList.size();

    }

    /**
     * Gets the number of children in a specified group.
     *
     * @param groupPosition the position of the group for which the children
     *                      count should be returned
     * @return the children count in the specified group
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose series list is null reports zero children, so it can still be shown and
        // expanded.
        return mBrandList.get(groupPosition).getSeriesList()==null?0:mBrandList.get(groupPosition).getSeriesList().size();
    }

    /**
     * Gets the data associated with the given group.
     *
     * @param groupPosition the position of the group that the returned data
     *                      belongs to
     * @return the data for the specified group
     */
    @Override
    public Object getGroup(int groupPosition) {
        return mBrandList.get(groupPosition);
    }

    /**
     * Gets the data associated with the given child within the given group.
     *
     * @param groupPosition the position of the group that the child resides in
     * @param childPosition the position of the child with respect to other
     *                      children in the group
     * @return the data of the child
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mBrandList.get(groupPosition).getSeriesList().get(childPosition);
    }

    /**
     * Gets the ID for the group at the given position. This group ID must be
     * unique across groups. The combined ID (see
     * {@link #getCombinedGroupId(long)}) must be unique across ALL items
     * (groups and all children).
     *
     * @param groupPosition the position of the group for which the ID is wanted
     * @return the ID associated with the group
     */
    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. Because hasStableIds returns false, they are not relied on to
        // follow an item across data changes.
        return groupPosition;
    }

    /**
     * Gets the ID for the given child within the given group. This ID must be
     * unique across all children within the group. The combined ID (see
     * {@link #getCombinedChildId(long, long)}) must be unique across ALL items
     * (groups and all children).
     *
     * @param groupPosition the position of the group that contains the child
     * @param childPosition the position of the child within the group for which
     *                      the ID is wanted
     * @return the ID associated with the child
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Indicates whether the child and group IDs are stable across changes to the
     * underlying data.
     *
     * @return whether or not the same ID always refers to the same object
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Gets a View that displays the given group. This View is only for the
     * group--the Views for the group's children will be fetched using
     * {@link #getChildView(int, int, boolean, View, ViewGroup)}.
     *
     * @param groupPosition the position of the group for which the View is
     *                      returned
     * @param isExpanded    whether the group is expanded or collapsed
     * @param convertView   the old view to reuse, if possible. You should check
     *                      that this view is non-null and of an appropriate type before using.
     *                      If it is not possible to convert this view to display the correct
     *                      data, this method can create a new view.
     * @param parent        the parent that this view will eventually be attached to
     * @return the View corresponding to the group at the specified position
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder=null;
        // Holder is created once per inflated view and stored as its tag. Recycled views reuse it
        // instead of repeating findViewById.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_series_group, null);
            holder.tvTitle = (TextView) convertView
                    .findViewById(R.id.mSelect_title);
            holder.tvAll = (TextView) convertView.findViewById(R.id.mGroup_all_tv);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Both branches set visibility because a recycled view may carry the state of another
        // group.
        if("brand".equals(type)){
            holder.tvAll.setVisibility(View.GONE);
        }else{
            holder.tvAll.setVisibility(View.VISIBLE);
        }
        holder.tvTitle.setText(mBrandList.get(groupPosition).getFactory_name());
        return convertView;
    }

    /**
     * Gets a View that displays the data for the given child within the given
     * group.
     *
     * @param groupPosition the position of the group that contains the child
     * @param childPosition the position of the child (for which the View is
     *                      returned) within the group
     * @param isLastChild   Whether the child is the last child within the group
     * @param convertView   the old view to reuse, if possible. You should check
     *                      that this view is non-null and of an appropriate type before using.
     *                      If it is not possible to convert this view to display the correct
     *                      data, this method can create a new view.
     * @param parent        the parent that this view will eventually be attached to
     * @return the View corresponding to the child at the specified position
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Same tag-based holder reuse as the group view.
        ChildViewHolder holder=null;
       if(convertView ==null){
           holder = new ChildViewHolder();
           convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_series_child, null);
           holder.mChildImg =(ImageView) convertView.findViewById(R.id.mChild_img);
           holder.mChildTitle=(TextView) convertView.findViewById(R.id.mChild_title);
           holder.mChildPrice=(TextView) convertView.findViewById(R.id.mChild_price);
           holder.mChildLinesTv =(TextView) convertView.findViewById(R.id.mChild_lines_tv);
           holder.mChild_linear =(LinearLayout) convertView.findViewById(R.id.mChild_linear);
           convertView.setTag(holder);
       }else{
           holder=(ChildViewHolder)convertView.getTag();
       }
       // The last child of a group hides its separator line. Others re-show it, since recycled
       // rows may have had it hidden.
       if(childPosition == (mBrandList.get(groupPosition).getSeriesList().size()-1)){
           holder.mChildLinesTv.setVisibility(View.GONE);
       }else{
           holder.mChildLinesTv.setVisibility(View.VISIBLE);
       }

        SeriesByBrandBean.SeriesListBean bean = mBrandList.get(groupPosition).getSeriesList().get(childPosition);
        // "tuangou" children show the series name, and every other type shows the plain name.
        if(type.equals("tuangou")){
            holder.mChildTitle.setText(bean.getSeriesName());
        }else{
            holder.mChildTitle.setText(bean.getName());
        }
        // Price text reads "min万-max万", with both ends formatted by the same CommonUtil calls.
        String price = CommonUtil.getDoubleNum(CommonUtil.getPrice(bean.getMinPrice()));
        String price2 = CommonUtil.getDoubleNum(CommonUtil.getPrice(bean.getMaxPrice()));
        holder.mChildPrice.setText(price + "万-" + price2 + "万");
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.bg_market_img)
                .placeholder(R.mipmap.bg_market_img)
                .dontAnimate();
        // lsjLogo is used when present. TextUtils.isEmpty treats null and "" alike, so either
        // falls back to logo.
        Glide.with(mContext).load(TextUtils.isEmpty(bean.getLsjLogo()) ? bean.getLogo() : bean.getLsjLogo()).apply(options).into(holder.mChildImg);
        return convertView;
    }

    /**
     * Whether the child at the specified position is selectable.
     *
     * @param groupPosition the position of the group that contains the child
     * @param childPosition the position of the child within the group
     * @return whether the child is selectable.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // All children are selectable, so the list delivers child clicks.
        return true;
    }

    /**
     * Views of one group row, cached via setTag.
     */
    static final class GroupViewHolder {
        TextView tvTitle;
       TextView tvAll;
    }

    /**
     * Views of one child row, cached via setTag.
     */
    static final class ChildViewHolder {
        ImageView mChildImg;
        TextView mChildTitle, mChildPrice ,mChildLinesTv;
        LinearLayout mChild_linear;
    }

}
