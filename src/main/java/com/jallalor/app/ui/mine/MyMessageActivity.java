/*
 * Shows the cached user's message list, 20 items per page, with pull-to-refresh and load-more.
 * Both gestures post a delayed request through getMessageList, using the page number that
 * getMessageMap builds. Results come back through getMessage: it replaces the list after a refresh
 * and appends to it after a load-more, depending on refreshFlag. Failures come back through
 * showError, which rolls back the page. One included panel serves as both the no-network view
 * (with a retry button) and the empty-list view. Tapping a message opens one of two article detail
 * screens, chosen by the item's article type and source text.
 */
package com.jallalor.app.ui.mine;

import android.os.Build;
import android.os.Bundle;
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
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.bean.MyMessageBean;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GetMessageListImpl;
import com.jallalor.app.ui.common.VideoAtricleDetailsActivity;
import com.jallalor.app.ui.common.VideoWebAtricleDetailsActivity;
import com.jallalor.app.ui.mine.adapter.MyMessageAdapter;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.GetMessageListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @功能: 我的消息列表
 */
public class MyMessageActivity extends BaseActivity implements GetMessageListView, OnRefreshListener, OnLoadMoreListener {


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
     * Sent as pageSize on every request.
     */
    private int pageSize = 20;
    /**
     * One-based page index: refresh resets it to 1, load-more raises it, and a failed load-more
     * lowers it again.
     */
    private int currentPage = 1;
    private MyMessageAdapter adapter;
    private GetMessageListImpl getMessageList;
    /**
     * Delay in milliseconds before each refresh or load-more request is sent.
     */
    private int delayMillis = 500;
    /**
     * True when the latest request was a load-more, so getMessage appends; false after a refresh,
     * so getMessage replaces the list.
     */
    private boolean refreshFlag = false;
    /**
     * All messages loaded so far across pages, handed to the adapter whole after each successful
     * response.
     */
    private List<MyMessageBean.DataBean.ListBean> messageDataBeans = new ArrayList<>();

    @Override
    public void initPresenter() {
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {
        // setStatus, initAdapter and initData all run in this one main-thread call. Any runnable
        // posted by the refresh that autoRefresh starts therefore runs only after initData has
        // created getMessageList.
        setStatus();
        initAdapter();
        initData();
    }

    private void initAdapter() {
        // Listeners are set before autoRefresh so that the automatic refresh reaches onRefresh and
        // loads page 1.
        mRefresh.setOnRefreshListener(this);//刷新布局监听器
        mRefresh.setOnLoadMoreListener(this);//加载更多监听器
        mRefresh.autoRefresh();//自动刷新
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(layoutManager);
        adapter = new MyMessageAdapter(this);
        mRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyMessageAdapter.RecyclerViewOnItemListener() {
            @Override
            public void onItemClickListener(View view, MyMessageBean.DataBean.ListBean item) {
                // A source that contains the deleted-article marker text only shows a toast and
                // opens nothing.
                if (item.getSource() != null && item.getSource().contains("此文章已被删除")) {
                    ToastUtil.customMsgToastShort(MyMessageActivity.this, "此文章已删除");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("WEBVIEW_TITLE_URL", "");
                    bundle.putBoolean("ISMESSAGE", true);
                    // Article type 1 sends ATRICLE_TYPE 0 and always opens
                    // VideoAtricleDetailsActivity. Any other type sends ATRICLE_TYPE 1, and the
                    // screen depends on the source text below.
                    if (item.getArticleType() == 1) {
                        bundle.putInt("ATRICLE_TYPE", 0);
                        bundle.putInt("ATRICLE_ID", item.getArticleId());
                        startActivity(VideoAtricleDetailsActivity.class, bundle);
                    } else {
                        bundle.putInt("ATRICLE_TYPE", 1);
                        bundle.putInt("ATRICLE_ID", item.getArticleId());
                        // A null source, or one without the marker text, falls back to
                        // VideoAtricleDetailsActivity. Only a source that contains it opens
                        // VideoWebAtricleDetailsActivity.
                        if (item.getSource() != null) {
                            if (item.getSource().contains("易车")) {
                                startActivity(VideoWebAtricleDetailsActivity.class, bundle);
                            } else {
                                startActivity(VideoAtricleDetailsActivity.class, bundle);
                            }
                        } else {
                            startActivity(VideoAtricleDetailsActivity.class, bundle);
                        }

                    }
                }
            }
        });
    }

    private void initData() {
        getMessageList = new GetMessageListImpl(this);
        // When offline at start, the list is hidden and the included panel shows the network icon
        // with a retry button.
        if (!NetErrorHandler.isNetConnected(this)) {
            mRefresh.setVisibility(View.GONE);
            mNetImg.setImageResource(R.drawable.me_icon_network);
            mNetInclude.setVisibility(View.VISIBLE);
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry starts the refresh animation and sends a request for the current page.
                    // It brings the list back only if the connection is now up.
                    mRefresh.autoRefresh();
                    getMessageList.reisgterStepM(getMessageMap());
                    if (NetErrorHandler.isNetConnected(MyMessageActivity.this)) {
                        mRefresh.setVisibility(View.VISIBLE);
                        mNetInclude.setVisibility(View.GONE);
                    }

                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * The member id comes from the user JSON cached under MINE_USERINFO. If nothing parses, mId is
     * left out and only the paging keys are sent. For example, after two load-mores from page 1
     * the map holds pageNum "3" and pageSize "20".
     */
    private Map<String, String> getMessageMap() {
        MemberLoginBean userInfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
        Map<String, String> map = new HashMap<>();
        if (userInfo != null) {
            map.put("mId", String.valueOf(userInfo.getId()));
        }
        map.put("pageNum", "" + currentPage);
        map.put("pageSize", "" + pageSize);
        return map;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (mRecycler != null) {
            mRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshFlag = true;
                    // The page is raised inside the delayed runnable, just before the request, so
                    // getMessageMap reads the new value.
                    currentPage++;
                    getMessageList.reisgterStepM(getMessageMap());
                }
            }, delayMillis);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (mRecycler != null) {
            mRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A refresh always asks for page 1 and clears refreshFlag so the response
                    // replaces the list.
                    currentPage = 1;
                    refreshFlag = false;
                    getMessageList.reisgterStepM(getMessageMap());
                }
            }, delayMillis);
        }
    }

    @Override
    public void showError(String error) {
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
        // Only a failed load-more gives its page back. If page 3 fails, currentPage returns to 2,
        // and the next load-more asks for page 3 again. A failed refresh leaves the page at 1.
        if (refreshFlag && currentPage > 1) {
            currentPage--;
        }
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), error);
    }

    @Override
    public void getMessage(MyMessageBean.DataBean data) {
        // Both indicators are stopped because this one callback serves refresh and load-more
        // alike.
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
        if (refreshFlag) {
            messageDataBeans.addAll(data.getList());
        } else {
            // After a refresh the field refers to the response's own list, and later load-more
            // pages are added to that list.
            messageDataBeans = data.getList();
        }
        // An empty result swaps the list for the panel with the empty-message image and text, and
        // hides the retry button.
        if (messageDataBeans.size() == 0) {
            mRefresh.setVisibility(View.GONE);
            tvContent.setText("暂无消息");
            mNetImg.setImageResource(R.drawable.me_message_empty);
            mRefreshBtn.setVisibility(View.GONE);
            mNetInclude.setVisibility(View.VISIBLE);
        } else {
            mRefresh.setVisibility(View.VISIBLE);
            mNetInclude.setVisibility(View.GONE);
            adapter.setData(messageDataBeans);
        }
    }
}
