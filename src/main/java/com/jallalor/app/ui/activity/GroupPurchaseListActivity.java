/*
 * Shows a paged two-column grid of group-purchase items, filtered by the brand, factory and series
 * ids taken from the launching intent. Pull-to-refresh and load-more each wait 500 ms, set index
 * and flag, and ask GroupPurchaseImpl for a page built by purchseMap. The presenter answers
 * through getGroupPurchase or showError, and flag decides whether results replace or append and
 * how a failure ends the layout's indicator. Tapping an item opens GroupWebActivity with that
 * item's url and id.
 */
package com.jallalor.app.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.ResponseGroupPurchase;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GroupPurchaseImpl;
import com.jallalor.app.taglayout.TitleView;
import com.jallalor.app.ui.activity.adapter.GroupPurchaseListAdapter;
import com.jallalor.app.utils.LoadingDialog;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.GroupPurchaseView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupPurchaseListActivity extends BaseActivity implements GroupPurchaseView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Delay in milliseconds before each refresh or load-more request is sent.
     */
    private static final int DELAYMILLIS = 500;
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.rv_floor_price)
    RecyclerView rvFloorPrice;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    @BindView(R.id.mNet_include)
    View mNetInclude;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;

    /**
     * Page number sent as pageNum; starts at 1, reset by refresh and raised by load-more, with
     * totalPage as the upper bound.
     */
    private int index = 1;
    /**
     * True while the pending request is a first-page refresh, false for load-more.
     */
    private boolean flag = true;
    private GroupPurchaseListAdapter groupActivityAdapter;
    private GroupPurchaseImpl groupPurchase;
    private int totalPage;
    private String mBrandId;
    private String seriesId;
    private String factoryId;

    /**
     * Gates the loading dialog; either gesture callback sets it false and nothing sets it back, so
     * after that only the refresh layout's own indicator shows progress.
     */
    private boolean refresh =true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_purchase_list;
    }

    @Override
    public void initPresenter() {
        // brandId, seriesId and factoryId may be absent or empty; purchseMap then leaves that
        // filter out of the request.
        Bundle extras = getIntent().getExtras();
        mBrandId = extras.getString("brandId");
        seriesId = extras.getString("seriesId");
        factoryId = extras.getString("factoryId");
        String string = extras.getString("CARSERIRES_NAME");

        TextView tvCenterTitle = (TextView)findViewById(R.id.tv_center_title);
        // The series name from the intent, plus a fixed suffix, becomes the screen title.
        tvCenterTitle.setText(string+"团购");
        // The presenter receives this activity as its view so it can call getGroupPurchase,
        // showError and the loading hooks.
        groupPurchase = new GroupPurchaseImpl(this);
    }

    /**
     * Page size is fixed at 10 and the city comes from MyApplication.CITY_CODE; e.g. index 3 with
     * only brandId "5" yields pageNum=3, pageSize=10, cityId, brandId=5.
     */
    private Map<String,String> purchseMap(){
        Map<String,String> map = new HashMap<>();
        map.put("pageNum", index+"");
        map.put("pageSize", "10");
        map.put("cityId", MyApplication.CITY_CODE);
        if (!TextUtils.isEmpty(mBrandId)){
            map.put("brandId", mBrandId);
        }
        if (!TextUtils.isEmpty(factoryId)){
            map.put("factoryId", factoryId);
        }
        if (!TextUtils.isEmpty(seriesId)){
            map.put("seriesId", seriesId);
        }
        return map;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {
        setStatus();
        intiAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, "团购-列表页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "团购-列表页");
    }

    private void intiAdapter() {
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadMoreListener(this);
        // The first page is loaded through this automatic refresh, which reaches onRefresh; no
        // separate initial request is made.
        srlRefresh.autoRefresh();

        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        rvFloorPrice.setNestedScrollingEnabled(false);
        rvFloorPrice.setLayoutManager(mLayoutManager);
        // The adapter starts with no data; the first response fills it through setNewData.
        groupActivityAdapter = new GroupPurchaseListAdapter(R.layout.activity_group_purchase_list_item, null);
        rvFloorPrice.setAdapter(groupActivityAdapter);

        groupActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes all pages loaded so far, since load-more appends to the same
                // list.
                List<ResponseGroupPurchase.ListBean> data = adapter.getData();
                Intent intent = new Intent(GroupPurchaseListActivity.this,GroupWebActivity.class);
                intent.putExtra("WEBVIEW_TITLE_URL",data.get(position).getUrl()).
                        putExtra("WEBVIEW_CAR_SPEC_ID",data.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.iv_left_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        // Shows a dialog only until the first gesture callback clears refresh.
        if (refresh) {
            LoadingDialog.showDialogForLoading(this, "正在加载", false);
        }
    }

    @Override
    public void hideLoading() {
        if (refresh) {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    public void showError(String errorMsg) {
        if (refresh) {
            LoadingDialog.cancelDialogForLoading();
        }
        if (srlRefresh != null) {
            // flag tells which request failed, so the matching indicator is finished.
            if (flag) {
                srlRefresh.finishRefresh();
            } else {
                // A failed load-more steps back so the same page is requested next time.
                index--;
                srlRefresh.finishLoadmore(false);
            }
        }
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), errorMsg);
        // Only these two messages swap the list for the full-screen network panel; any other error
        // just shows the toast.
        if (errorMsg.equals("网络异常") || errorMsg.equals("网络请求超时")){
            if (mNetInclude!= null && srlRefresh != null){
                mNetInclude.setVisibility(View.VISIBLE);
                srlRefresh.setVisibility(View.GONE);
                // A new retry listener is set on each such error, replacing the previous one.
                mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retries the failed page with the current filters, then hides the error
                        // panel only if the device reports a connection.
                        if (!flag) index++;
                        groupPurchase.reisgterStepM(purchseMap(), true);
                        if (NetErrorHandler.isNetConnected(GroupPurchaseListActivity.this)) {
                            mNetInclude.setVisibility(View.GONE);
                            srlRefresh.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void getGroupPurchase(ResponseGroupPurchase responseGroupPurchase) {
        if (responseGroupPurchase == null){
            return;
        }
        // Each response updates totalPage, which onLoadMore uses to stop past the last page.
        totalPage = responseGroupPurchase.getPages();
        List<ResponseGroupPurchase.ListBean> list = responseGroupPurchase.getList();
        if (flag) {
            // flag is true after a refresh, so the list is replaced; otherwise the page is
            // appended below the existing items.
            groupActivityAdapter.setNewData(list);
            srlRefresh.finishRefresh();
        } else {
            groupActivityAdapter.addData(list);
            srlRefresh.finishLoadmore(true);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh = false;
        if (rvFloorPrice != null) {
            rvFloorPrice.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Paging state is reset inside the delayed task, just before the request is
                    // built from it.
                    index = 1;
                    flag = true;
                    groupPurchase.reisgterStepM(purchseMap(), true);
                }
            }, DELAYMILLIS);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refresh = false;
        if (rvFloorPrice != null) {
            rvFloorPrice.postDelayed(new Runnable() {
                @Override
                public void run() {
                    flag = false;
                    index++;
                    // Example: totalPage 3, index goes 3 to 4, so no request is sent and the
                    // spinner simply ends; index keeps growing on later attempts until a refresh
                    // resets it to 1.
                    if (index > totalPage) {
                        if (srlRefresh == null) {
                            return;
                        }
                        srlRefresh.finishLoadmore(true);
                    } else {
                        groupPurchase.reisgterStepM(purchseMap(), true);
                    }
                }
            }, DELAYMILLIS);
        }
    }
}
