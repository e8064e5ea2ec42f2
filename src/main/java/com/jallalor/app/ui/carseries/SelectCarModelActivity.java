/*
 * Shows the specs of one car series under sticky year headers and sends a tapped spec either to
 * comparison storage or to a detail screen. initPresenter reads the series id and contrast type
 * from the intent and requests the list with cityId and seriesId from GetCarModelListImpl, which
 * is given this activity as its CarModelListView. Loading, errors and the result come back through
 * showLoading, hideLoading, showError and getCarModelList. getCarModelList shows the empty image
 * or flattens the year groups for the adapter. The contrast type, read once, decides in the tap
 * listener whether a spec is stored through DBUtils and which screen opens.
 */
package com.jallalor.app.ui.carseries;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.CarModelListResponse;
import com.jallalor.app.db.DBUtils;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GetCarModelListImpl;
import com.jallalor.app.ui.carseries.adapter.SelectCarModelHeaderAdapter;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.CarModelListView;
import com.jallalor.app.widget.stateview.StateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCarModelActivity extends BaseActivity implements CarModelListView {
    @BindView(R.id.rv_model)
    RecyclerView rv_model;
    @BindView(R.id.mNet_include)
    View mNetInclude;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;
    @BindView(R.id.mState_frame)
    FrameLayout mStateFrame;
    @BindView(R.id.mImage)
    ImageView mImage;


    /**
     * Built once in initPresenter and reused by the refresh button, so a retry sends the same kind
     * of request.
     */
    private GetCarModelListImpl getCarModelListImpl;
    private String seriesId;
    private StateView mStateView;
    private int contrastType;
    /**
     * Replaced each time a non-empty list arrives, because setAdapterData builds a new adapter.
     */
    private SelectCarModelHeaderAdapter carModelHeaderAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_select_car_model;
    }

    @Override
    public void initPresenter() {
        // The loading view is drawn inside mStateFrame, so hiding that frame also hides the
        // spinner.
        mStateView = StateView.inject(mStateFrame);//loading 加载
        mStateView.setLoadingResource(R.layout.state_loading_view);
        seriesId = getIntent().getStringExtra("seriesId");
        // A missing extra gives 0, which falls through to the plain detail branch in the tap
        // listener.
        contrastType = getIntent().getIntExtra("CARSERIRES_ISCONTRAST_type", 0);//1、2为车型对比，其他为查看车型
        getCarModelListImpl = new GetCarModelListImpl(this);
        // seriesId must be read before this call, since carModelParams copies it into the request.
        getCarModelListImpl.reisgterStepM(carModelParams());
    }
    //返回按钮
    @OnClick({R.id.mGoback_Lin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mGoback_Lin:
                finish();
                overridePendingTransition(R.anim.activity_stay, R.anim.activity_close);
                break;
        }
    }
    /**
     * seriesId + "" turns a null id into the text "null" rather than leaving the key without a
     * value.
     */
    private Map<String, String> carModelParams() {
        Map<String, String> params = new HashMap<>();
        params.put("cityId", MyApplication.CITY_CODE);
        params.put("seriesId", seriesId + "");
        return params;
    }

    @Override
    public void initView() {
        setStatus();
    }

    @Override
    public void showLoading() {
        mStateView.showLoading();
    }

    @Override
    public void hideLoading() {
        mStateView.showContent();
    }

    /**
     * Every error is toasted and the spinner is replaced by content. Only the two network messages
     * also swap the list for the retry panel.
     */
    @Override
    public void showError(String msg) {
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), msg);
        mStateView.showContent();
        if (msg.equals("网络异常") || msg.equals("网络请求超时")) {
            // Returns before touching views that are no longer bound, as when the error arrives
            // after the screen has gone.
            if (mNetInclude == null || rv_model == null) {//控件可能已为空，先进行判断
                return;
            }
            mNetInclude.setVisibility(View.VISIBLE);
            mStateFrame.setVisibility(View.GONE);
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap sends the request again. The panel is hidden only if
                    // NetErrorHandler reports a connection, so offline taps leave it showing.
                    getCarModelListImpl.reisgterStepM(carModelParams());

                    if (NetErrorHandler.isNetConnected(SelectCarModelActivity.this)) {
                        mNetInclude.setVisibility(View.GONE);
                        mStateFrame.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Flattens the year groups into one list and tags each spec with its group's year. For
     * example, groups of 3 and 2 specs give 5 items. The year stored on each spec is what the
     * comparison branches later write to the database.
     */
    private void setAdapterData(List<CarModelListResponse> carModelResponse) {
        List<CarModelListResponse.SpecListBean> allList=new ArrayList<>();
        for (int i=0;i<carModelResponse.size();i++){
            for (int j=0;j<carModelResponse.get(i).getSpecList().size();j++){
                // Changes the response objects in place rather than copies, so callers holding the
                // list see the year set.
                carModelResponse.get(i).getSpecList().get(j).setYearName(carModelResponse.get(i).getYear());
                allList.add(carModelResponse.get(i).getSpecList().get(j));
            }
        }

        carModelHeaderAdapter = new SelectCarModelHeaderAdapter(this, allList);
        rv_model.setAdapter(carModelHeaderAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rv_model.setLayoutManager(linearLayoutManager);
        final StickyRecyclerHeadersDecoration headersDecor = new
                StickyRecyclerHeadersDecoration(carModelHeaderAdapter);
        rv_model.addItemDecoration(headersDecor);
        // When the adapter reports a full data change, the decoration drops its cached header
        // views so that headers are rebuilt to match.
        carModelHeaderAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });

        carModelHeaderAdapter.setOnModelSelectClickListener(new SelectCarModelHeaderAdapter.OnModelSelectClickListener() {
            @Override
            public void onSelect(CarModelListResponse.SpecListBean mCarModelListBean) {
                Intent mIntent;
                // Type 1 stores the spec only if its id is not already saved. It then opens
                // CarModelContrastActivity with the spec id. An id already stored only shows the
                // "already added" toast and opens nothing.
                if (contrastType == 1) {//车型比较
                    boolean isSave = DBUtils.getInstance(SelectCarModelActivity.this).queryMotoRcyDate(mCarModelListBean.getSpecId());
                    if (!isSave) {
                        DBUtils.getInstance(SelectCarModelActivity.this).insertMotoRcyDate(mCarModelListBean.getSpecId(), mCarModelListBean.getSpecName(), mCarModelListBean.getPrice(), mCarModelListBean.getGuidePrice(),mCarModelListBean.getYearName());
                        //跳到比较页
                        mIntent = new Intent(SelectCarModelActivity.this, CarModelContrastActivity.class);
                        mIntent.putExtra("specId", mCarModelListBean.getSpecId());
                        // CLEAR_TOP with SINGLE_TOP reuses an existing comparison screen in the
                        // task, closing the screens above it, and hands it the new intent instead
                        // of creating another copy.
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(mIntent);
                        ToastUtil.customMsgToastShort(SelectCarModelActivity.this, "添加成功");
                    } else {
                        ToastUtil.customMsgToastShort(SelectCarModelActivity.this, "已添加");
                    }
                } else if (contrastType == 2) {
                    boolean isSave = DBUtils.getInstance(SelectCarModelActivity.this).queryMotoRcyDate(mCarModelListBean.getSpecId());
                    if (!isSave) {
                        DBUtils.getInstance(SelectCarModelActivity.this).insertMotoRcyDate(mCarModelListBean.getSpecId(), mCarModelListBean.getSpecName(), mCarModelListBean.getPrice(), mCarModelListBean.getGuidePrice(),mCarModelListBean.getYearName());
                        mIntent = new Intent(SelectCarModelActivity.this, CarTypeContantsActivity.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(mIntent);
                        ToastUtil.customMsgToastShort(SelectCarModelActivity.this, "添加成功");
                    } else {
                        ToastUtil.customMsgToastShort(SelectCarModelActivity.this, "已添加");
                    }
                } else {
                    // Any other type opens the detail screen, passing the spec id as a string.
                    mIntent = new Intent(SelectCarModelActivity.this, CarModelActivity_V3.class);
                    mIntent.putExtra("carName", mCarModelListBean.getSpecName());
                    mIntent.putExtra("specId", mCarModelListBean.getSpecId() + "");
                    startActivity(mIntent);
                }
            }
        });
    }

    @Override
    public void getCarModelList(List<CarModelListResponse> carModelList) {
        // A null or empty result hides the list frame and shows mImage as the empty state, leaving
        // any earlier adapter untouched.
        if (carModelList == null || carModelList.size() == 0) {
            //显示空状态
            mStateFrame.setVisibility(View.GONE);
            mImage.setVisibility(View.VISIBLE);
            return;
        }
        setAdapterData(carModelList);
        mStateFrame.setVisibility(View.VISIBLE);
        mImage.setVisibility(View.GONE);//隐藏空状态
    }
}
