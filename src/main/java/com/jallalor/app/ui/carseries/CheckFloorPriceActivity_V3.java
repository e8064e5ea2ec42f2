/*
 * This screen collects a car spec, a registration city, a name and a phone number, plus
 * first-registration date and mileage when checkType is 1, and posts them as a JSON enquiry
 * together with the chosen dealer ids. initPresenter takes the spec from the launching intent and
 * asks for dealers in the app-wide city; each dealer answer and each adapter setpos callback
 * rebuilds dealerId from the shared comma string sb. A submit is validated first and then needs a
 * stored login; otherwise the login page opens and an ACTIVITY_LOGIN_SUCCESS event resends it.
 * Specs picked elsewhere come back through SharePCach in onResume, cities through
 * onActivityResult, and a successful enquiry opens the success screen and finishes this one.
 */
package com.jallalor.app.ui.carseries;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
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
import android.view.ViewTreeObserver;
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
import com.tendcloud.tenddata.TCAgent;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.bean.ResponseDealers;
import com.jallalor.app.bean.ResponseSeriesDetails;
import com.jallalor.app.bean.ResponseSeriesWithPrice;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.AskEnquiryImpl;
import com.jallalor.app.presenter.impl.GetDealersImpl;
import com.jallalor.app.ui.carseries.adapter.CheckFloorPriceAdapter;
import com.jallalor.app.ui.common.CitySelectActivity;
import com.jallalor.app.ui.common.WebViewActivity;
import com.jallalor.app.ui.mine.LoginOneActivity;
import com.jallalor.app.utils.CommonUtil;
import com.jallalor.app.utils.DisplayUtil;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.RegularUtils;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.SoftKeyBoardListener;
import com.jallalor.app.utils.TimeUtil;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.AskEnquiryView;
import com.jallalor.app.view.DealersView;
import com.jallalor.app.widget.TipView;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 *         checkType 0:询低价
 *         checkType 1:置换
 */

public class CheckFloorPriceActivity_V3 extends BaseActivity implements AskEnquiryView, DealersView,CheckFloorPriceAdapter.GetPos {
    /**
     * Scroll container whose bottom margin controlKeyboardLayout keeps equal to the keyboard
     * height, so focused fields stay above it.
     */
    @BindView(R.id.sv_root)
    ScrollView svRoot;
    @BindView(R.id.ll_top)//车款选择
    LinearLayout llTop;
    @BindView(R.id.rv_floor_price)//经销商列表
    RecyclerView rvFloorPrice;
    @BindView(R.id.edt_km)//行车里程
    EditText edtKm;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)//车款名称
            TextView tvTitle;
    @BindView(R.id.btn_immediately_price)//提交申请
            Button btnPrice;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)//上牌城市
            LinearLayout llAddress;
    @BindView(R.id.tv_lod_car)
            TextView tvLodCar;
    @BindView(R.id.tip_view)
    TipView tipView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * The soft keyboard listener in initView switches this bar's bottom margin between 0 and 45dp.
     */
    @BindView(R.id.ll_tops)
    LinearLayout llTops;
    /**
     * Label for the trade-in car model; verEditviewtrim compares its text with the placeholder
     * while the old-car section is visible.
     */
    @BindView(R.id.tv_car_status)
    TextView tvCarStatus;
    @BindView(R.id.mLines)
    View mLines;
    @BindView(R.id.mPhone_line)
    View mPhone_line;
    private AskEnquiryImpl askEnquiry;
    private GetDealersImpl getDealers;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    private TimePickerView pvTime;
    private ResponseSeriesDetails.HighestPriceSpecBean highestPriceSpec;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.rl_car_type)
    RelativeLayout rlCarType;
    private String seriesId;
    @BindView(R.id.ll_old_car_info)
    LinearLayout llOldCarInfo;
    @BindView(R.id.rl_km)
    RelativeLayout rlKm;
    /**
     * Dealer ids sent with the enquiry, rebuilt from sb after every dealer response and every tick
     * change; null until the first dealer response arrives.
     */
    private Integer[] dealerId;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    /**
     * Selected dealer ids, each followed by a comma, for example "12,34,", so splitting on commas
     * yields only id tokens.
     */
    StringBuffer sb=new StringBuffer();
    /**
     * Lets only the first dealer response preselect dealers; later responses after a city change
     * keep whatever sb already holds.
     */
    private boolean firstFlag=true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_floor_price_v3;
    }

    /**
     * Read from the PERMUTATION_FLAG_TYPE extra in initClickAndIntent, defaulting to 0; 1 shows
     * the trade-in fields and adds their validation.
     */
    private int checkType;
    MemberLoginBean mine_userinfo;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so the login state is current after returning from the login
        // page.
        mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
        // A spec picked on the spec-selection screen comes back through SharePCach: with isFlag
        // true it replaces the enquiry spec (title and id), otherwise it only labels the trade-in
        // car. onPause clears it, so each pick is applied once.
        if (SharePCach.getSpecBean() != null) {
            if(SharePCach.getSpecBean().isFlag()){
                tvTitle.setText(SharePCach.getSpecBean().getModel());
                // With no spec from the intent, an empty bean is made so the picked id can be
                // stored and sent as specId.
                if (highestPriceSpec==null) {
                    highestPriceSpec= new ResponseSeriesDetails.HighestPriceSpecBean();
                }
                highestPriceSpec.setId(SharePCach.getSpecBean().getId());
            }else {
                tvCarStatus.setText(SharePCach.getSpecBean().getModel());
            }
        }
        //统计
        if (checkType == 1) {
            TCAgent.onPageStart(this, "置换页-1.3");
        } else {
            TCAgent.onPageStart(this, "询低价页-1.3");
        }

        if (mine_userinfo != null) {
            edtPhone.setText(mine_userinfo.getPhone());
            // Places the cursor after the prefilled phone number.
            edtPhone.setSelection(edtPhone.getText().toString().length());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the cached spec stops a later resume from applying the same pick again.
        SharePCach.saveSpecBean(null);
        if (checkType == 1) {
            TCAgent.onPageEnd(this, "置换页-1.3");
        } else {
            TCAgent.onPageEnd(this, "询低价页-1.3");
        }
    }

    @Override
    public void initPresenter() {
        mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
        TextView tvCenterTitle = (TextView) findViewById(R.id.tv_center_title);
        // Installs the keyboard-margin listener on the scroll view before the user can focus a
        // field.
        controlKeyboardLayout(svRoot, this);
        Intent intent = getIntent();
        seriesId = intent.getStringExtra("seriesId");
        // May be null; askEnquiryParams and SeriesDetailsMap then send specId "0".
        highestPriceSpec = (ResponseSeriesDetails.HighestPriceSpecBean) intent.getSerializableExtra("HIGHT_DATA");
        if (highestPriceSpec != null) {
            tvCenterTitle.setText(highestPriceSpec.getModel());
            tvTitle.setText(highestPriceSpec.getModel());//车款名称
        }
        getDealers = new GetDealersImpl(this);
        // The first dealer list uses MyApplication.CITY_CODE; cityId stays 0 until a city is
        // chosen in onActivityResult.
        getDealers.reisgterStepM(SeriesDetailsMap(MyApplication.CITY_CODE));//获取经销商
        askEnquiry = new AskEnquiryImpl(this);
    }
    /**
     * Builds the enquiry map from the form. Ids {12, 34} become "12,34," and then "12,34" once the
     * last comma is cut; an empty dealerId array gives an empty string, so the dealerId key is
     * left out.
     */
    private Map<String, String> askEnquiryParams() {
        Map<String, String> typemap = new HashMap<>();
        typemap.put("specId", highestPriceSpec != null ? highestPriceSpec.getId() + "" : "0");//车款id
        typemap.put("name", edtName.getText().toString().trim());
        typemap.put("mobilePhone", edtPhone.getText().toString().trim());
        // Holds the id parsed from the city picker, or 0 if no city was picked.
        typemap.put("cityId", cityId + "");//城市id
        typemap.put("cityName", tvAddress.getText().toString());//城市名
        if (dealerId != null) {
            String string = "";
            for (int i = 0; i < dealerId.length; i++) {
                string += dealerId[i] + ",";
            }
            if (!TextUtils.isEmpty(string)) {
                typemap.put("dealerId", string.endsWith(",") ? string.substring(0, string.length() - 1) : string);
            }
        }
        return typemap;
    }
    /**
     * Dealer query for one city; state is fixed to "20,30", and since page and pageSize are never
     * changed here, each request asks for the first page of 10.
     */
    private Map<String, String> SeriesDetailsMap(String cityId) {
        Map<String, String> typemap = new HashMap<>();
        typemap.put("specId", highestPriceSpec != null ? highestPriceSpec.getId() + "" : "0");//车款id
        typemap.put("cityId", cityId);//城市id
        typemap.put("state", "20,30");
        typemap.put("pageNum", page + "");
        typemap.put("pageSize", pageSize + "");
        return typemap;
    }
    private int page = 1, pageSize = 10;

    @RequiresApi(api = Build.VERSION_CODES.M)//6.0以上
    @Override
    public void initView() {
        // Registration is needed for onEventMainThread to receive the login-success message;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);//注册EventBus
        setStatus();//6.0以上
        initRecy();//经销商列表
        initClickAndIntent();//点击事件 获取跳转和Intent
        initTimePicker();//首次上牌时间
        //监听输入框在底部位置
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            //键盘显示
            @Override
            public void keyBoardShow(int height) {
                // With the keyboard shown, the bottom margin is removed so the bar sits directly
                // above the keyboard.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, 0); //llp 中的属性依次为（左上右下）
                llTops.setLayoutParams(layoutParams);
            }

            //键盘隐藏
            @Override
            public void keyBoardHide(int height) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // With the keyboard hidden, a 45dp bottom margin is restored.
                layoutParams.setMargins(0, 0, 0, DisplayUtil.dip2px(45)); //llp 中的属性依次为（左上右下）
                llTops.setLayoutParams(layoutParams);
            }
        });
    }
//经销商列表
    private void initRecy() {
        LinearLayoutManager homeCarModelLa = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);//线性列表
        rvFloorPrice.setLayoutManager(homeCarModelLa);
        rvFloorPrice.setItemAnimator(new DefaultItemAnimator());
        // Starts with no data; getDealers fills it through upRes.
        carModelDetailAdapter = new CheckFloorPriceAdapter(null,this);
        // The activity receives row tick changes through setpos.
        carModelDetailAdapter.setMgetPos(this);
        rvFloorPrice.setAdapter(carModelDetailAdapter);
        // Nested scrolling is off so the list scrolls with the outer ScrollView.
        rvFloorPrice.setNestedScrollingEnabled(false);
    }

    private CheckFloorPriceAdapter carModelDetailAdapter;

    private void initClickAndIntent() {
        checkType = getIntent().getIntExtra("PERMUTATION_FLAG_TYPE", 0);
        if (checkType == 1) {
            tvInfo.setVisibility(View.VISIBLE);
            llOldCarInfo.setVisibility(View.VISIBLE);
            // In trade-in mode the submit button text is changed.
            btnPrice.setText("提交");
        } else {
            tvInfo.setVisibility(View.GONE);
            llOldCarInfo.setVisibility(View.GONE);
        }
        //姓名
        edtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cursor is shown only after the field is tapped.
                edtName.setCursorVisible(true);
            }
        });
        //行车里程
        edtKm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtKm.setCursorVisible(true);
            }
        });
        llBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a web page at CommonUtil.titleUrl with TYPE "CheckFloor".
                startActivity(new Intent(CheckFloorPriceActivity_V3.this, WebViewActivity.class)
                        .putExtra("WEBVIEW_TITLE_URL", CommonUtil.titleUrl).putExtra("TYPE", "CheckFloor"));
            }
        });
    }
//首次上牌时间
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are 0-based and lenient, so day 0 of January 1966 rolls back to 31
        // December 1965, the earliest selectable date.
        startDate.set(1966, 0, 0);
        Calendar endDate = Calendar.getInstance();
        // Month 11 is December, so the last selectable date is 30 December of the system year.
        endDate.set(TimeUtil.getSysYear(), 11, 30);
        // The picker shows year, month and day only, starts at today and writes the chosen date
        // into tvDate, which trade-in validation requires.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvDate.setText(CommonUtil.getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setContentSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setCancelColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setDecorView(null)
                .build();
    }

    @OnClick({R.id.ll_top, R.id.ll_address, R.id.iv_left_title, R.id.btn_immediately_price, R.id.rl_car_type, R.id.rl_time})
    public void onClick(View v) {
        switch (v.getId()) {
            //立即估价
            case R.id.btn_immediately_price:
                //校验输入
                if (verEditviewtrim()) return;
                // Validation runs before the login check. Without a stored login the login page
                // opens, and the ACTIVITY_LOGIN_SUCCESS event later sends the same form.
                if (mine_userinfo == null) {
                    startActivity(LoginOneActivity.class);
                    overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                    return;
                }
                // The parameter map is sent as a UTF-8 JSON body; the answer arrives in askEnquiry
                // or showError.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(askEnquiryParams()));
                askEnquiry.reisgterStepM(body);
                break;
            //返回事件
            case R.id.iv_left_title:
                finish();
                overridePendingTransition(R.anim.activity_stay, R.anim.activity_close);
                break;
            //上牌城市
            case R.id.ll_address:
                // Opens the city picker; onActivityResult handles its answer under resultCode 2.
                startActivityForResult(new Intent(this, CitySelectActivity.class).putExtra("CITY_SHOP_TYPE", 0), 2);
                overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                break;
            //选择车款跳转
            case R.id.ll_top:
                // The picked spec is not returned as a result but through SharePCach, which
                // onResume reads.
                Intent intent = new Intent(this, SelectMotorcycleType.class);
                intent.putExtra("seriesId", seriesId);
                intent.putExtra("name", "CheckFloorPriceActivity");
                intent.putExtra("type", "CheckFloorPriceActivity");
                startActivity(intent);
                overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                break;
            //品牌车型跳转
            case R.id.rl_car_type:
                Bundle bundle = new Bundle();
                bundle.putString("type", "brand");
                startActivity(SelectBrandActivity.class, bundle);
                overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                break;
            //上牌时间
            case R.id.rl_time:
                // Shows the picker anchored to the tapped row; the selection lands in tvDate.
                pvTime.show(v);
                break;
        }
    }
//提交申请正则判断
    private boolean verEditviewtrim() {

        // Returns true to block submission. Checks run in a fixed order (city, name, phone format,
        // phone empty, car, then date and mileage in trade-in mode), and only the first failure
        // shows its dialog.
        if (TextUtils.isEmpty(tvAddress.getText().toString())) {
            dialogShow(2);//请选择上牌城市
            return true;
        }

        if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
            dialogShow(0);//请输入姓名
            return true;
        }

        if (!RegularUtils.isMobile(edtPhone.getText().toString().trim())) {
            dialogShow(1);//请输入正确的手机号
            return true;
        }

        if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
            dialogShow(5);//请输入手机号
            return true;
        }
        // 8 is View.GONE, so the car check applies only while the old-car section is visible, that
        // is in trade-in mode.
        if (tvCarStatus.getText().toString().equals("请选择车款")&&llOldCarInfo.getVisibility()!=8) {
            dialogShow(6);//请选择车款
            return true;
        }

        // Registration date and mileage are required only in trade-in mode.
        if (checkType == 1) {
            if (TextUtils.isEmpty(tvDate.getText().toString().trim())) {
            dialogShow(4);//请选择首次上牌时间
                return true;
            }
            if (TextUtils.isEmpty(edtKm.getText().toString().trim())) {
                dialogShow(3);//请输入行车里程
                return true;
            }
        }
        return false;
    }

    /**
     * Shows a bottom dialog whose message is picked by the code passed in; its confirm button or a
     * touch outside dismisses it.
     */
    private void dialogShow(int i) {
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_series, null);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animations);
        ImageView iv=(ImageView)inflate.findViewById(R.id.mDialog_img);
        TextView tv = (TextView) inflate.findViewById(R.id.mDialog_des);
        TextView tv_sure = (TextView) inflate.findViewById(R.id.mDialog_sure);
        // The dialog's image is hidden; only the text message is shown.
        iv.setVisibility(View.GONE);
        switch (i) {
            case 0:
                tv.setText("请输入姓名");
                break;
            case 1:
                tv.setText("请输入11位正确的手机号~");
                break;
            case 2:
                tv.setText("请选择上牌城市");
                break;
            case 3:
                tv.setText("请输入行车里程~");
                break;
            case 4:
                tv.setText("请选择首次上牌时间~");
                break;
            case 5:
                tv.setText("请输入手机号~");
            case 6:
                tv.setText("请选择车款~");
                break;
        }
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private int cityId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code set by the child activity, not on the request code.
        switch (resultCode) {
            case 1:
                Bundle bundle = data.getExtras();
                // A spec returned under BLACK_DATA only updates the title; highestPriceSpec and
                // the specId sent are left unchanged.
                ResponseSeriesWithPrice.ClassifySpecViewModelListBean.SpecViewModelListBean specBean = (ResponseSeriesWithPrice.ClassifySpecViewModelListBean.SpecViewModelListBean) bundle.getSerializable("BLACK_DATA");
                if (resultCode == 1 && specBean != null) {
                    tvTitle.setText(specBean.getModel());
                }
                break;
            case 2:
                if (data != null) {
                    String stringExtra = data.getStringExtra("BLACK_CITY_DATA");
                    // Any parsing failure is swallowed, so the previous city and cityId stay in
                    // place.
                    try {
                        // The city answer has the form "name,id": "A,12" shows "A" and sets cityId
                        // to 12; a value with no comma is ignored.
                        if (stringExtra.contains(",")) {
                            String substring = stringExtra.substring(0, stringExtra.indexOf(","));
                            cityId = Integer.parseInt(stringExtra.substring(stringExtra.indexOf(",") + 1, stringExtra.length()));
                            tvAddress.setText(substring);
                            // Dealers are fetched again for the new city; since firstFlag is
                            // already false, no new preselection is added to sb.
                            getDealers.reisgterStepM(SeriesDetailsMap(cityId + ""));//获取经销商
                        }
                    } catch (Exception e) {
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the closing transition after the default back handling.
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_close);
    }

    @Override
    public void showError(String msg) {
        // Offline errors show the tip view. The login prompt message opens the login page; any
        // other message is shown as a toast.
        if (!NetErrorHandler.isNetConnected(this)) {
            tipView.show(CommonUtil.getNetworkStr());
        } else {
            if ("请先登录!".equals(msg)) {
                startActivity(LoginOneActivity.class);
                overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
            } else {
                ToastUtil.customMsgToastShort(MyApplication.getInstance(), msg);
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
//获取token
    private void getToken() {
        // Requests a token and reads the body into a string, or null if the body is missing or
        // cannot be read; the subscriber ignores the result and any error.
        ISignBaseModelImpl iSignBaseModel = new ISignBaseModelImpl();
        Observable<ResponseBody> observable = iSignBaseModel.getToken();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ResponseBody, String>() {
                    @Override
                    public String call(ResponseBody responseBody) {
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
                    public void onNext(String s) {
                    }
                });
    }

    @Override
    public void askEnquiry(String s) {
        // Passes the server reply to the success screen under askResponseKey and finishes, so
        // going back does not return to the filled form.
        Bundle bundle = new Bundle();
        bundle.putString("askResponseKey", s);
        startActivity(CheckPriceSuccessActivity.class, bundle);
        finish();
    }

    @Override
    public void getDealers(List<ResponseDealers> res) {
        // An empty list shows a notice but is still given to the adapter.
        if(res.size()==0){
            ToastUtil.customMsgToastShort(this, "该城市暂无经销商!");
        }
        // Only the first response preselects dealers, up to three: one dealer gives "a,", two give
        // "a,b,", and five give the first three ids.
        if (firstFlag){
            if(res.size()==1){
                sb.append(res.get(0).getDealerId()+",");
            }
            if(res.size()==2){
                sb.append(res.get(0).getDealerId()+","+res.get(1).getDealerId()+",");
            }
            if (res.size()>=3){
                sb.append(res.get(0).getDealerId()+","+res.get(1).getDealerId()+","+res.get(2).getDealerId()+",");
            }
            firstFlag=false;
        }
        //没有选中的经销商时不解析空串
        String[] split = sb.length() == 0 ? new String[0] : sb.toString().split(",");
        // Splitting "12,34," gives ["12","34"] because String.split drops trailing empty strings;
        // an empty sb gives an empty array.
        dealerId=new Integer[split.length];
        for (int i=0;i<split.length;i++){
            dealerId[i]=Integer.parseInt(split[i]);
            Log.e("TAG", "setpos:" +dealerId[i]);
        }
        // The adapter gets the new list after dealerId has been rebuilt.
        carModelDetailAdapter.upRes(res);
    }

    @Override
    public void setpos(int p,String s,int id,boolean flag) {
        if (flag){
            sb.append(id+",");
        }else {
            String s1 = CommonUtil.getString(sb.toString(), id + ",");
            // sb is emptied and refilled in place, because getDealers and the adapter callbacks
            // share this one instance.
            sb.delete(0, sb.length());
            sb.append(s1);
        }
        //没有选中的经销商时不解析空串
        String[] split = sb.length() == 0 ? new String[0] : sb.toString().split(",");
        dealerId=new Integer[split.length];
        for (int i=0;i<split.length;i++){
            dealerId[i]=Integer.parseInt(split[i]);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String MsgType) {
        // After login, the enquiry is sent with the form as it stands, since it already passed
        // validation before the login page opened.
        switch (MsgType) {
            case "ACTIVITY_LOGIN_SUCCESS": {
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(askEnquiryParams()));
                askEnquiry.reisgterStepM(body);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * On every global layout, measures how much of the window the keyboard covers and sets that as
     * root's bottom margin.
     */
    public void controlKeyboardLayout(final ScrollView root, final Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                decorView.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = decorView.getRootView().getHeight();

                //输入法的高度
                int softInputHeight = screenHeight - r.bottom;
                // The cast needs root to sit inside a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) root.getLayoutParams();
                // This runs on every global layout: only a changed margin asks for another pass.
                if (layoutParams.bottomMargin == softInputHeight) return;
                // A 1920-pixel screen with a visible bottom edge at 1200 gives a 720-pixel margin;
                // once the keyboard closes the margin returns to 0.
                layoutParams.setMargins(0, 0, 0, softInputHeight);
                //让scrollview底部在键盘上面
                root.requestLayout();
            }
        });
    }

}
