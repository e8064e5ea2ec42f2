/*
 * Shows the detail screen for one vehicle series, chosen by the integer SERIES_ID extra, as a
 * scrolling page of stacked sections under a three-tab bar that stays in step with the scroll
 * position. Each onResume requests series details for the current city. getSeriesDetails fills the
 * header, prices, highlight list and recommendations, asks for favourite status when a user is
 * cached, and then requests priced specs. That second callback builds the year tabs and the spec
 * list. A tap on a tab scrolls to a measured section offset, while a manual scroll selects tabs
 * instead; tabInterceptTouchEventTag decides which direction applies.
 */
package com.jallalor.app.ui.carseries;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tendcloud.tenddata.TCAgent;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.CollectListBean;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.bean.ResponseSeriesDetails;
import com.jallalor.app.bean.ResponseSeriesWithPrice;
import com.jallalor.app.bean.SpecListBean;
import com.jallalor.app.bean.TabEntity;
import com.jallalor.app.db.DBUtils;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GetEscCollectionImpl;
import com.jallalor.app.presenter.impl.GetInsertCollectionImpl;
import com.jallalor.app.presenter.impl.GetIsCollectionImpl;
import com.jallalor.app.presenter.impl.GetSeriesDetailsImpl;
import com.jallalor.app.presenter.impl.SeriesWithPriceImpl;
import com.jallalor.app.ui.carseries.adapter.SeriesCarConfigAdapter;
import com.jallalor.app.ui.carseries.adapter.SeriesDealerAdapter;
import com.jallalor.app.ui.carseries.adapter.SeriesRecyAdapter;
import com.jallalor.app.ui.common.CitySelectActivity;
import com.jallalor.app.ui.common.decoration.GridItemDecoration;
import com.jallalor.app.ui.mine.LoginOneActivity;
import com.jallalor.app.utils.CommonUtil;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.utils.views.BottomSlideLayout;
import com.jallalor.app.utils.views.PullZoomScrollView;
import com.jallalor.app.view.SeriesDetailsView;
import com.jallalor.app.view.SeriesWithPriceView;
import com.jallalor.app.view.ShopEscCollectionView;
import com.jallalor.app.view.ShopInsertCollectionView;
import com.jallalor.app.view.ShopIsCollectionView;
import com.jallalor.app.widget.stateview.StateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Serves as the view for five presenters, each of which answers through one of the get...
 * callbacks below, and as the spec adapter's listener that refreshes the comparison badge.
 */
public class CarSeriesActivity extends BaseActivity implements SeriesDetailsView, SeriesWithPriceView, ShopIsCollectionView, ShopInsertCollectionView, ShopEscCollectionView, SeriesRecyAdapter.OnAddMotoRcyNotifi {

    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mSeries_location_tv)
    TextView mSeriesLocationTv;
    @BindView(R.id.mDetails_share)
    ImageView mDetailsShare;
    @BindView(R.id.mDetails_vs)
    ImageView mDetailsVs;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.mSeries_tv)
    TextView mSeriesTv;
    @BindView(R.id.mSeries_price_btn)
    Button mSeriesPriceBtn;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.containerLl)
    LinearLayout containerLl;

    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;

    @BindView(R.id.mRed_circle_tv)
    TextView mRedCircleTv;
    @BindView(R.id.mRed_circle_frame)
    FrameLayout mRedCircleFrame;
    @BindView(R.id.mNet_include)
    View mNetInclude;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;

    /**
     * Presenter for the series detail request; reisgterStepM with SeriesDetailsMap starts the
     * request, and the answer arrives in getSeriesDetails.
     */
    private GetSeriesDetailsImpl getSeriesDetails;
    /**
     * Read from the SERIES_ID extra in initPresenter, defaulting to 0, and sent as a string in
     * every request map and in the extras of every screen this activity opens.
     */
    private int seriesId;
    /**
     * True while the highlight slide panel should be closed by Back; cleared by the panel's close
     * icon and by onBackPressed.
     */
    private boolean flag = false;
    private ResponseSeriesDetails seriesDetails;
    private SeriesWithPriceImpl seriesWithPrice;
    private SeriesCarConfigAdapter seriesEnquiryAdapter;
    private ImageView mErrorImg;
    private SeriesRecyAdapter seriesRecyAdapter;
    /**
     * Stays null until the first detail response, so the price button does nothing before then.
     */
    private ResponseSeriesDetails.HighestPriceSpecBean highestPriceSpec;
    /**
     * Index of the selected top tab, set in onTabSelected; the scroll listener compares against it
     * so it does not reselect the tab that is already active.
     */
    private int currentPosition = 0;
    private StateView mStateView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.mSeries_relat)
    RelativeLayout mSeriesRelat;
    private MemberLoginBean mine_userinfo;
    /**
     * Mirrors the last server answer about the favourite, and picks both the favourite icon and
     * which presenter the favourite button calls.
     */
    private boolean isCollection; //判断是否收藏
    private GetIsCollectionImpl getIsCollection;
    /**
     * Adds the favourite (GetInsertCollectionImpl); despite its name, getInsertCollection on the
     * next line holds the removal presenter (GetEscCollectionImpl).
     */
    private GetInsertCollectionImpl getInsertCollection1;
    private GetEscCollectionImpl getInsertCollection;
    /**
     * Holds the outcome of the last CALL_PHONE permission result delivered by
     * requestPermissionList.
     */
    private boolean isGrantedAll = false;

    /**
     * Last vertical scroll offset seen by the scroll listener; the favourite callbacks use it to
     * choose the dark-toolbar icons at 0 or above the top, and the white-toolbar icons once
     * scrolled.
     */
    private int tt;

    @BindView(R.id.mState_frame)
    FrameLayout mState_frame;

    /**
     * These section views are inflated by hand in addLayout rather than bound by ButterKnife, so
     * they are null until addLayout has run.
     */
    private LinearLayout includeMotorcycle;
    private LinearLayout personCenter;
    private LinearLayout includeConfiguration;
    private LinearLayout includeBrand;
    private TextView mSeriesConfigTv;
    private TextView mSeriesConfiIv;
    private LinearLayout mSeriesConfigLiner;
    private TextView mSeriesJunTv;
    TextView mSeriesCarTitle;
    private TextView mSeriesJunPrice;
    private TextView mSeriesZhidaoPrice;
    private LinearLayout mSeriesJunPriceHint;
    RecyclerView mMotorcyRecy;
    CommonTabLayout mSeriesTab;
    RecyclerView mseriesBrandRecy;
    /**
     * Spec groups from the latest priced response, replaced on every year tab change.
     */
    private List<ResponseSeriesWithPrice.ClassifySpecViewModelListBean> specViewModelListBeen;
    /**
     * Null until the first priced response; once set, it stops the year tabs from being rebuilt on
     * later responses.
     */
    private List<String> yearNameList;
    @BindView(R.id.mDetails_title)
    TextView mDetailsTitle;
    @BindView(R.id.mTabLayout_frame)
    FrameLayout mTabLayoutFrame;
    @BindView(R.id.wrapperFl)
    FrameLayout wrapperFl;
    @BindView(R.id.slide_layout)
    BottomSlideLayout slideLayout;
    private SeriesDealerAdapter dealerAdapter;
    @BindView(R.id.mScrollView)
    PullZoomScrollView mScrollView;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    /**
     * Cleared on the first focus gain, so onWindowFocusChanged measures the sections only once.
     */
    private boolean firstAlreadyInflated = true;//初始化时已执行
    /**
     * These four offsets are the smooth-scroll targets for tabs 0 to 3; they are set on first
     * focus and measured again 500 ms after each priced response.
     */
    private int firstFloorVgPositionDistance;//中心点到第一个view顶端距离，初始化时进行计算
    private int secondFloorVgPositionDistance;
    private int thirdFloorVgPositionDistance;
    private int fourthFloorVgPositionDistance;

    /**
     * Builds the highlight configuration panel inside slideLayout with its own vertical list; the
     * adapter starts with no data and receives the bright points in getSeriesDetails.
     */
    private void initDialog() {
        View contentView = View.inflate(this, R.layout.dialog_ceries_config, null);
        ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
        RecyclerView rvConfig = (RecyclerView) contentView.findViewById(R.id.rv_config);
        rvConfig.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvConfig.setItemAnimator(new DefaultItemAnimator());
        slideLayout.setSlideLayout(contentView);
        slideLayout.setAutoSlideDown(true);
        seriesEnquiryAdapter = new SeriesCarConfigAdapter(R.layout.dialog_ceries_config_item, null);
        rvConfig.setAdapter(seriesEnquiryAdapter);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapses the panel, ends the analytics page for it, and clears flag so the next
                // Back press finishes the activity instead of collapsing again.
                slideLayout.slideDown();
                TCAgent.onPageEnd(CarSeriesActivity.this, "亮点配置页");
                flag = false;
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void SlideMonitor() {
        mScrollView.setOnScrollChanged(new MyOnScrollChanged());
    }

    //标识滚动中tab是否点击事件
    private boolean tabInterceptTouchEventTag = true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Measures the sections only on the first focus gain, using on-screen Y positions, because
        // views have no real positions until the window is laid out and shown.
        super.onWindowFocusChanged(hasFocus);
        if (firstAlreadyInflated) {
            firstAlreadyInflated = false;

            int[] firstFloorLocation = new int[2];
            int[] secondFloorLocation = new int[2];
            int[] thirdFloorLocation = new int[2];
            int[] fourFloorLocation = new int[2];

            personCenter.getLocationOnScreen(firstFloorLocation); //获取在屏幕的位置
            includeMotorcycle.getLocationOnScreen(secondFloorLocation);
            includeConfiguration.getLocationOnScreen(thirdFloorLocation);
            includeBrand.getLocationOnScreen(fourFloorLocation);

            int firstFloorLocationY = firstFloorLocation[1];
            int secondFloorLocationY = secondFloorLocation[1];
            int thirdFloorLocationY = thirdFloorLocation[1];
            int fourFloorLocationY = fourFloorLocation[1];

            //初始化iew距离中心点的高度
            firstFloorVgPositionDistance = firstFloorLocationY / 2;
            // The first offset is half of personCenter's screen Y, and the later ones subtract it;
            // for example, personCenter at Y 400 gives 200, and includeMotorcycle at Y 1300 gives
            // 1100.
            secondFloorVgPositionDistance = secondFloorLocationY - firstFloorVgPositionDistance;
            thirdFloorVgPositionDistance = thirdFloorLocationY - firstFloorVgPositionDistance;
            fourthFloorVgPositionDistance = fourFloorLocationY - firstFloorVgPositionDistance;
        }

    }

    /**
     * 监听滚动
     */
    private class MyOnScrollChanged implements PullZoomScrollView.OnScrollChanged {
        /**
         * Height of the toolbar row, read once when SlideMonitor creates this listener; it sets
         * the scroll range over which the toolbar fades in.
         */
        int height = mLiner.getLayoutParams().height;

        @Override
        public void onScroll(int x, int y, int oldx, int oldy) {
            // Saved so the favourite callbacks, which arrive outside any scroll event, can choose
            // the icon set that matches the current toolbar background.
            tt = y;

            // At or above the top, the toolbar is fully transparent over the header image, so it
            // uses light icons and a light location chip and hides the tab frame.
            if (y <= 0) {
                mLiner.setBackgroundColor(Color.argb(0, 255, 255, 255));
                mDetailsVs.setImageResource(R.mipmap.icon_vs_img);
                if (isCollection) {
                    mDetailsShare.setImageResource(R.mipmap.icon_series_shoucang_select_img);
                } else {
                    mDetailsShare.setImageResource(R.mipmap.icon_shoucang_img);
                }
                mGobackImg.setImageResource(R.mipmap.icon_back_white);
                mTabLayoutFrame.setVisibility(View.GONE);
                mSeriesLocationTv.setTextColor(Color.WHITE);
                mSeriesLocationTv.setBackgroundResource(R.drawable.shape_series_location_spt);

            } else if (y > 0 && y <= height) {
                mTabLayoutFrame.setVisibility(View.VISIBLE);
                // The fade is linear over the toolbar height; for example, y at half of height
                // gives scale 0.5 and alpha 127.5, which is truncated to 127. The toolbar and the
                // tab frame fade together, and dark icons replace the light ones.
                float scale = (float) y / (float) height;//算出滑动距离比例
                float alpha = 255 * scale;//得到透明度
                mLiner.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                mTabLayoutFrame.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                mDetailsVs.setImageResource(R.mipmap.icon_vs_white_img);
                if (isCollection) {
                    mDetailsShare.setImageResource(R.mipmap.icon_series_shoucang_select_white_img);
                } else {
                    mDetailsShare.setImageResource(R.mipmap.icon_shoucang_white_img);
                }
                mGobackImg.setImageResource(R.mipmap.icon_black_back);
                mSeriesLocationTv.setTextColor(Color.BLACK);
                mSeriesLocationTv.setBackgroundResource(R.drawable.shape_series_location_white_sp);

            } else {
                // Past the fade range both bars are opaque white; the icons keep whatever the
                // middle branch last set.
                mLiner.setBackgroundColor(Color.argb(255, 255, 255, 255));
                mTabLayoutFrame.setBackgroundColor(Color.argb(255, 255, 255, 255));
                mTabLayoutFrame.setVisibility(View.VISIBLE);
            }
            // When the last touch landed on wrapperFl, a tab tap is driving a smooth scroll, so
            // automatic selection is skipped; otherwise the scroll would reselect tabs partway
            // through the animation.
            if (tabInterceptTouchEventTag) return;
            //获取可见区域内的view
            if (checkIsVisible(CarSeriesActivity.this, includeBrand)) {
                // The checks run in order: if any part of includeBrand is on screen, tab 2 wins;
                // then y below twice the first offset selects tab 0; then y below the third offset
                // selects tab 1; otherwise the selection is left as it is. With the flag false,
                // the resulting onTabSelected only restyles the tab.
                if (currentPosition != 2) tabLayout.getTabAt(2).select();
            } else if (y < firstFloorVgPositionDistance * 2) {
                if (currentPosition != 0) tabLayout.getTabAt(0).select();
            } else if (y < thirdFloorVgPositionDistance) {
                if (currentPosition != 1) tabLayout.getTabAt(1).select();
            }
        }
    }

    @Override
    public void showError(String msg) {
        // Shows the content view so a failed request does not leave the loading layout up, then
        // shows the message as a toast.
        mStateView.showContent();
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), msg);
        if (msg.equals("网络异常")) {
        } else if (msg.equals("网络请求超时")) {
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_series;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        // Order matters here: the scroll listener and the slide panel are set up before the tabs,
        // and addLayout runs last because it wires the tab listener that needs the tabs to exist.
        setStatus();
        requestPermissionList(this);
        SlideMonitor();
        initDialog();
        // Gives the pull-zoom scroll view the header block it stretches on overscroll.
        mScrollView.mImageView = rlTop;
        mSeriesLocationTv.setText(MyApplication.CITY_NAME);

        List<String> list = new ArrayList<>();
        list.add("简介");
        list.add("车型");
        list.add("推荐");
        for (int j = 0; j < list.size(); j++) {
            tabLayout.addTab(tabLayout.newTab().setText(list.get(j)));
        }
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicatorHeight(0);
        // Each tab gets a custom view; the first is styled as selected by hand, because the
        // selection listener is only registered later in initListeners and never sees the initial
        // selection.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_tab_layout_custom);
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_menu_item);
            ImageView imgHot = (ImageView) tab.getCustomView().findViewById(R.id.img_menu_item);
            textView.setText(list.get(i));
            if (i == 0) {
                imgHot.setVisibility(View.VISIBLE);
                textView.setTextSize(17f);
                textView.setTextColor(Color.parseColor("#74E6B5"));
            } else {
                imgHot.setVisibility(View.GONE);
                textView.setTextSize(15f);
            }

        }

        tabLayout.getTabAt(0).getCustomView().setSelected(true);

        addLayout();
    }

    private void addLayout() {
        // Inflates the four sections with no parent; only personCenter, includeMotorcycle and
        // includeBrand are added to containerLl, in that order, while includeConfiguration is
        // inflated so that its views can be looked up and measured.
        personCenter = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.person_center, null);
        includeMotorcycle = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.series_include_motorcycle, null);
        includeConfiguration = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.series_include_configuration, null);
        includeBrand = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.series_include_brand, null);
        mSeriesCarTitle = (TextView) personCenter.findViewById(R.id.mSeries_car_title);
        mSeriesJunPrice = (TextView) personCenter.findViewById(R.id.mSeries_jun_price);
        mSeriesZhidaoPrice = (TextView) personCenter.findViewById(R.id.mSeries_zhidao_price);
        mSeriesConfigTv = (TextView) personCenter.findViewById(R.id.mSeries_config_tv);
        mSeriesConfiIv = (TextView) personCenter.findViewById(R.id.mSeries_config_iv);
        mSeriesJunPriceHint = (LinearLayout) personCenter.findViewById(R.id.mSeries_jun_price_hint);
        mSeriesJunTv = (TextView) personCenter.findViewById(R.id.mSeries_jun_tv);
        mSeriesTab = (CommonTabLayout) includeMotorcycle.findViewById(R.id.mSeries_tab);
        mMotorcyRecy = (RecyclerView) includeMotorcycle.findViewById(R.id.mMotorcy_recy);
        mErrorImg = (ImageView) includeMotorcycle.findViewById(R.id.mError_img);
        // Nested scrolling is off so these lists scroll with the outer PullZoomScrollView rather
        // than on their own.
        mMotorcyRecy.setHasFixedSize(true);
        mMotorcyRecy.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mMotorcyRecy.setLayoutManager(linearLayoutManager);
        // The adapter receives seriesId as a string at construction, so it keeps whatever value
        // seriesId holds at that moment.
        seriesRecyAdapter = new SeriesRecyAdapter(this, null, seriesId + "");
        mMotorcyRecy.setAdapter(seriesRecyAdapter);
        seriesRecyAdapter.setOnAddMotoRcyNotifi(this);
        RelativeLayout mDealerLiner = (RelativeLayout) includeConfiguration.findViewById(R.id.mDealer_liner);
        mSeriesConfigLiner = (LinearLayout) includeConfiguration.findViewById(R.id.mSeries_config_liner);
        // Both this icon and the dealer row below open the model comparison screen with type 0 for
        // this series.
        mSeriesConfiIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("seriesId", String.valueOf(seriesId));
                bundle.putInt("type", 0);
                startActivity(CarModelContrastActivity.class, bundle);
            }
        });
        mDealerLiner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("seriesId", String.valueOf(seriesId));
                bundle.putInt("type", 0);
                startActivity(CarModelContrastActivity.class, bundle);
            }
        });
        mseriesBrandRecy = (RecyclerView) includeBrand.findViewById(R.id.mseries_brand_recy);
        mseriesBrandRecy.setHasFixedSize(true);
        mseriesBrandRecy.setNestedScrollingEnabled(false);
        containerLl.addView(personCenter);
        containerLl.addView(includeMotorcycle);
        containerLl.addView(includeBrand);
        // Recommended series are laid out in a three-column grid, with GridItemDecoration given 3
        // columns and a spacing of 20.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mseriesBrandRecy.setLayoutManager(gridLayoutManager);
        dealerAdapter = new SeriesDealerAdapter(R.layout.series_brand_layout, null);
        mseriesBrandRecy.addItemDecoration(new GridItemDecoration(3, 20));
        mseriesBrandRecy.setAdapter(dealerAdapter);
        dealerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ResponseSeriesDetails.RecommendSeriesBean> data = adapter.getData();
                // Opens another instance of this same activity for the tapped recommendation,
                // keyed by its id.
                startActivity(new Intent(CarSeriesActivity.this, CarSeriesActivity.class).putExtra("SERIES_ID", data.get(position).getId()));
            }
        });
        initListeners();
    }

    private void initListeners() {
        // A touch on the tab wrapper marks the next scroll as tab-driven; returning false lets the
        // touch go on to the tabs.
        wrapperFl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tabInterceptTouchEventTag = true;
                return false;
            }
        });

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Restyles every selection, but scrolls only when the selection came from a tap
                // (flag true); selections made by the scroll listener stop at the return below.
                currentPosition = tab.getPosition();
                View view = tab.getCustomView();
                TextView textView = (TextView) view.findViewById(R.id.tv_menu_item);
                ImageView imageView = (ImageView) view.findViewById(R.id.img_menu_item);
                textView.setTextColor(Color.parseColor("#74E6B5"));
                textView.setTextSize(17f);
                imageView.setVisibility(View.VISIBLE);

                if (!tabInterceptTouchEventTag) return;
                // Lets any scroll in flight settle before a smooth scroll to the section offset
                // starts.
                mScrollView.computeScroll();
                switch (currentPosition) {
                    case 0:
                        mScrollView.smoothScrollTo(0, firstFloorVgPositionDistance);
                        break;
                    case 1:
                        mScrollView.smoothScrollTo(0, secondFloorVgPositionDistance);
                        break;
                    case 2:
                        mScrollView.smoothScrollTo(0, thirdFloorVgPositionDistance);
                        break;
                    case 3:
                        mScrollView.smoothScrollTo(0, fourthFloorVgPositionDistance);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Returns an unselected tab to the grey 15sp style and hides its marker.
                View view = tab.getCustomView();
                TextView textView = (TextView) view.findViewById(R.id.tv_menu_item);
                ImageView imageView = (ImageView) view.findViewById(R.id.img_menu_item);
                textView.setTextColor(Color.parseColor("#999999"));
                textView.setTextSize(15f);
                imageView.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // A touch on the scroll view hands control to the scroll listener, which then selects tabs
        // from the position.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tabInterceptTouchEventTag = false;
                return false;
            }
        });

        // Tapping the average-price hint shows the explanation popup anchored under mSeriesJunTv.
        mSeriesJunPriceHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
    }

    @Override
    public void initPresenter() {
        // The StateView covers mState_frame with the series loading layout until a response
        // callback shows the content; user info is parsed from cached JSON and is null when nobody
        // has logged in.
        mStateView = StateView.inject(mState_frame);
        mStateView.setLoadingResource(R.layout.state_series_loading_view);
        mStateView.showLoading();
        mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
        seriesId = getIntent().getIntExtra("SERIES_ID", 0);
        getSeriesDetails = new GetSeriesDetailsImpl(this);
        seriesWithPrice = new SeriesWithPriceImpl(this);
        getIsCollection = new GetIsCollectionImpl(this);
        // Despite its name, this field holds the removal presenter; getInsertCollection1 on the
        // next line adds the favourite.
        getInsertCollection = new GetEscCollectionImpl(this);
        getInsertCollection1 = new GetInsertCollectionImpl(this);
        // When offline at start-up, the network error view is shown with a dark back icon; the
        // refresh button retries the detail request only if a connection exists by then, and
        // otherwise does nothing.
        if (!NetErrorHandler.isNetConnected(this)) {
            mGobackImg.setImageResource(R.mipmap.icon_black_back);
            mNetInclude.setVisibility(View.VISIBLE);
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetErrorHandler.isNetConnected(CarSeriesActivity.this)) {
                        mNetInclude.setVisibility(View.GONE);
                        mGobackImg.setImageResource(R.mipmap.icon_back_white);
                        mStateView.showLoading();
                        getSeriesDetails.reisgterStepM(SeriesDetailsMap());
                    }

                }
            });
        }
    }

    private Map<String, String> SeriesDetailsMap() {
        // For example, series 123 gives {series_id: "123", city_id: the current
        // MyApplication.CITY_CODE}.
        Map<String, String> params = new HashMap<>();
        params.put("series_id", seriesId + "");

        params.put("city_id", MyApplication.CITY_CODE);
        return params;
    }

    /**
     * Asks for specs in states "20,30" for this series and city; yearName is added only for a
     * non-empty tag, so null means all years.
     */
    private Map<String, String> OnSaleMap(String tag) {
        Map<String, String> params = new HashMap<>();
        params.put("city_id", MyApplication.CITY_CODE);
        params.put("series_id", seriesId + "");
        params.put("states", "20,30");
        if (!TextUtils.isEmpty(tag)) {
            params.put("yearName", tag);
        }

        return params;
    }

    @Override
    public void getSeriesDetails(ResponseSeriesDetails series) {
        // A null response returns early and leaves the loading view in place, because the priced
        // request that would clear it is never sent.
        if (series == null) return;
        highestPriceSpec = series.getHighestPriceSpec();
        if (mine_userinfo != null) {
            // The favourite status is checked only for a cached user; for guests isCollection
            // keeps its last value.
            getIsCollection.reisgterStepM(IsCollectionMap());
        }
        this.seriesDetails = series;
        // Clears the configuration rows before they are refilled on a repeat response, such as a
        // city change.
        mSeriesConfigLiner.removeAllViews();
        RequestOptions requestOptions = new RequestOptions().centerCrop().error(R.mipmap.bg_big_img).placeholder(R.mipmap.bg_big_img).dontAnimate();
        // The image URL gets a resize query suffix, and the same placeholder serves while loading
        // and on error.
        Glide.with(this).load(series.getPic() + "?imageView2/2/w/640/h/480").apply(requestOptions).into(ivImg);
        mSeriesTv.setText(series.getPicNum() + "张图");
        if (!TextUtils.isEmpty(series.getSeriesName())) {
            mSeriesCarTitle.setText(series.getSeriesName());
        }

        // The guide price range is shown when either bound is positive; with low 0 and high
        // positive, the low side is still formatted from 0. When both are 0, the text reads "暂无".
        if (series.getGuideLowPirce() > 0 || series.getGuideHeighPrice() > 0) {
            String s1 = CommonUtil.getDoubleNum(CommonUtil.getPrice(series.getGuideLowPirce()));
            String s2 = CommonUtil.getDoubleNum(CommonUtil.getPrice(series.getGuideHeighPrice()));
            mSeriesZhidaoPrice.setText(s1 + "-" + s2);
        } else {
            mSeriesZhidaoPrice.setText("暂无");
        }

        if (series.getLowPrice() > 0 || series.getHighPrice() > 0) {
            // Each bound of the local price falls back on its own to the matching guide bound; for
            // example, low 0 with high 12 shows the guide low, then the local high.
            String s1 = series.getLowPrice() <= 0 ? CommonUtil.getDoubleNum(CommonUtil.getPrice(series.getGuideLowPirce())) : CommonUtil.getDoubleNum(CommonUtil.getPrice(series.getLowPrice()));
            String s2 = series.getHighPrice() <= 0 ? CommonUtil.getDoubleNum(CommonUtil.getPrice(series.getGuideHeighPrice())) : CommonUtil.getDoubleNum(CommonUtil.getPrice(series.getHighPrice()));
            mSeriesJunPrice.setText(s1 + "-" + s2);
        } else {
            // With no local prices at all, the guide range is shown in place of the local one.
            String s1 = CommonUtil.getDoubleNum(CommonUtil.getPrice(series.getGuideLowPirce()));
            String s2 = CommonUtil.getDoubleNum(CommonUtil.getPrice(series.getGuideHeighPrice()));
            mSeriesJunPrice.setText(s1 + "-" + s2);
        }

        seriesEnquiryAdapter.setNewData(series.getBrightPoint());
        List<ResponseSeriesDetails.RecommendSeriesBean> recommendSeries = series.getRecommendSeries();

        dealerAdapter.setNewData(recommendSeries);
        String mConfigText = "";

        // Level names are joined with "/", the last slash is replaced by three spaces, and
        // displacements are then joined with "/"; for example, ["A","B"] and ["1.5L","2.0L"] give
        // "A/B   1.5L/2.0L".
        List<String> levelSet = null;
        try {
            levelSet = series.getLevelSet();
            if (levelSet != null) {
                for (int i = 0; i < levelSet.size(); i++) {
                    if (!TextUtils.isEmpty(levelSet.get(i))) {
                        mConfigText += levelSet.get(i) + "/";
                    }
                }
                if (!TextUtils.isEmpty(mConfigText)) {
                    mConfigText = mConfigText.substring(0, mConfigText.length() - 1) + "   ";
                }
            }
            List<String> displacementSet = series.getDisplacementSet();
            for (int i = 0; i < displacementSet.size(); i++) {
                if (!TextUtils.isEmpty(displacementSet.get(i))) {
                    mConfigText = i < displacementSet.size() - 1 ? mConfigText + displacementSet.get(i) + "/" : mConfigText + displacementSet.get(i);
                }
            }
        } catch (Exception e) {
            // Any exception, such as a null displacement list, is swallowed; the text set below
            // keeps whatever had been built up to that point.
            e.getStackTrace();
        }
        mSeriesConfigTv.setText(mConfigText);

        // Chains the priced spec request for all years, so one detail response always leads to one
        // priced request.
        seriesWithPrice.reisgterStepM(OnSaleMap(null));
    }

    @Override
    public void getSeriesWithPrice(ResponseSeriesWithPrice price) {

        // The content is shown before the null check, so even an empty priced response clears the
        // loading view.
        mStateView.showContent();
        mScrollView.setVisibility(View.VISIBLE);
        // After 500 ms, the new content has been laid out, and the offsets are rebuilt from view
        // tops and heights; for example, top 0 gives first 0, a height of 900 gives second 900,
        // and a motorcycle section height of 1500 gives third 2400.
        mScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                firstFloorVgPositionDistance = personCenter.getTop() / 2;
                secondFloorVgPositionDistance = firstFloorVgPositionDistance + personCenter.getHeight();
                thirdFloorVgPositionDistance = secondFloorVgPositionDistance + includeMotorcycle.getHeight();
                fourthFloorVgPositionDistance = thirdFloorVgPositionDistance + includeConfiguration.getHeight();

            }
        }, 500);

        if (price == null) return;
        specViewModelListBeen = price.getClassifySpecViewModelList();
        // The year tabs are built only from the first response; year-filtered responses come back
        // here and reuse the same list.
        if (yearNameList == null) {
            yearNameList = price.getYearNameList();
            // "全部" is inserted at index 0 of the list the response returned, so tab positions line
            // up with yearNameList indices.
            yearNameList.add(0, "全部");
            ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
            for (int i = 0; i < yearNameList.size(); i++) {
                tabEntities.add(new TabEntity(yearNameList.get(i)));
            }
            mSeriesTab.setTabData(tabEntities);
            mSeriesTab.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Selecting the "全部" tab sends no yearName; any other tab filters by its year.
                    // Either way, the answer comes back to this method.
                    if ("全部".equals(yearNameList.get(position))) {
                        seriesWithPrice.reisgterStepM(OnSaleMap(null));
                    } else {
                        seriesWithPrice.reisgterStepM(OnSaleMap(yearNameList.get(position)));
                    }
                }

                @Override
                public void onTabReselect(int position) {
                }
            });
        }

        intiAdapter(yearNameList);
    }


    @Override
    public void onAddMotoRcyNotifi() {
        refreshMotoRcy();
    }

    private void requestPermissionList(Activity context) {
        // Each CALL_PHONE result overwrites isGrantedAll, so it reflects only the latest answer.
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions
                .requestEach(Manifest.permission.CALL_PHONE)
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (permission.granted) {
                            isGrantedAll = true;
                        } else {
                            isGrantedAll = false;
                        }
                    }
                });
    }

    @Override
    public void getIsCollect(CollectListBean collectBean) {
        // Picks the white-toolbar icon when the page is scrolled (tt > 0) and the
        // transparent-toolbar icon at the top, matching the scroll listener's choice.
        isCollection = collectBean.isFlag();
        if (collectBean.isFlag()) {

            if (tt > 0) {
                mDetailsShare.setImageResource(R.mipmap.icon_series_shoucang_select_white_img);
            } else {
                mDetailsShare.setImageResource(R.mipmap.icon_series_shoucang_select_img);
            }
        } else {

            if (tt > 0) {
                mDetailsShare.setImageResource(R.mipmap.icon_shoucang_white_img);
            } else {
                mDetailsShare.setImageResource(R.mipmap.icon_shoucang_img);
            }
        }
    }

    @Override
    public void getInsertCollection(CollectListBean collectBean) {
        // After a successful add, the filled icon that matches the scroll position is shown, along
        // with a toast.
        mStateView.showContent();
        isCollection = true;
        if (tt <= 0) {
            mDetailsShare.setImageResource(R.mipmap.icon_series_shoucang_select_img);
        } else {
            mDetailsShare.setImageResource(R.mipmap.icon_series_shoucang_select_white_img);
        }
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "收藏成功！");
    }

    @Override
    public void getEscCollect(CollectListBean collectBean) {
        // After a successful removal, the outline icon that matches the scroll position is shown,
        // along with a toast.
        mStateView.showContent();
        isCollection = false;
        if (tt <= 0) {
            mDetailsShare.setImageResource(R.mipmap.icon_shoucang_img);
        } else {
            mDetailsShare.setImageResource(R.mipmap.icon_shoucang_white_img);
        }
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "取消收藏！");
    }

    private Map<String, String> IsCollectionMap() {
        Map<String, String> params = new HashMap<>();
        // mId falls back to "1" when no user is cached; type "1" is fixed, and this map has the
        // same contents as the two below.
        params.put("mId", mine_userinfo != null ? mine_userinfo.getId() + "" : "1");
        params.put("targetId", seriesId + "");
        params.put("type", "1");
        return params;
    }

    private Map<String, String> InsertCollectionMap() {
        Map<String, String> params = new HashMap<>();
        params.put("mId", mine_userinfo != null ? mine_userinfo.getId() + "" : "1");
        params.put("targetId", seriesId + "");
        params.put("type", "1");
        return params;
    }

    private Map<String, String> EscCollectionnMap() {
        Map<String, String> params = new HashMap<>();
        params.put("mId", mine_userinfo != null ? mine_userinfo.getId() + "" : "1");
        params.put("targetId", seriesId + "");
        params.put("type", "1");
        return params;
    }

    @Override
    protected void onResume() {
        // Fetches details again on every resume, so returning from the city picker, login or
        // comparison screens shows fresh data and badge counts; user info is reloaded last so that
        // a login made elsewhere enables the favourite button.
        super.onResume();
        mSeriesLocationTv.setText(MyApplication.CITY_NAME);
        getSeriesDetails.reisgterStepM(SeriesDetailsMap());
        refreshMotoRcy();
        seriesRecyAdapter.notifyDataSetChanged();
        TCAgent.onPageStart(CarSeriesActivity.this, "车系详情页");
        mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page started in onResume, keeping each start paired with an end.
        TCAgent.onPageEnd(CarSeriesActivity.this, "车系详情页");
    }

    private void intiAdapter(List<String> yearNameList) {
        // A non-null empty list shows the empty image; a null list falls into the else branch, and
        // null is passed to the adapter.
        if (specViewModelListBeen != null && specViewModelListBeen.size() <= 0) {
            seriesRecyAdapter.upRes(null);
            mMotorcyRecy.setVisibility(View.GONE);
            mErrorImg.setVisibility(View.VISIBLE);
        } else {
            mErrorImg.setVisibility(View.GONE);
            mMotorcyRecy.setVisibility(View.VISIBLE);
            seriesRecyAdapter.upRes(specViewModelListBeen);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.mGoback_Lin, R.id.mSeries_location_tv, R.id.mSeries_price_btn, R.id.mDetails_vs, R.id.mDetails_share, R.id.rl_top})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
            case R.id.mSeries_location_tv://位置
                // Opens the city picker with request code 2; the chosen city comes back in
                // onActivityResult, which checks for result code 2.
                startActivityForResult(new Intent(this, CitySelectActivity.class).putExtra("CITY_SHOP_TYPE", 1), 2);
                overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                break;
            case R.id.mDetails_vs:
                startActivity(CarTypeContantsActivity.class);
                break;
            case R.id.mDetails_share:
                // Guests are sent to login; for a logged-in user, the button toggles the favourite
                // based on isCollection.
                if (mine_userinfo == null) {
                    startActivity(LoginOneActivity.class);
                    overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                } else {
                    if (isCollection) {
                        // With isCollection true, getInsertCollection (the removal presenter)
                        // runs; with it false, getInsertCollection1 adds. The maps carry the same
                        // contents, so only the presenter decides the action.
                        getInsertCollection.reisgterStepM(InsertCollectionMap());
                    } else {
                        getInsertCollection1.reisgterStepM(EscCollectionnMap());
                    }
                }
                break;
            case R.id.mSeries_price_btn:
                // Returns before the first detail response, since there is no highest-priced spec
                // to pass on yet.
                if (highestPriceSpec == null) {
                    return;
                }
                startActivity(new Intent(CarSeriesActivity.this, CheckFloorPriceActivity_V3.class).putExtra("PERMUTATION_FLAG_TYPE", 2).putExtra("HIGHT_DATA", highestPriceSpec)
                        .putExtra("seriesId", seriesId + ""));
                overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                break;
            case R.id.rl_top:
                // Opens the photo gallery for the whole series, with an empty specId and the
                // series name as its title.
                if (seriesDetails == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("seriesId", seriesId + "");
                bundle.putString("specId", "");
                bundle.putString("specNmae", seriesDetails.getSeriesName());
                startActivity(PictureDetailsActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the highlight panel is marked open, Back collapses it instead of leaving the
        // screen.
        if (slideLayout != null && flag) {
            slideLayout.slideDown();
            flag = false;
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Shows a bottom dialog whose image and text depend on i: 0, 1 or 2 selects one of three
     * notices, and any other value leaves the layout defaults.
     */
    private void dialogShow(int i) {

        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_series, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BottomDialog_Animations);
        ImageView mDialogImg = (ImageView) contentView.findViewById(R.id.mDialog_img);
        TextView mDialogDes = (TextView) contentView.findViewById(R.id.mDialog_des);
        TextView mDialogSure = (TextView) contentView.findViewById(R.id.mDialog_sure);
        switch (i) {

            case 0:
                mDialogImg.setImageResource(R.mipmap.series_no_configuration);
                mDialogDes.setText(R.string.series_configuration);
                break;
            case 1:
                mDialogImg.setImageResource(R.mipmap.series_no_market);
                mDialogDes.setText(R.string.series_market);
                break;
            case 2:
                mDialogImg.setImageResource(R.mipmap.series_no_group);
                mDialogDes.setText(R.string.series_group);
                break;
        }
        mDialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == 2) {
            String cityCode = data.getStringExtra("BLACK_CITY_DATA");
            try {
                // Without a comma, the result is ignored and the city stays unchanged.
                if (cityCode.contains(",")) {
                    String city = cityCode.substring(0, cityCode.indexOf(","));//城市
                    int code = Integer.parseInt(cityCode.substring(cityCode.indexOf(",") + 1, cityCode.length()));//code

                    mSeriesLocationTv.setText(city);
                    MyApplication.CITY_CODE = String.valueOf(code);
                    MyApplication.CITY_NAME = city;
                    // Requests details again for the new city, which also refreshes the priced
                    // specs through the chain in getSeriesDetails.
                    getSeriesDetails.reisgterStepM(SeriesDetailsMap());

                }
            } catch (Exception e) {

            }
        }

    }

    /**
     * Counts the specs saved for comparison in the local database; the badge is hidden for zero or
     * null results and capped at "99", so 150 saved items show "99".
     */
    private void refreshMotoRcy() {
        List<SpecListBean> specListBeen = DBUtils.getInstance(this).queryAllMotoRcyDate();
        if (specListBeen != null) {
            if (specListBeen.size() > 0) {
                mRedCircleFrame.setVisibility(View.VISIBLE);
                if (specListBeen.size() > 99) {
                    mRedCircleTv.setText("99");
                } else {
                    mRedCircleTv.setText(String.valueOf(specListBeen.size()));
                }
            } else {
                mRedCircleFrame.setVisibility(View.GONE);
            }

        } else {
            mRedCircleFrame.setVisibility(View.GONE);
        }

    }

    /**
     * 判断view是否可见
     *
     * @param context
     * @param view
     * @return true 可见 false 不可见
     */
    public Boolean checkIsVisible(Context context, View view) {
        // The rect starts as the full screen size, but getLocalVisibleRect overwrites it and
        // returns true as soon as any part of the view is visible.
        int screenWidth = getScreenMetrics(context).x;
        int screenHeight = getScreenMetrics(context).y;

        Rect rect = new Rect(0, 0, screenWidth, screenHeight);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        if (view.getLocalVisibleRect(rect)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取屏幕宽高
     *
     * @param context
     * @return Point.x 代表宽度，Point.y 代表高度
     */
    public static Point getScreenMetrics(Context context) {
        // Returns the display size in pixels for the current configuration, with width in x and
        // height in y.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        return new Point(w_screen, h_screen);
    }

    /**
     * Builds a new popup on each tap; the window is constructed around slideLayout, but
     * setContentView replaces that with the inflated hint layout.
     */
    private void showPopupWindow() {
        //加载弹出框的布局
        View contentView = LayoutInflater.from(CarSeriesActivity.this).inflate(
                R.layout.series_popupwindow, null);

        //设置弹出框的宽度和高度
        PopupWindow popupWindow = new PopupWindow(slideLayout,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true); //设置PopupWindow可获得焦点
        popupWindow.setTouchable(true); //设置PopupWindow可触摸
        // Outside touches dismiss the popup together with the background drawable set below; on
        // older platform versions, a PopupWindow needs a background before outside taps will close
        // it.
        popupWindow.setOutsideTouchable(true); //设置非PopupWindow区域可触摸

        //背景颜色
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Drops the popup directly under the average-price label, shifted 30 pixels to the left.
        popupWindow.showAsDropDown(mSeriesJunTv, -30, 0);        //显示

    }

}
