/*
 * Shows a series' photos, or one spec's when a spec id is passed, as tabs per picture type.
 * Loading takes two steps: initPresenter asks for the picture types, getSeriesPicType builds the
 * tab pager from them and only then asks for every picture, and getSeriesPic sorts the picture
 * URLs into one list per type and posts them on EventBus. A colour button slides up a bottom panel
 * listing fixed colours; flag records that the panel is open so back closes it first. Two network
 * error messages swap the tabs for a retry view.
 */
package com.jallalor.app.ui.carseries;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.tendcloud.tenddata.TCAgent;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.PicsBean;
import com.jallalor.app.bean.ResponseSeriesPic;
import com.jallalor.app.bean.ResponseSeriesPicType;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GetSeriesPicImpl;
import com.jallalor.app.presenter.impl.GetSeriesPicTypeImpl;
import com.jallalor.app.ui.carseries.adapter.PictureFragmentPagerAdapter;
import com.jallalor.app.ui.carseries.adapter.SelectCarColorAdapter;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.utils.views.BottomSlideLayout;
import com.jallalor.app.view.SeriesPicTypeView;
import com.jallalor.app.view.SeriesPicView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PictureDetailsActivity extends BaseActivity implements SelectCarColorAdapter.GetPos, SeriesPicTypeView, SeriesPicView {
    @BindView(R.id.mPicture_tab)
    SlidingTabLayout mPictureTab;
    @BindView(R.id.mPicture_colour)
    TextView mPictureColour;
    @BindView(R.id.mPicture_pager)
    ViewPager mPicturePager;
    @BindView(R.id.mDetails_title)
    TextView mDetailsTitle;
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.slide_layout)
    BottomSlideLayout slideLayout;
    @BindView(R.id.mNet_img)
    ImageView mNetImg;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;
    @BindView(R.id.mNet_include)
    View mNetInclude;
    /**
     * Fixed colour strings copied into list in initView and shown by SelectCarColorAdapter.
     */
    private String[] img = new String[]{"#000000", "#ff0000", "#ffffff", "#123DB5", "#BA8227"};
    private List<String> list;
    private SelectCarColorAdapter seriesEnquiryAdapter;
    /**
     * True while the colour panel is slid up; onBackPressed and the panel's close icon reset it.
     */
    private boolean flag = false;
    private RecyclerView rvConfig;
    private GetSeriesPicTypeImpl getSeriesPicType;
    private GetSeriesPicImpl getSeriesPic;
    private String seriesId;
    private String specId;
    private String specNmae;
    /**
     * Filled by getSeriesPicType and read by getSeriesPic; the picture request is only sent after
     * this is set, so the grouping always has a tag list.
     */
    private List< ResponseSeriesPicType.TagListBean> tagList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_details;
    }

    @Override
    public void initPresenter() {
        Intent intent=getIntent();
        seriesId=intent.getStringExtra("seriesId");
        specId=intent.getStringExtra("specId");
        specNmae=intent.getStringExtra("specNmae");
        getSeriesPicType=new GetSeriesPicTypeImpl(this);
        getSeriesPicType.reisgterStepM(picTypeMap());
        // Created now but first used in getSeriesPicType, once the types are known.
        getSeriesPic=new GetSeriesPicImpl(this);
        mDetailsTitle.setText(specNmae);
    }
    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, "图片详情页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "图片详情页");
    }
    /**
     * spec_id is left out when empty, so the query covers the whole series.
     */
    private Map<String,String> picTypeMap(){
        Map<String,String> picType_map=new HashMap<>();
        picType_map.put("series_id",seriesId);
        if (!TextUtils.isEmpty(specId)){
            picType_map.put("spec_id",specId);
        }
        return picType_map;
    }
    private Map<String,String> seriesPicMap(){
        Map<String,String> seriesPic_map=new HashMap<>();
        seriesPic_map.put("series_id",seriesId);
        if (!TextUtils.isEmpty(specId)){
            seriesPic_map.put("spec_id",specId);
        }
        // One page of up to 9999 items, so all pictures arrive in a single response.
        seriesPic_map.put("pageNum","1");
        seriesPic_map.put("pageSize","9999");
        return seriesPic_map;
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        list = new ArrayList<>();
        for (int j = 0; j < img.length; j++) {
            list.add(img[j]);
        }
        setStatus();
        initDialog();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The title and the back-to-series view share a branch; both open CarSeriesActivity.
     */
    @OnClick({R.id.mGoback_Lin, R.id.mPicture_colour,R.id.mDetails_back_series,R.id.mDetails_title})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.mDetails_title:
            case R.id.mDetails_back_series:
                // parseInt throws NumberFormatException if seriesId is null or not numeric.
                startActivity(new Intent(this,CarSeriesActivity.class).putExtra("SERIES_ID",Integer.parseInt(seriesId)));
                break;
            case R.id.mGoback_Lin:
                finish();
                overridePendingTransition(R.anim.activity_stay,R.anim.activity_close);
                break;
            case R.id.mPicture_colour:
                // A new adapter is built on each opening; rvConfig exists only after initView has
                // run initDialog.
                seriesEnquiryAdapter = new SelectCarColorAdapter(this, list);
                seriesEnquiryAdapter.setMgetPos(this);
                rvConfig.setAdapter(seriesEnquiryAdapter);
                slideLayout.slideUp();
                flag = true;
                break;
        }
    }
    /*设置TablayoutViewpager适配器*/
    private void intiAdapter(List<ResponseSeriesPicType.TagListBean> typeList) {
        // The off-screen limit equals the tab count, so every type's page stays in memory.
        mPicturePager.setOffscreenPageLimit(typeList.size());
        mPicturePager.setAdapter(new PictureFragmentPagerAdapter(getSupportFragmentManager(),seriesId,specId,typeList));
        mPictureTab.setViewPager(mPicturePager);
    }

    /**
     * Builds the colour panel content once and hands it to the slide layout; the adapter is
     * attached later, when the panel opens.
     */
    private void initDialog() {
        View contentView = View.inflate(this, R.layout.dialog_select_car_color, null);
        ImageView ivLeftTitle = ((ImageView) contentView.findViewById(R.id.iv_left_title));
        rvConfig = (RecyclerView) contentView.findViewById(R.id.rv_config);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvConfig.setLayoutManager(linearLayoutManager);
        rvConfig.setItemAnimator(new DefaultItemAnimator());
        slideLayout.setSlideLayout(contentView);
        slideLayout.setAutoSlideDown(true);
        ivLeftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the adapter's state, hides the panel and clears flag, the same end state
                // as pressing back while the panel is open.
                seriesEnquiryAdapter.setStatus();
                slideLayout.slideDown();
                flag = false;
            }
        });
    }
    /**
     * 得到点击位置
     */
    @Override
    public void setpos(int pos) {
        // Shows the tapped colour's position as a toast.
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), pos + "");
    }

    @Override
    public void onBackPressed() {
        // With the panel open, the first back press only closes it; the next one leaves the
        // screen.
        if (slideLayout != null && flag) {
            slideLayout.slideDown();
            flag = false;
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.activity_stay,R.anim.activity_close);
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.customMsgToastShort(MyApplication.getInstance(),msg);
        // Other messages only toast; only these two show the retry view.
        if (msg.equals("网络异常")||msg.equals("网络请求超时")){
            // The views may already be unbound when a late error arrives, so nothing is touched
            // then.
            if (mNetInclude==null||mNetImg==null){
                return;
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mNetImg.getLayoutParams();
            // Pushes the error image 600 pixels down inside the included retry layout.
            layoutParams.setMargins(0, 600, 0, 0);
            mNetImg.setLayoutParams(layoutParams);
            mNetInclude.setVisibility(View.VISIBLE);
            mPictureTab.setVisibility(View.GONE);
            mPicturePager.setVisibility(View.GONE);
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type request is resent on every tap; the tabs come back only if the
                    // connectivity check passes, otherwise the retry view stays.
                    getSeriesPicType.reisgterStepM(picTypeMap());
                    if (NetErrorHandler.isNetConnected(PictureDetailsActivity.this)) {
                        mNetInclude.setVisibility(View.GONE);
                        mPictureTab.setVisibility(View.VISIBLE);
                        mPicturePager.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }
    /*接口返回值：根据车辆子车系编号查询图片类型*/
    @Override
    public void getSeriesPicType(ResponseSeriesPicType body) {
        if (body==null){
            return;
        }
        // The tag list order defines both the tab order and the order of groups built in
        // getSeriesPic.
        tagList = body.getTagList();
        intiAdapter(tagList);
        getSeriesPic.reisgterStepM(seriesPicMap());
    }
    /*获取车辆系列下面车辆子车系相应静态图片*/
    @Override
    public void getSeriesPic(ResponseSeriesPic body) {
        if (body==null){
            return;
        }
        ArrayList<ArrayList<String>> imgs = new ArrayList<>();
        List<ResponseSeriesPic.ListBean> list = body.getList();
        // Groups URLs by matching tag id to picture body id, keeping tag order: tags with ids [1,
        // 2] and pictures with body ids [2, 1, 2] give [[second URL], [first URL, third URL]]; a
        // tag with no pictures gets an empty list.
        for (int i = 0; i < tagList.size(); i++) {
            ArrayList<String> img = new ArrayList<>();
            for (int j = 0; j < list.size(); j++) {
                if (tagList.get(i).getId()==list.get(j).getBodyId()){
                    img.add(list.get(j).getUrl());
                }
            }
            Log.i("TAG", "getSeriesPic: "+img.size());
            imgs.add(img);
        }
        PicsBean picsBean = new PicsBean();
        picsBean.setImgs(imgs);
        picsBean.setTagList(tagList);
        picsBean.setSpecNmae(specNmae);
        // The bean goes to the default EventBus, so whichever subscribers are registered at that
        // moment receive the grouped URLs, tags and spec name.
        EventBus.getDefault().post(picsBean);
    }
}
