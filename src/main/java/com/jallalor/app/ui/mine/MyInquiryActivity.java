/*
 * Shows the user's enquiries as a paged list with pull-to-refresh and load-more from
 * SmartRefreshLayout. Both gestures post a delayed request whose JSON body carries pageNum and
 * pageSize, and getEnquiryList either replaces or extends the list, depending on refreshFlag.
 * Tapping an unread item sends a read request, marks the item read locally and opens its detail
 * page in WebViewActivity. Leaving through back calls the read presenter and returns result 2 with
 * "isInquiry" set to true. When there is no network, or the list is empty, a placeholder view is
 * shown in place of the list.
 */
package com.jallalor.app.ui.mine;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jallalor.app.R;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.MyInquiryBean;
import com.jallalor.app.bean.MyInquiryInfo;
import com.jallalor.app.notwork.CareRetrofit;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.EnquiryDetailIsReadImpl;
import com.jallalor.app.presenter.impl.EnquiryReadImpl;
import com.jallalor.app.presenter.impl.GetEnquiryListImpl;
import com.jallalor.app.ui.common.WebViewActivity;
import com.jallalor.app.ui.mine.adapter.MyInquiryAdapter;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.view.AskEnquiryView;
import com.jallalor.app.view.GetEnquiryListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyInquiryActivity extends BaseActivity implements GetEnquiryListView,
        OnRefreshListener, OnLoadMoreListener, AskEnquiryView {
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
    private MyInquiryAdapter adapter; // 询价列表适配器
    private int pageSize = 10; // 分页加载每页条数
    private int currentPage = 1; // 分页加载当前页码
    /**
     * The delay in milliseconds before each list request is posted on the RecyclerView.
     */
    private int delayMillis = 500;
    /**
     * Set from the page count in each response. Before the first response it is 0, so any
     * load-more stops at once.
     */
    private int sumPages; // 总页码
    private boolean refreshFlag = false; // 是否追加到已有列表（加载更多）
    private EnquiryReadImpl enquiryRead;
    private EnquiryDetailIsReadImpl detailIsRead;
    private List<MyInquiryBean> inquiryBeans = new ArrayList<>(); // 我的询价列表
    private GetEnquiryListImpl getEnquiryList;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        setStatus();
        // initAdapter starts autoRefresh before initData creates getEnquiryList. This order works
        // because onRefresh only posts a delayed runnable, and by the time it runs initData has
        // already assigned the presenter.
        initAdapter();
        initData();
    }

    private void initData() {

        getEnquiryList = new GetEnquiryListImpl(this);
        // When offline, the list is hidden behind the network placeholder, and the retry button
        // requests page currentPage again.
        boolean netConnected = NetErrorHandler.isNetConnected(MyInquiryActivity.this);
        if (!netConnected) {
            mNetImg.setImageResource(R.drawable.me_icon_network);
            mRefresh.setVisibility(View.GONE);
            mNetInclude.setVisibility(View.VISIBLE);
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRefresh.autoRefresh();
                    RequestBody requestBody = RequestBody.create(
                            MediaType.parse("application/json; charset=utf-8"),
                            GsonUtils.toJson(getEnquiryListMap()));
                    getEnquiryList.reisgterStepM(requestBody);
                    // The placeholder is swapped back only if the network is up after the retry.
                    // If it is still down, the placeholder stays.
                    if (NetErrorHandler.isNetConnected(MyInquiryActivity.this)) {
                        mRefresh.setVisibility(View.VISIBLE);
                        mNetInclude.setVisibility(View.GONE);
                    }
                }
            });
        }

        enquiryRead = new EnquiryReadImpl(this);
        detailIsRead = new EnquiryDetailIsReadImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_inquiry;
    }

    @Override
    public void initPresenter() {

    }

    // 初始化适配器
    private void initAdapter() {
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnLoadMoreListener(this);
        mRefresh.autoRefresh();
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyInquiryActivity.this, LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(layoutManager);
        adapter = new MyInquiryAdapter(MyInquiryActivity.this);
        mRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyInquiryAdapter.RecyclerViewOnItemListener() {
            @Override
            public void onItemClickListener(View view, MyInquiryBean inquiryBean) {
                // 已读询价
                if (!inquiryBean.getUnread().equals("0")) {

                    RequestBody requestBody = RequestBody.create(
                            MediaType.parse("application/json; charset=utf-8"),
                            GsonUtils.toJson(getEnquiryReadMap(inquiryBean.getId())));
                    detailIsRead.reisgterStepM(requestBody);
                    // 改变已读询价的样式
                    inquiryBean.setUnread("0");
                    adapter.notifyDataSetChanged();
                }
                Intent intent = new Intent(MyInquiryActivity.this,
                        WebViewActivity.class);
                // The detail page is opened by the item id, with "type=app" added to the query.
                intent.putExtra("WEBVIEW_TITLE_URL", CareRetrofit.BASE_URL_M + "/pages/myEnquiryDetail.html?id=" +
                        inquiryBean.getId() + "&type=app");
                intent.putExtra("TYPE", "MyInquiryActivity");
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back: // 返回按钮
                // The result is set before finishing so that the calling screen receives it.
                enquiryRead.reisgterStep();
                Intent intent = new Intent();
                intent.putExtra("isInquiry", true);
                setResult(2, intent);
                MyInquiryActivity.this.finish();
                break;
        }
    }

    /**
     * 我的询价参数
     */
    private Map<String, String> getEnquiryListMap() {
        Map<String, String> map = new HashMap<>();
        // Example: with currentPage 2 and pageSize 10 the map is {"pageNum":"2","pageSize":"10"},
        // and it is then serialized to the JSON body.
        map.put("pageNum", "" + currentPage);
        map.put("pageSize", "" + pageSize);

        return map;
    }

    /**
     * 询价已读参数
     */
    private Map<String, String> getEnquiryReadMap(String askSpecId) {
        Map<String, String> map = new HashMap<>();
        map.put("userAskSpecId", askSpecId);

        return map;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        // Only a failed load-more rolls the page back. Example: a failed request for page 3
        // returns currentPage to 2, so the next load-more asks for page 3 again.
        if (refreshFlag) {
            currentPage--;
            refreshFlag = false;
        }
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
    }

    @Override
    public void getEnquiryList(MyInquiryInfo.DataBean dataBean) {

        // 停止刷新
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();

        sumPages = dataBean.pages;

        // On load-more the new page is appended to the current list. On refresh the list is
        // replaced by the response's own list, which later pages are then appended to.
        if (refreshFlag) {
            inquiryBeans.addAll(dataBean.getList());
            refreshFlag = false;
        } else {
            inquiryBeans = dataBean.getList();
        }
        // When the list is empty, the shared placeholder shows the empty-enquiry text and image,
        // and the retry button is hidden.
        if(inquiryBeans.size()==0){     //空页面处理
            mRefresh.setVisibility(View.GONE);
            tvContent.setText("暂无询价信息，\n通过询价您可以得到心仪车型的经销商报价哦～");
            mNetImg.setImageResource(R.drawable.me_inquiry_empty);
            mRefreshBtn.setVisibility(View.GONE);
            mNetInclude.setVisibility(View.VISIBLE);
        }else{
            mRefresh.setVisibility(View.VISIBLE);
            mNetInclude.setVisibility(View.GONE);
            // 给Adapter设置数据
            adapter.setData(inquiryBeans);
        }


    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with sumPages 3, the pulls move currentPage to 2, then to 3, and a further pull
        // reaches 4, which only ends the animation. onRefresh later resets currentPage to 1.
        currentPage++;
        if (currentPage > sumPages) {
            mRefresh.finishLoadMore();
            return;
        }
        if (mRecycler != null) {
            mRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // refreshFlag is set only when the delayed request is actually sent, so that
                    // getEnquiryList or showError knows this response belongs to a load-more.
                    refreshFlag = true;
                    // 我的询价列表
                    RequestBody requestBody = RequestBody.create(
                            MediaType.parse("application/json; charset=utf-8"),
                            GsonUtils.toJson(getEnquiryListMap()));
                    getEnquiryList.reisgterStepM(requestBody);
                }
            }, delayMillis);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (mRecycler != null) {
            mRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A refresh always restarts at page 1 and replaces the list.
                    currentPage = 1;
                    refreshFlag = false;

                    RequestBody requestBody = RequestBody.create(
                            MediaType.parse("application/json; charset=utf-8"),
                            GsonUtils.toJson(getEnquiryListMap()));
                    getEnquiryList.reisgterStepM(requestBody);
                }
            }, delayMillis);
        }
    }

    @Override
    public void onBackPressed() {
        // Follows the same exit steps as the back button, so both ways out give the caller the
        // same result.
        enquiryRead.reisgterStep();
        Intent intent = new Intent();
        intent.putExtra("isInquiry", true);
        setResult(2, intent);
        MyInquiryActivity.this.finish();
        super.onBackPressed();
    }

    @Override
    public void askEnquiry(String message) {}

    @Override
    public void getEnquiryRead(boolean b) {}
}
