/*
 * Shows the user's orders as five tabbed pages, one per order status, in a ViewPager linked to a
 * sliding tab strip. The PAY_SUCCESS_TYPE intent extra, 0 by default, picks the tab that opens
 * first. The back container finishes the screen.
 */
package com.jallalor.app.ui.mine;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.jallalor.app.R;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.ui.mine.adapter.OrderPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @功能: 我的订单
 */
public class OrderActivity extends BaseActivity {


    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mOrder_tab)
    SlidingTabLayout mOrderTab;
    @BindView(R.id.mOrder_pager)
    ViewPager mOrderPager;
    private List<String> tagList = new ArrayList<>();
    /**
     * Index of the tab to open first, taken from the intent.
     */
    private int type;

    @Override
    public void initPresenter() {
        type = getIntent().getIntExtra("PAY_SUCCESS_TYPE", 0);
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {
        setStatus();
        intiAdapter();
    }

    private void intiAdapter() {
        // The order of these titles fixes each page index: 0 is pending payment, 1 is payment
        // succeeded, 2 is refunding, 3 is closed and 4 is completed. So PAY_SUCCESS_TYPE 1 opens
        // the payment-succeeded tab.
        tagList.add("待支付");
        tagList.add("支付成功");
        tagList.add("退款中");
        tagList.add("交易关闭");
        tagList.add("交易完成");
        // With the limit equal to the tab count (5), every page stays alive when the user swipes
        // away, so pages are not rebuilt on return.
        mOrderPager.setOffscreenPageLimit(tagList.size());
        mOrderPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager(), tagList, this));
        // The tab strip reads its titles from the pager adapter, so it must be linked only after
        // setAdapter.
        mOrderTab.setViewPager(mOrderPager);
        // ViewPager clamps the index to the page range, so a value above 4 opens the last tab and
        // a negative one opens the first.
        mOrderPager.setCurrentItem(type);
    }

    @OnClick(R.id.mGoback_Lin)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }
}
