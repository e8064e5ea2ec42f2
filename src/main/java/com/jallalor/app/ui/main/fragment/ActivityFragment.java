/*
 * Shows a two-tab pager of child fragments under a city label, lets the user pick a city, and
 * keeps the label and pager in step with the shared city in MyApplication. initView builds the tab
 * titles once and hands them to intiAdapter. A city returned through onActivityResult updates
 * CITY_NAME and CITY_CODE and posts a GroupRefrshEvent. onResume rebuilds the pager whenever the
 * label no longer matches CITY_NAME.
 */
package com.jallalor.app.ui.main.fragment;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseFragment;
import com.jallalor.app.bean.GroupRefrshEvent;
import com.jallalor.app.ui.activity.adapter.ActivityFragmentPagerAdapter;
import com.jallalor.app.ui.common.CitySelectActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@RequiresApi(api = Build.VERSION_CODES.N)
public class ActivityFragment extends BaseFragment {
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.mSeries_tab)
    SlidingTabLayout mSeriesTab;
    @BindView(R.id.mSeries_pager)
    ViewPager mSeriesPager;
    private List<String> yearNameList;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_activity;
    }

    @Override
    protected void initView() {
        tvAddress.setText(MyApplication.CITY_NAME);

        yearNameList = new ArrayList<>();
        // The number of tab titles also sets the pager's offscreen page limit in intiAdapter.
        yearNameList.add(0,"团购");
        yearNameList.add(1,"行情");

        intiAdapter(yearNameList);//适配器
    }

    @OnClick({R.id.tv_address})
    public void onClick(View view) {
        switch (view.getId()) {
            //选择城市
            case R.id.tv_address:
                // The request code is 2, but onActivityResult checks only that resultCode is 2 and
                // ignores the request code.
                startActivityForResult(CitySelectActivity.class, 2);
                getActivity().overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                break;
        }
    }

    //初始化适配器
    private void intiAdapter(List<String> yearNameList) {
        // Keeping every page alive means that switching between the two tabs does not re-create
        // the child fragments.
        mSeriesPager.setOffscreenPageLimit(yearNameList.size());//最多打开几个界面
        mSeriesPager.setCurrentItem(0);
        // A fresh adapter is built on every call, so each refresh replaces the child pages.
        mSeriesPager.setAdapter(new ActivityFragmentPagerAdapter(getChildFragmentManager(),yearNameList));//设置适配器
        mSeriesTab.setViewPager(mSeriesPager);//设置按钮
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == 2) {
            String cityName = data.getStringExtra("BLACK_CITY_DATA");
            try {
                // The extra is read as name,code; for example "A,12" sets the label and CITY_NAME
                // to "A" and CITY_CODE to "12". A missing extra or a non-numeric code throws
                // before any field changes, and the catch leaves everything as it was.
                if(cityName.contains(",")){
                    String cityString =  cityName.substring(0,cityName.indexOf(","));
                    int city = Integer.parseInt(cityName.substring(cityName.indexOf(",")+1,cityName.length()));
                    tvAddress.setText(cityString);
                    MyApplication.CITY_CODE = city +"";
                    MyApplication.CITY_NAME = cityString;
                    EventBus.getDefault().post(new GroupRefrshEvent(true));
                }
            }catch (Exception e){

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshRequest();
    }
    /**
     * 刷新
     */
    private void refreshRequest() {
        // A city changed elsewhere triggers one rebuild here. After a pick in onActivityResult,
        // the label already equals CITY_NAME, so no rebuild happens.
        if(!tvAddress.getText().toString().equals(MyApplication.CITY_NAME)) {
            tvAddress.setText(MyApplication.CITY_NAME);
            intiAdapter(yearNameList);
        }
    }
}
