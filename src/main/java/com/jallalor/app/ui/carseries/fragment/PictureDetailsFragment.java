/*
 * Shows the pictures of one series and body id in a grid, with pull-to-refresh and load-more
 * paging, and opens a full-screen image browser when a cell is tapped. initView registers with
 * EventBus, reads the arguments set by getFragment and starts the first refresh. onRefresh and
 * onLoadMore then request pages through the presenter, which answers through getSeriesPic or
 * showError. The flag field records whether the pending request is a refresh or a load-more, and
 * index holds the page number that seriesPicMap sends. The picture set handed to the browser comes
 * from getAllSeriesPic or from a PicsBean posted on EventBus.
 */
package com.jallalor.app.ui.carseries.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseFragment;
import com.jallalor.app.bean.PicsBean;
import com.jallalor.app.bean.ResponseSeriesPic;
import com.jallalor.app.bean.ResponseSeriesPicType;
import com.jallalor.app.imagebrowser.MNImageBrowser;
import com.jallalor.app.presenter.impl.GetSeriesAllPicImpl;
import com.jallalor.app.presenter.impl.GetSeriesPicImpl;
import com.jallalor.app.ui.carseries.adapter.PictureAdapter;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.SeriesAllPicView;
import com.jallalor.app.view.SeriesPicView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片详情页面
 */
public class PictureDetailsFragment extends BaseFragment implements SeriesPicView, OnRefreshListener, OnLoadMoreListener, SeriesAllPicView {
    /**
     * The view binding fills these fields from the inflated layout and sets them back to null on
     * unbind.
     */
    @BindView(R.id.mPicture_gridView)
    GridView mPictureGridView;
    @BindView(R.id.mPicture_refreshGrid)
    SmartRefreshLayout mPictureRefreshGrid;
    @BindView(R.id.mNet_include)
    View mNetInclude;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;
    /**
     * Request parameters read from the arguments; an empty specId is left out of every request
     * map.
     */
    private String seriesId;
    private String specId;
    private String bodyId;
    private GetSeriesPicImpl getSeriesPic;
    /**
     * Page number sent as pageNum: reset to 1 on refresh, raised before each load-more and stepped
     * back when a load-more fails.
     */
    private int index = 1;//默认分页 第一页
    /**
     * Milliseconds each refresh or load-more waits before its request is sent.
     */
    private int delayMillis = 500;//下拉刷新或者上拉加载
    /**
     * True while the pending request is a refresh and false for a load-more; the result and error
     * handlers use it to choose between replacing and appending, and between finishRefresh and
     * finishLoadmore.
     */
    private boolean flag = true;
    private PictureAdapter pictureAdapter;
    /**
     * Page count from the latest response; onLoadMore stops requesting once index passes it. It is
     * 0 until the first response arrives.
     */
    private int totalPage;

    /**
     * Pager transition type passed to the image browser.
     */
    public int ViewPagerTransformType = 2;
    private ArrayList<ArrayList<String>> lists;
    /**
     * Set directly by getFragment rather than through the arguments Bundle; getAllSeriesPic builds
     * one image group per entry.
     */
    private List<ResponseSeriesPicType.TagListBean> tagList;
    /**
     * Taken from the index argument and passed to the image browser as its last argument.
     */
    private int currentPosition;
    private ResponseSeriesPic seriesPic;
    /**
     * Accumulates the URL of every picture received across pages, in arrival order.
     */
    private ArrayList<String> listImg;
    /**
     * Picture groups handed to the browser on tap; getAllSeriesPic and an EventBus PicsBean both
     * replace it, and whichever comes last wins.
     */
    private PicsBean picsBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_picture_details;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroyView, so onRefrshEvent receives PicsBean
        // posts only while the view exists.
        EventBus.getDefault().register( this );
        // initPresenter must run first, because the refresh that intiAdapter starts uses
        // getSeriesPic and the ids read there.
        initPresenter();
        intiAdapter();
    }

    private void initPresenter() {
        // Expects the arguments set by getFragment; a missing key gives null for the strings and 0
        // for index.
        Bundle bundle = getArguments();
        seriesId = bundle.getString( "seriesId" );
        specId = bundle.getString( "specId" );
        bodyId = bundle.getString( "bodyId" );
        currentPosition = bundle.getInt( "index" );
        getSeriesPic = new GetSeriesPicImpl( this );
        GetSeriesAllPicImpl getSeriesAllPic = new GetSeriesAllPicImpl( this );
    }

    /**
     * Builds one page request: on the second load-more after a refresh, index is 3, so pageNum is
     * "3" and pageSize is "21".
     */
    private Map<String, String> seriesPicMap() {
        Map<String, String> map = new HashMap<>();
        map.put( "series_id", seriesId );
        if (!TextUtils.isEmpty( specId )) {
            map.put( "spec_id", specId );
        }
        map.put( "body_id", bodyId );
        map.put( "pageNum", "" + index );
        map.put( "pageSize", "21" );
        return map;
    }

    /**
     * Request for every picture of the series: it sends no body_id and a fixed pageNum of 9999 in
     * place of index.
     */
    private Map<String, String> allSeriesPicMap() {
        Map<String, String> map = new HashMap<>();
        map.put( "series_id", seriesId );
        if (!TextUtils.isEmpty( specId )) {
            map.put( "spec_id", specId );
        }
        map.put( "pageNum", "9999" );
        map.put( "pageSize", "21" );
        return map;
    }

    private void intiAdapter() {
        listImg = new ArrayList<>();
        // Starts the first refresh, which leads to onRefresh loading page 1.
        mPictureRefreshGrid.autoRefresh();
        mPictureRefreshGrid.setOnLoadMoreListener( this );
        mPictureRefreshGrid.setOnRefreshListener( this );
        // The adapter starts with no data; getSeriesPic fills it with upList or addList.
        pictureAdapter = new PictureAdapter( null, getActivity() );
        mPictureGridView.setAdapter( pictureAdapter );
        mPictureGridView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped cell's picture view and grid position go to the browser with
                // picsBean, which stays null until getAllSeriesPic or an EventBus post sets it.
                ImageView headerImage = view.findViewById( R.id.mPicture );
                MNImageBrowser.showAllImageBrowser( getActivity(), headerImage, i, ViewPagerTransformType, picsBean, 0, currentPosition );

            }
        } );


    }

    @Override
    public void showLoading() {


    }

    @Override
    public void hideLoading() {


    }

    /**
     * The ids and index travel in the arguments Bundle, while tagList is put straight on the new
     * instance.
     */
    public static PictureDetailsFragment getFragment(String seriesId, String specId, String bodyId, List<ResponseSeriesPicType.TagListBean> tagList, int index) {
        PictureDetailsFragment pictureDetailsFragment = new PictureDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString( "seriesId", seriesId );
        bundle.putString( "specId", specId );
        bundle.putString( "bodyId", bodyId );
        bundle.putInt( "index", index );
        pictureDetailsFragment.setArguments( bundle );
        pictureDetailsFragment.tagList = tagList;
        return pictureDetailsFragment;
    }

    @Override
    public void showError(String msg) {
        // The message is shown first, even when the view is already gone.
        ToastUtil.customMsgToastShort( MyApplication.getInstance(), msg );
        // The bound views are nulled on unbind, so an error that arrives after the view is gone
        // stops here.
        if (mPictureRefreshGrid == null) return;
        // A failed refresh only stops the spinner; a failed load-more steps index back, so index 4
        // becomes 3 and the next load-more sends page 4 again.
        if (flag) {
            mPictureRefreshGrid.finishRefresh();
        } else {
            index--;
            mPictureRefreshGrid.finishLoadmore( false );
        }
    }

    @Override
    public void getSeriesPic(ResponseSeriesPic responseSeriesPic) {
        if (responseSeriesPic == null) {
            return;
        }
        seriesPic = responseSeriesPic;
        // totalPage is taken from every response, so onLoadMore checks against the latest count.
        totalPage = responseSeriesPic.getPages();
        List<ResponseSeriesPic.ListBean> list = responseSeriesPic.getList();
        // Each picture URL goes into listImg whether or not its width and height are known.
        for (int i = 0; i < list.size(); i++) {
            int height = list.get( i ).getHeight();
            int width = list.get( i ).getWidth();
            String url = list.get( i ).getUrl();
            if (height != 0 && width != 0) {
                listImg.add( url );
            } else {
                listImg.add( url );
            }
        }
        // A refresh replaces the adapter contents and a load-more appends; finishLoadmore(true)
        // ends the load as successful.
        if (flag) {
            pictureAdapter.upList( list );
            mPictureRefreshGrid.finishRefresh();
        } else {
            pictureAdapter.addList( list );
            mPictureRefreshGrid.finishLoadmore( true );
        }
    }

    /*
     * 下拉刷新
     * */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // After the delay, resets to page 1 and marks the request as a refresh before sending it,
        // so the result replaces the grid.
        mPictureRefreshGrid.postDelayed( new Runnable() {
            @Override
            public void run() {
                index = 1;
                flag = true;
                getSeriesPic.reisgterStepM( seriesPicMap() );

            }
        }, delayMillis );
    }

    /*
     * 加载更多
     * */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // flag and index change before the check, so once index passes totalPage the load-more
        // ends with no request: with totalPage 3 and index 3, index becomes 4 and nothing is sent.
        mPictureRefreshGrid.postDelayed( new Runnable() {
            @Override
            public void run() {
                flag = false;
                index++;
                if (index > totalPage) {
                    mPictureRefreshGrid.finishLoadmore( true );
                } else {
                    getSeriesPic.reisgterStepM( seriesPicMap() );
                }

            }
        }, delayMillis );
    }

    @Override
    public void getAllSeriesPic(ResponseSeriesPic responseSeriesPic) {
        if (responseSeriesPic == null) {
            return;
        }
        // Groups the full list by tag: entry i holds, in list order, the URLs whose bodyId equals
        // the id of tag i, or is empty when none match. For tags 5 and 7 and pictures with bodyIds
        // 7, 5, 7, the result is [[second], [first, third]]. tagList must already be set, as
        // getFragment does.
        ArrayList<ArrayList<String>> lists = new ArrayList<>();
        List<ResponseSeriesPic.ListBean> list = responseSeriesPic.getList();
        for (int i = 0; i < tagList.size(); i++) {
            ArrayList<String> imgs = new ArrayList<>();
            for (int j = 0; j < list.size();
                 j++) {
                if (tagList.get( i ).getId() == list.get( j ).getBodyId()) {
                    imgs.add( list.get( j ).getUrl() );
                }
            }
            lists.add( imgs );

        }
        // The groups become the browser's picture set, replacing any PicsBean posted earlier.
        picsBean = new PicsBean();
        picsBean.setImgs( lists );
        Log.i( "TAG", "getAllSeriesPic: " + lists.size() );

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister( this );
    }

    /**
     * Runs on the main thread for each posted PicsBean and replaces the browser's picture set, the
     * same field that getAllSeriesPic writes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrshEvent(PicsBean pics) {
        picsBean = pics;
    }
}
