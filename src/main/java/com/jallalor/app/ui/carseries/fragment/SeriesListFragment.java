/*
 * Shows one brand's car series for a single sale status as an expandable list, fetched through
 * GetSeriesByBrandImpl, which reports back through the SeriesByBrandView callbacks here. The
 * fragment has to be built with getFragment so that initView can read the status string, the
 * CommonBean and the loading flag from its arguments; initView then starts the request at once.
 * The flag only decides whether the loading dialog is shown and cancelled. A result installs a
 * fresh adapter with all groups expanded, an empty result shows a status-specific empty view
 * instead, and the two network-error messages swap in a retry panel.
 */
package com.jallalor.app.ui.carseries.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseFragment;
import com.jallalor.app.bean.CommonBean;
import com.jallalor.app.bean.SeriesByBrandBean;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GetSeriesByBrandImpl;
import com.jallalor.app.ui.carseries.CarSeriesActivity;
import com.jallalor.app.ui.carseries.adapter.SeriesExpandableAdapter;
import com.jallalor.app.utils.LoadingDialog;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.SeriesByBrandView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeriesListFragment extends BaseFragment implements SeriesByBrandView {

    @BindView(R.id.mSeries_img)
    ImageView mSeriesImg;
    @BindView(R.id.mSeries_title)
    TextView mSeriesTitle;
    @BindView(R.id.mSeries_expandable)
    ExpandableListView mSeriesExpandable;
    @BindView(R.id.mRelat)
    RelativeLayout mRelat;
    @BindView(R.id.mSeries_no_sale_tv)
    TextView mSeries_no_sale_tv;
    @BindView(R.id.mSeries_no_sale_img)
    ImageView mSeries_no_sale_img;
    @BindView(R.id.mNet_include)
    View mNetInclude;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;
    /**
     * Sent as the "states" request parameter and compared with "20,30" to choose the empty-view
     * text and image.
     */
    private String statusNum;
    /**
     * When false, showLoading, hideLoading and showError leave the loading dialog untouched.
     */
    private boolean flag;
    private CommonBean commonBean;
    /**
     * Created in initData and reused by the retry button, so it exists only after initView has
     * run.
     */
    private GetSeriesByBrandImpl getBrandImpl;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_series_list;
    }

    @Override
    protected void initView() {
        // Drops the default group arrow; getSeriesByBrand expands every group anyway.
        mSeriesExpandable.setGroupIndicator(null);
        // The arguments bundle is dereferenced without a check, so a fragment made with the bare
        // constructor instead of getFragment fails here.
        Bundle arguments = getArguments();
        statusNum = arguments.getString("type");
        commonBean = (CommonBean) arguments.getSerializable("bean");
        //为true时显示加载框
        flag = arguments.getBoolean("flag");
        initData();
    }

    private void initData() {
        // The presenter gets this fragment as its view before the request, so the callbacks have a
        // target; the request carries the brand id and status map.
        getBrandImpl = new GetSeriesByBrandImpl(this);
        getBrandImpl.reisgterStepM(SeriesDetailsMap());
        mSeriesTitle.setText(commonBean.getStrSeriesName());
        // One image serves as both placeholder and error fallback; centerCrop fills the view and
        // dontAnimate skips the transition.
        RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.bg_market_img).placeholder(R.mipmap.bg_market_img).dontAnimate();
        Glide.with(this).load(commonBean.getStrSeriesLogo()).apply(options).into(mSeriesImg);
    }

    /**
     * Builds a new map on each call from the current commonBean and statusNum, so the retry button
     * sends the same parameters as the first request.
     */
    private Map<String, String> SeriesDetailsMap() {
        Map<String, String> map = new HashMap<>();
        map.put("brand_id", commonBean.getBrandId());//品牌id
        map.put("states", statusNum);//状态
        return map;
    }

    /**
     * Packs the status, the serializable bean and the loading flag under the keys initView reads
     * back. For example, getFragment("20,30", bean, true) gives a page that shows the on-sale
     * empty text when there is no data and shows the loading dialog.
     */
    public static SeriesListFragment getFragment(String status, CommonBean bean, boolean f) {
        SeriesListFragment fragment = new SeriesListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", status);
        bundle.putSerializable("bean", bean);
        bundle.putBoolean("flag", f);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showLoading() {
        if (flag) {
            LoadingDialog.showDialogForLoading(getActivity(), "正在加载", false);
        }
    }

    @Override
    public void hideLoading() {
        if (flag) {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    /**
     * Every error is toasted; only the two exact network-error strings switch to the retry panel,
     * and the null checks skip that when the views have already been unbound.
     */
    @Override
    public void showError(String msg) {
        //加载网络错误
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), msg);
        if (flag) {
            LoadingDialog.cancelDialogForLoading();
        }
        if (msg.equals("网络异常") || msg.equals("网络请求超时")) {
            if (mNetInclude == null || mSeriesExpandable == null) return;
            mNetInclude.setVisibility(View.VISIBLE);
            mSeriesExpandable.setVisibility(View.GONE);
            // Each network error installs a new listener that replaces the old one. A click
            // re-sends the request first, then hides the panel only if a connection is detected.
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBrandImpl.reisgterStepM(SeriesDetailsMap());
                    if (NetErrorHandler.isNetConnected(getActivity())) {
                        mNetInclude.setVisibility(View.GONE);
                        mSeriesExpandable.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void getSeriesByBrand(List<SeriesByBrandBean> brandBean) {
        // The binding nulls these fields on unbind, so a response that arrives after the view is
        // gone returns here.
        if (mRelat == null || mSeriesExpandable == null) return;
        // brandBean is dereferenced without a null check, so the presenter must pass a list, which
        // may be empty.
        if (brandBean.size() > 0) {
            mRelat.setVisibility(View.GONE);
            mSeriesExpandable.setVisibility(View.VISIBLE);
        } else {
            mSeriesExpandable.setVisibility(View.GONE);
            mRelat.setVisibility(View.VISIBLE);
            //在售
            if ("20,30".equals(statusNum)) {
                mSeries_no_sale_tv.setText("暂无在售车系~");
                mSeries_no_sale_img.setImageResource(R.mipmap.series_on_sale);
            } else {
                mSeries_no_sale_tv.setText("暂无停售车系~");
                mSeries_no_sale_img.setImageResource(R.mipmap.icon_stop_scale);
            }
        }
        // The adapter is rebuilt even for an empty list, which also clears any earlier result.
        SeriesExpandableAdapter adapter = new SeriesExpandableAdapter(getActivity(), brandBean);
        mSeriesExpandable.setAdapter(adapter);
        // Expands every group so all series are visible; with an empty list the loop does nothing.
        for (int i = 0; i < brandBean.size(); i++) {
            mSeriesExpandable.expandGroup(i);
        }
        // Looks up the clicked child's id in the same list the adapter was built from and opens
        // CarSeriesActivity with it as SERIES_ID; returning false leaves the click unconsumed.
        mSeriesExpandable.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                int seriesId = brandBean.get(groupPosition).getSeriesList().get(childPosition).getId();
                startActivity(new Intent(getActivity(), CarSeriesActivity.class).putExtra("SERIES_ID", seriesId));
                return false;
            }
        });
    }
}
