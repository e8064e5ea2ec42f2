/*
 * Shows a list of spec groups; each row is titled by its first classify's displacement and power,
 * such as "1.5L 80KW", and holds a nested RecyclerView of the group's specs driven by
 * SeriesEnquiryAdapter. Child buttons in the nested list open the floor-price inquiry screen,
 * toggle the spec in the local comparison store through DBUtils and then call the registered
 * OnAddMotoRcyNotifi, or open the shop details screen. Tapping a spec row opens the model screen.
 * Data comes from the constructor list or from upRes, which replaces the contents in place.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.jallalor.app.bean.ResponseSeriesDetails;
import com.jallalor.app.bean.ResponseSeriesWithPrice;
import com.jallalor.app.db.DBUtils;
import com.jallalor.app.ui.carseries.CarModelActivity_V3;
import com.jallalor.app.ui.carseries.CheckFloorPriceActivity_V3;
import com.jallalor.app.ui.shop.ShopDetailsActivity;
import com.jallalor.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/*车系适配器*/
public class SeriesRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Never null: the constructor substitutes an empty list, and upRes refills it in place.
     */
    List<ResponseSeriesWithPrice.ClassifySpecViewModelListBean> list;
    private Context context;
    private OnItemChildClickListener listener;
    /**
     * Called without a null check after every comparison toggle, so it must be set before a
     * comparison button can be tapped.
     */
    private OnAddMotoRcyNotifi onAddMotoRcyNotifi;
    private String seriesId;

    public void setOnAddMotoRcyNotifi(OnAddMotoRcyNotifi onAddMotoRcyNotifi) {
        this.onAddMotoRcyNotifi = onAddMotoRcyNotifi;
    }

    public SeriesRecyAdapter(Context context, List<ResponseSeriesWithPrice.ClassifySpecViewModelListBean> list,String seriesId){
        if (list==null){
            this.list=new ArrayList<>();
        }else{
            this.list=list;
        }
        this.context=context;
        this.seriesId = seriesId;
    }
    public void upRes(List<ResponseSeriesWithPrice.ClassifySpecViewModelListBean> list){
        // Copies the input first so that passing the adapter's own list survives the clear below;
        // a null argument leaves the list empty.
        List<ResponseSeriesWithPrice.ClassifySpecViewModelListBean> copy = new ArrayList<>();
        if (list!=null) copy.addAll(list);
        this.list.clear();
        this.list.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the item gets the parent's
        // layout params but the RecyclerView adds it itself.
        View itemView= LayoutInflater.from(context).inflate(R.layout.item_series_details,parent,false);
        return new HomeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        HomeViewHolder homeViewHolder= (HomeViewHolder) holder;
        homeViewHolder.mSeriesDetailsTitle.setText(list.get(position).getFirstClassify()
                .getDisplacement()+"L "+list.get(position)
                .getFirstClassify().getHousePower()+"KW");
        // A new layout manager and a new SeriesEnquiryAdapter are created on every bind, so the
        // nested rows always show the group now bound to this holder.
        LinearLayoutManager mLinearLayoutManager=new LinearLayoutManager(context);
        homeViewHolder.mSeriesFragRecy.setLayoutManager(mLinearLayoutManager);
        //禁用内层列表的嵌套滑动
        homeViewHolder.mSeriesFragRecy.setNestedScrollingEnabled(false);
        final List<ResponseSeriesWithPrice.ClassifySpecViewModelListBean.SpecViewModelListBean> specViewModelList =
                list.get(position).getSpecViewModelList();
        SeriesEnquiryAdapter mSeriesEnquiryAdapter = new SeriesEnquiryAdapter(R
                .layout.item_series,specViewModelList);
        homeViewHolder.mSeriesFragRecy.setAdapter(mSeriesEnquiryAdapter);

        mSeriesEnquiryAdapter.setOnItemChildClickListener(new
                BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This position indexes the nested adapter's data and hides the outer row
                // position.
                List<ResponseSeriesWithPrice.ClassifySpecViewModelListBean.SpecViewModelListBean> data = adapter.getData();
                switch (view.getId()){
                    case R.id.mSeries_inquiry_btn://询底价
                        ResponseSeriesWithPrice.ClassifySpecViewModelListBean.SpecViewModelListBean specViewModelListBean = data.get(position);
                        // Repackages the tapped spec as a HighestPriceSpecBean, sent as extra
                        // "HIGHT_DATA" together with type flag 2 and the series id.
                        ResponseSeriesDetails.HighestPriceSpecBean highestPriceSpecBean = new ResponseSeriesDetails.HighestPriceSpecBean();
                        highestPriceSpecBean.setLogo(specViewModelListBean.getLogo());
                        highestPriceSpecBean.setModel(specViewModelListBean.getModel());
                        highestPriceSpecBean.setGuidePrice(specViewModelListBean.getGuidePric());
                        highestPriceSpecBean.setId(specViewModelListBean.getId());
                        // The cast to Activity for the transition needs the adapter's context to
                        // be an Activity.
                        context.startActivity(new Intent(context,
                                CheckFloorPriceActivity_V3.class)
                                .putExtra("PERMUTATION_FLAG_TYPE",2)
                                .putExtra("seriesId", seriesId)
                                .putExtra("HIGHT_DATA", highestPriceSpecBean));
                        ((Activity)context).overridePendingTransition(R.anim.activity_open,R.anim.activity_stay);
                        break;
                    case R.id.mSeries_duibi_btn://对比
                        // Toggles the comparison: an id missing from the store is inserted with
                        // its model, price, guide price and year name; an id already present is
                        // deleted. The button's text and icon change to match.
                        boolean isQueryMotoRcyDateExist = DBUtils.getInstance(context)
                                .queryMotoRcyDate(String.valueOf(data.get(position).getId()));
                        if (!isQueryMotoRcyDateExist) {
                            DBUtils.getInstance(context)
                                    .insertMotoRcyDate(String
                                                    .valueOf(data.get(position).getId()),
                                            data.get(position).getModel(),
                                            String.valueOf(data.get(position).getPrice()),
                                            String.valueOf(data.get(position).getGuidePric()),
                                            data.get(position).getYearName());
                            ToastUtil.customMsgToastShort(context, "添加对比成功");
                            TextView tv = (TextView) view;
                            tv.setText("已对比");
                            tv.setCompoundDrawables(null, null, null, null);
                        } else {
                            DBUtils.getInstance(context).deleteMotoRcyDate(String.valueOf(data.get(position).getId()));
                            ToastUtil.customMsgToastShort(context, "删除对比成功");
                            TextView tv = (TextView) view;
                            tv.setText("对比");
                            Drawable img = context.getResources().getDrawable(R.mipmap.icon_series_duibi);
                            // The icon's bounds are set because setCompoundDrawables draws nothing
                            // for a drawable with empty bounds.
                            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                            tv.setCompoundDrawables(img, null, null, null);
                        }
                        // Runs after both insert and delete, so the host refreshes for either
                        // change.
                        onAddMotoRcyNotifi.onAddMotoRcyNotifi();
                        break;
                    case R.id.mSeries_gouche_btn://门店比价
                        context.startActivity(new Intent(context, ShopDetailsActivity.class)
                                .putExtra("SHOP_SCALES_ID", data.get(position).getSalesId() + ""));
                        break;
                }

            }
        });

        mSeriesEnquiryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the list captured at bind time, which is the nested adapter's data.
                Intent intent = new Intent(context, CarModelActivity_V3.class);
                intent.putExtra("carName", specViewModelList.get(position).getModel());
                intent.putExtra("specId", specViewModelList.get(position).getId() + "");
               context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class HomeViewHolder extends RecyclerView.ViewHolder {
        private View item;
        @BindView(R.id.mSeries_details_title)
        TextView mSeriesDetailsTitle;

        @BindView(R.id.mSeries_frag_recy)
        RecyclerView mSeriesFragRecy;

        public HomeViewHolder(View itemView) {
            super(itemView);
            item = itemView;
            ButterKnife.bind(this, item);
        }
    }

    public void setOnItemClickListener(OnItemChildClickListener listener){
        this.listener=listener;
    }

    public interface OnItemChildClickListener{
        public void onItemChildClick(int parentPosition,View view,int position);
    }

    /**
     * Called after each comparison add or remove so the host can refresh its comparison state.
     */
    public interface OnAddMotoRcyNotifi{
        void onAddMotoRcyNotifi();
    }

}
