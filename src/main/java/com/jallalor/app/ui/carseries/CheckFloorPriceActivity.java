/*
 * Collects a buyer's name, phone, city and dealer choice for a car price inquiry, and in trade-in
 * mode also the old car, its first registration date and mileage, then submits everything as one
 * CommitBean. initPresenter reads the launch extras, creates the dealer presenter and starts a
 * token fetch. initView then uses those fields, so it must run after initPresenter. The dealer
 * list arrives in getDealers, and checkbox changes arrive in setpos; both rebuild dealerId from
 * the shared buffer sb. Car picks return through SharePCach in onResume or through
 * onActivityResult, and the submit button validates the form before posting with the token.
 */
package com.jallalor.app.ui.carseries;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tendcloud.tenddata.TCAgent;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.CommitBean;
import com.jallalor.app.bean.ResponseDealers;
import com.jallalor.app.bean.ResponseSeriesDetails;
import com.jallalor.app.bean.ResponseSeriesWithPrice;
import com.jallalor.app.bean.TokenBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.presenter.impl.GetCreateImpl;
import com.jallalor.app.presenter.impl.GetDealersImpl;
import com.jallalor.app.taglayout.TitleView;
import com.jallalor.app.ui.carseries.adapter.CheckFloorPriceAdapter;
import com.jallalor.app.ui.common.CityActivity;
import com.jallalor.app.ui.common.WebViewActivity;
import com.jallalor.app.utils.CommonUtil;
import com.jallalor.app.utils.DeviceUtils;
import com.jallalor.app.utils.DisplayUtil;
import com.jallalor.app.utils.RegularUtils;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.SoftKeyBoardListener;
import com.jallalor.app.utils.TimeUtil;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.CreateView;
import com.jallalor.app.view.DealersView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 询底价
 */
public class CheckFloorPriceActivity extends BaseActivity implements CheckFloorPriceAdapter.GetPos, DealersView, CreateView {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_car_status)
    TextView tvCarStatus;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rv_floor_price)
    RecyclerView rvFloorPrice;
    @BindView(R.id.ll_old_car_info)
    LinearLayout llOldCarInfo;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.edt_km)
    EditText edtKm;
    @BindView(R.id.rl_km)
    RelativeLayout rlKm;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_car_type)
    RelativeLayout rlCarType;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.btn_immediately_price)
    Button btnPrice;
    @BindView(R.id.sv_root)
    ScrollView svRoot;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ll_tops)
    LinearLayout llTops;
    @BindView(R.id.tv_lod_car)
    TextView tvLodCar;
    @BindView(R.id.tv_dealers)
    TextView tvDealers;
    @BindView(R.id.mPhone_line)
    View mPhone_line;
    @BindView(R.id.mLines)
    View mLines;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_profess)
    TextView tvProfess;

    /**
     * Dealer list adapter. initData creates it with no rows, and getDealers refills it, or
     * onActivityResult clears it when the city changes.
     */
    CheckFloorPriceAdapter carModelDetailAdapter;

    /**
     * Read from the "HIGHT_DATA" extra and may be null. When it is null, SeriesDetailsMap sends
     * specId 0 and commitData falls back to id 0 and an empty model.
     */
    private ResponseSeriesDetails.HighestPriceSpecBean highestPriceSpec;//最高报价车型
    private String seriesId;//车系ID
    /**
     * Sent as pageNum in SeriesDetailsMap. Picking a new city resets it to 1 before the dealer
     * list is fetched again.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Sent as the trade-in flag in commitData. It becomes 1 only when a result with resultCode 1
     * carries a spec bean.
     */
    private int isExchangeNum = 0;
    private boolean freshFlag = true;
    /**
     * While true, the next dealer response preselects its first three dealers. getDealers clears
     * it after the first response, and a city change sets it again.
     */
    private boolean firstFlag = true;
    /**
     * Same "PERMUTATION_TYPE" extra as permutationType, read again in initClickAndIntent. When it
     * is 2, getDealers hides the dealer section even if dealers were returned.
     */
    private int mType;
    private String name1;
    private String strToken;
    /**
     * When it is 2, initClickAndIntent skips the dealer request and shows the hotline layout
     * instead.
     */
    private int permutationType;
    private boolean isGrantedAll = false;
    private GetDealersImpl getDealers;
    /**
     * Dealer ids sent with the inquiry. Null passes the submit check, while an empty array blocks
     * submit with a toast. setpos and getDealers rebuild it from sb.
     */
    private Integer[] dealerId;
    /**
     * "PERMUTATION_FLAG_TYPE" extra. A value of 1 is trade-in mode: it shows the old-car section,
     * makes date and mileage required, relabels the button and picks the trade-in analytics page
     * name.
     */
    private int type;
    private int totalPage;
    /**
     * Stays 0 until a city is picked; onActivityResult sets it from the picker's "name,id" string.
     */
    private int cityId;
    /**
     * Comma-terminated list of selected dealer ids, e.g. "7,8,9,". It is the source from which
     * dealerId is rebuilt after every change.
     */
    StringBuffer sb = new StringBuffer();
    /**
     * Starts from the application's current city code and becomes the picked city id as text, so
     * later dealer queries use the new city.
     */
    private String cityCode = MyApplication.CITY_CODE;
    private List<ResponseDealers> mDealersList = new ArrayList<>();
    /**
     * chosenSpecId and chosenSpecModel are filled in onResume from a spec bean flagged true. A
     * non-null model makes commitData send them instead of highestPriceSpec.
     */
    private int chosenSpecId;
    private String chosenSpecModel;
    /**
     * exchangeSpecId and exchangeSpecModel hold the trade-in car from a spec bean flagged false.
     * They default to 0 and "" so commitData can always send them.
     */
    private int exchangeSpecId;
    private String exchangeSpecModel = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_floor_price;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The shared spec bean comes back from another screen. Its flag decides its role: true
        // replaces the car shown at the top, false names the trade-in car in tvCarStatus. Both are
        // kept for the submit.
        if (SharePCach.getSpecBean() != null) {
            if (SharePCach.getSpecBean().isFlag()) {
                chosenSpecId = SharePCach.getSpecBean().getId();
                chosenSpecModel = SharePCach.getSpecBean().getModel();
                RequestOptions options = new RequestOptions().centerCrop()
                        .error(R.mipmap.bg_market_img)
                        .placeholder(R.mipmap.bg_market_img)
                        .dontAnimate();
                Glide.with(this)
                        .load(SharePCach.getSpecBean().getLogo())
                        .apply(options)
                        .into(ivLogo);
                tvTitle.setText(SharePCach.getSpecBean().getModel());
                // A price of 0 shows 暂无. Otherwise the value goes through CommonUtil.getPrice and
                // getDoubleNum before the 万 unit is appended.
                if (SharePCach.getSpecBean().getPrice() == 0) {
                    tvPrice.setText("暂无");
                } else {
                    double doublePrice = CommonUtil.getPrice(SharePCach.getSpecBean().getPrice());
                    String nums = CommonUtil.getDoubleNum(doublePrice);
                    tvPrice.setText(nums + "万");
                }
            } else {
                tvCarStatus.setText(SharePCach.getSpecBean().getModel());
                exchangeSpecId = SharePCach.getSpecBean().getId();
                exchangeSpecModel = SharePCach.getSpecBean().getModel();
            }
        }
        // type is set in initClickAndIntent. The page name chosen here must match the one passed
        // to onPageEnd in onPause so the analytics start and end events pair up.
        if (type == 1) {
            TCAgent.onPageStart(this, "置换页");
        } else {
            TCAgent.onPageStart(this, "询低价页");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the shared spec so the next onResume applies only a spec that another screen
        // stored while this one was paused.
        SharePCach.saveSpecBean(null);
        if (type == 1) {
            TCAgent.onPageEnd(this, "置换页");
        } else {
            TCAgent.onPageEnd(this, "询低价页");
        }
    }

    @Override
    public void initPresenter() {
        //得到token
        getToken();
        TextView tvCenterTitle = (TextView) findViewById(R.id.tv_center_title);
        CommonUtil.controlKeyboardLayout(svRoot, this);
        Intent intent = getIntent();
        seriesId = intent.getStringExtra("seriesId");
        highestPriceSpec = (ResponseSeriesDetails.HighestPriceSpecBean) intent.getSerializableExtra("HIGHT_DATA");
        // "DEALERIDTYPE" 1 means the screen was opened for one dealer, e.g. DEALERID 57 gives
        // dealerId [57]. If the dealer request runs later, getDealers replaces this array with the
        // ids in sb.
        int tpye = intent.getIntExtra("DEALERIDTYPE", 0);
        if (tpye == 1) {
            int dealer = intent.getIntExtra("DEALERID", 0);
            dealerId = new Integer[1];
            dealerId[0] = dealer;
        }
        // Has to exist before initView, because initClickAndIntent calls reisgterStepM on it.
        getDealers = new GetDealersImpl(this);
        permutationType = intent.getIntExtra("PERMUTATION_TYPE", 0);
        if (highestPriceSpec != null) {
            tvCenterTitle.setText(highestPriceSpec.getModel());
        }
        if (highestPriceSpec != null) {
            RequestOptions options = new RequestOptions().centerCrop()
                    .error(R.mipmap.bg_market_img)
                    .placeholder(R.mipmap.bg_market_img)
                    .dontAnimate();
            Glide.with(this)
                    .load(highestPriceSpec.getLogo())
                    .apply(options)
                    .into(ivLogo);
            tvTitle.setText(highestPriceSpec.getModel());
            // The launch spec shows its guide price. Specs picked later show their own price field
            // instead.
            double doublePrice = CommonUtil.getPrice(highestPriceSpec.getGuidePrice());
            String nums = CommonUtil.getDoubleNum(doublePrice);
            tvPrice.setText(nums + "万");
        }
    }

    /**
     * Query for the dealer list: the spec id (0 without a launch spec), the current cityCode, the
     * fixed state value "20,30" and the paging fields.
     */
    private Map<String, String> SeriesDetailsMap() {
        Map<String, String> params = new HashMap();
        params.put("specId", highestPriceSpec != null ? highestPriceSpec.getId() + "" : 0 + "");
        params.put("cityId", cityCode);
        params.put("state", "20,30");
        params.put("pageNum", page + "");
        params.put("pageSize", pageSize + "");
        return params;
    }

    /**
     * Builds the submit payload from the form. For the car model, a spec picked on this screen
     * wins, then the launch spec, then 0 and "". For example, no pick plus a launch spec with id
     * 12 sends 12 and that spec's model. The date text is sent exactly as the picker formatted it,
     * and the dealer array may be null.
     */
    private CommitBean commitData() {
        CommitBean commitBean = new CommitBean(edtName.getText().toString().trim(),//姓名
                edtPhone.getText().toString().trim(),//电话
                0,//潜客来源
                cityId,//城市id
                tvAddress.getText().toString(), //城市
                dealerId != null ? dealerId : null,//经销商id
                "",//经销商
                1,//参单ID
                0,//参单2
                DeviceUtils.getMacAddress(),//MAC地址
                tvDate.getText().toString(),//首次上牌时间
                chosenSpecModel != null ? chosenSpecId : (highestPriceSpec != null ? highestPriceSpec.getId() : 0),//车型id
                chosenSpecModel != null ? chosenSpecModel : (highestPriceSpec != null ? highestPriceSpec.getModel() : ""),//车型
                "",//子品牌ID
                "",//子品牌
                isExchangeNum,//是否置换
                exchangeSpecId,//置换车ID
                exchangeSpecModel,//置换车子品牌名称
                0.0,//置换车历史价格
                "");//置换车历史价格区间
        Log.i("TAG", "commitData: " + commitBean.toString());
        return commitBean;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {
        // initClickAndIntent reads the intent and starts the dealer request. initData then
        // installs the adapter, and initTimePicker builds pvTime, which the rl_time click needs.
        setStatus();
        initClickAndIntent();
        initData();
        initTimePicker();
        //EditText输入框弹出键盘监听
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int i) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, 0);
                llTops.setLayoutParams(layoutParams);
            }

            @Override
            public void keyBoardHide(int i) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, DisplayUtil.dip2px(45));
                llTops.setLayoutParams(layoutParams);
            }
        });
    }

    private void initClickAndIntent() {
        //获取打电话权限
        requestPermissionList(CheckFloorPriceActivity.this);
        Intent intent = getIntent();
        type = intent.getIntExtra("PERMUTATION_FLAG_TYPE", 0);
        mType = intent.getIntExtra("PERMUTATION_TYPE", 0);
        name1 = intent.getStringExtra("PERMUTATION_NANE");
        //表示询低价
        if (2 != permutationType) {
            //拿到Dealer
            getDealers.reisgterStepM(SeriesDetailsMap());
        } else {
            //是否是详情跳入的，是详情就隐藏经销商
            tvProfess.setVisibility(View.VISIBLE);
            tvProfess.setText(name1);
            rlAddress.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            rvFloorPrice.setVisibility(View.GONE);
            btnPrice.setVisibility(View.VISIBLE);
            tvDealers.setVisibility(View.GONE);
            mLines.setVisibility(View.GONE);
            mPhone_line.setVisibility(View.GONE);
        }


        // Trade-in mode reveals the old-car info block, which also makes the trade-in car check in
        // verEditviewtrim apply.
        if (type == 1) {
            tvInfo.setVisibility(View.VISIBLE);
            llOldCarInfo.setVisibility(View.VISIBLE);
            btnPrice.setText("提交");
        } else {
            tvInfo.setVisibility(View.GONE);
            llOldCarInfo.setVisibility(View.GONE);
        }
        // Tapping each input shows its cursor.
        edtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtName.setCursorVisible(true);
            }
        });
        edtPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtPhone.setCursorVisible(true);
            }
        });
        edtKm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtKm.setCursorVisible(true);
            }
        });
        //热线
        llBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CheckFloorPriceActivity.this, WebViewActivity.class)
                        .putExtra("WEBVIEW_TITLE_URL", CommonUtil.titleUrl)
                        .putExtra("TYPE", "CheckFloor"));
            }
        });
    }


    /**
     * 初始化RV
     */
    private void initData() {
        //初始化layoutManager
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);//如果设置为true,就会倒置,反方向
        rvFloorPrice.setLayoutManager(layoutManager);
        // 设置项目的默认动画
        rvFloorPrice.setItemAnimator(new DefaultItemAnimator());
        // The list starts with no rows. setMgetPos makes this activity the GetPos callback, so
        // each dealer checkbox change reaches setpos.
        carModelDetailAdapter = new CheckFloorPriceAdapter(null, this);
        carModelDetailAdapter.setMgetPos(this);
        rvFloorPrice.setAdapter(carModelDetailAdapter);
        // With nested scrolling off, the dealer list moves together with the surrounding
        // ScrollView.
        rvFloorPrice.setNestedScrollingEnabled(false);
    }

    /**
     * 时间选择器
     */
    private TimePickerView pvTime;

    private void initTimePicker() {
        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();//当前系统时间
        Calendar startDate = Calendar.getInstance();
        // Calendar is lenient by default, so day 0 of January 1966 becomes 31 December 1965 as the
        // earliest selectable date.
        startDate.set(1966, 0, 0);
        Calendar endDate = Calendar.getInstance();
        // Months are zero-based, so 11 is December; the range ends on 30 December of the current
        // year.
        endDate.set(TimeUtil.getSysYear(), 11, 30);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date is formatted by CommonUtil.getTime into tvDate. commitData sends
                // this text, and trade-in validation requires it to be non-empty.
                tvDate.setText(CommonUtil.getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setContentSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setCancelColor(ContextCompat.getColor(this, R.color.colorAccent))//取消按钮文字颜色
                .setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent))//确定按钮文字颜色
                .setDecorView(null)
                .build();
    }

    @OnClick({R.id.iv_left_title, R.id.ll_top, R.id.rl_address, R.id.btn_immediately_price, R.id.rl_time, R.id.rl_car_type})
    public void onClick(View v) {
        Intent intent;
        Bundle bundle;
        switch (v.getId()) {
            case R.id.iv_left_title:
                finish();
                // Exit uses the close animation, the same as onBackPressed.
                overridePendingTransition(0, R.anim.activity_close);
                break;
            case R.id.ll_top:
                // Opens the model picker for this series, tagged with this screen's name and
                // "checkFloor".
                intent = new Intent(CheckFloorPriceActivity.this, SelectMotorcycleType.class);
                intent.putExtra("seriesId", seriesId);
                intent.putExtra("name", "CheckFloorPriceActivity");
                intent.putExtra("type", "checkFloor");
                startActivity(intent);
                overridePendingTransition(R.anim.activity_open, 0);
                break;
            case R.id.btn_immediately_price:
                // The first failed check shows its own dialog and stops the submit.
                if (verEditviewtrim()) {
                    return;
                }
                // Only an empty dealer array is rejected. When dealerId is null, for example with
                // permutationType 2 and no DEALERID, the submit goes ahead without dealers.
                if (dealerId != null && dealerId.length == 0) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请选择经销商！");
                } else if (strToken == null) {
                    // With no token yet, a new fetch starts and the user is told to retry; nothing
                    // is sent on this tap.
                    getToken();
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "网络异常，请稍后重试");
                } else {
                    // The token is appended to CommonUtil.mUrl, and the result arrives in
                    // getCreate or showError.
                    new GetCreateImpl(this).reisgterStepK(CommonUtil.mUrl + strToken, commitData());
                }
                break;
            case R.id.rl_address:
                // Opens the city picker with request code 2. onActivityResult reads the chosen
                // city in its branch for result code 2.
                startActivityForResult((new Intent(CheckFloorPriceActivity.this, CityActivity.class))
                        .putExtra("CITY_SHOP_TYPE", 0), 2);
                overridePendingTransition(R.anim.activity_open, 0);
                break;
            case R.id.rl_time:
                // pvTime is built in initTimePicker during initView, before any click can arrive.
                pvTime.show(v);
                break;
            case R.id.rl_car_type:
                //置换车型
                bundle = new Bundle();
                bundle.putString("type", "brand");
                startActivity(SelectBrandActivity.class, bundle);
                overridePendingTransition(R.anim.activity_open, 0);
                break;
        }
    }

    /**
     * 获取EditorView的值，然后判断是否合法
     */
    private boolean verEditviewtrim() {
        //判断姓名是否合法
        if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
            dialogShow(0);
            return true;
        }
        //判断手机号是否合法
        if (!RegularUtils.isMobile(edtPhone.getText().toString().trim())) {
            dialogShow(1);
            return true;
        }
        //手机号是否为空
        if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
            dialogShow(5);
            return true;
        }
        //判断车型合法性
        if (tvCarStatus.getText().toString().equals("请选择车款")) {
            if (llOldCarInfo.getVisibility() == View.GONE) {

            } else {
                dialogShow(6);
                return true;
            }
        }
        //判断旧车信息合法性
        if (type == 1) {
            //判断上牌时间合法
            if (TextUtils.isEmpty(tvDate.getText().toString().trim())) {
                dialogShow(4);
                return true;
            }
            //判断行车里程
            if (TextUtils.isEmpty(edtKm.getText().toString().trim())) {
                dialogShow(3);
                return true;
            }
        }
        return false;
    }

    /**
     * 不合法的弹窗
     *
     * @param type
     */
    private void dialogShow(int type) {
        // Builds a new bottom dialog on every call. The code picks the message text, and the
        // dialog closes through its confirm button or a touch outside.
        final Dialog builder = new Dialog(this, R.style.BottomDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.dialog_series, null);
        builder.setContentView(contentView);
        builder.setCanceledOnTouchOutside(true);
        builder.getWindow().setWindowAnimations(R.style.BottomDialog_Animations);
        ImageView mDialog_img = (ImageView) contentView.findViewById(R.id.mDialog_img);
        TextView mDialog_des = (TextView) contentView.findViewById(R.id.mDialog_des);
        TextView mDialog_sure = (TextView) contentView.findViewById(R.id.mDialog_sure);
        mDialog_img.setVisibility(View.GONE);
        switch (type) {
            case 0:
                mDialog_des.setText("请输入姓名");
                break;
            case 1:
                mDialog_des.setText("请输入11位正确的手机号~");
                break;
            case 2:
                mDialog_des.setText("请选择旧车车款~");
                break;
            case 3:
                mDialog_des.setText("请输入行车里程~");
                break;
            case 4:
                mDialog_des.setText("请选择首次上牌时间~");
                break;
            case 5:
                mDialog_des.setText("请输入手机号~");
            case 6:
                mDialog_des.setText("请选择车款~");
                break;

        }
        mDialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 打电话权限代码
     *
     * @param activity
     */
    private void requestPermissionList(Activity activity) {
        // requestEach emits one Permission per requested permission. Only a granted result sets
        // isGrantedAll to true; both kinds of denial set it to false.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .requestEach(
                        Manifest.permission.CALL_PHONE)
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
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
                });
    }


    @Override
    public void setpos(int pos, String name, int id, boolean check) {
        // A checked dealer adds "id,". An unchecked one passes the buffer and "id," to
        // CommonUtil.getString and keeps the returned text as the new buffer.
        if (check) {
            sb.append(id + ",");
        } else {
            String replace = CommonUtil.getString(sb.toString(), id + ",");
            sb.delete(0, sb.length());
            sb.append(replace);
        }
        // The length check matters because "".split(",") returns one empty string, which parseInt
        // would reject. Split drops the trailing empty piece, so "12,34," yields [12, 34].
        String[] ints = sb.length() == 0 ? new String[0] : sb.toString().split(",");
        dealerId = new Integer[ints.length];
        for (int i = 0; i < ints.length; i++) {
            dealerId[i] = Integer.parseInt(ints[i]);
            Log.e("TAG", "setpos:" + dealerId[i]);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode. Code 1 carries a spec bean in "BLACK_DATA", and
        // code 2 carries the picked city in "BLACK_CITY_DATA".
        switch (resultCode) {
            case 1:
                ResponseSeriesWithPrice.ClassifySpecViewModelListBean.SpecViewModelListBean bean
                        = (ResponseSeriesWithPrice.ClassifySpecViewModelListBean.SpecViewModelListBean) data.getExtras().getSerializable("BLACK_DATA");
                if (resultCode == 1) {
                    if (bean != null) {
                        // Receiving a bean here marks the inquiry as a trade-in and redraws the
                        // top card with that bean's logo, model and price.
                        isExchangeNum = 1;
                        RequestOptions options = new RequestOptions().centerCrop()
                                .error(R.mipmap.bg_market_img)
                                .placeholder(R.mipmap.bg_market_img)
                                .dontAnimate();
                        Glide.with(this)
                                .load(bean.getLogo())
                                .apply(options)
                                .into(ivLogo);
                        tvTitle.setText(bean.getModel());
                        if (bean.getPrice() == 0) {
                            tvPrice.setText("暂无");
                        } else {
                            double doublePrice = CommonUtil.getPrice(bean.getPrice());
                            String nums = CommonUtil.getDoubleNum(doublePrice);
                            tvPrice.setText(nums + "万");
                        }
                    }
                }
                break;
            case 2:
                if (data != null) {
                    String dataValue = data.getStringExtra("BLACK_CITY_DATA");
                    try {
                        // The value is "name,id", e.g. "CityName,310", which gives cityName
                        // "CityName", cityId 310 and cityCode "310". A value without a comma is
                        // ignored.
                        if (dataValue.contains(",")) {
                            String cityName = dataValue.substring(0, dataValue.indexOf(","));
                            String citys = dataValue.substring(dataValue.indexOf(",") + 1, dataValue.length());
                            // If parsing throws, the catch below leaves the city, selection and
                            // list as they were, since nothing is changed before this line.
                            cityId = Integer.parseInt(citys);
                            cityCode = cityId + "";
                            tvAddress.setText(cityName);
                            // Starts a fresh selection for the new city. sb is emptied, firstFlag
                            // is set so the new list's first three dealers are preselected, and
                            // the page returns to 1. The old rows are cleared before the new
                            // request goes out.
                            sb = new StringBuffer();
                            Log.e("TAG", sb.length() + "");
                            firstFlag = true;
                            page = 1;
                            carModelDetailAdapter.upRes(null);
                            getDealers.reisgterStepM(SeriesDetailsMap());
                        }
                    } catch (Exception e) {

                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.activity_close);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), msg);
    }

    @Override
    public void getDealers(List<ResponseDealers> mList) {
        // Called by the dealer presenter with each result. An empty list only shows a toast here,
        // and the layout switch below then hides the list.
        if (mList.size() == 0) {
            ToastUtil.customMsgToastShort(this, "该城市暂无经销商!");
        }
        mDealersList = mList;
        // Only the first response after launch or a city change preselects dealers. For ids [7, 8,
        // 9, 10] it appends "7,8,9,", and one or two dealers append just those. Later responses
        // keep the user's current selection.
        if (firstFlag) {
            if (mDealersList.size() == 1) {
                sb.append(mList.get(0).getDealerId() + ",");
            }
            if (mDealersList.size() == 2) {
                sb.append(mList.get(0).getDealerId() + "," + mList.get(1).getDealerId() + ",");
            }
            if (mDealersList.size() >= 3) {
                sb.append(mList.get(0).getDealerId() + "," + mList.get(1).getDealerId()
                        + "," + mList.get(2).getDealerId() + ",");
            }
            firstFlag = false;
        }
        // Same rebuild as in setpos. An empty buffer gives an empty array, which makes the submit
        // button ask for a dealer.
        String[] ints = sb.length() == 0 ? new String[0] : sb.toString().split(",");
        dealerId = new Integer[ints.length];
        for (int i = 0; i < ints.length; i++) {
            dealerId[i] = Integer.parseInt(ints[i]);
            Log.e("TAG", "setpos:" + dealerId[i]);
        }
        // No dealers shows the hotline and the button. mType 2 hides the dealer section, and any
        // other value shows the list and hides the hotline.
        if (mDealersList.size() == 0) {
            llBottom.setVisibility(View.VISIBLE);
            rvFloorPrice.setVisibility(View.GONE);
            btnPrice.setVisibility(View.VISIBLE);
        } else {
            if (2 == mType) {
                //是否是详情跳入的，是详情就隐藏经销商
                tvProfess.setVisibility(View.VISIBLE);
                tvProfess.setText(name1);
                rlAddress.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
                rvFloorPrice.setVisibility(View.GONE);
                btnPrice.setVisibility(View.VISIBLE);
                tvDealers.setVisibility(View.GONE);
                mLines.setVisibility(View.GONE);
                mPhone_line.setVisibility(View.GONE);
            } else {
                llBottom.setVisibility(View.GONE);
                btnPrice.setVisibility(View.VISIBLE);
                rvFloorPrice.setVisibility(View.VISIBLE);
            }
        }
        // The adapter always gets the latest list, even an empty one.
        carModelDetailAdapter.upRes(mDealersList);
    }


    @Override
    public void getCreate(TokenBean mList) {
        // Clears the shared spec after a successful submit, so it is not applied again when this
        // screen resumes.
        SharePCach.saveSpecBean(null);
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "提交成功");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void getToken() {
        // Fetches a token on an IO thread and turns the body into a string. onNext stores it in
        // strToken, which the submit handler appends to the request URL.
        ISignBaseModelImpl iSignBaseModel = new ISignBaseModelImpl();
        iSignBaseModel.getToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ResponseBody, String>() {
                    @Override
                    public String call(ResponseBody responseBody) {
                        // A null body or a failed read maps to null, so strToken stays null and
                        // the next submit tap fetches again.
                        if (responseBody != null) {
                            try {
                                return responseBody.string();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        return null;
                    }
                })
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String strings) {
                        strToken = strings;
                    }
                });
    }
}
