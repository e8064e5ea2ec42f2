/*
 * Shows a brand's car series as an expandable list, grouped by factory, in one of two modes picked
 * by the "type" extra: "brand" shows a brand header with logo and opens model selection when a
 * series is tapped, while any other value leads to group-purchase listings. initPresenter reads
 * the extras, sets up the matching layout and sends a single request through the matching
 * presenter. The presenter answers through getSeriesByBrand or getPurchaseSeries, which store the
 * list, hand it to the adapter and expand every group. It can also answer through showError, which
 * on network failure shows a retry panel. The tap handlers index into the stored list, so they
 * depend on a response having arrived.
 */
package com.jallalor.app.ui.carseries;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tendcloud.tenddata.TCAgent;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.SeriesByBrandBean;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GetPurchaseSeriesImpl;
import com.jallalor.app.presenter.impl.GetSeriesByBrandImpl;
import com.jallalor.app.ui.activity.GroupPurchaseListActivity;
import com.jallalor.app.ui.carseries.adapter.SelectSeriesExpanAdapter;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.PurchaseSeriesView;
import com.jallalor.app.view.SeriesByBrandView;
import com.jallalor.app.widget.stateview.StateView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 品牌车系列表（品牌进车系进车型）
 * 选择车系（团购）
 */
public class SelectSeriesActivity extends BaseActivity implements SeriesByBrandView, PurchaseSeriesView {

    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mStateFrame)
    FrameLayout mStateFrame;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mSelect_series_expandable)
    ExpandableListView mSelectSeriesExpandable;
    @BindView(R.id.mSeries_img)
    ImageView mSeriesImg;
    @BindView(R.id.mSeries_title)
    TextView mSeriesTitle;
    @BindView(R.id.mSeries_goback_Lin)
    LinearLayout mSeriesGobackLin;
    @BindView(R.id.mSeries_all_tv)
    TextView mSeriesAllTv;
    @BindView(R.id.mSeries_barnd_liner)
    LinearLayout mSeriesBarndLiner;
    @BindView(R.id.mSeries_liner)
    LinearLayout mSeriesLiner;
    /**
     * Mode string from the "type" extra, checked by init, clicks, analytics and retry: "brand" is
     * one flow, "tuangou" enables group taps, and any other value takes the group-purchase branch.
     */
    private String mBrand;
    private String mBrandId;
    private SelectSeriesExpanAdapter expandableAdapter;
    private StateView mStateView;
    private GetSeriesByBrandImpl getBrandImpl;
    /**
     * Last list delivered by either callback, indexed by group and child position in the tap
     * handlers; it must stay the same list the adapter was given.
     */
    private List<SeriesByBrandBean> brandBean;
    /**
     * Brand display name from the extras, used as the header title, forwarded to model selection
     * and used as the listing title for the all-series button.
     */
    private String mName;
    private GetPurchaseSeriesImpl getPurchaseSeries;
    @BindView(R.id.mNet_include)
    View mNetInclude;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_series;
    }


    @Override
    public void initPresenter() {
        mStateView = StateView.inject(mStateFrame);
        mStateView.setLoadingResource(R.layout.state_loading_view);

        // Assumes the launching intent carries extras; "brandId" feeds both request maps and the
        // all-series button.
        Bundle bundle = getIntent().getExtras();
        mBrand = bundle.getString("type");
        mBrandId = bundle.getString("brandId");
        mName = bundle.getString("name");
        if ("brand".equals(mBrand)) {
            String log = bundle.getString("log");
            mLiner.setVisibility(View.VISIBLE);
            mSeriesBarndLiner.setVisibility(View.VISIBLE);
            mSeriesLiner.setVisibility(View.GONE);
            // Concatenating with "" turns a null name into the literal text null rather than
            // throwing.
            mSeriesTitle.setText(mName + "");

            // The same fallback image serves as placeholder and error image, so the logo slot is
            // never blank while loading or when the URL fails.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .error(R.mipmap.bg_market_img)
                    .placeholder(R.mipmap.bg_market_img).dontAnimate();
            Glide.with(this)
                    .load(log)
                    .apply(options)
                    .into(mSeriesImg);

            getBrandImpl = new GetSeriesByBrandImpl(this);
            // Only the presenter for the active mode is created, so the retry handler in showError
            // must choose the same one by the same mode test.
            getBrandImpl.reisgterStepM(SeriesDetailsMap(mBrandId));
        } else {
            mSeriesLiner.setVisibility(View.VISIBLE);
            mLiner.setVisibility(View.GONE);
            mSeriesBarndLiner.setVisibility(View.GONE);
            getPurchaseSeries = new GetPurchaseSeriesImpl(this);
            getPurchaseSeries.reisgterStepM(purchaseMap(mBrandId));
        }
        // Loading is shown here, after the request is sent, and is cleared only by the two data
        // callbacks or showError, because this class's showLoading and hideLoading do nothing.
        mStateView.showLoading();
    }


    /**
     * Builds the brand-flow query; for id "12" it gives brand_id=12 and states="40,20".
     */
    private Map<String, String> SeriesDetailsMap(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("brand_id", id);
        map.put("states", "40,20");
        return map;
    }

    /**
     * Reads MyApplication.CITY_CODE at call time, so a retry sends whatever city code is current
     * then.
     */
    private Map<String, String> purchaseMap(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("brandId", id);
        map.put("cityId", MyApplication.CITY_CODE);
        return map;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        setStatus();
        intiAdapter();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if ("brand".equals(mBrand)) {
            TCAgent.onPageStart(this, "置换-选择车系页");
        } else {
            TCAgent.onPageStart(this, "团购-选择车系页");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if ("brand".equals(mBrand)) {
            TCAgent.onPageEnd(this, "置换-选择车系页");
        } else {
            TCAgent.onPageEnd(this, "团购-选择车系页");
        }
    }

    private void intiAdapter() {
        // Starts with no data and receives rows later via upRes in the callbacks; the mode is
        // passed so the adapter can vary its rows by flow.
        expandableAdapter = new SelectSeriesExpanAdapter(this, null, mBrand);
        mSelectSeriesExpandable.setAdapter(expandableAdapter);

        mSelectSeriesExpandable.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Group taps open a listing filtered by factory id only in "tuangou" mode; in the
                // other modes they do nothing.
                if ("tuangou".equals(mBrand)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("CARSERIRES_NAME", brandBean.get(groupPosition).getFactory_name());
                    bundle.putString("factoryId", brandBean.get(groupPosition).getFactory_id() + "");
                    startActivity(GroupPurchaseListActivity.class, bundle);
                }
                // Returning true consumes the tap, so the list never collapses the groups that the
                // callbacks expanded.
                return true;
            }
        });

        mSelectSeriesExpandable.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                if ("brand".equals(mBrand)) {
                    // Guards against an empty stored list in the brand flow; the model screen gets
                    // the series id as a string plus the brand name.
                    if (brandBean.size() > 0) {
                        Intent intent = new Intent(SelectSeriesActivity.this, SelectMotorcycleType.class);
                        intent.putExtra("seriesId", brandBean.get(groupPosition).getSeriesList().get(childPosition).getId() + "");
                        intent.putExtra("name", mName);
                        intent.putExtra("type", "selectSeries");
                        startActivity(intent);
                        overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                    }
                } else {
                    // The purchase flow reads getSeriesId and getSeriesName, while the brand flow
                    // above uses getId, so the two responses fill different fields of the same
                    // bean.
                    Bundle bundle = new Bundle();
                    bundle.putString("CARSERIRES_NAME", brandBean.get(groupPosition).getSeriesList().get(childPosition).getSeriesName());
                    bundle.putString("seriesId", brandBean.get(groupPosition).getSeriesList().get(childPosition).getSeriesId() + "");
                    startActivity(GroupPurchaseListActivity.class, bundle);
                }
                return false;
            }
        });
    }


    /**
     * Both back buttons finish the activity, but only mGoback_Lin plays the close animation; the
     * all-series button opens the listing by brand id instead of by series.
     */
    @OnClick({R.id.mGoback_Lin, R.id.mSeries_all_tv, R.id.mSeries_goback_Lin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                overridePendingTransition(R.anim.activity_stay, R.anim.activity_close);
                break;
            case R.id.mSeries_all_tv:
                Bundle bundle = new Bundle();
                bundle.putString("brandId", mBrandId + "");
                bundle.putString("CARSERIRES_NAME", mName);
                startActivity(GroupPurchaseListActivity.class, bundle);
                break;
            case R.id.mSeries_goback_Lin:
                finish();
                break;
        }
    }

    /**
     * Left empty on purpose: the loading state is driven directly through mStateView in
     * initPresenter and the callbacks.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        // Every error is toasted and the loading view is cleared. Only the two exact network
        // messages switch to the retry panel, and the null check skips this once views are
        // unbound.
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), msg);
        mStateView.showContent();
        if (msg.equals("网络异常") || msg.equals("网络请求超时")){
            if (mNetInclude == null || mSelectSeriesExpandable == null){
                return;
            }
            mNetInclude.setVisibility(View.VISIBLE);
            mSelectSeriesExpandable.setVisibility(View.GONE);
            // The listener is replaced on each network error, so only one retry action is ever
            // attached.
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("brand".equals(mBrand)) {
                        // The retry sends the same mode-specific request as initPresenter.
                        getBrandImpl.reisgterStepM(SeriesDetailsMap(mBrandId));
                    } else {
                        getPurchaseSeries.reisgterStepM(purchaseMap(mBrandId));
                    }
                    mStateView.showLoading();
                    // The panel is hidden only if a connection exists right now; otherwise it
                    // stays visible for another tap while the request still runs.
                    if (NetErrorHandler.isNetConnected(SelectSeriesActivity.this)){
                        mNetInclude.setVisibility(View.GONE);
                        mSelectSeriesExpandable.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void getSeriesByBrand(List<SeriesByBrandBean> beanList) {
        // A response arriving after the views were unbound is ignored.
        if (mSelectSeriesExpandable == null) return;
        this.brandBean = beanList;
        mStateView.showContent();
        mSelectSeriesExpandable.setVisibility(View.VISIBLE);
        expandableAdapter.upRes(beanList);
        //ExpandableListView控件默认展开
        for (int x = 0; x < beanList.size(); x++) {
            mSelectSeriesExpandable.expandGroup(x);
        }
    }

    @Override
    public void onBackPressed() {
        // Pairs the default back action with the same close animation as the header back button.
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_close);
    }

    @Override
    public void getPurchaseSeries(List<SeriesByBrandBean> groupList) {
        if (mSelectSeriesExpandable == null) return;
        this.brandBean = groupList;
        mStateView.showContent();
        mSelectSeriesExpandable.setVisibility(View.VISIBLE);
        expandableAdapter.upRes(groupList);
        //ExpandableListView控件默认展开
        for (int x = 0; x < groupList.size(); x++) {
            mSelectSeriesExpandable.expandGroup(x);
        }
    }
}
