/*
 * Feeds an ExpandableListView with one group per entry of the brand list, titled by its factory
 * name, and one child row per series in that entry's series list. Group rows swap an arrow icon by
 * expansion state. Child rows show the series name, a price range, a thumbnail loaded through
 * Glide and an optional sale-state badge. Both row types reuse recycled views through holder
 * objects kept in the view tag, so each bind must reset every property an earlier bind may have
 * changed.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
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
import com.jallalor.app.utils.DisplayUtil;

import java.util.List;

/**
 * 车系适配器
 */

public class SeriesExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Used to inflate rows, to give Glide its lifecycle and to resolve colors.
     */
    private Context mContext;

    // 车系列表
    private List<SeriesByBrandBean> mBrandList = null;

    public SeriesExpandableAdapter(Context context, List<SeriesByBrandBean> brandList) {
        this.mContext = context;
        this.mBrandList = brandList;

    }

    public int getCount() {
        return mBrandList.size();

    }

    public Object getItem(int position) {
        return mBrandList.get(position);

    }

    public long getItemId(int position) {
        return position;

    }

    @Override
    public int getGroupCount() {
        // A null list reports no groups rather than failing.
        return mBrandList == null ? 0 : mBrandList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose series list is null reports zero children, so expanding it shows nothing.
        return mBrandList.get
                (groupPosition).getSeriesList() == null ? 0 :
                mBrandList.get(groupPosition).getSeriesList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mBrandList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Reads the series list without a null check; the list view only asks for positions below
        // getChildrenCount, which is 0 for a null list.
        return mBrandList.get(groupPosition).getSeriesList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;

    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, and with this false the list view does not rely on them staying
        // tied to the same data across changes.
        return false;

    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the root's layout attributes from XML are not turned
            // into layout params here.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_expand_group, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.mGroup_title);
            holder.imageDwon = (ImageView) convertView.findViewById(R.id.mGroup_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The icon is set on every bind because a recycled group row may come from a group in the
        // other state.
        if (isExpanded) {//当前组展开后图标
            holder.imageDwon.setImageResource(R.mipmap.series_group_jian);
        } else {//当前组收起时图标
            holder.imageDwon.setImageResource(R.mipmap.series_group_jian_right);
        }
        holder.tvTitle.setText(mBrandList.get(groupPosition).getFactory_name());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CarStyleViewHolder holder;
        if (convertView == null) {
            holder = new CarStyleViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_expand_child, null);
            holder.mChildImg = (ImageView) convertView.findViewById(R.id.mChild_img);
            holder.mChildTitle = (TextView) convertView.findViewById(R.id.mChild_title);
            holder.mChildPrice = (TextView) convertView.findViewById(R.id.mChild_price);
            holder.mChildSaleState = (TextView) convertView.findViewById(R.id.mChild_sale_state);
            // Captures the badge's text colors from the layout once, at inflation, so a state-30
            // bind can restore them after a state-40 bind has turned the same recycled view white.
            holder.mSaleStateColors = holder.mChildSaleState.getTextColors();
            holder.mChildLinesTv = (TextView) convertView.findViewById(R.id.mChild_lines_tv);
            holder.mChild_linear = (LinearLayout) convertView.findViewById(R.id.mChild_linear);

            convertView.setTag(holder);
        } else {
            holder = (CarStyleViewHolder) convertView.getTag();
        }

        // The first child gets a 5dp top margin and every later child 15dp; sides are 12dp and the
        // bottom 15dp. Both branches set margins because a recycled row may have held the other
        // position.
        if (childPosition == 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder
                    .mChild_linear.getLayoutParams();
            layoutParams.setMargins(DisplayUtil.dip2px(12), DisplayUtil.dip2px(5), DisplayUtil
                    .dip2px(12), DisplayUtil
                    .dip2px(15));
            holder.mChild_linear.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder
                    .mChild_linear.getLayoutParams();
            layoutParams.setMargins(DisplayUtil.dip2px(12), DisplayUtil.dip2px(15), DisplayUtil
                    .dip2px(12), DisplayUtil
                    .dip2px(15));
            holder.mChild_linear.setLayoutParams(layoutParams);
        }

        // Hides the divider under a group's last child; with three series, child 2 hides it while
        // children 0 and 1 show it.
        if (childPosition ==
                (mBrandList.get(groupPosition).getSeriesList().size() - 1)) {
            holder.mChildLinesTv.setVisibility(View.GONE);
        } else {
            holder.mChildLinesTv.setVisibility(View.VISIBLE);
        }

        SeriesByBrandBean.SeriesListBean data = mBrandList.get(groupPosition).getSeriesList()
                .get(childPosition);
        holder.mChildTitle.setText(data.getName());
        // Both prices pass through CommonUtil.getPrice and then getDoubleNum before being joined
        // as "min万-max万", with 万 as the unit of ten thousand.
        String minPrice = CommonUtil.getDoubleNum(CommonUtil.getPrice(data.getMinPrice()));
        String maxPrice = CommonUtil.getDoubleNum(CommonUtil.getPrice(data.getMaxPrice()));

        holder.mChildPrice.setText(minPrice + "万-" + maxPrice + "万");
        // The same bg_market_img serves as placeholder and as error image, and dontAnimate stops a
        // fade when a recycled row gets a new image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.bg_market_img)
                .placeholder(R.mipmap.bg_market_img)
                .dontAnimate();
        // Uses lsjLogo when it is non-empty and logo otherwise; either URL gets the same size
        // query suffix.
        Glide.with(mContext)
                .load(TextUtils.isEmpty(data.getLsjLogo()) ? data.getLogo() +
                        "?imageView2/2/w/240/h/180" : data.getLsjLogo()+"?imageView2/2/w/240/h/180")
                .apply(options)
                .into(holder.mChildImg);
        //车系销售状态 30:停产在售 40:停产停售
        switch (data.getState()) {
            // State 30 shows the badge with the default shape and the colors captured at
            // inflation.
            case 30:
                holder.mChildSaleState.setVisibility(View.VISIBLE);
                holder.mChildSaleState.setBackgroundResource(R.drawable.series_expand_child_shap);
                holder.mChildSaleState.setText("停产在售");
                holder.mChildSaleState.setTextColor(holder.mSaleStateColors);
                break;
            // State 40 shows the badge with the gray shape and white text.
            case 40:
                holder.mChildSaleState.setVisibility(View.VISIBLE);
                holder.mChildSaleState.setBackgroundResource(R.drawable.series_expand_child_gray_shap);
                holder.mChildSaleState.setText("停产停售");
                holder.mChildSaleState.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            // Every other state hides the badge, which a recycled row may still be showing.
            default:
                holder.mChildSaleState.setVisibility(View.GONE);
                break;
        }
        return convertView;

    }

    @Override

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so child clicks reach the list's child click listener.
        return true;

    }

    /**
     * Holds the title and arrow icon of a group row; it lives in the row's tag between binds.
     */
    static final class ViewHolder {
        TextView tvTitle;
        ImageView imageDwon;
    }

    /**
     * 车系列表
     */

    static final class CarStyleViewHolder {
        ImageView mChildImg;//车子
        TextView mChildTitle;//车系名字
        TextView mChildPrice;//车系价格
        TextView mChildSaleState;//车子状态
        /**
         * The badge's text colors as set in the layout, taken once when the row is inflated.
         */
        ColorStateList mSaleStateColors;
        TextView mChildLinesTv;//车子分割线
        LinearLayout mChild_linear;//底部
    }


}
