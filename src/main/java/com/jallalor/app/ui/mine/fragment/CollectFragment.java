/*
 * Shows one category of the user's saved favourites as a paged list with pull-to-refresh and
 * load-more, backed by two presenters: one fetches a page of entries and one deletes an entry.
 * Each request map is built from the cached login data, the category index taken from the fragment
 * arguments, the city code and the current paging fields. Results come back through
 * getCollectList, getDeleteCollection or showError, which read the shared page, refreshFlag and
 * positions fields set just before the request. A row's delete action calls onItemClick, and a tap
 * on the row calls onSwipeLayoutClick, which opens a detail screen chosen by the category index.
 */
package com.jallalor.app.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseFragment;
import com.jallalor.app.bean.CollectListBean;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GetCollectListImpl;
import com.jallalor.app.presenter.impl.GetDelCollectImpl;
import com.jallalor.app.ui.activity.GroupWebActivity;
import com.jallalor.app.ui.carseries.CarSeriesActivity;
import com.jallalor.app.ui.mine.adapter.CollectAdapter;
import com.jallalor.app.ui.shop.ShopDetailsActivity;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.LoadingDialog;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.ShopCollectListView;
import com.jallalor.app.view.ShopDelCollectView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desc:我的收藏
 **/
public class CollectFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener,
        ShopCollectListView, BaseQuickAdapter.OnItemChildClickListener, ShopDelCollectView,CollectAdapter.OnClickListener,CollectAdapter.OnSwipeLayoutClickListener {
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mNet_img)
    ImageView mNetImg;

    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;
    @BindView(R.id.mNet_include)
    View mNetInclude;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private CollectAdapter mCollectAdapter;
    /**
     * One-based page number: onRefresh resets it to 1, onLoadMore increments it, and showError
     * steps it back after a failed load-more.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Page count from the latest list response; onLoadMore stops sending requests once page passes
     * it.
     */
    private int totalPage;

    /**
     * Delay in milliseconds before a refresh or load-more request is actually sent.
     */
    private int delayMillis = 500;
    /**
     * Category from the arguments; it is sent as "type", passed to the adapter minus one and picks
     * the target screen in onSwipeLayoutClick.
     */
    private int index;
    private GetCollectListImpl getShopOrderPage;
    private GetDelCollectImpl getDelCollect;

    /**
     * True makes the next list response replace the adapter data, and false makes it append; it is
     * set inside the delayed tasks right before each request.
     */
    private boolean refreshFlag = true;
    /**
     * Adapter row of the last click; getDeleteCollection removes this row when the delete
     * succeeds.
     */
    private int positions;
    /**
     * May be null; the request maps then send member id "1".
     */
    MemberLoginBean mine_userinfo;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_collect;
    }

    @Override
    protected void initView() {
        mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);

        getDelCollect = new GetDelCollectImpl(this);
        getShopOrderPage = new GetCollectListImpl(this);

        // Only when offline at setup is the refresh layout swapped for the network include and the
        // retry button wired up.
        boolean netConnected = NetErrorHandler.isNetConnected(getActivity());
        if (!netConnected) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 330, 0, 0);

            mNetImg.setLayoutParams(layoutParams);

            mRefresh.setVisibility(View.GONE);
            mNetInclude.setVisibility(View.VISIBLE);

            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry starts the refresh animation and sends a request, but it swaps the
                    // views back only if a connection is now present.
                    mRefresh.autoRefresh();
                    getShopOrderPage.reisgterStepM(getShopOrderPageMap());
                    boolean connected = NetErrorHandler.isNetConnected(getActivity());
                    if (connected) {
                        mRefresh.setVisibility(View.VISIBLE);
                        mNetInclude.setVisibility(View.GONE);
                    }
                }
            });
        }

        // Requires arguments, so the fragment must be created through getFragment.
        index = getArguments().getInt("index", 0);
        intiAdapter();
    }

    /**
     * 创建实例
     */
    public static CollectFragment getFragment(int inditx) {
        CollectFragment fragment = new CollectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", inditx);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 获取收藏信息
     */
    private Map<String, String> getShopOrderPageMap() {
        Map<String, String> map = new HashMap<>();
        map.put("mId", mine_userinfo != null ? "" + mine_userinfo.getId() : "1");
        map.put("type", "" + index);
        map.put("cityId", MyApplication.CITY_CODE);
        map.put("pageNum", "" + page);
        map.put("pageSize", "" + pageSize);
        return map;
    }

    /**
     * 初始化适配器
     */
    private void intiAdapter() {
        // Load-more is off while the list is shorter than the screen; autoRefresh starts the first
        // load through onRefresh.
        mRefresh.setEnableLoadMoreWhenContentNotFull(false);
        mRefresh.setOnLoadMoreListener(this);
        mRefresh.setOnRefreshListener(this);
        mRefresh.autoRefresh();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(layoutManager);

        // The adapter starts with no data and receives the category index minus one.
        mCollectAdapter = new CollectAdapter(R.layout.item_collect, null, index - 1);
        mCollectAdapter.setOnItemChildClickListener(this);mCollectAdapter.setOnSwipeLayoutClickListener(this);
        mCollectAdapter.setOnClickListener(this);
        mRecycler.setAdapter(mCollectAdapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The null checks skip work once the views have been unbound.
        if (mRecycler != null) {
            mRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    refreshFlag = true;
                    getShopOrderPage.reisgterStepM(getShopOrderPageMap());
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
                    page++;
                    // With totalPage 3 and page 3, a load-more raises page to 4, which is greater
                    // than 3, so only the indicator is finished and nothing is requested.
                    if (page > totalPage) {
                        if (mRefresh == null) {
                            return;
                        }
                        mRefresh.finishLoadmore(true);
                    } else {
                        getShopOrderPage.reisgterStepM(getShopOrderPageMap());
                    }
                }
            }, delayMillis);
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        // Both indicators are stopped because an error can come from either a refresh or a
        // load-more. A failed load-more steps back so the same page is requested next time.
        LoadingDialog.cancelDialogForLoading();
        if (mRefresh.isLoading()) page--;
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), msg);
    }

    /**
     * 获取收藏列表信息
     */
    @Override
    public void getCollectList(CollectListBean collectListBean) {
        // Both indicators stop whichever action started the request, even for a null result, which
        // leaves the list unchanged.
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
        if (collectListBean == null) {
            return;
        }
        totalPage = collectListBean.getPages();

        // With no entries, the list is cleared and the network include is reused as the
        // empty-state view, showing tvContent text and no retry button.
        if (collectListBean.getTotal() <= 0) {
            mCollectAdapter.getData().clear();
            mCollectAdapter.notifyDataSetChanged();

            tvContent.setText("暂无收藏");

            mRecycler.setVisibility(View.GONE);
            mRefreshBtn.setVisibility(View.GONE);
            mNetInclude.setVisibility(View.VISIBLE);
        } else {
            mRecycler.setVisibility(View.VISIBLE);
            mNetInclude.setVisibility(View.GONE);

            // refreshFlag decides whether this page replaces the list or is appended to it.
            if (refreshFlag) {
                mCollectAdapter.setNewData(collectListBean.getList());
            } else {
                mCollectAdapter.addData(collectListBean.getList());
            }
        }
    }

    /**
     * 记录点击位置
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        positions = position;
    }

    /**
     * 删除收藏参数
     */
    private Map<String, String> getDelCollectMap(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("mId", mine_userinfo != null ? "" + mine_userinfo.getId() : "1");
        map.put("id", id+"");
        return map;
    }

    /**
     * 删除收藏信息
     */
    @Override
    public void getDeleteCollection(CollectListBean obj) {
        LoadingDialog.cancelDialogForLoading();
        // Depends on positions still holding the row that onItemClick stored when the delete
        // request was sent.
        mCollectAdapter.remove(positions);
        mCollectAdapter.notifyDataSetChanged();
        ToastUtil.customMsgToastShort(MyApplication.getInstance(),"删除成功！");
    }

    /**
     * 删除列表
     */
    @Override
    public void onItemClick(int position) {
        // The row is saved before the request so the success callback can remove it; the loading
        // dialog is closed by getDeleteCollection or showError.
        positions = position;
        List<CollectListBean.ListBean> data = mCollectAdapter.getData();
        LoadingDialog.showDialogForLoading(getActivity(), "正在删除", false);
        getDelCollect.reisgterStepM(getDelCollectMap(data.get(position).getId()));
    }

    /**
     * 跳转列表
     */
    @Override
    public void onSwipeLayoutClick(int position) {
        positions=position;
        List<CollectListBean.ListBean> data = mCollectAdapter.getData();
        // With no data, there is no row to read, so no screen is opened.
        if(data.size()==0){
            return;
        }
        Intent intent;

        // Index 1 opens the car series screen with the target id, 3 opens shop details with the id
        // as a string, and 4 opens a web page with the market URL and target id; any other index
        // opens nothing.
        switch (index){
            case 1://车系
                intent = new Intent(getActivity(), CarSeriesActivity.class);
                intent.putExtra( "SERIES_ID", data.get(position).getTargetId());
                startActivity(intent);

                break;
            case 3:
                Bundle bundle = new Bundle();
                bundle.putString("SHOP_SCALES_ID",data.get(position).getTargetId()+"");
                startActivity(ShopDetailsActivity.class,bundle);

                break;
            case 4://团购
               intent = new Intent(getActivity(), GroupWebActivity.class);
                intent .putExtra("WEBVIEW_TITLE_URL", data.get(position).getMarketUrl())
                        .putExtra("WEBVIEW_CAR_SPEC_ID", data.get(position).getTargetId());
                startActivity(intent);
                break;
        }
    }
}
