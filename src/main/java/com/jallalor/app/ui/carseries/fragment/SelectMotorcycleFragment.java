/*
 * Lists the priced car models of one series for the user's city, optionally narrowed to one year
 * name, and shows an empty-state image when nothing comes back. initView sets up the recycler;
 * initPresenter then reads the arguments, shows a loading state for position 0 only and sends the
 * request. The presenter answers through getSeriesWithPrice or showError, and both end by
 * switching the state view back to content.
 */
package com.jallalor.app.ui.carseries.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseFragment;
import com.jallalor.app.bean.ResponseSeriesWithPrice;
import com.jallalor.app.presenter.impl.SeriesWithPriceImpl;
import com.jallalor.app.ui.carseries.adapter.SelectMotorcycleAdapter;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.SeriesWithPriceView;
import com.jallalor.app.widget.stateview.StateView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectMotorcycleFragment extends BaseFragment implements SeriesWithPriceView {


    @BindView(R.id.mMotorcy_recycler)
    RecyclerView mMotorcyRecycler;
    @BindView(R.id.mState_liner)
    LinearLayout mStateLiner;
    @BindView(R.id.mImage)
    ImageView mImage;

    private SelectMotorcycleAdapter selectMotorcycleAdapter;
    private String seriesId;
    private StateView mStateView;
    /**
     * Tab position from the arguments; only position 0 shows the loading overlay on start.
     */
    private int mPosition;
    private String name;
    /**
     * Passed unchanged to the adapter with each update.
     */
    private String type;
    /**
     * Chooses which states values the request asks for.
     */
    private String isSeries;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_select_motorcycle;
    }

    @Override
    protected void initView() {
        // The adapter must exist before initPresenter sends the request, because the response is
        // handed to it.
        intiAdapter();
        initPresenter();
    }

    private void initPresenter() {
        // The state view is attached to mStateLiner and shows the loading layout until showContent
        // is called.
        mStateView = StateView.inject(mStateLiner);
        mStateView.setLoadingResource(R.layout.state_loading_view);
        Bundle bundle = getArguments();
        name = bundle.getString("name");
        seriesId = bundle.getString("seriesId");
        type = bundle.getString("type");
        // Defaults to 0 when absent, which also shows the loading state.
        mPosition = bundle.getInt("position", 0);
        isSeries = bundle.getString("isSeries");
        if (mPosition == 0) {
            mStateView.showLoading();
        }
        SeriesWithPriceImpl seriesWithPrice = new SeriesWithPriceImpl(this);
        seriesWithPrice.reisgterStepM(OnSaleMap());
    }

    /**
     * The city comes from the app-wide CITY_CODE. 全部车型 means all models, so yearName is left out
     * for that name and added for any other name, null included.
     */
    private Map<String, String> OnSaleMap() {
        Map<String, String> map = new HashMap<>();
        map.put("city_id", MyApplication.CITY_CODE);
        map.put("series_id", seriesId + "");
        if (!"全部车型".equals(name)) {
            map.put("yearName", name);

        }
        // isSeries must be non-null here; "selectSeries" adds state 40 to states 20 and 30.
        if (isSeries.equals("selectSeries")) {
            map.put("states", "20,30,40");
        } else {
            map.put("states", "20,30");

        }
        return map;

    }

    private void intiAdapter() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mMotorcyRecycler.setLayoutManager(mLinearLayoutManager);
        selectMotorcycleAdapter = new SelectMotorcycleAdapter(getActivity(), null);
        mMotorcyRecycler.setAdapter(selectMotorcycleAdapter);

    }

    public static SelectMotorcycleFragment getFragment(String name, String seriesId, int position, String type, String isSeries) {
        SelectMotorcycleFragment selectMotorcycleFragment = new SelectMotorcycleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("seriesId", seriesId);
        bundle.putInt("position", position);
        bundle.putString("type", type);
        bundle.putString("isSeries", isSeries);
        selectMotorcycleFragment.setArguments(bundle);
        return selectMotorcycleFragment;
    }

    @Override
    public void showError(String msg) {
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), msg);
        // Clears the loading overlay so a failed request does not leave it showing.
        mStateView.showContent();
    }

    @Override
    public void showLoading() {


    }

    @Override
    public void hideLoading() {
        // Only makes the list visible, whatever the result.
        mMotorcyRecycler.setVisibility(View.VISIBLE);

    }

    @Override
    public void getSeriesWithPrice(ResponseSeriesWithPrice responseSeriesWithPrice) {
        // An empty list hides the recycler and shows the empty image; otherwise the adapter gets
        // the new list along with type.
        List<ResponseSeriesWithPrice.ClassifySpecViewModelListBean> classifySpecViewModelList = responseSeriesWithPrice.getClassifySpecViewModelList();
        if (classifySpecViewModelList.size() == 0) {
            mMotorcyRecycler.setVisibility(View.GONE);
            mImage.setVisibility(View.VISIBLE);
        } else {
            mMotorcyRecycler.setVisibility(View.VISIBLE);
            mImage.setVisibility(View.GONE);
            selectMotorcycleAdapter.upDate(classifySpecViewModelList, type);

        }
        // Runs in both branches, so the loading overlay ends either way.
        mStateView.showContent();


    }

}
