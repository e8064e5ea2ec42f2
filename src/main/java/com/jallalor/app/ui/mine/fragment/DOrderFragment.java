/*
 * Shows a paged list of the logged-in member's orders, requested with orderStatus 4, and supports
 * pull-to-refresh, load-more, cancel and delete. initView registers with EventBus, reads the
 * cached member and creates the three presenters. It then either asks for the first page or, when
 * offline, shows the retry panel; intiAdapter then wires up the refresh layout and the list. Every
 * list request is built from the shared page, pageSize and member fields. Replies come back
 * through getOrderPage, getEscOrder, getDelOrder or showError, and refreshFlag decides whether a
 * page replaces the list or extends it.
 */
package com.jallalor.app.ui.mine.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
 * Acts as the view for all three presenters and as the listener for both the adapter's child
 * clicks and its delete callback, so every reply and tap returns to this instance.
 */
public class DOrderFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, ShopOrderPageView,
        BaseQuickAdapter.OnItemChildClickListener, ShopEscOrderView, AOrderAdapter.OnClickListener, ShopDelOrderView {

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
    private AOrderAdapter mOrderAdapter;
    /**
     * 1-based page number sent as pageNum with the next list request; every refresh path resets it
     * to 1 and load-more advances it.
     */
    private int page = 1;
    private int pageSize = 10;
    MemberLoginBean mine_userinfo;
    /**
     * Page count from the last non-null reply; it starts at 0, so a load-more before any reply
     * moves page to 2, which is above 0, and only closes the footer.
     */
    private int totalPage;
    private int index;
    /**
     * Pull-to-refresh and load-more requests wait this many milliseconds after the gesture before
     * they are sent.
     */
    private int delayMillis = 500;
    /**
     * True makes the next getOrderPage result replace the list; false makes it append.
     */
    private boolean refreshFlag = true;
    private GetShopOrderPageImpl getShopOrderPage;
    private GetShopEscOrderImpl getShopEscOrder;
    private GetShopDelOrderImpl getShopDelOrder;

    //1、初始化部分
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // When this yields null, every request map falls back to "1" as mId.
        mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
        // The presenters must exist before the request below and before any click callback uses
        // them.
        getShopDelOrder = new GetShopDelOrderImpl(this);
        getShopEscOrder = new GetShopEscOrderImpl(this);
        getShopOrderPage = new GetShopOrderPageImpl(this);
        boolean netConnected = NetErrorHandler.isNetConnected(getActivity());
        if (!netConnected) {
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Pushes the offline image 330 pixels down from the top of its parent.
            ll.setMargins(0, 330, 0, 0);
            mNetImg.setLayoutParams(ll);
            mRefresh.setVisibility(View.GONE);
            mNetInclude.setVisibility(View.VISIBLE);
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry asks for the current page again, and it swaps the panel back to the
                    // list only if the network is now up; a failed request ends in showError.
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
     * Runs on the main thread so the list update touches views safely; each string is compared
     * with equals, so any other string posted on the bus is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String status) {
        // Any of these three pay or refund events reloads the list from the first page.
        if ("WEIXIN_PAY_SUCCESS".equals(status)) {
            index = 4;
            page = 1;
            refreshFlag = true;
            getShopOrderPage.reisgterStepM(getShopOrderPageMap());
        }
        if ("BACK_MONEY_SUCCESS_STATUS".equals(status)) {
            index = 4;
            page = 1;
            refreshFlag = true;
            getShopOrderPage.reisgterStepM(getShopOrderPageMap());
        }
        if ("WEIXIN_ORDER_PAY_SUCCESS".equals(status)) {
            index = 4;
            page = 1;
            refreshFlag = true;
            getShopOrderPage.reisgterStepM(getShopOrderPageMap());
        }
    }

    /**
     * 默认一页10条
     */
    private Map<String, String> getShopOrderPageMap() {
        // For example, after one load-more this sends pageNum 2 and pageSize 10, with orderStatus
        // always 4.
        Map<String, String> map = new HashMap<>();
        map.put("mId", mine_userinfo != null ? mine_userinfo.getId() + "" : "1");
        map.put("orderStatus", 4 + "");
        map.put("pageNum", page + "");
        map.put("pageSize", pageSize + "");
        return map;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    //2、数据刷新部分
    private void intiAdapter() {
        // Load-more is not offered while the list is shorter than the screen.
        mRefresh.setEnableLoadMoreWhenContentNotFull(false);
        mRefresh.setOnLoadMoreListener(this);
        mRefresh.setOnRefreshListener(this);
        mRefresh.autoRefresh();
        LinearLayoutManager layout = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(layout);
        // Starts with no data and passes the adapter the same status value, 4, that this fragment
        // requests.
        mOrderAdapter = new AOrderAdapter(R.layout.item_order, null, 4);
        mOrderAdapter.setOnItemChildClickListener(this);
        mOrderAdapter.setOnClickListener(this);
        mRecycler.setAdapter(mOrderAdapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (mRecycler != null) {
            // mRecycler is null once the binding is cleared, so no request is posted then.
            mRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The page and the flag are reset inside the delayed task, so they change only
                    // when the request is actually sent.
                    page = 1;
                    refreshFlag = true;
                    getShopOrderPage.reisgterStepM(getShopOrderPageMap());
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
                    // Example: with totalPage 3 and page 3 shown, page becomes 4, no request is
                    // sent and the footer closes with success; page stays past totalPage until a
                    // refresh resets it.
                    refreshFlag = false;
                    page += 1;
                    if (page > totalPage) {
                        if (mRefresh == null)
                            return;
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

    //返回对应订单的Fragment
    public static DOrderFragment getFragment(int index) {
        // Hands index to the new fragment through its arguments under the key "index".
        DOrderFragment fragment = new DOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }


    //退款被驳回的提示框
    private void dialogShow(final List<ShopOrderPageBean.ListBean> datas, final int position) {
        // Bottom-styled dialog that shows the tapped order's code and its refund rejection memo;
        // tapping outside or the confirm text closes it.
        final Dialog builder = new Dialog(getActivity(), R.style.BottomDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_order, null);
        builder.setContentView(view);//设置布局
        builder.setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog
        builder.getWindow().setWindowAnimations(R.style.BottomDialog_Animations);
        TextView mOrderNumTv = (TextView) view.findViewById(R.id.mDialog_order_num);
        TextView mOrderMessageTv = (TextView) view.findViewById(R.id.mDialog_turn_down);
        TextView mPhoneTv = (TextView) view.findViewById(R.id.mDialog_order_phone);
        TextView mSureTv = (TextView) view.findViewById(R.id.mDialog_sure);
        // position indexes the adapter data list passed in from onItemChildClick.
        mOrderNumTv.setText("订单：" + datas.get(position).getCode() + "申请退款被驳回~");
        mOrderMessageTv.setText("驳回信息：" + datas.get(position).getRefundRejectMemo());
        mSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        builder.show();
    }


    @Override
    public void showError(String errorMsg) {
        // Closes any loading dialog left open by a cancel or delete, then stops both spinners.
        LoadingDialog.cancelDialogForLoading();
        // A failed load-more steps back so the same page is requested next time.
        if (mRefresh.isLoading()) page--;
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), errorMsg);
    }

    @Override
    public void getOrderPage(ShopOrderPageBean goopb) {
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
        if (goopb != null) {
            // totalPage changes only on a non-null reply, so a null reply keeps the previous
            // count.
            totalPage = goopb.getPages();
        }
        // A null response, or an empty one to a refresh (or with no rows shown), clears the list and
        // shows the "no orders" text with the retry button hidden. An empty load-more page keeps the
        // rows already shown.
        if (goopb == null || (goopb != null && goopb.getList().size() == 0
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
            // On refresh, setNewData replaces the rows; on load-more, addData appends them, so
            // page 2's ten rows go after page 1's ten.
            if (refreshFlag) {
                mOrderAdapter.setNewData(goopb.getList());
            } else {
                mOrderAdapter.addData(goopb.getList());
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<ShopOrderPageBean.ListBean> mDatas = adapter.getData();
        // Records the tapped row so that getDelOrder can remove it later.
        positions = position;
        switch (view.getId()) {
            case R.id.mOrder_cancel:
                // 取消订单
                cancleOrder(mDatas, position);
                break;
            case R.id.mOrder_back_relative:
                // 查看退款驳回信息
                dialogShow(mDatas, position);
                break;
        }
    }

    /**
     * Builds the cancel request from the member id and the order id.
     */
    private Map<String, String> getShopEscOrderMap(int orderId, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("mId", mine_userinfo != null ? mine_userinfo.getId() + "" : "1");
        map.put("id", orderId + "");
        return map;
    }

    @Override
    public void getEscOrder(CommonBean o) {
        // A successful cancel reloads the list from page 1 rather than removing the row locally.
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "订单取消成功！");
        //重新刷新订单数据
        page = 1;
        refreshFlag = true;
        getShopOrderPage.reisgterStepM(getShopOrderPageMap());
    }

    private void cancleOrder(final List<ShopOrderPageBean.ListBean> datas, final int position) {
        SimpleAlert.Builder builder = new SimpleAlert.Builder(getActivity());
        builder.setTitle("温馨提示");
        builder.setMessage("亲！确认取消订单?");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // The loading dialog stays up until getEscOrder or showError closes it.
                LoadingDialog.showDialogForLoading(getActivity(), "正在加载", false);
                getShopEscOrder.reisgterStepM(getShopEscOrderMap(datas.get(position).getOrderId(), position));
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        SimpleAlert alert = builder.create();
        alert.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView so that events stop reaching this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    //AOrderAdapter的接口回调
    @Override
    public void onItemClick(int position) {
        //删除订单
        List<ShopOrderPageBean.ListBean> mDatas = mOrderAdapter.getData();
        positions = position;
        // Delete is sent at once without a confirm dialog; the row is removed only when
        // getDelOrder reports success.
        LoadingDialog.showDialogForLoading(getActivity(), "正在删除", false);
        getShopDelOrder.reisgterStepM(getDelOrderMap(mDatas.get(position).getOrderId()));
    }

    private Map<String, String> getDelOrderMap(int orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("mId", mine_userinfo != null ? mine_userinfo.getId() + "" : "1");
        map.put("id", orderId + "");
        return map;
    }

    /**
     * Last tapped row index, set by onItemChildClick and onItemClick and read when the delete
     * reply arrives.
     */
    private int positions;

    //删除订单接口回调
    @Override
    public void getDelOrder(CommonBean o) {
        LoadingDialog.cancelDialogForLoading();
        // Removes the row locally instead of reloading, so page and totalPage stay unchanged.
        mOrderAdapter.remove(positions);
        mOrderAdapter.notifyDataSetChanged();
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "删除成功！");
    }
}
