/*
 * Shows the priced model list of one series for a single year tab, or for all years, as a page
 * inside a CustomViewPager, and starts CheckFloorPriceActivity_V3 from a model's inquiry button.
 * initView registers the root view with the pager under fragmentID, then reads the arguments and
 * requests the list. getSeriesWithPrice builds a fresh adapter for each non-empty answer, and
 * onItemChildClick reads the same stored list by group and child position.
 */
package com.jallalor.app.ui.carseries.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseFragment;
import com.jallalor.app.bean.ResponseSeriesDetails;
import com.jallalor.app.bean.ResponseSeriesWithPrice;
import com.jallalor.app.presenter.impl.SeriesWithPriceImpl;
import com.jallalor.app.ui.carseries.CheckFloorPriceActivity_V3;
import com.jallalor.app.ui.carseries.adapter.SeriesRecyAdapter;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.SeriesWithPriceView;
import com.jallalor.app.widget.CustomViewPager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeriesFrament extends BaseFragment implements SeriesWithPriceView, SeriesRecyAdapter.OnItemChildClickListener {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mImage)
    ImageView mImage;
    private String name;
    private SeriesRecyAdapter seriesRecyAdapter;
    private String seriesId;
    /**
     * Latest model groups from the server; null until the first answer, and read by
     * onItemChildClick.
     */
    private List<ResponseSeriesWithPrice.ClassifySpecViewModelListBean> classifySpecViewModelList1;
    /**
     * Set by getFragment only when a pager is given; initView uses them to register this page's
     * root view.
     */
    public int fragmentID;
    public CustomViewPager vp;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_series;
    }

    @Override
    protected void initView() {
        // rootView comes from BaseFragment; the pager maps this page's view to fragmentID, and the
        // step is skipped when no pager was given.
        if (vp != null && rootView != null) {
            vp.setObjectForPosition( rootView, fragmentID );
        }
        // Keeps the list out of nested scrolling with its parent.
        mRecycler.setNestedScrollingEnabled( false );
        intiData();

    }

    private void initPresenter() {
        // Each call makes a new presenter bound to this view; the answer arrives in
        // getSeriesWithPrice or showError.
        SeriesWithPriceImpl mSeriesWithPriceImpl = new SeriesWithPriceImpl( this );
        mSeriesWithPriceImpl.reisgterStepM( OnSaleMap() );
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Here the all-years tab is named 全部 and states is always 20,30; name 全部 sends only city_id,
     * series_id and states, and any other name adds yearName.
     */
    private Map<String, String> OnSaleMap() {
        Map<String, String> map = new HashMap<>();
        map.put( "city_id", MyApplication.CITY_CODE );
        map.put( "series_id", seriesId );
        if (!"全部".equals( name )) {
            map.put( "yearName", name );

        }
        map.put( "states", "20,30" );
        return map;

    }

    /**
     * The arguments must come from getFragment; the request is sent only after they are read, so
     * seriesId is set.
     */
    private void intiData() {
        Bundle bundle = getArguments();
        name = bundle.getString( "name" );
        seriesId = bundle.getString( "seriesId" );
        initPresenter();

    }

    public static SeriesFrament getFragment(String name, String seriesId, CustomViewPager vp, int fragmentID) {
        SeriesFrament mSeriesFrament = new SeriesFrament();
        Bundle bundle = new Bundle();
        bundle.putString( "name", name );
        bundle.putString( "seriesId", seriesId );
        mSeriesFrament.setArguments( bundle );
        // Without a pager, vp stays null and fragmentID stays 0, and initView skips the
        // registration.
        if (vp != null) {
            mSeriesFrament.vp = vp;
            mSeriesFrament.fragmentID = fragmentID;
        }
        return mSeriesFrament;
    }

    @Override
    public void showError(String msg) {
        // Only shows a toast; the list keeps what it showed before.
        ToastUtil.customMsgToastShort( MyApplication.getInstance(), msg );
    }

    @Override
    public void getSeriesWithPrice(ResponseSeriesWithPrice responseSeriesWithPrice) {
        if (responseSeriesWithPrice == null) {
            return;
        }
        classifySpecViewModelList1 = responseSeriesWithPrice.getClassifySpecViewModelList();

        // Each non-empty answer replaces the adapter and layout manager outright instead of
        // updating them.
        if (classifySpecViewModelList1.size() == 0) {
            mRecycler.setVisibility( View.GONE );
            mImage.setVisibility( View.VISIBLE );
        } else {
            mRecycler.setVisibility( View.VISIBLE );
            mImage.setVisibility( View.GONE );
            seriesRecyAdapter = new SeriesRecyAdapter( getContext(), classifySpecViewModelList1, seriesId );
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager( getActivity() );
            mRecycler.setLayoutManager( mLinearLayoutManager );
            // The adapter reports button taps back to onItemChildClick.
            seriesRecyAdapter.setOnItemClickListener( this );
            mRecycler.setAdapter( seriesRecyAdapter );
        }


    }

    @Override
    public void onItemChildClick(int groupPosition, View view, int childPosition) {
        // Only the inquiry button is handled; other child ids do nothing.
        switch (view.getId()) {
            case R.id.mSeries_inquiry_btn:
                // An empty list ends here before any indexing. Otherwise groupPosition and
                // childPosition pick the model: group 1 with child 0 is the first model of the
                // second group.
                if (classifySpecViewModelList1.size() == 0) {
                    return;
                }
                ResponseSeriesWithPrice.ClassifySpecViewModelListBean.SpecViewModelListBean specViewModelListBean = classifySpecViewModelList1.get( groupPosition ).getSpecViewModelList().get( childPosition );
                // Copies logo, model, guide price and id into a HighestPriceSpecBean, which goes
                // to CheckFloorPriceActivity_V3 as HIGHT_DATA, with PERMUTATION_FLAG_TYPE 2 and
                // the series id.
                ResponseSeriesDetails.HighestPriceSpecBean highestPriceSpecBean = new ResponseSeriesDetails.HighestPriceSpecBean();
                highestPriceSpecBean.setLogo( specViewModelListBean.getLogo() );
                highestPriceSpecBean.setModel( specViewModelListBean.getModel() );
                highestPriceSpecBean.setGuidePrice( specViewModelListBean.getGuidePric() );
                highestPriceSpecBean.setId( specViewModelListBean.getId() );
                Intent intent = new Intent( getActivity(), CheckFloorPriceActivity_V3.class ).putExtra( "PERMUTATION_FLAG_TYPE", 2 ).putExtra( "seriesId", seriesId ).putExtra( "HIGHT_DATA", highestPriceSpecBean );
                startActivity( intent );
                // Sets the open animation for the screen just started.
                getActivity().overridePendingTransition( R.anim.activity_open, R.anim.activity_stay );
                break;
        }

    }
}
