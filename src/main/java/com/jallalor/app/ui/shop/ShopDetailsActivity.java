/*
 * Shows one sale listing and lets the user favourite it, share it, phone a sales line, add it to
 * the cart or go on to order confirmation. initPresenter reads the cached user, fetches the
 * province list, and requests the sale details. getSalesDetails then fills the banner, the prices,
 * the description and the two tabs. It also starts the favourite-state check and the colour
 * lookup, which use the skuID and specID it has just stored. A bottom sliding panel gathers
 * payment type, exterior and interior colour, city and quantity; its commit button reads clickFlag
 * to choose between the cart request and OrderSureActivity. The scroll listener, the favourite
 * callbacks and the favourite toggle share isCollection and scrollOffset to keep the header icons
 * in step.
 */
package com.jallalor.app.ui.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.CollectListBean;
import com.jallalor.app.bean.CommonBean;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.bean.ResopnseOnSalesDetails;
import com.jallalor.app.bean.ShopAppearanceBySpecBean;
import com.jallalor.app.bean.ShopCartBean;
import com.jallalor.app.bean.ShopProvinceBean;
import com.jallalor.app.notwork.ConstantValues;
import com.jallalor.app.presenter.impl.GetAppearanceBySpecImpl;
import com.jallalor.app.presenter.impl.GetEscCollectionImpl;
import com.jallalor.app.presenter.impl.GetInsertCollectionImpl;
import com.jallalor.app.presenter.impl.GetIsCollectionImpl;
import com.jallalor.app.presenter.impl.GetOnSalesDetailsImpl;
import com.jallalor.app.presenter.impl.GetShopAddCartImpl;
import com.jallalor.app.presenter.impl.GetShopProvinceImpl;
import com.jallalor.app.ui.mine.LoginOneActivity;
import com.jallalor.app.ui.mine.OrderActivity;
import com.jallalor.app.ui.shop.adapter.ShopCommonFragmentAdapter;
import com.jallalor.app.utils.CommonUtil;
import com.jallalor.app.utils.GlideImageLoader;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.LoadingDialog;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.utils.views.BottomSlideLayout;
import com.jallalor.app.view.OnSalesDetailsView;
import com.jallalor.app.view.ShopAddToShopCarView;
import com.jallalor.app.view.ShopAppearanceBySpecView;
import com.jallalor.app.view.ShopEscCollectionView;
import com.jallalor.app.view.ShopInsertCollectionView;
import com.jallalor.app.view.ShopIsCollectionView;
import com.jallalor.app.view.ShopProvinceView;
import com.jallalor.app.widget.AmountView;
import com.jallalor.app.widget.CustomViewPager;
import com.jallalor.app.widget.RecycerScrollView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Each of the seven view interfaces is the callback target of one presenter created in
 * initPresenter, so presenter responses come back through the matching method here.
 */
public class ShopDetailsActivity extends BaseActivity implements OnSalesDetailsView, ShopProvinceView, ShopAppearanceBySpecView, ShopAddToShopCarView, ShopIsCollectionView, ShopInsertCollectionView, ShopEscCollectionView {


    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mDetails_like)
    ImageView mDetailsLike;
    @BindView(R.id.mDetails_share)
    ImageView mDetailsShare;
    @BindView(R.id.mShop_phone)
    LinearLayout mShopPhone;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.heaad_banner)
    Banner heaadBanner;
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.tv_model_title)
    TextView tvModelTitle;
    @BindView(R.id.sv_view)
    RecycerScrollView svView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_more_desc)
    TextView tvMoreDesc;
    @BindView(R.id.ll_more_info)
    LinearLayout llMoreInfo;

    @BindView(R.id.tv_enjoy)
    TextView tvEnjoy;
    @BindView(R.id.tv_leastEarnest)
    TextView tvLeastEarnest;
    @BindView(R.id.tv_shopping_num)
    TextView tvShoppingNum;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.mSeries_pager)
    CustomViewPager mSeriesPager;

    @BindView(R.id.mSeries_tab)
    SlidingTabLayout mSeriesTab;

    @BindView(R.id.mSeries_price_btn)
    Button mSeriesPriceBtn;

    @BindView(R.id.ll_car_info)
    LinearLayout llCarInfo;
    @BindView(R.id.mDetails_title)
    TextView mDetailsTitle;
    @BindView(R.id.tv_appearance)
    TextView tvAppearance;
    @BindView(R.id.tv_central)
    TextView tvCentral;
    @BindView(R.id.tv_seat)
    TextView tvSeat;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.slide_layout)
    BottomSlideLayout slideLayout;
    @BindView(R.id.btn_phone)
    TextView btnPhone;
    @BindView(R.id.btn_add_cart)
    Button btnAddCart;
    @BindView(R.id.tv_first_price)
    TextView tvFirstPrice;
    @BindView(R.id.mShop_add_car)
    LinearLayout mShopAddCar;

    /**
     * Most recent details response; it is null until getSalesDetails runs, and the body tab clicks
     * do nothing while it is null.
     */
    private ResopnseOnSalesDetails resopnseOnSalesDetails;
    private GetOnSalesDetailsImpl getOnSalesDetails;
    /**
     * The sales id from the details response, which is 0 until then; it is sent as targetId in
     * favourite requests, as skuId in the cart request and in the share link.
     */
    private int skuID;
    private GetAppearanceBySpecImpl getAppearanceBySpec;
    private int hang;
    //滚动到的Y值
    private int scrollOffset;

    /**
     * Body id sent with the colour lookup; it stays 1 here.
     */
    private int bodyId = 1;

    /**
     * Quantity for cart and order; it starts at 1 and only the AmountView listener changes it.
     */
    private int carNum = 1;
    private RelativeLayout rlMoneyType;
    private TextView tvMoneyType, tvCarModel, tvDeposit;
    private TextView tvAddress;
    /**
     * City sent with the cart or order; the default holds until the user picks a city in the
     * picker.
     */
    private int cityID = 110100;
    private AmountView adderWidget;
    /**
     * Selects which list the options picker shows and which text view gets the choice: 1 payment
     * type, 2 exterior colour, 3 interior colour.
     */
    private int currentIndex = 0;
    private TextView tvInColor;
    private TextView tvOutColor;
    /**
     * Main picture URL from the details response, passed on to ShopCartBean for the order screen.
     */
    private String mpic;
    /**
     * True while the bottom panel is raised; onPause and onBackPressed check it so they only slide
     * the panel down when it is open.
     */
    private boolean flag = false;
    /**
     * Set to 1 by the add-to-cart button and to 2 by the price button; the panel's commit button
     * branches on it.
     */
    private int clickFlag;

    /**
     * The order matters: the user must be loaded before OnSalesDetailsMap builds m_id, and
     * getSalesDetails uses getAppearanceBySpec and getIsCollection, so both must be assigned
     * before its callback runs.
     */
    @Override
    public void initPresenter() {
        // Registration lets onEventMainThread receive the strings posted on the default bus.
        EventBus.getDefault().register(this);
        mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
        // The non-cancelable loading dialog stays up until getSalesDetails or showError dismisses
        // it.
        LoadingDialog.showDialogForLoading(ShopDetailsActivity.this, "正在加载", false);
        // The listing id comes from the launching Intent; it is sent as salesId here and again on
        // every onResume.
        scaleID = getIntent().getStringExtra("SHOP_SCALES_ID");
        getAppearanceBySpec = new GetAppearanceBySpecImpl(ShopDetailsActivity.this);

        new GetShopProvinceImpl(ShopDetailsActivity.this).reisgterStepM(getProvinceMap());

        getOnSalesDetails = new GetOnSalesDetailsImpl(ShopDetailsActivity.this);
        getOnSalesDetails.reisgterStepM(OnSalesDetailsMap(scaleID));
        getIsCollection = new GetIsCollectionImpl(ShopDetailsActivity.this);
        getEscCollection = new GetEscCollectionImpl(ShopDetailsActivity.this);
        getInsertCollection = new GetInsertCollectionImpl(ShopDetailsActivity.this);

    }

    /**
     * 微信支付成功；
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
        // Putting the literal first makes a null message fall through instead of throwing; any
        // other string is ignored.
        if ("WEIXIN_PAY_SUCCESS".equals(msg)) {
            startActivity(new Intent(ShopDetailsActivity.this, OrderActivity.class).putExtra("PAY_SUCCESS_TYPE", 1));
        }
    }


    /**
     * Both ints become strings by concatenation, e.g. specId 12 and bodyId 1 give
     * {"specId":"12","bodyId":"1"}.
     */
    private Map<String, String> AppearanceBySpeMap(int specId, int bodyId) {
        Map<String, String> maps = new HashMap<>();
        maps.put("specId", specId + "");
        maps.put("bodyId", bodyId + "");
        return maps;
    }

    /**
     * Asks for CALL_PHONE at start so isGrantedAll is usually settled before the phone button is
     * tapped. It also builds the panel views that onClick later writes into, and fills the payment
     * type list the picker needs.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        requestPermissionList(ShopDetailsActivity.this);
        setStatus();
        SlideMonitor();
        initDialog();
        initMoneyData();
    }

    /**
     * Province list request with a fixed type of "1"; the response arrives in getProvince.
     */
    private Map<String, String> getProvinceMap() {
        Map<String, String> maps = new HashMap<>();
        maps.put("type", "1");
        return maps;
    }


    /**
     * With no cached user, m_id falls back to "1" so the details request can still be made.
     */
    private Map<String, String> OnSalesDetailsMap(String salesId) {
        Map<String, String> maps = new HashMap<>();
        maps.put("salesId", salesId);
        maps.put("m_id", mine_userinfo != null ? mine_userinfo.getId() + "" : "1");
        return maps;
    }


    /**
     * Logged-in member parsed from the cached JSON; null means not logged in, and it gates the
     * cart, favourite and order buttons. It is re-read in onResume, so returning from the login
     * screen takes effect.
     */
    private MemberLoginBean mine_userinfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_details;
    }

    /**
     * Closes the panel when the screen leaves the foreground, so it does not stay open on return.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (slideLayout != null && flag) {
            slideLayout.slideDown();
            flag = false;
        }
    }

    /**
     * Binds the tab strip to the pager and calls resetHeight with position 0 straight away. The
     * call is posted again after the tab strip is laid out, and the page listener calls it with
     * each newly selected position.
     */
    private void intiAdapter(List<String> mDatas, String title, String specId) {

        mSeriesPager.setAdapter(new ShopCommonFragmentAdapter(getSupportFragmentManager(), mSeriesPager, mDatas, title, specId));

        mSeriesTab.setViewPager(mSeriesPager);
        mSeriesTab.post(new Runnable() {
            @Override
            public void run() {
                mSeriesPager.resetHeight(0);
            }
        });
        mSeriesPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                mSeriesPager.resetHeight(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        mSeriesPager.resetHeight(0);
    }


    /**
     * Every login-gated case opens LoginOneActivity with the same transition when mine_userinfo is
     * null.
     */
    @OnClick({R.id.btn_add_cart, R.id.mGoback_Lin, R.id.mDetails_like, R.id.mDetails_share, R.id.mShop_phone,
            R.id.mSeries_price_btn, R.id.tv_appearance, R.id.tv_central, R.id.tv_seat, R.id.ll_more_info})
    public void onClick(View view) {
        switch (view.getId()) {
            // Raises the panel in cart mode and copies the model title and deposit already on
            // screen into the panel, so it matches the latest details.
            case R.id.btn_add_cart:
                if (mine_userinfo == null) {
                    startActivity(LoginOneActivity.class);
                    overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                } else {
                    slideLayout.slideUp();
                    flag = true;
                    clickFlag = 1;
                    tvCarModel.setText(tvModelTitle.getText().toString());
                    tvDeposit.setText(tvLeastEarnest.getText().toString());
                }
                break;
            // Toggles the description between 10 lines and 2 lines and swaps the arrow icon;
            // isExpand records which state is showing.
            case R.id.ll_more_info:
                if (!isExpand) {
                    ivArrow.setImageResource(R.mipmap.icon_market_up_green);
                    tvMoreDesc.setMaxLines(10);
                    isExpand = true;
                } else {
                    ivArrow.setImageResource(R.mipmap.icon_market_jian_green);
                    tvMoreDesc.setMaxLines(2);
                    isExpand = false;
                }
                break;
            // The view bound as mDetails_like opens the share sheet.
            case R.id.mDetails_like:
                share();
                break;
            // The view bound as mDetails_share toggles the favourite; the loading dialog shown
            // here is dismissed by getInsertCollection, getEscCollect or showError.
            case R.id.mDetails_share:
                if (mine_userinfo == null) {
                    startActivity(LoginOneActivity.class);
                    overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                } else {
                    LoadingDialog.showDialogForLoading(ShopDetailsActivity.this, "正在加载", false);
                    // isCollection picks the endpoint, cancel when already a favourite and add
                    // otherwise; the two parameter maps hold the same keys and values.
                    if (isCollection)
                        getEscCollection.reisgterStepM(InsertCollectionMap());
                    else
                        getInsertCollection.reisgterStepM(EscCollectionnMap());
                }
                break;
            case R.id.mGoback_Lin:
                finish();
                break;
            // Same as the cart button except that clickFlag 2 makes the commit open
            // OrderSureActivity instead of adding to the cart.
            case R.id.mSeries_price_btn:
                if (mine_userinfo == null) {
                    startActivity(LoginOneActivity.class);
                    overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                } else {
                    clickFlag = 2;
                    slideLayout.slideUp();
                    flag = true;
                    tvCarModel.setText(tvModelTitle.getText().toString());
                    tvDeposit.setText(tvLeastEarnest.getText().toString());
                }
                break;
            // Without permission this asks again and does not dial; after granting, the user has
            // to tap once more because the grant only sets isGrantedAll.
            case R.id.mShop_phone:
                if (isGrantedAll) {
                    CommonUtil.callPhone("4000000000", ShopDetailsActivity.this);
                } else {
                    requestPermissionList(ShopDetailsActivity.this);
                }

                break;
            // Rebuilds the banner from pictures with bodyId 1 and highlights this tab. The shared
            // strings list is cleared first so earlier tab pictures do not remain.
            case R.id.tv_appearance:
                strings.clear();
                if (resopnseOnSalesDetails != null) {
                    for (int i = 0; i < resopnseOnSalesDetails.getPicList().size(); i++) {
                        if (resopnseOnSalesDetails.getPicList().get(i).getBodyId() == 1) {
                            if (resopnseOnSalesDetails.getPicList().get(i).getPic() != null) {
                                // Adds a resize query with width 640 and height 480 to the stored
                                // URL, e.g. "a.jpg" becomes "a.jpg?imageView2/2/w/640/h/480".
                                String pic = resopnseOnSalesDetails.getPicList().get(i).getPic() + "?imageView2/2/w/640/h/480";
                                strings.add(pic);
                            }
                        }
                    }
                    heaadBanner.
                            setImages(strings)
                            .setImageLoader(new GlideImageLoader())
                            .setBannerStyle(0)
                            .isAutoPlay(false)
                            .start();

                    // The selected body tab text turns white and the other two turn tv_999.
                    tvAppearance.setTextColor(getResources().getColor(R.color.white));
                    tvCentral.setTextColor(getResources().getColor(R.color.tv_999));
                    tvSeat.setTextColor(getResources().getColor(R.color.tv_999));
                }
                break;
            // Same rebuild for bodyId 2; this case also skips the loop when the picture list is
            // null.
            case R.id.tv_central:
                strings.clear();
                if (resopnseOnSalesDetails != null && resopnseOnSalesDetails.getPicList() != null) {
                    for (int i = 0; i < resopnseOnSalesDetails.getPicList().size(); i++) {
                        if (resopnseOnSalesDetails.getPicList().get(i).getBodyId() == 2) {
                            if (resopnseOnSalesDetails.getPicList().get(i).getPic() != null) {
                                String pic = resopnseOnSalesDetails.getPicList().get(i).getPic() + "?imageView2/2/w/640/h/480";
                                strings.add(pic);
                            }
                        }
                    }
                    heaadBanner.
                            setImages(strings)
                            .setImageLoader(new GlideImageLoader())
                            .isAutoPlay(false)
                            .start();
                    tvAppearance.setTextColor(getResources().getColor(R.color.tv_999));
                    tvCentral.setTextColor(getResources().getColor(R.color.white));
                    tvSeat.setTextColor(getResources().getColor(R.color.tv_999));
                }
                break;
            // Same rebuild for bodyId 3.
            case R.id.tv_seat:
                strings.clear();
                if (resopnseOnSalesDetails != null) {
                    for (int i = 0; i < resopnseOnSalesDetails.getPicList().size(); i++) {
                        if (resopnseOnSalesDetails.getPicList().get(i).getBodyId() == 3) {
                            if (resopnseOnSalesDetails.getPicList().get(i).getPic() != null) {
                                String pic = resopnseOnSalesDetails.getPicList().get(i).getPic() + "?imageView2/2/w/640/h/480";
                                strings.add(pic);
                            }
                        }
                    }
                    heaadBanner.setImages(strings)
                            .setImageLoader(new GlideImageLoader())
                            .isAutoPlay(false)
                            .start();

                    tvAppearance.setTextColor(getResources().getColor(R.color.tv_999));
                    tvCentral.setTextColor(getResources().getColor(R.color.tv_999));
                    tvSeat.setTextColor(getResources().getColor(R.color.white));
                }
                break;
        }


    }

    /**
     * payType is "1" only when the chosen text equals 全款 exactly and "2" for any other text. For
     * example, 全款 with quantity 2, city 110100 and sku 7 sends payType "1", number "2", cityId
     * "110100" and skuId "7".
     */
    private Map<String, String> getShopAddCartMap(String payType, String outColor, String innerColor, int number, int cityId, int skuID) {
        Map<String, String> maps = new HashMap<>();
        maps.put("mId", mine_userinfo != null ? mine_userinfo.getId() + "" : "1");
        maps.put("skuId", skuID + "");
        maps.put("cityId", cityId + "");
        maps.put("number", number + "");
        if ("全款".equals(payType)) {
            maps.put("payType", "1");
        } else {
            maps.put("payType", "2");
        }
        maps.put("outColor", outColor);
        maps.put("innerColor", innerColor);
        return maps;
    }

    /**
     * Reloads the cached user and requests the details again each time the screen resumes. This
     * refreshes the login state, the favourite state and the prices after returning from login or
     * other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
        getOnSalesDetails.reisgterStepM(OnSalesDetailsMap(scaleID));
    }

    /**
     * Inflates the panel content and hands it to slideLayout; the text views found here become
     * fields that the pickers, onClick and the commit button read or write.
     */
    private void initDialog() {
        View contentView = View.inflate(this, R.layout.dialog_shooping_cart, null);
        slideLayout.setSlideLayout(contentView);
        slideLayout.setAutoSlideDown(true);
        rlMoneyType = (RelativeLayout) contentView.findViewById(R.id.rl_money_type);
        tvMoneyType = (TextView) contentView.findViewById(R.id.tv_money_type);
        RelativeLayout rlAddress = (RelativeLayout) contentView.findViewById(R.id.rl_address);
        RelativeLayout rlColorOut = (RelativeLayout) contentView.findViewById(R.id.rl_out_color);
        RelativeLayout rlColorInt = (RelativeLayout) contentView.findViewById(R.id.rl_int_color);
        tvDeposit = (TextView) contentView.findViewById(R.id.tv_deposit);
        tvAddress = (TextView) contentView.findViewById(R.id.tv_address);
        tvInColor = (TextView) contentView.findViewById(R.id.tv_in_color);
        tvOutColor = (TextView) contentView.findViewById(R.id.tv_out_color);
        tvCarModel = (TextView) contentView.findViewById(R.id.tv_car_model);
        tvMoneyType = (TextView) contentView.findViewById(R.id.tv_money_type);
        adderWidget = (AmountView) contentView.findViewById(R.id.amount_view);
        Button btnCommit = (Button) contentView.findViewById(R.id.btn_commit);
        //设置库存
        adderWidget.setGoods_storage(50);
        //设置加减按钮监听
        adderWidget.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // carNum always holds the last amount reported by the widget and stays at 1 if the
                // user never changes it.
                carNum = amount;
            }
        });

        // Each row sets currentIndex before building the picker, because both the picker's list
        // and its selection callback are chosen by currentIndex.
        rlMoneyType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentIndex = 1;
                initMoneyOptionsPicker();
            }
        });

        rlColorOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                currentIndex = 2;
                initMoneyOptionsPicker();
            }
        });
        rlColorInt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentIndex = 3;
                initMoneyOptionsPicker();
            }
        });
        rlAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The city picker exists only after getProvince has run; tapping earlier does
                // nothing.
                if (pvOptions != null) {
                    pvOptions.show();
                }
            }
        });

        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Payment type, both colours and the address must be non-empty; quantity and city
                // are not checked because they have defaults.
                if (TextUtils.isEmpty(tvMoneyType.getText()) || TextUtils.isEmpty(tvOutColor.getText()) || TextUtils.isEmpty(tvInColor.getText()) || TextUtils.isEmpty(tvAddress.getText())) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请填写完整信息!");
                } else {
                    // Cart mode sends the cart request, and its success arrives in
                    // getAddToShopCar.
                    if (clickFlag == 1)
                        new GetShopAddCartImpl(ShopDetailsActivity.this).reisgterStepM(getShopAddCartMap(tvMoneyType.getText().toString(),
                                tvOutColor.getText().toString(),
                                tvInColor.getText().toString(),
                                carNum, cityID, skuID));
                    else {
                        // Order mode passes the displayed texts as they are, so the price field
                        // carries the 万 suffix added in getSalesDetails, together with carNum,
                        // cityID, skuID and mpic.
                        startActivity(new Intent(ShopDetailsActivity.this, OrderSureActivity.class).putExtra("ORDER_SPEC_BEAN",
                                new ShopCartBean(tvModelTitle.getText().toString(), tvOutColor.getText().toString(),
                                        tvInColor.getText().toString(), tvEnjoy.getText().toString(),
                                        carNum + "", tvMoneyType.getText().toString(), tvLeastEarnest.getText().toString(),
                                        mpic, cityID + "", skuID)));
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open panel; the next one leaves the screen.
        if (slideLayout != null && flag) {
            slideLayout.slideDown();
            flag = false;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Copies the money_type string-array resource into the money list that picker case 1 displays.
     */
    private void initMoneyData() {
        String[] stringArray = getResources().getStringArray(R.array.money_type);
        for (int i = 0; i < stringArray.length; i++) {
            money.add(stringArray[i]);
        }

    }

    /**
     * 信息选择器
     */

    private void initMoneyOptionsPicker() {
        // A new picker is built on every tap. options1 is an index into the same list passed to
        // setPicker below, because both switches read the same currentIndex.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(ShopDetailsActivity.this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        switch (currentIndex) {
                            case 1:// 付款方式
                                tvMoneyType.setText(money.get(options1));
                                break;
                            case 2: //外观颜色
                                // The colour lists are null until getAppearanceBySpec runs, so the
                                // text is only set when a list exists and is not empty.
                                if (mFacadeColor != null && mFacadeColor.size() > 0) {
                                    tvOutColor.setText(mFacadeColor.get(options1));
                                }
                                break;
                            case 3:
                                if (mTrimColor != null && mTrimColor.size() > 0) {
                                    tvInColor.setText(mTrimColor.get(options1));
                                }

                                break;
                            default:
                                break;
                        }
                    }
                }).
                setContentTextSize(16).
                setCancelColor(ContextCompat.getColor(this, R.color.colorAccent)).
                setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent)).build();
        // The list given here must match the listener's case for the same currentIndex, otherwise
        // options1 would index the wrong list.
        switch (currentIndex) {
            case 1:// 付款方式
                pvOptions.setPicker(money);
                break;
            case 2: //外观颜色
                pvOptions.setPicker(mFacadeColor);
                break;
            case 3:
                pvOptions.setPicker(mTrimColor);
                break;
            default:
                break;
        }

        pvOptions.show();
    }

    //滑动监听
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void SlideMonitor() {
        // The listener reads mLiner's height when it is constructed, so it has to be created after
        // the views are bound, which initView does.
        svView.setOnScrollListener(new MyOnScrollChanged());
    }

    /**
     * False means the description is collapsed to two lines; ll_more_info clicks flip it.
     */
    private boolean isExpand = false;


    /**
     * One dismiss covers the details, favourite and cart requests, since they share the single
     * loading dialog.
     */
    @Override
    public void showError(String msg) {
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), msg);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 当前车款颜色集合
     */
    private ArrayList<String> mFacadeColor;
    /**
     * Interior colour names; this and mFacadeColor are null until getAppearanceBySpec replaces
     * them.
     */
    private ArrayList<String> mTrimColor;

    //获取商品详情
    @Override
    public void getSalesDetails(ResopnseOnSalesDetails resopnseOnSalesDetails) {
        // Dismisses the dialog shown in initPresenter; later refreshes from onResume show no
        // dialog, and dismissing again is harmless here.
        LoadingDialog.cancelDialogForLoading();
        this.resopnseOnSalesDetails = resopnseOnSalesDetails;
        // strings is shared with the body tab clicks, so it is cleared to stop repeated callbacks
        // from appending duplicates.
        strings.clear();
        for (int i = 0; i < this.resopnseOnSalesDetails.getPicList().size(); i++) {
            if (this.resopnseOnSalesDetails.getPicList().get(i).getBodyId() == 1 && this.resopnseOnSalesDetails.getPicList().get(i).getPic() != null) {
                // Only exterior pictures (bodyId 1) with a URL are used, and their size tokens are
                // rewritten, e.g. ".../w_240,h_180/x.jpg" becomes ".../w_400,h_300/x.jpg".
                String pic = this.resopnseOnSalesDetails.getPicList().get(i).getPic()
                        .replace("h_180", "h_300").replace("w_240", "w_400");
                strings.add(pic);
            }

        }

        heaadBanner.setImages(strings)
                .setImageLoader(new GlideImageLoader())
                .isAutoPlay(false)
                .start();
        // These ids are stored before the two follow-up requests because the favourite check needs
        // skuID and the colour lookup needs specID; share also reads seriesID and specID.
        skuID = resopnseOnSalesDetails.getSalesId();
        mpic = resopnseOnSalesDetails.getPic();
        specID = resopnseOnSalesDetails.getSpecId();
        seriesID = resopnseOnSalesDetails.getSeriesId();
        getIsCollection.reisgterStepM(IsCollectionMap());
        getAppearanceBySpec.reisgterStepM(AppearanceBySpeMap(specID, bodyId));
        // Series name and spec name are joined with no separator, and onClick copies this text
        // into the panel.
        tvModelTitle.setText(resopnseOnSalesDetails.getSeriesName() + resopnseOnSalesDetails.getSpecName());
        tvMoreDesc.setText(resopnseOnSalesDetails.getDesc());

        if (TextUtils.isEmpty(resopnseOnSalesDetails.getDesc())) {
            llContent.setVisibility(View.GONE);
        } else {
            // The check is posted because getLineCount is only valid after the TextView has been
            // laid out.
            tvMoreDesc.post(new Runnable() {
                @Override
                public void run() {
                    if (tvMoreDesc.getLineCount() > 3) {
                        llMoreInfo.setVisibility(View.VISIBLE);
                    } else {
                        llMoreInfo.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        // The sale price goes through CommonUtil.getPrice and then getDoubleNum before the 万 unit
        // is appended.
        String price = CommonUtil.getPrice(resopnseOnSalesDetails.getPrice());
        String enjoy = CommonUtil.getDoubleNum(price);
        tvEnjoy.setText(enjoy + "万");

        // This deposit text is reused by the price button label and copied into the panel when it
        // opens.
        tvLeastEarnest.setText(resopnseOnSalesDetails.getLeastEarnestMall());
        mSeriesPriceBtn.setText("立即下单￥" + resopnseOnSalesDetails.getLeastEarnestMall());
        // A null order count is shown as 0 buyers.
        tvShoppingNum.setText(resopnseOnSalesDetails.getOrder_num() != null ? (resopnseOnSalesDetails.getOrder_num()) + "人购买" : "0人购买");
        String orPrice = CommonUtil.getDoubleNum(CommonUtil.getPrice(resopnseOnSalesDetails.getGuidePrice()));
        tvOriginalPrice.setText(orPrice + "万");
        // setFlags replaces every paint flag, which turns off anti-aliasing, so it is switched
        // back on in the next line.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOriginalPrice.getPaint().setAntiAlias(true);//去掉锯齿
        // The saving shown is guide price minus sale price, computed by CommonUtil.sub and
        // formatted by getDoubleNum.
        String doubleNum = CommonUtil.getDoubleNum(CommonUtil.sub(resopnseOnSalesDetails.getGuidePrice(), resopnseOnSalesDetails.getPrice()));
        tvPrice.setText(doubleNum);
        // Two tabs with titles at fixed indices 0 and 1; the adapter also receives the sales id
        // and the spec id as strings.
        List<String> mDatas = new ArrayList<>();
        mDatas.add(0, "购车说明");
        mDatas.add(1, "参数配置");
        intiAdapter(mDatas, resopnseOnSalesDetails.getSalesId() + "", resopnseOnSalesDetails.getSpecId() + "");
    }

    /**
     * Fades the header background from transparent to white as the content scrolls and swaps the
     * icons between light and dark variants.
     */
    private class MyOnScrollChanged implements RecycerScrollView.OnScrollListener {

        final int height = mLiner.getLayoutParams().height;

        MyOnScrollChanged() {
        }

        @Override
        public void onScroll(int scrollY) {
            // scrollOffset lets the favourite callbacks pick the icon variant that matches the
            // current header state.
            scrollOffset = scrollY;
            // At the top the header is fully transparent and uses light icons; the favourite icon
            // follows isCollection.
            if (scrollY <= 0) {
                mLiner.setBackgroundColor(Color.argb(0, 255, 255, 255));
                mDetailsLike.setImageResource(R.mipmap.car_series_share);
                if (isCollection)
                    mDetailsShare.setImageResource(R.mipmap.icon_collect_yes);
                else
                    mDetailsShare.setImageResource(R.mipmap.car_series_like);
                mGobackImg.setImageResource(R.mipmap.icon_back_white);
            } else if (scrollY > 0 && scrollY <= height) {

                // Alpha grows linearly with scroll, e.g. height 200 and scrollY 50 give scale 0.25
                // and alpha 63.75, drawn as 63 after the int cast.
                float scale = (float) scrollY / height;
                float alpha = (255 * scale);

                mLiner.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                mDetailsLike.setImageResource(R.mipmap.icon_share);
                if (isCollection)
                    mDetailsShare.setImageResource(R.mipmap.icon_collect_green_y);
                else
                    mDetailsShare.setImageResource(R.mipmap.icon_like);
                mGobackImg.setImageResource(R.mipmap.icon_black_back);
            } else {

                // Past the header height the background is fully opaque; the icons keep the dark
                // variants set in the middle band.
                mLiner.setBackgroundColor(Color.argb(255, 255, 255, 255));
            }
        }
    }

    //购物车选择型号回调
    @Override
    public void getAppearanceBySpec(ShopAppearanceBySpecBean shopAppearanceBySpecBean) {
        //颜色集合
        mTrimColor = new ArrayList<>();
        // Both lists are rebuilt on each callback, so colours from an earlier spec are dropped,
        // and names keep the response order so a picker index maps straight to a name.
        mFacadeColor = new ArrayList<>();
        for (int i = 0; i < shopAppearanceBySpecBean.getOutColor().size(); i++) {
            mFacadeColor.add(shopAppearanceBySpecBean.getOutColor().get(i).getColorName());
        }
        for (int j = 0; j < shopAppearanceBySpecBean.getInnerColor().size(); j++) {
            mTrimColor.add(shopAppearanceBySpecBean.getInnerColor().get(j).getColorName());
        }
    }

    //添加到购物车回调
    @Override
    public void getAddToShopCar(CommonBean commonBean) {
        // On success the panel closes, flag is cleared so back works normally, and
        // ACTIVITY_BACK_SHOP_HOME is posted on the event bus.
        slideLayout.slideDown();
        flag = false;
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "加入购物车成功！");
        EventBus.getDefault().post(new String("ACTIVITY_BACK_SHOP_HOME"));
    }

    @Override
    public void getIsCollect(CollectListBean collectListBean) {
        // Records the server's favourite state for the toggle and the scroll listener; the icon
        // always uses the at-top variant whatever scrollOffset is.
        isCollection = collectListBean.isFlag();
        if (collectListBean.isFlag()) {
            mDetailsShare.setImageResource(R.mipmap.icon_collect_yes);
        } else {
            mDetailsShare.setImageResource(R.mipmap.car_series_like);
        }

    }

    /**
     * Favourite state query for this sales id with a fixed type of 3; it falls back to mId "1"
     * without a user.
     */
    private Map<String, String> IsCollectionMap() {
        Map<String, String> maps = new HashMap<>();
        maps.put("mId", mine_userinfo != null ? mine_userinfo.getId() + "" : "1");
        maps.put("targetId", skuID + "");
        maps.put("type", 3 + "");
        return maps;
    }


    //添加收藏请求参数
    private Map<String, String> InsertCollectionMap() {
        // Same keys and values as IsCollectionMap; the presenter it is passed to decides what the
        // request does.
        Map<String, String> maps = new HashMap<>();
        maps.put("mId", mine_userinfo != null ? mine_userinfo.getId() + "" : "1");
        maps.put("targetId", skuID + "");
        maps.put("type", 3 + "");
        return maps;
    }

    //取消收藏请求参数
    private Map<String, String> EscCollectionnMap() {
        // Also identical to IsCollectionMap in content.
        Map<String, String> maps = new HashMap<>();
        maps.put("mId", mine_userinfo != null ? mine_userinfo.getId() + "" : "1");
        maps.put("targetId", skuID + "");
        maps.put("type", 3 + "");
        return maps;
    }

    //添加收藏回调
    @Override
    public void getInsertCollection(CollectListBean bean) {
        // Marks the item as a favourite and picks the light or dark filled icon from scrollOffset,
        // matching the header the scroll listener has drawn.
        LoadingDialog.cancelDialogForLoading();
        isCollection = true;
        if (scrollOffset <= 0) {
            mDetailsShare.setImageResource(R.mipmap.icon_collect_yes);
        } else {
            mDetailsShare.setImageResource(R.mipmap.icon_collect_green_y);
        }
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "收藏成功！");

    }


    //取消收藏回调
    @Override
    public void getEscCollect(CollectListBean bean) {
        // Clears the favourite and restores the outline icon variant that matches the current
        // scroll position.
        LoadingDialog.cancelDialogForLoading();
        isCollection = false;
        if (scrollOffset <= 0) {
            mDetailsShare.setImageResource(R.mipmap.car_series_like);
        } else {
            mDetailsShare.setImageResource(R.mipmap.icon_like);
        }
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "取消收藏！");
    }

    /**
     * Toasts for the share outcome; onError tests the message for a not-installed text to show an
     * install hint and otherwise shows the raw error.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            ToastUtil.customMsgToastShort(ShopDetailsActivity.this, "成功了");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t.getMessage().contains("错误码：2008 错误信息：没有安装应用")) {
                ToastUtil.customMsgToastShort(ShopDetailsActivity.this, "您还未安装该应用，请先去安装");
            } else {
                ToastUtil.customMsgToastShort(ShopDetailsActivity.this, "授权失败：" + t.getMessage());
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.customMsgToastShort(ShopDetailsActivity.this, "取消了");
        }

    };

    /**
     * The link is built from skuID, seriesID and specID, which are 0 until the details arrive, and
     * the title is whatever model text is shown; the sheet offers four platforms.
     */
    private void share() {
        UMImage image = new UMImage(ShopDetailsActivity.this, R.mipmap.icon_wechat_new);//资源文件
        UMWeb web = new UMWeb(ConstantValues.shareScaleUrl(skuID, seriesID, specID));
        web.setTitle(tvModelTitle.getText().toString());//标题
        web.setDescription("欢迎来到星辰汽车商城");//描述
        web.setThumb(image);  //缩略图
        new ShareAction(ShopDetailsActivity.this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(umShareListener)
                .open();


    }

    private GetIsCollectionImpl getIsCollection;
    private GetEscCollectionImpl getEscCollection;
    private GetInsertCollectionImpl getInsertCollection;
    private String scaleID;
    /**
     * False until the CALL_PHONE request reports a grant; the phone button checks it.
     */
    private boolean isGrantedAll;
    private int specID;
    private int seriesID;
    /**
     * Mirrors the server favourite state set in getIsCollect and the toggle callbacks; it chooses
     * the toggle endpoint and the icon set.
     */
    private boolean isCollection;

    /**
     * requestEach emits once for each permission asked for, here only CALL_PHONE; a grant sets
     * isGrantedAll, and both kinds of denial leave it false.
     */
    private void requestPermissionList(Activity context) {
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        {
                            // Both denial branches set the same value, so a permanent denial and a
                            // temporary one behave alike here.
                            if (permission.granted) {
                                // 用户已经同意该权限
                                isGrantedAll = true;

                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                isGrantedAll = false;
                            } else {
                                // 用户拒绝了该权限，并且选中『不再询问』
                                isGrantedAll = false;
                            }
                        }
                    }
                });
    }

    /**
     * City picker, null until getProvince calls intiCityPicker.
     */
    private OptionsPickerView pvOptions;

    /**
     * Banner URL list shared by getSalesDetails and the body tab clicks; each of them clears it
     * before refilling.
     */
    private List<String> strings = new ArrayList<>();
    /**
     * Payment type labels loaded once in initView.
     */
    private ArrayList<String> money = new ArrayList<>();

    /**
     * Two-level province and city picker; its selection callback indexes options1Items and
     * options2Items at the same positions it was given.
     */
    private void intiCityPicker() {
        pvOptions = new OptionsPickerView.Builder(ShopDetailsActivity.this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = options1Items.get(options1).getPickerViewText()
                                + options2Items.get(options1).get(options2);
                        tvAddress.setText(tx);
                        // The chosen city's id replaces the default cityID and is sent with the
                        // cart or order; the address text is the province text followed by the
                        // city name.
                        cityID = options1Items.get(options1).getCityModelList().get(options2).getCityId();
                    }
                })

                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("城市选择")//标题
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(ContextCompat.getColor(this, R.color.colorAccent))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(this, R.color.colorAccent))//取消按钮文字颜色
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white))//标题背景颜色
                .setBgColor(ContextCompat.getColor(this, R.color.white))//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setLabels("省", "市", "区")//设置选中项的label
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(1, 1, 1)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .build();

        pvOptions.setPicker(options1Items, options2Items);
    }

    /**
     * Provinces, each with its city models; replaced wholesale by getProvince.
     */
    private List<ShopProvinceBean> options1Items = new ArrayList<>();
    /**
     * City names for each province, at the same index as options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Area names for each city, built by getProvince.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Flattens the province tree into parallel lists: one city name list for each province, and
     * one area list for each city.
     */
    @Override
    public void getProvince(List<ShopProvinceBean> shopProvinceBean) {
        options1Items = shopProvinceBean;

        for (int i = 0; i < shopProvinceBean.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            //该省份的所有地区列表
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();

            for (int j = 0; j < shopProvinceBean.get(i).getCityModelList().size(); j++) {
                cityList.add(shopProvinceBean.get(i).getCityModelList().get(j).getCityName());
                //该城市对应地区所有数据
                ArrayList<String> city_AreaList = new ArrayList<>();
                // A city with null or no areas gets a single empty entry, so each of its area
                // lists has at least one item.
                if (shopProvinceBean.get(i).getCityModelList().get(j).getArea() == null || shopProvinceBean.get(i).getCityModelList().get(j).getArea().size() == 0) {
                    city_AreaList.add("");
                } else {
                    for (int o = 0; o < shopProvinceBean.get(i).getCityModelList().get(j).getArea().size(); o++) {
                        city_AreaList.add(shopProvinceBean.get(i).getCityModelList().get(j).getArea().get(o));
                    }
                }
                province_AreaList.add(city_AreaList);
            }


            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
        // The picker is built only once the lists are filled, which is why the address row does
        // nothing before this callback.
        intiCityPicker();
    }
}
