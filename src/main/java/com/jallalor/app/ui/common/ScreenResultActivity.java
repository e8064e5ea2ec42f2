/*
 * Shows a paged list of car series that match either a brand id or a set of screening filters sent
 * by the launching Intent, and opens the series screen when a row is tapped. initPresenter chooses
 * one of two presenters by the "type" extra and sends the first page request. Results come back
 * through getSerch and failures through showError, the SearchView callbacks. The fields page, flag
 * and showFlag are shared state: pull-to-refresh goes back to page 1 and replaces the list, load
 * more moves to the next page and appends to it, and both stop the loading dialog. Each request
 * builds its parameter map again from the current page.
 */
package com.jallalor.app.ui.common;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tendcloud.tenddata.TCAgent;
import com.jallalor.app.R;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.CommonBean;
import com.jallalor.app.bean.ResponseSearch;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GetSearchImpl;
import com.jallalor.app.presenter.impl.QuickSearchImpl;
import com.jallalor.app.taglayout.TitleView;
import com.jallalor.app.ui.carseries.CarSeriesActivity;
import com.jallalor.app.ui.common.adapter.ScreenResultAdapter;
import com.jallalor.app.utils.LoadingDialog;
import com.jallalor.app.view.SearchView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述：筛选结果界面
 */
public class ScreenResultActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, SearchView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.mError_tv)
    TextView mErrorTv;
    @BindView(R.id.mNet_include)
    View mNetInclude;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;

    ScreenResultAdapter mScreenResultAdapter;

    /**
     * page is the 1-based page sent as pageNum. pageSize is used only on the filter path, because
     * brandMap writes "10" directly.
     */
    private int page = 1, pageSize = 10;
    private String type, paramsId;
    private CommonBean commonBean;
    /**
     * When true, the next successful result replaces the adapter data. When false, it is appended,
     * and showError may step page back.
     */
    private boolean flag = true;
    /**
     * Holds the page count from the last response; load more sends no request once page is past
     * it.
     */
    private int totalPage;
    private QuickSearchImpl quickSearch;
    private GetSearchImpl getSearch;
    /**
     * Starts true so the first request shows the loading dialog. The refresh and load-more
     * runnables set it false and nothing sets it back, so after any swipe, retries also run
     * without the dialog.
     */
    private boolean showFlag = true;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initPresenter() {
        setStatus();
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        // "brand" sends paramsId through quickSearch. Any other type reads the CommonBean extra;
        // when that extra is absent, no request is sent and getSearch stays null.
        if (type.equals("brand")) {
            paramsId = intent.getStringExtra("paramsId");
            quickSearch = new QuickSearchImpl(this);
            quickSearch.reisgterStepM(brandMap());
        } else {
            commonBean = (CommonBean) intent.getSerializableExtra("SCREEN_DATA");
            if (commonBean != null) {
                getSearch = new GetSearchImpl(this);
                getSearch.reisgterStepM(SeriesDetailsMap(page, pageSize, commonBean.getKeyword(), commonBean.getClassPos(), commonBean.getStrMaxPrice(),
                        commonBean.getStrMinPrice(), commonBean.getDisplacementMax(), commonBean.getDisplacementMin(), commonBean.getLuckwayPos(), commonBean.getEnergyPos(),
                        commonBean.getGearBoxPos(), commonBean.getDriveWayPos()));
            }
        }
    }


    /**
     * Reads the page field when called, so page 3 gives pageNum "3"; pageSize is always "10" here.
     */
    private Map<String, String> brandMap() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        map.put("select_param_id", paramsId);//品牌_车系_车型id
        return map;
    }

    /**
     * A zero argument means the filter is unset and its key is left out. For example, an empty
     * keyword with classPos 2 and every other filter 0 gives only pageNum, pageSize and level_id
     * "2". Displacements are doubles, so 2 is sent as "2.0".
     */
    private Map<String, String> SeriesDetailsMap(int page, int pageSize, String keyword, int classPos,
                                                 int strMaxPrice, int strMinPrice, double displacementMax, double displacementMin,
                                                 int luckwayPos, int energyPos, int gearBoxPos, int driveWayPos) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");//页码
        map.put("pageSize", pageSize + "");//页码个数
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);//关键字 （车系搜索）
        }
        if (classPos != 0) {
            map.put("level_id", classPos + "");//车身结构
        }
        if (strMaxPrice != 0) {
            map.put("maxPrice", strMaxPrice + "");
        }
        if (strMinPrice != 0) {
            map.put("minPrice", strMinPrice + "");
        }
        if (displacementMax != 0) {
            map.put("maxDisplacement", displacementMax + "");//排量范围
        }
        if (displacementMin != 0) {
            map.put("minDisplacement", displacementMin + "");//排量范围
        }
        if (luckwayPos != 0) {
            map.put("intakeType", luckwayPos + "");//进气方式
        }
        if (energyPos != 0) {
            map.put("energy", energyPos + "");//能源类型
        }
        if (gearBoxPos != 0) {
            map.put("flowMode", gearBoxPos + "");//变速方式
        }
        if (driveWayPos != 0) {
            map.put("drivingModel", driveWayPos + "");//驱动方式
        }
        return map;
    }


    @Override
    public void initView() {
        // Load more does not fire while the list is shorter than the screen, so it can't start
        // before a full first page has arrived.
        srlRefresh.setEnableLoadMoreWhenContentNotFull(false);
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadMoreListener(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, "筛选结果页");
    }
    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "筛选结果页");
    }


    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvResult.setLayoutManager(linearLayoutManager);
        rvResult.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with no data; getSerch fills it.
        mScreenResultAdapter = new ScreenResultAdapter(R.layout.activity_screen_result_item, null);
        mScreenResultAdapter.setOnItemClickListener(this);
        rvResult.setAdapter(mScreenResultAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_result;
    }

    @OnClick({R.id.iv_left_title})
    public void provinceClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_title://返回上一界面
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, so the id comes from the row tapped and
        // goes to the series screen as SERIES_ID.
        List<ResponseSearch.ListBean> data = adapter.getData();
        Intent intent = new Intent(this, CarSeriesActivity.class);
        Log.i("TAG", "onItemClick: " + data.get(position).getId());
        intent.putExtra("SERIES_ID", data.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        if (showFlag)
            LoadingDialog.showDialogForLoading(this, "正在加载", false);
    }

    @Override
    public void hideLoading() {
        if (showFlag)
            LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showError(String msg) {
        if (showFlag)
            LoadingDialog.cancelDialogForLoading();
        if (srlRefresh != null) {
            // Both the refresh and the load-more state are closed as failed, since this callback
            // can't tell which gesture sent the request.
            srlRefresh.finishRefresh(false);
            srlRefresh.finishLoadmore(false);
        }
        // A failed load more without a retry view steps page back, so the next load more asks again.
        if (!flag && !msg.equals("网络异常") && !msg.equals("网络请求超时")) {
            page--;
        }
        // Only these two messages switch to the network error view; other errors leave the list
        // as it is.
        if (msg.equals("网络异常") || msg.equals("网络请求超时")) {
            if (mNetInclude == null || srlRefresh == null) return;
            mNetInclude.setVisibility(View.VISIBLE);
            srlRefresh.setVisibility(View.GONE);
            // The retry button sends the request again with the current page and flag. Network
            // errors don't step page back, so a failed load more retries that same page and
            // appends the result.
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type.equals("brand")) {
                        quickSearch.reisgterStepM(brandMap());
                    } else {
                        if (commonBean != null) {
                            getSearch.reisgterStepM(SeriesDetailsMap(page, pageSize, commonBean.getKeyword(), commonBean.getClassPos(), commonBean.getStrMaxPrice(),
                                    commonBean.getStrMinPrice(), commonBean.getDisplacementMax(), commonBean.getDisplacementMin(), commonBean.getLuckwayPos()
                                    , commonBean.getEnergyPos(), commonBean.getGearBoxPos(), commonBean.getDriveWayPos()));
                        }
                    }
                    // The list comes back as soon as the device is connected at click time, before
                    // the response arrives; otherwise the retry view stays.
                    if (NetErrorHandler.isNetConnected(ScreenResultActivity.this)) {
                        mNetInclude.setVisibility(View.GONE);
                        srlRefresh.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void getSerch(ResponseSearch bean) {
        if (srlRefresh == null) return;
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadmore(true);

        // Stored for onLoadMore's end-of-list check.
        totalPage = bean.getPages();
        // A total of 0 hides the list and shows mErrorTv in its place, whichever page was asked
        // for.
        if (bean.getTotal() == 0) {
            srlRefresh.setVisibility(View.GONE);
            mErrorTv.setVisibility(View.VISIBLE);
        } else {
            srlRefresh.setVisibility(View.VISIBLE);
            mErrorTv.setVisibility(View.GONE);
            // flag was set by the gesture that sent this request: true after the first load or a
            // refresh, false after a load more.
            if (flag) {
                mScreenResultAdapter.setNewData(bean.getList());
            } else {
                mScreenResultAdapter.addData(bean.getList());
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (srlRefresh != null) {
            if ("brand".equals(type)) {
                // The state changes run inside the delayed runnable, so page and flag change only
                // when the request is actually sent.
                srlRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFlag = false;
                        flag = true;
                        page = 1;
                        quickSearch.reisgterStepM(brandMap());
                    }
                }, 500);
            } else {
                srlRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFlag = false;
                        flag = true;
                        page = 1;
                        if (commonBean != null) {
                            getSearch.reisgterStepM(SeriesDetailsMap(page, pageSize, commonBean.getKeyword(), commonBean.getClassPos(), commonBean.getStrMaxPrice(),
                                    commonBean.getStrMinPrice(), commonBean.getDisplacementMax(), commonBean.getDisplacementMin(), commonBean.getLuckwayPos()
                                    , commonBean.getEnergyPos(), commonBean.getGearBoxPos(), commonBean.getDriveWayPos()));
                        }
                    }
                }, 500);
            }
        }

    }

    //上拉加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (srlRefresh != null) {
            if ("brand".equals(type)) {
                srlRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFlag = false;
                        flag = false;
                        // page moves forward before the check. With totalPage 3 and page 3, page
                        // becomes 4, which is more than 3, so the footer is closed and no request
                        // is sent.
                        page++;
                        if (page > totalPage) {
                            srlRefresh.finishLoadmore();
                        } else {
                            quickSearch.reisgterStepM(brandMap());
                        }
                    }
                }, 1000);
            } else {
                srlRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFlag = false;
                        flag = false;
                        page++;
                        if (page > totalPage) {
                            srlRefresh.finishLoadmore();
                        } else {
                            if (commonBean != null) {
                                getSearch.reisgterStepM(SeriesDetailsMap(page, pageSize, commonBean.getKeyword(), commonBean.getClassPos(), commonBean.getStrMaxPrice(),
                                        commonBean.getStrMinPrice(), commonBean.getDisplacementMax(), commonBean.getDisplacementMin(), commonBean.getLuckwayPos()
                                        , commonBean.getEnergyPos(), commonBean.getGearBoxPos(), commonBean.getDriveWayPos()));
                            }
                        }

                    }
                }, 1000);
            }
        }
    }
}
