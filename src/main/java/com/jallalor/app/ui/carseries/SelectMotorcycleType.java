/*
 * Lets the user choose a spec within one series from tabs, with year names behind a leading
 * all-models tab. initPresenter reads seriesId, name and type from the intent, sets the title and
 * asks SeriesWithPriceImpl for the series. getSeriesWithPrice then builds the pager from the year
 * list. type chooses the request's states filter and the TCAgent page name started in onResume and
 * ended in onPause. seriesId, name and type also go to the pager adapter that builds the pages.
 */
package com.jallalor.app.ui.carseries;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.tendcloud.tenddata.TCAgent;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.ResponseSeriesWithPrice;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.SeriesWithPriceImpl;
import com.jallalor.app.ui.carseries.adapter.SelectMotorecyclePagerAdapter;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.SeriesWithPriceView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//选择车型页面
public class SelectMotorcycleType extends BaseActivity implements SeriesWithPriceView {

    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mSelect_tab)
    SlidingTabLayout mSelectTab;
    @BindView(R.id.mSelect_pager)
    ViewPager mSelectPager;
    @BindView(R.id.mNet_include)
    View mNetInclude;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;


    private String seriesId;
    /**
     * name is both the title text and the marker of the calling screen. type picks the request
     * filter, the analytics page and what the pager adapter receives.
     */
    private String name, type;
    private SeriesWithPriceImpl seriesWithPrice;//车系车款报价

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_motocycle_type;
    }



    @Override
    public void initPresenter() {
        seriesId = getIntent().getStringExtra("seriesId");
        name = getIntent().getStringExtra("name");
        type = getIntent().getStringExtra("type");
        // When the caller identifies itself as CheckFloorPriceActivity, a fixed title replaces the
        // passed name.
        if (name.equals("CheckFloorPriceActivity")) {
            mSeriesNoSale.setText("选择车型");
        } else {
            mSeriesNoSale.setText(name);
        }
        seriesWithPrice = new SeriesWithPriceImpl(this);
        seriesWithPrice.reisgterStepM(OnSaleMap());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same test on type is used in onPause, so each started page name is ended under the
        // same name.
        if ("checkFloor".equals(type)) {
            TCAgent.onPageStart(this, "置换或询底价-选择车型页");
        } else {
            TCAgent.onPageStart(this, "置换-选择旧车车型页");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if ("checkFloor".equals(type)) {
            TCAgent.onPageEnd(this, "置换或询底价-选择车型页");
        } else {
            TCAgent.onPageEnd(this, "置换-选择旧车车型页");
        }
    }

    /**
     * The states value gains an extra 40 only when type is selectSeries. Every other type,
     * including checkFloor, sends 20,30.
     */
    private Map<String, String> OnSaleMap() {
        Map<String, String> params = new HashMap<>();
        params.put("city_id", MyApplication.CITY_CODE);
        params.put("series_id", seriesId + "");
        if (type.equals("selectSeries")) {
            params.put("states", "20,30,40");
        } else {
            params.put("states", "20,30");
        }
        return params;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        setStatus();

    }

    private void intiAdapter(List<String> result) {
        // Keeps three pages on each side of the current one alive, so switching between nearby
        // year tabs does not rebuild them.
        mSelectPager.setOffscreenPageLimit(3);//默认是1，设置预加载页面数量
        Log.i("TAG", "intiAdapter: " + type);
        mSelectPager.setAdapter(new SelectMotorecyclePagerAdapter(getSupportFragmentManager(), result, seriesId, name, type));
        mSelectTab.setViewPager(mSelectPager);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @OnClick({R.id.mGoback_Lin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), msg);
        // Only the two network messages hide the tabs and pager behind the retry panel. Other
        // errors only show the toast.
        if (msg.equals("网络异常") || msg.equals("网络请求超时")) {
            // Returns early if the views have already been unbound.
            if (mNetInclude == null || mSelectTab == null) {//控件可能已为空，先进行判断
                return;
            }
            mNetInclude.setVisibility(View.VISIBLE);
            mSelectTab.setVisibility(View.GONE);
            mSelectPager.setVisibility(View.GONE);
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each retry sends the request again. Tabs and pager come back only when a
                    // connection is reported.
                    seriesWithPrice.reisgterStepM(OnSaleMap());
                    if (NetErrorHandler.isNetConnected(SelectMotorcycleType.this)) {
                        mNetInclude.setVisibility(View.GONE);
                        mSelectTab.setVisibility(View.VISIBLE);
                        mSelectPager.setVisibility(View.VISIBLE);
                    }
                }
            });

        }
    }

    @Override
    public void getSeriesWithPrice(ResponseSeriesWithPrice seriesWithPrice) {
        // A null response leaves the pager without an adapter and shows nothing further.
        if (seriesWithPrice == null) {
            return;
        }
        List<String> result = seriesWithPrice.getYearNameList();
        // Changes the returned list in place so the all-models entry becomes tab 0. For example,
        // years [A, B] become [all-models, A, B], giving three tabs.
        result.add(0, "全部车型");//数据源，插入首部，然后adpter绑定数据源

        intiAdapter(result);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
