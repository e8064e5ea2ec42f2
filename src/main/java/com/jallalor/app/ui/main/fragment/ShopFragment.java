/*
 * Runs the shop tab. It shows a paged, filterable list of items on sale in the current city, a
 * recommendation banner above the list, a filter bar (sort, price, brand, level) and a badge on
 * the cart icon. Four presenters are created in initData and answer through the view callbacks
 * getSalesByCity, getRecommendOnSales, getSeriesLevel and getHaveShopCar. The filter state lives
 * in shared fields: cityCode, mSort, minPrice, maxPrice, mName, brandId and page. Each filter
 * change sets page to 1 and flag to true, then asks for the list again, and getSalesByCity reads
 * flag to decide whether to replace or append. The filter bar exists twice, once as a list header
 * (view2) and once as the bound m-prefixed views, and each copy has its own popup windows over
 * shared content views. EventBus string events trigger reloads after login, on a double tap of the
 * tab and on return to the shop home.
 */
package com.jallalor.app.ui.main.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseFragment;
import com.jallalor.app.bean.CommonBean;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.bean.ResponseOnSalesByCity;
import com.jallalor.app.bean.ResponseRecommend;
import com.jallalor.app.bean.SeriesLevelBean;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GetOnSalesByCityImpl;
import com.jallalor.app.presenter.impl.GetRecommendOnSalesImpl;
import com.jallalor.app.presenter.impl.GetSeriesLevelImpl;
import com.jallalor.app.presenter.impl.GetShopHaveRedImpl;
import com.jallalor.app.taglayout.TagLayout;
import com.jallalor.app.taglayout.TagView;
import com.jallalor.app.ui.common.CitySelectActivity;
import com.jallalor.app.ui.main.adapter.ShopCompreSortAdapter;
import com.jallalor.app.ui.mine.LoginOneActivity;
import com.jallalor.app.ui.shop.ShopDetailsActivity;
import com.jallalor.app.ui.shop.ShopSearchActivity;
import com.jallalor.app.ui.shop.ShopSelectBrandActivity;
import com.jallalor.app.ui.shop.ShoppingCartActivity;
import com.jallalor.app.ui.shop.adapter.ShopMainAdapter;
import com.jallalor.app.utils.GlideImageLoader;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.utils.views.RangeSeekBar;
import com.jallalor.app.view.OnSalesByCityView;
import com.jallalor.app.view.RecommendOnSalesView;
import com.jallalor.app.view.SeriesLevelView;
import com.jallalor.app.view.ShopHaveRedView;
import com.jallalor.app.widget.SupportPopupWindow;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens for clicks from both filter-bar copies and receives the results of every presenter it
 * creates, so each callback updates views owned by this fragment.
 */
public class ShopFragment extends BaseFragment implements View.OnClickListener, RecommendOnSalesView,SeriesLevelView,
        OnRefreshListener, OnLoadMoreListener, OnSalesByCityView, ShopHaveRedView {
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_shop_cart)
    ImageView ivShopCart;
    @BindView(R.id.mShop_message_img)
    ImageView mShopMessageImg;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Retry button inside the no-network panel. It is hidden when the panel is reused as the
     * empty-list message.
     */
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;
    @BindView(R.id.mNet_img)
    ImageView mNetImg;
    /**
     * Panel shown instead of the list when there is no network at start or when the city has no
     * items.
     */
    @BindView(R.id.mNet_include)
    View mNetInclude;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Pinned filter bar. The scroll listener shows it once the in-list filter header has scrolled
     * above the top and hides it otherwise.
     */
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    /**
     * Dim background. Every popup open path and every dismiss listener hides it.
     */
    @BindView(R.id.ll_view_bg)
    TextView llViewBg;

    @BindView(R.id.edt_serach_car)
    TextView edtSerachCar;
    @BindView(R.id.rl_earsh)
    LinearLayout rlEarsh;
    @BindView(R.id.mMessage_relat)
    RelativeLayout mMessageRelat;

    //    品牌下拉部分控件
    @BindView(R.id.miv_brand)
    ImageView ivBrand;
    @BindView(R.id.mtv_brand)
    TextView mtvBrand;
    @BindView(R.id.mll_brand)
    LinearLayout mllBrand;

    //    综合排序下拉部分控件
    @BindView(R.id.miv_compre_sort)
    ImageView mivCompreSort;
    @BindView(R.id.mll_compre_sort)
    LinearLayout mllCompreSort;
    @BindView(R.id.mtv_compre_sort)
    TextView mtvCompreSort;

    //    价格下拉部分控件
    @BindView(R.id.mll_price)
    LinearLayout mllPrice;
    @BindView(R.id.miv_price)
    ImageView mivPrice;
    @BindView(R.id.mtv_price)
    TextView mtvPrice;

    //    分类部分控件
    @BindView(R.id.miv_class)
    ImageView mivClass;
    @BindView(R.id.mtv_class)
    TextView mtvClass;
    @BindView(R.id.mll_class)
    LinearLayout mllClass;

    /**
     * First-use guide overlay. It stays visible until a tap saves SHOP_FIRST_CLICK_FLAG, after
     * which initData hides it.
     */
    @BindView(R.id.rl_black_bg) RelativeLayout rlBlackBg;
    @BindView(R.id.btn_know) Button btnKnow;

    /**
     * Views found in view2, the filter header inside the list. The m-prefixed bound fields above
     * are the other copy, and every label change is made on both copies.
     */
    private TextView tvPrice;
    private TextView llPriceBottom;
    private TextView tvClass;
    private TextView llBottoms;
    private ImageView ivPrice;
    private ImageView ivClass;
    private TextView llListBottom;
    private View view2;
    private LinearLayout llPrice;
    private LinearLayout llBrand;
    private LinearLayout llClass;
    private TagLayout tbViewClass;
    private TextView tvBrand;
    /**
     * Sort popup anchored under the in-list header. mPopMenu shows the same popView under the
     * bound copy.
     */
    private SupportPopupWindow popMenu;
    private SupportPopupWindow mPopMenu;
    private String currentProduct;
    private ListView popListView;
    private TextView tvCompreSort;
    private LinearLayout llCompreSort;
    private ImageView ivCompreSort;
    /**
     * Offset of view2 inside the list, read after its first layout. It stays -1 until
     * initStickView's listener has run.
     */
    private int top = -1;


    /**
     * Running total of vertical scroll deltas, not a measured position. For null or short results
     * getSalesByCity sets it back to 0.
     */
    private int mScrollY = 0;

    /**
     * When true, the next list result replaces the adapter data. When false (set only by
     * onLoadMore), the result is appended and page moves forward.
     */
    private boolean flag = true;
    /**
     * One-based page number sent as pageNum.
     */
    private int page = 1;
    /**
     * Sort code sent to the server. It is the chosen menu position plus one, except position 3,
     * which sends 0.
     */
    private int mSort = 1;
    /**
     * Banner image URLs. getSalesByCity also checks this list to choose the empty-state layout.
     */
    List<String> sourceImageList;
    /**
     * Sales ids kept index-aligned with sourceImageList, so a banner click at position i opens
     * entry i.
     */
    List<String> scaleIdList;

    /**
     * Lower price bound, derived from the seekbar value times 10000.
     */
    private int minPrice = 0;

    ShopCompreSortAdapter mShopCompreSortAdapter;
    ShopMainAdapter mShopMainAdapter;
    // 自定义Seekbar
    private RangeSeekBar seekbar;
    private TextView tvToMoney;
    private SupportPopupWindow popMenuPrice;
    private SupportPopupWindow mPopMenuPrice;
    /**
     * Page count from the last list response. onLoadMore compares page against it.
     */
    private int totalPage;
    private int pageSize = 10;
    private SupportPopupWindow popMenuClass;
    private SupportPopupWindow mPopMenuClass;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_shop;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
    /**
     * Loads the level tags, which come back through getSeriesLevel.
     */
    private GetSeriesLevelImpl getDealers;

    private GetRecommendOnSalesImpl getRecommendOnSales;
    private GetOnSalesByCityImpl getOnSalesByCity;
    /**
     * Name of the checked level tag, sent as "level". An empty string means no level filter.
     */
    private String mName = "";
    /**
     * Brand id from the brand picker. It is added to the request only when not empty.
     */
    private String brandId = "";
    /**
     * Delay in milliseconds before the reload after a double tap or a refresh.
     */
    private int delayMillis = 500;


    /**
     * Builds the list request. page and pageSize come from fields, not parameters, and the
     * brandName parameter is what goes out as "level" (callers pass mName). Example: sort 2, page
     * 1, min 0, max 10000000, empty brandIds gives cityId, sort "2", pageNum "1", pageSize "10",
     * minPrice "0", maxPrice "10000000" and level, with no brandId key.
     */
    private Map<String, String> OnSalesByCityMap(String cityId, int sort, int minPrice,
                                                 int maxPrice, String brandName, String brandIds) {
        Map<String, String> map = new HashMap<>();
        map.put("cityId", cityId);
        map.put("sort", "" + sort);
        map.put("pageNum", "" + page);
        map.put("pageSize", "" + pageSize);
        map.put("minPrice", "" + minPrice);
        map.put("maxPrice", "" + maxPrice);
        if (!TextUtils.isEmpty(brandIds)) {
            map.put("brandId", brandIds);
        }
        map.put("level", brandName);
        return map;
    }

    private GetShopHaveRedImpl getShopHaveRed;
    MemberLoginBean mine_userinfo;

    /**
     * Request for the cart badge. It sends the logged-in user's id, or "1" when no user is loaded.
     */
    private Map<String, String> getOnHaveCartMap() {
        Map<String, String> map = new HashMap<>();
        map.put("mId", mine_userinfo != null ? "" +mine_userinfo.getId() : "1");
        return map;
    }


    private List<String> menuData;
    /**
     * Default upper price bound. The "no limit" seekbar branch uses 1000000000 instead.
     */
    private int maxPrice = 10000000;

    /**
     * Copies the sort names into a new list on each call. It runs from initView and again at the
     * start of initPopMenu, and the adapter built later in initPopMenu holds that last list, the
     * same one menuData keeps for index lookups.
     */
    private void initMenuData() {
        menuData = new ArrayList<>();
        String[] sort_type = getResources().getStringArray(R.array.sort_type);
        int length = sort_type.length;
        for (int i = 0; i < length; i++) {
            menuData.add(sort_type[i]);
        }
    }

    private Banner heaadBanner;
    RelativeLayout rlBanner;

    /**
     * Search opens the search screen. The cart icon goes to login when no user is loaded and to
     * the cart otherwise. The address label opens the city picker, and both guide-overlay views
     * close the guide for good.
     */
    @OnClick({R.id.rl_earsh,R.id.mMessage_relat,R.id.tv_address,R.id.rl_black_bg,R.id.btn_know})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.rl_earsh:
                startActivity(ShopSearchActivity.class);
                break;
            case R.id.mMessage_relat:
                if(mine_userinfo==null){
                    startActivity(LoginOneActivity.class);
                    getActivity().overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                }else{
                    startActivity(ShoppingCartActivity.class);
                }
                break;
            case R.id.tv_address:
                // Ends any pending load-more before leaving for the city picker.
                srlRefresh.finishLoadMore();
                srlRefresh.finishLoadMore(true);
                // The picker's reply is matched in onActivityResult by result code 2, not by this
                // request code.
                startActivityForResult(new Intent(getActivity(), CitySelectActivity.class).putExtra("CITY_SHOP_TYPE", 1), 2);
                getActivity().overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                break;
            case R.id.rl_black_bg:
                rlBlackBg.setVisibility(View.GONE);
                // Saving the flag makes initData hide the overlay on later starts.
                SharePCach.saveBooleanCach("SHOP_FIRST_CLICK_FLAG", true);
                break;
            case R.id.btn_know:
                rlBlackBg.setVisibility(View.GONE);
                SharePCach.saveBooleanCach("SHOP_FIRST_CLICK_FLAG", true);
                break;
            default:
                break;
        }
    }

    /**
     * Order matters here: the user is loaded before initData, which checks mine_userinfo.
     * initPopMenu runs before initSeekBar because the seekbar view is found in initPopMenu.
     */
    @Override
    protected void initView() {
        // The list is asked for the app's city as it is now, not as it was when the tab was built.
        cityCode = MyApplication.CITY_CODE;
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
        initData();
        initMenuData();
        initPopMenu();
        initSeekBar();
    }

    /**
     * Each event string is checked by its own if, so one call acts on at most the one matching
     * branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String s) {
        if ("ACTIVITY_LOGIN_SUCCESS".equals(s)) {
            //登录成功后重新读取用户信息
            mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
            // After login the user is read again, so the badge request carries the new id.
            getShopHaveRed.reisgterStepM(getOnHaveCartMap());
        }
        if ("DOUBLE_TAB_EVENT_CLICK".equals(s)) {
            rvShop.smoothScrollToPosition(0);
            // The reload runs delayMillis after the scroll to the top starts. It resets paging and
            // fires all four requests, sending the cart request even with no user ("1" as id).
            rvShop.postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    flag = true;
                    getDealers.reisgterStep();
                    getRecommendOnSales.reisgterStep();
                    getShopHaveRed.reisgterStepM(getOnHaveCartMap());
                    getOnSalesByCity.reisgterStepM(OnSalesByCityMap(cityCode, mSort, minPrice, maxPrice, mName, brandId));
                }
            },delayMillis);
        }
        if("ACTIVITY_LOGIN_OUT_MSG".equals(s)){
            // Logout hides the cart badge without asking the server.
            mShopMessageImg.setVisibility(View.GONE);
        }
        if("ACTIVITY_BACK_SHOP_HOME".equals(s)){
            getShopHaveRed.reisgterStepM(getOnHaveCartMap());
        }
    }

    /**
     * Creates the presenters before any request is made. Without a network it hides the list and
     * guide, shows the panel and waits for the retry button; otherwise it loads the tags, the
     * banner, the badge (logged in only) and the list. It then configures the refresh layout and
     * builds the adapter with two headers.
     */
    private void initData() {
        getShopHaveRed = new GetShopHaveRedImpl(this);
        getDealers = new GetSeriesLevelImpl(this);
        getOnSalesByCity = new GetOnSalesByCityImpl(this);
        getRecommendOnSales = new GetRecommendOnSalesImpl(this);
        if (!NetErrorHandler.isNetConnected(getActivity())) {
            rlBlackBg.setVisibility(View.GONE);
            srlRefresh.setVisibility(View.GONE);
            mNetInclude.setVisibility(View.VISIBLE);
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry sends every request again but swaps the panel back to the list only if
                    // the network is connected at tap time.
                    getDealers.reisgterStep();
                    getRecommendOnSales.reisgterStep();
                    if (mine_userinfo != null) {
                        getShopHaveRed.reisgterStepM(getOnHaveCartMap());
                    }
                    getOnSalesByCity.reisgterStepM(OnSalesByCityMap(cityCode, mSort, minPrice, maxPrice, mName, brandId));
                    if (NetErrorHandler.isNetConnected(getActivity())) {
                        srlRefresh.setVisibility(View.VISIBLE);
                        mNetInclude.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            getDealers.reisgterStep();
            getRecommendOnSales.reisgterStep();
            if (mine_userinfo != null) {
                getShopHaveRed.reisgterStepM(getOnHaveCartMap());
            }
            getOnSalesByCity.reisgterStepM(OnSalesByCityMap(cityCode, mSort, minPrice, maxPrice, mName, brandId));
        }
        if (!SharePCach.loadBooleanCach("SHOP_FIRST_CLICK_FLAG")) {
            rlBlackBg.setVisibility(View.VISIBLE);
        } else {
            rlBlackBg.setVisibility(View.GONE);
        }
        // Load-more does not trigger while the items do not fill the screen. Pull-to-refresh is
        // turned off, though the listener is still attached.
        srlRefresh.setEnableLoadMoreWhenContentNotFull(false);
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadMoreListener(this);
        tvAddress.setText(MyApplication.CITY_NAME);
        mllCompreSort.setOnClickListener(this);
        mllPrice.setOnClickListener(this);
        mllBrand.setOnClickListener(this);
        mllClass.setOnClickListener(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvShop.setLayoutManager(mLayoutManager);
        // Starts with no data. The first getSalesByCity fills the adapter.
        mShopMainAdapter = new ShopMainAdapter(R.layout.item_shop_main, null);
        rvShop.setAdapter(mShopMainAdapter);
        View mHeadView = getActivity().getLayoutInflater().inflate(R.layout.main_layout, rvShop, false);
        mShopMainAdapter.addHeaderView(mHeadView);
        view2 = getActivity().getLayoutInflater().inflate(R.layout.main_layouts, rvShop, false);
        // Hooks the one-shot layout listener before view2 is added, so its top is read once it is
        // laid out in the list.
        initStickView(view2);
        mShopMainAdapter.addHeaderView(view2);

        //轮播部分
        heaadBanner = mHeadView.findViewById(R.id.heaad_banner);
        rlBanner = mHeadView.findViewById(R.id.rl_banner);
        //第二排部分
        tvPrice = view2.findViewById(R.id.tv_price);
        tvClass = view2.findViewById(R.id.tv_class);
        ivPrice = view2.findViewById(R.id.iv_price);
        ivClass = view2.findViewById(R.id.iv_class);
        llPrice = view2.findViewById(R.id.ll_price);
        llBrand = view2.findViewById(R.id.ll_brand);
        llClass = view2.findViewById(R.id.ll_class);
        tvBrand = view2.findViewById(R.id.tv_brand);
        tvCompreSort = view2.findViewById(R.id.tv_compre_sort);
        ivCompreSort = view2.findViewById(R.id.iv_compre_sort);
        llCompreSort = view2.findViewById(R.id.ll_compre_sort);
        llCompreSort.setOnClickListener(this);
        llPrice.setOnClickListener(this);
        llBrand.setOnClickListener(this);
        llClass.setOnClickListener(this);
        heaadBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
                // Position indexes scaleIdList, which getRecommendOnSales fills in the same order
                // as the banner images.
                bundle.putString("SHOP_SCALES_ID", scaleIdList.get(position));
                startActivity(ShopDetailsActivity.class, bundle);
            }
        });
        mShopMainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ResponseOnSalesByCity.ListBean> data = adapter.getData();
                Bundle bundle = new Bundle();
                bundle.putString("SHOP_SCALES_ID", "" + data.get(position).getSalesId());
                startActivity(ShopDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * This initializer runs at construction. initView and refreshRequest read the app city again
     * later.
     */
    private String cityCode = MyApplication.CITY_CODE;
    /**
     * Brand name from the picker, used only for the two brand labels.
     */
    private String brandName;

    /**
     * Starts the range at 0–100. Drags by the user update only the label, while onRangeChange
     * stores the prices that the price popup's confirm button later sends.
     */
    private void initSeekBar() {
        seekbar.setValue(0, 100);
        seekbar.setOnRangeChangeListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                if (isFromUser) {
                    // Above 100 means no limit. The label reads "不限", which the confirm button
                    // checks to reset the price labels.
                    if (rightValue > 100) {
                        tvToMoney.setText("不限");
                    } else {
                        // Example: values 5.7 and 20.3 show "5-20万".
                        tvToMoney.setText((int) leftValue + "-" + (int) rightValue + "万");
                    }
                }
            }

            @Override
            public void onRangeChange(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                if (rightValue > 100) {
                    minPrice = 0;
                    maxPrice = 1000000000;
                } else {
                    // The cast binds before the multiply, so 5.7 becomes 5 * 10000 = 50000 and
                    // 20.3 becomes 200000.
                    minPrice = (int) leftValue * 10000;
                    maxPrice = (int) rightValue * 10000;
                }
            }
        });
    }

    /**
     * Builds three content views (sort list, price range, level tags). Each is wrapped by two
     * popup windows, one per filter-bar copy, so every confirm or close path dismisses both
     * windows of a pair, whichever copy opened it.
     */
    private void initPopMenu() {
        initMenuData();
        View popView = View.inflate(getActivity(), R.layout.popwin_supplier_list, null);
        View priceView = getActivity().getLayoutInflater().inflate(R.layout.shop_price_view, null);
        seekbar = priceView.findViewById(R.id.seekbar);
        tvToMoney = ButterKnife.findById(priceView,R.id.tv_to_money);
        llPriceBottom = priceView.findViewById(R.id.ll_price_bottom);
        Button btnCommit = ButterKnife.findById(priceView, R.id.btn_commit);
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label decides the default: "不限" puts "价格" back on both copies, and any other
                // text is copied to both. minPrice and maxPrice were already set by the seekbar
                // listener.
                if (!"不限".equals(tvToMoney.getText().toString())) {
                    mtvPrice.setText(tvToMoney.getText().toString());
                    tvPrice.setText(tvToMoney.getText().toString());
                } else {
                    mtvPrice.setText("价格");
                    tvPrice.setText("价格");
                }
                page=1;
                flag=true;
                getOnSalesByCity.reisgterStepM(OnSalesByCityMap(cityCode, mSort, minPrice, maxPrice, mName,brandId));
                popMenuPrice.dismiss();
                mPopMenuPrice.dismiss();
            }
        });
        // The tall strip under the price panel acts as a close area. Its height is set in onClick
        // before showing.
        llPriceBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopMenuPrice.dismiss();
                popMenuPrice.dismiss();
            }
        });
        View popView2 = getActivity().getLayoutInflater().inflate(R.layout.custom_layout, null);
        llBottoms = ButterKnife.findById(popView2, R.id.ll_bottom);
        tbViewClass = ButterKnife.findById(popView2, R.id.tb_view_class);
        TextView ok = ButterKnife.findById(popView2,R.id.ok);
        TextView reset = ButterKnife.findById(popView2,R.id.reset);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mName was already set by the tag listener. An empty name shows the default "级别".
                tvClass.setText(!TextUtils.isEmpty(mName) ? mName : "级别");
                mtvClass.setText(!TextUtils.isEmpty(mName) ? mName : "级别");
                page=1;
                flag=true;
                getOnSalesByCity.reisgterStepM(OnSalesByCityMap(cityCode, mSort, minPrice, maxPrice, mName,brandId));
                popMenuClass.dismiss();
                mPopMenuClass.dismiss();
            }
        });
        // Clears the checked tag and mName, asks for the tags again, then reloads the list with no
        // level filter.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvClass.setText("级别");
                mtvClass.setText("级别");
                page=1;
                flag=true;
                tbViewClass.cleanTags();
                mName = "";
                getDealers.reisgterStep();
                getOnSalesByCity.reisgterStepM(OnSalesByCityMap(cityCode, mSort, minPrice, maxPrice, mName,brandId));
                popMenuClass.dismiss();
                mPopMenuClass.dismiss();
            }
        });
        // Only the last checked name is kept. Unchecking any tag clears mName even if another was
        // checked before.
        tbViewClass.setTagCheckListener(new TagView.OnTagCheckListener() {
            @Override
            public void onTagCheck(int position, String name, boolean checked) {
                if (checked) {
                    mName = name;
                } else {
                    mName = "";
                }
            }
        });
        popView2.findViewById(R.id.ll_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopMenuClass.dismiss();
                popMenuClass.dismiss();
            }
        });


        // Dismissing restores the arrow icon and colours the label with the accent only while a
        // sort other than "综合排序" is shown.
        popMenu = new SupportPopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popMenu.setOutsideTouchable(true);
        popMenu.setBackgroundDrawable(null);
        popMenu.setFocusable(true);
        popMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llViewBg.setVisibility(View.GONE);
                if (!"综合排序".equals(tvCompreSort.getText().toString())) {
                    tvCompreSort.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                } else {
                    tvCompreSort.setTextColor(getActivity().getResources().getColor(R.color.tv_666));
                }
                ivCompreSort.setImageResource(R.mipmap.icon_market_jian_black);
            }
        });

        mPopMenu = new SupportPopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopMenu.setOutsideTouchable(true);
        mPopMenu.setBackgroundDrawable(null);
        mPopMenu.setFocusable(true);
        mPopMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llViewBg.setVisibility(View.GONE);
                if (!"综合排序".equals(mtvCompreSort.getText().toString())) {
                    mtvCompreSort.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                } else {
                    mtvCompreSort.setTextColor(getActivity().getResources().getColor(R.color.tv_666));
                }
                mivCompreSort.setImageResource(R.mipmap.icon_market_jian_black);
            }
        });

        // One shared background drawable for both price windows.
        ColorDrawable dw = new ColorDrawable(getActivity().getResources().getColor(R.color.view_bg));
        popMenuPrice = new SupportPopupWindow(priceView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popMenuPrice.setOutsideTouchable(true);
        popMenuPrice.setBackgroundDrawable(dw);
        popMenuPrice.setFocusable(true);
        popMenuPrice.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llViewBg.setVisibility(View.GONE);
                if (!"价格".equals(tvPrice.getText().toString())) {
                    tvPrice.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                } else {
                    tvPrice.setTextColor(getActivity().getResources().getColor(R.color.tv_666));
                }
                ivPrice.setImageResource(R.mipmap.icon_market_jian_black);
            }
        });

        mPopMenuPrice = new SupportPopupWindow(priceView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopMenuPrice.setOutsideTouchable(true);
        mPopMenuPrice.setBackgroundDrawable(dw);
        mPopMenuPrice.setFocusable(true);
        mPopMenuPrice.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llViewBg.setVisibility(View.GONE);
                if (!"价格".equals(mtvPrice.getText().toString())) {
                    mtvPrice.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                } else {
                    mtvPrice.setTextColor(getActivity().getResources().getColor(R.color.tv_666));
                }
                mivPrice.setImageResource(R.mipmap.icon_market_jian_black);
            }
        });

        popMenuClass = new SupportPopupWindow(popView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popMenuClass.setOutsideTouchable(true);
        popMenuClass.setBackgroundDrawable(new BitmapDrawable());
        popMenuClass.setFocusable(true);
        popMenuClass.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llViewBg.setVisibility(View.GONE);
                // Accent colour needs both a non-default label and a non-empty mName. A label left
                // over after unchecking tags turns grey.
                if (!"级别".equals(tvClass.getText().toString()) && !TextUtils.isEmpty(mName)) {
                    tvClass.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                } else {
                    tvClass.setTextColor(getActivity().getResources().getColor(R.color.tv_666));
                }
                ivClass.setImageResource(R.mipmap.icon_market_jian_black);
            }
        });

        mPopMenuClass = new SupportPopupWindow(popView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopMenuClass.setOutsideTouchable(true);
        mPopMenuClass.setBackgroundDrawable(new BitmapDrawable());
        mPopMenuClass.setFocusable(true);
        mPopMenuClass.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llViewBg.setVisibility(View.GONE);
                if (!"级别".equals(mtvClass.getText().toString()) && !TextUtils.isEmpty(mName)) {
                    mtvClass.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                } else {
                    mtvClass.setTextColor(getActivity().getResources().getColor(R.color.tv_666));
                }
                mivClass.setImageResource(R.mipmap.icon_market_jian_black);
            }
        });




        // The strip under the sort list closes both sort windows.
        llListBottom = (TextView) popView.findViewById(R.id.ll_list_bottom);
        popListView = (ListView) popView.findViewById(R.id.popwin_supplier_list_lv);
        llListBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopMenu.dismiss();
                popMenu.dismiss();
            }
        });
        mShopCompreSortAdapter = new ShopCompreSortAdapter(getActivity(), menuData);
        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: position 0 sends sort 1 and position 2 sends 3. Position 3 is handled
                // below with 0 and the default label.
                mSort = position + 1;
                popMenu.dismiss();
                mPopMenu.dismiss();
                // Marks the chosen row so the list shows the current choice when it is opened
                // again.
                mShopCompreSortAdapter.setCheckItem(position);
                currentProduct = menuData.get(position);
                tvCompreSort.setText(currentProduct);
                mtvCompreSort.setText(currentProduct);
                page = 1;
                flag = true;
                // Position 3 sends sort 0 and puts both labels back to "综合排序" in grey, overriding
                // the text set just above.
                if (position == 3) {
                    mSort = 0;
                    getOnSalesByCity.reisgterStepM(OnSalesByCityMap(cityCode, mSort, minPrice, maxPrice, mName,brandId));
                    tvCompreSort.setText("综合排序");
                    mtvCompreSort.setText("综合排序");
                    tvCompreSort.setTextColor(getActivity().getResources().getColor(R.color.tv_666));
                    mtvCompreSort.setTextColor(getActivity().getResources().getColor(R.color.tv_666));
                } else {
                    getOnSalesByCity.reisgterStepM(OnSalesByCityMap(cityCode, mSort, minPrice, maxPrice, mName,brandId));
                    tvCompreSort.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                    mtvCompreSort.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                }
            }
        });
    }

    /**
     * Resumes the banner and picks up a city chosen elsewhere while this tab was hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        heaadBanner.startAutoPlay();
        refreshRequest();
    }

    /**
     * Always copies the app city code. The list reloads only when the app city name differs from
     * the address label.
     */
    private void refreshRequest() {
        cityCode = MyApplication.CITY_CODE;
        if (!tvAddress.getText().toString().equals(MyApplication.CITY_NAME)) {
            tvAddress.setText(MyApplication.CITY_NAME);
            page = 1;
            flag = true;
            getOnSalesByCity.reisgterStepM(OnSalesByCityMap(cityCode, mSort, minPrice, maxPrice, mName,brandId));
        }
    }

    /**
     * Stops banner rotation while the tab is not visible. onResume starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        heaadBanner.stopAutoPlay();
    }

    /**
     * Reads view2's top on the first global layout, installs the scroll listener and removes
     * itself in the same call, so the scroll listener is added once. The removal call is chosen by
     * API level because the shorter name exists only from 16.
     */
    private void initStickView(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                top = view.getTop();
                addScrollListener();
                if (Build.VERSION.SDK_INT >= 16) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * Places the pinned bar at view2's offset first. Scrolling then shows the bar once view2 has
     * passed the top. Example: top 600, after 650 px of scrolling translationY is -50, so the bar
     * shows at 0; at 400 px it is 200, so the bar is hidden.
     */
    private void addScrollListener() {
        llHeader.setTranslationY(top);
        rvShop.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // Zero deltas are skipped so the running total only changes with real movement.
                if (dy == 0) {
                    return;
                }
                mScrollY += dy;
                //因为top是不变的,所以可以作为基准值
                int translationY = top - mScrollY;
                Log.e("ShopScroll_A", translationY+"<>");
                if (translationY < 0) {
                    llHeader.setVisibility(View.VISIBLE);
                    llHeader.setTranslationY(0);
                    // This reset affects only the log line below.
                    translationY = 0;
                } else {
                    llHeader.setVisibility(View.GONE);
                }
                Log.e("ShopScroll_B", mScrollY+"<>"+top+"<>"+translationY);
            }
        });
    }

    /**
     * Switches on the result code, not the request code: the city picker answers with 2 and the
     * brand picker with 1111. A null intent, such as one from a back press without a result,
     * changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (resultCode) {
            case 2:
                String mcityName = data.getStringExtra("BLACK_CITY_DATA");
                try {
                    // Expects "name,id". Example: "A,101" gives name "A" and code "101". A null
                    // string or a non-numeric id throws inside the try, and the empty catch leaves
                    // everything unchanged.
                    if (mcityName.contains(",")) {
                        //获取城市名称以及城市ID
                        String cityName = mcityName.substring(0, mcityName.indexOf(","));
                        String cityIds = mcityName.substring(mcityName.indexOf(",") + 1, mcityName.length());

                        int versionId = Integer.parseInt(cityIds);
                        // The address label and the app city are updated before the request, so a
                        // later refreshRequest finds the names equal, copies the new code into
                        // cityCode and does not send the request again.
                        tvAddress.setText(cityName);
                        MyApplication.CITY_CODE = versionId+"";
                        MyApplication.CITY_NAME = cityName;
                        page = 1;
                        flag = true;
                        getOnSalesByCity.reisgterStepM(OnSalesByCityMap(MyApplication.CITY_CODE, mSort, minPrice, maxPrice, mName,brandId));
                    }
                } catch (Exception e) {
                }
                break;
            case 1111:
                // An empty brand name shows the default "品牌" in grey on both copies. An empty
                // brandId drops the brandId key from the request.
                brandId = data.getStringExtra("BLACK_BRAND_DATA_ID");
                brandName = data.getStringExtra("BLACK_BRAND_DATA_NAME");
                tvBrand.setText(!TextUtils.isEmpty(brandName) ? brandName : "品牌");
                mtvBrand.setText(!TextUtils.isEmpty(brandName) ? brandName : "品牌");
                if (!TextUtils.isEmpty(brandName)) {
                    tvBrand.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                    mtvBrand.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                } else {
                    tvBrand.setTextColor(getActivity().getResources().getColor(R.color.tv_666));
                    mtvBrand.setTextColor(getActivity().getResources().getColor(R.color.tv_666));
                }
                page = 1;
                flag = true;
                getOnSalesByCity.reisgterStepM(OnSalesByCityMap(cityCode, mSort, minPrice, maxPrice, mName,brandId));
                break;
            default:
                break;
        }
    }

    /**
     * Handles both filter-bar copies. Before any popup opens, the close strips under the three
     * popup contents are resized: -1 on API 24 and 10000 px otherwise.
     */
    @Override
    public void onClick(View v) {
        if (view2.getTop() - mScrollY > 0) {
            addHeaderFilterClickListener(view2);
        }
        if (Build.VERSION.SDK_INT == 24) {
            llListBottom.setHeight(-1);
            llPriceBottom.setHeight(-1);
            llBottoms.setHeight(-1);
        } else {
            llListBottom.setHeight(10000);
            llPriceBottom.setHeight(10000);
            llBottoms.setHeight(10000);
        }
        switch (v.getId()) {
            case R.id.ll_compre_sort:
                setAlphaBg(llListBottom);
                tvCompreSort.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                ivCompreSort.setImageResource(R.mipmap.icon_market_jian_green);
                popListView.setAdapter(mShopCompreSortAdapter);
                popMenu.showAsDropDown(llCompreSort);
                break;
            case R.id.ll_price:
                setAlphaBg(llPriceBottom);
                ivPrice.setImageResource(R.mipmap.icon_market_jian_green);
                tvPrice.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                popMenuPrice.showAsDropDown(llPrice, 0, 2);
                break;
            case R.id.ll_brand:
                Bundle mBundle = new Bundle();
                mBundle.putString("type", "brand");
                // The brand picker's reply arrives in onActivityResult as result code 1111.
                startActivityForResult(new Intent(getActivity(), ShopSelectBrandActivity.class), 1111,mBundle);
                getActivity().overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                break;
            case R.id.ll_class:
                setAlphaBg(llBottoms);
                ivClass.setImageResource(R.mipmap.icon_market_jian_green);
                tvClass.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                popMenuClass.showAsDropDown(llClass,0,2);
                break;

            case R.id.mll_compre_sort:
                llViewBg.setVisibility(View.GONE);
                llListBottom.setVisibility(View.VISIBLE);
                mtvCompreSort.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                mivCompreSort.setImageResource(R.mipmap.icon_market_jian_green);
                popListView.setAdapter(mShopCompreSortAdapter);
                // The bound copy's popups open 285 ms after the tap. All three are posted on
                // mllCompreSort whichever button was tapped.
                mllCompreSort.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPopMenu.showAsDropDown(mllCompreSort);
                    }
                }, 285);
                break;
            case R.id.mll_price:
                mivPrice.setImageResource(R.mipmap.icon_market_jian_green);
                mtvPrice.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                mllCompreSort.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPopMenuPrice.showAsDropDown(mllPrice, 0, 2);
                    }
                }, 285);
                break;
            case R.id.mll_brand:
                Bundle bundle = new Bundle();
                bundle.putString("type", "brand");
                startActivityForResult(new Intent(getActivity(), ShopSelectBrandActivity.class), 1111,bundle);
                getActivity().overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                break;
            case R.id.mll_class:
                mivClass.setImageResource(R.mipmap.icon_market_jian_green);
                mtvClass.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                mllCompreSort.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPopMenuClass.showAsDropDown(mllClass, 0, 2);
                    }
                }, 285);
                break;
            default:
                break;
        }
    }

    /**
     * On every branch the dim background is hidden and the given close strip is shown. The API 24
     * and item-count checks lead to the same two steps.
     */
    private void setAlphaBg(TextView llBottom) {
        if (Build.VERSION.SDK_INT == 24) {
            if (mShopMainAdapter.getData().size() == 1 || mShopMainAdapter.getData().size() == 2 || mShopMainAdapter.getData().size() == 3) {
                llViewBg.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
            } else {
                llViewBg.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
            }
        } else {
            llViewBg.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    private void addHeaderFilterClickListener(View view) {
    }

    /**
     * Ends both indicators so a failed request does not leave a spinner running, then shows the
     * message.
     */
    @Override
    public void showError(String errorMsg) {
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadmore();
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), errorMsg);
    }

    /**
     * Stores totalPage, shows the list and sets the empty or filled state. The result then
     * replaces the items when flag is true, or advances page and appends when it is false.
     */
    @Override
    public void getSalesByCity(ResponseOnSalesByCity responseOnSalesByCity) {
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadmore();
        heaadBanner.startAutoPlay();
        totalPage = responseOnSalesByCity.getPages();
        srlRefresh.setVisibility(View.VISIBLE);
        // A null list is the empty case. Without banner images the panel is shown as-is; with them
        // the image gets a 950 px top margin and the items are cleared.
        if (responseOnSalesByCity.getList() == null) {
            mScrollY = 0;
            llHeader.setVisibility(View.GONE);
            if (sourceImageList == null || sourceImageList.size() == 0) {
                tvContent.setText("暂无SKU数据");
                mRefreshBtn.setVisibility(View.GONE);
                mNetInclude.setVisibility(View.VISIBLE);
                mShopMainAdapter.getData().clear();
                mShopMainAdapter.notifyDataSetChanged();
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 950, 0, 0);
                mNetImg.setLayoutParams(layoutParams);
                mShopMainAdapter.getData().clear();
                mShopMainAdapter.notifyDataSetChanged();
                tvContent.setText("暂无SKU数据");
                mRefreshBtn.setVisibility(View.GONE);
                mNetInclude.setVisibility(View.VISIBLE);
            }
        } else if(responseOnSalesByCity.getList().size()<=4){
            mNetInclude.setVisibility(View.GONE);
        }else if(responseOnSalesByCity.getList().size()>4){
            mNetInclude.setVisibility(View.GONE);
        }
        // For one to three items the pinned bar is hidden and the scroll total is set back to 0,
        // because the short list starts from the top.
        if (responseOnSalesByCity.getList()!=null && responseOnSalesByCity.getList().size() == 1) {
            mNetInclude.setVisibility(View.GONE);
            llHeader.setVisibility(View.GONE);
            mScrollY=0;
        }else if (responseOnSalesByCity.getList()!=null && responseOnSalesByCity.getList().size() == 2) {
            mNetInclude.setVisibility(View.GONE);
            llHeader.setVisibility(View.GONE);
            mScrollY=0;
        }else if (responseOnSalesByCity.getList()!=null && responseOnSalesByCity.getList().size() == 3) {
            mNetInclude.setVisibility(View.GONE);
            llHeader.setVisibility(View.GONE);
            mScrollY=0;
        }
        if (flag) {
            mShopMainAdapter.getData().clear();
            mShopMainAdapter.notifyDataSetChanged();
            mShopMainAdapter.setNewData(responseOnSalesByCity.getList());
        } else {
            page++;
            mShopMainAdapter.addData(responseOnSalesByCity.getList());
        }
    }

    /**
     * Rebuilds every tag from the response, which also drops any checked state.
     */
    @Override
    public void getSeriesLevel(List<SeriesLevelBean> seriesLevelBeans) {
        srlRefresh.finishRefresh();
        tbViewClass.cleanTags();
        for (int i=0;i<seriesLevelBeans.size();i++){
            tbViewClass.addTag(seriesLevelBeans.get(i).getName());
        }

    }
    /**
     * Reloads page 1 with the app city code after delayMillis. The banner stops here and
     * getSalesByCity starts it again.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {//刷新
        heaadBanner.stopAutoPlay();
        if(rvShop!=null) {
            rvShop.postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    flag = true;
                    getOnSalesByCity.reisgterStepM(OnSalesByCityMap(MyApplication.CITY_CODE, mSort, minPrice, maxPrice, mName,brandId));
                }
            }, delayMillis);
        }
    }

    /**
     * Example: totalPage 3, page 2 becomes 3, pageNum "3" is sent and page goes back to 2 until
     * the result arrives. From page 3 the next step is 4 > 3, so loading ends with no request and
     * page is not stepped back.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {//加载更多
        heaadBanner.stopAutoPlay();
        if(rvShop!=null) {
            flag = false;
            page++;
            if(page>totalPage){
                if(srlRefresh==null){
                    return;
                }
                srlRefresh.finishLoadmore(true);
            }else{
                getOnSalesByCity.reisgterStepM(OnSalesByCityMap(MyApplication.CITY_CODE, mSort, minPrice, maxPrice, mName,brandId));
                page--;
            }
        }
    }
    /**
     * An empty response hides the banner and leaves the previous image and id lists in place.
     */
    @Override
    public void getRecommendOnSales(List<ResponseRecommend> responseRecommends) {
        if (responseRecommends.size() == 0) {
            rlBanner.setVisibility(View.GONE);
            return;
        }
        srlRefresh.setVisibility(View.VISIBLE);
        sourceImageList = new ArrayList<>();
        scaleIdList = new ArrayList<>();
        for (int i = 0; i < responseRecommends.size(); i++) {
            // The suffix is appended only to non-empty URLs. Empty ones are added unchanged so
            // indexes stay aligned with scaleIdList.
            if (!TextUtils.isEmpty(responseRecommends.get(i).getRecommend_pic())) {
                String imageUrl = responseRecommends.get(i).getRecommend_pic() + "?imageView2/2/w/640/h/480";
                sourceImageList.add(i, imageUrl);
            } else {
                sourceImageList.add(i, responseRecommends.get(i).getRecommend_pic());
            }
            scaleIdList.add(i, responseRecommends.get(i).getId() + "");
        }
        // Rotates every 3000 ms, loading images through GlideImageLoader.
        heaadBanner.setImages(sourceImageList)
                .setImageLoader(new GlideImageLoader())
                .setDelayTime(3000)
                .start();
    }


    /**
     * Matches the register call in initView so events stop once the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The badge follows the server flag on every answer.
     */
    @Override
    public void getHaveShopCar(CommonBean b) {
        if (b.isFlag()){
            mShopMessageImg.setVisibility(View.VISIBLE);
        }else {
            mShopMessageImg.setVisibility(View.GONE);
        }
    }

}
