/*
 * Shows the logged-in member's orders in a paged list with pull-to-refresh, and handles cancelling
 * an order, deleting an order and viewing a rejected refund. initView reads the cached user and
 * builds the three request objects. It then either asks for the first page or, with no network,
 * shows a retry panel. Replies come back through getOrderPage, getEscOrder, getDelOrder or
 * showError. The page, totalPage, refreshFlag and loadMorePending fields are shared by the
 * refresh, load-more, event and reply callbacks: a reload sets page back to 1 and replaces the
 * rows, while a load-more raises page and appends rows.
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
import android.view.Window;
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
import com.jallalor.app.ui.mine.adapter.OrderAdapter;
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

public class OrderFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, ShopOrderPageView,
        BaseQuickAdapter.OnItemChildClickListener, ShopEscOrderView, OrderAdapter.OnClickListener, ShopDelOrderView {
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


    private GetShopOrderPageImpl getShopOrderPage;

    private OrderAdapter mOrderAdapter;
    private GetShopEscOrderImpl getShopEscOrder;
    /**
     * Row index of the last child click or delete click; getDelOrder reads it to remove the
     * deleted row.
     */
    private int positions;
    private int index;
    private GetShopDelOrderImpl getShopDelOrder;
    /**
     * When this is null, every request map sends "1" as mId.
     */
    MemberLoginBean mine_userinfo;
    /**
     * One-based page number, sent as pageNum.
     */
    private int page = 1 ;
    /**
     * Page count from the last non-null reply. It starts at 0, so a load-more before any reply
     * moves page from 1 to 2, finds 2 > 0 and sends no request.
     */
    private int totalPage;
    private int pageSize = 10 ;
    /**
     * Delay in milliseconds before onRefresh and onLoadMore send their request.
     */
    private int delayMillis = 500 ;
    /**
     * Chooses how getOrderPage applies a reply: true replaces the rows, false appends them.
     */
    private boolean refreshFlag = true;
    /**
     * True only while a load-more request is outstanding, so showError knows to step page back.
     */
    private boolean loadMorePending;

    @Override
    protected void initView() {

        // Registration is needed for onEventMainThread to receive posts; onDestroy undoes it.
        EventBus.getDefault().register(this);

        mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);

        getShopDelOrder = new GetShopDelOrderImpl(this);

        getShopEscOrder = new GetShopEscOrderImpl(this);

        getShopOrderPage = new GetShopOrderPageImpl(this);

        boolean netConnected = NetErrorHandler.isNetConnected(getActivity());
        // Offline: the list is hidden and the network panel with its retry button is shown
        // instead.
        if (!netConnected){
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margin values are pixels, because LayoutParams margins are not scaled by
            // density.
            params.setMargins(0,330,0,0);
            mNetImg.setLayoutParams(params);
            mRefresh.setVisibility(View.GONE);
            mNetInclude.setVisibility(View.VISIBLE);
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //重新加载
                    mRefresh.autoRefresh();
                    // The request goes out whether or not the network is back; the panels are only
                    // swapped if a connection exists at the moment of the click.
                    getShopOrderPage.reisgterStepM(getShopOrderPageMap());
                    boolean netConnected = NetErrorHandler.isNetConnected(getActivity());
                    if (netConnected) {
                        mRefresh.setVisibility(View.VISIBLE);
                        mNetInclude.setVisibility(View.GONE);
                    }
                }
            });
        }else {
            // intiAdapter below also calls autoRefresh, which through onRefresh sends another
            // page-1 request after delayMillis.
            getShopOrderPage.reisgterStepM(getShopOrderPageMap());
        }

        intiAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在主线程执行
    public void onEventMainThread(String obj) {
        // Each of these three events reloads the list from the first page. The MAIN thread mode
        // keeps the view changes on the UI thread.
        if ("WEIXIN_PAY_SUCCESS".equals(obj)){
           index = 0 ;
            page = 1 ;
            refreshFlag = true;
            getShopOrderPage.reisgterStepM(getShopOrderPageMap());
        }

        if ("BACK_MONEY_SUCCESS_STATUS".equals(obj)){
            index = 0;
            page = 1 ;
            refreshFlag = true;
            getShopOrderPage.reisgterStepM(getShopOrderPageMap());
        }

        if ("WEIXIN_ORDER_PAY_SUCCESS".equals(obj)){
            index = 0 ;
            page = 1 ;
            refreshFlag = true;
            getShopOrderPage.reisgterStepM(getShopOrderPageMap());
        }
    }

    private Map<String ,String> getShopOrderPageMap(){
        Map<String ,String> map = new HashMap<>();
        // Example: with page 3 the map holds orderStatus "0", pageNum "3" and pageSize "10".
        map.put("mId" , mine_userinfo != null?""+mine_userinfo.getId():"1");
        map.put("orderStatus" ,"0" ) ;
        map.put("pageNum" ,""+page) ;
        map.put("pageSize" ,pageSize+"") ;
        return map;
    }

    private void intiAdapter() {
        // The listeners are set before autoRefresh so that the automatic refresh reaches
        // onRefresh.
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnLoadMoreListener(this);
        mRefresh.autoRefresh();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(manager);
        // The adapter starts with no data; rows arrive through setNewData or addData in
        // getOrderPage.
        mOrderAdapter = new OrderAdapter(R.layout.item_order, null , 0);
        mOrderAdapter.setOnItemChildClickListener(this);
        mOrderAdapter.setOnClickListener(this);
        mRecycler.setAdapter(mOrderAdapter);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // With no bound list there is nothing to refresh, so no request is sent and the refresh
        // animation is not finished here.
        if (mRecycler == null){
            return;
        }
        // The request runs after delayMillis on the list's message queue, so page and refreshFlag
        // change on the UI thread.
        mRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1 ;
                refreshFlag  =true;
                getShopOrderPage.reisgterStepM(getShopOrderPageMap());
            }
        },delayMillis);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (mRecycler == null) {
            return;
        }
        mRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: totalPage 3 and page 2 gives page 3, which is at most 3, so page 3 is
                // requested. With page 3 it becomes 4, which is above 3, so loading just finishes,
                // and page stays 4 until a reload sets it back to 1.
                refreshFlag = false;
                page++ ;
                if (page > totalPage){
                    if (mRefresh==null) {
                        return;
                    }
                    mRefresh.finishLoadmore(true);
                }else {
                    loadMorePending = true;
                    getShopOrderPage.reisgterStepM(getShopOrderPageMap());
                }
            }
        },delayMillis);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Creates the fragment with index stored under the "index" argument key.
     */
    public static OrderFragment getFragment(int index){
      OrderFragment movement = new OrderFragment();
        Bundle args = new Bundle();
        args.putInt("index",index);
        movement.setArguments(args);
        return movement;
    }

    /**
     * Opens a bottom-styled dialog showing the chosen row's order code and its refund rejection
     * memo; the confirm text only closes it.
     */
    private void dialogShow(final List<ShopOrderPageBean.ListBean> datas, final int positions) {
        final Dialog builder = new Dialog(getActivity(), R.style.BottomDialog);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view =  inflater.inflate(R.layout.dialog_order,null);
        builder.setContentView(view);
        /**设置可以取消**/
        builder.setCanceledOnTouchOutside(true);
        Window window = builder.getWindow();
        window.setWindowAnimations(R.style.BottomDialog_Animations);
        TextView mDialog_order_num = (TextView) view.findViewById(R.id.mDialog_order_num);
        TextView mDialog_turn_down = (TextView) view.findViewById(R.id.mDialog_turn_down);
        TextView mDialog_order_phone = (TextView) view.findViewById(R.id.mDialog_order_phone);
        TextView mDialog_sure = (TextView) view.findViewById(R.id.mDialog_sure);

        mDialog_order_num.setText("订单："+datas.get(positions).getCode()+"申请退款被驳回~");

        mDialog_turn_down.setText("驳回信息："+datas.get(positions).getRefundRejectMemo());
        mDialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.show();

    }


    @Override
    public void showError(String mEero) {
        LoadingDialog.cancelDialogForLoading();
        // Example: a load-more asked for page 3 and failed, so page goes back to 2 and the next
        // load-more asks for 3 again. A failed refresh leaves page unchanged.
        if (loadMorePending) {
            loadMorePending = false;
            page--;
        }
        // Both finish calls run so that whichever animation is active stops.
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
        ToastUtil.customMsgToastShort(MyApplication.getInstance() ,mEero);
    }

    @Override
    public void getOrderPage(ShopOrderPageBean bean) {
        // Stopping both animations first means they end even when the rows are left unchanged.
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
        loadMorePending = false;
        if (bean != null) {
            totalPage = bean.getPages();
        }
        // A missing result, or an empty one to a refresh (or with no rows shown), clears the rows
        // and reuses the network panel as an empty view, with its retry button hidden. An empty
        // load-more result keeps the rows already shown. totalPage is left as it was when bean is
        // null.
        if (bean == null || bean != null && bean.getList().size() == 0
                && (refreshFlag || mOrderAdapter.getData().size() == 0)) {
            mOrderAdapter.getData().clear();
            mOrderAdapter.notifyDataSetChanged();
            mRecycler.setVisibility(View.GONE);
            tvContent.setText("暂无订单");
            mRefreshBtn.setVisibility(View.GONE);
            mNetInclude.setVisibility(View.VISIBLE);
        }else {
            mRecycler.setVisibility(View.VISIBLE);
            mNetInclude.setVisibility(View.GONE);
            // refreshFlag is set to true by onRefresh and by other reloads, such as an event or a
            // finished cancel, which also go back to the first page; onLoadMore sets it to false.
            if (refreshFlag) {
                //刷新
                mOrderAdapter.setNewData(bean.getList());
            } else {
                //加载更多数据
                mOrderAdapter.addData(bean.getList());
            }
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int  positions) {
        // The adapter holds ShopOrderPageBean.ListBean rows, so the raw list is used as that type.
        final List<ShopOrderPageBean.ListBean> datas = adapter.getData();
        this.positions =positions;
        switch (view.getId()){
            // Tapping the refund-back area opens the rejection dialog for that row.
            case R.id.mOrder_back_relative:
                dialogShow(datas, positions);
                break;

            // Cancel asks for confirmation before any request is sent.
            case R.id.mOrder_cancel:
                cancleOrder(datas ,positions);
                break;

            default:
                break;

        }

    }

    private Map<String ,String> getShopEscOrderMap(int OrderId , int positions){
        Map<String,String> map = new HashMap<>();
        map.put("mId" , mine_userinfo != null?""+mine_userinfo.getId():"1");
        // Only the member id and the order id are sent; the positions argument is not placed in
        // the map.
        map.put("id" ,""+OrderId);
        return map;
    }


    @Override
    public void getEscOrder(CommonBean bean) {
        // After a successful cancel the whole list is reloaded from page 1, so the row's new state
        // comes from the server rather than from a local edit.
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "订单取消成功！");
        page = 1 ;
        refreshFlag = true;
        getShopOrderPage.reisgterStepM(getShopOrderPageMap());

    }

    private void cancleOrder(final List<ShopOrderPageBean.ListBean> datas, final int positions) {
        SimpleAlert.Builder builder = new SimpleAlert.Builder(getActivity());
        builder.setTitle("温馨提示").setMessage("亲！确认取消订单?").setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The blocking loading dialog stays up until getEscOrder or showError closes it.
                LoadingDialog.showDialogForLoading(getActivity(), "正在加载", false);
                // The order id is read from the row when the user confirms, using the list
                // captured at click time.
                getShopEscOrder.reisgterStepM(getShopEscOrderMap(datas.get(positions).getOrderId(), positions));
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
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
        // Unregistering here matches the register call in initView, so no events reach the
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Called from the adapter's own click listener; it deletes at once, with no confirmation step.
     */
    @Override
    public void onItemClick(int position) {
        final List<ShopOrderPageBean.ListBean> datas = mOrderAdapter.getData();
        // remembered so getDelOrder removes the deleted row
        this.positions = position;

        LoadingDialog.showDialogForLoading(getActivity(), "正在删除", false);

        // The loading dialog is closed by getDelOrder on success or by showError on failure.
        getShopDelOrder.reisgterStepM(getDelOrderMap(datas.get(position).getOrderId()));
    }
    private Map<String ,String> getDelOrderMap(int OrderId ){

        Map<String,String> map = new HashMap<>();

        map.put("mId" , mine_userinfo != null?""+mine_userinfo.getId():"1");

        map.put("id" ,""+OrderId);

        return map;
    }


    @Override
    public void getDelOrder(CommonBean bean) {
        LoadingDialog.cancelDialogForLoading();
        // The row is removed locally instead of reloading, so page and totalPage keep their
        // values.
        mOrderAdapter.remove(positions);
        mOrderAdapter.notifyDataSetChanged();
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "删除成功！");
    }
}
