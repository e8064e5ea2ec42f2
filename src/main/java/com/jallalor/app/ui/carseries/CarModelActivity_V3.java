/*
 * Shows one car spec and the dealers that sell it in a chosen city, and lets the user compare the
 * spec, check its floor price, buy it, or navigate to or call a dealer. initPresenter reads the
 * intent extras and the cached user and requests spec details. Their callback fills the adapter's
 * top section, wires its click listeners and then requests dealers, whose callback fills the
 * dealer rows and wires the navigation and phone buttons. Picking a city re-requests dealers and
 * writes the city into application-wide fields. For every map app except Baidu, coordinates are
 * converted first, and geoConvertByBdView opens the app using mapType and mapAddressName set just
 * before that request.
 */
package com.jallalor.app.ui.carseries;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tendcloud.tenddata.TCAgent;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.BdGeoConvertResponse;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.bean.ResponseDealers;
import com.jallalor.app.bean.ResponseSeriesDetails;
import com.jallalor.app.bean.ResponseSeriesWithPrice;
import com.jallalor.app.bean.ResponseSpecDetails;
import com.jallalor.app.db.DBUtils;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GeoConvertByBdImpl;
import com.jallalor.app.presenter.impl.GetDealersImpl;
import com.jallalor.app.presenter.impl.GetSpecDetailsImpl;
import com.jallalor.app.ui.carseries.adapter.CarModelAdapter;
import com.jallalor.app.ui.common.CitySelectActivity;
import com.jallalor.app.ui.common.adapter.BottomDialogListAdapter;
import com.jallalor.app.ui.mine.LoginOneActivity;
import com.jallalor.app.ui.shop.ShopDetailsActivity;
import com.jallalor.app.utils.BottomDialogUtil;
import com.jallalor.app.utils.CommonUtil;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.MapUtils;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.utils.views.SimpleAlert;
import com.jallalor.app.view.DealersView;
import com.jallalor.app.view.GeoConvertByBdView;
import com.jallalor.app.view.SpecDetailsView;
import com.jallalor.app.widget.stateview.StateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Acts as the view for three presenters; each presenter reports back through showLoading,
 * hideLoading, showError and the matching data callback.
 */
public class CarModelActivity_V3 extends BaseActivity implements SpecDetailsView,DealersView,GeoConvertByBdView {
    @BindView(R.id.mDetails_title)
    TextView mDetailsTitle;
    @BindView(R.id.rv_model)
    RecyclerView rvModel;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_cityName)
    TextView tv_cityName;
    @BindView(R.id.tv_vsCount)
    TextView tv_vsCount;
    @BindView(R.id.mModel_linear)
    LinearLayout mModel_linear;
    @BindView(R.id.mModel_rela)
    RelativeLayout mModel_rela;

    @BindView(R.id.mNet_include)
    View mNetInclude;
    @BindView(R.id.mNet_img)
    ImageView mNetImg;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;

    //车型id
    private String specId;
    private String carName;

    private GetSpecDetailsImpl getSpecDetails;
    private GetDealersImpl getDealers;
    private GeoConvertByBdImpl geoConvertByBd;
    private CarModelAdapter carModelAdapter;
    /**
     * Stays null until the first spec response arrives; the floor-price, buy and retry paths read
     * it afterwards.
     */
    private ResponseSpecDetails specDetails;
    private StateView mStateView;
    //默认
    private  String mCityCode = MyApplication.CITY_CODE;
    //true 已经授权
    private boolean isGrantedAll = false ;
    // 用户
    MemberLoginBean mine_userinfo;
    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    public void initPresenter() {
        // showLoading, hideLoading and showError all go through mStateView, so it is created
        // before the first request is issued below.
        mStateView = StateView.inject(mModel_rela);
        mStateView.setLoadingResource(R.layout.state_loading_view);
        mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
        specId = getIntent().getStringExtra("specId");
        carName = getIntent().getStringExtra("carName");
        mDetailsTitle.setText(carName);
        // Only spec details are requested here; the dealer request is chained from the spec
        // callback, so dealers load only after spec details succeed or the retry button is used.
        getSpecDetails = new GetSpecDetailsImpl(this);
        //车型
        getSpecDetails.reisgterStepM(specDetailsMap());
        //经销商
        getDealers = new GetDealersImpl(this);
    }
    /**
     * Builds the spec request parameters. m_id falls back to "1" when no user is cached; a user
     * with id 42 sends "42".
     */
    private Map<String,String> specDetailsMap(){
        Map<String,String> map = new HashMap<>();
        map.put("spec_id",specId);
        map.put("m_id",mine_userinfo!= null ?( mine_userinfo.getId()+"") : "1");
        map.put("city_id",MyApplication.CITY_CODE);
        return map;
    }
    /**
     * Always asks for the first page of 10 dealers. The state filter is sent as a single
     * comma-joined value.
     */
    private Map<String,String> dealersMap(String cityId){
        Map<String,String> map = new HashMap<>();
        map.put("specId",specId);
        map.put("cityId",cityId);
        map.put("state","20,30");
        map.put("pageNum","1");
        map.put("pageSize","10");
        return map;
    }

    /**
     * The adapter receives this initially empty list in initData; getDealers later replaces the
     * reference and hands the new list to the adapter through resetAll.
     */
    private List<ResponseDealers> responseDealers = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_model_detail_v3;
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        setStatus();
        // Creates the adapter, which must exist before getSpecDetails or getDealers call into it.
        initData();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Starts timing the page under a label that onPause ends with the same string.
        TCAgent.onPageStart(this, "车型详情页-1.3");
        mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
        // The compare badge is recounted from the database on every resume.
        initVsData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "车型详情页-1.3");
    }

    private void initData() {
        tv_cityName.setText(MyApplication.CITY_NAME);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvModel.setLayoutManager(manager);
        rvModel.setItemAnimator(new DefaultItemAnimator());
        rvModel.setAdapter(carModelAdapter = new CarModelAdapter(this, responseDealers));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is handled, and the request code is not checked. The result has the
        // form "name,code" and is split at the first comma, so "Shanghai,310100" gives name
        // "Shanghai" and code "310100". A result without a comma changes nothing.
        if (data != null && resultCode == 2) {
            String cityresult = data.getStringExtra("BLACK_CITY_DATA");
            try {
                if (cityresult.contains(",")) {
                    String cityName = cityresult.substring(0, cityresult.indexOf(","));
                    mCityCode = cityresult.substring(cityresult.indexOf(",") + 1, cityresult.length());
                    tv_cityName.setText(cityName);
                    // Writing the globals makes later spec requests and other screens use the
                    // newly picked city.
                    MyApplication.CITY_CODE = mCityCode;
                    MyApplication.CITY_NAME = cityName;
                    // Only the dealer list is reloaded for the new city; the spec details already
                    // shown stay as they are.
                    getDealers.reisgterStepM(dealersMap(mCityCode));
                }
            } catch (Exception e) {
            }
        }
    }

    private void initVsData() {
        // Counts the stored compare entries; at zero the badge is hidden instead of showing "0".
        long motoVs = DBUtils.getInstance(this).queryMotoRcyDataCount();
        if (motoVs > 0) {
            tv_vsCount.setText(motoVs + "");
            tv_vsCount.setVisibility(View.VISIBLE);
        } else {
            tv_vsCount.setVisibility(View.GONE);
        }
    }
    /**
     * Both fields are set when a map app is chosen and read later in geoConvertByBdView. 0 means
     * Baidu, which opens directly without a conversion.
     */
    private int mapType = 0;
    private String mapAddressName ="";
    @OnClick({R.id.ll_back, R.id.mDetails_ll_address, R.id.mDetails_ll_vs, R.id.tv_buy,R.id.tv_check_rice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            //配置-对比
            case R.id.mDetails_ll_vs:
                Intent intent = new Intent(this, CarTypeContantsActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing compare screen in the task is brought
                // forward and the activities above it are closed, instead of a new one being
                // stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            //切换城市
            case R.id.mDetails_ll_address:
                // Request code 2 and result code 2 pair with onActivityResult; CITY_SHOP_TYPE 0 is
                // read by the city picker.
                startActivityForResult(new Intent(this, CitySelectActivity.class).putExtra("CITY_SHOP_TYPE", 0), 2);
                overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                break;
            case R.id.tv_check_rice:
                // Copies picture, name, guide price and id from the loaded spec into the bean that
                // the floor-price screen receives as HIGHT_DATA.
                ResponseSeriesDetails.HighestPriceSpecBean mHighestPriceSpecBean = new ResponseSeriesDetails.HighestPriceSpecBean();
                // This reads specDetails, so it does nothing until getSpecDetails has delivered a
                // response.
                if (specDetails == null) break;
                mHighestPriceSpecBean.setLogo(specDetails.getPic());
                mHighestPriceSpecBean.setModel(specDetails.getSpecName());
                mHighestPriceSpecBean.setGuidePrice(specDetails.getGuidePrice());
                mHighestPriceSpecBean.setId(specDetails.getSpecId());
                startActivity(new Intent(this, CheckFloorPriceActivity_V3.class).putExtra("PERMUTATION_FLAG_TYPE", 2).putExtra("PERMUTATION_TYPE", 1).putExtra("seriesId", specDetails.getSeriesId()+"").putExtra("DEALERIDTYPE",1).putExtra("HIGHT_DATA", mHighestPriceSpecBean));
                overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                break;
            //购买
            case R.id.tv_buy:
                // Without a cached user the buy button opens login. After logging in and
                // returning, onResume reloads the user, so the next tap opens the shop page with
                // the spec's sales id.
                if(mine_userinfo == null){
                    startActivity(LoginOneActivity.class);
                    overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("SHOP_SCALES_ID", specDetails.getSalesId()+"");
                    startActivity(ShopDetailsActivity.class, bundle);
                }
                break;
        }
    }
    /**
     * Once permission is granted, later calls dial at once. Otherwise RxPermissions emits one
     * result for CALL_PHONE: a grant sets the flag and dials, while a denial clears the flag and
     * dials nothing.
     */
    private void requestPermissionList(Activity activity, String tel) {
        if (isGrantedAll) {
            CommonUtil.callPhone(tel,this);
        } else {
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
                    .subscribe(new Action1<Permission>() {
                        @Override
                        public void call(Permission permission) {
                            if (permission.granted) {
                                isGrantedAll = true;
                                CommonUtil.callPhone(tel,CarModelActivity_V3.this);
                            } else {
                                isGrantedAll = false;
                            }
                        }
                    });
        }
    }

    @Override
    public void showLoading() {
        mStateView.showLoading();
    }

    @Override
    public void hideLoading() {
        // Hiding the loader switches mStateView back to the content layout.
        mStateView.showContent();
    }

    @Override
    public void showError(String error) {
        // Every error is toasted and the loader cleared; only the two messages compared below
        // switch to the network-error panel.
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), error);
        mStateView.showContent();
        //网络问题
        if (error.equals("网络异常") || error.equals("网络请求超时")) {
            // Returns early when either view is null, so the panel is not toggled then.
            if (mNetInclude == null || mModel_rela == null){
                return;
            }
            mNetInclude.setVisibility(View.VISIBLE);
            mModel_rela.setVisibility(View.GONE);
            // Retry reissues both the spec and the dealer request. The error panel is hidden only
            // when a connectivity check passes, and otherwise stays visible for another try.
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //车型
                    getSpecDetails.reisgterStepM(specDetailsMap());
                    //经销商
                    getDealers.reisgterStepM(dealersMap(mCityCode));
                    if (NetErrorHandler.isNetConnected(CarModelActivity_V3.this)) {
                        mNetInclude.setVisibility(View.GONE);
                        mModel_rela.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }
    @Override
    public void getSpecDetails(ResponseSpecDetails specDetails) {
        if (specDetails == null){
            return;
        }
        this.specDetails = specDetails;
        if (specDetails.isOnSales()) {
            tv_buy.setVisibility(View.VISIBLE);
        } else {
            tv_buy.setVisibility(View.GONE);
        }
        carModelAdapter.setTopData(specDetails);
        carModelAdapter.setOnCarConfigClickListener(new CarModelAdapter.onCarConfigClickListener() {
            @Override
            public void onClick(ResponseSpecDetails s) {
                // Packs the spec into a SpecViewModelListBean, logs an analytics event and opens
                // the configuration screen with series and spec IDs as strings.
                ResponseSeriesWithPrice.ClassifySpecViewModelListBean.SpecViewModelListBean mOtherSpecViewModelListBean = new ResponseSeriesWithPrice.ClassifySpecViewModelListBean.SpecViewModelListBean();
                mOtherSpecViewModelListBean.setLogo(s.getPic());
                mOtherSpecViewModelListBean.setModel(s.getSpecName());
                mOtherSpecViewModelListBean.setGuidePric(s.getGuidePrice());
                mOtherSpecViewModelListBean.setPrice(s.getMinPrice());
                mOtherSpecViewModelListBean.setId(s.getSpecId());

                Map<String,String> map = new HashMap<String, String>();
                map.put("车型ID",s.getSpecId()+"");
                map.put("车型名称",s.getSpecName());
                map.put("配置来源","车型详情");
                TCAgent.onEvent(CarModelActivity_V3.this, "车型-配置", "车型-配置",map);

                Intent intent = new Intent(CarModelActivity_V3.this, CarConfigurationActivity.class);
                intent.putExtra("seriesId",s.getSeriesId()+"");
                intent.putExtra("specId",s.getSpecId()+"");
                intent.putExtra("specMode",mOtherSpecViewModelListBean);
                startActivity(intent);
            }
        });
        carModelAdapter.setOnVsClickListener(new CarModelAdapter.onVsClickListener() {
            @Override
            public void onClick(ResponseSpecDetails s) {
                // Toggles the spec in the compare table: an absent id is inserted with max price,
                // guide price and an empty last field, and a present one is deleted. The badge and
                // the list are then refreshed, so it reflects the new count.
                boolean isExist = DBUtils.getInstance(CarModelActivity_V3.this).queryMotoRcyDate(String.valueOf(s.getSpecId()));
                if (!isExist){
                    DBUtils.getInstance(CarModelActivity_V3.this).insertMotoRcyDate(String.valueOf(s.getSpecId()),
                            s.getSpecName(),String.valueOf(s.getMaxPrice()),String.valueOf(s.getGuidePrice()),"");
                    ToastUtil.customMsgToastShort(CarModelActivity_V3.this,"添加对比成功");
                }else{
                    DBUtils.getInstance(CarModelActivity_V3.this).deleteMotoRcyDate(String.valueOf(s.getSpecId()));
                    ToastUtil.customMsgToastShort(CarModelActivity_V3.this,"删除对比成功");
                }
                initVsData();
                carModelAdapter.notifyDataSetChanged();
            }
        });
        carModelAdapter.setOnMorePicClickListener(new CarModelAdapter.onMorePicClickListener() {
            @Override
            public void onClick(ResponseSpecDetails s) {
                // Logs an analytics event, then opens the picture screen with series id, spec id
                // and spec name.
                Map<String,String> map = new HashMap<String, String>();
                map.put("车型ID",s.getSeriesId()+"");
                map.put("车型名称",s.getSpecName());
                map.put("图片来源","车型详情");
                TCAgent.onEvent(CarModelActivity_V3.this, "车系-图片详情", "图片详情",map);

                Intent intent = new Intent(CarModelActivity_V3.this, PictureDetailsActivity.class);
                intent.putExtra("seriesId",s.getSeriesId()+"");
                intent.putExtra("specId",s.getSpecId()+"");
                intent.putExtra("specNmae",s.getSpecName());
                startActivity(intent);
            }
        });
        // The bottom section is added before the refresh; getDealers removes it again when no
        // dealers come back.
        carModelAdapter.setBottomData();
        carModelAdapter.notifyDataSetChanged();
        getDealers.reisgterStepM(dealersMap(mCityCode));
    }
    @Override
    public void getDealers(List<ResponseDealers> responseDealers) {
        if (responseDealers == null){
            return;
        }
        this.responseDealers = responseDealers;
        carModelAdapter.resetAll(responseDealers);
        carModelAdapter.setOnItemBtnClickListener(new CarModelAdapter.onItemBtnClickListener() {
            @Override
            public void onLeftBtnClick(ResponseDealers s) {
                // With no map app installed, an alert explains that one is needed, and both of its
                // buttons only dismiss it.
                List<String> mapList = MapUtils.getInstalledMapAppList(CarModelActivity_V3.this);
                if (mapList.size() == 0) {
                    SimpleAlert.Builder builder = new SimpleAlert.Builder(CarModelActivity_V3.this);
                    builder.setTitle("提示");
                    builder.setMessage("需要您的手机中安装地图软件（百度，高德，腾讯，google）之一");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }
                // The chosen label is matched exactly. Baidu opens with the dealer's own
                // coordinates, while the other three first send a conversion request with
                // longitude before latitude, each through a new presenter.
                BottomDialogUtil.showCommonStringDialog(CarModelActivity_V3.this, true, mapList, new BottomDialogListAdapter.OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(String contantStr) {
                        // Set before the switch so the conversion callback can label the
                        // destination with the shop name.
                        mapAddressName = s.getShopName();
                        switch (contantStr) {
                            //百度地图
                            case "百度地图":
                                mapType = 0;
                                MapUtils.openBdMap(CarModelActivity_V3.this, s.getLatitude(), s.getLongitude(), s.getShopName());
                                break;
                            //高德地图
                            // The coordinate conversion goes to the backend named by the setting, not to an outside host.
                            case "高德地图":
                                mapType = 1;
                                geoConvertByBd = new GeoConvertByBdImpl(CarModelActivity_V3.this);
                                geoConvertByBd.reisgterStepStr(System.getProperty("jallalor.backend", "http://127.0.0.1:8089") + "/geoconv/v1/?coords=" + s.getLongitude() + "," + s.getLatitude() + "&from=5&to=3&ak=YOUR_BAIDU_MAP_AK");
                                break;
                            //腾讯地图
                            case "腾讯地图":
                                mapType = 2;
                                geoConvertByBd = new GeoConvertByBdImpl(CarModelActivity_V3.this);
                                geoConvertByBd.reisgterStepStr(System.getProperty("jallalor.backend", "http://127.0.0.1:8089") + "/geoconv/v1/?coords=" + s.getLongitude() + "," + s.getLatitude() + "&from=5&to=3&ak=YOUR_BAIDU_MAP_AK");
                                break;
                            //谷歌地图
                            case "google地图":
                                mapType = 3;
                                geoConvertByBd = new GeoConvertByBdImpl(CarModelActivity_V3.this);
                                geoConvertByBd.reisgterStepStr(System.getProperty("jallalor.backend", "http://127.0.0.1:8089") + "/geoconv/v1/?coords=" + s.getLongitude() + "," + s.getLatitude() + "&from=5&to=3&ak=YOUR_BAIDU_MAP_AK");
                                break;
                        }
                        // The dialog is closed after any choice, including a label that matches no
                        // case.
                        BottomDialogUtil.dismissCommonStringDialog();
                    }
                });
            }
            @Override
            public void onRightBtnClick(ResponseDealers s) {
                // Dealers without a phone number are ignored, so no permission prompt appears for
                // them.
                if (!TextUtils.isEmpty(s.getTel())){
                    requestPermissionList(CarModelActivity_V3.this, s.getTel());
                }
            }
        });

        // An empty dealer list removes the bottom section that getSpecDetails added.
        if (responseDealers.size() == 0) {
            carModelAdapter.removeBottomData();
        }
        carModelAdapter.notifyDataSetChanged();
        mModel_linear.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void geoConvertByBdView(BdGeoConvertResponse bean) {
        // Uses the first converted point. AMap and Tencent get Y then X, Google gets X then Y, and
        // mapType 0 opens nothing here. The last map chosen decides which app opens when the
        // response arrives.
        switch (mapType) {
            case 1:
                MapUtils.openAMap(this, bean.getResult().get(0).getY(), bean.getResult().get(0).getX(), mapAddressName);
                break;
            case 2:
                MapUtils.openTencentMap(this, bean.getResult().get(0).getY(), bean.getResult().get(0).getX(), mapAddressName);
                break;
            case 3:
                MapUtils.openGoogleMap(this, bean.getResult().get(0).getX(), bean.getResult().get(0).getY(), mapAddressName);
                break;
        }
    }
}
