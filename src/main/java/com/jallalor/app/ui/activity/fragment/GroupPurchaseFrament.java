/*
 * A fragment that lists group purchases, with a header holding a three-column grid of recommended
 * brands and a paged purchase list below it. initView wires the refresh callbacks, builds both
 * adapters and creates two presenters. autoRefresh triggers onRefresh, which after a short delay
 * asks both presenters for data. Results come back through getBrandRecommend and getGroupPurchase,
 * and failures come back through showError. The shared fields index, flag and totalPage coordinate
 * paging between the refresh, load-more and result callbacks, and an EventBus event resets
 * everything and reloads.
 */
package com.jallalor.app.ui.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.jallalor.app.bean.ResponseGroupPurchase;
import com.jallalor.app.bean.ResponseGrouponBrandRecommend;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GroupPurchaseImpl;
import com.jallalor.app.presenter.impl.GrouponBrandRecommendImpl;
import com.jallalor.app.ui.activity.GroupPurchaseListActivity;
import com.jallalor.app.ui.activity.GroupWebActivity;
import com.jallalor.app.ui.activity.adapter.ActivityAdapter;
import com.jallalor.app.ui.activity.adapter.GroupActivityAdapter;
import com.jallalor.app.ui.carseries.SelectBrandActivity;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.GroupPurchaseView;
import com.jallalor.app.view.GrouponBrandRecommendView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupPurchaseFrament extends BaseFragment implements BaseQuickAdapter.OnItemClickListener,GrouponBrandRecommendView,GroupPurchaseView,OnRefreshListener,OnLoadMoreListener{
    private ActivityAdapter activityAdapter;
    private RecyclerView rvGroupBrand;
    private GrouponBrandRecommendImpl brandRecommend;
    private GroupPurchaseImpl groupPurchase;
    /**
     * 1-based page number sent as pageNum. It is reset to 1 on refresh, raised by load-more, and
     * lowered again when a load-more fails.
     */
    private int index=1;
    /**
     * Page count from the latest purchase response; load-more stops once index passes it.
     */
    private int totalPage;
    private RelativeLayout mRelatBrand,mRelatGroup;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSmartRefresh;
    private GroupActivityAdapter groupActivityAdapter;
    @BindView(R.id.mNet_include)
    View mNetInclude;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;
    /**
     * True when the next purchase response should replace the list (refresh), and false when it
     * should be appended (load-more).
     */
    private boolean flag = true;
    /**
     * Last brand list received; the brand-screen link does nothing until it holds at least one
     * entry.
     */
    private List<ResponseGrouponBrandRecommend> mBrandRecommend;
    private String name;
    private boolean refresh = true;
    /**
     * Delay in ms before refresh and load-more requests are sent.
     */
    private int delayMillis = 500;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_purchase;
    }

    @Override
    protected void initView() {
        // When offline at creation, the error panel replaces the refresh layout. The retry button
        // resends both requests but swaps the panels back only if a connection is now present, so
        // a retry while still offline leaves the error panel showing.
        if (!NetErrorHandler.isNetConnected(getActivity())) {
            mNetInclude.setVisibility(View.VISIBLE);
            mSmartRefresh.setVisibility(View.GONE);
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    brandRecommend.reisgterStepM(cityMap());
                    groupPurchase.reisgterStepM(purchseMap(), true);
                    if (NetErrorHandler.isNetConnected(getActivity())) {
                        mNetInclude.setVisibility(View.GONE);
                        mSmartRefresh.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        mRecycler.setNestedScrollingEnabled(false);
        // intiAdapter calls autoRefresh before initPresenter creates the presenters. This works
        // because onRefresh sends its requests only after delayMillis, by which time both
        // presenters exist.
        intiAdapter();
        initPresenter();
    }

    private void initPresenter() {
        // Requires arguments with a "name" entry, as set by getFragment.
        name = getArguments().getString("name");
        brandRecommend = new GrouponBrandRecommendImpl(this);
        groupPurchase = new GroupPurchaseImpl(this);
    }

    /**
     * Builds the paged purchase query from the current index. For example, index 3 gives pageNum
     * "3" with pageSize "10" and the app-wide city code.
     */
    private Map<String,String> purchseMap(){
        Map<String, String> purchaseParam = new HashMap<>();
        purchaseParam.put("pageNum",index+"");
        purchaseParam.put("pageSize","10");
        purchaseParam.put("cityId",MyApplication.CITY_CODE);
        return purchaseParam;
    }

    /**
     * Brand recommendations are filtered by city only.
     */
    private Map<String,String> cityMap(){
        Map<String, String> recommendParam = new HashMap<>();
        recommendParam.put("cityId",MyApplication.CITY_CODE);
        return recommendParam;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause report the start and end of the same page label.
        TCAgent.onPageStart(getActivity(), "团购页");
    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(getActivity(), "团购页");
    }

    private void intiAdapter() {
        mSmartRefresh.setOnLoadMoreListener(this);
        mSmartRefresh.setOnRefreshListener(this);
        // Shows the refresh indicator and triggers onRefresh, which loads page 1.
        mSmartRefresh.autoRefresh();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        mRecycler.setLayoutManager(layoutManager);
        activityAdapter = new ActivityAdapter(R.layout.fragment_activity_item,null);
        mRecycler.setAdapter(activityAdapter);
        // The header is inflated against the content view only to obtain layout params
        // (attachToRoot is false), then added above the purchase items. The brand grid, both empty
        // panels and the brand-screen link all live inside this header.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_group_header, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        activityAdapter.addHeaderView(view);
        rvGroupBrand = (RecyclerView) view.findViewById(R.id.rv_group_brand);
        mRelatBrand = (RelativeLayout) view.findViewById(R.id.mRelat_brand);
        mRelatGroup = (RelativeLayout) view.findViewById(R.id.mRelat_group);
        TextView tvBrandScreen = (TextView) view.findViewById(R.id.tv_brand_screen);//品牌
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),3);
        rvGroupBrand.setNestedScrollingEnabled(false);
        rvGroupBrand.setLayoutManager(gridLayoutManager);
        groupActivityAdapter = new GroupActivityAdapter(R.layout.fragment_group_item, null);
        rvGroupBrand.setAdapter(groupActivityAdapter);
        tvBrandScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mBrandRecommend != null && mBrandRecommend.size()>0){
                    Bundle mBundle = new Bundle();
                    mBundle.putString("type", "tuangou");
                    startActivity(SelectBrandActivity.class, mBundle);
                    getActivity().overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                }
            }
        });
        groupActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped brand's id as a string, plus its name, to the filtered
                // purchase list screen.
                List<ResponseGrouponBrandRecommend> data = adapter.getData();
                Bundle bundle = new Bundle();
                bundle.putString("brandId", "" + data.get(position).getId());
                bundle.putString("CARSERIRES_NAME", data.get(position).getName());
                startActivity(GroupPurchaseListActivity.class, bundle);
            }
        });
        activityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped purchase's URL in the web screen, along with its id.
                List<ResponseGroupPurchase.ListBean> data = adapter.getData();
                Intent intent = new Intent(getActivity(), GroupWebActivity.class);
                intent.putExtra("WEBVIEW_TITLE_URL", data.get(position).getUrl())
                        .putExtra("WEBVIEW_CAR_SPEC_ID",data.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 创建fragment
     */
    public static GroupPurchaseFrament getFragment(String name) {
        // Stores the name under "name", which initPresenter reads back during initView.
        GroupPurchaseFrament fragment = new GroupPurchaseFrament();
        Bundle args = new Bundle();
        args.putString("name",name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Only reveals the list; the refresh indicators are closed by the result and error
        // callbacks.
        mRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        ToastUtil.customMsgToastShort(MyApplication.getInstance(),message);
        // A failed load-more closes its indicator and steps index back so the same page is asked again.
        if(mSmartRefresh.isRefreshing()){
            mSmartRefresh.finishRefresh();
        } else if (mSmartRefresh.isLoading()) {
            index--;
            mSmartRefresh.finishLoadmore(false);
        }
    }

    @Override
    public void getBrandRecommend(List<ResponseGrouponBrandRecommend> responseGrouponBrandRecommend) {
        // A null result keeps the previous brands. An empty one hides the grid and shows the brand
        // empty panel instead.
        if (responseGrouponBrandRecommend == null) return;
        mBrandRecommend = responseGrouponBrandRecommend;
        if(responseGrouponBrandRecommend.size()<=0){
            rvGroupBrand.setVisibility(View.GONE);
            mRelatBrand.setVisibility(View.VISIBLE);
        }else{
            rvGroupBrand.setVisibility(View.VISIBLE);
            mRelatBrand.setVisibility(View.GONE);
        }
        groupActivityAdapter.setNewData(responseGrouponBrandRecommend);
    }

    @Override
    public void getGroupPurchase(ResponseGroupPurchase groupPurchase) {
        if (groupPurchase == null) return;
        // A total of 0 or less shows the purchase empty panel inside the header. The list itself
        // stays visible so the header remains on screen.
        if(groupPurchase.getTotal()<=0){
            mRelatGroup.setVisibility(View.VISIBLE);
        }else{
            mRelatGroup.setVisibility(View.GONE);
        }
        mRecycler.setVisibility(View.VISIBLE);
        // Taken from every response, so the load-more bound follows the latest server count.
        totalPage = groupPurchase.getPages();
        List<ResponseGroupPurchase.ListBean> list = groupPurchase.getList();
        // flag was set by the request that produced this page: true from refresh, false from
        // load-more. It decides both how the data is applied and which indicator is closed.
        if (flag) {
            activityAdapter.setNewData(list);
            mSmartRefresh.finishRefresh();
        } else {
            activityAdapter.addData(list);
            mSmartRefresh.finishLoadmore(true);
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refresh = false;
        if (mRecycler != null) {
            // Resetting index and flag happens inside the delayed task, together with both
            // requests. The null check skips scheduling when the views are unbound.
            mRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    index = 1;
                    flag = true;
                    brandRecommend.reisgterStepM(cityMap());
                    groupPurchase.reisgterStepM(purchseMap(), true);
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
                    flag = false;
                    // Increments before checking. With totalPage 2 and index 2, index becomes 3,
                    // which is past the end, so the indicator closes as successful without a
                    // request. With totalPage 3, page 3 would be fetched instead.
                    index++;
                    if (index > totalPage) {
                        // The layout may already be unbound by the time the delayed task runs.
                        if(mSmartRefresh==null)return;
                        mSmartRefresh.finishLoadmore(true);
                    } else {
                        groupPurchase.reisgterStepM(purchseMap(), true);
                    }
                }
            }, delayMillis);
        }
    }

    /**
     * Delivered on the main thread, so it can touch views directly. It clears the list, then
     * autoRefresh triggers onRefresh to reload both sections from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrshEvent(GroupRefrshEvent event){
        flag = true;
        index =1;
        activityAdapter.setNewData(null);
        mSmartRefresh.autoRefresh();
    }

    /**
     * Required by the implemented interface; item clicks are handled by the listeners set on each
     * adapter in intiAdapter.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
