/*
 * Screen that lists a brand's car series on a two-page ViewPager, with two text tabs above it.
 * initView reads the brand id, series name and logo from the launching intent and hands them to
 * the pager adapter. The tab look is kept in step with the page by two paths: tab taps style the
 * tabs and move the pager, and swipes style them through onPageSelected. Page-start and page-end
 * analytics events are sent in onResume and onPause.
 */
package com.jallalor.app.ui.carseries;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tendcloud.tenddata.TCAgent;
import com.jallalor.app.R;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.CommonBean;
import com.jallalor.app.ui.carseries.adapter.SeriesFragmentListPagerAdapter;

public class CarSeriesListActivity extends BaseActivity {

    @BindView(R.id.mGoback_Lin) LinearLayout mGobackLin;
    @BindView(R.id.mGobackImg) ImageView mGobackImg;
    @BindView(R.id.mSeries_list_pager) ViewPager mSeriesListPager;
    @BindView(R.id.mLiner) LinearLayout mLiner;
    @BindView(R.id.mSeries_no_sale) TextView mSeriesNoSale;
    @BindView(R.id.mSeries_stop_sale) TextView mSeriesStopSale;
    private SeriesFragmentListPagerAdapter listPagerAdapter;
    /**
     * Taken from the intent extras in initView and passed on to the pager adapter inside a
     * CommonBean.
     */
    private String brandId ;
    private String strSeriesName  ;
    private String strSeriesLogo  ;

    @Override
    public int getLayoutId() {
        return R.layout.activity_series_list;
    }
    @Override
    public void initPresenter() {
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public  void initView(){
        // The launching intent must carry extras; the three keys must match the ones the caller
        // used, or the adapter receives null values.
        Bundle bundle=getIntent().getExtras();
        brandId= bundle.getString("brandId") ;
        strSeriesName=bundle.getString("CARSERIRES_NAME") ;
        strSeriesLogo=bundle.getString("CARSERIRES_LOGO") ;
        setStatus();
        intiAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is used in onResume and onPause, so each page-start event is paired
        // with a matching page-end event.
        TCAgent.onPageStart(this, "品牌-选择车系页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "品牌-选择车系页");

    }

    public void intiAdapter(){
        // The adapter is given the fragment manager and the three intent values, so it must run
        // after those values are read in initView.
        listPagerAdapter=new SeriesFragmentListPagerAdapter(getSupportFragmentManager(),new CommonBean(brandId,strSeriesName,strSeriesLogo));
        mSeriesListPager.setAdapter(listPagerAdapter);
        mSeriesListPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                // Page 0 gets noSaleState styling and any other page gets stopSaleState; for
                // example, swiping to page 1 shows mSeries_stop_sale as the active tab.
                if(i==0){
                    noSaleState();
                }else{
                    stopSaleState();
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @OnClick({R.id.mSeries_stop_sale, R.id.mGoback_Lin, R.id.mSeries_no_sale})
    public void  onClick(View view){
        switch (view.getId()){
            // The styling is applied directly because ViewPager does not report a selection when
            // the page does not change, so a tap on the tab already shown still sets its look.
            case R.id.mSeries_no_sale:
                noSaleState();
                mSeriesListPager.setCurrentItem(0);
                break;
            case R.id.mSeries_stop_sale:
                stopSaleState();
                mSeriesListPager.setCurrentItem(1);
                break;
            // Back simply finishes the activity.
            case R.id.mGoback_Lin:
                finish();
                break;
        }
    }

    /**
     * Styles mSeries_no_sale as active, with white text and the left on-sale image, and
     * mSeries_stop_sale as inactive, with tv_666 text.
     */
    private  void  noSaleState(){
        mSeriesNoSale.setBackgroundResource(R.mipmap.series_on_sale_left);
        mSeriesStopSale.setBackgroundResource(R.mipmap.series_stop_sale_right);
        mSeriesNoSale.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        mSeriesStopSale.setTextColor(ContextCompat.getColor(mContext, R.color.tv_666));
    }
    /**
     * Opposite of noSaleState: mSeries_stop_sale gets white text and mSeries_no_sale gets tv_666,
     * each with its matching background image.
     */
    private  void  stopSaleState(){
        mSeriesNoSale.setBackgroundResource(R.mipmap.series_stop_sale_left);
        mSeriesStopSale.setBackgroundResource(R.mipmap.series_no_sale_roght);
        mSeriesNoSale.setTextColor(ContextCompat.getColor(mContext, R.color.tv_666));
        mSeriesStopSale.setTextColor(ContextCompat.getColor(mContext, R.color.white));
    }

}
