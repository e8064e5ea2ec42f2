/*
 * Shows a paged, pull-to-refresh list of the member's orders requested with orderStatus 1, and
 * lets the user cancel or delete an order or read why a refund was rejected. Three presenters, for
 * the page, cancel and delete requests, report back through getOrderPage, getEscOrder, getDelOrder
 * and showError. The fields page, refreshFlag and totalPage tie them together: a refresh resets
 * page to 1 and sets refreshFlag so the response replaces the list, while load-more clears the
 * flag and increments page so the response is appended. Payment and refund events from EventBus,
 * and each successful cancel, also reload from page one. The positions field records the last
 * tapped row so the delete response knows which row to remove.
 */
package com.jallalor.app.ui.mine.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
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

public class AOrderFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, ShopOrderPageView, BaseQuickAdapter.OnItemChildClickListener, ShopEscOrderView, AOrderAdapter.OnClickListener, ShopDelOrderView {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    /**
     * One-based page number sent as pageNum; set back to 1 on each refresh and incremented before
     * each load-more.
     */
    private int page = 1;
    private int pageSize = 10;
    private AOrderAdapter mOrderAdapter;
    @BindView(R.id.mNet_img)
    ImageView mNetImg;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;
    @BindView(R.id.mNet_include)
    View mNetInclude;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Milliseconds a refresh or load-more gesture waits before sending its request.
     */
    private int delayMillis = 500;
    /**
     * Member parsed from the cache in initView; while it is null every request map sends mId "1".
     */
    MemberLoginBean mine_userinfo;
    private GetShopOrderPageImpl getShopOrderPage;
    private GetShopEscOrderImpl getShopEscOrder;
    /**
     * Page count from the last non-null response; it starts at 0, so a load-more before any
     * response only finishes the footer.
     */
    private int totalPage;
    /**
     * True when the next page response should replace the adapter's rows, false when it should be
     * appended to them.
     */
    private boolean refreshFlag = true;

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy so the payment and refund string events
        // reach onEventMainThread.
        EventBus.getDefault().register(this);

        mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);


        // Each presenter takes this fragment as its view, so all three must exist before the first
        // request below is sent.
        getShopDelOrder = new GetShopDelOrderImpl(this);
        getShopEscOrder = new GetShopEscOrderImpl(this);
        getShopOrderPage = new GetShopOrderPageImpl(this);


        // With a connection the first page is requested at once; without one the list is hidden
        // and the error view with its retry button is shown.
        if (NetErrorHandler.isNetConnected(getActivity())) {//有网

            getShopOrderPage.reisgterStepM(getShopOrderPageMap());
        } else {//无网络
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Pushes the error image 330 pixels down from the top of its container.
            linearParams.setMargins(0, 330, 0, 0);
            mNetImg.setLayoutParams(linearParams);
            mRefresh.setVisibility(View.GONE);
            mNetInclude.setVisibility(View.VISIBLE);
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // autoRefresh also fires onRefresh, which sends page one again after
                    // delayMillis; the list is shown again only if a connection is present at the
                    // moment of the tap.
                    mRefresh.autoRefresh();
                    getShopOrderPage.reisgterStepM(getShopOrderPageMap());
                    if (NetErrorHandler.isNetConnected(getActivity())) {//有网
                        mRefresh.setVisibility(View.VISIBLE);
                        mNetInclude.setVisibility(View.GONE);
                    }

                }
            });
        }
        // Runs after the first request has been sent; its autoRefresh triggers onRefresh, so with
        // a connection a second page-one request follows after the delay and its response again
        // replaces the list.
        intiAdapter();
    }

    /**
     * 支付或退款成功，刷新数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        // All three events reload from page one, replacing the list.
        if ("WEIXIN_PAY_SUCCESS".equals(event)) {
            page = 1;
            refreshFlag = true;
            getShopOrderPage.reisgterStepM(getShopOrderPageMap());
        }
        if ("BACK_MONEY_SUCCESS_STATUS".equals(event)) {
            page = 1;
            refreshFlag = true;
            getShopOrderPage.reisgterStepM(getShopOrderPageMap());
        }
        if ("WEIXIN_ORDER_PAY_SUCCESS".equals(event)) {
            page = 1;
            refreshFlag = true;
            getShopOrderPage.reisgterStepM(getShopOrderPageMap());
        }
    }

    /**
     * @return post提交数据
     */
    private Map<String, String> getShopOrderPageMap() {
        // pageNum is read from the page field, so callers set page and refreshFlag before building
        // this map.
        Map<String, String> map = new HashMap<>();
        map.put("mId", mine_userinfo != null ? mine_userinfo.getId() + "" : "1");//"mId":1,
        map.put("orderStatus", "1");//"orderStatus":1,
        map.put("pageNum", page + "");//"pageNum":1,
        map.put("pageSize", pageSize + "");//"pageSize":10
        return map;
    }


    /**
     * adapter
     */
    private void intiAdapter() {
        // Pull-down calls onRefresh and pull-up calls onLoadMore on this fragment.
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnLoadMoreListener(this);
        mRefresh.autoRefresh();
        LinearLayoutManager ms = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(ms);
        // Starts with no rows; data arrives through setNewData or addData in getOrderPage.
        mOrderAdapter = new AOrderAdapter(R.layout.item_order, null, 1);
        // Child-view taps go to onItemChildClick and the adapter's own click listener to
        // onItemClick, which deletes.
        mOrderAdapter.setOnItemChildClickListener(this);
        mOrderAdapter.setOnClickListener(this);
        mRecycler.setAdapter(mOrderAdapter);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The null check skips the request once the bound views have been cleared.
        if (mRecycler != null) {
            mRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Resetting page and setting refreshFlag makes getOrderPage replace the list
                    // with page one.
                    page = 1;
                    refreshFlag = true;
                    getShopOrderPage.reisgterStepM(getShopOrderPageMap());
                }
            }, delayMillis);
        }
    }

    /**
     * 上拉加载
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (mRecycler != null) {

            mRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Example: with totalPage 3 and page 3, page becomes 4, nothing is sent and
                    // the footer finishes; with page 2 it becomes 3 and that page is requested and
                    // appended.
                    refreshFlag = false;
                    page++;
                    if (page > totalPage) {
                        if (mRefresh != null) {
                            mRefresh.finishLoadmore(true);
                        }
                    } else {
                        getShopOrderPage.reisgterStepM(getShopOrderPageMap());
                    }
                }
            }, delayMillis);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public static AOrderFragment getFragment(int tabIndex) {
        return new AOrderFragment();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 自定义dialog
     */
    private void dialogShow(List<ShopOrderPageBean.ListBean> list, int positions) {
        // Bottom-styled dialog giving the order code and refund rejection memo for the tapped row;
        // the confirm button or a tap outside closes it.
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_order, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animations);
        TextView mDialog_order_num = (TextView) view.findViewById(R.id.mDialog_order_num);
        TextView mDialog_turn_down = (TextView) view.findViewById(R.id.mDialog_turn_down);
        TextView mDialog_order_phone = (TextView) view.findViewById(R.id.mDialog_order_phone);
        TextView mDialog_sure = (TextView) view.findViewById(R.id.mDialog_sure);
        mDialog_order_num.setText("订单：" + list.get(positions).getCode() + "申请退款被驳回~");
        mDialog_turn_down.setText("驳回信息：" + list.get(positions).getRefundRejectMemo());
        mDialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showError(String resultInfo) {
        // Closes the loading dialog that a confirmed cancel or a delete opens, then shows the
        // message as a toast.
        LoadingDialog.cancelDialogForLoading();
        // A failed load-more steps back so the same page is requested next time.
        if (mRefresh.isLoading()) page--;
        // Both finish calls run whichever gesture was active, so any running spinner stops.
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), resultInfo);

    }

    /**
     * 订单列表展示
     *
     * @param shopOrderPageBean
     */
    @Override
    public void getOrderPage(ShopOrderPageBean shopOrderPageBean) {
        // Both spinners stop first, so they end even when the response is null or empty.
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
        if (shopOrderPageBean != null) {
            // A null response leaves totalPage at its previous value.
            totalPage = shopOrderPageBean.getPages();
        }

        // Rows are shown only for a non-null response with at least one entry; refreshFlag then
        // decides between replacing and appending.
        if (shopOrderPageBean != null && !(shopOrderPageBean != null && shopOrderPageBean.getList().size() == 0)) {
            mRecycler.setVisibility(View.VISIBLE);
            mNetInclude.setVisibility(View.GONE);
            if (refreshFlag) {
                mOrderAdapter.setNewData(shopOrderPageBean.getList());
            } else {
                mOrderAdapter.addData(shopOrderPageBean.getList());
            }
        } else if (refreshFlag) {
            // A null or empty response to a refresh clears every row and shows the "暂无订单"
            // view without a retry button; an empty load-more keeps the rows already shown.
            mOrderAdapter.getData().clear();
            mOrderAdapter.notifyDataSetChanged();
            mRecycler.setVisibility(View.GONE);
            tvContent.setText("暂无订单");
            mRefreshBtn.setVisibility(View.GONE);
            mNetInclude.setVisibility(View.VISIBLE);
        }
    }

    private int positions;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        List<ShopOrderPageBean.ListBean> list = adapter.getData();
        // Shared with onItemClick; getDelOrder removes whichever index was recorded last.
        positions = position;
        switch (view.getId()) {
            // The rejected-refund area opens the reason dialog; the cancel button asks for
            // confirmation before sending.
            case R.id.mOrder_back_relative://被驳回
                dialogShow(list, position);
                break;
            case R.id.mOrder_cancel://取消订单
                cancleOrder(list, position);
                break;
        }
    }

    /**
     * 取消订单
     *
     * @param orderId
     * @param position
     * @return post提交数据
     */
    private Map<String, String> getShopEscOrderMap(int orderId, int position) {
        // Request body for a cancel: the member id, with the "1" fallback, and the order id.
        Map<String, String> map = new HashMap<>();
        map.put("mId", mine_userinfo != null ? mine_userinfo.getId() + "" : "1");//"mId":1,
        map.put("id", orderId + "");//"id": "订单id"
        return map;
    }

    /**
     * 取消订单成功
     */
    @Override
    public void getEscOrder(CommonBean commonBean) {
        // Closes the loading dialog opened when the cancel was confirmed.
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "订单取消成功！");
        // Reloads from page one, replacing the list.
        page = 1;
        refreshFlag = true;
        getShopOrderPage.reisgterStepM(getShopOrderPageMap());
    }

    /**
     * 确认取消订单
     */
    private void cancleOrder(final List<ShopOrderPageBean.ListBean> list, final int position) {
        SimpleAlert.Builder builder = new SimpleAlert.Builder(getActivity());
        builder.setTitle("温馨提示");
        builder.setMessage("亲！确认取消订单?");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The blocking dialog stays up until getEscOrder or showError closes it.
                LoadingDialog.showDialogForLoading(getActivity(), "正在加载", false);
                // The order id is read from the list captured when the row was tapped.
                getShopEscOrder.reisgterStepM(getShopEscOrderMap(list.get(position).getOrderId(), position));
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(int position) {
        // Records the tapped row and sends its order id; on success getDelOrder removes that row
        // locally without reloading the page.
        List<ShopOrderPageBean.ListBean> list = mOrderAdapter.getData();
        positions = position;

        LoadingDialog.showDialogForLoading(getActivity(), "正在删除", false);
        getShopDelOrder.reisgterStepM(getDelOrderMap(list.get(position).getOrderId()));
    }

    /**
     * 删除订单
     *
     * @return post提交数据
     */
    private Map<String, String> getDelOrderMap(int orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("mId", mine_userinfo != null ? mine_userinfo.getId() + "" : "1");//"mId":1,
        map.put("id", orderId + "");//"id": "订单id"
        return map;
    }

    /**
     * Delete presenter, created in initView with the other two.
     */
    private GetShopDelOrderImpl getShopDelOrder;

    /**
     * 删除订单
     */
    @Override
    public void getDelOrder(CommonBean commonBean) {
        LoadingDialog.cancelDialogForLoading();
        // Removes the row at positions, the index recorded by the latest onItemClick or
        // onItemChildClick.
        mOrderAdapter.remove(positions);
        mOrderAdapter.notifyDataSetChanged();
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "删除成功！");
    }
}
