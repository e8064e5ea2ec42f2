/*
 * Shows a paged list of the member's orders with status 3, loaded through GetShopOrderPageCImpl,
 * and lets the user view a refund rejection, cancel an order or delete one. Pull-to-refresh and
 * the EventBus payment or refund events set page to 1 with refreshFlag true, so getOrderPageC
 * replaces the rows. Load-more increments page with refreshFlag false, so rows are appended until
 * totalPage is passed. Cancel and delete go through their own presenters: a successful cancel
 * reloads page 1, and a successful delete removes the row recorded in positions. initView must run
 * first, since it reads the member info and creates the presenters that every request uses.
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
import com.jallalor.app.bean.ShopOrderPageBeanC;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GetShopDelOrderImpl;
import com.jallalor.app.presenter.impl.GetShopEscOrderImpl;
import com.jallalor.app.presenter.impl.GetShopOrderPageCImpl;
import com.jallalor.app.ui.mine.adapter.OrderAdapterC;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.LoadingDialog;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.utils.views.SimpleAlert;
import com.jallalor.app.view.ShopDelOrderView;
import com.jallalor.app.view.ShopEscOrderView;
import com.jallalor.app.view.ShopOrderPageViewC;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class COrderFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, ShopOrderPageViewC, BaseQuickAdapter.OnItemChildClickListener, ShopEscOrderView, OrderAdapterC.OnClickListener, ShopDelOrderView {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    /**
     * page is the 1-based number sent as pageNum. totalPage is the page count from the last
     * non-null response and stays 0 until one arrives.
     */
    private int page = 1;
    private int pageSize = 10;
    private int totalPage;
    /**
     * Delay in milliseconds before the refresh and load-more handlers act.
     */
    private int delayMillis = 500;
    /**
     * True when the next page response should replace the adapter rows, false when it should be
     * appended; it also decides whether an empty page clears the list.
     */
    private boolean refreshFlag = true;
    private OrderAdapterC mOrderAdapter;
    @BindView(R.id.mNet_img)
    ImageView mNetImg;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;
    /**
     * Parsed from the cached MINE_USERINFO JSON and may be null, in which case every request map
     * sends mId "1".
     */
    MemberLoginBean mine_userinfo;
    private GetShopOrderPageCImpl getShopOrderPage;
    private GetShopEscOrderImpl getShopEscOrder;
    private GetShopDelOrderImpl getShopDelOrder;
    @BindView(R.id.mNet_include)
    View mNetInclude;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        // Receives onEventMainThread until the matching unregister in onDestroy.
        EventBus.getDefault().register(this);
        mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
        getShopDelOrder = new GetShopDelOrderImpl(this);
        getShopEscOrder = new GetShopEscOrderImpl(this);
        getShopOrderPage = new GetShopOrderPageCImpl(this);
        // Offline at start: hide the list and show the placeholder with a retry button instead of
        // requesting. setMargins takes pixels, so the image sits 330 px below the top.
        if (!NetErrorHandler.isNetConnected(getActivity())) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearParams.setMargins(0, 330, 0, 0);
            mNetImg.setLayoutParams(linearParams);
            mRefresh.setVisibility(View.GONE);
            mNetInclude.setVisibility(View.VISIBLE);
            // Retry starts the refresh animation, whose onRefresh also requests page 1 after
            // delayMillis, and sends an immediate request. It swaps the list back in only if the
            // device is now connected; otherwise the placeholder stays.
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRefresh.autoRefresh();
                    getShopOrderPage.reisgterStepM(getShopOrderPageMap());
                    if (NetErrorHandler.isNetConnected(getActivity())) {
                        mRefresh.setVisibility(View.VISIBLE);
                        mNetInclude.setVisibility(View.GONE);
                    }

                }
            });
        } else {
            getShopOrderPage.reisgterStepM(getShopOrderPageMap());
        }

        intiAdapter();

    }

    /**
     * Each of these three events reloads from page 1, and the result replaces the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String emg) {
        if ("WEIXIN_PAY_SUCCESS".equals(emg)) {
            index = 3;
            page = 1;
            refreshFlag = true;
            getShopOrderPage.reisgterStepM(getShopOrderPageMap());
        }
        if ("BACK_MONEY_SUCCESS_STATUS".equals(emg)) {
            index = 3;
            page = 1;
            refreshFlag = true;
            getShopOrderPage.reisgterStepM(getShopOrderPageMap());
        }
        if ("WEIXIN_ORDER_PAY_SUCCESS".equals(emg)) {
            index = 3;
            page = 1;
            refreshFlag = true;
            getShopOrderPage.reisgterStepM(getShopOrderPageMap());
        }
    }

    /**
     * Builds the list request from the member id, the fixed status filter "3", and the current
     * page and pageSize; for example, after two load-mores pageNum is "3" and pageSize "10".
     */
    private Map<String, String> getShopOrderPageMap() {
        Map<String, String> map = new HashMap<>();
        map.put("mId", mine_userinfo != null ? "" + mine_userinfo.getId() : "1");
        map.put("orderStatus", "3");
        map.put("pageNum", "" + page);
        map.put("pageSize", "" + pageSize);
        return map;
    }

    /**
     * The adapter starts with a null list and is filled only by getOrderPageC. autoRefresh plays
     * the refresh animation and calls onRefresh through the listener set just above.
     */
    private void intiAdapter() {
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnLoadMoreListener(this);
        mRefresh.autoRefresh();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(layoutManager);
        mOrderAdapter = new OrderAdapterC(R.layout.item_order, null, 3);
        // Child-view taps reach onItemChildClick, and the adapter's own OnClickListener, used for
        // delete, reaches onItemClick.
        mOrderAdapter.setOnItemChildClickListener(this);
        mOrderAdapter.setOnClickListener(this);
        mRecycler.setAdapter(mOrderAdapter);
    }

    /**
     * Waits delayMillis, then resets to page 1 in replace mode and requests. The mRecycler null
     * check skips the post once the bound views have been cleared.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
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

    /**
     * After delayMillis, switches to append mode and advances page. With totalPage 3 and page 3,
     * page becomes 4, exceeds totalPage, and the spinner is finished with no request; page stays
     * past the end until a refresh resets it. Before any response totalPage is 0, so no load-more
     * request is sent.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (mRecycler != null) {
            mRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshFlag = false;
                    page++;
                    if (page > totalPage) {
                        // mRefresh can be null if the bindings were cleared during the delay.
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
    public void onResume() {
        super.onResume();

    }

    private int index;

    /**
     * Factory that stores arg in the fragment arguments under "index".
     */
    public static COrderFragment getFragment(int arg) {
        COrderFragment fragment = new COrderFragment();
        Bundle args = new Bundle();
        args.putInt("index", arg);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Bottom dialog showing the tapped order's code and refund rejection memo. It closes on the
     * confirm button or on a touch outside.
     */
    private void dialogShow(List<ShopOrderPageBean.ListBean> data, int position) {
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_order, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animations);
        TextView mDialog_order_num = view.findViewById(R.id.mDialog_order_num);//编号
        TextView mDialog_turn_down = view.findViewById(R.id.mDialog_turn_down);//驳回消息
        TextView mDialog_order_phone = view.findViewById(R.id.mDialog_order_phone);//联系电话
        TextView mDialog_sure = view.findViewById(R.id.mDialog_sure);//确定
        mDialog_order_num.setText("订单：" + data.get(position).getCode() + "申请退款被驳回~");
        mDialog_turn_down.setText("驳回信息：" + data.get(position).getRefundRejectMemo());
        mDialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String msg) {
        // Closes any loading dialog left from a cancel or delete, and ends both spinners so
        // neither keeps running after a failure.
        LoadingDialog.cancelDialogForLoading();
        // A failed load-more steps back so the same page is requested next time.
        if (mRefresh.isLoading()) page--;
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), msg);
    }

    @Override
    public void getOrderPageC(ShopOrderPageBeanC shopOrderPageBean) {
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
        // A null response keeps the previous page count.
        totalPage = shopOrderPageBean != null ? shopOrderPageBean.getPages() : totalPage;
        // A null page, or an empty one to a refresh (or with no rows shown), clears the adapter and
        // shows the placeholder text without the retry button. An empty load-more page keeps the
        // rows already shown.
        if (shopOrderPageBean == null || (shopOrderPageBean != null && shopOrderPageBean.getList().size() == 0
                && (refreshFlag || mOrderAdapter.getData().size() == 0))) {
            mOrderAdapter.getData().clear();
            mOrderAdapter.notifyDataSetChanged();
            mRecycler.setVisibility(View.GONE);
            tvContent.setText("暂无订单");
            mRefreshBtn.setVisibility(View.GONE);
            mNetInclude.setVisibility(View.VISIBLE);
        } else {
            mRecycler.setVisibility(View.VISIBLE);
            mNetInclude.setVisibility(View.GONE);
            // setNewData replaces the rows after a refresh. addData appends a load-more page, so
            // 10 rows shown plus a page of 10 gives 20.
            if (refreshFlag) {
                mOrderAdapter.setNewData(shopOrderPageBean.getList());
            } else {
                mOrderAdapter.addData(shopOrderPageBean.getList());
            }
        }
    }

    private int positions;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<ShopOrderPageBean.ListBean> data = adapter.getData();
        positions = position;
        switch (view.getId()) {
            case R.id.mOrder_back_relative://查看退款信息
                dialogShow(data, position);
                break;
            case R.id.mOrder_cancel://取消订单
                cancleOrder(data, position);
                break;
        }
    }

    private Map<String, String> getShopEscOrderMap(int orderId, int position) {
        Map<String, String> map = new HashMap<>();
        // The cancel request carries only the member id and the order id.
        map.put("mId", mine_userinfo != null ? "" + mine_userinfo.getId() : "1");
        map.put("id", "" + orderId);
        return map;
    }

    @Override
    public void getEscOrder(CommonBean commonBean) {
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "订单取消成功！");
        // After a cancel, the list is reloaded from page 1, replacing the rows.
        page = 1;
        refreshFlag = true;
        getShopOrderPage.reisgterStepM(getShopOrderPageMap());
    }

    /**
     * Asks for confirmation first. Only the positive button shows the loading dialog and sends the
     * cancel request for that row's orderId, and getEscOrder handles the success. The negative
     * button only dismisses.
     */
    private void cancleOrder(final List<ShopOrderPageBean.ListBean> data, final int position) {
        SimpleAlert.Builder builder = new SimpleAlert.Builder(getActivity());
        builder.setTitle("温馨提示");
        builder.setMessage("亲！确认取消订单?");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                LoadingDialog.showDialogForLoading(getActivity(), "正在加载", false);
                getShopEscOrder.reisgterStepM(getShopEscOrderMap(data.get(position).getOrderId(), position));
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

    /**
     * Balances the register in initView, so events stop reaching this fragment after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(int positions) {
        List<ShopOrderPageBeanC.ListBean> data = mOrderAdapter.getData();
        this.positions = positions;
        LoadingDialog.showDialogForLoading(getActivity(),"正在删除",false);
        getShopDelOrder.reisgterStepM(getDelOrderMap(data.get(positions).getOrderId()));
    }

    private Map<String, String> getDelOrderMap(int orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("mId", mine_userinfo != null ? "" + mine_userinfo.getId() : "1");
        map.put("id", "" + orderId);
        return map;
    }

    @Override
    public void getDelOrder(CommonBean commonBean) {
        LoadingDialog.cancelDialogForLoading();
        mOrderAdapter.remove(positions);
        mOrderAdapter.notifyDataSetChanged();
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "删除成功！");
    }
}
