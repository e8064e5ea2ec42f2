/*
 * Shows the configuration of one car model. The series id, an optional spec id and a spec object
 * arrive through the Intent, and initPresenter sends a parameter request through
 * GetSpecParamsImpl, which gets this activity as its view. Results come back through showLoading,
 * hideLoading, showError and getSpecParams, and getSpecParams turns the first result into a color
 * grid plus a flat list of group headers and parameter rows. A network failure swaps the scroll
 * area for a retry panel that resends the same request, and the low-price button forwards the spec
 * to CheckFloorPriceActivity_V3.
 */
package com.jallalor.app.ui.carseries;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tendcloud.tenddata.TCAgent;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.CarBean;
import com.jallalor.app.bean.ResponseSeriesDetails;
import com.jallalor.app.bean.ResponseSeriesWithPrice;
import com.jallalor.app.bean.ResponseSpecParams;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GetSpecParamsImpl;
import com.jallalor.app.ui.carseries.adapter.CarConfigColorAdapter;
import com.jallalor.app.ui.carseries.adapter.CarConfigurationgAdapter;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.SpecParamsView;
import com.jallalor.app.widget.MyListView;
import com.jallalor.app.widget.stateview.StateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarConfigurationActivity extends BaseActivity implements SpecParamsView, CarConfigurationgAdapter.GetPos {


    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mConfig_recycler)
    MyListView mConfig_recycler;
    @BindView(R.id.mConfig_header_title)
    TextView mConfigHeaderTitle;
    @BindView(R.id.mColor_recycler)
    RecyclerView mColorRecycler;
    @BindView(R.id.btn_low_price)
    Button btnLowPrice;
    @BindView(R.id.mScroll)
    NestedScrollView mScroll;
    @BindView(R.id.mState_linear)
    LinearLayout mStateLinear;
    @BindView(R.id.mTishi)
    TextView mTishi;
    @BindView(R.id.mConfig_color_tv)
    TextView mConfigColorTv;
    @BindView(R.id.mNet_include)
    View mNetInclude;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;
    /**
     * Wraps mStateLinear to switch between the loading layout and the content; it is set up in
     * initPresenter before the request is sent.
     */
    private StateView stateView;
    private String seriesId; //销售车系id
    private String specId;
    /**
     * Spec passed in by the caller under "specMode"; when it is absent the field stays null and
     * the low-price button does nothing.
     */
    private ResponseSeriesWithPrice.ClassifySpecViewModelListBean.SpecViewModelListBean specMode;
    private CarConfigurationgAdapter configurationgAdapter;
    private CarConfigColorAdapter carConfigColorAdapter;
    /**
     * Flattened rows for the configuration list: each group header (type 0) is followed by its
     * parameter rows (type 1).
     */
    List<CarBean> mList = new ArrayList<>();
    private GetSpecParamsImpl getSpecParams;


    @Override
    public int getLayoutId() {
        return R.layout.activity_car_configuration;
    }

    @Override
    public void initPresenter() {
        stateView = StateView.inject(mStateLinear);
        //设置加载中界面
        stateView.setLoadingResource(R.layout.state_loading_view);
        // The Intent is read before the request is built, because specParamsMap takes seriesId and
        // specId from these fields.
        Intent in = getIntent();
        seriesId = in.getStringExtra("seriesId");
        specId = in.getStringExtra("specId");
        specMode = (ResponseSeriesWithPrice.ClassifySpecViewModelListBean.SpecViewModelListBean) in.getSerializableExtra("specMode");

        getSpecParams = new GetSpecParamsImpl(this);
        getSpecParams.reisgterStepM(specParamsMap());
    }

    /**
     * spec_id is added only when specId is non-empty, so with specId null or "" the map holds just
     * series_id, city_id and state, while series_id is put even if its extra was missing. The map
     * is rebuilt on every call, so a retry picks up the current MyApplication.CITY_CODE.
     */
    private Map<String, String> specParamsMap() {
        Map<String, String> map = new HashMap<>();
        map.put("series_id", seriesId);
        if(!TextUtils.isEmpty(specId)){
            map.put("spec_id", specId);
        }
        map.put("city_id", MyApplication.CITY_CODE);
        map.put("state", "20,30");
        return map;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {
        setStatus();
        intiAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same label, so each visible period is
        // reported as one page.
        TCAgent.onPageStart(this, "车型-配置页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "车型-配置页");
    }

    private void intiAdapter() {
        // Both adapters start with no data; getSpecParams fills them later.
        configurationgAdapter = new CarConfigurationgAdapter(this, null);
        configurationgAdapter.setMgetPos(this);
        mConfig_recycler.setAdapter(configurationgAdapter);
        // The color swatches are laid out nine per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 9);
        mColorRecycler.setLayoutManager(gridLayoutManager);
        carConfigColorAdapter = new CarConfigColorAdapter(R.layout.item_cogfig_color, null);
        mColorRecycler.setAdapter(carConfigColorAdapter);
    }


    @OnClick({R.id.mGoback_Lin, R.id.btn_low_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
            case R.id.btn_low_price:
                // Without the spec passed by the caller there is nothing to price, so the click is
                // ignored.
                if (specMode == null) {
                    break;
                }
                Intent intent = new Intent(CarConfigurationActivity.this, CheckFloorPriceActivity_V3.class);
                intent.putExtra("PERMUTATION_FLAG_TYPE", 2);
                // Copies logo, model, guide price and id from the spec into the bean type that the
                // price screen reads from HIGHT_DATA.
                ResponseSeriesDetails.HighestPriceSpecBean bean = new ResponseSeriesDetails.HighestPriceSpecBean();
                bean.setLogo(specMode.getLogo());
                bean.setModel(specMode.getModel());
                bean.setGuidePrice(specMode.getGuidePric());
                bean.setId(specMode.getId());
                intent.putExtra("HIGHT_DATA", bean);
                intent.putExtra("seriesId", seriesId); //销售车系id
                startActivity(intent);
                break;
        }
    }

    @Override
    public void setpos(int groupPosition, int groupPosition2, int childPosition, int childPosition2) {

    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void hideLoading() {
        // Also shows the scroll area again, which undoes the GONE that showError sets on a network
        // failure.
        stateView.showContent();
        mScroll.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String msg) {
        // Every error is toasted and the loading view cleared; only the two network-failure
        // messages also switch to the retry panel.
        ToastUtil.customMsgToastShort(MyApplication.getInstance(),msg);
        stateView.showContent();
        if (msg.equals("网络异常") || msg.equals("网络请求超时")) {
            // The view binding sets these fields to null when it is unbound, so an error that
            // arrives after that returns here.
            if(mNetInclude == null || mScroll == null){
                return;
            }
            mNetInclude.setVisibility(View.VISIBLE);
            mScroll.setVisibility(View.GONE);
            // The listener is set anew on each network error. It resends the request first and
            // hides the panel only when NetErrorHandler reports a connection, so with no
            // connection the panel stays up.
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getSpecParams.reisgterStepM(specParamsMap());
                    if (NetErrorHandler.isNetConnected(CarConfigurationActivity.this)) {
                        mNetInclude.setVisibility(View.GONE);
                        mScroll.setVisibility(View.VISIBLE);

                    }
                }
            });
        }
    }


    /**
     * Only the first element of datas is read. A null or empty list leaves the screen as it is.
     */
    @Override
    public void getSpecParams(List<ResponseSpecParams> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        mTishi.setVisibility(View.VISIBLE);
        List<ResponseSpecParams.ColorBean> colorList = datas.get(0).getSpecColorList();
        // With no colors, the label and the grid are hidden instead of showing an empty grid.
        if (colorList.size() > 0) {
            mConfigColorTv.setVisibility(View.VISIBLE);
            mColorRecycler.setVisibility(View.VISIBLE);
            carConfigColorAdapter.setNewData(colorList);
        } else {
            mConfigColorTv.setVisibility(View.GONE);
            mColorRecycler.setVisibility(View.GONE);
        }
        mConfigHeaderTitle.setText(datas.get(0).getSpecName());
        List<ResponseSpecParams.GroupParamsViewModelListBean> list = datas.get(0).getGroupParamsViewModelList();
        // Example: two groups holding three and one parameters give six rows: header, three
        // parameters, header, one parameter.
        for (int i = 0; i < list.size(); i++) {
            CarBean carBean = new CarBean();
            carBean.setGroupId(list.get(i).getGroupId());
            carBean.setGroupName(list.get(i).getGroupName());
            carBean.type = 0;
            mList.add(carBean);
            for (int j = 0; j < list.get(i).getParamList().size(); j++) {
                CarBean carBean1 = new CarBean();
                carBean1.setParamId(list.get(i).getParamList().get(j).getParamId());
                carBean1.setParamName(list.get(i).getParamList().get(j).getParamName());
                carBean1.setParamValue(list.get(i).getParamList().get(j).getParamValue());
                carBean1.type = 1;
                mList.add(carBean1);
            }
        }
        // Rows are appended to mList, and the whole list is handed to the adapter before it is
        // told to redraw.
        configurationgAdapter.upRes(mList);
        configurationgAdapter.notifyDataSetChanged();
    }

}
