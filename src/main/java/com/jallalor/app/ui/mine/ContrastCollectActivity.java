/*
 * Lists the user's collected entries for car comparison in a pull-to-refresh RecyclerView, ten per
 * page. Both refresh and load-more send a map built from the current page to the
 * GetCollectListImpl presenter. Results return through getCollectList, or through showError on
 * failure. refreshFlag, set by whichever gesture started the request, decides whether results
 * replace or extend the list. A row tap opens SelectMotorcycleType and a child-view tap opens
 * SelectCarModelActivity, each with the row's target id as series id; if no network is detected at
 * start, a retry panel hides the list.
 */
package com.jallalor.app.ui.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.jallalor.app.bean.CollectListBean;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GetCollectListImpl;
import com.jallalor.app.ui.carseries.SelectCarModelActivity;
import com.jallalor.app.ui.carseries.SelectMotorcycleType;
import com.jallalor.app.ui.mine.adapter.ContrastCollectAdapter;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.ShopCollectListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：对比车
 */
public class ContrastCollectActivity extends BaseActivity implements OnRefreshListener
        , OnLoadMoreListener, ShopCollectListView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener{
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh_btn)
    TextView mRefresh_btn;
    @BindView(R.id.mNet_include)
    View mNetIncludel;
    @BindView(R.id.mNoDataLayout)
    LinearLayout mNoDataLayout;
    private ContrastCollectAdapter collectAdapter;
    private int index;
    /**
     * Logged-in user parsed from the cached JSON under MINE_USERINFO; it is null when nothing is
     * cached.
     */
    private MemberLoginBean mine_userinfo;
    /**
     * One-based page to request; onRefresh resets it to 1 and onLoadMore advances it.
     */
    private int page = 1;
    /**
     * Page count from the last response; it is 0 until a response arrives.
     */
    private int totalPage;
    /**
     * True while the pending request came from a refresh, so its rows replace the list; false for
     * load-more, whose rows are appended.
     */
    private boolean refreshFlag = true;
    private GetCollectListImpl getShopOrderPage;//对比集合
    /**
     * Read from the launching intent, defaulting to 0. A value of 1 switches the mode string in
     * onItemClick, and the value is forwarded to SelectCarModelActivity.
     */
    private int contrastType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contrast_collect;
    }

    @Override
    public void initPresenter() {
        contrastType = getIntent().getIntExtra("CARSERIRES_ISCONTRAST_TYPE",0);
        getShopOrderPage = new GetCollectListImpl(this);
        mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
    }

    private Map<String, String> getShopOrderPageMap() {
        Map<String, String> map = new HashMap<>();
        // With no cached user, the member id sent falls back to "1".
        map.put("mId", mine_userinfo != null ? "" + mine_userinfo.getId() : "1");
        map.put("type", "1");
        // Example: after two successful load-mores, page is 3, so pageNum "3" with a pageSize of
        // 10 asks for items 21 to 30.
        map.put("pageNum", "" + page);
        map.put("pageSize", "10");
        return map;
    }

    @Override
    public void initView() {
        setStatus();
        intiAdapter();
        // Checked after intiAdapter has already started an automatic refresh; when offline, the
        // list is swapped for the mNet_include panel.
        if(!NetErrorHandler.isNetConnected(this)){
            mRefresh.setVisibility(View.GONE);
            mNetIncludel.setVisibility(View.VISIBLE);
            // A retry tap restores the list and refreshes only if the network is back; otherwise
            // the panel stays and nothing is requested.
            mRefresh_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(NetErrorHandler.isNetConnected(ContrastCollectActivity.this)){
                    mRefresh.setVisibility(View.VISIBLE);
                    mNetIncludel.setVisibility(View.GONE);
                        mRefresh.autoRefresh();
                    }
                }
            });
        }
    }

    @OnClick(R.id.mGoback_Lin)
    void backOnClick(){
        finish();
    }
    private void intiAdapter() {
        // A first page too short to fill the screen does not trigger load-more.
        mRefresh.setEnableLoadMoreWhenContentNotFull(false);
        mRefresh.setOnLoadMoreListener(this);
        mRefresh.setOnRefreshListener(this);
        // Listeners are set just above so that this animated refresh reaches onRefresh and sends
        // the first request.
        mRefresh.autoRefresh();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(linearLayoutManager);
        // Starts with no data; getCollectList supplies every row.
        collectAdapter = new ContrastCollectAdapter(R.layout.item_select_vehicles,null);
        mRecycler.setAdapter(collectAdapter);
        collectAdapter.setOnItemChildClickListener(this);
        collectAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshFlag = false;
        // The page is advanced before the check. Example: with totalPage 2 and page 2, a load-more
        // makes page 3, which exceeds totalPage, so only the spinner is closed and nothing is
        // requested.
        page++;
        if (page > totalPage) {
            // mRefresh is null once the views have been unbound.
            if (mRefresh == null)
                return;
            mRefresh.finishLoadMore();
        } else {
            getShopOrderPage.reisgterStepM(getShopOrderPageMap());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts from page 1 and marks the request as a refresh, so its result replaces the
        // current rows.
        page = 1;
        refreshFlag = true;
        getShopOrderPage.reisgterStepM(getShopOrderPageMap());
    }

    @Override
    public void showError(String msg) {
        // Either a refresh or a load-more may be pending, so both indicators are closed. A failed
        // load-more steps back so the same page is requested next time.
        if (mRefresh.isLoading()) page--;
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getCollectList(CollectListBean bean) {
        if(bean == null)
            return;
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();

        // Stored for onLoadMore's bound check on the next load-more.
        totalPage = bean.getPages();
        // A total of 0 or less swaps the list for the no-data layout; a later non-empty result
        // swaps it back.
        if (bean.getTotal() <=0) {
            mRefresh.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            mRefresh.setVisibility(View.VISIBLE);
            mNoDataLayout.setVisibility(View.GONE);
        }
        List<CollectListBean.ListBean> list = bean.getList();
        // Example: after a pull, page 1 replaces all rows; after a load-more, page 2 is added
        // below them.
        if (refreshFlag) {
            collectAdapter.setNewData(list);
        } else {
            collectAdapter.addData(list);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's data is exactly what getCollectList set or appended, so position indexes
        // straight into it.
        List<CollectListBean.ListBean> list = adapter.getData();
        Intent intent = new Intent(this,SelectCarModelActivity.class);
        intent.putExtra("seriesId", ""+list.get(position).getTargetId());
        intent.putExtra("CARSERIRES_ISCONTRAST_type",contrastType);
        startActivity(intent);
        // Called right after startActivity so the opening transition applies to that launch.
        overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<CollectListBean.ListBean> list = adapter.getData();
        Intent intent = new Intent(this,SelectMotorcycleType.class);
        intent.putExtra("seriesId", String.valueOf(list.get(position).getTargetId()));//车系类型
        intent.putExtra("name", "CheckFloorPriceActivity");
        // contrastType 1 selects "modelContantsActvity"; any other value, including the default 0,
        // selects "contantsActvity".
        if(contrastType == 1){
            intent.putExtra("type", "modelContantsActvity");//选择车型ac
        }else{
            intent.putExtra("type", "contantsActvity");//选择车型ac
        }
        startActivity(intent);
    }
}
