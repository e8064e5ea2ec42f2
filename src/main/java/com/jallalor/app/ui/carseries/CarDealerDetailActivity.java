/*
 * Shows one dealer's details. initPresenter reads the spec stored under "modelData", prepares the
 * state view and asks GetDealerDetailImpl for the dealer id taken from the Intent, and the
 * getDealerDetail callback puts the response into a CarDealerDetailAdapter list. Picking a series
 * in that list opens CarSeriesActivity, and the price button opens CheckFloorPriceActivity_V3 for
 * the spec. A network failure hides the list and the price button behind a retry panel that
 * resends the request, and onDestroy calls the adapter's destroyBdMap once a response has arrived.
 */
package com.jallalor.app.ui.carseries;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.CarDealerDetailResponse;
import com.jallalor.app.bean.ResponseSeriesDetails;
import com.jallalor.app.bean.ResponseSpecDetails;
import com.jallalor.app.bean.SeriesByBrandBean;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GetDealerDetailImpl;
import com.jallalor.app.ui.carseries.adapter.CarDealerDetailAdapter;
import com.jallalor.app.ui.carseries.adapter.OnVehiclesSelectClickListener;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.GetDealerDetailView;
import com.jallalor.app.widget.stateview.StateView;

import java.util.HashMap;
import java.util.Map;

public class CarDealerDetailActivity extends BaseActivity implements GetDealerDetailView {

    @BindView(R.id.rv_car_dealer)
    RecyclerView rv_car_dealer;
    @BindView(R.id.mNet_include)
    View mNetInclude;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;
    @BindView(R.id.mState_framer)
    FrameLayout mStateFramer;

    GetDealerDetailImpl getDealerDetail;

    private CarDealerDetailResponse response;
    @BindView(R.id.btn_immediately_price)
    Button btn_immediately_price;
    private StateView mStateView;

    /**
     * Spec passed in under "modelData"; when it is null the price button does nothing.
     */
    private ResponseSpecDetails specDetails;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_dealer_detail;
    }

    @Override
    public void initPresenter() {
        specDetails = (ResponseSpecDetails) getIntent().getSerializableExtra("modelData");
        mStateView =  StateView.inject(mStateFramer);
        //设置加载中界面
        mStateView.setLoadingResource(R.layout.state_loading_view);
        getDealerDetail = new GetDealerDetailImpl(this);
        getDealerDetail.reisgterStepM(carDealerDetailParams());
    }

    private Map<String, String> carDealerDetailParams(){
        Map<String, String> map = new HashMap<>();
        // The dealer id travels as an int extra and is sent as text, so 57 becomes "57"; with no
        // extra, the default 0 is sent as "0".
        map.put("dealer_id", getIntent().getIntExtra("dealerId", 0)+"");
        return map;
    }

    @Override
    public void initView() {
        setStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter is created only in getDealerDetail, so it is still null if the screen closes
        // before any response.
        if(adapter == null){
            return;
        }
        adapter.destroyBdMap();
    }

    @OnClick({R.id.iv_left_title, R.id.btn_immediately_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
            case R.id.btn_immediately_price:
                if(specDetails == null){
                    break;
                }
                // Copies picture, spec name, guide price and spec id into the bean that the price
                // screen reads from HIGHT_DATA; the series id is sent as text.
                ResponseSeriesDetails.HighestPriceSpecBean bean = new ResponseSeriesDetails. HighestPriceSpecBean();
                bean.setLogo(specDetails.getPic());
                bean.setModel(specDetails.getSpecName());
                bean.setGuidePrice(specDetails.getGuidePrice());
                bean.setId(specDetails.getSpecId());
                startActivity(new Intent(CarDealerDetailActivity.this, CheckFloorPriceActivity_V3.class)
                        .putExtra("PERMUTATION_FLAG_TYPE", 2)
                        .putExtra("PERMUTATION_TYPE", 1)
                        .putExtra("seriesId", specDetails.getSeriesId()+"") //销售车系id
                        .putExtra("DEALERIDTYPE", 1)
                        .putExtra("HIGHT_DATA", bean));
                // Called right after startActivity so that the open and stay animations apply to
                // this transition.
                overridePendingTransition(R.anim.activity_open,R.anim.activity_stay);
                break;
        }
    }

    @Override
    public void showLoading() {
        mStateView.showLoading();
    }

    @Override
    public void hideLoading() {
        mStateView.showContent();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), msg);
        mStateView.showContent();
        if (msg.equals("网络异常") || msg.equals("网络请求超时")) {
            if(mNetInclude == null || rv_car_dealer == null){
                return;
            }
            mNetInclude.setVisibility(View.VISIBLE);
            rv_car_dealer.setVisibility(View.GONE);
            // The price button is hidden along with the list and comes back only when a retry
            // finds a connection; hideLoading restores neither view.
            btn_immediately_price.setVisibility(View.GONE);
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getDealerDetail.reisgterStepM(carDealerDetailParams());
                    if (NetErrorHandler.isNetConnected(CarDealerDetailActivity.this)) {
                        mNetInclude.setVisibility(View.GONE);
                        rv_car_dealer.setVisibility(View.VISIBLE);
                        btn_immediately_price.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }


    CarDealerDetailAdapter adapter;

    @Override
    public void getDealerDetail(CarDealerDetailResponse response) {
        this.response = response;
        // Each response replaces the layout manager and the adapter, so a repeated request
        // rebuilds the list rather than adding to it.
        rv_car_dealer.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarDealerDetailAdapter(this, response);
        adapter.setOnVehiclesSelectClickListener(new OnVehiclesSelectClickListener() {
            @Override
            public void onSelect(SeriesByBrandBean.SeriesListBean seriesListBean) {
                // The selected series is passed on by its int id under SERIES_ID.
                int seriesId = seriesListBean.getId();
                //跳转车系详情
                startActivity(new Intent(CarDealerDetailActivity.this, CarSeriesActivity.class)
                        .putExtra("SERIES_ID",seriesId));
            }
        });
        rv_car_dealer.setAdapter(adapter);

    }

}
