/*
 * Shows a paged list of shop orders requested with orderStatus 2 for the cached member, and lets
 * the user cancel an order, delete one, or read why a refund was rejected. Pull-to-refresh,
 * load-more, EventBus payment and refund messages, and a successful cancel all set page and
 * refreshFlag and then send the page request. getOrderPage replaces or appends the adapter rows
 * according to refreshFlag. Delete works differently: it records the tapped row in positions and
 * removes that row locally when getDelOrder reports success. initView must run before any request,
 * since it creates the three presenters and parses the cached member.
 */
package com.jallalor.app.ui.mine.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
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
import com.jallalor.app.bean.CommonBean;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.bean.ShopOrderPageBean;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GetShopDelOrderImpl;
import com.jallalor.app.presenter.impl.GetShopEscOrderImpl;
import com.jallalor.app.presenter.impl.GetShopOrderPageImpl;
import com.jallalor.app.ui.mine.adapter.AOrderAdapter;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.LoadingDialog;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.utils.views.SimpleAlert;
import com.jallalor.app.view.ShopDelOrderView;
import com.jallalor.app.view.ShopEscOrderView;
import com.jallalor.app.view.ShopOrderPageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the refresh layout's refresh and load-more listener, as the view that the page, cancel
 * and delete presenters report results to, and as the adapter's child-click and delete listener.
 */
public class BOrderFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, ShopOrderPageView, BaseQuickAdapter.OnItemChildClickListener, ShopEscOrderView, AOrderAdapter.OnClickListener, ShopDelOrderView {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mNet_img)
    ImageView mNetImg;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;
    @BindView(R.id.mNet_include)
    View mNetInclude;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * One-based page number that getShopOrderPageMap sends as pageNum; it is reset to 1 for every
     * reload that replaces the list.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Page count taken from the last non-null response. onLoadMore stops requesting once page
     * passes it, and it starts at 0 before any response arrives.
     */
    private int totalPage;
    private int delayMillis = 500;
    /**
     * True when the next page response should replace the list and false when it should be
     * appended. Each caller sets it before sending the request.
     */
    private boolean refreshFlag = true;
    private GetShopOrderPageImpl getShopOrderPage;
    private GetShopEscOrderImpl getShopEscOrder;

    MemberLoginBean mine_userinfo;
    private AOrderAdapter mOrderAdapter;
    private int index;
    /**
     * Adapter position of the last tapped row; getDelOrder removes the row at this position when
     * the delete succeeds.
     */
    private int positions;
    //删除订单
    private GetShopDelOrderImpl getShopDelOrder;

    /**
     * Puts index into the arguments bundle under the key "index", which the system keeps when it
     * re-creates the fragment.
     */
    public static BOrderFragment getFragment(int index) {
        BOrderFragment fragment = new BOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy, so onEventMainThread receives messages for the
        // whole life of the fragment.
        EventBus.getDefault().register(this);
        String mineInfo = SharePCach.loadStringCach("MINE_USERINFO");
        // May be null when nothing is cached. Every request map then sends mId "1" in its place.
        mine_userinfo = GsonUtils.fromJson(mineInfo,
                MemberLoginBean.class);
        getShopDelOrder = new GetShopDelOrderImpl(this);
        getShopEscOrder = new GetShopEscOrderImpl(this);
        getShopOrderPage = new GetShopOrderPageImpl(this);
        // When offline, the list is hidden and the network panel is shown with its image pushed
        // down by 330 px. The retry button shows the list again only if the connection has
        // returned by the time it is tapped.
        if ( !NetErrorHandler.isNetConnected(getActivity())) {
            //断网页面加载
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 330, 0, 0);
            mNetImg.setLayoutParams(params);
            mRefresh.setVisibility(View.GONE);
            mNetInclude.setVisibility(View.VISIBLE);
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry starts the refresh animation, whose onRefresh posts its own page-1
                    // request, and it also sends a request at once with the current page and
                    // refreshFlag.
                    mRefresh.autoRefresh();
                    //初始化订单列表
                    getShopOrderPage.reisgterStepM(getShopOrderPageMap());
                    //网络恢复后显示列表
                    if ( NetErrorHandler.isNetConnected(getActivity())) {
                        mRefresh.setVisibility(View.VISIBLE);
                        mNetInclude.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            //初始化订单列表
            getShopOrderPage.reisgterStepM(getShopOrderPageMap());
        }
        // The adapter is created after the first request is sent, and its autoRefresh triggers
        // onRefresh, which requests page 1 again after the delay.
        intiAdapter();
    }

    /**
     * 接收eventbus传递过来的的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String messageEvent) {
        // These reloads reset to page 1 and set refreshFlag, so the response replaces the list.
        if ("WEIXIN_PAY_SUCCESS".equals(messageEvent)) {
            index = 2;
            page = 1;
            refreshFlag = true;
            //重新加载
            getShopOrderPage.reisgterStepM(getShopOrderPageMap());
        }
        if ("BACK_MONEY_SUCCESS_STATUS".equals(messageEvent)) {
            index = 2;
            page = 1;
            refreshFlag = true;
            //重新加载
            getShopOrderPage.reisgterStepM(getShopOrderPageMap());
        }
        if ("WEIXIN_ORDER_PAY_SUCCESS".equals(messageEvent)) {
            index = 2;
            page = 1;
            refreshFlag = true;
            //重新加载
            getShopOrderPage.reisgterStepM(getShopOrderPageMap());
        }
    }


    /**
     * 商城订单列表
     */
    private Map<String, String> getShopOrderPageMap() {
        Map<String, String> map = new HashMap<>();
        // For example, a member id of 42 with page 3 gives mId "42", orderStatus "2", pageNum "3"
        // and pageSize "10".
        map.put("mId", mine_userinfo != null ? mine_userinfo.getId() + "" : 1 + "");
        map.put("orderStatus", "2");
        map.put("pageNum", page + "");
        map.put("pageSize", pageSize + "");
        return map;
    }

    /**
     * adapter初始化
     */
    private void intiAdapter() {
        //Recycler加载跟刷新
        mRefresh.setEnableLoadMoreWhenContentNotFull(false);//内容不满一屏时不触发加载更多
        // Both listeners are this fragment, so the pull and footer gestures reach onRefresh and
        // onLoadMore.
        mRefresh.setOnLoadMoreListener(this);
        mRefresh.setOnRefreshListener(this);
        mRefresh.autoRefresh();
        //Recycler的manager跟adapter
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(manager);
        // The adapter starts with no rows, and rows arrive only through getOrderPage.
        mOrderAdapter = new AOrderAdapter(R.layout.item_order, null, 2);
        mOrderAdapter.setOnItemChildClickListener(this);
        mOrderAdapter.setOnClickListener(this);
        mRecycler.setAdapter(mOrderAdapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (null != mRecycler) {
            // The runnable runs on the main thread after delayMillis (500 ms), and page and
            // refreshFlag are reset inside it, just before the request map is built.
            mRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //重置page
                    page = 1;
                    refreshFlag = true;
                    //重新加载
                    getShopOrderPage.reisgterStepM(getShopOrderPageMap());
                }
            }, delayMillis);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (null != mRecycler) {
            mRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Setting refreshFlag to false makes getOrderPage append the response to the
                    // existing rows.
                    refreshFlag = false;
                    page = page + 1;
                    // For example, with totalPage 3 and page 3, page becomes 4, and since 4 > 3 no
                    // request is sent and the footer is closed. Page stays at 4, so later
                    // load-more gestures also stop here until a refresh resets it.
                    if (page > totalPage) {
                        if (null == mRefresh) {
                            return;
                        }
                        mRefresh.finishLoadmore(true);
                    } else {
                        //重新加载
                        getShopOrderPage.reisgterStepM(getShopOrderPageMap());
                    }
                }
            }, delayMillis);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens a bottom dialog with the tapped row's order code and refund-reject memo. It closes on
     * the confirm button or a touch outside it.
     */
    private void dialogShow(List<ShopOrderPageBean.ListBean> data, int position) {
        final Dialog builder = new Dialog(getActivity(), R.style.BottomDialog);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_order, null);
        builder.setContentView(inflate);
        builder.setCanceledOnTouchOutside(true);
        builder.getWindow().setWindowAnimations(R.style.BottomDialog_Animations);
        TextView mOrderNum = (TextView) inflate.findViewById(R.id.mDialog_order_num);
        TextView mTurn_down = (TextView) inflate.findViewById(R.id.mDialog_turn_down);
        TextView mOrder_phone = (TextView) inflate.findViewById(R.id.mDialog_order_phone);
        TextView mSure = (TextView) inflate.findViewById(R.id.mDialog_sure);
        //订单Num
        mOrderNum.setText("订单：" +
                data.get(position).getCode() + "申请退款被驳回~");
        //驳回信息
        mTurn_down.setText("驳回信息：" + data.get(position).getRefundRejectMemo());
        //确认
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        // Closes the loading mask and both refresh indicators, so a failure never leaves the
        // spinner or the footer running, and then shows msg as a toast.
        LoadingDialog.cancelDialogForLoading();
        // A failed load-more steps back so the same page is requested next time.
        if (mRefresh.isLoading()) page--;
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), msg);
    }

    @Override
    public void getOrderPage(ShopOrderPageBean bean) {
        // Both indicators are finished before the response is checked, whatever it holds.
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
        // A null response keeps the previous page count.
        totalPage = bean != null ? bean.getPages() : totalPage;
        // A null response, or an empty one to a refresh (or with no rows shown), clears the whole
        // list. It then shows the no-orders text in the network panel with the retry button hidden.
        // An empty load-more page keeps the rows already shown.
        if (bean == null || bean == null || bean.getList().size() == 0
                && (refreshFlag || mOrderAdapter.getData().size() == 0)) {
            mOrderAdapter.getData().clear();
            mOrderAdapter.notifyDataSetChanged();
            mRecycler.setVisibility(View.GONE);
            tvContent.setText("暂无订单");
            mRefreshBtn.setVisibility(View.GONE);
            mNetInclude.setVisibility(View.VISIBLE);
        } else {
            mRecycler.setVisibility(View.VISIBLE);
            mNetInclude.setVisibility(View.GONE);
            if (refreshFlag) {
                // setNewData swaps in the new page as the whole list, while addData appends it
                // after the rows already shown.
                mOrderAdapter.setNewData(bean.getList());
            } else {
                mOrderAdapter.addData(bean.getList());
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<ShopOrderPageBean.ListBean> data = adapter.getData();
        // Stored for both actions, but only the delete reply in getDelOrder reads it.
        positions = position;
        switch (view.getId()) {
            case R.id.mOrder_back_relative:
                //申请退款驳回
                dialogShow(data, position);
                break;
            case R.id.mOrder_cancel:
                //直接取消订单
                cancleOrder(data, position);
                break;

        }
    }

    /**
     * The request carries only mId and the order id.
     */
    private Map<String, String> getShopEscOrderMap(int id, int pos) {
        Map<String, String> map = new HashMap<>();
        map.put("mId", mine_userinfo != null ? mine_userinfo.getId() + "" : 1 + "");
        map.put("id", "" + id);
        return map;
    }

    /**
     * Reloads from page 1, replacing the list, rather than editing the list locally.
     */
    @Override
    public void getEscOrder(CommonBean bean) {
        // Closes the mask that the cancel dialog's confirm button opened.
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "订单取消成功！");
        page = 1;
        refreshFlag = true;
        //重新加载
        getShopOrderPage.reisgterStepM(getShopOrderPageMap());
    }

    /**
     * 取消订单
     */
    private void cancleOrder(final List<ShopOrderPageBean.ListBean> data, final int position) {
        // Asks for confirmation first. Only the positive button opens the mask and sends the
        // cancel request, whose reply arrives in getEscOrder.
        SimpleAlert.Builder builder = new SimpleAlert.Builder(getActivity());
        builder.setTitle("温馨提示");
        builder.setMessage("亲！确认取消订单?");
        //设置对话框的按钮
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //遮罩层
                LoadingDialog.showDialogForLoading(getActivity(), "正在加载", false);
                // The order id comes from the row at the position captured when the dialog was
                // built.
                getShopEscOrder.reisgterStepM(getShopEscOrderMap(data.get(position).getOrderId(), position));
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters here so EventBus no longer holds the fragment or delivers messages to it
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(int pos) {
        //删除订单
        List<ShopOrderPageBean.ListBean> data = mOrderAdapter.getData();
        positions = pos;
        LoadingDialog.showDialogForLoading(getActivity(), "正在删除", false);
        getShopDelOrder.reisgterStepM(getDelOrderMap(data.get(pos).getOrderId()));
    }

    /**
     * 删除订单
     *
     * @param id
     */
    private Map<String, String> getDelOrderMap(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("mId", mine_userinfo != null ? mine_userinfo.getId() + "" : 1 + "");
        map.put("id", "" + id);
        return map;
    }

    @Override
    public void getDelOrder(CommonBean bean) {
        //删除订单
        LoadingDialog.cancelDialogForLoading();
        // Removes the row locally instead of reloading, unlike cancel. For example, with five rows
        // and positions 2, the third row goes and the rows that were at 3 and 4 shift to 2 and 3.
        mOrderAdapter.remove(positions);
        mOrderAdapter.notifyDataSetChanged();
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "删除成功！");
    }


}
