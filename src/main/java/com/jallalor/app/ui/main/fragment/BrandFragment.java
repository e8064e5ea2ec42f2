/*
 * Builds the car-selection screen: a brand list grouped by initial letter, a side index bar, and a
 * floating letter bar that follows scrolling. The list also carries a header with a banner ad, a
 * quote pager, hot brand and series rows, and price and feature shortcuts. initView wires the
 * views and creates four presenters. Offline, the brand list is parsed from cached JSON or a
 * bundled asset and passed to getAll; online, a presenter is asked for it. onResume then requests
 * the banner, the hot picks and, for a logged-in user, recent quotes, and the view callbacks below
 * fill the header from those results.
 */
package com.jallalor.app.ui.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tendcloud.tenddata.TCAgent;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseFragment;
import com.jallalor.app.bean.BrandListAllBean;
import com.jallalor.app.bean.DateEnquiryBean;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.bean.ResponseAppChoose;
import com.jallalor.app.bean.ResponseBrandList;
import com.jallalor.app.bean.ResponseOpeningBean;
import com.jallalor.app.bean.SelectedRecommendBean;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.BrandListAllImpl;
import com.jallalor.app.presenter.impl.GetChooseAdImpl;
import com.jallalor.app.presenter.impl.SelectedRecommenImpl;
import com.jallalor.app.presenter.impl.UpToDateEnquiryImpl;
import com.jallalor.app.ui.carseries.CarSeriesActivity;
import com.jallalor.app.ui.carseries.MoreConditionScreenActivity;
import com.jallalor.app.ui.carseries.SelectVehiclesActivity;
import com.jallalor.app.ui.common.SearchActivity;
import com.jallalor.app.ui.common.WebViewActivity;
import com.jallalor.app.ui.main.adapter.BrandAdapter;
import com.jallalor.app.ui.main.adapter.HeadBrandAdapter;
import com.jallalor.app.ui.main.adapter.HeadSeriesAdapter;
import com.jallalor.app.ui.main.adapter.QuotePagerAdapter;
import com.jallalor.app.utils.CommonUtil;
import com.jallalor.app.utils.DisplayUtil;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.LoadingDialog;
import com.jallalor.app.utils.SPUtils;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.BrandListAllView;
import com.jallalor.app.view.OpenIngView;
import com.jallalor.app.view.SelectedRecommenView;
import com.jallalor.app.view.UpToDateEnquiryView;
import com.jallalor.app.widget.EasySideBar;
import com.jallalor.app.widget.banner.CustomViewPager;
import com.jallalor.app.widget.banner.transformer.CoverModeTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购车
 */
public class BrandFragment extends BaseFragment implements BrandListAllView, OpenIngView, SelectedRecommenView, View.OnClickListener, UpToDateEnquiryView {


    @BindView(R.id.mBrand_recycler)
    RecyclerView mBrandRecycler;
    @BindView(R.id.mBrand_easy)
    EasySideBar mBrand_easy;
    /**
     * Made visible when the device is offline and again once getAll has filled the list.
     */
    @BindView(R.id.mBrand_city)
    RelativeLayout mBrandCity;
    /**
     * Floating letter header drawn over the list; scrollLister shows, hides and shifts it as
     * sections reach the top.
     */
    @BindView(R.id.mBrand_suspension_bar)
    RelativeLayout mBrandSuspensionBar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    /**
     * Large letter shown only while a side-bar index is held down.
     */
    @BindView(R.id.cp_overlay)
    TextView cpOverlay;
    @BindView(R.id.mBrand_serach_car)
    TextView mBrandSerachCar;
    //     获取头部banner
    private GetChooseAdImpl getChooseAd;
    private List<ResponseAppChoose> appChooses;

    //     获取热门品牌
    private SelectedRecommenImpl selectedRecommen;
    private ImageView mBrandBanner;
    private TextView mHeadTuijianTv;
    private TextView mHead_price_one;
    private TextView mHead_price_two;
    private TextView mHead_price_three;
    private TextView mHead_price_four;
    private ImageView mHead_turbine_img;
    private ImageView mHead_speed_img;
    private ImageView mHead_shadow_img;
    private ImageView mHead_motion_img;
    private TextView mHead_turbine_one;
    private TextView mHead_speed_two;
    private TextView mHead_shadow_three;
    private TextView mHead_motion_four;
    //     四个条件筛选
    private LinearLayout mHead_turbine_liner;
    private LinearLayout mHead_speed_liner;
    private LinearLayout mHead_shadow_liner;
    private LinearLayout mHead_motion_liner;

    private HeadBrandAdapter headBrandAdapter;
    private HeadSeriesAdapter headSeriesAdapter;
    private RecyclerView mHeadBrandRecy;
    private RecyclerView mHeadSeriesRecy;
    private CustomViewPager mHeadQuotePager;
    private RelativeLayout mEnquiryRelative;
    private UpToDateEnquiryImpl upToDateEnquiry;
    private FrameLayout mBrandBannerRelat;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_brand;
    }

    /**
     * The quote area follows whether a cached user record parses. With a user record the latest
     * quotes are requested; without one the pager loses its adapter, so no old quotes stay on
     * screen. The banner and hot picks are requested on every resume with the current city code.
     * Page tracking starts here and ends in onPause. The three presenters used here are created in
     * initPresenter, so that must have run first or these calls hit null fields.
     */
    @Override
    public void onResume() {
        super.onResume();
        String stringCach = SharePCach.loadStringCach("MINE_USERINFO");
        MemberLoginBean bean = GsonUtils.fromJson(stringCach, MemberLoginBean.class);
        if (bean != null) {
            mEnquiryRelative.setVisibility(View.VISIBLE);
            upToDateEnquiry.reisgterStep();
        } else {
            mEnquiryRelative.setVisibility(View.GONE);
            mHeadQuotePager.setAdapter(null);
        }
        getChooseAd.reisgterStepM(adMap());
        selectedRecommen.reisgterStepStr(MyApplication.CITY_CODE);
        TCAgent.onPageStart(getActivity(), "选车");
    }

    //刷新选车请求数据接口
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String Time) {
        // Only the exact string REFRESH_SELECT_CAR_DATA triggers work, and it reloads just the
        // banner ad, not the brand list or the hot picks. It runs on the main thread because the
        // result ends in view updates.
        if ("REFRESH_SELECT_CAR_DATA".equals(Time)) {
            getChooseAd.reisgterStepM(adMap());
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(getActivity(), "选车");
    }

    /**
     * Pairs with the register call in initPresenter, so the fragment stops receiving events once
     * its views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Offline, the city area is shown straight away, before any data arrives. initPresenter must
     * run here because it builds the adapters and presenters that onResume and the callbacks use.
     */
    @Override
    protected void initView() {
        if (!NetErrorHandler.isNetConnected(getActivity())) {
            mBrandCity.setVisibility(View.VISIBLE);
        }
        initPresenter();
        mBrand_easy.setTextColor(Color.parseColor("#1A1A1A"));
    }

    /**
     * 获取展开样式的Recyclerview
     */
    private BrandAdapter brandAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Flattened brand rows in display order; updateSuspensionBar and the scroll listener index it
     * by adapter position minus one for the header.
     */
    private List<ResponseBrandList> mBrandList;
    //设置品牌首字母数组
    private String[] indexItems = new String[]{"选"};
    private ArrayList<String> indexString;

    /**
     * Registers for events first, then builds the list and header so the data paths below have an
     * adapter to fill. Offline, the BRAND_FIRST_DATA flag picks the source. Once the flag is set,
     * the last list saved by getAll is read back, using the key itself as the default so an absent
     * cache is detected and nothing is shown. Before the flag is set, the bundled brand.json asset
     * is parsed and the flag is then set. Online, the list is requested through brandListAll, with
     * this fragment as its view.
     */
    private void initPresenter() {
        EventBus.getDefault().register(this);
        intiAdapter();
        brandListAll = new BrandListAllImpl(this);
        if (!NetErrorHandler.isNetConnected(getActivity())) {//无网络数据

            if ((boolean) SPUtils.get(getActivity(), "BRAND_FIRST_DATA", false)) {
                SPUtils.put(getActivity(), "BRAND_FIRST_DATA", true);
                String stringCach = SharePCach.loadStringCach("BRAND_ACTIVITY_DATA", "BRAND_ACTIVITY_DATA");
                Gson gson = new Gson();
                if (!stringCach.equals("BRAND_ACTIVITY_DATA")) {
                    List<BrandListAllBean> brand = gson.fromJson(stringCach, new TypeToken<List<BrandListAllBean>>() {
                    }.getType());//调用方法解析Json数据列表
                    getAll(brand);
                }
            } else {
                String json0 = CommonUtil.getJson("brand.json", getActivity());
                Gson gson0 = new Gson();
                List<BrandListAllBean> brand0 = gson0.fromJson(json0, new TypeToken<List<BrandListAllBean>>() {
                }.getType());//调用方法解析Json数据列表
                getAll(brand0);
                SPUtils.put(getActivity(), "BRAND_FIRST_DATA", true);
            }
        } else {//有网络
            brandListAll.reisgterStep();
        }
        getChooseAd = new GetChooseAdImpl(this);
        selectedRecommen = new SelectedRecommenImpl(this);
        upToDateEnquiry = new UpToDateEnquiryImpl(this);
    }

    /**
     * Request parameters for the banner: only the current city id, read at call time so a changed
     * city is picked up on the next resume or refresh event.
     */
    private Map<String, String> adMap() {
        Map<String, String> params = new HashMap<>();
        params.put("cityId", MyApplication.CITY_CODE);
        return params;
    }

    @OnClick({R.id.mBrand_serach_car})
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.mBrand_serach_car:
                startActivity(SearchActivity.class);
                break;
        }
    }

    //品牌的头部
    private void intiAdapter() {
        // The header is inflated with the recycler as parent but not attached, so it gets the
        // recycler's layout params while the adapter owns its placement. scrollLister comes after
        // layoutManager and brandAdapter exist because its listeners use both. The row and its
        // child views open the same brand screen with the brand id as a string plus name and logo,
        // so keep the two listeners in step.
        brandAdapter = new BrandAdapter(R.layout.item_brand, null);
        layoutManager = new LinearLayoutManager(getActivity());
        mBrandRecycler.setLayoutManager(layoutManager);
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.brand_header, mBrandRecycler, false);
        initId(headerView);
        brandAdapter.addHeaderView(headerView);
        mBrandRecycler.setAdapter(brandAdapter);
        scrollLister();
        brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ResponseBrandList> data = adapter.getData();
                Bundle bundle = new Bundle();
                bundle.putString("brandId", data.get(position).getId() + "");
                bundle.putString("CARSERIRES_NAME", data.get(position).getName());
                bundle.putString("CARSERIRES_LOGO", data.get(position).getLogo());
                startActivity(SelectVehiclesActivity.class, bundle);
            }
        });
        brandAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<ResponseBrandList> data = adapter.getData();
                Bundle bundle = new Bundle();
                bundle.putString("brandId", data.get(position).getId() + "");
                bundle.putString("CARSERIRES_NAME", data.get(position).getName());
                bundle.putString("CARSERIRES_LOGO", data.get(position).getLogo());
                startActivity(SelectVehiclesActivity.class, bundle);
            }
        });
    }

    /**
     * Every header child is looked up inside the inflated header, not the fragment root, because
     * these views live in the adapter header. intiHeadRecycler runs right after the pager and the
     * two recyclers are found, since it configures them. The four price labels and the four
     * feature rows all share this fragment's onClick, while the more-filters text opens the filter
     * screen with no arguments.
     */
    private void initId(View headerView) {
        mHeadQuotePager = (CustomViewPager) headerView.findViewById(R.id.mHead_Quote_pager);
        mHeadBrandRecy = (RecyclerView) headerView.findViewById(R.id.mHead_brand_recy);
        mHeadSeriesRecy = (RecyclerView) headerView.findViewById(R.id.mHead_series_recy);
        mEnquiryRelative = (RelativeLayout) headerView.findViewById(R.id.mEnquiry_relative);
        intiHeadRecycler();
        mBrandBannerRelat = (FrameLayout) headerView.findViewById(R.id.mBrand_banner_relat);
        mBrandBanner = (ImageView) headerView.findViewById(R.id.mBrand_banner);
        mHeadTuijianTv = (TextView) headerView.findViewById(R.id.mHead_tuijian_tv);
        mHead_price_one = (TextView) headerView.findViewById(R.id.mHead_price_one);
        mHead_price_two = (TextView) headerView.findViewById(R.id.mHead_price_two);
        mHead_price_three = (TextView) headerView.findViewById(R.id.mHead_price_three);
        mHead_price_four = (TextView) headerView.findViewById(R.id.mHead_price_four);
        mHead_turbine_img = (ImageView) headerView.findViewById(R.id.mHead_turbine_img);
        mHead_speed_img = (ImageView) headerView.findViewById(R.id.mHead_speed_img);
        mHead_shadow_img = (ImageView) headerView.findViewById(R.id.mHead_shadow_img);
        mHead_motion_img = (ImageView) headerView.findViewById(R.id.mHead_motion_img);
        mHead_turbine_one = (TextView) headerView.findViewById(R.id.mHead_turbine_one);
        mHead_speed_two = (TextView) headerView.findViewById(R.id.mHead_speed_two);
        mHead_shadow_three = (TextView) headerView.findViewById(R.id.mHead_shadow_three);
        mHead_motion_four = (TextView) headerView.findViewById(R.id.mHead_motion_four);
        mHead_turbine_liner = (LinearLayout) headerView.findViewById(R.id.mHead_turbine_liner);
        mHead_speed_liner = (LinearLayout) headerView.findViewById(R.id.mHead_speed_liner);
        mHead_shadow_liner = (LinearLayout) headerView.findViewById(R.id.mHead_shadow_liner);
        mHead_motion_liner = (LinearLayout) headerView.findViewById(R.id.mHead_motion_liner);
        mHead_turbine_liner.setOnClickListener(this);
        mHead_speed_liner.setOnClickListener(this);
        mHead_shadow_liner.setOnClickListener(this);
        mHead_motion_liner.setOnClickListener(this);
        mHead_price_one.setOnClickListener(this);
        mHead_price_two.setOnClickListener(this);
        mHead_price_three.setOnClickListener(this);
        mHead_price_four.setOnClickListener(this);
        TextView mScreen_tv = (TextView) headerView.findViewById(R.id.mScreen_tv);
        mScreen_tv.setOnClickListener(new View.OnClickListener() {//更多筛选
            @Override
            public void onClick(View v) {
                startActivity(MoreConditionScreenActivity.class);
            }
        });
    }

    /**
     * Turns a header tap into arguments for the filter screen. Price labels set type 6; feature
     * rows set type 7 plus a fixed condition key. In both cases the label text goes along as
     * priceName. A view not in the switch leaves type 0 and falls into the feature branch with
     * null values.
     */
    @Override
    public void onClick(View v) {
        String judgingCondition = null;
        String priceName = null;
        int type = 0;
        switch (v.getId()) {
            case R.id.mHead_price_one:// 第一个
                priceName = mHead_price_one.getText().toString();
                type = 6;
                break;
            case R.id.mHead_price_two://第二个
                priceName = mHead_price_two.getText().toString();
                type = 6;
                break;
            case R.id.mHead_price_three://第三个
                priceName = mHead_price_three.getText().toString();
                type = 6;
                break;
            case R.id.mHead_price_four://第四个
                priceName = mHead_price_four.getText().toString();
                type = 6;
                break;
            case R.id.mHead_turbine_liner:// 涡轮增压
                judgingCondition = "turbocharging";
                priceName = mHead_turbine_one.getText().toString();
                type = 7;
                break;
            case R.id.mHead_speed_liner:// 定速巡航
                judgingCondition = "cruiseControl";
                priceName = mHead_speed_two.getText().toString();
                type = 7;
                break;
            case R.id.mHead_shadow_liner:// 倒车影像
                judgingCondition = "backupCamera";
                priceName = mHead_shadow_three.getText().toString();
                type = 7;
                break;
            case R.id.mHead_motion_liner:// 自主驻车
                judgingCondition = "automaticParking";
                priceName = mHead_motion_four.getText().toString();
                type = 7;
                break;
        }
        Bundle bundle = new Bundle();
        String minPrice = null;
        String maxPrice = null;
        if (type == 6) {
            // For a range label, the number before the dash is the minimum and the text after the
            // dash, minus its last character, is the maximum, both multiplied by 10000: a label
            // like "10-15万" gives 100000 and 150000. Without a dash only the first two characters
            // are read, so "40万以上" gives minPrice 400000 and maxPrice stays null. Labels must
            // match these shapes or parseInt throws.
            if (priceName.contains("-")) {
                minPrice = String.valueOf(Integer.parseInt(priceName.substring(0, priceName.indexOf("-"))) * 10000);
                maxPrice = String.valueOf(Integer.parseInt(priceName.substring(priceName.indexOf("-") + 1, priceName.length() - 1)) * 10000);
            } else {
                minPrice = String.valueOf(Integer.parseInt(priceName.substring(0, 2)) * 10000);
            }
            bundle.putString("minPrice", minPrice);
            bundle.putString("maxPrice", maxPrice);
            bundle.putString("priceName", priceName);
            bundle.putInt("type", type);
        } else {
            bundle.putString("priceName", priceName);
            bundle.putString("judgingCondition", judgingCondition);
            bundle.putInt("type", type);
        }

        startActivity(MoreConditionScreenActivity.class, bundle);
    }

    /**
     * Both header rows scroll horizontally, and the brand adapter is also given the screen width.
     * The quote pager gets its cover-style page transformer here, once, before any adapter is set.
     * Both row listeners return early on empty data. The brand row opens the same brand screen as
     * the main list, while the series row passes the series id as SERIES_ID to the series screen.
     */
    private void intiHeadRecycler() {
//        选车热门品牌适配器
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            list.add("3" + i);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHeadBrandRecy.setLayoutManager(manager);

        LinearLayoutManager seriesManager = new LinearLayoutManager(getActivity());
        seriesManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHeadSeriesRecy.setLayoutManager(seriesManager);
        mHeadQuotePager.setPageTransformer(true, new CoverModeTransformer(mHeadQuotePager, 1));//设置banner跟翻页动画
        int screenWidth = DisplayUtil.getScreenWidth(getActivity());

        headBrandAdapter = new HeadBrandAdapter(R.layout.item_brandfragment_head_brand, null, screenWidth);
        mHeadBrandRecy.setAdapter(headBrandAdapter);
        headSeriesAdapter = new HeadSeriesAdapter(R.layout.item_brandfragment_head_series, null);
        mHeadSeriesRecy.setAdapter(headSeriesAdapter);
        headBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//品牌跳转
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<SelectedRecommendBean.BrandListBean> data = adapter.getData();
                if (data.size() <= 0) return;
                Bundle bundle = new Bundle();
                bundle.putString("brandId", data.get(position).getId() + "");
                bundle.putString("CARSERIRES_NAME", data.get(position).getName());
                bundle.putString("CARSERIRES_LOGO", data.get(position).getLogo());
                startActivity(SelectVehiclesActivity.class, bundle);
            }
        });
        headSeriesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//系列跳转
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<SelectedRecommendBean.SeriesListBean> data = adapter.getData();
                if (data.size() <= 0) return;
                Intent intent = new Intent(getActivity(), CarSeriesActivity.class);
                intent.putExtra("SERIES_ID", data.get(position).getId());
                startActivity(intent);
            }
        });
    }


    /**
     * Adapter position of the first visible row; 0 is the header, so brand i sits at position i +
     * 1.
     */
    private int mCurrentPosition = 0;//当前position
    /**
     * Height of the floating bar, read on scroll-state changes; it stays 0 until the first state
     * change.
     */
    private int mSuspensionHeight;

    /**
     * 滑动监听
     */
    private boolean flag = true;

    /**
     * flag is true while the floating bar is hidden and waiting for a section header to reach the
     * top. It is false while the bar is shown and may be pushed up by the next section. On each
     * scroll the row after the first visible one is checked, and a visible letter bar in that row
     * means a new section starts there.
     */
    private void scrollLister() {
        mBrandRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mBrandSuspensionBar != null) {
                    mSuspensionHeight = mBrandSuspensionBar.getHeight();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View view = layoutManager.findViewByPosition(mCurrentPosition + 1);
//顶部条目是第一个时，因为设置了头部所以要+1
                if (view != null) {
                    RelativeLayout relat = (RelativeLayout) view.findViewById(R.id.mBrand_bar_relat);
                    TextView bar = (TextView) view.findViewById(R.id.mBrand_bar);
                    CharSequence mCharBar = bar.getText();
                    if (relat.getVisibility() == View.VISIBLE) {
                        if (flag) {//如果false拉动文本框上移
                            // view.getTop() + h <= h reduces to top <= 0, so the floating bar
                            // appears once the next section's header reaches the top edge.
                            if (view.getTop() + mSuspensionHeight <= mSuspensionHeight) {
//当top小于最顶部偏移量时，bar显示。文本不用改变位置 //当bar之前第一次显示的位置，不能改变位置
                                mBrandSuspensionBar.setVisibility(View.VISIBLE);
                                flag = false;
                            }
                        } else {
                            // While the next header is within the bar's height, it pushes the
                            // floating bar up by the overlap: bar height 40 and top 25 give
                            // setY(-15). Further down, the bar returns to 0. If that row's letter
                            // equals the first brand's letter, the list is back at the first
                            // section, so the bar hides and flag resets.
                            if (view.getTop() <= mSuspensionHeight) {
                                mBrandSuspensionBar.setY(-(mSuspensionHeight - view.getTop()));
                            } else {
                                mBrandSuspensionBar.setY(0);
                                if (mCharBar.equals(mBrandList.get(0).getLetter()) && relat.getVisibility() == View.VISIBLE) {
                                    mBrandSuspensionBar.setVisibility(View.GONE);
                                    flag = true;
                                }
                            }
                        }
                    }
                }
                // When the first visible row changes, any push-up offset is cleared and the bar
                // text is recomputed for the new top row.
                if (mCurrentPosition != layoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = layoutManager.findFirstVisibleItemPosition();
                    mBrandSuspensionBar.setY(0);
                    updateSuspensionBar();
                }
            }
        });
//        侧边bar点击事件
        mBrand_easy.setOnSelectIndexItemListener(new EasySideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(int position, String text) {
                cpOverlay.setVisibility(View.VISIBLE);
                cpOverlay.setText(text);
                // The first character of the touched index goes to the adapter. A result of -1
                // means no section, so the list jumps to the header and the floating bar hides.
                // Otherwise the section start plus one for the header is scrolled to the top with
                // zero offset, and the floating bar is shown.
                int sectionPosition = brandAdapter.getPositionForSection(text.charAt(0));
                if (sectionPosition == -1) {
                    mBrandSuspensionBar.setVisibility(View.GONE);
                    layoutManager.scrollToPositionWithOffset(0, 0);
                } else if (sectionPosition != -1) {//跳转到指定位置
                    mBrandSuspensionBar.setVisibility(View.VISIBLE);
                    layoutManager.scrollToPositionWithOffset(sectionPosition + 1, 0);
                }

            }
        });
//        事件抬起时
        mBrand_easy.setonUpSelectIndexItemListener(new EasySideBar.OnUpSelectIndexItemListener() {
            @Override
            public void onUpSelectIndexItem(int position, String text) {
                // The overlay letter lives only while the finger is down; lifting it hides the
                // overlay.
                cpOverlay.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 更新当前标题条
     */
    private void updateSuspensionBar() {
        // Position 0 is the header, which has no letter, so the bar text is left as it is.
        // Otherwise adapter position p maps to mBrandList index p - 1, so position 5 shows the
        // letter of the fifth brand.
        if (mCurrentPosition == 0) {
        } else {
            tvNickname.setText(mBrandList.get(mCurrentPosition - 1).getLetter());
        }
    }


    /**
     * 获取所有品牌
     */
    private BrandListAllImpl brandListAll;

    /**
     * Returns a new array holding first's elements followed by second's, leaving both inputs
     * unchanged. getAll uses it to put the fixed index entry in front of the letters.
     */
    private String[] Concat(String[] first, String[] second) {
        String[] result = new String[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    @Override
    public void showLoading() {
        LoadingDialog.showDialogForLoading(getActivity(), "正在加载", false);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    /**
     * Shows the message as a short toast with the application context, then closes any loading
     * dialog so a failed request does not leave the spinner up.
     */
    @Override
    public void showError(String message) {
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), message);
        LoadingDialog.cancelDialogForLoading();
    }

    /**
     * Flattens the letter groups into one row list and gathers each distinct letter in first-seen
     * order, so the index follows input order rather than a sort. Groups for A with two brands and
     * B with one give three rows and the letters A, B. The side bar, the adapter and the scroll
     * logic all read mBrandList, which is replaced here. The raw input is then cached as JSON
     * under BRAND_ACTIVITY_DATA, the entry initPresenter reads back when offline.
     */
    @Override
    public void getAll(List<BrandListAllBean> brandListAllBeen) {

        indexString = new ArrayList<>();
        mBrandList = new ArrayList<>();
        for (int i = 0; i < brandListAllBeen.size(); i++) {
            BrandListAllBean brandListAllBean = brandListAllBeen.get(i);
            for (int k = 0; k < brandListAllBean.getBrandList().size(); k++) {
                List<BrandListAllBean.BrandListBean> brandList = brandListAllBean.getBrandList();
                ResponseBrandList bean = new ResponseBrandList(brandList.get(k).getId(),
                        brandList.get(k).getName(),
                        brandList.get(k).getLogo(),
                        brandList.get(k).getUrl(),
                        brandList.get(k).getCountry(),
                        brandList.get(k).getLetter(),
                        brandList.get(k).getCreatedTime(),
                        brandList.get(k).getUpdateTime(),
                        brandList.get(k).getSourceUrl(),
                        brandList.get(k).getIsHot());
                mBrandList.add(bean);
                if (!indexString.contains(brandList.get(k).getLetter())) {
                    indexString.add(brandList.get(k).getLetter());
                }
            }
        }
        mBrandCity.setVisibility(View.VISIBLE);
        String[] items = Concat(indexItems, indexString.toArray(new String[indexString.size()]));

        mBrand_easy.setIndexItems(items);
        brandAdapter.addList(mBrandList);
        brandAdapter.setNewData(mBrandList);
        SharePCach.saveStringCach("BRAND_ACTIVITY_DATA", GsonUtils.toJson(brandListAllBeen));
    }

    @Override
    public void getAdList(List<ResponseOpeningBean> caruse) {
    }


    /**
     * 获取头部Banner广告图
     */

    @Override
    public void getOpenIng(final ResponseOpeningBean openingBeen) {
        // A null response hides the banner frame. A non-empty picture shows it, while an empty one
        // leaves the visibility as it was. Glide shows the same placeholder image while loading
        // and on error, center-cropped. The click handler captures this response, logs an ad event
        // keyed by its id and opens the web view with its URL and a TYPE tag.
        if (openingBeen == null) {
            mBrandBannerRelat.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(openingBeen.getPic())) {
            mBrandBannerRelat.setVisibility(View.VISIBLE);
        }
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.bg_market_img)
                .placeholder(R.mipmap.bg_market_img)
                .dontAnimate();
        Glide.with(getActivity())
                .load(openingBeen.getPic())
                .apply(options)
                .into(mBrandBanner);
        mBrandBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> eventValue = new HashMap<>();
                eventValue.put("ADID", openingBeen.getId() + "");
                TCAgent.onEvent(getActivity(), "选车AD", "选车AD", eventValue);
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("WEBVIEW_TITLE_URL", openingBeen.getUrl());
                intent.putExtra("TYPE", "BrandFragmnet");
                startActivity(intent);
            }
        });
    }


    //获取品牌车系头部 热门推荐与动态数据
    @Override
    public void getSelectedRecommen(SelectedRecommendBean selectedRecommendBeen) {
        // Each row becomes visible when its list is non-empty but is never hidden here. The shared
        // title follows both lists: shown if either has items, hidden if both are empty. The lists
        // are read without null checks, so the bean must supply both.
        if (selectedRecommendBeen == null) return;
        List<SelectedRecommendBean.BrandListBean> brandListBeen = selectedRecommendBeen.getBrandList();
        if (brandListBeen.size() > 0) {
            mHeadBrandRecy.setVisibility(View.VISIBLE);
        }
        headBrandAdapter.setNewData(brandListBeen);

        List<SelectedRecommendBean.SeriesListBean> seriesListBeen = selectedRecommendBeen.getSeriesList();
        if (seriesListBeen.size() > 0) {
            mHeadSeriesRecy.setVisibility(View.VISIBLE);
        }
        headSeriesAdapter.setNewData(seriesListBeen);
        if (brandListBeen.size() > 0 || seriesListBeen.size() > 0) {
            mHeadTuijianTv.setVisibility(View.VISIBLE);
        } else {
            mHeadTuijianTv.setVisibility(View.GONE);
        }
    }

    /**
     * Fills up to four fixed header slots in order, item 0 into the first slot, item 1 into the
     * second and so on. Five items still fill only four slots, and two items leave the last two
     * slots as they were. Each filled slot is made visible and gets its name and image.
     */
    private void intiConfigData(List<SelectedRecommendBean.AppSelectionListBean> appSelectionListBeen) {
//选车四个条件，最多只显示四个
        int a = (appSelectionListBeen.size() > 4) ? 4 : appSelectionListBeen.size();
        for (int i = 0; i < a; i++) {
            switch (i) {
                case 0:
                    mHead_turbine_liner.setVisibility(View.VISIBLE);
                    mHead_turbine_one.setText(appSelectionListBeen.get(0).getName());
                    Glide.with(getActivity()).load(appSelectionListBeen.get(0).getPic()).into(mHead_turbine_img);
                    break;
                case 1:
                    mHead_speed_liner.setVisibility(View.VISIBLE);
                    mHead_speed_two.setText(appSelectionListBeen.get(1).getName());
                    Glide.with(getActivity()).load(appSelectionListBeen.get(1).getPic()).into(mHead_speed_img);
                    break;
                case 2:
                    mHead_shadow_liner.setVisibility(View.VISIBLE);
                    mHead_shadow_three.setText(appSelectionListBeen.get(2).getName());
                    Glide.with(getActivity()).load(appSelectionListBeen.get(2).getPic()).into(mHead_shadow_img);
                    break;
                case 3:
                    mHead_motion_liner.setVisibility(View.VISIBLE);
                    mHead_motion_four.setText(appSelectionListBeen.get(3).getName());
                    Glide.with(getActivity()).load(appSelectionListBeen.get(3).getPic()).into(mHead_motion_img);
                    break;
            }
        }
    }

    //    获取报价数据头部
    @Override
    public void getUpToDateEnquiry(List<DateEnquiryBean> dateEnquiryBean) {
        // The quote area shows only for a non-empty list. The current page is saved before the
        // adapter is dropped and rebuilt, and restored only if that page still exists. Page 2 of
        // an old list survives a new list of three but not a new list of two. The offscreen limit
        // equals the list size so every page stays built.
        if (dateEnquiryBean == null) return;
        if (dateEnquiryBean.size() > 0) {
            mEnquiryRelative.setVisibility(View.VISIBLE);
        } else {
            mEnquiryRelative.setVisibility(View.GONE);
        }
        int pagerPosition = 0;
        try {
            pagerPosition = mHeadQuotePager.getCurrentItem();
        } catch (Exception e) {
            e.getStackTrace();
        }

        mHeadQuotePager.setAdapter(null);
        QuotePagerAdapter dateEnquiryAdapter = new QuotePagerAdapter(dateEnquiryBean, getContext());
        mHeadQuotePager.setAdapter(dateEnquiryAdapter);
        mHeadQuotePager.setOffscreenPageLimit(dateEnquiryBean.size());
        if (pagerPosition < dateEnquiryBean.size()) {
            try {
                mHeadQuotePager.setCurrentItem(pagerPosition);
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
    }

    //    获取失败时隐藏报价栏
    @Override
    public void getUpToDateEnquiryFailed() {
        // A failed quote request hides the area rather than leaving old pages visible.
        mEnquiryRelative.setVisibility(View.GONE);
    }
}
