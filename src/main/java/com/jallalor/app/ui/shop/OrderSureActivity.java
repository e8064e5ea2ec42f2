/*
 * Order confirmation screen that shows what is being bought, collects the buyer's name, phone,
 * region and pickup date, submits the order to the shop server and then starts WeChat Pay or
 * Alipay with what the server returns. It works in one of two modes, chosen by whether the
 * ORDER_SPEC_BEAN extra is present: a single item, or the checked rows of a cart list; intiAdapter
 * and commitData both branch on that same test. initPresenter reads the extras and requests
 * province data, and initView builds the date picker and the item list. getProvince fills the
 * three region lists and only then builds the city picker. The pay button validates the form,
 * builds the request in commitData and sends it; getToPay starts the chosen payment, and results
 * come back through mHandler for Alipay and through EventBus for a WeChat failure.
 */
package com.jallalor.app.ui.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.bean.PayBean;
import com.jallalor.app.bean.PayResult;
import com.jallalor.app.bean.ShopCartBean;
import com.jallalor.app.bean.ShopCartListBean;
import com.jallalor.app.bean.ShopProvinceBean;
import com.jallalor.app.bean.WXBean;
import com.jallalor.app.bean.WeixinInfo;
import com.jallalor.app.bean.ZhifubaoInfo;
import com.jallalor.app.presenter.impl.GetShopProvinceImpl;
import com.jallalor.app.presenter.impl.GetShopToPayImpl;
import com.jallalor.app.ui.mine.OrderActivity;
import com.jallalor.app.ui.mine.adapter.OrderChildAdapter;
import com.jallalor.app.utils.CommonUtil;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.KeyboardUtils;
import com.jallalor.app.utils.LoadingDialog;
import com.jallalor.app.utils.RegularUtils;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.TimeUtil;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.ShopProvinceView;
import com.jallalor.app.view.ShopToPayView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class OrderSureActivity extends BaseActivity implements ShopToPayView, ShopProvinceView {

    /**
     * Static reference to the most recently created instance, assigned in initPresenter.
     */
    public static OrderSureActivity closeActivity;
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mOrder_recycler)
    RecyclerView mOrderRecycler;
    @BindView(R.id.mOrder_address)
    TextView mOrderAddress;
    @BindView(R.id.mOrder_name)
    EditText mOrderName;
    @BindView(R.id.mOrder_phone)
    EditText mOrderPhone;
    @BindView(R.id.mOrder_pay_price)
    TextView mOrderPayPrice;
    @BindView(R.id.mPayment_weixin_checbox)
    CheckBox mPaymentWeixinChecbox;
    @BindView(R.id.mOrder_wx_liner)
    LinearLayout mOrderWxLiner;
    @BindView(R.id.mPayment_ali_checbox)
    CheckBox mPaymentAliChecbox;
    @BindView(R.id.mOrder_alipay_liner)
    LinearLayout mOrderAlipayLiner;
    @BindView(R.id.mOrder_address_liner)
    LinearLayout mOrderAddressLiner;
    @BindView(R.id.mOrder_phone_liner)
    LinearLayout mOrderPhoneLiner;
    @BindView(R.id.mOrder_name_liner)
    LinearLayout mOrderNameLiner;
    @BindView(R.id.mOrder_call_phone)
    LinearLayout mOrderCallPhone;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.liner)
    LinearLayout liner;
    @BindView(R.id.mOrder_time)
    TextView mOrderTime;
    @BindView(R.id.mOrder_time_liner)
    LinearLayout mOrderTimeLiner;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    /**
     * Rows handed to OrderChildAdapter: either the single item or one bean per checked cart row.
     */
    private List<ShopCartBean> strings;
    private int recLen = 0;
    private Handler handler = new Handler();
    private boolean isGrantedAll;
    private MemberLoginBean mine_userinfo;
    private GetShopToPayImpl getShopToPay;
    private Thread thread;
    private TimePickerView pvTime;
    private OptionsPickerView pvOptions;
    /**
     * 0 means no method picked yet, and the pay button refuses to submit while it stays 0; the
     * click handlers set 1 or 2 and keep the two checkboxes mutually exclusive.
     */
    private int mPayType = 0;// 1是微信。2是支付宝
    /**
     * Region id sent with the order; it keeps this initial value until a city is picked in the
     * city picker, which overwrites it from the selected city model.
     */
    private int cityID = 110100;
    /**
     * Cart rows passed in the "serinfo" extra; only rows whose isFlag() is true are shown and
     * submitted, and only when commonBean is null.
     */
    private ArrayList<ShopCartListBean.ListBean> listObj;
    /**
     * Single item from the ORDER_SPEC_BEAN extra; when it is non-null the cart list is ignored
     * everywhere.
     */
    private ShopCartBean commonBean;
    /**
     * Running total of least earnest × number over checked cart rows, filled once by intiAdapter
     * and shown as the amount to pay.
     */
    private int sumPrice = 0;
    private GetShopToPayImpl getShopToPay1;
    /**
     * Passed through to MyApplication.orderFlag just before the order request is sent.
     */
    private String orderFlag;
    /**
     * Existing order id from the extras; 0 (the default) is sent as a null order id in commitData.
     */
    private int orderId;
    /**
     * The what value that marks an Alipay result message posted from the payment thread to
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Three parallel lists for the region picker: index i of options2Items holds the city names of
     * province i, and options3Items[i][c] holds the area names of city c in province i.
     */
    private List<ShopProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Created on the main thread, so messages posted from the Alipay worker thread are handled on
     * the UI thread, where toasts and starting activities are allowed.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj carries the raw string returned by PayTask.pay, which PayResult
                    // splits into its fields.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.customMsgToastShort(OrderSureActivity.this, "支付成功");
                        // On a 9000 status the order list opens with PAY_SUCCESS_TYPE 1; the
                        // failure branch opens it with 0, and the 8000 branch opens nothing and
                        // only closes this screen.
                        startActivity(new Intent(OrderSureActivity.this, OrderActivity.class).putExtra("PAY_SUCCESS_TYPE", 1));
                        // The same event string is posted for every Alipay outcome; this
                        // activity's own subscriber reacts only to "WEIXIN_PAY_FAIL", so it
                        // ignores it.
                        EventBus.getDefault().post(new String("WEIXIN_PAY_SUCCESS"));
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // Status 8000 shows "payment result being confirmed" and leaves the final
                        // outcome to the server.
                        ToastUtil.customMsgToastShort(OrderSureActivity.this, "支付结果确认中");
                        EventBus.getDefault().post(new String("WEIXIN_PAY_SUCCESS"));
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtil.customMsgToastShort(OrderSureActivity.this, "支付失败");
                        startActivity(new Intent(OrderSureActivity.this, OrderActivity.class).putExtra("PAY_SUCCESS_TYPE", 0));
                        EventBus.getDefault().post(new String("WEIXIN_PAY_SUCCESS"));
                        finish();
                    }
                    break;
                }
            }
        }
    };

    /**
     * Layout inflated for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_sure;
    }

    /**
     * Reads the login info and the intent extras into fields and prefills the form, so it has to
     * run before initView, whose intiAdapter reads commonBean and listObj.
     */
    @Override
    public void initPresenter() {
        // Registered here and unregistered in onDestroy so onEventMainThread only receives events
        // while the screen exists.
        EventBus.getDefault().register(this);
        closeActivity = this;
        // Login info is cached as JSON under "MINE_USERINFO"; it may be null, which commitData
        // covers by sending user id 1.
        mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
        getShopToPay = new GetShopToPayImpl(this);
        getShopToPay1 = new GetShopToPayImpl(this);
        Intent intent = getIntent();
        String orderName = intent.getStringExtra("ORDER_SPEC_BEAN_NAME");
        String orderPhone = intent.getStringExtra("ORDER_SPEC_BEAN_PHONE");
        String orderAddress = intent.getStringExtra("ORDER_SPEC_BEAN_ADDRESS");
        String orderTime = intent.getStringExtra("ORDER_SPEC_BEAN_PICKDATA");
        orderFlag = intent.getStringExtra("ORDER_SPEC_BEAN_FLAG");
        orderId = intent.getIntExtra("ORDER_SPEC_BEAN_ID", 0);
        commonBean = (ShopCartBean) intent.getSerializableExtra("ORDER_SPEC_BEAN");
        // The logged-in phone is filled first, and the phone extra below replaces it when it is
        // non-empty; the cursor is moved to the end of whichever text is set.
        if (mine_userinfo != null && !TextUtils.isEmpty(mine_userinfo.getPhone())) {
            mOrderPhone.setText(mine_userinfo.getPhone());
            mOrderPhone.setSelection(mine_userinfo.getPhone().length());
        }
        if (!TextUtils.isEmpty(orderName)) {
            mOrderName.setText(orderName);
            mOrderName.setSelection(orderName.length());
        }
        if (!TextUtils.isEmpty(orderPhone)) {
            mOrderPhone.setText(orderPhone);
            mOrderPhone.setSelection(orderPhone.length());
        }
        // Address and pickup date are set unchecked; if the extras are missing the fields show
        // empty and pay validation asks for them.
        mOrderAddress.setText(orderAddress);
        mOrderTime.setText(orderTime);
        listObj = (ArrayList<ShopCartListBean.ListBean>) intent.getSerializableExtra("serinfo");
        // The province request is sent with type "2"; its answer arrives in getProvince, which
        // builds the city picker.
        GetShopProvinceImpl getShopProvince=new GetShopProvinceImpl(this);
        getShopProvince.reisgterStepM(getProvinceMap());

    }

    /**
     * Asks for the call permission up front, then builds the date picker and the item list.
     */
    @RequiresApi(api = 23)
    @Override
    public void initView() {
        requestPermissionList(this);
        initTimePicker();
        setStatus();
        intiAdapter();
    }

    /**
     * Only "WEIXIN_PAY_FAIL" is acted on: it opens the order list with PAY_SUCCESS_TYPE 0 without
     * finishing this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String result) {
        if ("WEIXIN_PAY_FAIL".equals(result)) {
            startActivity(new Intent(this, OrderActivity.class).putExtra("PAY_SUCCESS_TYPE", 0));
        }
    }

    /**
     * Query parameters for the province request.
     */
    private Map<String, String> getProvinceMap() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        return map;
    }

    /**
     * Fills the item list and the pay amount; which path runs depends on whether commonBean was
     * passed.
     */
    private void intiAdapter() {
        strings = new ArrayList<>();
        strings.add(commonBean);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mOrderRecycler.setLayoutManager(linearLayoutManager);
        // The single item is added to strings before this check, so a null commonBean is dropped
        // by the fresh list built in the else branch.
        if (commonBean != null) {
            // Amount = least earnest × quantity, parsed from the bean's strings; for example
            // cleast "5000.0" and cnumber "2" show "支付金额 ¥10000.0". A non-numeric string throws
            // NumberFormatException here.
            mOrderPayPrice.setText("支付金额" + " ¥" + Double.parseDouble(commonBean.getCleast()) * Integer.parseInt(commonBean.getCnumber()));
            OrderChildAdapter orderChildAdapter = new OrderChildAdapter(R.layout.item_child_order, strings);
            mOrderRecycler.setAdapter(orderChildAdapter);
        } else {
            strings = new ArrayList<>();
            // Each checked cart row is turned into a ShopCartBean for display; unchecked rows are
            // skipped both here and in commitData.
            for (int i = 0; i < listObj.size(); i++) {
                if (listObj.get(i).isFlag()) {
                    //已经选中商品
                    ShopCartBean shopBean = new ShopCartBean();
                    shopBean.setCname(listObj.get(i).getSpecName());
                    shopBean.setCoutcolor(listObj.get(i).getOutColor());
                    shopBean.setCincolor(listObj.get(i).getInnerColor());
                    shopBean.setCprice("" + listObj.get(i).getPlatformPrice());
                    shopBean.setCnumber("" + listObj.get(i).getNumber());
                    shopBean.setCskuid(listObj.get(i).getSkuId());
                    shopBean.setCleast("" + listObj.get(i).getLeastEarnestMall());
                    // Pay type 1 is shown as full payment ("全款") and any other value as
                    // instalments ("分期"); commitData maps the label back the same way.
                    if (listObj.get(i).getPayType() == 1) {
                        shopBean.setCtype("全款");
                    } else {
                        shopBean.setCtype("分期");
                    }
                    // Adds least earnest × number into the int total; for example rows of 3000×2
                    // and 1000×1 give 7000.
                    sumPrice += listObj.get(i).getLeastEarnestMall() * listObj.get(i).getNumber();
                    shopBean.setCpic(listObj.get(i).getLogo());
                    strings.add(shopBean);
                }
            }
            OrderChildAdapter orderChildAdapter = new OrderChildAdapter(R.layout.item_child_order, strings);
            mOrderRecycler.setAdapter(orderChildAdapter);
            // Cart mode shows the integer total, while single-item mode shows the double product.
            mOrderPayPrice.setText("支付金额" + " ¥" + sumPrice);
        }
    }

    /**
     * Handles back, the region and date pickers, the call button, the two payment choices and the
     * pay button.
     */
    @OnClick({R.id.mGoback_Lin, R.id.mOrder_address_liner, R.id.mOrder_call_phone, R.id.mOrder_pay_price, R.id.mOrder_alipay_liner, R.id.mOrder_wx_liner, R.id.mPayment_ali_checbox, R.id.mPayment_weixin_checbox, R.id.mOrder_time_liner})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
            case R.id.mOrder_address_liner:
                KeyboardUtils.hideSoftInput(this);
                // The city picker exists only after getProvince has run, so taps before the
                // province data arrives do nothing.
                if (pvOptions != null)
                    pvOptions.show();
                break;
            case R.id.mOrder_call_phone:
                // Calls the hard-coded service number only when the last permission result was
                // granted; otherwise it asks again and the user must tap once more.
                if (!TextUtils.isEmpty("4000000000")) {
                    if (isGrantedAll)
                        CommonUtil.callPhone("4000000000", this);
                    else requestPermissionList(this);
                }
                break;
            case R.id.mOrder_pay_price:
                // Checks run in order: name, phone, region, pickup date, payment method, then
                // phone format; only the first missing item is reported.
                if (TextUtils.isEmpty(mOrderName.getText().toString().trim())) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请填写姓名");
                } else if (TextUtils.isEmpty(mOrderPhone.getText().toString().trim())) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请填写联系电话");
                } else if (TextUtils.isEmpty(mOrderAddress.getText().toString().trim())) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请填写所在地区");
                } else if (TextUtils.isEmpty(mOrderTime.getText().toString().trim())) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请填写提车时间");
                } else if (mPayType == 0)
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请选择支付方式");
                else {
                    // RegularUtils.isMobile decides whether the trimmed phone text is accepted.
                    if (!RegularUtils.isMobile(mOrderPhone.getText().toString().trim())) {
                        ToastUtil.customMsgToastShort(MyApplication.getInstance(), " 请输入正确的电话号码");
                    } else {
                        // Sets the flag on the application object before the request is sent.
                        MyApplication.orderFlag = orderFlag;
                        // Closes the loading dialog after 10 seconds even if no response has
                        // arrived; ticks only log the seconds left.
                        CountDownTimer timer = new CountDownTimer(10000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                Log.i("TAG", "seconds remaining: " + millisUntilFinished / 1000);
                            }

                            @Override
                            public void onFinish() {
                                Log.i("TAG", "done!");
                                LoadingDialog.cancelDialogForLoading();
                            }
                        };
                        timer.start();
                        LoadingDialog.showDialogForLoading(this, "正在加载", false);
                        // Both branches send commitData() to CommonUtil.mShopUrl; the reply
                        // arrives in getToPay or showError.
                        if (mPayType == 1)
                            getShopToPay.reisgterStepS(CommonUtil.mShopUrl, commitData());
                        else getShopToPay1.reisgterStepS(CommonUtil.mShopUrl, commitData());
                    }
                }
                break;
            case R.id.mOrder_alipay_liner:
                mPayType = 2;
                mPaymentWeixinChecbox.setChecked(false);
                mPaymentAliChecbox.setChecked(true);
                break;
            case R.id.mPayment_ali_checbox:
                mPayType = 2;
                mPaymentWeixinChecbox.setChecked(false);
                mPaymentAliChecbox.setChecked(true);
                break;
            case R.id.mOrder_wx_liner:
                mPayType = 1;
                mPaymentWeixinChecbox.setChecked(true);
                mPaymentAliChecbox.setChecked(false);
                break;
            case R.id.mPayment_weixin_checbox:
                mPayType = 1;
                mPaymentWeixinChecbox.setChecked(true);
                mPaymentAliChecbox.setChecked(false);
                break;
            case R.id.mOrder_time_liner:
                KeyboardUtils.hideSoftInput(this);
                pvTime.show(view);
                break;
        }
    }

    /**
     * Builds a year-month-day picker whose range starts at startDate and ends at endDate, and
     * whose callback accepts only today or a later day.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Day 0 of January is rolled by the lenient Calendar to the last day of the previous year.
        startDate.set(1966, 0, 0);
        Calendar endDate = Calendar.getInstance();
        // Month 11 is December, so the range ends on the 30th of December of the year
        // TimeUtil.getSysYear returns.
        endDate.set(TimeUtil.getSysYear(), 11, 30);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Today and the picked date are both turned into day-only text and parsed back, so
                // their times of day do not affect the comparison.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                //获取当前时间
                Date d1 = null;
                Date d2 = null;
                try {
                    d1 = dateFormat.parse(TimeUtil.getStringByFormat(new Date(),TimeUtil.dateFormatYMD));
                    d2 = dateFormat.parse(TimeUtil.getStringByFormat(date,TimeUtil.dateFormatYMD));
                    // A positive difference means the picked day is before today, so today itself
                    // (difference 0) is accepted; if parsing throws, the stack trace is printed
                    // and the field keeps its old text.
                    long diff = d1.getTime() - d2.getTime();
                    if (diff > 0) {
                        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "选择时间不能小于当前时间");
                    } else {
                        mOrderTime.setText(TimeUtil.getStringByFormat(date,TimeUtil.dateFormatYMD));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setContentSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setCancelColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setDecorView(null)
                .build();
    }

    /**
     * Builds the three-wheel region picker from the lists filled by getProvince; it is called from
     * there, after the data has arrived.
     */
    private void intiCityPicker() {
        //选项选择器
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2);

                // The shown text joins the province and city names; the third-wheel area is not
                // used.
                mOrderAddress.setText(tx);
                // The city id comes from the same province and city indexes as the names, relying
                // on options2Items being built in cityModelList order.
                cityID = options1Items.get(options1).getCityModelList().get(option2).getCityId();
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("城市选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(ContextCompat.getColor(this, R.color.colorAccent))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(this, R.color.colorAccent))//取消按钮文字颜色
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white))//标题背景颜色 Night mode
                .setBgColor(ContextCompat.getColor(this, R.color.white))//滚轮背景颜色 Night mode
                .setContentTextSize(18)//滚轮文字大小
                .setLabels("省", "市", "区")//设置选择的三级单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(1, 1, 1)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .build();

        // The three lists must be parallel, as built in getProvince, or the wheels cannot line up.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
    }

    /**
     * Builds the order request: one line per item with sku, pay type, city, colours and quantity,
     * plus the buyer's details, region, pickup date and payment method.
     */
    private ShopCartBean commitData() {
        List<ShopCartBean.OrderCarInfoBeanListBean> beanList = new ArrayList<>();
        int type;
        // Single-item mode maps the "全款" label to pay type 1 and anything else to 2, and parses
        // city id and quantity from the bean's strings.
        if (commonBean != null) {
            ShopCartBean.OrderCarInfoBeanListBean bean = new ShopCartBean.OrderCarInfoBeanListBean();
            bean.setSkuId(commonBean != null ? commonBean.getCskuid() : 0);
            //appointType
            if ("全款".equals(commonBean.getCtype())) type = 1;
            else type = 2;
            bean.setPayType(type);

            int cId = Integer.parseInt(commonBean.getCcityid());
            bean.setCityId(cId);
            bean.setOutColor(commonBean.getCoutcolor());
            bean.setInnerColor(commonBean.getCincolor());
            bean.setNumber(Integer.parseInt(commonBean.getCnumber()));
            beanList.add(bean);
        } else {
            // Cart mode copies pay type and city id straight from each checked row and also sends
            // the cart row id as shopCarId.
            for (int i = 0; i < listObj.size(); i++) {
                if (listObj.get(i).isFlag()) {
                    ShopCartBean.OrderCarInfoBeanListBean bean = new ShopCartBean.OrderCarInfoBeanListBean();
                    bean.setSkuId(listObj.get(i).getSkuId());
                    bean.setPayType(listObj.get(i).getPayType());
                    int cId = listObj.get(i).getCityId();
                    bean.setCityId(cId);
                    bean.setOutColor(listObj.get(i).getOutColor());
                    bean.setInnerColor(listObj.get(i).getInnerColor());
                    bean.setNumber(listObj.get(i).getNumber());
                    bean.setShopCarId("" +listObj.get(i).getId());
                    beanList.add(bean);
                }
            }
        }
        // An order id of 0 becomes null, a missing login falls back to user id 1, and the payment
        // method is sent as the string "1" or "2".
        ShopCartBean shopCartBean = new ShopCartBean(orderId == 0 ? null : orderId +"", mine_userinfo != null ? mine_userinfo.getId() : 1,
                mOrderName.getText().toString(), mOrderPhone.getText().toString(), cityID,
                mOrderTime.getText().toString(), mOrderAddress.getText().toString(),
                mPayType + "", beanList);
        Log.i("TAG", "commitData: "+shopCartBean.toString());
        return shopCartBean;
    }

    /**
     * Requests CALL_PHONE and records each result in isGrantedAll, which the call button reads.
     */
    private void requestPermissionList(Activity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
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

    /**
     * Any request error only closes the loading dialog; the form stays as it was.
     */
    @Override
    public void showError(String message) {
        LoadingDialog.cancelDialogForLoading();
    }

    /**
     * Starts payment only when code is 0 and data is non-empty; otherwise nothing happens here,
     * and the dialog is left for the countdown timer to close.
     */
    @Override
    public void getToPay(PayBean netSave) {
        Log.e("WWW", "" + netSave.getData());
        // For Alipay the data string is passed on unchanged as the order info.
        if (mPayType == 2 && netSave.getCode() == 0 && !TextUtils.isEmpty(netSave.getData())) {
            ZhifubaoInfo zhifubaoInfo = new ZhifubaoInfo();
            zhifubaoInfo.orderInfo = netSave.getData();
            zhifubaoPay(zhifubaoInfo);
        }

        if (mPayType == 1 && netSave.getCode() == 0 && !TextUtils.isEmpty(netSave.getData())) {
            // For WeChat the data is a JSON object whose fields are copied into a WeixinInfo for
            // the pay request.
            WXBean wxBean = GsonUtils.fromJson(netSave.getData(), WXBean.class);
            WeixinInfo weixinInfo = new WeixinInfo();
            weixinInfo.appid = wxBean.getAppid();
            weixinInfo.timestamp = wxBean.getTimestamp();
            weixinInfo.partnerid = wxBean.getPartnerid();
            weixinInfo.prepayid = wxBean.getPrepayid();
            weixinInfo.noncestr = wxBean.getNoncestr();
            weixinInfo.packageinfo = wxBean.getPackageX();
            weixinInfo.sign = wxBean.getSign();
            // The app id is also stored on the application object.
            MyApplication.getInstance().setWeixinAppid(weixinInfo.appid);
            weixinPay(weixinInfo);
        }
    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void showLoading() {

    }


    /**
     * Sends a WeChat pay request built from the server's fields, after checking that the installed
     * WeChat supports payment and that it is installed.
     */
    private void weixinPay(WeixinInfo info) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, info.appid);
        // A supported API level below PAY_SUPPORTED_SDK_INT, as reported when WeChat is absent or
        // too old, leads to the "please install the app first" toast.
        boolean isPaySupported = wxapi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        if (isPaySupported) {
            wxapi.registerApp(info.appid);
            if (wxapi != null) {
                if (wxapi.isWXAppInstalled()) {
                    PayReq req = new PayReq();
                    req.appId = info.appid;
                    req.partnerId = info.partnerid;
                    req.prepayId = info.prepayid;
                    req.packageValue = info.packageinfo;
                    req.nonceStr = info.noncestr;
                    req.timeStamp = info.timestamp;
                    req.sign = info.sign;
                    // The dialog is closed only when the request is actually sent; if WeChat is
                    // reported as not installed, nothing is sent and the countdown timer closes
                    // it.
                    LoadingDialog.cancelDialogForLoading();
                    ToastUtil.customMsgToastShort(this, "请稍等，正在为您打开微信支付页面");
                    wxapi.sendReq(req);
                }
            }
        } else {
            ToastUtil.customMsgToastShort(this, "您还未安装该应用，请先去安装");
        }
    }

    /**
     * Runs the blocking PayTask.pay call on a new thread and posts its result string to mHandler
     * with what = SDK_PAY_FLAG.
     */
    private void zhifubaoPay(ZhifubaoInfo bean) {
        final String orderInfo = bean.orderInfo;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderSureActivity.this);
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // The dialog closes before the payment thread starts, since the payment UI takes over from
        // here.
        LoadingDialog.cancelDialogForLoading();
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Turns the province tree into the three parallel picker lists, then builds the city picker.
     */
    @Override
    public void getProvince(List<ShopProvinceBean> shopProvinceBean) {
        // The first-level list is the server list itself, so picker indexes map straight back to
        // it in the select callback.
        options1Items = shopProvinceBean;
        for (int i = 0; i < shopProvinceBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < shopProvinceBean.get(i).getCityModelList().size(); c++) {//遍历该省份的所有城市
                String cityName = shopProvinceBean.get(i).getCityModelList().get(c).getCityName();
                CityList.add(cityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                // A city with a null or empty area list still gets one "" entry, so the third
                // wheel always has an item to show.
                if (shopProvinceBean.get(i).getCityModelList().get(c).getArea() == null || shopProvinceBean.get(i).getCityModelList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else
                    for (int d = 0; d < shopProvinceBean.get(i).getCityModelList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = shopProvinceBean.get(i).getCityModelList().get(c).getArea().get(d);
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            // New lists are appended to the existing fields, keeping index i aligned with province
            // i as long as the fields start empty.
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
        intiCityPicker();
    }

    /**
     * Unregisters the EventBus subscriber registered in initPresenter.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
