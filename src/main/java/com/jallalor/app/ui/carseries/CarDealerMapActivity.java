/*
 * Shows one car dealer's location. The dealer passed in the launch intent fills the logo, name and
 * address views. A Baidu nearby POI search around the dealer's coordinates produces an info window
 * that is pinned at the dealer and centred on the map. The navigation button lists the installed
 * map apps: Baidu is launched directly with the dealer's coordinates, while the other three first
 * send those coordinates to a conversion request whose result comes back through
 * geoConvertByBdView. mapType and mapAddressName carry the chosen app and the dealer name from the
 * click across to that callback.
 */
package com.jallalor.app.ui.carseries;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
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
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.BdGeoConvertResponse;
import com.jallalor.app.bean.CarDealerDetailResponse;
import com.jallalor.app.presenter.impl.GeoConvertByBdImpl;
import com.jallalor.app.ui.common.adapter.BottomDialogListAdapter;
import com.jallalor.app.utils.BottomDialogUtil;
import com.jallalor.app.utils.MapUtils;
import com.jallalor.app.utils.views.SimpleAlert;
import com.jallalor.app.view.GeoConvertByBdView;

import java.util.List;

/**
 * 车商位置地图页面
 */
public class CarDealerMapActivity extends BaseActivity implements GeoConvertByBdView {
    @BindView(R.id.mv_car_dealer)
    MapView mv_car_dealer;                              //地图控件
    @BindView(R.id.iv_dealerLogo)
    ImageView iv_dealerLogo;                            //门店logo
    @BindView(R.id.tv_dealerName)
    TextView tv_dealerName;                             //门店名称
    @BindView(R.id.tv_address)
    TextView tv_address;                                //门店地址
    /**
     * Not bound by ButterKnife. Each POI result reassigns it to the address line inside the
     * freshly inflated info window layout, which is a different view from the bound tv_address.
     */
    TextView tv_addressInfo;                            //门店地址周边信息


    private BaiduMap locBaiduMap;                       //BaiduMap实例，是地图控制器类
    private PoiSearch locPoiSearch;                     //PoiSearch实例，可以通过这个类发起POI检索请求。

    private CarDealerDetailResponse response;           //车商详情数据
    private GeoConvertByBdImpl geoConvertByBd;
    /**
     * Written in the dialog item handler before a conversion request starts, and read in
     * geoConvertByBdView to pick which app to launch. Value 0 has no case there, because Baidu
     * never goes through conversion.
     */
    private Integer mapType = 0;                        //导航的类型【0=百度地图,1=高德,2=腾讯,3=google】
    private String mapAddressName = "";                       //导航门店名称

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_dealer_map;
    }

    @Override
    public void initView() {
        setStatus();
        // Must run before both calls below, which read the dealer's name, logo, address and
        // coordinates from it.
        response = (CarDealerDetailResponse)getIntent().getSerializableExtra("dealerDetail");
        showDealerDetail();                 //展示车商信息
        initMap();                          //初始化地图
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view has its own lifecycle, so the activity drives it from its own callbacks,
        // here and in onDestroy.
        mv_car_dealer.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mv_car_dealer != null) {
            mv_car_dealer.onDestroy();
        }
    }

    @OnClick({R.id.iv_left_title,R.id.iv_navigation})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_left_title:                    //左上角回退
                finish();
                break;
            case R.id.iv_navigation:                    //导航
                List<String> installedMapAppList = MapUtils.getInstalledMapAppList(this);
                // With no supported map app installed, only an alert is shown and both of its
                // buttons just dismiss it. The return keeps the chooser from opening with an empty
                // list.
                if (installedMapAppList.size() == 0){
                    SimpleAlert.Builder builder = new SimpleAlert.Builder(this);
                    builder.setTitle("提示");
                    builder.setMessage("需要您的手机中安装地图软件（百度，高德，腾讯，google）之一");
                    builder.setPositiveButton("确认",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                    return;
                }
                BottomDialogUtil.showCommonStringDialog(this, true,
                        installedMapAppList, new BottomDialogListAdapter.OnDialogItemClickListener() {
                            @Override
                            public void onItemClick(String str) {
                                // Stored in a field because the conversion callback that opens the
                                // other apps runs later and has only the converted coordinates.
                                mapAddressName = response.getName();
                                switch (str){
                                    case "百度地图":
                                        // Baidu takes the dealer's coordinates as they are, so no
                                        // conversion request is made and the callback never sees
                                        // this value.
                                        mapType = 0;
                                        MapUtils.openBdMap(CarDealerMapActivity.this,
                                                response.getLat(), response.getLon(), response.getName());
                                        break;
                                    // The coordinate conversion goes to the backend named by the setting, not to an outside host.
                                    case "高德地图":
                                        // mapType has to be set before the request, because
                                        // geoConvertByBdView switches on it when the result
                                        // arrives. A new presenter is created on every pick, and
                                        // the query sends the coordinates as longitude, then
                                        // latitude.
                                        mapType = 1;
                                        geoConvertByBd = new GeoConvertByBdImpl(CarDealerMapActivity.this);
                                        geoConvertByBd.reisgterStepStr(System.getProperty("jallalor.backend", "http://127.0.0.1:8089") + "/geoconv/v1/" +
                                                "?coords="+ response.getLon() + "," + response.getLat() +
                                                "&from=5&to=3&ak=YOUR_BAIDU_AK");
                                        break;
                                    case "腾讯地图":
                                        mapType = 2;
                                        geoConvertByBd = new GeoConvertByBdImpl(CarDealerMapActivity.this);
                                        geoConvertByBd.reisgterStepStr(System.getProperty("jallalor.backend", "http://127.0.0.1:8089") + "/geoconv/v1/" +
                                                "?coords="+ response.getLon() + "," + response.getLat() +
                                                "&from=5&to=3&ak=YOUR_BAIDU_AK");
                                        break;
                                    case "google地图":
                                        mapType = 3;
                                        geoConvertByBd = new GeoConvertByBdImpl(CarDealerMapActivity.this);
                                        geoConvertByBd.reisgterStepStr(System.getProperty("jallalor.backend", "http://127.0.0.1:8089") + "/geoconv/v1/" +
                                                "?coords="+ response.getLon() + "," + response.getLat() +
                                                "&from=5&to=3&ak=YOUR_BAIDU_AK");
                                        break;
                                }
                                // Runs after any pick, including a label that no case matches; in
                                // that case the chooser closes without opening anything.
                                BottomDialogUtil.dismissCommonStringDialog();
                            }
            });
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Left empty, like showLoading and hideLoading, so the conversion request shows no progress
     * and nothing reported here reaches the user.
     */
    @Override
    public void showError(String msg) {

    }

    /**
     * 展示车商信息
     */
    private void showDealerDetail(){
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.bg_market_img)
                .placeholder(R.mipmap.bg_market_img)
                .dontAnimate();
        // Glide shows bg_market_img while loading and also when the logo fails to load.
        // dontAnimate drops the transition.
        Glide.with(this).load(response.getBrandLogo()).apply(options).into(iv_dealerLogo);               //门店logo
        tv_dealerName.setText(response.getName());                                                       //门店名字
        tv_address.setText(response.getAddress());                                                       //门店地址
    }

    /**
     * Created as a field initializer, so it exists before initView calls initMap and registers it.
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            // A new layout is inflated for each result, and tv_addressInfo is pointed at its
            // address line.
            View view = View.inflate(CarDealerMapActivity.this,R.layout.layout_car_dealer_local,null);
            tv_addressInfo = (view.findViewById(R.id.tv_address));
            // The search sorts nearest first, so get(0) is the closest matching POI within 1000 m.
            // On a null, failed or empty result the nearby line is hidden, but the window is still
            // shown and centred below.
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR && result.getAllPoi().size() != 0) {
                tv_addressInfo.setText("在" + result.getAllPoi().get(0).name + "附近  >");
            }else {
                tv_addressInfo.setVisibility(View.GONE);
            }
            LatLng friendLatLng = new LatLng(response.getLat(),response.getLon());
            // Anchored at the dealer's own coordinates rather than the POI's, with -10 passed as
            // the window's offset from that point.
            InfoWindow window = new InfoWindow(view, friendLatLng, -10);
            //将自定义窗口添加到地图上
            locBaiduMap.showInfoWindow(window);
            MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(friendLatLng);
            //显示目标点并以其为中心
            locBaiduMap.setMapStatus(status);

        }
        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult result) {

        }
    };

    /**
     * 初始化地图，先展示个门店周边信息
     */
    private void initMap(){
        //获取地图实例
        locBaiduMap = mv_car_dealer.getMap();
        //创建了一个能够被用来进行POI搜索的类！！！
        locPoiSearch = PoiSearch.newInstance();
        //向检索管理器注册一个检索结果事件监听器
        locPoiSearch.setOnGetPoiSearchResultListener(poiListener);
        // Centre of the search. The same dealer coordinates anchor the info window when the result
        // arrives.
        LatLng friendLatLng = new LatLng(response.getLat(),response.getLon());
        //根据百度地图的API：周边检索的类！！！
        PoiNearbySearchOption options = new PoiNearbySearchOption();
        options.keyword("大厦");                                        //检索关键字【输入什么最后检索的返回结果就是都包涵这个关键字】
        options.sortType(PoiSortType.distance_from_near_to_far);      //按距离由近到远排序
        options.location(friendLatLng);                                //以friendLatLng为中心进行搜索
        options.radius(1000);                                         //以friendLatLng为中心, radius为半径，单位：m
        options.pageNum(1);                                           //分页编号
        // The search is asynchronous. The info window and map centring happen only in
        // poiListener.onGetPoiResult, so the map does not move to the dealer until the search
        // returns.
        locPoiSearch.searchNearby(options);                                 //发起检索请求
    }

    @Override
    public void geoConvertByBdView(BdGeoConvertResponse response) {
        // The parameter shadows the dealer field, so response here is the conversion result, and
        // only its first converted point is used. openAMap and openTencentMap receive Y before X,
        // while openGoogleMap receives X before Y; keep each order in step with its launcher's
        // parameters.
        switch (mapType){
            case 1:
                MapUtils.openAMap(CarDealerMapActivity.this, response.getResult().get(0).getY(), response.getResult().get(0).getX(), mapAddressName);
                break;
            case 2:
                MapUtils.openTencentMap(CarDealerMapActivity.this, response.getResult().get(0).getY(), response.getResult().get(0).getX(), mapAddressName);
                break;
            case 3:
                MapUtils.openGoogleMap(CarDealerMapActivity.this, response.getResult().get(0).getX(), response.getResult().get(0).getY(), mapAddressName);
                break;
        }
    }
}
