/*
 * Lets the user pick car series filters on one screen and keeps a live count of the series that
 * match. Six tag groups and a three-column level grid each add a value to a comma-joined field and
 * a record to selectInfos, and clearing a choice removes both. Each accepted choice and each
 * removal rebuilds the parameter map with seriesSearchMap and sends it to the count presenter. Its
 * getSeriesSearchNum callback shows the count on the confirm button and passes the matching series
 * list, as JSON, to the search presenter. Confirming or resetting posts a SeriesSearchEven on
 * EventBus, and onRefrshScreen loads such an event back in.
 */
package com.jallalor.app.ui.carseries;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.SearchSeriesNumBean;
import com.jallalor.app.bean.SeriesLevelBean;
import com.jallalor.app.bean.SeriesSearchBean;
import com.jallalor.app.bean.SeriesSearchEven;
import com.jallalor.app.presenter.impl.GetSeriesLevelImpl;
import com.jallalor.app.presenter.impl.SeriesSearchImpl;
import com.jallalor.app.presenter.impl.SeriesSearchNumImpl;
import com.jallalor.app.taglayout.TagLayout;
import com.jallalor.app.taglayout.TagView;
import com.jallalor.app.taglayout.TitleView;
import com.jallalor.app.ui.carseries.adapter.ScreenRankAdapter;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.SeriesLevelView;
import com.jallalor.app.view.SeriesSearchNumView;
import com.jallalor.app.view.SeriesSearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@RequiresApi(api = Build.VERSION_CODES.N)
public class ScreenConditionActivity extends BaseActivity implements SeriesLevelView, SeriesSearchView, SeriesSearchNumView {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.mSeries_price_btn)
    Button mSeriesPriceBtn;
    @BindView(R.id.mSeries_progressbar)
    ProgressBar mSeriesProgressbar;
    @BindView(R.id.mTb_fuel)
    TagLayout mTbFuel;
    @BindView(R.id.mTb_car_body)
    TagLayout mTbCarBody;
    @BindView(R.id.mTg_nationality)
    TagLayout mTgNationality;
    @BindView(R.id.mTg_variable)
    TagLayout mTgVariable;
    @BindView(R.id.mTg_firm)
    TagLayout mTgFirm;
    @BindView(R.id.mTg_seat)
    TagLayout mTgSeat;
    @BindView(R.id.mRank_recy)
    RecyclerView mRankRecy;
    @BindView(R.id.sv_condition_Info)
    NestedScrollView svConditionInfo;
    private ScreenRankAdapter screenRankAdapter;
    /**
     * Fixed list of levels built by intiLevelldData; getSeriesLevel marks the selected ones and
     * hands the list to the grid's adapter.
     */
    private List<SeriesLevelBean> levelldList;

    private String judgingCondition;//筛选条件
    /**
     * Each multi-choice field here holds a comma-joined list: choosing appends ",value" and
     * clearing removes it with getStr. A null or empty field means no filter, and seriesSearchMap
     * then leaves its key out.
     */
    private String levelId;//车型级别，多选
    private String country;//国别，多选
    private String flowModeId;//变速箱
    private String energyId;//能源
    private String typeName;//车身类型
    private String importDesc;//生产方式
    private String seatNum;//座位
    private String strMinPrice, strMaxPrice;
    /**
     * Defaults to "1", so the sort key is sent even when no filter is chosen, unless a loaded
     * event sets it empty.
     */
    private String sortType = "1";//排序类型
    /**
     * One record per visible choice. The type code is 0 nationality, 1 body, 2 fuel, 3 gearbox, 4
     * seat, 5 producer or 8 level; selectTag and getSeriesLevel use these records to re-check
     * controls.
     */
    private List<SeriesSearchEven.SelectInfo> selectInfos = new ArrayList<>();
    private SeriesSearchImpl seriesSearch;
    private SeriesSearchNumImpl seriesSearchNum;

    @Override
    public void initPresenter() {
        // This has to run before the count request below, because seriesSearchMap reads the fields
        // it fills. HomeFragment starts this screen without a "screenInfo" extra: then it starts
        // with no filters.
        SeriesSearchEven screenInfo = (SeriesSearchEven) getIntent().getSerializableExtra("screenInfo");
        if (screenInfo != null) onRefrshScreen(screenInfo);
        new GetSeriesLevelImpl(this);
        seriesSearch = new SeriesSearchImpl(this);
        seriesSearchNum = new SeriesSearchNumImpl(this);
        // First count request, built from whatever filters were loaded. No series list is added
        // because isInitNum is true.
        seriesSearchNum.reisgterStepM(seriesSearchMap(null, true));
    }

    /**
     * Builds request parameters from the current fields and adds only the keys whose value is
     * non-empty. The count request passes isInitNum true. The search request passes false together
     * with the series JSON.
     */
    private Map<String, String> seriesSearchMap(String series, boolean isInitNum) {
        Map<String, String> seriesParamsMap = new HashMap<>();
        if (!TextUtils.isEmpty(judgingCondition)) {
            //搜索数据
            if (judgingCondition.endsWith(",")) {
                // Drops a single trailing comma, so "a,b," becomes "a,b". The trimmed value is
                // written back to the field, so later maps and posted events carry it as well.
                judgingCondition = judgingCondition.substring(0, judgingCondition.length() - 1);
            }
            seriesParamsMap.put("judgingCondition", judgingCondition);
        }
        if (!TextUtils.isEmpty(levelId)) {
            //车系级别
            seriesParamsMap.put("levelId", levelId);
        }
        if (!TextUtils.isEmpty(country)) {
            //国家 多选
            seriesParamsMap.put("country", country);
        }
        if (!TextUtils.isEmpty(flowModeId)) {
            //变速箱
            seriesParamsMap.put("flowModeId", flowModeId);
        }
        if (!TextUtils.isEmpty(energyId)) {
            //能源
            seriesParamsMap.put("energyId", energyId);
        }
        if (!TextUtils.isEmpty(strMinPrice)) {
            seriesParamsMap.put("minPrice", strMinPrice);
        }
        if (!TextUtils.isEmpty(strMaxPrice)) {
            seriesParamsMap.put("maxPrice", strMaxPrice);
        }

        if (!TextUtils.isEmpty(seatNum)) {
            //座位
            seriesParamsMap.put("seatNum", seatNum);
        }

        if (!TextUtils.isEmpty(sortType)) {
            //排序类型
            seriesParamsMap.put("sortType", sortType);
        }
        if (!TextUtils.isEmpty(typeName)) {
            //车身类型
            seriesParamsMap.put("typeName", typeName);
        }
        if (!TextUtils.isEmpty(importDesc)) {
            //生产方式
            seriesParamsMap.put("importDesc", importDesc);
        }

        // Only the follow-up search request carries "series"; count requests never do.
        if (!isInitNum && !TextUtils.isEmpty(series)) {
            seriesParamsMap.put("series", series);
        }
        return seriesParamsMap;
    }

    @Override
    public void initView() {
        setStatus();
        // The level list must exist before intiRecy hands it to getSeriesLevel, and the tags must
        // be added by initTabView before selectTag can check them by name.
        intiLevelldData();
        initTabView();
        initOnClick();
        intiRecy();
        selectTag();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts page tracking here and ends it in onPause, so each visit is recorded as a matched
        // pair.
        TCAgent.onPageStart(this, "筛选条件页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "筛选条件页");
    }

    private void intiRecy() {
        // Lets the surrounding NestedScrollView handle scrolling instead of the grid.
        mRankRecy.setNestedScrollingEnabled(false);
        mRankRecy.setFocusableInTouchMode(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRankRecy.setLayoutManager(layoutManager);
        // Starts empty; getSeriesLevel fills it on the next call.
        screenRankAdapter = new ScreenRankAdapter(R.layout.item_screen_rank, null);
        mRankRecy.setAdapter(screenRankAdapter);
        getSeriesLevel(levelldList);
        screenRankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<SeriesLevelBean> data = adapter.getData();
                // Toggles the tapped level. Deselecting removes its id from levelId, and
                // deleteSelectInfo then sends a new count. Selecting appends the id and sends the
                // count itself.
                if (data.get(position).isSelect()) {
                    //按钮恢复默认状态
                    data.get(position).setSelect(false);
                    // For example, levelId "1,12,3" with "12" removed becomes "1,3".
                    levelId = getStr(levelId, String.valueOf(data.get(position).getId()));
                    deleteSelectInfo(data.get(position).getName(), 8);
                } else {
                    data.get(position).setSelect(true);
                    if (TextUtils.isEmpty(levelId)) {
                        levelId = String.valueOf(data.get(position).getId());
                    } else {
                        // The id is appended whether or not saveSelectInfo found a record with the
                        // same name, because its result is not checked on this path.
                        levelId += "," + String.valueOf(data.get(position).getId());
                    }
                    saveSelectInfo(data.get(position).getName(), 8, data.get(position).getId());
                    seriesSearchNum.reisgterStepM(seriesSearchMap(null, true));
                }
                // Redraws the whole grid so the tapped cell shows its new selected state.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initOnClick() {
        mTgNationality.setTagCheckListener(new TagView.OnTagCheckListener() {
            @Override
            public void onTagCheck(int position, String text, boolean select) {
                if (select) {
                    //选中
                    if (!saveSelectInfo(text, 0, 0)) {
                        //第一次保存了数据
                        if (TextUtils.isEmpty(country)) {
                            country = text;
                        } else {
                            country += "," + text;
                        }
                        seriesSearchNum.reisgterStepM(seriesSearchMap(null, true));
                    }
                } else {
                    //移除选中
                    country = getStr(country, text);
                    deleteSelectInfo(text, 0);
                }
            }
        });
        mTbCarBody.setTagCheckListener(new TagView.OnTagCheckListener() {
            @Override
            public void onTagCheck(int position, String text, boolean select) {
                if (select) {
                    //选中
                    if (!saveSelectInfo(text, 1, 0)) {
                        String tName;
                        // The body label is turned into the value the request expects: "旅行版" is
                        // sent as "旅行车", and any other label X is sent as X followed by "车".
                        if (text.equals("旅行版")) {
                            tName = "旅行车";
                        } else {
                            tName = text + "车";
                        }
                        if (TextUtils.isEmpty(typeName)) {
                            typeName = tName;
                        } else {
                            typeName += "," + tName;
                        }
                        //第一次保存了数据
                        seriesSearchNum.reisgterStepM(seriesSearchMap(null, true));
                    }
                } else {
                    //移除选中
                    String tName;
                    if (text.equals("旅行版")) {
                        tName = "旅行车";
                    } else {
                        tName = text + "车";
                    }
                    typeName = getStr(typeName, tName);
                    deleteSelectInfo(text, 1);
                }
            }
        });
        mTbFuel.setTagCheckListener(new TagView.OnTagCheckListener() {
            @Override
            public void onTagCheck(int position, String text, boolean select) {
                if (select) {
                    //选中
                    if (!saveSelectInfo(text, 2, 0)) {
                        if (TextUtils.isEmpty(energyId)) {
                            // The fuel id is the tag's position plus one: the first tag sends "1"
                            // and the third sends "3". It therefore depends on the order of
                            // R.array.energy.
                            energyId = String.valueOf((position + 1));
                        } else {
                            energyId += "," + String.valueOf((position + 1));
                        }
                        //第一次保存了数据
                        seriesSearchNum.reisgterStepM(seriesSearchMap(null, true));
                    }
                } else {
                    //移除选中
                    energyId = getStr(energyId, String.valueOf((position + 1)));
                    deleteSelectInfo(text, 2);
                }
            }
        });
        mTgVariable.setTagCheckListener(new TagView.OnTagCheckListener() {
            @Override
            public void onTagCheck(int position, String text, boolean select) {
                if (select) {
                    //选中
                    if (!saveSelectInfo(text, 3, 0)) {
                        if (TextUtils.isEmpty(flowModeId)) {
                            // "手动挡" is sent as id 1 and every other gearbox tag as id 2.
                            if (text.equals("手动挡")) {
                                flowModeId = String.valueOf(1);
                            } else {
                                flowModeId = String.valueOf(2);
                            }
                        } else {
                            if (text.equals("手动挡")) {
                                flowModeId += "," + String.valueOf(1);
                            } else {
                                flowModeId += "," + String.valueOf(2);
                            }
                        }
                        seriesSearchNum.reisgterStepM(seriesSearchMap(null, true));

                    }
                } else {
                    // Works out the same id as on selection so that getStr removes the matching
                    // entry.
                    String id = text.equals("手动挡") ? String.valueOf(1) : String.valueOf(2);
                    //移除选中
                    flowModeId = getStr(flowModeId, id);
                    deleteSelectInfo(text, 3);
                }
            }
        });
        mTgSeat.setTagCheckListener(new TagView.OnTagCheckListener() {
            @Override
            public void onTagCheck(int position, String text, boolean select) {
                if (select) {
                    //选中
                    if (!saveSelectInfo(text, 4, 0)) {
                        if (TextUtils.isEmpty(seatNum)) {
                            // Like fuel, the seat value is the tag position plus one, in the order
                            // of R.array.driveway.
                            seatNum = String.valueOf(position + 1);
                        } else {
                            seatNum += "," + String.valueOf(position + 1);
                        }
                        //第一次保存了数据
                        seriesSearchNum.reisgterStepM(seriesSearchMap(null, true));
                    }
                } else {
                    //移除选中
                    seatNum = getStr(seatNum, String.valueOf(position + 1));
                    deleteSelectInfo(text, 4);
                }
            }
        });
        mTgFirm.setTagCheckListener(new TagView.OnTagCheckListener() {
            @Override
            public void onTagCheck(int position, String text, boolean select) {
                if (select) {
                    //选中
                    if (!saveSelectInfo(text, 5, 0)) {
                        if (TextUtils.isEmpty(importDesc)) {
                            // Producer tags are sent as their label text, unchanged.
                            importDesc = text;
                        } else {
                            importDesc += "," + text;
                        }
                        //第一次保存了数据
                        seriesSearchNum.reisgterStepM(seriesSearchMap(null, true));
                    }
                } else {
                    //移除选中
                    importDesc = getStr(importDesc, text);
                    deleteSelectInfo(text, 5);
                }
            }
        });
    }

    private void initTabView() {
        // Adds tags in array order; the fuel and seat listeners turn these positions into ids. A
        // reset runs cleanTags before calling this again, so tags are not added twice.
        String[] producers = getResources().getStringArray(R.array.firm_arrys);
        for (int i = 0; i < producers.length; i++) {
            mTgFirm.addTag(producers[i]);
        }
        String[] brands = getResources().getStringArray(R.array.nationality_arrys);
        for (int i = 0; i < brands.length; i++) {
            mTgNationality.addTag(brands[i]);
        }
        String[] forms = getResources().getStringArray(R.array.luckway);
        for (int i = 0; i < forms.length; i++) {
            mTbCarBody.addTag(forms[i]);
        }
        String[] energy = getResources().getStringArray(R.array.energy);
        for (int i = 0; i < energy.length; i++) {
            mTbFuel.addTag(energy[i]);
        }
        String[] xw = getResources().getStringArray(R.array.gearbox);
        for (int i = 0; i < xw.length; i++) {
            mTgVariable.addTag(xw[i]);
        }
        String[] sw = getResources().getStringArray(R.array.driveway);
        for (int i = 0; i < sw.length; i++) {
            mTgSeat.addTag(sw[i]);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screening_conditions;
    }

    @OnClick({R.id.iv_left_title, R.id.mSeries_price_btn, R.id.tv_right_title})
    public void provinceClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_title:
                // Back closes the screen without posting, so any changes made here are not sent.
                finish();
                break;
            case R.id.tv_right_title:
                // Reset clears the grid and tag checks, rebuilds the tags, empties the
                // multi-choice fields and removes their records. It then posts the result and
                // refreshes the count while the screen stays open.
                clearRecySelect();
                mTbFuel.cleanTags();
                mTgFirm.cleanTags();
                mTgNationality.cleanTags();
                mTbCarBody.cleanTags();
                mTgVariable.cleanTags();
                mTgSeat.cleanTags();
                initTabView();
                // Only the multi-choice fields are cleared. Prices, judgingCondition and sortType
                // keep their values.
                resetParams();
                //清空selectInfo
                deleteSelectInfos();
                // Posts the cleared state at once, so subscribers see the reset even if the user
                // never confirms.
                EventBus.getDefault().post(new SeriesSearchEven(strMinPrice, strMaxPrice, judgingCondition, levelId, country, flowModeId, energyId, sortType, typeName, importDesc, selectInfos, seatNum));
                seriesSearchNum.reisgterStepM(seriesSearchMap(null, true));
                break;
            case R.id.mSeries_price_btn:
                // Confirm posts every filter field plus selectInfos, then closes the screen.
                EventBus.getDefault().post(new SeriesSearchEven(strMinPrice, strMaxPrice, judgingCondition, levelId, country, flowModeId, energyId, sortType, typeName, importDesc, selectInfos, seatNum));
                finish();
                break;
            default:
                break;
        }

    }

    private void deleteSelectInfos() {
        Iterator<SeriesSearchEven.SelectInfo> iterator = selectInfos.iterator();
        while (iterator.hasNext()) {
            SeriesSearchEven.SelectInfo selectInfo = iterator.next();
            // Keeps records of type 6 and 7. None of this screen's controls create those types, so
            // they only come from a loaded event.
            if (selectInfo.type != 6 && selectInfo.type != 7) {
                iterator.remove();
            }
        }
    }

    private void clearRecySelect() {
        // Unmarks every level in place and redraws the grid; levelId itself is cleared separately
        // by resetParams.
        List<SeriesLevelBean> data = screenRankAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelect(false);
        }
        screenRankAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // Returns early if the views are not bound. Otherwise it swaps the confirm button for the
        // progress bar while a request runs; hideLoading swaps them back.
        if (mSeriesProgressbar == null) {
            return;
        }
        mSeriesProgressbar.setVisibility(View.VISIBLE);
        mSeriesPriceBtn.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        if (mSeriesProgressbar == null) {
            return;
        }
        mSeriesProgressbar.setVisibility(View.GONE);
        mSeriesPriceBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String errorMsg) {
        // Uses the application context for the toast, not this activity.
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), errorMsg);
    }

    @Override
    public void getSeriesLevel(List<SeriesLevelBean> seriesLevelBeans) {
        // Marks each level whose name matches a type 8 record, so levels chosen earlier show as
        // selected. It is called from intiRecy with the local list and is also the SeriesLevelView
        // callback.
        if (seriesLevelBeans == null) {
            return;
        }
        if (selectInfos.size() > 0) {
            //岐义多个筛选条件的保持
            for (int i = 0; i < seriesLevelBeans.size(); i++) {
                for (int j = 0; j < selectInfos.size(); j++) {
                    if (selectInfos.get(j).type == 8 && seriesLevelBeans.get(i).getName().equals(selectInfos.get(j).name)) {
                        seriesLevelBeans.get(i).setSelect(true);
                    }
                }
            }
        }
        screenRankAdapter.setNewData(seriesLevelBeans);
    }

    /**
     * 获取原始字符串中去掉指定目标字符后剩余的字符目标
     */
    private String getStr(String originString, String targetString) {
        // Splits on commas, skips empty parts and every part equal to the target, and rejoins the
        // rest. For example, "2,,1,2" with target "2" gives "1". A null input throws inside the
        // try and yields "".
        try {
            StringBuilder builder = new StringBuilder();
            for (String part : originString.split(",")) {
                if (part.isEmpty() || part.equals(targetString)) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(part);
            }
            return builder.toString();
        } catch (Exception e) {
            e.getStackTrace();
            return "";
        }
    }

    /**
     * Nulls the multi-choice fields so that seriesSearchMap stops sending those keys.
     */
    private void resetParams() {
        levelId = null;
        country = null;
        flowModeId = null;
        energyId = null;
        typeName = null;
        importDesc = null;
        seatNum = null;
    }

    /**
     * Copies every filter field from the event. selectInfos takes the event's list object itself,
     * so later adds and removes change that same list.
     */
    public void onRefrshScreen(SeriesSearchEven event) {
        strMinPrice = event.strMinPrice;
        strMaxPrice = event.strMaxPrice;
        judgingCondition = event.judgingCondition;
        levelId = event.levelId;
        country = event.country;
        flowModeId = event.flowModeId;
        energyId = event.energyId;
        sortType = event.sortType;
        typeName = event.typeName;
        importDesc = event.importDesc;
        selectInfos = event.selectInfos;
        seatNum = event.seatNum;
    }

    /**
     * Checks for duplicates by name alone, across all types. It returns true when the name is
     * already present and then adds nothing. typeId holds the level id, or 0 for tag choices.
     */
    private boolean saveSelectInfo(String content, int type, int typeId) {
        boolean isRepeat = false;
        for (int i = 0; i < selectInfos.size(); i++) {
            if (selectInfos.get(i).name.equals(content)) {
                isRepeat = true;
            }
        }
        if (!isRepeat) {
            SeriesSearchEven.SelectInfo info_item = new SeriesSearchEven.SelectInfo(content, type);
            info_item.id = typeId;
            selectInfos.add(info_item);
        }
        return isRepeat;
    }

    /**
     * Removes records by name whatever their type, then always sends a fresh count, even when
     * nothing matched.
     */
    private void deleteSelectInfo(String content, int type) {
        for (int i = 0; i < selectInfos.size(); i++) {
            if (selectInfos.get(i).name.equals(content)) {
                selectInfos.remove(i);
            }
        }
        seriesSearchNum.reisgterStepM(seriesSearchMap(null, true));
    }

    private void selectTag() {
        // Re-checks tags for records of types 0 to 5. Level records (type 8) are handled by
        // getSeriesLevel, and other types are ignored.
        for (int i = 0; i < selectInfos.size(); i++) {
            switch (selectInfos.get(i).type) {
                case 0:
                    mTgNationality.setCheckTag(selectInfos.get(i).name);
                    break;
                case 1:
                    mTbCarBody.setCheckTag(selectInfos.get(i).name);
                    break;
                case 2:
                    mTbFuel.setCheckTag(selectInfos.get(i).name);
                    break;
                case 3:
                    mTgVariable.setCheckTag(selectInfos.get(i).name);
                    break;
                case 4:
                    mTgSeat.setCheckTag(selectInfos.get(i).name);
                    break;
                case 5:
                    mTgFirm.setCheckTag(selectInfos.get(i).name);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void getSeriesSearchNum(SearchSeriesNumBean searchSeriesNumBean) {
        if (searchSeriesNumBean == null) {
            return;
        }
        // The count arrives first. The series list it carries is then sent on to the search
        // request.
        int seriesNum = searchSeriesNumBean.getNum();
        Log.i("TAG", "getSeriesSearchNum: " + seriesNum);
        // The button text reads, for example, "共12车系" when the count is 12.
        mSeriesPriceBtn.setText("共" + seriesNum + "车系");
        List<SearchSeriesNumBean.SeriesListBean> list = searchSeriesNumBean.getSeriesList();
        // Gson serialises the series list to a JSON string, which becomes the "series" parameter.
        String s = new Gson().toJson(list);
        seriesSearch.reisgterStepM(seriesSearchMap(s, false));
    }

    @Override
    public void getSeriesSearch(SeriesSearchBean seriesSearchBean) {

    }

    /**
     * Builds the fixed level list. Each id is the value that goes into levelId, and each name is
     * what getSeriesLevel matches against type 8 records.
     */
    private void intiLevelldData() {
        levelldList = new ArrayList<>();
        levelldList.add(new SeriesLevelBean(1, "微型车", false));
        levelldList.add(new SeriesLevelBean(2, "小型车", false));
        levelldList.add(new SeriesLevelBean(3, "紧凑型车", false));
        levelldList.add(new SeriesLevelBean(4, "中型车", false));
        levelldList.add(new SeriesLevelBean(5, "中大型车", false));
        levelldList.add(new SeriesLevelBean(6, "大型车", false));
        levelldList.add(new SeriesLevelBean(7, "跑车", false));
        levelldList.add(new SeriesLevelBean(8, "MPV", false));
        levelldList.add(new SeriesLevelBean(11, "面包车", false));
        levelldList.add(new SeriesLevelBean(12, "SUV", false));
    }
}
