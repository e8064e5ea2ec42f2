/*
 * RecyclerView adapter that lists car series with sticky section headers, grouping consecutive
 * rows that share a header id under one header showing the factory name. Each row shows a logo,
 * the name, a min–max price range and an on-sale count. Tapping the count opens
 * SelectCarModelActivity for that series. Tapping anywhere else on the row passes the bean to an
 * OnVehiclesSelectClickListener.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.jallalor.app.R;
import com.jallalor.app.bean.SeriesByBrandBean;
import com.jallalor.app.ui.carseries.SelectCarModelActivity;
import com.jallalor.app.utils.CommonUtil;
import com.jallalor.app.view.ColorTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class SelectVehiclesHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SeriesByBrandBean.SeriesListBean> dataList = new ArrayList<>();
   /**
    * No-op default, so row taps do nothing until setOnVehiclesSelectClickListener supplies a real
    * listener.
    */
   private OnVehiclesSelectClickListener onVehiclesSelectClickListener = new OnVehiclesSelectClickListener() {
        @Override
        public void onSelect(SeriesByBrandBean.SeriesListBean seriesListBean) {

        }
    };
    private int contrastType;
    /**
     * The caller's list is stored by reference, replacing the field's initial empty list, so add,
     * remove and addAll change the caller's list too. Stable ids are turned on here and come from
     * getItemId.
     */
    public SelectVehiclesHeaderAdapter(Context context, List<SeriesByBrandBean.SeriesListBean> dataList,int contrastType) {
        setHasStableIds(true);
        this.context =context;
        this.dataList = dataList;
        this.contrastType = contrastType;
    }
    public void setOnVehiclesSelectClickListener(OnVehiclesSelectClickListener onVehiclesSelectClickListener) {
        this.onVehiclesSelectClickListener = onVehiclesSelectClickListener;
    }
    /**
     * A null collection is ignored and sends no refresh. Otherwise the items are appended and the
     * whole list is redrawn.
     */
    public  void addAll(Collection<? extends SeriesByBrandBean.SeriesListBean> collection) {
        if (collection != null) {
            this.dataList.addAll(collection);
            notifyDataSetChanged();
        }
    }

    public  void addAll(SeriesByBrandBean.SeriesListBean... items) {
        addAll(Arrays.asList(items));
    }

    /**
     * There is only one view type, so viewType is not checked. Inflating against the parent
     * without attaching gives the row the parent's layout params.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewItem= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_vehicles, viewGroup, false);
        return new ChildViewHolder(viewItem);
    }

    /**
     * Both click listeners are replaced on every bind. They read getAdapterPosition when clicked,
     * not the bound position, so they stay correct after add or remove shifts rows.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ChildViewHolder viewChildHolder=(ChildViewHolder)viewHolder;

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.bg_market_img)
                .placeholder(R.mipmap.bg_market_img)
                .dontAnimate();
        // The lsjLogo URL is used when it is non-empty, otherwise logo. The same query suffix is
        // appended to whichever URL is chosen.
        Glide.with(context).load(TextUtils.isEmpty(dataList.get(position).getLsjLogo()) ?dataList.get(position).getLogo() +"?imageView2/2/w/240/h/180":dataList.get(position).getLsjLogo()+"?imageView2/2/w/240/h/180").apply(options).into(viewChildHolder.iv_vehiclesImg);
        viewChildHolder.tv_vehiclesName.setText(dataList.get(position).getName());
        String price = CommonUtil.getDoubleNum(CommonUtil.getPrice(dataList.get(position).getMinPrice()));
        String price2 = CommonUtil.getDoubleNum(CommonUtil.getPrice(dataList.get(position).getMaxPrice()));
        // Both bounds pass through CommonUtil.getPrice and getDoubleNum and are joined as
        // "min万-max万".
        viewChildHolder.tv_vehiclesPrice.setText(price + "万-" + price2 + "万");
        viewChildHolder.ctv_selling_count.setText("共"+dataList.get(position).getNum()+"款在售车型 > ");
        viewChildHolder.ctv_selling_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看
                int currentPosition = viewChildHolder.getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to an adapter row, so the click
                // is dropped.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The series id is sent as a string built by concatenation, and contrastType is
                // passed on unchanged.
                Intent goSelectCarModelIntent=new Intent(context, SelectCarModelActivity.class);
                goSelectCarModelIntent.putExtra("seriesId",dataList.get(currentPosition).getId()+"");
                goSelectCarModelIntent.putExtra("CARSERIRES_ISCONTRAST_type",contrastType);
                context.startActivity(goSelectCarModelIntent);
                ((Activity)context).overridePendingTransition( R.anim.activity_open,R.anim.activity_stay);
            }
        });
        viewChildHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the row hands the bean at the row's current position to the listener.
                int currentPosition = viewChildHolder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                onVehiclesSelectClickListener.onSelect(dataList.get(currentPosition));
            }
        });

    }

    /**
     * Header ids must be equal for consecutive rows in one group, because the sticky-header
     * decoration starts a new header wherever this value changes.
     */
    @Override
    public long getHeaderId(int position) {
        return dataList.get(position).getHeaderId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_select_vehicles, parent, false);
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The root of item_header_select_vehicles must itself be a TextView for this cast to work.
        // String.valueOf turns a null factory name into the text "null".
        TextView textView = (TextView) holder.itemView;
        textView.setText(String.valueOf(dataList.get(position).getFactoryName()));
    }

    /**
     * position must be between 0 and the current size. notifyItemInserted animates only the new
     * row.
     */
    public void add(SeriesByBrandBean.SeriesListBean object, int position) {
        dataList.add(position, object);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Ids come from the bean's hashCode, so they are only as stable as that hashCode.
     */
    @Override
    public long getItemId(int position) {
        return dataList.get(position).hashCode();
    }
    @Override
    public int getItemCount() {
        return dataList.size();
    }
    //具体项
    class ChildViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_vehiclesImg)
        ImageView iv_vehiclesImg;
        @BindView(R.id.tv_vehiclesName)
        TextView tv_vehiclesName;
        @BindView(R.id.tv_vehiclesPrice)
        TextView tv_vehiclesPrice;
        @BindView(R.id.ctv_selling_count)
        ColorTextView ctv_selling_count;
        @BindView(R.id.linear_all)
        LinearLayout linear_all;
        View itemView;

        /**
         * The holder's own itemView field hides the base class field but points at the same view.
         * Binding must follow super so the row view is set.
         */
        public ChildViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
