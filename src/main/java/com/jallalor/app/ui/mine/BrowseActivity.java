/*
 * Shows the signed-in member's browsing history as a paged list with pull-to-refresh and
 * load-more, and lets the user clear it. Requests go through GetHistoryListImpl and
 * GetDelHistoryImpl. Their replies come back to this activity through getHistoryList,
 * getDelHistory or showError. The fields page, refreshFlag and totalPage link the refresh and
 * load-more callbacks to getHistoryList: each request records whether its reply replaces or
 * appends, and the reply decides what the adapter shows and whether page moves forward. An empty
 * reply and a successful clear both replace the list with the shared empty/offline panel.
 */
package com.jallalor.app.ui.mine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.CommonBean;
import com.jallalor.app.bean.HistoryListBean;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GetDelHistoryImpl;
import com.jallalor.app.presenter.impl.GetHistoryListImpl;
import com.jallalor.app.ui.carseries.CarModelActivity;
import com.jallalor.app.ui.mine.adapter.BrowseAdapter;
import com.jallalor.app.ui.shop.ShopDetailsActivity;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.LoadingDialog;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.HistoryListView;
import com.jallalor.app.view.ShopDelHistoryView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述/浏览历史显示界面
 */
public class BrowseActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, HistoryListView, ShopDelHistoryView {
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mBrowse_clear)
    TextView mBrowseClear;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    /**
     * One presenter, reused for every history request from start-up, retry, refresh and load-more.
     */
    private GetHistoryListImpl getHistoryList;
    /**
     * Parsed from the cached JSON under MINE_USERINFO; when it is null, every request sends mId
     * "1".
     */
    MemberLoginBean mine_userinfo;
    @BindView(R.id.mNet_img)
    ImageView mNetImg;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;
    @BindView(R.id.mNet_include)
    View mNetInclude;

    /**
     * One-based page currently shown. Refresh resets it to 1; only getHistoryList moves it
     * forward, after an appended page arrives.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Delay in milliseconds before refresh and load-more send their request.
     */
    private int delayMillis = 500;
    private BrowseAdapter mBrowseAdapter;
    /**
     * True when the next reply replaces the list (refresh), false when the reply is appended
     * (load-more).
     */
    private boolean refreshFlag = true;
    /**
     * Page count from the last reply. It stays 0 until a reply arrives, so a load-more before then
     * stops at once because 2 > 0.
     */
    private int totalPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_browse;
    }

    @Override
    public void initPresenter() {
        mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
        getHistoryList = new GetHistoryListImpl(this);
        // When online, the first page is fetched now. When offline, the list is hidden and the
        // offline panel with its retry button is shown.
        if (NetErrorHandler.isNetConnected(BrowseActivity.this)) {
            getHistoryList.reisgterStepM(getHistoryListMap());
        } else {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the offline image gets a fixed top
            // margin in pixels.
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(-1,-2);
            mParams.setMargins(0,330,0,0);
            mNetImg.setLayoutParams(mParams);
            mRefresh.setVisibility(View.GONE);
            mNetInclude.setVisibility(View.VISIBLE);
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The retry request is sent whether or not the device is online; the panels
                    // switch back to the list only when a connection is found.
                    getHistoryList.reisgterStepM(getHistoryListMap());
                    if (NetErrorHandler.isNetConnected(BrowseActivity.this)) {
                        mRefresh.setVisibility(View.VISIBLE);
                        mNetInclude.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        setStatus();
        intiAdapter();
    }

    /**
     * A new map is built on each call, so pageNum is the value of page at that moment; the city
     * comes from MyApplication.CITY_CODE.
     */
    private Map<String, String> getHistoryListMap() {
        Map<String, String> map = new HashMap<>();
        map.put("mId", mine_userinfo != null ? mine_userinfo.getId()+"" : "1");
        map.put("pageNum", page + "");
        map.put("pageSize", pageSize + "");
        map.put("cityId", MyApplication.CITY_CODE+"");
        return map;
    }

    private void intiAdapter() {
        // Both listeners are set before autoRefresh so that the refresh it starts reaches
        // onRefresh.
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnLoadMoreListener(this);
        mRefresh.autoRefresh();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(manager);
        // The adapter starts with no data; replies fill it through setNewData or addData.
        mBrowseAdapter = new BrowseAdapter(R.layout.item_browse, null);
        mRecycler.setAdapter(mBrowseAdapter);
        mBrowseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                List<HistoryListBean.ListBean> items = adapter.getData();
                // Type 1 opens shop details with the target id; type 2 opens the car model screen
                // with the name and the target id as specId; any other type does nothing.
                if (items.get(i).getType() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("SHOP_SCALES_ID", items.get(i).getTargetId()+ "");
                    startActivity(ShopDetailsActivity.class, bundle);
                } else if (items.get(i).getType() == 2) {
                    Intent intent = new Intent(BrowseActivity.this, CarModelActivity.class);
                    intent.putExtra("carName", items.get(i).getName());
                    intent.putExtra("specId", items.get(i).getTargetId()+ "");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (mRecycler != null) {
            // The work runs after delayMillis on the RecyclerView's handler; nothing is scheduled
            // once mRecycler has been unbound to null.
            mRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Resetting page and setting refreshFlag makes the reply replace the list
                    // instead of appending to it.
                    page = 1;
                    refreshFlag = true;
                    getHistoryList.reisgterStepM(getHistoryListMap());
                }
            }, delayMillis);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (mRecycler != null) {
            mRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshFlag = false;
                    // page is raised only long enough to build the request. Example: page 1,
                    // totalPage 3 → the map asks for pageNum 2 and page drops back to 1;
                    // getHistoryList then raises it to 2 when that page arrives.
                    page++;
                    // Past the last page no request is sent; the load-more indicator is just
                    // closed.
                    if (page > totalPage) {
                        if (mRefresh == null) {
                            return;
                        }
                        mRefresh.finishLoadmore(true);
                    } else {
                        getHistoryList.reisgterStepM(getHistoryListMap());
                        // page stays advanced only once that page arrives (getHistoryList).
                        page--;
                    }
                }
            }, delayMillis);
        }
    }

    @OnClick({R.id.mGoback_Lin, R.id.mBrowse_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
            case R.id.mBrowse_clear:
                // Not cancelable by the user; getDelHistory or showError closes it.
                LoadingDialog.showDialogForLoading(this, "正在加载", false);
                // A new presenter is created for each click; its reply arrives in getDelHistory or
                // showError.
                GetDelHistoryImpl getDelHistory = new GetDelHistoryImpl(this);
                getDelHistory.reisgterStepM(getDelHistoryMap());
                break;
        }
    }

    /**
     * The clear request needs only the member id, with the same "1" fallback.
     */
    private Map<String, String> getDelHistoryMap() {
        Map<String, String> map = new HashMap<>();
        map.put("mId", mine_userinfo != null ? mine_userinfo.getId()+"" : "1");
        return map;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Both presenters report failures here, so it closes the refresh, the load-more and the clear
     * dialog whichever request failed.
     */
    @Override
    public void showError(String msg) {
        mRefresh.finishLoadmore();
        mRefresh.finishRefresh();
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), msg);
    }

    @Override
    public void getHistoryList(HistoryListBean historyListBean) {
        mRefresh.finishLoadmore();
        mRefresh.finishRefresh();
        // Updated on every reply, empty ones included.
        totalPage = historyListBean.getPages();
        // A null list and an empty list are both treated as no history.
        if (historyListBean.getList() != null && historyListBean.getList().size() != 0) {
            mBrowseClear.setClickable(true);
            mBrowseClear.setFocusable(true);
            if (refreshFlag) {
                mBrowseAdapter.setNewData(historyListBean.getList());
            } else {
                // Only an appended page moves page forward; after a refresh it stays at 1.
                page++;
                mBrowseAdapter.addData(historyListBean.getList());
            }
        } else {
            // Empties the adapter's list in place, then hides the list and reuses the offline
            // panel with the no-history text and without the retry button.
            mBrowseAdapter.getData().clear();
            mBrowseAdapter.notifyDataSetChanged();
            mBrowseClear.setClickable(false);
            mBrowseClear.setFocusable(false);
            tvContent.setText("暂无浏览历史");
            mRefresh.setVisibility(View.GONE);
            mRefreshBtn.setVisibility(View.GONE);
            mNetInclude.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getDelHistory(CommonBean commonBean) {
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "清除成功");
        mBrowseAdapter.getData().clear();
        mBrowseAdapter.notifyDataSetChanged();
        mBrowseClear.setClickable(false);
        mBrowseClear.setFocusable(false);
        tvContent.setText("暂无浏览历史");
        mRefresh.setVisibility(View.GONE);
        mRefreshBtn.setVisibility(View.GONE);
        mNetInclude.setVisibility(View.VISIBLE);
    }
}
