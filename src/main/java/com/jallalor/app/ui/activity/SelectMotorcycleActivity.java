/*
 * Shows a screen with a vertical list of motorcycle model rows and a back control. initView first
 * adapts the status bar, then builds a two-entry list and attaches it to the RecyclerView with
 * SelectMotorcyAdapter and a LinearLayoutManager. Tapping the back row finishes the activity with
 * a close animation.
 */
package com.jallalor.app.ui.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallalor.app.R;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.ui.activity.adapter.SelectMotorcyAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectMotorcycleActivity extends BaseActivity {

    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mMotorcy_recy)
    RecyclerView mMotorcyRecy;
    /**
     * 团购车型列表实体
     */
    private List<String> list;


    /**
     * Runs setStatus and then intiAdapter, in that order. The annotation marks the method for API
     * level 23 (M) or higher only.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        /**
         * 适配系统栏状态
         */
        setStatus();
        /**
         * 初始化适配器
         */
        intiAdapter();
    }

    @OnClick({R.id.mGoback_Lin})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.mGoback_Lin:
                // Calling overridePendingTransition right after finish replaces the default exit
                // animation: activity_stay applies to the screen revealed underneath and
                // activity_close to this one.
                finish();
                overridePendingTransition(R.anim.activity_stay, R.anim.activity_close);

                break;
        }
    }
    private  void intiAdapter(){
        list = new ArrayList<>();
        // Two entries give the list exactly two rows, each inflated from item_tuangou_motorcy.
        list.add("");
        list.add("");
        SelectMotorcyAdapter adapter = new SelectMotorcyAdapter(R.layout.item_tuangou_motorcy, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mMotorcyRecy.setLayoutManager(manager);
        mMotorcyRecy.setAdapter(adapter);

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_tuangou_motorcycle;
    }

    @Override
    public void initPresenter() {

    }
}
