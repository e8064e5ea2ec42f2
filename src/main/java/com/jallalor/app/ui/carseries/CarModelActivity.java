/*
 * Shows one car spec's details: a header with photo, prices and engine facts, over a list of
 * dealers for the chosen city, plus favourite and share actions in the title bar. initPresenter
 * creates the presenters and asks for dealers, and onResume asks for spec details. The
 * getSpecDetails callback stores the response, sets targetId and then asks whether the spec is
 * already a favourite. getIsCollect records the answer in isCollection, which the like button
 * reads to pick between the two favourite presenters. Picking a city reloads only the dealer list,
 * and a network error replaces the content with a retry view.
 */
package com.jallalor.app.ui.carseries;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.CollectListBean;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.bean.ResponseDealers;
import com.jallalor.app.bean.ResponseSeriesDetails;
import com.jallalor.app.bean.ResponseSeriesWithPrice;
import com.jallalor.app.bean.ResponseSpecDetails;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GetDealersImpl;
import com.jallalor.app.presenter.impl.GetEscCollectionImpl;
import com.jallalor.app.presenter.impl.GetInsertCollectionImpl;
import com.jallalor.app.presenter.impl.GetIsCollectionImpl;
import com.jallalor.app.presenter.impl.GetSpecDetailsImpl;
import com.jallalor.app.ui.carseries.adapter.CarModelDetailAdapter;
import com.jallalor.app.ui.common.CityActivity;
import com.jallalor.app.ui.mine.LoginOneActivity;
import com.jallalor.app.utils.CommonUtil;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.LoadingDialog;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.DealersView;
import com.jallalor.app.view.ShopEscCollectionView;
import com.jallalor.app.view.ShopInsertCollectionView;
import com.jallalor.app.view.ShopIsCollectionView;
import com.jallalor.app.view.SpecDetailsView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Serves as the view for five presenters, which call back into getSpecDetails, getDealers,
 * getIsCollect, getInsertCollection and getEscCollect. It also handles the phone and low-price
 * buttons inside each dealer row.
 */
public class CarModelActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, SpecDetailsView
        , DealersView, ShopIsCollectionView, ShopInsertCollectionView, ShopEscCollectionView {


    CarModelDetailAdapter carModelDetailAdapter;
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.mDetails_title)
    TextView mDetailsTitle;
    @BindView(R.id.mDetails_share)
    ImageView mDetailsShare;
    @BindView(R.id.mDetails_ll_share)
    LinearLayout mDetailsLlShare;
    @BindView(R.id.mDetails_like)
    ImageView mDetailsLike;
    @BindView(R.id.mDetails_ll_like)
    LinearLayout mDetailsLlLike;
    @BindView(R.id.mNet_img)
    ImageView mNetImg;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;
    @BindView(R.id.mNet_include)
    View mNetInclude;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.rv_model)
    RecyclerView rvModel;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.mModel_rela)
    RelativeLayout mModel_rela;
    @BindView(R.id.mModel_share)
    LinearLayout mModelShare;
    /**
     * Stays null until the first successful spec-details callback. Click handlers that build
     * intents from it return early while it is null.
     */
    private ResponseSpecDetails specDetails;
    private TextView mCityName;
    private ImageView mModeImg;
    private TextView tvEnjoy;
    private TextView tvOriginalPrice;
    private TextView mModePhotoNum;
    private TextView tvTitle;
    private TextView tvEngines;
    private TextView tvDisplacement;
    private TextView tvTransmission;
    private TextView tvDriveWay;
    private boolean isGrantedAll;
    private GetSpecDetailsImpl getSpecDetails;
    private GetDealersImpl getDealers;
    private String specId;
    /**
     * The suffix-1 field holds the insert presenter and the unsuffixed field holds the escape
     * presenter. The like button picks between them by isCollection.
     */
    private GetInsertCollectionImpl getInsertCollection1;
    private GetEscCollectionImpl getInsertCollection;
    private GetIsCollectionImpl getIsCollection;
    /**
     * Starts as the app-wide city code and changes only through the city picker result. Only
     * dealer requests read it; spec-details requests still use MyApplication.CITY_CODE.
     */
    private String mCityCode = MyApplication.CITY_CODE;
    private String carName;
    /**
     * Set from the is-collection check and flipped by the insert and escape callbacks, so the like
     * icon and the next toggle action stay in step.
     */
    private boolean isCollection;
    MemberLoginBean mine_userinfo;
    /**
     * Copied from the spec-details response before the is-collection request is built. Until then
     * it is 0, so every collection map sent earlier would carry targetId "0".
     */
    private int targetId;


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_model_detail;
    }

    @Override
    public void initPresenter() {
        // Reads the cached login as JSON. A null result means not logged in, which sends like
        // clicks to the login screen and makes request maps fall back to member id "1".
        this.mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
        specId = getIntent().getStringExtra("specId");
        carName = getIntent().getStringExtra("carName");
        mDetailsTitle.setText(carName);
        // The loading dialog stays up until a spec-details callback or showError cancels it. A
        // dealer response alone does not close it.
        LoadingDialog.showDialogForLoading(this, "正在加载", false);
        getSpecDetails = new GetSpecDetailsImpl(this);

        getDealers = new GetDealersImpl(this);
        // Dealers are requested once here, with the city code held at creation. Later reloads come
        // only from the city picker or the retry button.
        getDealers.reisgterStepM(dealersMap(mCityCode));

        getIsCollection = new GetIsCollectionImpl(this);

        getInsertCollection = new GetEscCollectionImpl(this);
        getInsertCollection1 = new GetInsertCollectionImpl(this);


    }

    /**
     * Builds the spec-details query from the intent's specId, the member id and the global city
     * code.
     */
    private Map<String, String> specDetailsMap() {
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("spec_id", specId);
        // Guests get the literal member id "1", so the request is always sent whether or not the
        // user is logged in.
        hashMap.put("m_id", mine_userinfo != null ? mine_userinfo.getId() + "" : "1");
        hashMap.put("city_id", MyApplication.CITY_CODE);
        return hashMap;
    }

    /**
     * Takes the city as a parameter so the city picker can pass a newly chosen code. The query
     * always asks for page 1 with 10 items and dealer states "20,30".
     */
    private Map<String, String> dealersMap(String mCityCode) {
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("specId", specId);
        hashMap.put("cityId", mCityCode);
        hashMap.put("state", "20,30");
        hashMap.put("pageNum", "1");
        hashMap.put("pageSize", "10");
        return hashMap;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        setStatus();
        initData();
        requestPermissionList(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, "车型详情页");
        // The login cache is re-read on every resume, so a user who logs in from LoginOneActivity
        // and comes back is seen as logged in at once.
        this.mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
        // Spec details are fetched on every resume rather than once, which also refreshes the
        // favourite state through the callback chain.
        getSpecDetails.reisgterStepM(specDetailsMap());
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "车型详情页");
    }

    private void initData() {

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvModel.setLayoutManager(manager);
        rvModel.setItemAnimator(new DefaultItemAnimator());
        // Starts with null data; rows appear only once getDealers passes a non-empty list.
        carModelDetailAdapter = new CarModelDetailAdapter(R.layout.activity_car_model_detail_item_c, null);
        carModelDetailAdapter.setOnItemChildClickListener(this);
        rvModel.setAdapter(carModelDetailAdapter);

        // The spec summary is an adapter header, not a separate view. Clearing the adapter's data
        // on a city change leaves these header views and their listeners in place.
        View headerView = getLayoutInflater().inflate(R.layout.activity_car_model_detail_header, (ViewGroup) findViewById(android.R.id.content), false);
        carModelDetailAdapter.addHeaderView(headerView);

        LinearLayout ll_replacement = (LinearLayout) headerView.findViewById(R.id.ll_replacement);
        LinearLayout mModel_city = (LinearLayout) headerView.findViewById(R.id.mModel_city);
        mCityName = (TextView) headerView.findViewById(R.id.mCity_name);

        mCityName.setText(MyApplication.CITY_NAME);
        tvTitle = (TextView) headerView.findViewById(R.id.tv_titles);
        tvEnjoy = (TextView) headerView.findViewById(R.id.tv_enjoy);
        tvOriginalPrice = (TextView) headerView.findViewById(R.id.tv_original_price);
        mModeImg = (ImageView) headerView.findViewById(R.id.mMode_img);
        mModePhotoNum = (TextView) headerView.findViewById(R.id.mMode_photo_num);

        // Draws the guide price struck through, so it reads as the original price next to the
        // lower price in tvEnjoy.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        tvEngines = (TextView) headerView.findViewById(R.id.tv_engines);
        tvDisplacement = (TextView) headerView.findViewById(R.id.tv_displacement);
        tvTransmission = (TextView) headerView.findViewById(R.id.tv_transmission);
        tvDriveWay = (TextView) headerView.findViewById(R.id.tv_drive_way);

        ll_replacement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResponseSeriesWithPrice.ClassifySpecViewModelListBean.SpecViewModelListBean specModel = new ResponseSeriesWithPrice.ClassifySpecViewModelListBean.SpecViewModelListBean();

                // These listeners read specDetails when clicked, so they do nothing until
                // getSpecDetails has stored a response.
                if (specDetails == null) return;
                specModel.setLogo(specDetails.getPic());
                specModel.setModel(specDetails.getSpecName());
                specModel.setGuidePric(specDetails.getGuidePrice());
                specModel.setPrice(specDetails.getMinPrice());
                specModel.setId(specDetails.getSpecId());
                Map<String, String> map = new HashMap<>();
                map.put("车型ID", "" + specDetails.getSpecId());
                map.put("车型名称", specDetails.getSpecName());
                map.put("配置来源", "车型详情");

                TCAgent.onEvent(CarModelActivity.this, "车型-配置", "车型-配置", map);
                Intent intent = new Intent(CarModelActivity.this, CarConfigurationActivity.class);
                intent.putExtra("seriesId", "" + specDetails.getSeriesId());
                intent.putExtra("specId", "" + specDetails.getSpecId());
                intent.putExtra("specMode", specModel);
                startActivity(intent);
            }
        });
        mModeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (specDetails == null) return;
                Map<String, String> map = new HashMap<>();
                map.put("车型ID", "" + specDetails.getSeriesId());
                map.put("车型名称", specDetails.getSpecName());
                map.put("图片来源", "车型详情");
                TCAgent.onEvent(CarModelActivity.this, "车系-图片详情", "图片详情", map);
                Intent intent = new Intent(CarModelActivity.this, PictureDetailsActivity.class);
                intent.putExtra("seriesId", "" + specDetails.getSeriesId());
                intent.putExtra("specId", "" + specDetails.getSpecId());
                intent.putExtra("specNmae", specDetails.getSpecName());
                startActivity(intent);
            }
        });
        mModel_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CITY_SHOP_TYPE 0 is passed to the picker, and request code 2 identifies this
                // launch. onActivityResult checks the result code, not the request code.
                Intent intent = new Intent(CarModelActivity.this, CityActivity.class).putExtra("CITY_SHOP_TYPE", 0);
                startActivityForResult(intent, 2);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 with data is handled; a cancelled picker or any other code leaves the
        // city unchanged.
        if (data == null || resultCode != 2) {
            return;
        }
        String cityData = data.getStringExtra("BLACK_CITY_DATA");
        try {
            // The picker returns "name,code" in one string and it is split at the first comma. For
            // example "Shanghai,310000" shows "Shanghai" and sets mCityCode to "310000". A string
            // with no comma is ignored, and any exception thrown here leaves the screen as it was.
            if (cityData.contains(",")) {
                String mCityName = cityData.substring(0, cityData.indexOf(","));
                mCityCode = cityData.substring(cityData.indexOf(",") + 1, cityData.length());
                this.mCityName.setText(mCityName);
                // Clears the old city's dealers before the new request, so stale rows don't linger
                // while it loads. The header view is kept.
                carModelDetailAdapter.setNewData(null);
                getDealers.reisgterStepM(dealersMap(mCityCode));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reports share outcomes as short toasts. onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            ToastUtil.customMsgToastShort(CarModelActivity.this, "成功了");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            // A missing target app is recognised by matching the SDK's error-message text, which
            // gets a friendlier prompt. Any other error shows the raw message.
            if (t.getMessage().contains("错误码：2008 错误信息：没有安装应用")) {
                ToastUtil.customMsgToastShort(CarModelActivity.this, "您还未安装该应用，请先去安装");
            } else {
                ToastUtil.customMsgToastShort(CarModelActivity.this, "授权失败：" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.customMsgToastShort(CarModelActivity.this, "取消了");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    @OnClick({R.id.ll_back, R.id.mDetails_ll_share, R.id.mDetails_ll_like})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.mDetails_ll_share://分享
                share();
                break;
            case R.id.mDetails_ll_like://收藏
                // Guests are sent to login instead of toggling. The login state is reloaded in
                // onResume when they come back.
                if (mine_userinfo == null) {
                    startActivity(LoginOneActivity.class);
                    overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                    return;
                }
                // When isCollection is true the escape presenter runs, and its callback clears the
                // flag; otherwise the insert presenter runs and sets it. The two maps passed here
                // hold the same keys and values.
                if (isCollection) {
                    getInsertCollection.reisgterStepM(InsertCollectionMap());
                } else {
                    getInsertCollection1.reisgterStepM(EscCollectionnMap());
                }

                break;
        }

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
            case R.id.tv_phone:
                // Rows carry ResponseDealers. A blank phone number makes the tap do nothing.
                List<ResponseDealers> dlist = adapter.getData();
                if (!TextUtils.isEmpty(dlist.get(position).getTel())) {
                    CommonUtil.callPhone(dlist.get(position).getTel(), this);
                }
                break;
            case R.id.tv_low_price:
                List<ResponseDealers> list = adapter.getData();
                if (specDetails == null) break;
                // Repackages the current spec as a HighestPriceSpecBean for the price screen.
                // Nothing happens if spec details have not arrived yet.
                ResponseSeriesDetails.HighestPriceSpecBean s = new ResponseSeriesDetails.HighestPriceSpecBean();
                s.setLogo(specDetails.getPic());
                s.setModel(specDetails.getSpecName());
                s.setGuidePrice(specDetails.getGuidePrice());
                s.setId(specDetails.getSpecId());

                // Passes the tapped dealer's company name and dealerId together with the spec's
                // series id and the bean built above.
                Intent inten = new Intent(this, CheckFloorPriceActivity_V3.class).putExtra("PERMUTATION_FLAG_TYPE", 2)
                        .putExtra("PERMUTATION_TYPE", 2).putExtra("PERMUTATION_NANE", list.get(position).getCompanyName())
                        .putExtra("seriesId", "" + specDetails.getSeriesId())
                        .putExtra("DEALERIDTYPE", 1).
                                putExtra("HIGHT_DATA", s)
                        .putExtra("DEALERID", list.get(position).getDealerId());


                startActivity(inten);
                overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Asks for CALL_PHONE when the view is set up. The answer only sets isGrantedAll; the phone
     * button checks just for an empty number.
     */
    private void requestPermissionList(Activity activity) {
        RxPermissions rxPermission = new RxPermissions(activity);
        rxPermission.requestEach(Manifest.permission.CALL_PHONE)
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
    public void showLoading() {


    }

    @Override
    public void hideLoading() {
        // The content container becomes visible whenever a presenter reports that loading
        // finished.
        mModel_rela.setVisibility(View.VISIBLE);

    }

    @Override
    public void showError(String error) {
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), error);
        // Only these two messages count as network failures and swap the content for the retry
        // view. Other errors just show a toast. The null checks guard against views that are no
        // longer bound.
        if (error.equals("网络异常") || error.equals("网络请求超时")) {
            if (mNetInclude == null || mModel_rela == null) {
                return;
            }
            mNetInclude.setVisibility(View.VISIBLE);
            mModel_rela.setVisibility(View.GONE);
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry re-sends both the spec-details and dealer requests. The dealer request
                    // uses the currently chosen city.
                    getSpecDetails.reisgterStepM(specDetailsMap());
                    getDealers.reisgterStepM(dealersMap(mCityCode));
                    // The retry view is hidden only if the device reports a connection. Otherwise
                    // it stays up, and a new error callback replaces the click listener.
                    if (NetErrorHandler.isNetConnected(CarModelActivity.this)) {
                        mNetInclude.setVisibility(android.view.View.GONE);
                        mModel_rela.setVisibility(android.view.View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void getSpecDetails(ResponseSpecDetails specDetails) {
        LoadingDialog.cancelDialogForLoading();
        // A null response closes the dialog but keeps any earlier specDetails and header content.
        if (specDetails == null) {
            return;
        }
        this.specDetails = specDetails;
        // targetId must be set before IsCollectionMap runs on the next line, because that map
        // reads it.
        this.targetId = specDetails.getSpecId();
        getIsCollection.reisgterStepM(IsCollectionMap());

        RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.bg_market_img)
                .placeholder(R.mipmap.bg_market_img).dontAnimate();
        // The photo URL gets a fixed image-processing query, with width 240 and height 180, before
        // Glide loads it into the header. The placeholder image also serves as the error image.
        String upCastUrlTwo = specDetails.getPic() + "?imageView2/2/w/240/h/180";
        Glide.with(this).load(upCastUrlTwo).apply(options).into(mModeImg);
        tvTitle.setText(specDetails.getSpecName());
        mModePhotoNum.setText(specDetails.getPic_num() + "张");

        // The lowest price and the guide price go through the same helpers and are shown with the
        // 万 suffix. For example, tvEnjoy shows the lowest price and tvOriginalPrice shows the
        // struck-through guide price.
        String doubleNum = CommonUtil.getDoubleNum(CommonUtil.getPrice(specDetails.getMinPrice()));
        String doubleNum1 = CommonUtil.getDoubleNum(CommonUtil.getPrice(specDetails.getGuidePrice()));
        tvEnjoy.setText(doubleNum + "万");
        tvOriginalPrice.setText(doubleNum1 + "万");

        // Each spec fact falls back to "暂无" when empty or null. Displacement gets an "L" suffix
        // only when present.
        if (!TextUtils.isEmpty(specDetails.getEngine())) {
            tvEngines.setText(specDetails.getEngine());
        } else {
            tvEngines.setText("暂无");
        }

        if (!TextUtils.isEmpty(specDetails.getDisplacement())) {
            tvDisplacement.setText(specDetails.getDisplacement() + "L");
        } else {
            tvDisplacement.setText("暂无");
        }

        if (!TextUtils.isEmpty(specDetails.getGearbox())) {
            tvTransmission.setText(specDetails.getGearbox());
        } else {
            tvTransmission.setText("暂无");
        }

        if (!TextUtils.isEmpty(specDetails.getDrive())) {
            tvDriveWay.setText(specDetails.getDrive());
        } else {
            tvDriveWay.setText("暂无");
        }
    }

    @Override
    public void getDealers(List<ResponseDealers> dealers) {
        if (dealers == null) {
            return;
        }
        // An empty list shows the no-data image in place of the list. A null list changes nothing,
        // so the previous rows or image stay.
        if (dealers.size() == 0) {
            ivNoData.setVisibility(View.VISIBLE);
            rvModel.setVisibility(View.GONE);
        } else {
            ivNoData.setVisibility(View.GONE);
            rvModel.setVisibility(View.VISIBLE);
            carModelDetailAdapter.setNewData(dealers);
        }
    }
    private void share() {
        UMImage image = new UMImage(this, R.mipmap.icon_wechat_new);//资源文件


        // The shared link carries specId as series_id, plus the global city code. carName becomes
        // the title, and a bundled icon is the thumbnail.
        UMWeb web = new UMWeb("http://m.autoshop.example/pages/carSales.html?series_id=" + specId + "&city=" + MyApplication.CITY_CODE);
        web.setTitle(carName);
        web.setDescription("欢迎来到示例车城");
        web.setThumb(image);

        // Opens the share panel with four targets; every outcome is reported through
        // umShareListener.
        new ShareAction(this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)

                .setCallback(umShareListener).open();

    }

    @Override
    public void getIsCollect(CollectListBean collectListBean) {
        // The server flag is the source of truth for the favourite state after each spec-details
        // load, and it overrides any local toggle.
        isCollection = collectListBean.isFlag();
        if (collectListBean.isFlag()) {
            mDetailsLike.setImageResource(R.mipmap.icon_collect_green_y);
        } else {
            mDetailsLike.setImageResource(R.mipmap.icon_like);
        }


    }

    /**
     * Type "2" marks the target as a spec. Guests fall back to member id "1", although a like
     * click never reaches a request without a login.
     */
    private Map<String, String> IsCollectionMap() {
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("mId", mine_userinfo != null ? mine_userinfo.getId() + "" : "1");
        hashMap.put("targetId", targetId + "");
        hashMap.put("type", "2");
        return hashMap;
    }

    /**
     * Built for the escape presenter by the like button, although its contents match the other two
     * maps.
     */
    private Map<String, String> InsertCollectionMap() {
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("mId", mine_userinfo != null ? mine_userinfo.getId() + "" : "1");
        hashMap.put("targetId", targetId + "");
        hashMap.put("type", "2");
        return hashMap;
    }

    private Map<String, String> EscCollectionnMap() {
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("mId", mine_userinfo != null ? mine_userinfo.getId() + "" : "1");
        hashMap.put("targetId", targetId + "");
        hashMap.put("type", "2");
        return hashMap;
    }


    @Override
    public void getInsertCollection(CollectListBean collectListBean) {
        // Sets the state without re-querying the server; the next spec-details load runs the
        // is-collection check again.
        isCollection = true;
        LoadingDialog.cancelDialogForLoading();
        mDetailsLike.setImageResource(R.mipmap.icon_collect_green_y);
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "收藏成功！");
    }

    @Override
    public void getEscCollect(CollectListBean collectListBean) {
        // Mirrors getInsertCollection. The flag is cleared so the next like click takes the insert
        // branch.
        isCollection = false;
        LoadingDialog.cancelDialogForLoading();
        mDetailsLike.setImageResource(R.mipmap.icon_like);
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "取消收藏！");
    }


}
