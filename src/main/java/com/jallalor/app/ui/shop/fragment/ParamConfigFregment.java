/*
 * Loads and shows the configuration of one car spec: an optional grid of colours and a list of
 * parameter groups. getFragment puts name, seriesId and specId in the arguments and sets the pager
 * and position on the instance. initView registers the root view with the pager, builds both
 * adapters, and then sends a request with the ids, the current city and a fixed state value. The
 * presenter answers through getSpecParams, which fills the colour grid and flattens the groups
 * into one list of header and parameter rows.
 */
package com.jallalor.app.ui.shop.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseFragment;
import com.jallalor.app.bean.CarBean;
import com.jallalor.app.bean.ResponseSeriesWithPrice;
import com.jallalor.app.bean.ResponseSpecParams;
import com.jallalor.app.presenter.impl.GetSpecParamsImpl;
import com.jallalor.app.ui.carseries.adapter.CarConfigColorAdapter;
import com.jallalor.app.ui.carseries.adapter.CarConfigurationgAdapter;
import com.jallalor.app.view.SpecParamsView;
import com.jallalor.app.widget.CustomViewPager;
import com.jallalor.app.widget.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 参数配置
 */
public class ParamConfigFregment extends BaseFragment implements SpecParamsView {

    @BindView(R.id.mConfig_header_title)
    TextView mConfigHeaderTitle;
    @BindView(R.id.mConfig_color_tv)
    TextView mConfigColorTv;
    @BindView(R.id.mColor_recycler)
    RecyclerView mColorRecycler;
    @BindView(R.id.mConfig_recycler)
    MyListView mConfig_recycler;
    @BindView(R.id.mTishi)
    TextView mTishi;
    private CarConfigurationgAdapter configurationgAdapter;
    List<CarBean> mList = new ArrayList<>();

    private String specId;//规格id
    private String seriesId;//车系id
    private CarConfigColorAdapter carConfigColorAdapter;
    private ResponseSeriesWithPrice.ClassifySpecViewModelListBean.SpecViewModelListBean specMode;

    public CustomViewPager vp;
    public int fragmentID;
    private GetSpecParamsImpl getSpecParams;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_config_param;
    }

    @Override
    protected void initView() {

        // Skipped when getFragment was given no pager or when the root view is absent.
        if (vp != null && rootView != null) {
            vp.setObjectForPosition(rootView, fragmentID);
        }

        // The adapters are set up before the request so that getSpecParams finds them in place.
        intiAdapter();
        intiData();

    }

    private Map<String, String> specParamsMap(String seriesId, String specId) {


        Map<String, String> specParamsMap = new HashMap<>();

        specParamsMap.put("series_id", seriesId);
        // spec_id is left out of the map when specId is null or empty, while series_id is put even
        // if it is null.
        if (!TextUtils.isEmpty(specId)){
            specParamsMap.put("spec_id", specId);
        }
        // CITY_CODE is read each time the map is built, so the request uses the city that is
        // current at that moment.
        specParamsMap.put("city_id", MyApplication.CITY_CODE);
        specParamsMap.put("state", "20,30");

        return specParamsMap;
    }



    private void intiData() {

        // If no arguments were set, which getFragment always does, getArguments returns null and
        // the next line throws.
        Bundle bundle = getArguments();
        specId = bundle.getString("specId");
        seriesId = bundle.getString("seriesId");

        getSpecParams = new GetSpecParamsImpl(this);

        getSpecParams.reisgterStepM(specParamsMap(seriesId,specId));


    }


    /*
    * 每个fragment要传一个fragemtnID宣布自己的身份*/
    public static ParamConfigFregment getFragment(String name, String seriesId, String specId, CustomViewPager vp, int fragmentId) {
        ParamConfigFregment fragment = new ParamConfigFregment();

        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("seriesId", seriesId);
        bundle.putString("specId", specId);
        fragment.setArguments(bundle);
        if (vp != null) {
            fragment.vp = vp;
            fragment.fragmentID = fragmentId;
        }
        return fragment;
    }

    private void intiAdapter() {

        // Both adapters start empty and are filled only when the response arrives.
        configurationgAdapter = new CarConfigurationgAdapter(getActivity(), null);
        mConfig_recycler.setAdapter(configurationgAdapter);
        // The colour grid lays out nine colours per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 9);
        mColorRecycler.setLayoutManager(layoutManager);
        carConfigColorAdapter = new CarConfigColorAdapter(R.layout.item_cogfig_color, null);
        mColorRecycler.setAdapter(carConfigColorAdapter);
    }


    @Override
    public void getSpecParams(List<ResponseSpecParams> specParamsResponse) {


        // A null or empty response is ignored. Only the first entry is read.
        if (specParamsResponse == null || specParamsResponse.isEmpty()) return;

        mTishi.setVisibility(View.VISIBLE);

        List<ResponseSpecParams.ColorBean> specColorList = specParamsResponse.get(0).getSpecColorList();
        // An empty colour list hides both the colour label and the grid; a null list would throw
        // on size().
        if (specColorList.size() > 0) {
            mConfigColorTv.setVisibility(View.VISIBLE);
            mColorRecycler.setVisibility(View.VISIBLE);
            carConfigColorAdapter.setNewData(specColorList);
        } else {
            mConfigColorTv.setVisibility(View.GONE);
            mColorRecycler.setVisibility(View.GONE);
        }

        mConfigHeaderTitle.setText(specParamsResponse.get(0).getSpecName());
        List<ResponseSpecParams.GroupParamsViewModelListBean> groupParamsViewModelList = specParamsResponse.get(0).getGroupParamsViewModelList();

        // Each group adds a header row of type 0, followed by one type-1 row per parameter. For
        // example, a group with two parameters adds three rows, header first.
        for (int j = 0; j < groupParamsViewModelList.size(); j++) {
            CarBean carBean = new CarBean();
            carBean.setGroupId(groupParamsViewModelList.get(j).getGroupId());
            carBean.setGroupName(groupParamsViewModelList.get(j).getGroupName());
            carBean.type = 0;
            // Rows are appended to mList, which this method never clears, so a later response adds
            // its rows after the earlier ones.
            mList.add(carBean);
            for (int k = 0; k < groupParamsViewModelList.get(j).getParamList().size(); k++) {
                CarBean carBeanItem = new CarBean();
                carBeanItem.setParamId(groupParamsViewModelList.get(j).getParamList().get(k).getParamId());
                carBeanItem.setParamName(groupParamsViewModelList.get(j).getParamList().get(k).getParamName());
                carBeanItem.setParamValue(groupParamsViewModelList.get(j).getParamList().get(k).getParamValue());
                carBeanItem.type = 1;
                mList.add(carBeanItem);
            }
        }


        // The flattened list is passed to upRes, and then the adapter is told to redraw.
        configurationgAdapter.upRes(mList);
        configurationgAdapter.notifyDataSetChanged();

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }
}
