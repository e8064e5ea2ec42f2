/*
 * Shows the user's collections as three tabbed pages, titled car series, car sales and group buys.
 * The pages sit in a NoScrollViewPager driven by a SlidingTabLayout, and the back row closes the
 * screen.
 */
package com.jallalor.app.ui.mine;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.jallalor.app.R;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.ui.mine.adapter.CollectPagerAdapter;
import com.jallalor.app.utils.views.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity {
    /**
     * Tab titles, filled once in intiAdapter, in display order. The list's size also sets the
     * pager's offscreen limit.
     */
    private List<String> tagList = new ArrayList<>();
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mCollect_tab)
    SlidingTabLayout mCollectTab;
    @BindView(R.id.mCollect_pager) NoScrollViewPager mCollectPager;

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
        tagList.add("车系");
        tagList.add("售车");
        tagList.add("团购");
        // With a limit equal to the tab count (3), every page stays within range of any selected
        // tab. Switching tabs therefore keeps all three pages alive instead of destroying and
        // rebuilding them.
        mCollectPager.setOffscreenPageLimit(tagList.size());
        // The same title list is handed to the adapter, so titles and pages share one order.
        mCollectPager.setAdapter(new CollectPagerAdapter(getSupportFragmentManager(),tagList, this));
        // The tab strip is attached only after the pager has its adapter, since it builds its tabs
        // from that pager.
        mCollectTab.setViewPager(mCollectPager);
    }

    @OnClick(R.id.mGoback_Lin)
    public void onClick(View view) {
        // The back row is the only id bound to this handler, so any click here closes the
        // activity.
        if (view.getId() == R.id.mGoback_Lin) {
            finish();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }
}
