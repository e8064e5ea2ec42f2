/*
 * Shows paid orders as a single ViewPager page titled "已支付" (paid), built by
 * NoAllOrderPagerAdapter with the argument 1. Tapping the back row finishes the activity.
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

public class FinishPayActivity extends BaseActivity {
    /**
     * One title per page; its single entry gives the pager exactly one page.
     */
    private List<String> tagList = new ArrayList<>();
    @BindView(R.id.mOrder_pager)
    ViewPager mOrderPager;
    /**
     * Keeps its default of 0 in this class, so the pager opens on its first page.
     */
    private int type;

    @Override
    public void initPresenter() {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {
        setStatus();
        intiAdapter();
    }

    private void intiAdapter() {
        tagList.add("已支付");
        // A limit of 1, the tab count, keeps the lone page retained.
        mOrderPager.setOffscreenPageLimit(tagList.size());
        // Passes the titles, the argument 1 and this activity to the adapter, which builds the
        // page.
        mOrderPager.setAdapter(new NoAllOrderPagerAdapter(getSupportFragmentManager(),tagList, 1,this));
        // Runs after the adapter is set, so the requested index refers to an existing page.
        mOrderPager.setCurrentItem(type);
    }

    @OnClick(R.id.mGoback_Lin)
    public void onClick(View view) {
        // The back row is the only id bound here, so the check always passes for bound clicks.
        if (view.getId() == R.id.mGoback_Lin) {
            finish();
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_finish_pay;
    }
}
