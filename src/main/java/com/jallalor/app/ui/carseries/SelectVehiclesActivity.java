/*
 * Lists the series of one brand in a single scrolling list with sticky group headers, then routes
 * a tapped series by the integer contrast mode. initPresenter sends the request at once.
 * getSeriesByBrand either hides the empty panel or fills it with a no-data message, and then
 * flattens the groups into one list whose items carry their group index as header id. Unlike the
 * other series screen, showLoading and hideLoading here drive the state view. showError can swap
 * the list area for a retry panel.
 */
package com.jallalor.app.ui.carseries;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tendcloud.tenddata.TCAgent;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.jallalor.app.R;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.SeriesByBrandBean;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GetSeriesByBrandImpl;
import com.jallalor.app.ui.carseries.adapter.OnVehiclesSelectClickListener;
import com.jallalor.app.ui.carseries.adapter.SelectVehiclesHeaderAdapter;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.SeriesByBrandView;
import com.jallalor.app.widget.stateview.StateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择车系
 */
public class SelectVehiclesActivity extends BaseActivity implements SeriesByBrandView {
    @BindView(R.id.rv_vehicles)
    RecyclerView rv_vehicles;
    @BindView(R.id.mSeries_no_sale_tv)
    TextView mSeries_no_sale_tv;
    @BindView(R.id.mSeries_no_sale_img)
    ImageView mSeries_no_sale_img;
    @BindView(R.id.mRelat)
    RelativeLayout mRelat;
    @BindView(R.id.mState_frame)
    FrameLayout mStateFrame;


    /**
     * Mode from the intent: 1 or 2 send a tapped series to model selection for comparison, and
     * anything else opens the series detail screen.
     */
    private int contrastType;
    private GetSeriesByBrandImpl getBrandImpl;
    private StateView mStateView;
    /**
     * Rebuilt on each call of setAdapterData; the sticky-header decoration reads header ids
     * through it.
     */
    SelectVehiclesHeaderAdapter headerAdapter;
    @BindView(R.id.mNet_include)
    View mNetInclude;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_vehicles;
    }

    @Override
    public void initPresenter() {
        mStateView = StateView.inject(mStateFrame);
        mStateView.setLoadingResource(R.layout.state_loading_view);
        // Defaults to 0 when the extra is absent, which leads to the series detail path.
        contrastType = getIntent().getIntExtra("CARSERIRES_ISCONTRAST_TYPE", 0);
        getBrandImpl = new GetSeriesByBrandImpl(this);
        // The request goes out immediately; its answer comes back through getSeriesByBrand or
        // showError.
        getBrandImpl.reisgterStepM(SeriesListMap());
    }

    @Override
    public void initView() {
        setStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, "品牌-选择车系页-1.3");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "品牌-选择车系页-1.3");
    }

    @OnClick({R.id.iv_left_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    private Map<String, String> SeriesListMap() {
        Map<String, String> map = new HashMap<>();
        // The brand id is read from the intent each time this map is built, so the retry sends the
        // same brand.
        map.put("brand_id", getIntent().getStringExtra("brandId"));
        map.put("states", "20,30");
        return map;
    }

    private void setAdapterData(List<SeriesByBrandBean> list) {
        // Flattens the groups in order. For groups A with two series and B with one, the list
        // holds three items with header ids 0, 0 and 1.
        List<SeriesByBrandBean.SeriesListBean> mVehicleslist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getSeriesList().size(); j++) {
                SeriesByBrandBean.SeriesListBean listBean = list.get(i).getSeriesList().get(j);
                // Sets the header id on the response beans themselves; the sticky decoration
                // groups rows by this value.
                listBean.setHeaderId(i);
                mVehicleslist.add(listBean);
            }
        }

        rv_vehicles.setAdapter(headerAdapter = new SelectVehiclesHeaderAdapter(this, mVehicleslist, contrastType));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        rv_vehicles.setLayoutManager(layoutManager);
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(headerAdapter);
        rv_vehicles.addItemDecoration(headersDecor);
        // The decoration caches header views, so it is invalidated whenever the adapter reports a
        // data change; otherwise stale headers would stay drawn.
        headerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });


        headerAdapter.setOnVehiclesSelectClickListener(new OnVehiclesSelectClickListener() {
            @Override
            public void onSelect(SeriesByBrandBean.SeriesListBean info) {
                int seriresID = info.getId();
                // 对比
                if (contrastType == 1 || contrastType == 2) {
                    Intent intent1 = new Intent(SelectVehiclesActivity.this, SelectMotorcycleType.class);
                    intent1.putExtra("seriesId", String.valueOf(seriresID));
                    intent1.putExtra("name", "CheckFloorPriceActivity");
                    if (contrastType == 1) {
                        intent1.putExtra("type", "modelContantsActvity");
                    } else {
                        intent1.putExtra("type", "contantsActvity");
                    }
                    startActivity(intent1);
                } else {
                    // The detail screen gets the id as an int under SERIES_ID, unlike the string
                    // id used above.
                    startActivity(new Intent(SelectVehiclesActivity.this, CarSeriesActivity.class).putExtra("SERIES_ID", seriresID));
                }
            }
        });

    }

    @Override
    public void showLoading() {
        // The presenter calls these around the request, so the state view follows its lifecycle.
        mStateView.showLoading();
    }

    @Override
    public void hideLoading() {
        mStateView.showContent();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.customMsgToastShort(this, msg);
        mStateView.showContent();
        // Only these two exact messages swap in the retry panel; other errors are only toasted.
        if (msg.equals("网络异常") || msg.equals("网络请求超时")){
            if (mNetInclude == null || rv_vehicles == null){
                return;
            }
            mNetInclude.setVisibility(View.VISIBLE);
            // Hiding mStateFrame hides the list area it contains, so the panel replaces it fully.
            mStateFrame.setVisibility(View.GONE);
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBrandImpl.reisgterStepM(SeriesListMap());
                    // After re-sending the request, the list area is restored only if a connection
                    // exists now; otherwise the panel stays for another try.
                    if (NetErrorHandler.isNetConnected(SelectVehiclesActivity.this)){
                        mNetInclude.setVisibility(View.GONE);
                        mStateFrame.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void getSeriesByBrand(List<SeriesByBrandBean> beanList) {
        // A response arriving after the views were unbound is ignored.
        if (mRelat == null || rv_vehicles == null) return;
        // An empty list shows the no-data message and image in place of the list area.
        if (beanList.size() > 0) {
            mRelat.setVisibility(View.GONE);
            mStateFrame.setVisibility(View.VISIBLE);
        } else {
            mStateFrame.setVisibility(View.GONE);
            mRelat.setVisibility(View.VISIBLE);
            mSeries_no_sale_tv.setText("暂无车系数据~");
            mSeries_no_sale_img.setImageResource(R.mipmap.series_on_sale);
        }
        // Runs for the empty case too, which installs an adapter with no rows.
        setAdapterData(beanList);
    }
}
