/*
 * Lists a car dealer's details in a RecyclerView: one header row with the dealer's logo, name,
 * address and a map, then one row per car series with logo, name and price range. The header
 * holder's constructor stores the map view in the adapter, and binding the header starts a nearby
 * POI search whose result, handled by poiListener, puts an info window on that map at the dealer's
 * coordinates. Tapping a series row copies its data into a SeriesListBean for the listener. The
 * owner should call destroyBdMap when the screen goes away.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jallalor.app.R;
import com.jallalor.app.bean.CarDealerDetailResponse;
import com.jallalor.app.bean.SeriesByBrandBean;
import com.jallalor.app.ui.carseries.CarDealerMapActivity;
import com.jallalor.app.utils.CommonUtil;

public class CarDealerDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private CarDealerDetailResponse response;
    /**
     * Distinct ids for the two view types; onCreateViewHolder chooses the layout by comparing
     * against them.
     */
    public static final int ITEM_TYPE_TOP = 0x00010001;
    public static final int ITEM_TYPE_NORMAL = 0x00010002;
    /**
     * Number of header rows before the series rows; series indexes are the adapter position minus
     * this value.
     */
    private Integer itemTopCount = 1;
    private MapView mapView;
    private BaiduMap locBaiduMap;
    private PoiSearch locPoiSearch;
    /**
     * Points at the label in the info window most recently inflated by poiListener.
     */
    TextView tv_addressInfo;
    /**
     * A no-op default, so a tap works before setOnVehiclesSelectClickListener is called.
     */
    private OnVehiclesSelectClickListener onVehiclesSelectClickListener = new OnVehiclesSelectClickListener() {
        @Override
        public void onSelect(SeriesByBrandBean.SeriesListBean bean) {

        }
    };

    public CarDealerDetailAdapter(Context context, CarDealerDetailResponse response) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.response = response;
        this.context = context;
    }

    /**
     * Inflates a fresh info window view for each result and hides its label when the search failed
     * or found nothing; otherwise the label reads "在<first POI name>附近  >". The window is then
     * shown 10 pixels above the dealer's coordinates, and the map is centered there. It relies on
     * locBaiduMap, which is set when the header is bound before the search starts.
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            View v = inflater.inflate(R.layout.layout_car_dealer_local, null);
            tv_addressInfo = (TextView) v.findViewById(R.id.tv_address);
            if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR || poiResult.getAllPoi().size() == 0) {
                tv_addressInfo.setVisibility(View.GONE);
            } else {
                tv_addressInfo.setText("在" + poiResult.getAllPoi().get(0).name + "附近" + "  >");
            }
            LatLng llInfo = new LatLng(response.getLat(),response.getLon());
            InfoWindow infoWindow = new InfoWindow(v, llInfo, -10);
            locBaiduMap.showInfoWindow(infoWindow);
            MapStatusUpdate mapStatusUpdatell = MapStatusUpdateFactory.newLatLng(llInfo);
            locBaiduMap.setMapStatus(mapStatusUpdatell);
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    public void setOnVehiclesSelectClickListener(OnVehiclesSelectClickListener onVehiclesSelectClickListener) {
        this.onVehiclesSelectClickListener = onVehiclesSelectClickListener;
    }

    @Override
    public int getItemCount() {

        // With 3 series this gives 4 items: the header plus one row per series. A null series list
        // throws here.
        return response.getSeriesList().size() + itemTopCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With one header row, position 0 is the header and every later position is a series row.
        if (itemTopCount != 0) {
            if (position < itemTopCount) return ITEM_TYPE_TOP;
        }
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ChildViewHolder) {
            final ChildViewHolder holder = (ChildViewHolder) viewHolder;
            // Maps the adapter position to a series index, so position 3 reads series 2.
            final int finalPosition = position - itemTopCount;

            RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.bg_market_img)
                    .placeholder(R.mipmap.bg_market_img).dontAnimate();
            Glide.with(context).load(response.getSeriesList().get(finalPosition).getSeriesLogo()).apply(options)
                    .into(holder.iv_vehiclesImg);
            holder.tv_vehiclesName.setText(response.getSeriesList().get(finalPosition).getSeriesName());
            // Both ends go through CommonUtil's price helpers and are joined as "<min>万-<max>万".
            String minPrice = CommonUtil.getDoubleNum(CommonUtil.getPrice(response.getSeriesList()
                    .get(finalPosition).getSereisMinPrice()));
            String maxPrice = CommonUtil.getDoubleNum(CommonUtil.getPrice(response.getSeriesList()
                    .get(finalPosition).getSereisMaxPrice()));
            holder.tv_vehiclesPrice.setText(minPrice + "万" + "-" + maxPrice + "万");
            holder.linear_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped series' name goes into both name fields, and its id goes in
                    // twice, once as a number and once as text.
                    SeriesByBrandBean.SeriesListBean seriesByBrandBean = new SeriesByBrandBean.SeriesListBean();
                    seriesByBrandBean.setName(response.getSeriesList().get(finalPosition).getSeriesName());
                    seriesByBrandBean.setSeriesName(response.getSeriesList().get(finalPosition).getSeriesName());
                    seriesByBrandBean.setLogo(response.getSeriesList().get(finalPosition).getSeriesLogo());
                    seriesByBrandBean.setMinPrice(response.getSeriesList().get(finalPosition).getSereisMinPrice());
                    seriesByBrandBean.setMaxPrice(response.getSeriesList().get(finalPosition).getSereisMaxPrice());
                    seriesByBrandBean.setId(response.getSeriesList().get(finalPosition).getSeriesId());
                    seriesByBrandBean.setSeriesId(response.getSeriesList().get(finalPosition).getSeriesId() + "");
                    onVehiclesSelectClickListener.onSelect(seriesByBrandBean);
                }
            });
        } else if (viewHolder instanceof TopViewHolder) {
            final TopViewHolder topViewHolder = (TopViewHolder) viewHolder;
            RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.bg_market_img)
                    .placeholder(R.mipmap.bg_market_img).dontAnimate();
            Glide.with(context).load(response.getBrandLogo()).apply(options).into(topViewHolder.iv_dealerLogo);
            topViewHolder.tv_dealerName.setText(response.getName());
            topViewHolder.tv_address.setText(response.getAddress());
            topViewHolder.ll_toAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CarDealerMapActivity.class);
                    // The whole response is passed to the map screen under the key "dealerDetail".
                    intent.putExtra("dealerDetail", response);
                    context.startActivity(intent);
                }
            });
            // mapView was stored when this header holder was created. Each bind creates a
            // PoiSearch that looks for "大厦" within 1000 m of the dealer, nearest first, and
            // reports to poiListener.
            mapView.onResume();
            locBaiduMap = mapView.getMap();
            locPoiSearch = PoiSearch.newInstance();
            locPoiSearch.setOnGetPoiSearchResultListener(poiListener);
            LatLng llInfo = new LatLng(response.getLat(),response.getLon());
            locPoiSearch.searchNearby(new PoiNearbySearchOption()
                    .keyword("大厦").sortType(PoiSortType.distance_from_near_to_far).location(llInfo)
                    .radius(1000).pageNum(1));

            // The model label is only made visible here, when at least one series exists;
            // otherwise it keeps the visibility its layout gives it.
            if (response.getSeriesList() != null && response.getSeriesList().size() > 0) {
                topViewHolder.tv_model.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_TOP) {
            View view = inflater.inflate(R.layout.item_header_car_dealer, parent, false);
            return new TopViewHolder(view);
        } else if (viewType == ITEM_TYPE_NORMAL) {
            View view = inflater.inflate(R.layout.item_car_dealer_detail, parent, false);
            return new ChildViewHolder(view);
        }
        // Only the two types returned by getItemViewType reach this method, so the null return is
        // never used.
        return null;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_all)
        LinearLayout linear_all;
        @BindView(R.id.iv_vehiclesImg)
        ImageView iv_vehiclesImg;
        @BindView(R.id.tv_vehiclesName)
        TextView tv_vehiclesName;
        @BindView(R.id.tv_vehiclesPrice)
        TextView tv_vehiclesPrice;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class TopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_dealerLogo)
        ImageView iv_dealerLogo;
        @BindView(R.id.tv_dealerName)
        TextView tv_dealerName;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.ll_toAddress)
        LinearLayout ll_toAddress;
        @BindView(R.id.tv_model)
        TextView tv_model;

        public TopViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Kept in an adapter field rather than in the holder, so a newly created header
            // replaces the map view that binding and destroyBdMap use.
            mapView = (MapView) view.findViewById(R.id.bdmapView_car_dealer);
        }
    }

    /**
     * Does nothing if no header holder was ever created, because mapView is then still null.
     */
    public void destroyBdMap() {
        if (mapView != null) {
            mapView.onDestroy();
        }
    }
}
