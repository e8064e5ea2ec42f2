/*
 * Drives the home screen: a vertical list whose header holds an image carousel, a column ad, a row
 * of quick filters, a brand grid and a series grid, all filled from chained network responses.
 * Loading runs as a relay. initPresenter requests the index ads. getIndexAd stores them and asks
 * for recommendations. getSelectedRecommendation fills the header and calls processingData, which
 * renders the stored ads and requests markers, and getIndexMarket then requests group purchases.
 * Pull-to-refresh and the offline retry button restart the relay from the ad request, and taps
 * open search, filter-result, series, brand or web pages while several taps and page visits are
 * reported to TCAgent analytics.
 */
package com.jallalor.app.ui.main.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tendcloud.tenddata.TCAgent;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseFragment;
import com.jallalor.app.bean.CommonBean;
import com.jallalor.app.bean.ResponseGroupPurchase;
import com.jallalor.app.bean.ResponseIndexAdBean;
import com.jallalor.app.bean.ResponseIndexMarker;
import com.jallalor.app.bean.ResponseSelectedRecommendation;
import com.jallalor.app.bean.ResponseVersion;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GetIndexAdImpl;
import com.jallalor.app.presenter.impl.GetIndexMarkerImpl;
import com.jallalor.app.presenter.impl.GetRecommendationImpl;
import com.jallalor.app.presenter.impl.GetVersionImpl;
import com.jallalor.app.presenter.impl.GroupPurchaseImpl;
import com.jallalor.app.ui.carseries.CarSeriesActivity;
import com.jallalor.app.ui.carseries.ScreenConditionActivity;
import com.jallalor.app.ui.carseries.SelectVehiclesActivity;
import com.jallalor.app.ui.common.ScreenResultActivity;
import com.jallalor.app.ui.common.SearchActivity;
import com.jallalor.app.ui.common.WebViewActivity;
import com.jallalor.app.ui.main.adapter.HomeBrandsAdapter;
import com.jallalor.app.ui.main.adapter.HomeHeaderAdapter;
import com.jallalor.app.ui.main.adapter.MultipleItemQuickAdapter;
import com.jallalor.app.ui.main.entity.HomeSeriesMultipleItem;
import com.jallalor.app.ui.main.entity.MultipleItem;
import com.jallalor.app.utils.DisplayUtil;
import com.jallalor.app.utils.GlideImageLoader;
import com.jallalor.app.utils.LoadingDialog;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.GroupPurchaseView;
import com.jallalor.app.view.IndexAdView;
import com.jallalor.app.view.IndexMarkerView;
import com.jallalor.app.view.SelectedRecommendationView;
import com.jallalor.app.view.VersionView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Implements every presenter's view callback, so this fragment both renders each response and
 * fires the next request of the relay from inside those callbacks.
 */
public class HomeFragment extends BaseFragment implements SelectedRecommendationView, OnRefreshListener, OnLoadMoreListener, GroupPurchaseView, BaseQuickAdapter.OnItemChildClickListener, HomeBrandsAdapter.OnItemClickListener, IndexAdView, IndexMarkerView, VersionView {
    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    @BindView(R.id.edt_serach_car)
    TextView edtSerachCar;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;
    @BindView(R.id.mNet_include)
    View mNetInclude;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private HomeBrandsAdapter mHomeBrandsAdapter;
    private HomeHeaderAdapter mHomeHeaderAdapter;
    private RecyclerView rvSeries;
    private RecyclerView rvBrands;
    private LinearLayout llCarType;
    private Banner mHeaadBanner;
    private List<MultipleItem> data;
    /**
     * Rebuilt from seriesList on each recommendation response and handed whole to the series grid.
     */
    private List<HomeSeriesMultipleItem> seriesData;
    private int endIndex = 4;
    private int startIndex = 0;
    MultipleItemQuickAdapter multipleItemQuickAdapter;
    private GroupPurchaseImpl groupPurchase;
    private GetIndexAdImpl getIndexAd;
    private List<ResponseIndexMarker> responseIndexMarker;
    private RelativeLayout mBanner;
    private List<ResponseIndexAdBean.DetailListBean> detailList;
    private ImageView banner;
    private RelativeLayout mBanner_relat;
    private TextView mBannerRightTitle;
    private TextView mBannerRightDes;
    private ImageView mBannerRightImg;
    private GetIndexMarkerImpl getIndexMarker;
    private View mBannerInclue;
    private GetRecommendationImpl getSelectedRecommendation;
    /**
     * Ad response kept by getIndexAd for processingData to render once recommendations arrive;
     * processingData reads it without a null check, so it must be stored before that method runs.
     */
    private ResponseIndexAdBean getBannerList;
    /**
     * Holds the location permission result written in requestPermissionCamera.
     */
    private boolean isGrantedCamera;
    /**
     * Filled from the installed package info in getAPPLocalVersion before comparing with the
     * server's code.
     */
    private int localVersionCode = 0;
    private String localVersionName = "";
    private List<ResponseIndexMarker> responseIndex = new ArrayList<>();
    /**
     * Copy of the last recommended brands; onItemOnClick indexes it with the tapped grid position,
     * so it must stay in the same order as the list given to mHomeBrandsAdapter.
     */
    private List<ResponseSelectedRecommendation.BrandListBean> brandList = new ArrayList<>();
    /**
     * Source list for seriesData; cleared and refilled on every recommendation response.
     */
    private List<ResponseSelectedRecommendation.SeriesListBean> seriesList = new ArrayList<>();
    /**
     * Set in onAttach; setCarData uses it to build the filter buttons and read colors and
     * drawables.
     */
    Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Taken from getActivity rather than the passed context.
        mContext = getActivity();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }


    @Override
    protected void initView() {
        // Offline at start: the list is hidden behind the network-error view, whose button
        // retries.
        if (!NetErrorHandler.isNetConnected(((Activity) getActivity()))) {
            srlRefresh.setVisibility(View.GONE);
            mNetInclude.setVisibility(View.VISIBLE);
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry reissues the group-purchase and ad requests, and the ad response
                    // restarts the whole relay. The views swap back only if the network is up at
                    // the moment of the tap, otherwise the error view stays.
                    groupPurchase.reisgterStepM(purchseMap(), false);
                    getIndexAd.reisgterStepM(adMap(), false);
                    if (NetErrorHandler.isNetConnected(getActivity())) {
                        srlRefresh.setVisibility(View.VISIBLE);
                        mNetInclude.setVisibility(View.GONE);
                    }
                }
            });
        }
        // Asks for location permissions on every view setup; the results land in flags, not in
        // this method's return.
        requestPermissionCamera(getActivity());
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadMoreListener(this);
        // Presenters must exist before any callback or the retry button can use them; this also
        // fires the first ad and version requests.
        initPresenter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvHome.setLayoutManager(layoutManager);
        // Starts with no data; the visible content lives in the header added by initHeaderView,
        // which must run after this adapter exists because it calls addHeaderView on it.
        multipleItemQuickAdapter = new MultipleItemQuickAdapter(null);
        multipleItemQuickAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvHome.setAdapter(multipleItemQuickAdapter);
        initHeaderView();
        multipleItemQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int pageType = adapter.getItemViewType(position + 1);
                List<MultipleItem> datas = adapter.getData();
                switch (pageType) {
                    case 0:
                        pageJumps(1, position, datas);
                        break;
                    case 1:
                        pageJumps(1, position, datas);
                        break;
                    case 2:
                        pageJumps(1, position, datas);
                        break;
                    case 3:
                        pageJumps(2, position, datas);
                        break;
                    case 4:
                        Map<String, String> map = new HashMap<>();
                        break;
                }
            }
        });
    }

    @NonNull
    private View initHeaderView() {
        // Inflated against the activity content view only to get layout params; attachToRoot is
        // false because the header is handed to the list adapter instead.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_header, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        mHeaadBanner = view.findViewById(R.id.heaad_banner);
        TextView tv_label = view.findViewById(R.id.tv_label);

        mBanner = view.findViewById(R.id.mBanner);
        banner = view.findViewById(R.id.banner);
        mBanner_relat = view.findViewById(R.id.mBanner_relat);
        mBannerInclue = view.findViewById(R.id.mBanner_inclue);
        mBannerRightTitle = view.findViewById(R.id.mBanner_right_title);
        mBannerRightDes = view.findViewById(R.id.mBanner_right_des);
        mBannerRightImg = view.findViewById(R.id.mBanner_right_img);
        multipleItemQuickAdapter.addHeaderView(view);
        TextView tv_more_screen = view.findViewById(R.id.tv_more_screen);
        tv_more_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ScreenConditionActivity.class);
            }
        });
        initFindView(view);
        return view;
    }

    private void initFindView(View view) {
        llCarType = view.findViewById(R.id.ll_car_type);
        rvSeries = view.findViewById(R.id.rv_series);
        rvBrands = view.findViewById(R.id.rv_brands);
        // Brands sit four per row, series three per row.
        GridLayoutManager layoutManagers = new GridLayoutManager(getActivity(), 4);
        rvBrands.setLayoutManager(layoutManagers);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        rvSeries.setLayoutManager(layoutManager);
        // Both adapters start empty and are filled by setCarData when recommendations arrive.
        mHomeBrandsAdapter = new HomeBrandsAdapter(getActivity(), null);
        // This fragment receives brand taps in onItemOnClick and series taps in onItemChildClick.
        mHomeBrandsAdapter.setOnItemClickListener(this);
        rvBrands.setAdapter(mHomeBrandsAdapter);

        mHomeHeaderAdapter = new HomeHeaderAdapter(null);
        mHomeHeaderAdapter.setOnItemChildClickListener(this);
        rvSeries.setAdapter(mHomeHeaderAdapter);
    }

    @OnClick({R.id.edt_serach_car})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edt_serach_car:
                startActivity(SearchActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Carousel auto-play follows visibility: started here, stopped in onStop.
        mHeaadBanner.startAutoPlay();
        // Paired with onPageEnd in onPause so analytics can time the visit to this page.
        TCAgent.onPageStart(getActivity(), "首页");
    }

    @Override
    public void onStop() {
        super.onStop();
        mHeaadBanner.stopAutoPlay();
    }

    @Override
    public void showLoading() {
        LoadingDialog.showDialogForLoading(getActivity(), "正在加载", false);
    }

    /**
     * Left empty; the loading dialog is closed by processingData and showError.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        // A failed request ends the spinner and the pull-to-refresh animation, so a broken step of
        // the relay does not leave them running.
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), msg);
        LoadingDialog.cancelDialogForLoading();
        srlRefresh.finishRefresh();
    }

    @Override
    public void getSelectedRecommendation(ResponseSelectedRecommendation responseSelectedRecommendation) {
        // Cleared before refilling so a refresh replaces rather than appends; these copies back
        // the click handlers.
        brandList.clear();
        seriesList.clear();
        brandList.addAll(responseSelectedRecommendation.getBrandList());
        seriesList.addAll(responseSelectedRecommendation.getSeriesList());
        setCarData(responseSelectedRecommendation);
    }

    private void setCarData(final ResponseSelectedRecommendation responseSelectedRecommendation) {
        // Cleared first so a refresh does not stack a second row of filter buttons; a null or
        // empty selection list then leaves the row empty.
        llCarType.removeAllViews();
        if (responseSelectedRecommendation.getAppSelectionList() != null && responseSelectedRecommendation.getAppSelectionList().size() != 0) {
            for (int i = 0; i < responseSelectedRecommendation.getAppSelectionList().size(); i++) {
                TextView content = new TextView(mContext);
                // Each filter button takes a quarter of the screen width, e.g. 270 px on a 1080 px
                // wide screen.
                content.setWidth(DisplayUtil.getScreenWidth(mContext) / 4);
                content.setText(responseSelectedRecommendation.getAppSelectionList().get(i).getName());
                content.setGravity(Gravity.CENTER);
                content.setTextColor(ContextCompat.getColor(mContext, R.color.tv_333));
                content.setTextSize(14);
                content.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_gray_selector));
                content.setMinHeight(100);
                llCarType.addView(content);
                // Captured as final so each listener opens its own selection entry.
                final int pos = i;
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setIntentData(responseSelectedRecommendation.getAppSelectionList().get(pos));
                    }
                });
            }
        }
        if (responseSelectedRecommendation.getBrandList() != null) {
            mHomeBrandsAdapter.upRes(responseSelectedRecommendation.getBrandList());
        }
        // The series grid shows seriesList in the same order: an entry with a url is an ad (type
        // 0), any other a series (type 1).
        seriesData = new ArrayList<>();
        for (ResponseSelectedRecommendation.SeriesListBean series : seriesList) {
            seriesData.add(new HomeSeriesMultipleItem(TextUtils.isEmpty(series.getUrl()) ? HomeSeriesMultipleItem.TYPE_LEVEL_1 : HomeSeriesMultipleItem.TYPE_LEVEL_0, series));
        }
        // setNewData replaces the whole grid content with the freshly built list.
        mHomeHeaderAdapter.setNewData(seriesData);
        // Rendering the ads last relies on the ad response already stored by getIndexAd.
        processingData(responseSelectedRecommendation);
    }

    @Override
    public void getIndexAd(ResponseIndexAdBean getBannerList) {
        // Recommendations are requested only after the ad response arrives, because
        // processingData, reached from the recommendation callback, renders this stored ad data.
        this.getSelectedRecommendation.reisgterStep();
        this.getBannerList = getBannerList;
    }

    private void processingData(ResponseSelectedRecommendation responseSelectedRecommendation) {
        // Reaching here ends the loading dialog and the refresh animation for both first load and
        // pull-to-refresh.
        rvHome.setVisibility(View.VISIBLE);
        LoadingDialog.cancelDialogForLoading();
        srlRefresh.finishRefresh();
        final List<ResponseIndexAdBean.BannerListBean> bannerList = getBannerList.getBannerList();
        // With no banners the carousel's visibility is left as it was; it is only made visible
        // when there is at least one image.
        if (bannerList != null && bannerList.size() > 0) {
            List<String> urlList = new ArrayList<>();
            mBanner.setVisibility(View.VISIBLE);
            // Only the pic of each banner goes to the carousel; the banner objects stay in
            // bannerList so a click position maps back to its id and url.
            for (int i = 0; i < bannerList.size(); i++) {
                urlList.add(bannerList.get(i).getPic());
            }
            mHeaadBanner.setImages(urlList).setImageLoader(new GlideImageLoader())
                    .start();
            mHeaadBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Map<String, Object> map = new HashMap<>();
                    // Positions are reported one-based: a tap on the first slide logs "1".
                    map.put("AD位置", position + 1 + "");
                    map.put("ADID", "" + bannerList.get(position).getId());
                    TCAgent.onEvent(getActivity(), "首页AD", "BannerAD", map);

                    // The web page gets the banner url and a TYPE tag naming this screen.
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("WEBVIEW_TITLE_URL", bannerList.get(position).getUrl());
                    intent.putExtra("TYPE", "HomeFragment");
                    startActivity(intent);
                }
            });
        }

        // Only the first column entry is shown, in the layout chosen by its template value.
        final List<ResponseIndexAdBean.ColumnListBean> columnList = getBannerList.getColumnList();
        if (columnList == null || columnList.size() == 0) {
            mBannerInclue.setVisibility(View.GONE);
            mBanner_relat.setVisibility(View.GONE);
        } else {
            isShowBanner(columnList.get(0).getTemplate(), columnList);
        }

        detailList = getBannerList.getDetailList();
        // Next step of the relay: the marker response arrives in getIndexMarket.
        getIndexMarker.reisgterStepM(marketMap());
    }

    @Override
    public void getIndexMarket(List<ResponseIndexMarker> responseIndexMarker) {
        // Stored here; receiving it is what triggers the group-purchase request.
        this.responseIndexMarker = responseIndexMarker;
        groupPurchase.reisgterStepM(purchseMap(), false);
    }

    /**
     * Template 3 shows a full-width image, 4 a title-only brief with the description hidden, 5 a
     * title with description. Any other value changes no visibility, so the views keep their
     * previous state.
     */
    private void isShowBanner(int columnSize, final List<ResponseIndexAdBean.ColumnListBean> columnList) {
        switch (columnSize) {
            case 3:
                mBanner_relat.setVisibility(View.VISIBLE);
                mBannerInclue.setVisibility(View.GONE);
                // The placeholder shows until the image loads; dontAnimate skips Glide's fade-in.
                RequestOptions bigImageOptions = new RequestOptions().placeholder(R.mipmap.bg_big_img).dontAnimate();
                Glide.with(getActivity()).load(columnList.get(0).getPic()).apply(bigImageOptions).into(banner);
                banner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("AD类型", "通栏图");
                        map.put("ADID", "" + columnList.get(0).getId());
                        TCAgent.onEvent(getActivity(), "首页AD", "通告栏AD", map);
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("WEBVIEW_TITLE_URL", columnList.get(0).getUrl());
                        intent.putExtra("TYPE", "HomeFragmnet");
                        startActivity(intent);
                    }
                });
                break;
            case 4:
                mBanner_relat.setVisibility(View.GONE);
                mBannerInclue.setVisibility(View.VISIBLE);
                mBannerRightDes.setVisibility(View.GONE);
                // The title-only layout pads the title 19dp left, 11dp top and 12dp bottom;
                // template 5 sets top and bottom to 0 so title and description fit together. Both
                // edit the same params object, so each template must set every margin it depends
                // on.
                LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) mBannerRightTitle.getLayoutParams();
                titleLayoutParams.setMargins(DisplayUtil.dip2px(19), DisplayUtil.dip2px(11), 0, DisplayUtil.dip2px(12));
                mBannerRightTitle.setLayoutParams(titleLayoutParams);
                final ResponseIndexAdBean.ColumnListBean columnListBeans = columnList.get(0);
                mBannerRightTitle.setText(columnListBeans.getTitle());
                mBannerRightDes.setText(columnListBeans.getDescription());
                RequestOptions briefOptions = new RequestOptions().error(R.mipmap.bg_market_img).placeholder(R.mipmap.bg_market_img).dontAnimate();
                Glide.with(getActivity()).load(columnListBeans.getPic()).apply(briefOptions).into(mBannerRightImg);
                mBannerInclue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("AD类型", "图文简介");
                        map.put("ADID", "" + columnList.get(0).getId());
                        TCAgent.onEvent(getActivity(), "首页AD", "通告栏AD", map);
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("WEBVIEW_TITLE_URL", columnListBeans.getUrl());
                        intent.putExtra("TYPE", "HomeFragmnet");
                        startActivity(intent);
                    }
                });
                break;
            case 5:
                mBanner_relat.setVisibility(View.GONE);
                mBannerRightDes.setVisibility(View.VISIBLE);
                mBannerInclue.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams titleLayoutParamss = (LinearLayout.LayoutParams) mBannerRightTitle.getLayoutParams();
                titleLayoutParamss.setMargins(DisplayUtil.dip2px(19), DisplayUtil.dip2px(0), 0, DisplayUtil.dip2px(0));
                mBannerRightTitle.setLayoutParams(titleLayoutParamss);
                final ResponseIndexAdBean.ColumnListBean columnListBean = columnList.get(0);
                mBannerRightTitle.setText(columnListBean.getTitle());
                mBannerRightDes.setText(columnListBean.getDescription());
                RequestOptions textImageOptions = new RequestOptions().error(R.mipmap.bg_market_img).placeholder(R.mipmap.bg_market_img).dontAnimate();
                Glide.with(getActivity()).load(columnListBean.getPic()).apply(textImageOptions).into(mBannerRightImg);
                mBannerInclue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("AD类型", "图文");
                        map.put("ADID", "" + columnList.get(0).getId());
                        TCAgent.onEvent(getActivity(), "首页AD", "通告栏AD", map);
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("WEBVIEW_TITLE_URL", columnListBean.getUrl());
                        intent.putExtra("TYPE", "HomeFragmnet");
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    @Override
    public void getGroupPurchase(ResponseGroupPurchase groupPurchase) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cases match the item types set in setCarData: 1 opens the series page with its id, 0
        // is an ad that is logged with its frame number and opened as a web page.
        int viewType = adapter.getItemViewType(position);
        List<HomeSeriesMultipleItem> data2 = adapter.getData();
        switch (viewType) {
            case 1:
                Bundle bundle = new Bundle();
                bundle.putInt("SERIES_ID", data2.get(position).getContent().getId());
                startActivity(CarSeriesActivity.class, bundle);
                break;
            case 0:
                Map<String, Object> map = new HashMap<>();
                map.put("AD位置", "" + data2.get(position).getContent().getFramesNum());
                map.put("ADID", "" + data2.get(position).getContent().getId());
                TCAgent.onEvent(getActivity(), "首页AD", "车系AD", map);
                Log.i("TAG", "onItemChildClick: " + data2.get(position).getContent().getUrl());
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("WEBVIEW_TITLE_URL", data2.get(position).getContent().getUrl());
                intent.putExtra("TYPE", "HomeFragment");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemOnClick(int view) {
        // The argument is the tapped grid position; it indexes brandList, which holds the same
        // brands in the same order as the grid.
        Bundle bundle = new Bundle();
        bundle.putString("brandId", brandList.get(view).getId() + "");
        bundle.putString("CARSERIRES_NAME", brandList.get(view).getName());
        bundle.putString("CARSERIRES_LOGO", brandList.get(view).getLogo());
        startActivity(SelectVehiclesActivity.class, bundle);
    }

    // Numeric values arrive as decimal strings; integer fields take the part before the dot.
    private void setIntentData(ResponseSelectedRecommendation.AppSelectionListBean appSelectionListBean) {
        // Each select type fills a different CommonBean slot and leaves the others at zero, and
        // every launch tags the intent with type "home". Integer slots need text containing a dot:
        // a max whose text is "30.0" is cut at the dot to "30" and parsed to 30, and "30.9" also
        // gives 30. Without a dot, indexOf returns -1 and substring throws.
        switch (appSelectionListBean.getSelectType()) {
            case 1:
                // When a bound is null the conditional below passes 0 without parsing, so this "0"
                // default is never parsed.
                String maxValue_ONE = "0";
                if (appSelectionListBean.getMaxValue() != null) {
                    maxValue_ONE = appSelectionListBean.getMaxValue().toString();
                } else {
                    maxValue_ONE = "0";
                }
                String minValue_ONE = "0";
                if (appSelectionListBean.getMinValue() != null) {
                    minValue_ONE = appSelectionListBean.getMinValue().toString();
                } else {
                    minValue_ONE = "0";
                }
                // Type 1 puts max and min into the fourth and fifth constructor slots.
                startActivity(new Intent(getActivity(), ScreenResultActivity.class).putExtra("SCREEN_DATA", new CommonBean(0, 0, "",
                        appSelectionListBean.getMaxValue() != null ? Integer.parseInt(maxValue_ONE.substring(0, maxValue_ONE.indexOf("."))) : 0,
                        appSelectionListBean.getMinValue() != null ? Integer.parseInt(minValue_ONE.substring(0, minValue_ONE.indexOf("."))) : 0, 0.0, 0.0, 0, 0, 0, 0)).putExtra("type", "home"));
                break;
            case 2:
                // Type 2 passes the target id, cut at the dot, in the second slot; e.g. "7.0"
                // gives 7.
                startActivity(new Intent(getActivity(), ScreenResultActivity.class).putExtra("SCREEN_DATA", new CommonBean(0, appSelectionListBean.getTargetId() != null ? Integer.parseInt(appSelectionListBean.getTargetId().toString().substring(0, appSelectionListBean.getTargetId().toString().indexOf("."))) : 0, "",
                        0, 0, 0, 0, 0, 0, 0, 0)).putExtra("type", "home"));
                break;
            case 3:
                // Type 3 parses the full decimal text into the two double slots, keeping
                // fractions: "12.5" stays 12.5, and a null bound becomes 0.0.
                String maxValue_THREE = "0.0";
                if (appSelectionListBean.getMaxValue() != null) {
                    maxValue_THREE = appSelectionListBean.getMaxValue().toString();
                } else {
                    maxValue_THREE = "0.0";
                }
                String minValue_THREE = "0.0";
                if (appSelectionListBean.getMinValue() != null) {
                    minValue_THREE = appSelectionListBean.getMinValue().toString();
                } else {
                    minValue_THREE = "0.0";
                }
                startActivity(new Intent(getActivity(), ScreenResultActivity.class).putExtra("SCREEN_DATA", new CommonBean(0,
                        0, "", 0, 0, Double.parseDouble(String.valueOf(maxValue_THREE)),
                        Double.parseDouble(String.valueOf(minValue_THREE)), 0, 0, 0, 0)).putExtra("type", "home"));
                break;
            case 4:
                // Types 4 to 7 each send the target id's whole part, in the eighth, ninth, tenth
                // and eleventh slot respectively.
                String maxValue_FOUR = "0";
                if (appSelectionListBean.getTargetId() != null) {
                    maxValue_FOUR = appSelectionListBean.getTargetId().toString();
                } else {
                    maxValue_FOUR = "0";
                }
                startActivity(new Intent(getActivity(), ScreenResultActivity.class).putExtra("SCREEN_DATA", new CommonBean(0, 0,
                        "", 0, 0, 0, 0.0, appSelectionListBean.getTargetId() != null ? Integer.parseInt(maxValue_FOUR.substring(0, maxValue_FOUR.indexOf("."))) : 0, 0, 0, 0)).putExtra("type", "home"));
                break;
            case 5:
                String maxValue_FIVE = "0";
                if (appSelectionListBean.getTargetId() != null) {
                    maxValue_FIVE = appSelectionListBean.getTargetId().toString();
                } else {
                    maxValue_FIVE = "0";
                }
                startActivity(new Intent(getActivity(), ScreenResultActivity.class).putExtra("SCREEN_DATA", new CommonBean(0, 0,
                        "", 0, 0, 0, 0.0, 0, appSelectionListBean.getTargetId() != null ? Integer.parseInt(maxValue_FIVE.substring(0, maxValue_FIVE.indexOf("."))) : 0, 0, 0)).putExtra("type", "home"));
                break;
            case 6:
                String maxValue_SIX = "0";
                if (appSelectionListBean.getTargetId() != null) {
                    maxValue_SIX = appSelectionListBean.getTargetId().toString();
                } else {
                    maxValue_SIX = "0";
                }
                startActivity(new Intent(getActivity(), ScreenResultActivity.class).putExtra("SCREEN_DATA", new CommonBean(0, 0,
                        "", 0, 0, 0, 0.0, 0, 0, appSelectionListBean.getTargetId() != null ? Integer.parseInt(maxValue_SIX.substring(0, maxValue_SIX.indexOf("."))) : 0, 0)).putExtra("type", "home"));
                break;
            case 7:
                String maxValue_SEVEN = "0";
                if (appSelectionListBean.getTargetId() != null) {
                    maxValue_SEVEN = appSelectionListBean.getTargetId().toString();
                } else {
                    maxValue_SEVEN = "0";
                }
                startActivity(new Intent(getActivity(), ScreenResultActivity.class).putExtra("SCREEN_DATA", new CommonBean(0, 0,
                        "", 0, 0, 0, 0.0, 0, 0, 0, appSelectionListBean.getTargetId() != null ? Integer.parseInt(maxValue_SEVEN.substring(0, maxValue_SEVEN.indexOf("."))) : 0)).putExtra("type", "home"));
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The paging indexes go back to their first window of 0 to 4, then the ad request restarts
        // the full relay; the refresh animation is ended later in processingData or showError.
        startIndex = 0;
        endIndex = 4;
        getIndexAd.reisgterStepM(adMap(), false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
    }


    private void requestPermissionCamera(Activity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // requestEach reports each of the two permissions separately, so these flags end up
        // holding whichever result arrives last.
        rxPermissions.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Action1<Permission>() {
            @Override
            public void call(Permission permission) {
                if (permission.granted) { // Always true pre-M
                    MyApplication.IS_LOCATION = true;
                    isGrantedCamera = true;
                } else if (permission.shouldShowRequestPermissionRationale) {
                    MyApplication.IS_LOCATION = false;
                    // Denied permission without ask never again
                    isGrantedCamera = false;
                } else {
                    // Denied permission with ask never again
                    // Need to go to the settings
                    MyApplication.IS_LOCATION = false;
                    isGrantedCamera = false;
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(getActivity(), "首页");
    }

    @Override
    public void getVersion(ResponseVersion responseIndexVersions) {
        // A null response gives nothing to compare, so no dialog is shown.
        if (responseIndexVersions == null) {
            return;
        }
        getAPPLocalVersion(getActivity(), responseIndexVersions);
    }

    private void getAPPLocalVersion(Context ctx, ResponseVersion responseVersion) {
        PackageManager manager = ctx.getPackageManager();
        PackageInfo info;
        try {
            info = manager.getPackageInfo(ctx.getPackageName(), 0);
            localVersionName = info.versionName;
            localVersionCode = info.versionCode;
            // The dialog appears only when the server's code is higher and its show flag is 1:
            // installed 12 against "13" shows it, against "12" does not. Version code text that is
            // not an integer makes parseInt throw NumberFormatException, which the catch below
            // does not handle.
            if (localVersionCode < Integer.parseInt(responseVersion.getVersionCode())) {
                if (responseVersion.getIsShow()==1){
                    LoadingDialog.versionsDialog(getActivity(), responseVersion.getContent(), responseVersion.getUrl(),responseVersion.getConpel());
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Only logged; the local version fields then keep their previous values.
            e.printStackTrace();
        }
    }

    private void pageJumps(int type, int position, List<MultipleItem> datas) {
        switch (type) {
            default:
                break;
        }
    }

    private Map<String, String> purchseMap() {
        Map<String, String> map = new HashMap<>();
        // Always asks for the first page of 15 items.
        map.put("pageNum", "1");
        map.put("pageSize", "15");
        return map;
    }

    private Map<String, String> adMap(String position) {
        Map<String, String> map = new HashMap<>();
        map.put("position", position);
        return map;
    }

    private Map<String, String> adMap() {
        Map<String, String> map = new HashMap<>();
        // Reads MyApplication.CITY_CODE at call time, so a refresh after a city change sends the
        // new city; marketMap does the same for markers.
        map.put("cityId", MyApplication.CITY_CODE);
        return map;
    }

    private Map<String, String> marketMap() {
        Map<String, String> map = new HashMap<>();
        map.put("cityId", MyApplication.CITY_CODE);
        return map;
    }

    private Map<String, String> versionMap() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        return map;
    }

    /**
     * Presenters are kept in fields because the relay callbacks, refresh and retry reuse them; the
     * version presenter is fired once and not kept.
     */
    private void initPresenter() {
        getSelectedRecommendation = new GetRecommendationImpl(this);
        groupPurchase = new GroupPurchaseImpl(this);
        getIndexAd = new GetIndexAdImpl(this);
        // The first ad request passes true; refresh and retry pass false.
        getIndexAd.reisgterStepM(adMap(), true);
        getIndexMarker = new GetIndexMarkerImpl(this);
        new GetVersionImpl(this).reisgterStepM(versionMap());
    }
}
