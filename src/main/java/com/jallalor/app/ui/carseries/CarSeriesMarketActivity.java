/*
 * Shows a paged, pull-to-refresh list of market entries for one car series, with a back button and
 * a network-error panel. initPresenter reads the series id and title from the intent and creates
 * the presenter, and initView wires up the refresh layout and the adapter and starts an automatic
 * refresh. onRefresh and onLoadMore wait delayMillis, set index and flag, and request the page
 * that marketMap describes. The presenter answers through getMarketList or showError. Both use the
 * shared index and flag to decide whether to replace or append data and whether to roll back the
 * page number.
 */
package com.jallalor.app.ui.carseries;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.jallalor.app.bean.ResponseMarketLise;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GetMarketLiseImpl;
import com.jallalor.app.ui.activity.MarketWebActivity;
import com.jallalor.app.ui.activity.entity.MarketMultipleItem;
import com.jallalor.app.ui.carseries.adapter.CarSeriesMarketQuickAdapter;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.MarketLiseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarSeriesMarketActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, MarketLiseView {

    @BindView(R.id.mMarket_recycler)
    RecyclerView mMarketRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mNet_img)
    ImageView mNetImg;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;
    @BindView(R.id.mNet_include)
    View mNetInclude;
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mDetails_title)
    TextView mDetailsTitle;
    @BindView(R.id.mPicture_colour)
    TextView mPictureColour;
    @BindView(R.id.mLiner)
    RelativeLayout mLiner;

    /**
     * One-based page number sent as pageNum. Refresh resets it to 1, load-more increments it, and
     * a failed load-more steps it back.
     */
    private int index = 1;
    /**
     * Delay in milliseconds before a refresh or load-more request is sent.
     */
    private int delayMillis = 500;
    /**
     * Page count from the most recent response. It is 0 until a response arrives, and onLoadMore
     * stops requesting once index passes it.
     */
    private int totalPage;
    /**
     * True after a refresh, so results replace the list, and false after a load-more, so results
     * are appended and a failure rolls back index.
     */
    private boolean flag = true;


    private GetMarketLiseImpl getMarketLise;
    private List<MarketMultipleItem> marketList;
    private CarSeriesMarketQuickAdapter quickAdapter;
    private String seriesId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_carseries_market;
    }

    @Override
    public void initPresenter() {
        // The launching intent must carry extras with seriesId and name, and mDetailsTitle must
        // already be bound when this runs.
        Bundle extras = getIntent().getExtras();
        seriesId = extras.getString("seriesId");
        String name = extras.getString("name");
        mDetailsTitle.setText(name);
        getMarketLise = new GetMarketLiseImpl(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        setStatus();
        intiAdapter();
    }

    /**
     * Builds the request parameters from shared state. For example, index 3 gives pageNum "3" with
     * a fixed pageSize "10" for the current city and series.
     */
    private Map<String, String> marketMap() {
        Map<String, String> map = new HashMap<>();
        map.put("cityId", MyApplication.CITY_CODE);
        map.put("pageNum", index + "");
        map.put("pageSize", "10");
        map.put("seriesId", seriesId);
        return map;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the page-end event in onPause so TCAgent measures the time this screen is
        // visible.
        TCAgent.onPageStart(this, "车系-行情页");
    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "车系-行情页");
    }

    /**
     * 初始化适配器
     */
    private void intiAdapter() {
        // Load-more is not offered while the list is shorter than the screen.
        mRefresh.setEnableLoadMoreWhenContentNotFull(false);
        // The listeners are registered before autoRefresh so the automatic refresh reaches
        // onRefresh, which requests page 1.
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnLoadMoreListener(this);
        mRefresh.autoRefresh();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mMarketRecycler.setLayoutManager(linearLayoutManager);

        // Starts with no data; getMarketList fills it after the first response.
        quickAdapter = new CarSeriesMarketQuickAdapter(null);
        mMarketRecycler.setAdapter(quickAdapter);
        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The view types 0, 1 and 2 come from the picType mapping in getMarketList. All
                // three open the same detail page, and any other type is ignored.
                int type = adapter.getItemViewType(position);
                List<MarketMultipleItem> data = adapter.getData();
                switch (type) {
                    case 0:
                        pageJumps(position, data);
                        break;
                    case 1:
                        pageJumps(position, data);
                        break;
                    case 2:
                        pageJumps(position, data);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 页面跳转
     */
    private void pageJumps(int position, List<MarketMultipleItem> data) {
        // Passes the entry's URL, market type, id and name to MarketWebActivity.
        Bundle bundle = new Bundle();
        bundle.putString("WEBVIEW_TITLE_URL", data.get(position).getContent().getUrl());
        bundle.putInt("MARKETYPE", data.get(position).getContent().getMarketType());
        bundle.putInt("WEBVIEW_CAR_SPEC_ID", data.get(position).getContent().getId());
        bundle.putString("MARKENAME", data.get(position).getContent().getMarketName());
        // Only entries whose market type is not 1 send a title list, and the cast needs
        // getTitleList to return an ArrayList at runtime.
        if (data.get(position).getContent().getMarketType() != 1) {
            bundle.putStringArrayList("TITLELIST", (ArrayList<String>) data.get(position).getContent().getTitleList());
        }
        startActivity(MarketWebActivity.class, bundle);
    }


    @Override
    public void showError(String error) {
        // Every error is shown as a toast, and both refresh and load-more indicators end as failed
        // so the layout can accept new gestures.
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), error);
        // A failed load-more steps back so the same page is requested next time.
        if (!flag) index--;
        // The null checks skip UI work when the views are no longer bound.
        if (mRefresh != null) {
            mRefresh.finishRefresh(false);
            mRefresh.finishLoadmore(false);
        }
        // Only these two exact network messages swap the list for the error panel; any other error
        // leaves the list visible.
        if (error.equals("网络异常") || error.equals("网络请求超时")) {
            if (mNetInclude == null) return;
            if (mRefresh == null) return;
            mNetInclude.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);
            // A new retry listener replaces the old one on each network error, so only the latest
            // is active.
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry always resends the failed page request, but the list is shown again
                    // only if a connection is detected.
                    if (!flag) index++;
                    // For example, load-more raises index from 2 to 3 and fails, so showError
                    // resets it to 2; retry raises it back to 3 and requests page 3 again.
                    getMarketLise.reisgterStepM(marketMap());
                    if (NetErrorHandler.isNetConnected(CarSeriesMarketActivity.this)) {
                        mNetInclude.setVisibility(View.GONE);
                        mRefresh.setVisibility(View.VISIBLE);
                    }

                }
            });
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Also reached from the view binding's debounced listener; only the back container is handled,
     * and it closes the screen.
     */
    @OnClick(R.id.mGoback_Lin)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getMarketList(ResponseMarketLise data) {
        // Builds a fresh list on each response and records the total page count.
        if (data == null) return;
        marketList = new ArrayList<>();
        totalPage = data.getPages();
        List<ResponseMarketLise.ListBean> list = data.getList();
        // Maps the server's picType to an adapter view type: 1 becomes 0, 3 becomes 1, and 0
        // becomes 2. Entries with any other picType are dropped.
        for (int i = 0; i < list.size(); i++) {
            int picType = list.get(i).getPicType();
            switch (picType) {
                case 1:
                    marketList.add(new MarketMultipleItem(0, list.get(i)));
                    break;
                case 0:
                    marketList.add(new MarketMultipleItem(2, list.get(i)));
                    break;
                case 3:
                    marketList.add(new MarketMultipleItem(1, list.get(i)));
                    break;
                default:
                    break;
            }
        }
        // flag was set by the request that produced this response. A refresh replaces the
        // adapter's data and a load-more appends to it.
        if (flag) {
            quickAdapter.setNewData(marketList);
        } else {
            quickAdapter.addData(marketList);
        }
        // Ends whichever indicator started this request as successful.
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore(true);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (mMarketRecycler != null) {
            mMarketRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // index and flag are reset inside the delayed task, just before the request,
                    // so page 1 is the one sent.
                    index = 1;
                    flag = true;
                    getMarketLise.reisgterStepM(marketMap());
                }
            }, delayMillis);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (mMarketRecycler != null) {
            mMarketRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // For example, with totalPage 3 and index 3, index becomes 4, which is greater
                    // than 3. No request is sent and the indicator simply finishes. The next
                    // refresh resets index to 1.
                    flag = false;
                    index++;
                    if (index > totalPage) {
                        if (mRefresh == null) return;
                        mRefresh.finishLoadmore(true);
                    } else {
                        getMarketLise.reisgterStepM(marketMap());
                    }
                }
            }, delayMillis);
        }
    }


}
