/*
 * Shows the member's shopping cart as a paged list with pull-to-refresh. The user can tick rows to
 * total their deposits, edit a row in a bottom sheet, delete rows, and send the list on to order
 * confirmation. Five presenter classes receive this activity as their view, and its callbacks
 * handle their replies: getProvince feeds the city picker, getAppearanceBySpec feeds the color
 * pickers, getCarList fills or extends the list, and getDelShopCar and getEditShopCar confirm
 * changes. Shared fields carry state between steps: page, refreshFlag and totalPage coordinate
 * paging, and the row id, city and sku saved when the sheet opens are reused on submit. EventBus
 * payment-result strings trigger a reload.
 */
package com.jallalor.app.ui.shop;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.CommonBean;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.bean.ShopAppearanceBySpecBean;
import com.jallalor.app.bean.ShopCartListBean;
import com.jallalor.app.bean.ShopProvinceBean;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GetAppearanceBySpecImpl;
import com.jallalor.app.presenter.impl.GetShopCartListImpl;
import com.jallalor.app.presenter.impl.GetShopDelCartImpl;
import com.jallalor.app.presenter.impl.GetShopEditCartImpl;
import com.jallalor.app.presenter.impl.GetShopProvinceImpl;
import com.jallalor.app.ui.mine.OrderActivity;
import com.jallalor.app.ui.shop.adapter.ShoppingCartAdapter;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.LoadingDialog;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.utils.views.BottomSlideLayout;
import com.jallalor.app.view.ShopAppearanceBySpecView;
import com.jallalor.app.view.ShopCarListView;
import com.jallalor.app.view.ShopDelToCarView;
import com.jallalor.app.view.ShopEditToCarView;
import com.jallalor.app.view.ShopProvinceView;
import com.jallalor.app.widget.AmountView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements every presenter view interface so replies arrive here, plus the list's child-click
 * listener and the refresh and load-more listeners.
 */
public class ShoppingCartActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener,
        ShopProvinceView, ShopAppearanceBySpecView, ShopCarListView, ShopDelToCarView, ShopEditToCarView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.mCart_checbox)
    CheckBox mCartChecbox;
    @BindView(R.id.mCart_sum_tv)
    TextView mCartSumTv;
    @BindView(R.id.mCart_submit_tv)
    TextView mCartSubmitTv;
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.ll_mCart_checbox)
    LinearLayout llMCartChecbox;
    @BindView(R.id.slide_layout)
    BottomSlideLayout slideLayout;//从底部弹出dialog
    /**
     * These views live in the sheet layout inflated in initDialog, not in the activity layout, so
     * initEvent finds them with findViewById instead of binding them.
     */
    private RelativeLayout rlMoneyType;
    private TextView tvMoneyType, tvCarModel, tvDeposit, tvAddress, tvInColor, tvOutColor;
    private AmountView adderWidget;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * City picker, built in intiCityPicker only after provinces arrive; it stays null until then,
     * and the address row's click checks for that.
     */
    private OptionsPickerView pvOptions;

    private MemberLoginBean mine_userinfo;

    private GetShopDelCartImpl getShopDelCart;
    private GetShopProvinceImpl getShopProvince;
    private GetShopCartListImpl getShopCartList;
    private GetAppearanceBySpecImpl getAppearanceBySpec;
    /**
     * Payment-type labels loaded once from the money_type string array; picker case 1 indexes into
     * this list.
     */
    private ArrayList<String> money = new ArrayList<>();
    /**
     * Interior (mTrimColor) and exterior (mFacadeColor) color names for the spec being edited,
     * refilled by getAppearanceBySpec.
     */
    private ArrayList<String> mTrimColor = new ArrayList<>();
    private ArrayList<String> mFacadeColor = new ArrayList<>();
    @BindView(R.id.mNet_include)
    View mNetInclude;

    @BindView(R.id.mNet_img)
    ImageView mNetImg;//默认图片
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;//刷新页面
    /**
     * Built by getProvince: options2Items holds each province's city names at the same index as
     * options1Items, and options3Items holds each city's area names.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private List<ShopProvinceBean> options1Items = new ArrayList<>();
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    /**
     * Last page received; load-more requests page + 1, and only getCarList moves page forward.
     */
    private int page = 1;
    /**
     * Body code sent with every color request; nothing in this class changes it.
     */
    private int bodyId = 1;//默认
    private int pageSize = 10;
    /**
     * Page count from the last non-empty list reply; onLoadMore stops once page would go past it.
     */
    private int totalPage;

    private int updatePos;//标识要更新的条目
    /**
     * Which sheet row opened the option picker: 1 payment type, 2 exterior color, 3 interior
     * color.
     */
    private int currentIndex = 0;

    /**
     * Cart item id (not a list position) of the row being edited, sent as id in the edit request.
     */
    private int editPos;
    /**
     * cityID and skuID start as the edited row's values; cityID is replaced when a city is picked.
     */
    private int cityID;
    private int skuID;
    private String specName;
    /**
     * True while the edit sheet is up; onBackPressed reads it to close the sheet before leaving.
     */
    private boolean flag = false;

    /**
     * Delay in ms before refresh and load-more requests are sent.
     */
    private int delayMillis = 500;
    /**
     * true: the next list reply replaces the data; false: it is appended and page advances.
     */
    private boolean refreshFlag = true;
    /**
     * Set by sumPrice; it stays true only when every row is ticked, and that drives the select-all
     * box.
     */
    private boolean allFlage = true;

    private ShoppingCartAdapter mShoppingCartAdapter;
    /**
     * Sum of deposit × quantity over ticked rows, truncated to int; zero blocks submission.
     */
    private int sumPrice = 0;
    /**
     * Changed only by the amount widget's change listener.
     */
    private int carNum;//商品数量

    @Override
    public void initPresenter() {
        // Registered here and unregistered in onDestroy so that onEventMainThread receives payment
        // results.
        EventBus.getDefault().register(this);
        // When no member object results here, every request map sends mId "1" instead.
        mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
        getShopDelCart = new GetShopDelCartImpl(this);
        getShopProvince = new GetShopProvinceImpl(this);
        getShopCartList = new GetShopCartListImpl(this);
        getAppearanceBySpec = new GetAppearanceBySpecImpl(this);
        // Offline: hide the list and show the network placeholder; nothing is requested until the
        // retry button is tapped.
        if (!NetErrorHandler.isNetConnected(this)) {
            srlRefresh.setVisibility(View.GONE);
            mNetInclude.setVisibility(View.VISIBLE);
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadingDialog.showDialogForLoading(ShoppingCartActivity.this, "正在加载", false);
                    // Both requests are sent before connectivity is checked again; the views swap
                    // back only if the device is online by then.
                    getShopProvince.reisgterStepM(getProvinceMap());
                    getShopCartList.reisgterStepM(getShopCartListMap());
                    if (NetErrorHandler.isNetConnected(ShoppingCartActivity.this)) {
                        srlRefresh.setVisibility(View.VISIBLE);
                        mNetInclude.setVisibility(View.GONE);
                    }

                }
            });
        } else {
            // The loading dialog is closed by getCarList or showError.
            LoadingDialog.showDialogForLoading(this, "正在加载", false);
            getShopProvince.reisgterStepM(getProvinceMap());
            getShopCartList.reisgterStepM(getShopCartListMap());
        }
    }

    /**
     * 微信支付成功或失败
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        // After a successful payment, the cart is reloaded with the current page and refreshFlag,
        // the total and select-all box are reset, and the order list opens with PAY_SUCCESS_TYPE
        // 1.
        if ("WEIXIN_PAY_SUCCESS".equals(event)) {
            getShopCartList.reisgterStepM(getShopCartListMap());
            mCartSumTv.setText("合计：0");
            mCartChecbox.setChecked(false);
            startActivity(new Intent(this, OrderActivity.class).putExtra("PAY_SUCCESS_TYPE", 1));
        }
        // A failed payment only reloads the cart.
        if ("WEIXIN_PAY_FAIL".equals(event)) {
            getShopCartList.reisgterStepM(getShopCartListMap());
        }
    }

    private Map<String, String> getProvinceMap() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        return map;
    }

    private Map<String, String> AppearanceBySpeMap(int specId, int bodyId) {
        Map<String, String> map = new HashMap<>();
        map.put("specId", specId + "");//车款ID
        map.put("bodyId", bodyId + "");//车身代码
        return map;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        setStatus();
        initDialog();
        intiAdapter();
        initMoneyData();
    }

    private void intiAdapter() {
        // Load-more fires only when the list overflows the screen; the adapter starts empty until
        // getCarList supplies rows.
        srlRefresh.setEnableLoadMoreWhenContentNotFull(false);
        srlRefresh.setEnableRefresh(true);
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(linearLayoutManager);
        mShoppingCartAdapter = new ShoppingCartAdapter(R.layout.item_shopping_cart, null);
        mRecycler.setAdapter(mShoppingCartAdapter);
        mShoppingCartAdapter.setOnItemChildClickListener(this);
        mShoppingCartAdapter.setNewData(null);
    }

    @OnClick({R.id.mGoback_Lin, R.id.mCart_submit_tv, R.id.ll_mCart_checbox,R.id.mCart_checbox})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                // This is the same event string that onBackPressed posts when it leaves.
                EventBus.getDefault().post(new String("ACTIVITY_BACK_SHOP_HOME"));
                break;
            // The checkbox has already toggled when the click arrives, so isChecked gives the new
            // state.
            case R.id.mCart_checbox://全选
                allPrice(mCartChecbox.isChecked());
                break;
            case R.id.mCart_submit_tv:
                List<ShopCartListBean.ListBean> data = mShoppingCartAdapter.getData();
                // Submission depends on the ticked total: with nothing ticked, or only
                // zero-deposit rows ticked, a toast appears instead. The whole adapter list goes
                // to OrderSureActivity as one Serializable extra, ticked and unticked rows alike,
                // each carrying its flag.
                if (sumPrice != 0) {
                    Intent intent = new Intent();
                    intent.setClass(this, OrderSureActivity.class);
                    intent.putExtra("serinfo", (Serializable) data);
                    startActivity(intent);
                } else ToastUtil.customMsgToastShort(MyApplication.getInstance(), "当前没有提交的订单！");
                break;
        }
    }

    /**
     * @param payTypeName 选中的付款方式
     * @param outColor    选中的车身颜色
     * @param innerColor  选中的车内颜色
     * @param number      选中的购买数量
     * @param cityId      选中的收货城市ID
     * @param skuId       车款ID
     */
    private Map<String, String> getShopEditCartMap(String payTypeName, String outColor, String innerColor, int number, int cityId, int skuId) {
        // payType mirrors onItemChildClick's mapping: the label 全款 sends 1, and any other label
        // sends 2. id is the cart item id saved when the sheet opened.
        Map<String, String> map = new HashMap<>();
        map.put("id", editPos + "");//购物车ID
        map.put("mId", mine_userinfo != null ? mine_userinfo.getId() + "" : "1");//用户ID
        map.put("skuId", skuId + "");//车款ID
        if ("全款".equals(payTypeName)) {
            map.put("payType", "1");
        } else {
            map.put("payType", "2");
        }
        map.put("cityId", cityId + "");//收货地址ID
        map.put("number", number + "");//购买数量
        map.put("outColor", outColor);//车身颜色
        map.put("innerColor", innerColor);//车内颜色
        return map;
    }

    /**
     * Asks for the page in the page field; onLoadMore raises page just before calling this so that
     * the request asks for the next page.
     */
    private Map<String, String> getShopCartListMap() {
        Map<String, String> map = new HashMap<>();
        map.put("mId", mine_userinfo != null ? mine_userinfo.getId() + "" : "1");
        map.put("pageNum", page + "");
        map.put("pageSize", pageSize + "");
        return map;
    }

    /**
     * 初始化从底部弹出dialog
     */
    private void initDialog() {
        View view = View.inflate(this, R.layout.dialog_shooping_cart, null);
        slideLayout.setSlideLayout(view);
        slideLayout.setAutoSlideDown(true);//触摸屏幕使自动隐藏
        // Wires the sheet's controls; the field assignments there must happen before any row can
        // be edited.
        initEvent(view);
    }

    private void initEvent(View view) {


        rlMoneyType = (RelativeLayout) view.findViewById(R.id.rl_money_type);
        tvMoneyType = (TextView) view.findViewById(R.id.tv_money_type);
        RelativeLayout mAddres = (RelativeLayout) view.findViewById(R.id.rl_address);
        RelativeLayout mExe_color_lin = (RelativeLayout) view.findViewById(R.id.rl_out_color);
        RelativeLayout mInt_color_lin = (RelativeLayout) view.findViewById(R.id.rl_int_color);

        tvDeposit = (TextView) view.findViewById(R.id.tv_deposit);
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        tvInColor = (TextView) view.findViewById(R.id.tv_in_color);
        tvOutColor = (TextView) view.findViewById(R.id.tv_out_color);
        tvCarModel = (TextView) view.findViewById(R.id.tv_car_model);
        tvMoneyType = (TextView) view.findViewById(R.id.tv_money_type);
        adderWidget = (AmountView) view.findViewById(R.id.amount_view);
        Button commitBt = (Button) view.findViewById(R.id.btn_commit);

        adderWidget.setGoods_storage(50);
        adderWidget.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // Because only this listener writes carNum, it holds the last amount the widget
                // reported.
                carNum = amount;
            }
        });

        // Each row sets currentIndex before building the picker, so the picker's options and its
        // selection handler both know which field is being chosen.
        rlMoneyType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentIndex = 1;
                initMoneyOptionsPicker();
            }
        });
        mExe_color_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentIndex = 2;
                initMoneyOptionsPicker();
            }
        });
        mInt_color_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentIndex = 3;
                initMoneyOptionsPicker();
            }
        });

        mAddres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before getProvince has built the city picker, taps on the address row do
                // nothing.
                if (pvOptions != null) {
                    pvOptions.show();
                }
            }
        });

        commitBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment type, exterior color, interior color and address must all be non-empty.
                if (!TextUtils.isEmpty(tvMoneyType.getText()) && !TextUtils.isEmpty(tvOutColor.getText())
                        && !TextUtils.isEmpty(tvInColor.getText()) && !TextUtils.isEmpty(tvAddress.getText())) {
                    LoadingDialog.showDialogForLoading(ShoppingCartActivity.this, "正在修改", false);
                    // The row is updated locally and the total recomputed before the edit request
                    // goes out, so the screen shows the change without waiting for getEditShopCar.
                    // Each submission creates a new edit presenter.
                    mShoppingCartAdapter.setRefreshData(mShoppingCartAdapter.getData(), updatePos, tvMoneyType.getText().toString(), tvOutColor.getText().toString(), tvInColor.getText().toString(), carNum, tvAddress.getText().toString());
                    sumPrice();
                    new GetShopEditCartImpl(ShoppingCartActivity.this).reisgterStepM(getShopEditCartMap(tvMoneyType.getText().toString(), tvOutColor.getText().toString(), tvInColor.getText().toString(), carNum, cityID, skuID));
                } else ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请填写完整信息!");

            }
        });

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<ShopCartListBean.ListBean> data = (ArrayList<ShopCartListBean.ListBean>) adapter.getData();
        switch (view.getId()) {
            case R.id.tv_editor:
                // Opening the sheet saves the row's position, cart id, city and sku for the later
                // edit request and fills the sheet from the row. It also fetches this spec's
                // colors so that the color pickers have options.
                updatePos = position;//要更新的条目
                slideLayout.slideUp();
                flag = true;
                editPos = data.get(position).getId();//购物车ID
                cityID = data.get(position).getCityId();//收货地址ID
                skuID = data.get(position).getSkuId();//车款ID
                specName = data.get(position).getSpecName();//车型名字
                tvCarModel.setText(specName);
                // payType 1 shows 全款; any other value shows 分期.
                if (data.get(position).getPayType() == 1) {
                    tvMoneyType.setText("全款");
                } else {
                    tvMoneyType.setText("分期");
                }
                // Per-unit deposit × quantity, e.g. 5000 × 2 gives 10000.0; as a double it is
                // shown with its decimal part.
                double deposit = data.get(position).getLeastEarnestMall() * data.get(position).getNumber();
                tvDeposit.setText(deposit + "");
                tvOutColor.setText(data.get(position).getOutColor());
                tvInColor.setText(data.get(position).getInnerColor());
                // Province and city are joined with two spaces here; the city picker joins them
                // with one.
                tvAddress.setText(data.get(position).getProvinceName() + "  " + data.get(position).getCityName());
                adderWidget.setAmount(data.get(position).getNumber());
                getAppearanceBySpec.reisgterStepM(AppearanceBySpeMap(data.get(position).getSpecId(), bodyId));
                break;
            case R.id.mCollect_delete:
                // The id is read before remove shifts later rows. The row leaves the list at once,
                // before getDelShopCar confirms, and the total is recomputed from the rows that
                // remain.
                LoadingDialog.showDialogForLoading(this, "正在删除", false);
                getShopDelCart.reisgterStepM(getShopDelCartMap(data.get(position).getId()));
                adapter.remove(position);
                adapter.notifyDataSetChanged();
                sumPrice();
                break;
            case R.id.mCall_checbox:
                // The row's flag follows the checkbox; sumPrice then recomputes the total and
                // resyncs the select-all box.
                if (((CheckBox) view).isChecked()) {
                    data.get(position).setFlag(true);
                } else {
                    data.get(position).setFlag(false);
                }
                adapter.notifyDataSetChanged();
                sumPrice();
                break;
        }
    }

    /**
     * @param cartId 购物车ID
     */
    private Map<String, String> getShopDelCartMap(int cartId) {
        // Carries the cart id and the member id, or "1" when no member was loaded.
        Map<String, String> map = new HashMap<>();
        map.put("id", cartId + "");
        map.put("mId", mine_userinfo != null ? mine_userinfo.getId() + "" : "1");
        return map;
    }

    /**
     * 单项计算总价格
     */
    private void sumPrice() {
        // Recomputes from scratch: each ticked row adds deposit × quantity, and any unticked row
        // clears allFlage. The int cast applies to the running sum after each row, so fractions
        // drop step by step: rows of 99.5×1 and 99.5×1 give 99, then 198. An empty list leaves
        // allFlage true, so the select-all box ends up checked with a total of 0.
        sumPrice = 0;
        allFlage = true;
        ArrayList<ShopCartListBean.ListBean> data = (ArrayList<ShopCartListBean.ListBean>) mShoppingCartAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isFlag()) {
                sumPrice = (int) (sumPrice + data.get(i).getLeastEarnestMall() * data.get(i).getNumber());
            } else allFlage = false;
        }
        if (allFlage) {
            mCartChecbox.setChecked(true);
        } else mCartChecbox.setChecked(false);
        mCartSumTv.setText("合计：" + sumPrice);
    }

    /**
     * 全选或取消全选
     *
     * @param isFlag 是否选中
     */
    private void allPrice(boolean isFlag) {
        // Sets every row's flag to isFlag and sums deposits with the same per-step truncation as
        // sumPrice; unticking puts the total at 0. The text is written inside the loop, so with an
        // empty list it keeps its old value while sumPrice becomes 0.
        sumPrice = 0;
        ArrayList<ShopCartListBean.ListBean> data = (ArrayList<ShopCartListBean.ListBean>) mShoppingCartAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (isFlag) {
                data.get(i).setFlag(true);
                sumPrice = (int) (sumPrice + data.get(i).getLeastEarnestMall() * data.get(i).getNumber());
                mCartSumTv.setText("合计：" + sumPrice);
            } else {
                data.get(i).setFlag(false);
                sumPrice = 0;
                mCartSumTv.setText("合计：0");
            }
        }
        mShoppingCartAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // With the sheet open, back only closes it; otherwise the activity closes and posts the
        // same event as the back-arrow row.
        if (slideLayout != null && flag) {
            slideLayout.slideDown();
            flag = false;
        } else {
            super.onBackPressed();
            EventBus.getDefault().post(new String("ACTIVITY_BACK_SHOP_HOME"));
        }

    }

    /**
     * 初始化金额类型滚轮
     */
    private void initMoneyData() {
        // Labels are appended in array order, and the picker's options1 index refers back to this
        // order.
        String[] money_type = getResources().getStringArray(R.array.money_type);
        for (int i = 0; i < money_type.length; i++) {
            money.add(money_type[i]);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 显示金额方式滚轮
     */
    private void initMoneyOptionsPicker() {
        // A new picker is built on every row tap. This local pvOptions shadows the field, so the
        // city picker stored there is left untouched.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                switch (currentIndex) {
                    case 1:
                        String Money_type = money.get(options1);
                        tvMoneyType.setText(Money_type);
                        break;
                    case 2:
                        // The color lists stay empty until getAppearanceBySpec replies, so a
                        // selection made before then is ignored.
                        if (mFacadeColor != null && mFacadeColor.size() > 0) {
                            String Color_tv = mFacadeColor.get(options1);
                            tvOutColor.setText(Color_tv);//外观颜色
                        }
                        break;
                    case 3:
                        if (mTrimColor != null && mTrimColor.size() > 0) {
                            String color_in = mTrimColor.get(options1);
                            tvInColor.setText(color_in);//内饰颜色
                        }
                        break;
                }
            }
        }).setContentTextSize(16)
                .setCancelColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent))
                .build();
        // The option list is chosen by the same currentIndex that the selection handler reads.
        switch (currentIndex) {
            case 1:
                pvOptions.setPicker(money);
                break;
            case 2:
                pvOptions.setPicker(mFacadeColor);
                break;
            case 3:
                pvOptions.setPicker(mTrimColor);
                break;
        }
        pvOptions.show();
    }

    /**
     * city选项
     */
    private void intiCityPicker() {
        // options1 indexes the province and option2 its city. options2Items and each province's
        // getCityModelList must share order for the shown name and cityID to match. The picker
        // opens at index 1 of each wheel and cannot be dismissed by tapping outside.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String cityName = options1Items.get(options1).getPickerViewText() +
                        " " + options2Items.get(options1).get(option2);
                tvAddress.setText(cityName);
                cityID = options1Items.get(options1).getCityModelList().get(option2).getCityId();
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("城市选择")
                .setSubCalSize(16)
                .setTitleSize(18)
                .setTitleColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setCancelColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white))
                .setBgColor(ContextCompat.getColor(this, R.color.white))
                .setContentTextSize(18)
                .setLabels("省", "市", "区")
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(1, 1, 1)
                .setOutSideCancelable(false)
                .build();
        pvOptions.setPicker(options1Items, options2Items);   // 添加一级二级联动
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {
        // Closes the loading dialog and ends a pull-to-refresh or load-more, then shows the message.
        LoadingDialog.cancelDialogForLoading();
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadmore();
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), error);
    }

    @Override
    public void getProvince(List<ShopProvinceBean> provinceBean) {
        // Replaces options1Items and appends one city list and one area list per province to
        // options2Items and options3Items, in province order. A city whose areas are null or empty
        // gets a single "" entry, so every city still has one third-level item. The city picker is
        // built only once these lists are filled.
        options1Items = provinceBean;
        for (int i = 0; i < provinceBean.size(); i++) {//遍历省份
            ArrayList<String> listCity = new ArrayList<>();
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int j = 0; j < provinceBean.get(i).getCityModelList().size(); j++) {//遍历该省份的所有城市
                listCity.add(provinceBean.get(i).getCityModelList().get(j).getCityName());//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果该城市没有区域，则添加空字符串占位
                if (provinceBean.get(i).getCityModelList().get(j).getArea() == null
                        || provinceBean.get(i).getCityModelList().get(j).getArea().size() == 0) {
                    city_AreaList.add("");
                } else {
                    //该城市有区域则添加
                    for (int k = 0; k < provinceBean.get(i).getCityModelList().get(j).getArea().size(); k++) {
                        city_AreaList.add(provinceBean.get(i).getCityModelList().get(j).getArea().get(k));//添加该城市所有地区数据
                    }
                }
                province_AreaList.add(city_AreaList);//添加该城市所有地区数据
            }
            options2Items.add(listCity);

            options3Items.add(province_AreaList);

        }
        intiCityPicker();

    }

    @Override
    public void getAppearanceBySpec(ShopAppearanceBySpecBean appearanceBySpecBean) {
        // 只保留当前车款的颜色
        mFacadeColor.clear();
        mTrimColor.clear();
        // Only each color's colorName is kept; the pickers index these lists by position.
        for (int i = 0; i < appearanceBySpecBean.getOutColor().size(); i++) {//外观颜色
            mFacadeColor.add(appearanceBySpecBean.getOutColor().get(i).getColorName());
        }
        for (int j = 0; j < appearanceBySpecBean.getInnerColor().size(); j++) {//内饰颜色
            mTrimColor.add(appearanceBySpecBean.getInnerColor().get(j).getColorName());
        }
    }

    @Override
    public void getCarList(ShopCartListBean shopCartListBean) {
        // The dialog and both refresh indicators are closed first, whatever the reply holds.
        LoadingDialog.cancelDialogForLoading();
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadmore();
        // An empty reply, whether from refresh or load-more, clears the shown rows and shows the
        // placeholder with its retry button hidden.
        if (shopCartListBean.getList().size() == 0) {
            mShoppingCartAdapter.getData().clear();
            mShoppingCartAdapter.notifyDataSetChanged();
            mNetInclude.setVisibility(View.VISIBLE);
            mRefreshBtn.setVisibility(View.GONE);
            tvContent.setText("暂无数据");
        } else {
            mNetInclude.setVisibility(View.GONE);
            srlRefresh.setVisibility(View.VISIBLE);
            // refreshFlag chooses between replace (first load or refresh) and append. Only the
            // append path advances page, so page counts pages actually received: from page 1,
            // load-more asks for 2, and the reply appends rows and sets page to 2.
            totalPage = shopCartListBean.getPages();
            if (refreshFlag) {
                mShoppingCartAdapter.setNewData(shopCartListBean.getList());
            } else {
                page++;
                mShoppingCartAdapter.addData(shopCartListBean.getList());
            }
        }


    }

    @Override
    public void getDelShopCar(CommonBean commonBean) {
        // The row was already removed when delete was tapped; this only confirms it and closes the
        // dialog.
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "删除成功");
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void getEditShopCar(CommonBean commonBean) {
        // Closes the sheet and clears flag, so back leaves the screen again.
        LoadingDialog.cancelDialogForLoading();
        slideLayout.slideDown();
        flag = false;
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "编辑成功");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // After delayMillis, the list restarts at page 1 in replace mode.
        if (mRecycler != null) {
            mRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    refreshFlag = true;
                    getShopCartList.reisgterStepM(getShopCartListMap());
                }
            }, delayMillis);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (mRecycler != null) {
            mRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Trace with totalPage 3: from page 1, page becomes 2, a request for pageNum 2
                    // is sent, and page drops back to 1 until the reply. From page 3, page becomes
                    // 4 > 3, so no request is sent and the gesture ends. page stays past
                    // totalPage, so later load-mores also stop until onRefresh sets it back to 1.
                    refreshFlag = false;
                    page++;
                    if (page > totalPage) {
                        if (srlRefresh == null) {
                            return;
                        }
                        srlRefresh.finishLoadmore(true);
                    } else {
                        getShopCartList.reisgterStepM(getShopCartListMap());
                        // page stays advanced only once that page arrives (getCarList).
                        page--;
                    }
                }
            }, delayMillis);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initPresenter.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }
}
