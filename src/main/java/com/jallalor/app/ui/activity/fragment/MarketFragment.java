/*
 * Shows a paged market list with ad rows mixed in, inside a pull-to-refresh layout. A refresh
 * waits delayMillis, resets to page one and asks getQuotation for ads. getAdList stores any ads it
 * receives and then requests the listings page through getMarketLise. getMarketList merges the ads
 * into the listings and gives typed rows to the adapter. Load-more skips the ad request and
 * fetches the next page directly. The fields index, flag and totalPage are the paging state these
 * callbacks share, and a GroupRefrshEvent restarts the whole cycle.
 */
package com.jallalor.app.ui.activity.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tendcloud.tenddata.TCAgent;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseFragment;
import com.jallalor.app.bean.GroupRefrshEvent;
import com.jallalor.app.bean.ResponseMarketLise;
import com.jallalor.app.bean.ResponseOpeningBean;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GetMarketLiseImpl;
import com.jallalor.app.presenter.impl.GetQuotationImpl;
import com.jallalor.app.ui.activity.MarketWebActivity;
import com.jallalor.app.ui.activity.adapter.MarketMultipleItemQuickAdapter;
import com.jallalor.app.ui.activity.entity.MarketMultipleItem;
import com.jallalor.app.ui.common.WebViewActivity;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.MarketLiseView;
import com.jallalor.app.view.OpenIngView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class MarketFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, MarketLiseView, OpenIngView {

    @BindView(R.id.mMarket_recycler)
    RecyclerView mMarketRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mNet_include)
    View mNetInclude;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;
    @BindView(R.id.mRelat)
    RelativeLayout mRelat;

    private MarketMultipleItemQuickAdapter quickAdapter;

    private GetMarketLiseImpl getMarketLise;
    private GetQuotationImpl getQuotation;
    /**
     * One-based page number sent as pageNum; reset to 1 on refresh and advanced by load-more.
     */
    private int index = 1;
    private int delayMillis = 500;
    /**
     * True means the next list result replaces the rows (refresh); false means it extends them
     * (load-more).
     */
    private boolean flag = true;
    /**
     * Last non-null ad list received; a null ad result keeps the previous ads.
     */
    private List<ResponseOpeningBean> openingBean;
    private List<MarketMultipleItem> list;
    /**
     * Page count from the latest list response; load-more stops requesting once index passes it.
     */
    private int totalPage;
    /**
     * Listings accumulated across pages plus the ad rows inserted into them, used only when ads
     * exist.
     */
    List<ResponseMarketLise.ListBean> newMarketList = null;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_market;
    }


    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView so refresh events stop reaching a destroyed
        // view.
        EventBus.getDefault().register(this);
        // Without a connection the list is swapped for the no-network panel; its button retries
        // the ad request and shows the list again only if the network is back.
        if (!NetErrorHandler.isNetConnected(getActivity())) {
            mNetInclude.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Runs on click, after initPresenter has set getQuotation.
                    getQuotation.reisgterStepM(marketAdMap());
                    if (NetErrorHandler.isNetConnected(getActivity())) {
                        mNetInclude.setVisibility(View.GONE);
                        mRefresh.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        intiAdapter();
        initPresenter();

    }


    private void initPresenter() {
        getMarketLise = new GetMarketLiseImpl(this);
        getQuotation = new GetQuotationImpl(this);

    }

    /**
     * Query for one listings page of ten, e.g. index 2 gives pageNum "2".
     */
    private Map<String, String> marketMap() {
        Map<String, String> map = new HashMap<>();
        map.put("cityId", MyApplication.CITY_CODE);
        map.put("pageNum", index + "");
        map.put("pageSize", "10");
        return map;
    }

    /**
     * The ad request only needs the city.
     */
    private Map<String, String> marketAdMap() {
        Map<String, String> map = new HashMap<>();
        map.put("cityId", MyApplication.CITY_CODE);
        return map;
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(getActivity(), "行情页");
    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(getActivity(), "行情页");
    }

    private void intiAdapter() {
        mRefresh.setOnLoadMoreListener(this);
        mRefresh.setOnRefreshListener(this);
        // The refresh this starts posts its work with a delay, so it runs after initView has
        // called initPresenter and getQuotation exists.
        mRefresh.autoRefresh();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mMarketRecycler.setLayoutManager(manager);
        quickAdapter = new MarketMultipleItemQuickAdapter(null);
        mMarketRecycler.setAdapter(quickAdapter);
        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, final int position) {
                int itemViewType = adapter.getItemViewType(position);
                List<MarketMultipleItem> data = adapter.getData();
                // Types 0 to 2 are listing rows that open the market page; types 3 and 4 are ad
                // rows that log an analytics event with the ad's frame and id, then open a plain
                // web view.
                switch (itemViewType) {

                    case 0:
                        pageJumps(1, position, data);
                        break;
                    case 1:
                        pageJumps(1, position, data);
                        break;
                    case 2:
                        pageJumps(1, position, data);
                        break;
                    case 3:
                        Map<String, String> map = new HashMap<>();
                        map.put("AD位置", data.get(position).getContent().getFramesNum() + "");
                        map.put("ADID", data.get(position).getContent().getId() + "");
                        TCAgent.onEvent(getActivity(), "活动-行情AD", "行情AD", map);
                        pageJumps(2, position, data);
                        break;
                    case 4:
                        Map<String, String> map2 = new HashMap<>();
                        map2.put("AD位置", data.get(position).getContent().getFramesNum() + "");
                        map2.put("ADID", data.get(position).getContent().getId() + "");
                        TCAgent.onEvent(getActivity(), "活动-行情AD", "行情AD", map2);
                        pageJumps(2, position, data);
                        break;
                }
            }
        });
    }

    /**
     * Type 1 passes URL, market type, id and name to MarketWebActivity; type 2 passes only the URL
     * and a "market" tag to WebViewActivity.
     */
    private void pageJumps(int type, int position, List<MarketMultipleItem> list) {
        switch (type) {
            case 1:
                Bundle bundle1 = new Bundle();
                bundle1.putString("WEBVIEW_TITLE_URL", list.get(position).getContent().getUrl());
                bundle1.putInt("MARKETYPE", list.get(position).getContent().getMarketType());
                bundle1.putInt("WEBVIEW_CAR_SPEC_ID", list.get(position).getContent().getId());
                bundle1.putString("MARKENAME", list.get(position).getContent().getMarketName());
                // The title list is sent only for market types other than 1, and the cast requires
                // getTitleList to return an ArrayList.
                if (list.get(position).getContent().getMarketType() != 1) {
                    bundle1.putStringArrayList("TITLELIST", (ArrayList<String>) list.get(position).getContent().getTitleList());
                }
                startActivity(MarketWebActivity.class, bundle1);
                break;
            case 2:
                Bundle bundle2 = new Bundle();
                bundle2.putString("WEBVIEW_TITLE_URL", list.get(position).getContent().getUrl());
                bundle2.putString("TYPE", "market");
                startActivity(WebViewActivity.class, bundle2);
                break;
        }
    }


    public static MarketFragment getFragment() {
        return new MarketFragment();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The null check skips the request when the view is not bound.
        if (mMarketRecycler != null) {
            mMarketRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Restart paging at page one in replace mode before asking for ads again.
                    index = 1;
                    flag = true;
                    getQuotation.reisgterStepM(marketAdMap());
                }
            }, delayMillis);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (mMarketRecycler != null) {
            mMarketRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    flag = false;
                    index++;
                    // Example: with totalPage 3, the load-more that raises index from 3 to 4 ends
                    // without a request.
                    if (index > totalPage) {
                        if (mRefresh == null) {
                            return;
                        }
                        mRefresh.finishLoadmore(true);
                    } else {
                        getMarketLise.reisgterStepM(marketMap());
                    }
                }
            }, delayMillis);
        }
    }


    @Override
    public void showError(String errorMsg) {
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), errorMsg);
        // Ends whichever spinner is active so the layout does not stay stuck.
        if (mRefresh.isRefreshing()) {
            mRefresh.finishRefresh();
        }
        if (mRefresh.isLoading()) {
            // Undoes the increment from onLoadMore so the failed page is requested again next
            // time.
            index--;
            mRefresh.finishLoadmore(false);
        }
        // Only this timeout message, and only with an empty list, swaps in the no-network panel;
        // its retry restarts a full refresh.
        if (errorMsg.equals("网络请求超时")) {
            if (mNetInclude == null || mRefresh == null) return;
            if (quickAdapter.getItemCount() == 0) {
                mNetInclude.setVisibility(View.VISIBLE);
                mRefresh.setVisibility(View.GONE);
                mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mRefresh.autoRefresh();
                        if (NetErrorHandler.isNetConnected(getActivity())) {
                            mNetInclude.setVisibility(View.GONE);
                            mRefresh.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void getMarketList(ResponseMarketLise data) {
        if (data == null) return;
        // Taken from every response so onLoadMore can tell when the last page has been reached.
        totalPage = data.getPages();
        List<ResponseMarketLise.ListBean> list1 = data.getList();
        // A total of zero shows the mRelat view in place of the list.
        if (data.getTotal() > 0) {
            mRelat.setVisibility(View.GONE);
            mMarketRecycler.setVisibility(View.VISIBLE);
        } else {
            mRelat.setVisibility(View.VISIBLE);
            mMarketRecycler.setVisibility(View.GONE);
        }
        // With ads, the whole accumulated list is rebuilt and replaced on every page; without ads,
        // only the new page is converted.
        if (openingBean != null && openingBean.size() > 0) {
            list = new ArrayList<>();
            if (newMarketList == null)
                newMarketList = new ArrayList<>();
            // On refresh the old pages are dropped; on load-more the new page is appended to them.
            if (flag)
                newMarketList.clear();
            newMarketList.addAll(list1);
            // drop previously inserted ads before inserting them again
            for (int i = 0; i < newMarketList.size(); i++) {
                if (newMarketList.get(i).isFlag()) {
                    newMarketList.remove(i);
                    i--;
                }
            }
            // insert ads at their frame position (1-based, 0 means top)
            for (int i = 0; i < openingBean.size(); i++) {
                ResponseMarketLise.ListBean listBean = new ResponseMarketLise.ListBean();
                listBean.setId(openingBean.get(i).getId());
                listBean.setTitle(openingBean.get(i).getTitle());
                listBean.setPic(openingBean.get(i).getPic());
                listBean.setUrl(openingBean.get(i).getUrl());
                listBean.setDescription(openingBean.get(i).getDescription());
                listBean.setFramesNum(openingBean.get(i).getFramesNum());
                listBean.setDealersId(openingBean.get(i).getDealersId());
                listBean.setTemplate(openingBean.get(i).getTemplate());
                listBean.setFlag(true);
                // frameNum 0 puts the ad first; otherwise it goes to index frameNum minus 1.
                // Example: with 10 listings, frameNum 3 lands at index 2 as the third row, and
                // frameNum 15 is added at the end only if this is the last page, else skipped.
                if (openingBean.get(i).getFramesNum() == 0) {
                    newMarketList.add(openingBean.get(i).getFramesNum(), listBean);
                } else if (openingBean.get(i).getFramesNum() - 1 <= newMarketList.size())
                    newMarketList.add(openingBean.get(i).getFramesNum() - 1, listBean);
                else if (data.isLastPage())
                    newMarketList.add(listBean);
            }
            // Ads use type 3 for template 13 and type 4 otherwise; listings map picType 1, 3 and 0
            // to types 0, 1 and 2, and any other picType is left out.
            for (int i = 0; i < newMarketList.size(); i++) {
                if (newMarketList.get(i).isFlag()) {
                    if (newMarketList.get(i).getTemplate() == 13)
                        list.add(new MarketMultipleItem(3, newMarketList.get(i)));
                    else
                        list.add(new MarketMultipleItem(4, newMarketList.get(i)));

                } else
                    switch (newMarketList.get(i).getPicType()) {
                        case 1:
                            list.add(new MarketMultipleItem(0, newMarketList.get(i)));
                            break;
                        case 3:
                            list.add(new MarketMultipleItem(1, newMarketList.get(i)));
                            break;
                        case 0:
                            list.add(new MarketMultipleItem(2, newMarketList.get(i)));
                            break;
                    }
            }
            // Replaces all rows because the accumulated list already holds earlier pages.
            quickAdapter.setNewData(list);
        } else {
            list = new ArrayList<>();
            for (int i = 0; i < list1.size(); i++) {
                switch (list1.get(i).getPicType()) {

                    case 1:
                        list.add(new MarketMultipleItem(0, list1.get(i)));
                        break;
                    case 3:
                        list.add(new MarketMultipleItem(1, list1.get(i)));
                        break;
                    case 0:
                        list.add(new MarketMultipleItem(2, list1.get(i)));
                        break;
                    // Here an unknown picType falls back to type 0 and is not dropped.
                    default:
                        list.add(new MarketMultipleItem(0, list1.get(i)));
                        break;
                }
            }
            // Refresh replaces the rows, load-more appends only this page's rows.
            if (flag)
                quickAdapter.setNewData(list);
            else
                quickAdapter.addData(list);
        }
        // Both spinners end after a successful result, whichever one started the request.
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore(true);
    }

    @Override
    public void getAdList(List<ResponseOpeningBean> bean) {
        if (bean != null) {
            Log.i("TAG", "getAdList: 广告数据" + bean.size());
            openingBean = bean;
        }
        // The listings request is made even when no ads arrived, so the list still loads.
        getMarketLise.reisgterStepM(marketMap());
    }


    @Override
    public void getOpenIng(ResponseOpeningBean openingBean) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrshEvent(GroupRefrshEvent event) {
        // Resets paging and clears the rows before the refresh, so stale rows are not shown while
        // it loads.
        flag = true;
        index = 1;
        quickAdapter.setNewData(null);
        mRefresh.autoRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initView.
        EventBus.getDefault().unregister(this);
    }
}
