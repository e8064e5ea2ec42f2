/*
 * Shows the orders that are in refund in a ViewPager with one page, built by
 * NoAllOrderPagerAdapter with category 2. The only other action is back, which finishes the
 * activity.
 */
package com.jallalor.app.ui.mine;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallalor.app.R;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.ui.mine.adapter.NoAllOrderPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款中订单
 */
public class TuikuanOrderActivity extends BaseActivity {

    @BindView(R.id.mOrder_pager)
    ViewPager mOrderPager;
    private List<String> tagList = new ArrayList<>();
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tuikuan_order;
    }

    @Override
    public void initPresenter() {

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        setStatus();
        intiAdapter();
    }

    /**
     * viewpager适配器
     */
    private void intiAdapter() {
        tagList.add("退款中");
        // The offscreen limit equals the page count, which is 1, so the single page stays loaded.
        mOrderPager.setOffscreenPageLimit(tagList.size());
        // Category 2 is passed where ToPayActivity passes 0. The adapter uses the number to choose
        // which orders and row layout to show.
        mOrderPager.setAdapter(new NoAllOrderPagerAdapter(getSupportFragmentManager(), tagList, 2, this));
        // The int field type stays at 0, so the pager opens on its only page.
        mOrderPager.setCurrentItem(type);

    }

    @OnClick(R.id.mGoback_Lin)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
