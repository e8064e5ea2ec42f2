/*
 * Lets the user narrow a paged list of car series by price, configuration, sort order and further
 * filters kept as string fields, with the chosen filters also shown as removable chips in a
 * horizontal row. seriesSearchMap turns those fields into request parameters. A filter change
 * first asks seriesSearchNum for a match count. Its callback getSeriesSearchNum shows the count,
 * serializes the returned series list into seriesStr and requests page 1 through seriesSearch,
 * whose callback getSeriesSearch fills the list. Pull-to-refresh either repeats the list request
 * or, when isNormalReFresh is false, restarts that count-then-list chain, while load-more steps
 * index up to totalPage.
 */
package com.jallalor.app.ui.carseries;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jallalor.app.R;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.SearchSeriesNumBean;
import com.jallalor.app.bean.SeriesSearchBean;
import com.jallalor.app.bean.SeriesSearchEven;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.SeriesSearchImpl;
import com.jallalor.app.presenter.impl.SeriesSearchNumImpl;
import com.jallalor.app.taglayout.TagLayout;
import com.jallalor.app.taglayout.TagView;
import com.jallalor.app.ui.carseries.adapter.ConditionHorizontalScreenAdapter;
import com.jallalor.app.ui.carseries.adapter.ConditionScreenAdapter;
import com.jallalor.app.ui.carseries.adapter.ScreenSortAdapter;
import com.jallalor.app.utils.CommonUtil;
import com.jallalor.app.utils.DisplayUtil;
import com.jallalor.app.utils.views.RangeSeekBar;
import com.jallalor.app.view.SeriesSearchNumView;
import com.jallalor.app.view.SeriesSearchView;
import com.jallalor.app.widget.screenmenu.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：更多筛选条件
 */
public class MoreConditionScreenActivity extends BaseActivity implements DropDownMenu.OnScreenMoreListener, SeriesSearchView,SeriesSearchNumView,OnRefreshListener,OnLoadMoreListener{

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    /**
     * True while the custom price range is not active: the first tap on tvLabel in this state
     * opens the slider, and a tap in the false state clears the price filter.
     */
    private boolean isCustom = true;
    @BindView(R.id.mState_Relat)
    RelativeLayout mStateRelat;
    /**
     * Price bounds in whole units (tag values times 10000); "0" is the usual floor, and a null max
     * sends no upper bound.
     */
    private String strMinPrice;
    private String strMaxPrice;
    /**
     * Comma-separated filter codes; single values are removed again through getStr when their chip
     * is dismissed.
     */
    private String judgingCondition,levelId,country;
    private String flowModeId,energyId,sortType,typeName,importDesc,seatNum;
    @BindView(R.id.mDropDownMenu)
    DropDownMenu mDropDownMenu;
    /**
     * One-based page number sent as pageNum; the count callback and onRefresh set it back to 1.
     */
    private int index = 1;
    /**
     * flag true makes the next list result replace the adapter data, and false appends it;
     * isNormalReFresh false makes the next onRefresh start with the count request.
     */
    private boolean flag = true,isNormalReFresh = true;
    /**
     * Dropdown tab titles, paired by position with the three views added to popupViews.
     */
    private String headers[] ={"价格","配置","更多"};
    private List<View> popupViews = new ArrayList<>();
    private TextView tvLabel;
    private TagLayout mScreenPriceTag,mScreenConfigTag;
    private LinearLayout mPriceSericesLiner,mConfigSeriesLiner;
    private RangeSeekBar seekbar;
    private ImageView mScreenSortImg;
    private TextView mPriceSericesNumTv,mConfigNumTv;
    private ProgressBar mPriceSericesProgress,mConfigPogress;
    private RecyclerView mRecycler,mHorizontalRecy;
    private ConditionHorizontalScreenAdapter horizontalScreenAdapter;
    private ConditionScreenAdapter screenAdapter;
    /**
     * Holds the config codes, each followed by a comma, for example "GPS,ESP,"; judgingCondition
     * is copied from it after every change.
     */
    private StringBuilder stringBuilder = new StringBuilder();
    /**
     * Chips for the active filters; type 6 marks price and type 7 marks a configuration, and
     * selectTag maps the other types to fields.
     */
    private List<SeriesSearchEven.SelectInfo> selectInfos = new ArrayList<>();
    /**
     * Maps each configuration tag label to the code placed in judgingCondition.
     */
    private Map<String, String> configMap;
    private SeriesSearchImpl seriesSearch;
    /**
     * JSON of the series list from the last count response, sent as the "series" parameter on list
     * requests.
     */
    private String seriesStr;
    private SmartRefreshLayout mRefresh;
    /**
     * Page count from the last list response; onLoadMore stops once index passes it.
     */
    private int totalPage;
    private SeriesSearchNumImpl seriesSearchNum;
    @BindView(R.id.mNet_liner)
    LinearLayout mNetLiner;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;
    @BindView(R.id.mRelat)
    RelativeLayout mRelat;
    @BindView(R.id.mContent_liner)
    LinearLayout mContentLiner;
    @Override
    public int getLayoutId() {
        return R.layout.activity_condition_screen;
    }

    @Override
    public void initPresenter() {
        // Intent extras can preselect one filter: type 6 is a price range, and any other type
        // carries a judgingCondition code.
        String priceName = getIntent().getStringExtra("priceName");
        int type = getIntent().getIntExtra("type", 0);
        if(type == 6){
            if(!TextUtils.isEmpty(priceName)){
                selectInfos.add(new SeriesSearchEven.SelectInfo(priceName,type));
                strMinPrice = getIntent().getStringExtra("minPrice");
                strMaxPrice = getIntent().getStringExtra("maxPrice");
            }
            // Without a minPrice extra the floor falls back to "0", whether or not a price name
            // was given.
            if (TextUtils.isEmpty(getIntent().getStringExtra("minPrice"))) {
                strMinPrice = "0";
            }

        }else{
            // The code is copied into the builder with a trailing comma only when a label exists,
            // so builder and chip stay in step.
            judgingCondition = getIntent().getStringExtra("judgingCondition");
            if(!TextUtils.isEmpty(priceName)){
                selectInfos.add(new SeriesSearchEven.SelectInfo(priceName,type));
                stringBuilder.append(judgingCondition + ",");
            }

        }
        // Both presenters report back to this activity through getSeriesSearch and
        // getSeriesSearchNum.
        seriesSearch = new SeriesSearchImpl(this);
        seriesSearchNum = new SeriesSearchNumImpl(this);

    }
    /**
     * Builds request parameters from the non-empty filter fields. A count request (isSieriesNum
     * true) leaves out series and paging, while a list request adds them.
     */
    private Map<String,String> seriesSearchMap(String seriesStr,boolean isSieriesNum){
        Map<String, String> params = new HashMap<>();
        if(!TextUtils.isEmpty(judgingCondition)){
            // Trims the trailing comma on the field itself, so "GPS,ESP," is sent and kept as
            // "GPS,ESP" while stringBuilder still ends in a comma.
            if(judgingCondition.endsWith(",")){
                judgingCondition = judgingCondition.substring(0,judgingCondition.length() - 1);
            }
            params.put("judgingCondition", judgingCondition);
        }
        if(!TextUtils.isEmpty(levelId)){
            params.put("levelId", levelId);
        }
        if(!TextUtils.isEmpty(country)){
            params.put("country", country);
        }
        if(!TextUtils.isEmpty(flowModeId)){
            params.put("flowModeId", flowModeId);
        }
        if(!TextUtils.isEmpty(energyId)){
            params.put("energyId", energyId);
        }
        if(!TextUtils.isEmpty(strMinPrice)){
            params.put("minPrice", strMinPrice);
        }
        if(!TextUtils.isEmpty(strMaxPrice)){
            params.put("maxPrice", strMaxPrice);
        }
        if(!TextUtils.isEmpty(seatNum)){
            params.put("seatNum", seatNum);
        }
        if(!TextUtils.isEmpty(sortType)){
            params.put("sortType", sortType);
        }
        if(!TextUtils.isEmpty(typeName)){
            params.put("typeName", typeName);
        }
        if(!TextUtils.isEmpty(importDesc)){
            params.put("importDesc", importDesc);
        }
        if(!isSieriesNum){
            if (!TextUtils.isEmpty(seriesStr)){
                params.put("series", seriesStr);
            }
            // Pages are fixed at 20 rows. index picks the page, so page 2 covers rows 21 to 40.
            params.put("pageNum", String.valueOf(index));
            params.put("pageSize", String.valueOf(20));
        }
        return params;

    }
    @Override
    public void initView() {
        // Paired with the unregister in onDestroy. It lets onRefrshEvent receive filters chosen on
        // the further-filters screen.
        EventBus.getDefault().register(this);
        setStatus();
        intiConfig();
        // When offline, a banner is shown, and its retry button restarts the count-then-list chain
        // once a connection is back.
        if (!NetErrorHandler.isNetConnected(MoreConditionScreenActivity.this)){
            mNetLiner.setVisibility(View.VISIBLE);
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetErrorHandler.isNetConnected(MoreConditionScreenActivity.this)){
                        mNetLiner.setVisibility(View.GONE);
                        seriesSearchNum.reisgterStepM(seriesSearchMap(null,true));
                    }

                }
            });
        }
        View priceView = getLayoutInflater().inflate(R.layout.view_screen_price, null);
        mScreenPriceTag = priceView.findViewById(R.id.mScreen_price_tag);
        mPriceSericesLiner = priceView.findViewById(R.id.mPrice_serices_liner);
        seekbar = priceView.findViewById(R.id.seekbar);
        mPriceSericesNumTv = priceView.findViewById(R.id.mPrice_serices_num_tv);
        tvLabel = priceView.findViewById(R.id.tv_label);
        mPriceSericesProgress = priceView.findViewById(R.id.mPrice_serices_progress);
        LinearLayout mScreenLinear = priceView.findViewById(R.id.mScreen_linear);
        // Giving the panel an empty listener makes it clickable, so taps on it are consumed there.
        mScreenLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        seekbar.setValue(0,100);
        View configView = getLayoutInflater().inflate(R.layout.view_screen_config, null);
        mScreenConfigTag = configView.findViewById(R.id.mScreen_config_tag);
        mConfigSeriesLiner = configView.findViewById(R.id.mConfig_series_liner);
        mConfigNumTv = configView.findViewById(R.id.mConfig_num_tv);
        mConfigPogress = configView.findViewById(R.id.mConfig_progress);
        LinearLayout mScreenConfigLinear = configView.findViewById(R.id.mScreen_config_linear);
        mScreenConfigLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The third tab reuses the config layout without binding any of its views.
        View screenMoreView = getLayoutInflater().inflate(R.layout.view_screen_config, null);
        View contentView = getLayoutInflater().inflate(R.layout.view_screen_content, null, false);
        mRecycler = contentView.findViewById(R.id.mRecycler);
        mHorizontalRecy = contentView.findViewById(R.id.mHorizontal_recy);
        mScreenSortImg = contentView.findViewById(R.id.mScreen_sort_img);
        mRefresh = contentView.findViewById(R.id.mRefresh);
        // Clearing isNormalReFresh first makes the initial refresh run the count request, which
        // the list request then follows.
        isNormalReFresh = false;
        mRefresh.autoRefresh();
        mRefresh.setOnLoadMoreListener(this);
        mRefresh.setOnRefreshListener(this);
        // Load-more stays off while the list is shorter than the screen.
        mRefresh.setEnableLoadMoreWhenContentNotFull(false);
        intiTagData();
        intiRecy();
        initLayoutParams();
        popupViews.add(priceView);
        popupViews.add(configView);
        popupViews.add(screenMoreView);
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers),popupViews,contentView);
        mDropDownMenu.setOnScreenMoreListener(this);
        tagOnClick();
        // Re-checks config tags for chips that arrived with the intent as type 7.
        for (int j = 0;j<selectInfos.size();j++){
            if(selectInfos.get(j).type == 7){
                mScreenConfigTag.setCheckTag(selectInfos.get(j).name);
            }
        }

    }

    /**
     * Sets the custom-price label to a quarter of the screen width minus 16dp and shifts it right
     * by three quarters plus 3dp. On a 1080px-wide screen that gives a width of 270px less 16dp
     * and a left margin of 810px plus 3dp.
     */
    private void initLayoutParams() {
        tvLabel.setWidth(DisplayUtil.getScreenWidth(this)/4 - DisplayUtil.dip2px(16));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvLabel.getLayoutParams();
        layoutParams.setMargins(DisplayUtil.getScreenWidth(this)/4 * 3 + DisplayUtil.dip2px(3),0,DisplayUtil.dip2px(8),0);
        tvLabel.setLayoutParams(layoutParams);
    }

    private void tagOnClick() {
        mScreenPriceTag.setTagCheckListener(new TagView.OnTagCheckListener() {
            @Override
            public void onTagCheck(int position, String check, boolean selected) {
                // Any price tag tap leaves custom mode, so the slider is reset and hidden, and a
                // spinner replaces the count until the count callback arrives.
                isCustom = true;
                customTv(false);
                mPriceSericesNumTv.setVisibility(View.GONE);
                mPriceSericesProgress.setVisibility(View.VISIBLE);
                if(selected){
                    // Reads "a-b" labels by dropping the last character. For "10-15万", price is
                    // "10" and price2 is "15", so the bounds become 100000 and 150000. parseInt
                    // throws if either part is not a whole number.
                    if(check.contains("-")){
                        String price = check.substring(0, check.indexOf("-"));
                        String price2 = check.substring(check.indexOf("-") + 1, check.length() - 1);
                        strMinPrice = String.valueOf(Integer.parseInt(price) * 10000);
                        strMaxPrice = String.valueOf(Integer.parseInt(price2) * 10000);

                    }else if(check.equals("100万以上")){
                        strMinPrice = String.valueOf(100 * 10000);
                        strMaxPrice = null;
                    }
                    // Removes earlier price chips before the new one is added.
                    for (int j = 0;j<selectInfos.size();j++){
                        if(selectInfos.get(j).type == 6){
                            selectInfos.remove(j);
                        }
                    }
                    selectInfos.add(new SeriesSearchEven.SelectInfo(check, 6));
                } else{
                    // Unselecting restores the default floor with no ceiling and drops the chip.
                    strMinPrice = "0";
                    strMaxPrice = null;

                    deleteSelectInfo(check, 6);
                    for (int j = 0;j<selectInfos.size();j++){
                        if(selectInfos.get(j).type == 6){
                            selectInfos.remove(j);
                        }
                    }
                }
                horizontalScreenAdapter.setNewData(selectInfos);
                // The count response reloads page 1 of the list, so the panel count and the list
                // follow the new price.
                seriesSearchNum.reisgterStepM(seriesSearchMap(null,true));
                // The chip row is hidden again only by chip removal and reset.
                if(selectInfos.size() > 0){
                    mHorizontalRecy.setVisibility(View.VISIBLE);
                }
            }
        });
        mPriceSericesLiner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDropDownMenu.closeMenu();
            }
        });
        mScreenConfigTag.setTagCheckListener(new TagView.OnTagCheckListener() {
            @Override
            public void onTagCheck(int position, String s, boolean selected) {
                mConfigPogress.setVisibility(View.VISIBLE);
                mConfigNumTv.setVisibility(View.GONE);
                if(selected){
                    // saveSelectInfo returns true when a chip of that name exists. In that case
                    // nothing is appended and no request is sent. For example, "GPS," plus a new
                    // camera tag becomes "GPS,backupCamera,".
                    boolean result = saveSelectInfo(s, 7,0);
                    if(!result){
                        stringBuilder.append(configMap.get(s) + ",");
                        judgingCondition = stringBuilder.toString();
                        if(selectInfos.size() > 0){
                            mHorizontalRecy.setVisibility(View.VISIBLE);
                        }
                        seriesSearchNum.reisgterStepM(seriesSearchMap(null,true));
                    }
                }else{
                    // The code and its trailing comma go through CommonUtil.getString, and the
                    // builder and judgingCondition are rebuilt from the returned string.
                    String result = CommonUtil.getString(stringBuilder.toString(), configMap.get(s) + ",");
                    stringBuilder.delete(0,stringBuilder.length());
                    stringBuilder.append(result);
                    judgingCondition = stringBuilder.toString();
                    deleteSelectInfo(s, 7);
                    seriesSearchNum.reisgterStepM(seriesSearchMap(null,true));

                }
                horizontalScreenAdapter.setNewData(selectInfos);
            }
        });
        mConfigSeriesLiner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDropDownMenu.closeMenu();
            }
        });
        mScreenSortImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortDialog();
            }
        });
        tvLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In tag mode, this rebuilds the price tags without any check and shows the
                // slider. In custom mode, it clears the price filter and its chip, then hides the
                // slider.
                if(isCustom){
                    isCustom = false;
                    mScreenPriceTag.cleanTags();
                    String[] price = getResources().getStringArray(R.array.price);
                    for (int i = 0; i < price.length; i++) {
                        mScreenPriceTag.addTag(price[i]);
                    }
                    customTv(true);
                }else{
                    isCustom = true;
                    strMinPrice = "0";
                    strMaxPrice = null;
                    deleteSelectInfo(tvLabel.getText().toString(), 6);
                    for (int j = 0;j<selectInfos.size();j++){
                        if(selectInfos.get(j).type == 6){
                            selectInfos.remove(j);
                        }
                    }
                    customTv(false);
                    horizontalScreenAdapter.setNewData(selectInfos);
                    seriesSearchNum.reisgterStepM(seriesSearchMap(null,true));
                }

            }
        });
        seekbar.setValue(0, 100);
        seekbar.setOnRangeChangeListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Only user drags rewrite the label. Left 20 and right 100 gives "20万以上", left 0
                // and right 30 gives "30万以下", the full 0–100 range gives "自定义", and anything else
                // gives "a-b万".
                if(isFromUser){
                    if((int)rightValue == 100 && leftValue != 0){
                        tvLabel.setText((int)leftValue + "万以上");
                    }else if((int)leftValue == 0 && rightValue != 100){
                        tvLabel.setText((int)rightValue + "万以下");
                    }else if((int)rightValue == 100 && (int)leftValue == 0){
                        tvLabel.setText("自定义");
                    }else{
                        tvLabel.setText((int)leftValue + "-" + (int)rightValue + "万");

                    }
                    seekbar.setLeftProgressDescription((int)leftValue + "");
                    seekbar.setRightProgressDescription((int)rightValue + "");

                }

            }
            @Override
            public void onRangeChange(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // 100 at the right end counts as having no ceiling. Left 5 and right 30 sets min
                // 50000 and max 300000, left 20 and right 100 sets min 200000 with a null max, and
                // the full range sets min "0" with no max.
                if((int)rightValue == 100 && leftValue != 0){
                    strMinPrice = String.valueOf((int) leftValue * 10000);
                    strMaxPrice = null;
                }else if((int)leftValue == 0 && rightValue != 100){
                    strMinPrice = "0";
                    strMaxPrice = String.valueOf((int) rightValue * 10000);
                }else if((int)rightValue == 100 && (int)leftValue == 0){
                    strMinPrice = "0";
                    strMaxPrice = null;
                }else{
                    strMinPrice = String.valueOf((int) leftValue * 10000);
                    strMaxPrice = String.valueOf((int) rightValue * 10000);

                }
                for (int j = 0;j<selectInfos.size();j++){
                    if(selectInfos.get(j).type == 6){
                        selectInfos.remove(j);
                    }
                }
                // The chip is always named "left-right万", for example "20-100万", whichever case
                // set the bounds.
                selectInfos.add(new SeriesSearchEven.SelectInfo((int) leftValue + "-" + (int) rightValue + "万",6));
                seriesSearchNum.reisgterStepM(seriesSearchMap(null,true));
                if(selectInfos.size() > 0){
                    mHorizontalRecy.setVisibility(View.VISIBLE);
                }
                horizontalScreenAdapter.setNewData(selectInfos);
            }
        });
    }

    /**
     * true highlights the label and shows the slider. false greys the label, restores its default
     * text, and resets the slider to 0–100 before hiding it.
     */
    private void customTv(boolean flag) {
        if(flag){
            tvLabel.setBackgroundResource(R.drawable.btn_green_circle_solid);
            tvLabel.setTextColor(Color.parseColor("#5ED5BB"));
            seekbar.setVisibility(View.VISIBLE);
        }else{
            tvLabel.setBackgroundResource(R.drawable.round_rectangle_bg);
            tvLabel.setTextColor(Color.parseColor("#666666"));
            tvLabel.setText("自定义");
            seekbar.setValue(0, 100);
            seekbar.setLeftProgressDescription(0 + "");
            seekbar.setRightProgressDescription(100 + "");
            seekbar.setVisibility(View.GONE);
        }
    }

    /**
     * Appends to the tag groups, so callers first call cleanTags to avoid duplicate tags;
     * rebuilding also drops any checked state.
     */
    private void intiTagData() {
        String[] price = getResources().getStringArray(R.array.price);
        for (int i = 0; i < price.length; i++) {
            mScreenPriceTag.addTag(price[i]);
        }
        String[] config_arrys = getResources().getStringArray(R.array.config_arrys);
        for (int i = 0; i < config_arrys.length; i++) {
            mScreenConfigTag.addTag(config_arrys[i]);
        }
    }
    private void intiRecy() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);
        // The series adapter starts without data, and getSeriesSearch fills it.
        screenAdapter = new ConditionScreenAdapter(R.layout.item_select_vehicles, null);
        mRecycler.setAdapter(screenAdapter);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHorizontalRecy.setLayoutManager(layoutManager2);
        // The chip adapter starts on the same list object that selectInfos refers to.
        horizontalScreenAdapter = new ConditionHorizontalScreenAdapter(R.layout.item_horizontal_screen,selectInfos);
        mHorizontalRecy.setAdapter(horizontalScreenAdapter);
        horizontalScreenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                // selectTag first strips this chip's value from the matching filter field, and the
                // chip itself is removed afterwards.
                selectTag(((SeriesSearchEven.SelectInfo) data.get(position)).type,
                        ((SeriesSearchEven.SelectInfo) data.get(position)).name,
                        String.valueOf(((SeriesSearchEven.SelectInfo) data.get(position)).id));
                data.remove(position);
                adapter.notifyDataSetChanged();
                if(data.size() <= 0){
                    mHorizontalRecy.setVisibility(View.GONE);
                }
                // Config tags are checked again for the chips that remain, since selectTag
                // rebuilds the tags for price and config chips.
                for (int j = 0;j<data.size();j++){
                    if(((SeriesSearchEven.SelectInfo) data.get(j)).type == 7){
                        mScreenConfigTag.setCheckTag(((SeriesSearchEven.SelectInfo) data.get(j)).name);
                    }
                }
                isNormalReFresh = false;
                mRefresh.autoRefresh();
            }
        });
        screenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final List<SeriesSearchBean.ListBean> data = adapter.getData();
                // Rows without a series id do nothing, and other ids must be whole numbers for
                // parseInt.
                if(TextUtils.isEmpty(data.get(position).getSeriesId())){
                    return;
                }else{
                    startActivity(new Intent(MoreConditionScreenActivity.this, CarSeriesActivity.class).putExtra("SERIES_ID", Integer.parseInt(data.get(position).getSeriesId())));

                }
            }
        });
        screenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final  List<SeriesSearchBean.ListBean> data = adapter.getData();
                Intent intent = new Intent(MoreConditionScreenActivity.this, SelectCarModelActivity.class);
                // The id is passed as a string here, unlike the int used for CarSeriesActivity.
                intent.putExtra("seriesId", "" +data.get(position).getSeriesId());
                intent.putExtra("CARSERIRES_ISCONTRAST", false);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);

            }
        });

    }

    /**
     * Takes one value out of the field for the chip's type, then sends a count request. Type 1
     * appends "车" to the name, except that "旅行版" becomes "旅行车". Type 3 sends 1 for "手动挡" and 2
     * otherwise. Types 2 and 4 map names through intiFuel and intdriveway, and type 8 uses the
     * chip id.
     */
    private void selectTag(int type, String name,String id){
        switch (type){
            case 0 :
                country = getStr(country, name);
                break;
            case 1://车类型
                String carModelName = "";
                if(name.equals("旅行版")){
                    carModelName = "旅行车";
                }else{
                    carModelName = name + "车";
                }
                typeName = getStr(typeName, carModelName);
                break;
            case 2://能源
                String fuelId = intiFuel().get(name);
                energyId = getStr(energyId, fuelId);
                break;
            case 3:
                String flowModel = "";
                if(name.equals("手动挡")){
                    flowModel = String.valueOf(1);
                }else{
                    flowModel = String.valueOf(2);
                }
                flowModeId = getStr(flowModeId, flowModel);
                break;
            case 4:
                String drivewayValue = intdriveway().get(name);
                seatNum = getStr(seatNum, drivewayValue);
                break;
            case 5:
                importDesc = getStr(importDesc, name);
                break;
            case 6://价格
                // An empty floor is left out of the request entirely, unlike the "0" set by other
                // resets.
                strMinPrice = "";
                strMaxPrice = null;
                mScreenPriceTag.cleanTags();
                mScreenConfigTag.cleanTags();
                intiTagData();
                isCustom = true;
                customTv(false);
                break;
            case 7://配置
                // The code is removed only when judgingCondition holds something. The builder is
                // then rebuilt with a trailing comma, so "GPS,ESP" without "ESP" becomes "GPS" in
                // the field and "GPS," in the builder.
                if(!TextUtils.isEmpty(judgingCondition)){
                    judgingCondition = getStr(judgingCondition, configMap.get(name));
                    stringBuilder.delete(0, stringBuilder.length());
                    stringBuilder.append(judgingCondition);
                    if(stringBuilder.length() > 0 && !judgingCondition.endsWith(",")){
                        stringBuilder.append(",");
                    }
                }
                mScreenConfigTag.cleanTags();
                mScreenPriceTag.cleanTags();
                intiTagData();
                break;
            case 8:
                levelId = getStr(levelId, id);
                break;
            default:
                break;
        }
        seriesSearchNum.reisgterStepM(seriesSearchMap(null,true));
    }

    @OnClick({R.id.ll_back, R.id.mScreen_reset_tv})
    public void onClikc(View view){
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            // Clears tags, filters, chips and the custom range, then sends a count request.
            // sortType is not among the cleared fields, so the sort order survives a reset.
            case R.id.mScreen_reset_tv:
                isNormalReFresh = false;
                mRefresh.autoRefresh();
                mScreenPriceTag.cleanTags();
                mScreenConfigTag.cleanTags();
                intiTagData();
                resetParams();
                selectInfos.clear();
                seriesSearchNum.reisgterStepM(seriesSearchMap(null,true));
                mHorizontalRecy.setVisibility(View.GONE);
                isCustom = true;
                customTv(false);
                mDropDownMenu.closeMenu();
                break;
            default:
                break;
        }

    }
    @Override
    public void onBackPressed() {
        //退出activity前关闭菜单
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public void onScreenMoreListener() {
        // Packs every filter field and the chip list into one SeriesSearchEven for the
        // further-filters screen.
        SeriesSearchEven seriesSearchEven = new SeriesSearchEven(strMinPrice, strMaxPrice, judgingCondition, levelId, country, flowModeId, energyId, sortType, typeName, importDesc,selectInfos,seatNum);
        Bundle bundle = new Bundle();
        bundle.putSerializable("screenInfo", seriesSearchEven);
        startActivity(ScreenConditionActivity.class, bundle);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        // Both indicators are ended, whichever request failed.
        if(mRefresh != null){
            // A failed load-more steps back so the same page is requested next time.
            if (mRefresh.isLoading()) index--;
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
        }

    }

    private void intiConfig(){
        configMap = new HashMap<>();
        configMap.put("全景天窗", "panoramicSunroof");
        configMap.put("电动座椅", "powerSeat");
        configMap.put("倒车影像", "backupCamera");
        configMap.put("涡轮增压", "turbocharging");
        configMap.put("换挡拨片", "paddleShift");
        configMap.put("胎压监测", "tirePressureMonitoring");
        configMap.put("GPS导航", "GPS");
        configMap.put("ESP系统", "ESP");
        configMap.put("定速巡航", "cruiseControl");
        configMap.put("倒车雷达", "carBackingRadar");
        configMap.put("真皮座椅", "leatherSeat");
        configMap.put("座椅加热", "seatHeating");
        configMap.put("电动窗防夹", "powerWindowClamp");
        configMap.put("无钥匙进入", "keyLessAccess");
        configMap.put("无钥匙启动", "keyLessStart");
        configMap.put("日间行车灯", "daytimeRunningLamps");
        configMap.put("可变悬挂", "variableSuspension");
        configMap.put("自动泊车", "automaticParking");
    }
    /**
     * Sets filter fields to null, which seriesSearchMap omits. sortType is left as it is.
     */
    private void resetParams() {
        strMinPrice = null;
        strMaxPrice = null;
        judgingCondition = null;
        levelId = null;
        country = null;
        flowModeId = null;
        energyId = null;
        typeName = null;
        importDesc = null;
        seatNum = null;
        stringBuilder.delete(0,stringBuilder.length());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrshEvent(SeriesSearchEven seriesSearchEven){
        strMinPrice = seriesSearchEven.strMinPrice;
        strMaxPrice = seriesSearchEven.strMaxPrice;
        judgingCondition = seriesSearchEven.judgingCondition;
        stringBuilder.delete(0, stringBuilder.length());
        if(!TextUtils.isEmpty(judgingCondition)){
            stringBuilder.append(judgingCondition);
            if(!judgingCondition.endsWith(",")){
                stringBuilder.append(",");
            }
        }
        levelId = seriesSearchEven.levelId;
        country = seriesSearchEven.country;
        flowModeId = seriesSearchEven.flowModeId;
        energyId = seriesSearchEven.energyId;
        sortType = seriesSearchEven.sortType;
        typeName = seriesSearchEven.typeName;
        importDesc = seriesSearchEven.importDesc;
        seatNum = seriesSearchEven.seatNum;
        // selectInfos now refers to the event's list, and the chip adapter is given that list.
        selectInfos = seriesSearchEven.selectInfos;
        horizontalScreenAdapter.setNewData(selectInfos);
        if(selectInfos.size() > 0){
            mHorizontalRecy.setVisibility(View.VISIBLE);
        }
        isNormalReFresh = false;
        mRefresh.autoRefresh();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Removes one code from a comma list, trying ",x" first, then "x,", then bare x. For "a,b,c"
     * without "b" the result is "a,c", for "b,c" it is "c", and for "b" it is an empty string.
     * replace removes every occurrence of the matched text.
     */
    private String getStr(String source, String delete){
        if(source.contains("," + delete)){
            source = source.replace("," + delete, "");
        }else if(source.contains(delete + ",")){
            source = source.replace(delete + ",", "");
        }else {
            source = source.replace(delete, "");
        }
        return source;

    }

    /**
     * Returns true when a chip of that name already exists, and in that case nothing is added.
     * Otherwise it adds a chip with the given type and id and returns false.
     */
    private boolean saveSelectInfo(String name, int type,int id){
        boolean result = false;
        for (int j = 0; j< selectInfos.size(); j++){
            if(selectInfos.get(j).name.equals(name)){
                result = true;
            }
        }
        if(!result){
            SeriesSearchEven.SelectInfo selectInfo = new SeriesSearchEven.SelectInfo(name, type);
            selectInfo.id = id;
            selectInfos.add(selectInfo);
        }
        return result;
    }
    /**
     * Removes chips whose name matches.
     */
    private void deleteSelectInfo(String name, int type){
        for (int j = 0; j< selectInfos.size(); j++){
            if(selectInfos.get(j).name.equals(name)){
                selectInfos.remove(j);
            }
        }
    }
    /**
     * Maps an energy label to the energyId code, using a new map on each call.
     */
    private Map<String,String> intiFuel(){
        Map<String, String> map = new HashMap<>();
        map.put("汽油", "1");
        map.put("柴油", "2");
        map.put("油电混合", "3");
        map.put("插电式混动", "4");
        map.put("增程式", "5");
        map.put("纯电动", "6");
        return map;
    }
    /**
     * Maps a seat-count label to the seatNum code.
     */
    private Map<String,String> intdriveway(){
        Map<String, String> map = new HashMap<>();
        map.put("2座", "1");
        map.put("4-5座", "2");
        map.put("6-7座", "3");
        map.put("7座以上", "4");
        return map;
    }
    private void showSortDialog(){
        List<String> list = new ArrayList<>();
        list.add("价格最低");
        list.add("价格最高");
        list.add("油耗最低");
        list.add("动力最强");
        // The dialog fills the screen width and sits at the bottom.
        Dialog builder = new Dialog(this, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_screen_sotr, null);
        builder.setContentView(view);
        Window dialogWindow = builder.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        RecyclerView mSortRecy = view.findViewById(R.id.mSort_recy);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mSortRecy.setLayoutManager(layoutManager);
        ScreenSortAdapter adapter = new ScreenSortAdapter(R.layout.item_screen_sort, list);
        mSortRecy.setAdapter(adapter);
        // The current sort code marks its row when the dialog opens.
        if(!TextUtils.isEmpty(sortType)){
            adapter.setTextColor(Integer.parseInt(sortType));
        }
        builder.show();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
               // Rows map to codes by position: 0 gives "2", 1 gives "1", 2 gives "3", and 3 gives
               // "4".
               if(position == 0){
                   sortType = String.valueOf(2);
               }else if(position == 1){
                   sortType = String.valueOf(1);
               }else {
                   sortType = String.valueOf(position + 1);
               }
                adapter.setTextColor(Integer.parseInt(sortType));
                // A new sort reruns the count request followed by page 1 of the list.
                isNormalReFresh = false;
                mRefresh.autoRefresh();
                builder.dismiss();
            }
        });
    }

    @Override
    public void getSeriesSearchNum(SearchSeriesNumBean data) {
        // Puts paging back to page 1 in replace mode, even when data is null.
        flag = true;
        index = 1;
        if(data == null){
            return;
        }
        mPriceSericesProgress.setVisibility(View.GONE);
        mPriceSericesNumTv.setVisibility(View.VISIBLE);
        mConfigPogress.setVisibility(View.GONE);
        mConfigNumTv.setVisibility(View.VISIBLE);
        int num = data.getNum();
        // Both the price panel and the config panel show the same count.
        mPriceSericesNumTv.setText("共" + num + "个车系");
        mConfigNumTv.setText("共" + num + "个车系");
        List<SearchSeriesNumBean.SeriesListBean> seriesList = data.getSeriesList();
        Gson gson = new Gson();
        // Every list request until the next count response reuses this JSON.
        seriesStr = gson.toJson(seriesList);
        seriesSearch.reisgterStepM(seriesSearchMap(seriesStr, false));
    }

    @Override
    public void getSeriesSearch(SeriesSearchBean seriesSearchBean) {
        // Returns early, without ending the indicators, when the bound view is null.
        if (mRelat == null) return;
        // Ends both indicators after 500ms, whichever one was running.
        mRefresh.finishLoadMore(500);
        mRefresh.finishRefresh(500);
        if(seriesSearchBean == null){
            return;
        }
        totalPage  = seriesSearchBean.getPages();
        List<SeriesSearchBean.ListBean> list = seriesSearchBean.getList();
        // Zero pages shows the empty-state view.
        if(totalPage == 0){
            mRelat.setVisibility(View.VISIBLE);
        }else{
            mRelat.setVisibility(View.GONE);
        }
        if(flag){
            screenAdapter.setNewData(list);
        }else {
            screenAdapter.addData(list);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        flag = false;
        // Advances index before checking it. With totalPage 3, going from 3 to 4 ends loading
        // without a request. index stays past the end until a refresh or count response resets it.
        index ++;
        if(index > totalPage){
            if(mRefresh == null){
                return;
            }
            mRefresh.finishLoadMore();
            return;
        }
        seriesSearch.reisgterStepM(seriesSearchMap(seriesStr, false));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A normal pull repeats the list request with the current seriesStr. Otherwise the count
        // request runs first, and the flag is restored for the next pull.
        if(isNormalReFresh){
            index = 1;
            flag = true;
            seriesSearch.reisgterStepM(seriesSearchMap(seriesStr, false));
        }else{
            index = 1;
            flag = true;
            isNormalReFresh = true;
            seriesSearchNum.reisgterStepM(seriesSearchMap(null,true));
        }

    }
}
