/*
 * Shows the specs of one series, grouped into expandable sections and priced for the current city,
 * and hands the spec the user taps back to the calling screen. initPresenter reads the series id
 * from the launching intent, sends the query through SeriesWithPriceImpl and shows a blocking
 * loading dialog. initView installs an empty adapter. When the response reaches
 * getSeriesWithPrice, the adapter is refilled, every group is opened, and a child tap returns that
 * spec under "BLACK_DATA" with result code 1. Leaving by the header button, by a result or by back
 * always plays the same close animation.
 */
package com.jallalor.app.ui.carseries;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.ResponseSeriesWithPrice;
import com.jallalor.app.presenter.impl.SeriesWithPriceImpl;
import com.jallalor.app.ui.carseries.adapter.FloorPriceMotorcycleAdapter;
import com.jallalor.app.utils.LoadingDialog;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.SeriesWithPriceView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FloorPriceMotorcycleActivity extends BaseActivity implements SeriesWithPriceView{
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mFloor_recycler)
    ExpandableListView mFloor_recycler;
    private String seriesId;
    private FloorPriceMotorcycleAdapter motorcycleAdapter;
    private FloorPriceMotorcycleAdapter expandableAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_floor_motorcycle;
    }

    @Override
    public void initPresenter() {
        // A missing "seriesId" extra leaves this null, and OnSaleMap then sends it as the text
        // "null" because of the string concatenation.
        seriesId = getIntent().getStringExtra("seriesId");
        new SeriesWithPriceImpl(this).reisgterStepM(OnSaleMap());
        LoadingDialog.showDialogForLoading(this, "正在加载", false);
    }
    /**
     * Builds the query: city from the app-wide CITY_CODE, the series id, and states joined by a
     * comma as "20,30".
     */
    private Map<String, String> OnSaleMap(){
        Map<String,String> onSale_map = new HashMap<>();
        onSale_map.put("city_id", MyApplication.CITY_CODE);
        onSale_map.put("series_id", seriesId+"");
        onSale_map.put("states", 20+","+30);
        return onSale_map;
    }


    /**
     * The chevron arrow is removed because group state is not meant to be toggled visibly; all
     * groups are expanded once data arrives.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        mFloor_recycler.setGroupIndicator(null);
        setStatus();
        intiAdapter();
    }
    /*
     * 设置适配器
     * */
    private void intiAdapter() {
        // The adapter starts with no data so the list can be attached before the response arrives;
        // upRes later supplies the groups.
        expandableAdapter = new FloorPriceMotorcycleAdapter(this, null);
        mFloor_recycler.setAdapter(expandableAdapter);
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
    @OnClick({R.id.mGoback_Lin})
    public void onClikc(View v) {
        switch (v.getId()) {
            case R.id.mGoback_Lin:
                finish();
                overridePendingTransition(R.anim.activity_stay,R.anim.activity_close);
                break;
        }
    }
    /*
     * 失败
     * */
    @Override
    public void showError(String msg) {
        ToastUtil.customMsgToastShort(MyApplication.getInstance(),msg);
        LoadingDialog.cancelDialogForLoading();
    }

    /*
     * 成功
     * */
    @Override
    public void getSeriesWithPrice(final ResponseSeriesWithPrice body) {
        // A null body is ignored and the list stays empty.
        if (body==null){
            return;
        }
        LoadingDialog.cancelDialogForLoading();
        List<ResponseSeriesWithPrice.ClassifySpecViewModelListBean> listBeans = body.getClassifySpecViewModelList();
        expandableAdapter.upRes(listBeans);
        // Expands each group from 0 to size-1 so every spec row is visible without tapping
        // headers.
        for (int i = 0; i < listBeans.size(); i++) {
            mFloor_recycler.expandGroup(i);
        }
        mFloor_recycler.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                Intent intent=new Intent();
                // The group index i and child index i1 are looked up in the same response list
                // that was handed to the adapter, so positions line up; the spec is cast to
                // Serializable to fit into the intent.
                intent.putExtra("BLACK_DATA", (Serializable) body.getClassifySpecViewModelList().get(i).getSpecViewModelList().get(i1));
                setResult(1,intent);
               finish();
                overridePendingTransition(R.anim.activity_stay,R.anim.activity_close);
                // Returning false reports the click as not consumed; the activity is already
                // finishing at this point.
                return false;
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the close animation replaces the default exit transition.
        overridePendingTransition(R.anim.activity_stay,R.anim.activity_close);
    }
}
