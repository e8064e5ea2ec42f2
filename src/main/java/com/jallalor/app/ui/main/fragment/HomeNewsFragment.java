/*
 * Shows one channel's paged news feed in a RecyclerView inside a pull-to-refresh and load-more
 * layout. When the fragment index is 0 (the home tab), it also shows a header with a banner
 * carousel and a dismissable promotion strip, and checks for an app update. A refresh or load-more
 * calls the index-ad presenter; its getIndexAd callback fills the header, then asks for channel
 * ads and for the article page at index. getPageInfo then hands the page to setData, which splices
 * the last received channel ads into page 1 and maps each article to a MultipleItem view type.
 * setData then replaces or appends the adapter data according to flag, and caches the first 20
 * items per channel in SPUtils. Item clicks map the view type back to a detail, video or web
 * screen.
 */
package com.jallalor.app.ui.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.jallalor.app.bean.ChannelAdBean;
import com.jallalor.app.bean.HomeNewsArticleBean;
import com.jallalor.app.bean.ResponseIndexAdBean;
import com.jallalor.app.bean.ResponseVersion;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GetChannelAdImpl;
import com.jallalor.app.presenter.impl.GetIndexAdImpl;
import com.jallalor.app.presenter.impl.GetVersionImpl;
import com.jallalor.app.presenter.impl.HomeNewsArticleImpl;
import com.jallalor.app.ui.common.CitySelectActivity;
import com.jallalor.app.ui.common.SearchActivity;
import com.jallalor.app.ui.common.VideoAtricleDetailsActivity;
import com.jallalor.app.ui.common.VideoWebAtricleDetailsActivity;
import com.jallalor.app.ui.common.WebViewActivity;
import com.jallalor.app.ui.main.adapter.MultipleItemQuickAdapter;
import com.jallalor.app.ui.main.entity.MultipleItem;
import com.jallalor.app.utils.CommonUtil;
import com.jallalor.app.utils.DisplayUtil;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.LoadingDialog;
import com.jallalor.app.utils.SPUtils;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.view.ChannelAdView;
import com.jallalor.app.view.HomeNewsArticleView;
import com.jallalor.app.view.IndexAdView;
import com.jallalor.app.view.VersionView;
import com.jallalor.app.widget.TipView;
import com.jallalor.app.widget.banner.NomBannerView;
import com.jallalor.app.widget.banner.holder.MZHolderCreator;
import com.jallalor.app.widget.banner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Acts as the view callback for four presenters (index ads, version, articles, channel ads) and as
 * the refresh, load-more and item-click listener, so all results arrive on this one instance.
 */
public class HomeNewsFragment extends VisibleHintFragment implements BaseQuickAdapter.OnItemClickListener, IndexAdView, VersionView, OnRefreshListener, OnLoadMoreListener, HomeNewsArticleView, ChannelAdView {

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    private List<MultipleItem> data;
    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    private NomBannerView mHomeBanner;
    private Context mContext;
    /**
     * True means the next article result replaces the list and is cached; false means it is
     * appended. onRefresh sets it to true and onLoadMore sets it to false.
     */
    private boolean flag = true;// 下拉刷新和上拉加载标识
    /**
     * 1-based page number sent as pageNum. It is reset to 1 on refresh and raised by one on each
     * load-more, including one that finds no more pages.
     */
    private int index = 1;
    /**
     * Comes from the arguments. A value of 0 drops channelId from the article request, and the
     * value also keys the per-channel cached feed and first-visit flag.
     */
    private int channelId = 0;
    private GetIndexAdImpl getIndexAd;
    private MultipleItemQuickAdapter multipleItemQuickAdapter;
    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.mState_frame)
    FrameLayout mState_frame;
    /**
     * Page count from the last article response; onLoadMore stops requesting once index passes it.
     */
    private int totalPage;
    /**
     * Built in processingData in step with bannerList, one title and one tag per banner, in the
     * same order.
     */
    private List<String> titleList;
    private List<Integer> tagList;
    private List<ResponseIndexAdBean.BannerListBean> bannerList;// 存放焦点图数据
    /**
     * The list from the last refresh. contrastArticleData compares it with the next refresh to
     * count new articles.
     */
    private List<HomeNewsArticleBean.ListBean> firsArticleData;
    private HomeNewsArticleImpl homeNewsArticle;
    private ImageView mIvAdvert;
    private RelativeLayout mllBanner;
    private RelativeLayout mRlAdvert;
    private TextView tvLineWhite;
    Unbinder unbinder;
    @BindView(R.id.mHome_location_tv)
    TextView mHomeLocationTv;
    @BindView(R.id.edt_serach_car)
    TextView edtSerachCar;
    /**
     * Set from the arguments. A value of 0 enables the header, the version check and the promotion
     * strip, and shifts the click position by one.
     */
    private int indexFragment = 0;
    private GetChannelAdImpl getChannelAd;
    /**
     * The last channel ad list received. It may be null until getChannelAd is called or if the
     * response was null.
     */
    private List<ChannelAdBean> mChannelAdBean;
    private int localVersionCode = 0;
    private String localVersionName = "";
    private boolean isGrantedCamera;
    /**
     * The last live index-ad response. processingData prefers its banners, and the promotion click
     * reads its first column URL.
     */
    private ResponseIndexAdBean getBannerList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host activity as the Glide context for the promotion image in
        // setAdsAdvertData.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must happen before initView, because initView uses mRefresh, rvHome and the
        // other bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * The order matters here: initPresenter sets indexFragment, which initHeaderView reads, and
     * the adapter must exist before initHeaderView calls addHeaderView on it.
     */
    protected void initView() {
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnLoadMoreListener(this);
        // Asks for location permission each time the view is created; the result only updates
        // flags, and loading does not wait for it.
        requestPermissionCamera(getActivity());
        initPresenter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvHome.setLayoutManager(linearLayoutManager);
        multipleItemQuickAdapter = new MultipleItemQuickAdapter(null);
        multipleItemQuickAdapter.openLoadAnimation(1);
        rvHome.setAdapter(multipleItemQuickAdapter);
        multipleItemQuickAdapter.setOnItemClickListener(this);
        initHeaderView();// 头部布局

    }

    /**
     * 初始化MVP框架
     */
    private void initPresenter() {
        // The strip tag for the current city is reset to "show" each time the view is created. A
        // dismissal through iv_delete therefore lasts only until the view is rebuilt.
        SharePCach.removeShareCach("CITY_ADVERT_TAG" + MyApplication.CITY_CODE);
        SharePCach.saveStringCach("CITY_ADVERT_TAG" + MyApplication.CITY_CODE, "show");
        // 标识
        Bundle bundle = getArguments();
        // Expects the arguments set by getFragment; getArguments returns null for a fragment built
        // any other way.
        indexFragment = bundle.getInt("index", 0);
        channelId = bundle.getInt("channelId", 0);
        getChannelAd = new GetChannelAdImpl(this);
        homeNewsArticle = new HomeNewsArticleImpl(this);
        getIndexAd = new GetIndexAdImpl(this);
        GetVersionImpl getVersion = new GetVersionImpl(this);
        // 仅首页检查版本更新
        if (indexFragment == 0) {
            // Only the home tab asks the server for the latest version; getVersion receives the
            // answer.
            getVersion.reisgterStepM(versionMap());// 判断app是否有新版本升级
        }
    }

    /**
     * 获取横幅图片数据
     *
     * @return
     */
    private Map<String, String> adMap() {
        Map<String, String> params = new HashMap<>();
        // The index-ad request is keyed only by the current city code, so changing
        // MyApplication.CITY_CODE changes the banners on the next refresh.
        params.put("cityId", MyApplication.CITY_CODE);
        return params;
    }

    /**
     * 获取频道广告
     *
     * @return
     */
    private Map<String, String> channelAdMap() {
        Map<String, String> maps = new HashMap<>();
        maps.put("cityId", MyApplication.CITY_CODE);
        // The channel id is sent as a decimal string, and "0" when no channel is set.
        maps.put("channelId", channelId != 0 ? channelId + "" : "0");
        return maps;
    }

    /**
     * app是否有新版本升级
     *
     * @return
     */
    private Map<String, String> versionMap() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "0");
        return params;
    }

    /**
     * 获取资讯列表数据
     *
     * @return
     */
    private Map<String, String> articleMap() {
        Map<String, String> params = new HashMap<>();
        // The page size is fixed at 20, the same count setData keeps in the per-channel cache.
        params.put("pageNum", String.valueOf(index));
        params.put("pageSize", "20");
        if (channelId != 0) {
            params.put("channelId", channelId + "");
        }
        return params;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // When the fragment is hidden, any running refresh animation is closed so that it does not
        // stay open off screen.
        if (!isVisible) {
            mRefresh.finishRefresh();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        //缓存
        //添加判断，第一次进入app加载本地 json数据填充
        Boolean first_city = (Boolean) SPUtils.get(getActivity(), "HOME_FIRST_DATA_" + channelId, false);
        if (first_city) {
            // The default "HOME_DATA" marks that nothing is cached. Cached data goes through
            // getPageInfo with success true, so no new-article tip is shown.
            String home_data = (String) SPUtils.get(getActivity(), "HOME_DATA_" + channelId, "HOME_DATA");
            if (!home_data.equals("HOME_DATA")) {
                getPageInfo(GsonUtils.fromJson(home_data, HomeNewsArticleBean.class), true);
            }
        } else {
            // On the very first visit the bundled home.json asset is shown. Because first_city is
            // false, setTabData keeps only items of this channel and uses the cached banners.
            HomeNewsArticleBean bean = GsonUtils.fromJson(CommonUtil.getJson("home.json", getActivity()), HomeNewsArticleBean.class);
            setData(true, bean, first_city);
            // 第一次加载
            SPUtils.put(getActivity(), "HOME_FIRST_DATA_" + channelId, true);
        }
        // Starts a live refresh after the cached or bundled list, which triggers onRefresh; its
        // result then replaces the placeholder list.
        mRefresh.autoRefresh();
    }

    /**
     * Stores index and channelId in the arguments, where initPresenter reads them.
     */
    public static HomeNewsFragment getFragment(int index, int channelId) {
        HomeNewsFragment fragment = new HomeNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("channelId", channelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initHeaderView() {
        // The header is inflated with rvHome as the layout parent but not attached; the adapter
        // attaches it only on the home tab.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.home_banner_header, rvHome, false);
        mIvAdvert = (ImageView) headerView.findViewById(R.id.iv_advert);
        mllBanner = (RelativeLayout) headerView.findViewById(R.id.ll_banner);
        mRlAdvert = (RelativeLayout) headerView.findViewById(R.id.rl_advert);
        tvLineWhite = (TextView) headerView.findViewById(R.id.tv_line_white);
        mHomeBanner = (NomBannerView) headerView.findViewById(R.id.mHome_banner);
        TextView iv_delete = (TextView) headerView.findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing "delete" makes setAdsAdvertData hide the strip on later results.
                // onResume leaves "delete" unchanged.
                SharePCach.saveStringCach("CITY_ADVERT_TAG" + MyApplication.CITY_CODE, "delete");
                mRlAdvert.setVisibility(View.GONE);
                tvLineWhite.setVisibility(View.GONE);
            }
        });
        mRlAdvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "market");
                // Reads getBannerList, which is set only in getIndexAd. The URL is that response's
                // first column URL, or an empty string when it has no columns.
                bundle.putString("WEBVIEW_TITLE_URL", getBannerList.getColumnList() != null && getBannerList.getColumnList().size() > 0 ? getBannerList.getColumnList().get(0).getUrl() : "");
                startActivity(WebViewActivity.class, bundle);
            }
        });
        mHomeBanner.setBannerPageClickListener(new NomBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                if (bannerList != null) {
                    Map<String, String> stringMap = new HashMap<>();
                    // The banner position is 0-based, and the analytics event reports it 1-based,
                    // so the first banner is reported as 1.
                    stringMap.put("AD位置", "" + (position + 1));
                    stringMap.put("ADID", "" + bannerList.get(position).getId());
                    TCAgent.onEvent(getActivity(), "首页AD", "BannerAD", stringMap);
                    startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("WEBVIEW_TITLE_URL", bannerList.get(position).getUrl()).putExtra("TYPE", "HomeFragment"));
                }
            }
        });
        // Header parts are sized from the screen width at 420/750 and 124/750. For example, a
        // width of 1080 gives a 604 px banner and a 178 px strip after integer division.
        if (indexFragment == 0) {
            int widthPixels = DisplayUtil.getScreenWidth(getActivity());
            int heightBanner = widthPixels * 420 / 750;
            int heightAdvert = widthPixels * 124 / 750;
            mllBanner.setLayoutParams(new LinearLayout.LayoutParams(widthPixels, heightBanner));
            mRlAdvert.setLayoutParams(new LinearLayout.LayoutParams(widthPixels, heightAdvert));
            multipleItemQuickAdapter.addHeaderView(headerView);
        }
    }

    @OnClick({R.id.edt_serach_car, R.id.mHome_location_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edt_serach_car:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.mHome_location_tv:
                // Request code 2 opens city selection; onActivityResult acts only when the result
                // code is 2.
                startActivityForResult(new Intent(getActivity(), CitySelectActivity.class).putExtra("CITY_SHOP_TYPE", 1), 2);
                getActivity().overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String cache_v1 = SharePCach.loadStringCach("CITY_ADVERT_TAG" + MyApplication.CITY_CODE);
        // If the stored tag neither contains the city code nor equals "delete", it is set back to
        // "show", so a dismissed strip stays hidden for that city.
        if (!cache_v1.contains(MyApplication.CITY_CODE) && !"delete".equals(cache_v1)) {
            SharePCach.saveStringCach("CITY_ADVERT_TAG" + MyApplication.CITY_CODE, "show");
        }
        // When offline, only a tip is shown; the refresh still runs and its error comes back
        // through showError.
        if (!NetErrorHandler.isNetConnected(getActivity())) {
            mTipView.show(CommonUtil.getNetworkStr());
        }
        // The carousel is restarted here and paused in onPause, so it scrolls only while the
        // fragment is resumed.
        mHomeBanner.start();
        TCAgent.onPageStart(getActivity(), "首页");
        // Refreshes if the city changed while another screen was in front.
        refreshRequest();
    }

    void refreshRequest() {
        // Refreshes only when the label is non-empty and differs from MyApplication.CITY_NAME. An
        // empty label never triggers a refresh, and after onActivityResult the label and the name
        // already match.
        if (!TextUtils.isEmpty(mHomeLocationTv.getText().toString()) && !mHomeLocationTv.getText().toString().equals(MyApplication.CITY_NAME)) {
            mHomeLocationTv.setText(MyApplication.CITY_NAME);
            mRefresh.autoRefresh();
        }
    }

    @Override
    public void showError(String errorMessage) {
        // Every error ends the refresh and load-more indicators. Only these two network messages
        // show the tip.
        mRefresh.finishRefresh(-200);
        mRefresh.finishLoadMore();
        if (errorMessage.equals("网络异常") || errorMessage.equals("网络请求超时")) {
            mTipView.show(CommonUtil.getNetworkStr());
        }
    }

    /**
     * 获取首页头部view图片数据
     *
     * @param responseIndexAd
     */
    @Override
    public void getIndexAd(ResponseIndexAdBean responseIndexAd) {
        // The strip is set first. The response is then cached for offline use by setTabData and
        // stored before processingData, which prefers getBannerList.
        setAdsAdvertData(responseIndexAd);
        SharePCach.saveStringCach("NEW_HOME_BANNER_DATA", GsonUtils.toJson(responseIndexAd));
        getBannerList = responseIndexAd;
        // Load-more also comes through here, so each new page also refreshes the header and
        // requests channel ads again.
        getChannelAd.reisgterStepM(channelAdMap());// 获取频道广告
        // insertAdvertData uses whatever mChannelAdBean holds when the article result arrives.
        homeNewsArticle.reisgterStepM(articleMap());// 加载list列表数据
        processingData(responseIndexAd);
    }

    /**
     * 设置首页推广广告
     *
     * @param responseIndexAd
     */
    private void setAdsAdvertData(ResponseIndexAdBean responseIndexAd) {
        String cache = SharePCach.loadStringCach("CITY_ADVERT_TAG" + MyApplication.CITY_CODE);
        if (responseIndexAd.getColumnList() != null && responseIndexAd.getColumnList().size() > 0) {
            int showAdTag = responseIndexAd.getColumnList().get(0).getShowAdTag();
            String pic = responseIndexAd.getColumnList().get(0).getPic();
            // The strip shows only on the home tab, when the first column has showAdTag 1 and the
            // city tag is still "show". Every other case hides both the strip and the white line.
            if (indexFragment == 0 && showAdTag == 1 && "show".equals(cache)) {// showAdTag=1 显示应用广告
                mRlAdvert.setVisibility(View.VISIBLE);
                tvLineWhite.setVisibility(View.VISIBLE);
                // The same local image serves as placeholder and error image, so a failed load
                // leaves the strip filled.
                RequestOptions requestOptions = new RequestOptions().centerCrop().error(R.mipmap.bg_market_img).placeholder(R.mipmap.bg_market_img).dontAnimate();
                Glide.with(mContext).load(pic).apply(requestOptions).into(mIvAdvert);
            } else {
                tvLineWhite.setVisibility(View.GONE);
                mRlAdvert.setVisibility(View.GONE);
            }
        } else {
            tvLineWhite.setVisibility(View.GONE);
            mRlAdvert.setVisibility(View.GONE);
        }
    }

    /**
     * 头条图文数据
     *
     * @param homeNews
     */
    @Override
    public void getPageInfo(HomeNewsArticleBean homeNews, boolean success) {
        // Live and cached pages always pass first_city true; only the bundled first-visit data
        // passes false.
        setData(success, homeNews, true);
    }

    private void setData(boolean success, HomeNewsArticleBean homeNews, boolean first_city) {
        // A null response leaves the indicators running; a null list stops them but leaves the
        // adapter unchanged.
        if (homeNews == null) return;
        List<HomeNewsArticleBean.ListBean> list = homeNews.getList();
        //插入频道广告数据
        insertAdvertData(homeNews, list);
        totalPage = homeNews.getPages();// 设置总页数
        mRefresh.finishRefresh(-200);
        mRefresh.finishLoadMore();
        if (list == null) return;
        // Holds only this page's mapped items, so addData appends just the new page on load-more.
        data = new ArrayList<>();
        setTabData(first_city, list);
        if (flag) {
            // The new-article count is computed only on refresh, against the previous refresh's
            // list.
            contrastArticleData(firsArticleData, list, success);
            multipleItemQuickAdapter.setNewData(data);
        } else {
            multipleItemQuickAdapter.addData(data);
        }

        if (flag) {
            HomeNewsArticleBean newArticleBean = new HomeNewsArticleBean();
            //只缓存前20条数据
            if (list.size() >= 20) {
                newArticleBean.setList(list.subList(0, 20));
            } else {
                newArticleBean.setList(list.subList(0, list.size()));
            }
            String homeData = GsonUtils.toJson(newArticleBean);
            SPUtils.put(getActivity(), "HOME_DATA_" + channelId, homeData);
        }
    }

    /**
     * 设置数据
     *
     * @param first_city
     * @param list
     */
    private void setTabData(boolean first_city, List<HomeNewsArticleBean.ListBean> list) {
        // With a network connection and first_city true, every item is mapped. Otherwise the
        // cached banners are shown and only items of this channel are kept.
        if (NetErrorHandler.isNetConnected(getActivity()) && first_city) {
            for (int i = 0; i < list.size(); i++) {
                // Checks run in this order and the first match wins: adFlag gives type 2,
                // mediaType 2 gives 1, displayType 1, 2 or 3 gives 5, 4 or 3, template 16, 17 or
                // 18 gives 5, 4 or 3, and anything else gives 0. For example, a video with
                // displayType 1 gets type 1.
                if (list.get(i).isAdFlag()) {
                    data.add(new MultipleItem(2, list.get(i)));
                } else if (list.get(i).getMediaType() == 2) {// 视频类型
                    data.add(new MultipleItem(1, list.get(i)));
                } else if (list.get(i).getDisplayType() == 1) {
                    data.add(new MultipleItem(5, list.get(i)));
                } else if (list.get(i).getDisplayType() == 2) {
                    data.add(new MultipleItem(4, list.get(i)));
                } else if (list.get(i).getDisplayType() == 3) {
                    data.add(new MultipleItem(3, list.get(i)));
                } else if (list.get(i).getTemplate() == 16) {
                    data.add(new MultipleItem(5, list.get(i)));
                } else if (list.get(i).getTemplate() == 17) {
                    data.add(new MultipleItem(4, list.get(i)));
                } else if (list.get(i).getTemplate() == 18) {
                    data.add(new MultipleItem(3, list.get(i)));
                } else {
                    data.add(new MultipleItem(0, list.get(i)));
                }
            }
        } else {
            // 使用缓存的焦点图，只显示当前频道的数据
            ResponseIndexAdBean responseIndexAd = GsonUtils.fromJson(SharePCach.loadStringCach("NEW_HOME_BANNER_DATA"), ResponseIndexAdBean.class);
            if (responseIndexAd != null) {
                processingData(responseIndexAd);
            }
            for (int i = 0; i < list.size(); i++) {
                // Items are dropped when their channelId differs from this fragment's; with
                // channelId 0, only items with channelId 0 stay.
                int channelId1 = list.get(i).getChannelId();
                if (list.get(i).isAdFlag()) {
                    if (channelId == channelId1)
                        data.add(new MultipleItem(2, list.get(i)));
                } else if (list.get(i).getMediaType() == 2) {// 视频类型
                    if (channelId == channelId1)
                        data.add(new MultipleItem(1, list.get(i)));
                } else if (list.get(i).getDisplayType() == 1) {
                    if (channelId == channelId1)
                        data.add(new MultipleItem(5, list.get(i)));
                } else if (list.get(i).getDisplayType() == 2) {
                    if (channelId == channelId1)
                        data.add(new MultipleItem(4, list.get(i)));
                } else if (list.get(i).getDisplayType() == 3) {
                    if (channelId == channelId1)
                        data.add(new MultipleItem(3, list.get(i)));
                } else if (list.get(i).getTemplate() == 16) {
                    if (channelId == channelId1)
                        data.add(new MultipleItem(5, list.get(i)));
                } else if (list.get(i).getTemplate() == 17) {
                    if (channelId == channelId1)
                        data.add(new MultipleItem(4, list.get(i)));
                } else if (list.get(i).getTemplate() == 18) {
                    if (channelId == channelId1)
                        data.add(new MultipleItem(3, list.get(i)));
                } else {
                    if (channelId == channelId1)
                        data.add(new MultipleItem(0, list.get(i)));
                }
            }
        }
    }

    private void insertAdvertData(HomeNewsArticleBean homeNews, List<HomeNewsArticleBean.ListBean> list) {
        // Runs only for page 1 and only when channel ads exist, so load-more pages get no inserted
        // ads.
        if (mChannelAdBean != null && mChannelAdBean.size() > 0 && homeNews.getPageNum() == 1) {
            for (int i = 0; i < mChannelAdBean.size(); i++) {
                HomeNewsArticleBean.ListBean listBean = new HomeNewsArticleBean.ListBean();
                listBean.setMediaType(1);
                listBean.setDisplayType(0);
                // Gives each inserted ad this fragment's channel id, so it also survives the
                // per-channel filter in setTabData.
                listBean.setChannelId(channelId);
                listBean.setId(mChannelAdBean.get(i).getId());
                listBean.setPic(mChannelAdBean.get(i).getPic());
                listBean.setUrl(mChannelAdBean.get(i).getUrl());
                listBean.setTitle(mChannelAdBean.get(i).getTitle());
                listBean.setImgList(mChannelAdBean.get(i).getPic());
                listBean.setSourceUrl(mChannelAdBean.get(i).getUrl());
                listBean.setTemplate(mChannelAdBean.get(i).getTemplate());
                listBean.setDescription(mChannelAdBean.get(i).getDescription());
                // Ads are inserted in list order at getFramesNum, so later slots count the earlier
                // ads. For example, slots 2 and 5 in [a,b,c,d,e,f] give [a,b,X,c,d,Y,e,f]. Each
                // slot must be between 0 and the current list size, or List.add throws.
                list.add(mChannelAdBean.get(i).getFramesNum(), listBean);
            }
        }
    }

    /**
     * The parameter names are the reverse of the arguments: data is the previously shown list and
     * firsData is the new one. The count of new articles is the position, in the new list, of the
     * article shown first before. For example, old ids [7,6,5] and new ids [9,8,7,6] give 2; if the
     * old first article is not in the new list, every article in it is new.
     */
    private void contrastArticleData(List<HomeNewsArticleBean.ListBean> data, List<HomeNewsArticleBean.ListBean> firsData, boolean success) {
        // Starts by assuming every article is new, which is the result when no match is found.
        int unewNum = firsData.size();// 更新n条数目
        if (data == null) {
            // The first refresh has nothing to compare with, so the tip reports the whole list
            // size.
            if (!success) {
                mTipView.show(CommonUtil.getContentStr(firsData.size()));
            }
            firsArticleData = firsData;// 记录以前的数据
            return;
        }
        // Only the first old article is looked for; an empty old list leaves the count at the full
        // size.
        if (data != null && data.size() != 0) {
            for (int i = 0; i < firsData.size(); i++) {
                if (data.get(0).getId() == firsData.get(i).getId()) {
                    unewNum = i;
                    break;
                }
            }
        }
        // The tip is shown only when success is false; callers passing true update firsArticleData
        // without showing it.
        if (!success) {
            mTipView.show(CommonUtil.getContentStr(unewNum));
        }
        firsArticleData = firsData;// 记录以前的数据
    }

    /**
     * 处理广告数据
     *
     * @param responseIndexAd
     */
    private void processingData(ResponseIndexAdBean responseIndexAd) {
        titleList = new ArrayList<>();
        tagList = new ArrayList<>();
        if (getBannerList != null) {
            // Banners from the last live response are preferred; the passed response is used only
            // when those are missing or empty.
            bannerList = getBannerList.getBannerList();
        }
        if (bannerList == null || bannerList.size() == 0) {
            bannerList = responseIndexAd.getBannerList();
        }
        for (int i = 0; bannerList != null && i < bannerList.size(); i++) {
            titleList.add(bannerList.get(i).getTitle());
            tagList.add(bannerList.get(i).getShowAdTag());
        }
        // No banners hides both the banner area and the white line under the strip.
        if (bannerList != null && bannerList.size() > 0) {
            mllBanner.setVisibility(View.VISIBLE);
            if (bannerList != null && bannerList.size() > 0) {
                // The carousel gets banners, titles and tags in step, and a creator that makes a
                // fresh BannerViewHolder for each page.
                mHomeBanner.setPages(bannerList, titleList, tagList, new MZHolderCreator<HomeNewsFragment.BannerViewHolder>() {
                    @Override
                    public HomeNewsFragment.BannerViewHolder createViewHolder() {
                        return new HomeNewsFragment.BannerViewHolder();
                    }
                });
                mHomeBanner.start();
            }
        } else {
            mllBanner.setVisibility(View.GONE);
            tvLineWhite.setVisibility(View.GONE);
        }
    }

    /**
     * banner 布局
     */
    public static class BannerViewHolder implements MZViewHolder<ResponseIndexAdBean.BannerListBean> {
        /**
         * Keeps the image view found in createView so that onBind can load the banner picture into
         * it.
         */
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, ResponseIndexAdBean.BannerListBean data) {
            // 数据绑定
            Log.i("TAG", "onBind: " + data.getPic() + "   " + position);
            // Loads the banner picture by URL into the view kept from createView.
            Glide.with(context).load(data.getPic()).into(mImageView);
        }
    }

    /**
     * 获取定位权限
     */
    private void requestPermissionCamera(Activity activity) {
        // requestEach emits one result per permission, and each result overwrites
        // MyApplication.IS_LOCATION and isGrantedCamera. The last result wins: coarse granted and
        // fine denied leaves both false.
        new RxPermissions(activity).requestEach("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION").subscribe(new Action1<Permission>() {
            @Override
            public void call(Permission permission) {
                if (permission.granted) {
                    MyApplication.IS_LOCATION = true;
                    isGrantedCamera = true;
                } else {
                    MyApplication.IS_LOCATION = false;
                    isGrantedCamera = false;
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the carousel and closes the analytics page opened in onResume.
        mHomeBanner.pause();
        TCAgent.onPageEnd(getActivity(), "首页");
    }

    /**
     * 获取APP最新版本升级
     *
     * @param responseVersion
     */
    @Override
    public void getVersion(ResponseVersion responseVersion) {
        if (responseVersion == null) return;
        getAPPLocalVersion(getActivity(), responseVersion);//获取app本地版本号信息
    }

    /**
     * 判断是否需要升级
     * 获取app本地版本号信息
     *
     * @param context
     */
    private void getAPPLocalVersion(Context context, ResponseVersion responseVersion) {
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            localVersionName = info.versionName; // 版本名
            localVersionCode = info.versionCode;
            // The server version code must be a decimal integer string. The dialog opens only when
            // it is higher than the installed code and getIsShow is 1; for example, installed 12
            // and server "13" show it.
            if (localVersionCode < Integer.parseInt(responseVersion.getVersionCode())){
                if (responseVersion.getIsShow() == 1){
                    LoadingDialog.versionsDialog(getActivity(),responseVersion.getContent(),responseVersion.getUrl(),responseVersion.getConpel());
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int itemViewType;
        // 首页有头部布局，类型位置需偏移一位
        if (indexFragment == 0) {
            itemViewType = adapter.getItemViewType(position + 1);
            Log.e("WYQ", "itemViewType>>" + 1);
        } else {
            itemViewType = adapter.getItemViewType(position);
            Log.e("WYQ", "itemViewType>>" + 2);
        }
        List<MultipleItem> lists = adapter.getData();
        // View types 0 to 5 become jump tags 1 to 6; any other type, such as the header's, is
        // ignored.
        switch (itemViewType) {
            case 0:
                pageJumps(1, position, lists);
                break;
            case 1:
                pageJumps(2, position, lists);
                break;
            case 2:
                pageJumps(3, position, lists);
                break;
            case 3:
                pageJumps(4, position, lists);
                break;
            case 4:
                pageJumps(5, position, lists);
                break;
            case 5:
                pageJumps(6, position, lists);
                break;
            default:
                break;
        }
    }

    /**
     * 页面跳转
     */
    private void pageJumps(int multipleItemTag, int position, List<MultipleItem> adapterData) {
        // The clicked item's id and sourceUrl are read first, because every branch below needs
        // them.
        int articleId = adapterData.get(position).getContent().getId();
        String url = adapterData.get(position).getContent().getSourceUrl();
        switch (multipleItemTag) {
            // Type 0, a plain article, opens the detail screen with ATRICLE_TYPE 0.
            case 1:// 普通图文
                Bundle bundle = new Bundle();
                bundle.putInt("ATRICLE_ID", articleId);
                bundle.putInt("ATRICLE_TYPE", 0);
                bundle.putBoolean("ISMESSAGE", false);
                bundle.putString("WEBVIEW_TITLE_URL",url);
                startActivity(VideoAtricleDetailsActivity.class, bundle);
                break;
            case 2:// 视频图文
                Intent intentVideoWeb;
                // For videos, the source text decides the screen: a source containing that fixed
                // string opens the web video screen, and any other opens the native one.
                if (adapterData.get(position).getContent().getSource().contains("易车")) {
                    intentVideoWeb = new Intent(getActivity(), VideoWebAtricleDetailsActivity.class);
                } else {
                    intentVideoWeb = new Intent(getActivity(), VideoAtricleDetailsActivity.class);
                }
                intentVideoWeb.putExtra("ATRICLE_ID", articleId);
                intentVideoWeb.putExtra("ATRICLE_TYPE", 1);
                intentVideoWeb.putExtra("ISMESSAGE", false);
                intentVideoWeb.putExtra("WEBVIEW_TITLE_URL",url);
                startActivity(intentVideoWeb);
                break;
            // Type 2, an ad, opens the URL in the web view with TYPE "market".
            case 3:// 广告
                Bundle bundleAdvert = new Bundle();
                bundleAdvert.putString("TYPE", "market");
                bundleAdvert.putString("WEBVIEW_TITLE_URL",url);
                startActivity(WebViewActivity.class, bundleAdvert);
                break;
            // Type 3 covers displayType 3 and template 18; only template 18 opens the web view.
            case 4:
                Bundle bundleThree = new Bundle();
                if (adapterData.get(position).getContent().getTemplate() == 18) {
                    bundleThree.putString("TYPE", "market");
                    bundleThree.putString("WEBVIEW_TITLE_URL", url);
                    startActivity(WebViewActivity.class, bundleThree);
                } else {
                    bundleThree.putInt("ATRICLE_ID", articleId);
                    bundleThree.putInt("ATRICLE_TYPE", 0);
                    bundleThree.putBoolean("ISMESSAGE", false);
                    bundleThree.putString("WEBVIEW_TITLE_URL", url);
                    startActivity(VideoAtricleDetailsActivity.class, bundleThree);
                }
                Log.e("WYQ", "MultipleItem>>" + multipleItemTag);
                break;
            // Type 4 covers displayType 2 and template 17; only template 17 opens the web view.
            case 5:
                Bundle bundleTwo = new Bundle();
                if (adapterData.get(position).getContent().getTemplate() == 17) {
                    bundleTwo.putString("TYPE", "market");
                    bundleTwo.putString("WEBVIEW_TITLE_URL", url);
                    startActivity(WebViewActivity.class, bundleTwo);
                } else {
                    bundleTwo.putInt("ATRICLE_ID", articleId);
                    bundleTwo.putInt("ATRICLE_TYPE", 0);
                    bundleTwo.putBoolean("ISMESSAGE", false);
                    bundleTwo.putString("WEBVIEW_TITLE_URL", url);
                    startActivity(VideoAtricleDetailsActivity.class, bundleTwo);
                }
                Log.e("WYQ", "MultipleItem>>" + multipleItemTag);
                break;
            // Type 5 covers displayType 1 and template 16; only template 16 opens the web view.
            case 6:
                Bundle bundleOne = new Bundle();
                if (adapterData.get(position).getContent().getTemplate() == 16) {
                    bundleOne.putString("TYPE", "market");
                    bundleOne.putString("WEBVIEW_TITLE_URL", url);
                    startActivity(WebViewActivity.class, bundleOne);
                } else {
                    bundleOne.putInt("ATRICLE_ID", articleId);
                    bundleOne.putInt("ATRICLE_TYPE", 0);
                    bundleOne.putBoolean("ISMESSAGE", false);
                    bundleOne.putString("WEBVIEW_TITLE_URL", url);
                    startActivity(VideoAtricleDetailsActivity.class, bundleOne);
                }
                Log.e("WYQ", "MultipleItem>>" + multipleItemTag);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // flag is set before the request so that the result is appended. index rises before the
        // check: with totalPage 3, index 3 becomes 4 and no request is sent.
        flag = false;
        index += 1;
        // Past the last page nothing is requested, and the footer closes.
        if (index > totalPage) {
            if (mRefresh != null) mRefresh.finishLoadMore();
        } else {
            getIndexAd.reisgterStepM(adMap(), false);// 加载下一页数据
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging so the next article request asks for page 1 and replaces the list.
        index = 1;
        flag = true;
        getIndexAd.reisgterStepM(adMap(), false);// 获取首页头部图片数据
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void getChannelAd(List<ChannelAdBean> responseChannelAd) {
        mChannelAdBean = new ArrayList<>();
        // The received list replaces the new one, so a null response leaves mChannelAdBean null,
        // and insertAdvertData then skips.
        mChannelAdBean = responseChannelAd;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent != null) {
            // The result string is expected as "name,code". The label and MyApplication.CITY_NAME
            // are set to the same name, so refreshRequest will not refresh again.
            if (resultCode == 2) {
                String cityCodeCollection = intent.getStringExtra("BLACK_CITY_DATA");
                try {
                    if (cityCodeCollection.contains(",")) {// 格式：城市名,城市编码
                        String cityName = cityCodeCollection.substring(0, cityCodeCollection.indexOf(","));
                        mHomeLocationTv.setText(cityName);
                        // The code goes through int and back, so leading zeros are dropped:
                        // "CityA,0755" stores "755". A non-numeric code throws after the label is
                        // set and is swallowed by the catch.
                        int code = Integer.parseInt(cityCodeCollection.substring(cityCodeCollection.indexOf(",") + 1, cityCodeCollection.length()));
                        MyApplication.CITY_CODE = String.valueOf(code);
                        MyApplication.CITY_NAME = cityName;
                        if (intent != null) {
                            // The old city's items are cleared before autoRefresh loads page 1 for
                            // the new city code.
                            multipleItemQuickAdapter.setNewData(new ArrayList<MultipleItem>());
                        }
                        mRefresh.autoRefresh();
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        }
    }
}
