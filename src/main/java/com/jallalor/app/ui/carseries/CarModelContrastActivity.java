/*
 * Shows a side-by-side parameter table for several car specs and lets the user drop a spec, add
 * another one, or hide rows whose values are all equal. A request built by specParamsMap goes
 * through GetSpecParamsImpl, and the reply arrives in getSpecParams. data() then pivots the
 * per-spec group lists into one row per parameter, and initData() turns those rows into titleData
 * (column headers) and contentAllData (table rows). setAdapter() binds a fresh VHTableAdapter that
 * reads those same lists, so every edit to them is followed by setAdapter(). The hide-equal mode
 * keeps a deep copy of the full rows in contentData and filters contentAllData, while specId holds
 * the comma-separated spec ids sent with the next request.
 */
package com.jallalor.app.ui.carseries;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.CarComparisonBean;
import com.jallalor.app.bean.ComparisonCarItem;
import com.jallalor.app.bean.ResponseSpecParams;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GetSpecParamsImpl;
import com.jallalor.app.taglayout.TitleView;
import com.jallalor.app.ui.carseries.adapter.OnContrastClickListener;
import com.jallalor.app.ui.main.MainActivity;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.utils.views.VHBaseAdapter;
import com.jallalor.app.utils.views.VHTableView;
import com.jallalor.app.view.SpecParamsView;
import com.jallalor.app.widget.stateview.StateView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for the spec-parameter request through SpecParamsView, and as the listener the
 * table adapter calls when a spec column is deleted.
 */
public class CarModelContrastActivity extends BaseActivity implements SpecParamsView, OnContrastClickListener {
    @BindView(R.id.vht_table)
    VHTableView vhtTable;
    @BindView(R.id.mState_frame)
    FrameLayout mStateFrame;
    /**
     * Injected into mStateFrame in initPresenter; showLoading, hideLoading and showError switch it
     * between the loading layout and the content.
     */
    private StateView mStateView;

    //*内容原始数据*//*
    ArrayList<ArrayList<ComparisonCarItem>> contentAllData;

    //*内容点击相同数据*//*
    ArrayList<ArrayList<ComparisonCarItem>> contentData;
    /**
     * Header cells. Index 0 is a blank corner cell, followed by one cell per spec in response
     * order, and then an add cell when type is not 0. Adapter column numbers index into this list
     * and into each content row alike.
     */
    private ArrayList<ComparisonCarItem> titleData;
    /**
     * Pixel sizes read from dimension resources in the VHTableAdapter constructor. They stay 0
     * until the first setAdapter call, so until then the arrow buttons scroll by 0.
     */
    private int title0Width, titleWidth, titleHieght, cellHieght, titleLeftPadding;
    private CarComparisonBean carComparisonBean;
    private String seriesId;
    /**
     * Comma-separated spec ids such as "12,34". onNewIntent appends to it, onContrastClick removes
     * from it, and specParamsMap strips one trailing comma before sending.
     */
    private String specId;
    private static final String IDS = "ids";
    private String ids;
    /**
     * Read from the "type" extra. Any nonzero value adds the add column and a trailing "-" cell to
     * each row, and the value 1 also sets index.
     */
    private int type;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    /**
     * Last horizontal offset reported by the table. It is the base for each arrow step and is
     * reapplied after every setAdapter.
     */
    private int mScrollX;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;
    @BindView(R.id.mNet_include)
    View mNetInclude;
    /**
     * Legend shown as the subtitle of every group header row and of the sticky header.
     */
    public String CC = "●标配 ○选配 -无";
    /**
     * Number of trailing cells left out when isSame is recomputed after a deletion. It is 1 when
     * type is 1, so the "-" cell under the add column is skipped; otherwise it is 0.
     */
    private int index = 0;
    /**
     * True while rows whose values are all equal are hidden; only toggleData flips it.
     */
    private boolean isComparsionSame;
    /**
     * Set to match isComparsionSame on each toggle, and decides the checkbox state whenever the
     * corner header is rebuilt.
     */
    private boolean isHide = false;
    @BindView(R.id.mContrast_rela)
    RelativeLayout mContrastRela;
    @BindView(R.id.title_view)
    TitleView titleView;
    private GetSpecParamsImpl getSpecParams;

    /**
     * Starts MainActivity, not this activity, and passes size as the "size" extra.
     */
    public static void gotoHere(Activity activity, int size) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("size", size);
        activity.startActivity(intent);
    }

    /**
     * Reads the launch extras and sends the first request. A type of 1 sets index to 1, so later
     * isSame recomputation skips the trailing "-" cell.
     */
    @Override
    public void initPresenter() {
        mStateView = StateView.inject(mStateFrame);
        mStateView.setLoadingResource(R.layout.state_loading_view);
        seriesId = getIntent().getStringExtra("seriesId");
        specId = getIntent().getStringExtra("specId");
        Log.i("TAG", "initPresenter: specId" + specId);
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            index = 1;
        }
        getSpecParams = new GetSpecParamsImpl(this);
        getSpecParams.reisgterStepM(specParamsMap());


    }

    /**
     * Builds the request parameters from the current fields. A missing series id is sent as "0",
     * and spec_id is left out when specId is empty. One trailing comma is removed and written back
     * to specId, so "12,34," becomes "12,34" in both the map and the field. city_id comes from
     * MyApplication.CITY_CODE, and state is always the fixed string "20,30".
     */
    private Map<String, String> specParamsMap() {
        Map<String, String> mapParams = new HashMap<>();
        if (TextUtils.isEmpty(seriesId)) {
            mapParams.put("series_id", "0");
        } else {
            mapParams.put("series_id", seriesId);
        }
        if (!TextUtils.isEmpty(specId)) {
            if (specId.endsWith(",")) {
                specId = specId.substring(0, specId.length() - 1);
            }
            mapParams.put("spec_id", specId);
        }
        mapParams.put("city_id", MyApplication.CITY_CODE);
        mapParams.put("state", "20,30");
        return mapParams;
    }

    /**
     * Sets the status bar, then wires the table's scroll callback and the two arrow buttons.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {
        setStatus();
        init();
    }

    /**
     * Appends the spec id from the new intent and reloads. With specId "12,34" and a new id "56",
     * a comma is added first, giving "12,34,56". specId must already be non-null here, since
     * endsWith is called on it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String specId1 = intent.getStringExtra("specId");
        if (!specId.endsWith(",")) {
            specId = specId + ",";
        }
        specId += specId1;
        // The reply goes through getSpecParams, so the whole table is rebuilt with the extra
        // column.
        getSpecParams.reisgterStepM(specParamsMap());
    }


    /**
     * 取消对比
     *
     * @param position 按照规格Id取消对比规格
     */
    @Override
    public void onContrastClick(int position) {
        // position is a table column, and column 0 is the blank corner cell, so the id at position
        // - 1 is removed. With specId "12,34,56" and position 2, "34" goes and the result is
        // "12,56,"; specParamsMap drops the trailing comma later. Nothing is reloaded here,
        // because the adapter removes the column from its own lists.
        String newSpecId = "";
        try {
            String[] strings = specId.split(",");
            List<String> listString = Arrays.asList(strings);
            List<String> arrayList = new ArrayList<>(listString);
            arrayList.remove(position - 1);
            for (int i = 0; i < arrayList.size(); i++) {
                newSpecId += arrayList.get(i) + ",";
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
        // If the removal throws, for example for a position past the last id, the exception is
        // caught before the loop runs, and specId becomes the empty string.
        specId = newSpecId;
        Log.i("TAG", "onContrastClick:tt " + newSpecId);

    }

    /**
     * Reads the ids extra and hides both arrows until the table first reports a scroll. Each arrow
     * then steps the table by one spec column width from the last known offset.
     */
    private void init() {
        ids = getIntent().getStringExtra(IDS);
        mImgLeft.setVisibility(View.GONE);
        mImgRight.setVisibility(View.GONE);
        vhtTable.setOnUIScrollChanged(new VHTableView.OnUIScrollChanged() {
            @Override
            public void onUIScrollChanged(int l, int t, int lastVisibleItem, int firstVisibleItem) {
                mScrollX = l;
                mImgRight.setVisibility(View.VISIBLE);
                mImgLeft.setVisibility(View.VISIBLE);
                // The left arrow is hidden while fewer than three columns have been scrolled past.
                // Otherwise the right arrow is hidden once the first visible column is within
                // three of the last one; for example, firstVisibleItem 4 and lastVisibleItem 6
                // hide the right arrow.
                if (firstVisibleItem < 3) {
                    mImgLeft.setVisibility(View.GONE);
                } else if ((firstVisibleItem + 3) >= lastVisibleItem) {
                    mImgRight.setVisibility(View.GONE);
                }
            }
        });
        mImgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollLastPoint(mScrollX + titleWidth);
            }
        });
        mImgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollLastPoint(mScrollX - titleWidth);
            }
        });
    }


    /**
     * The title bar's back icon closes the screen.
     */
    @OnClick(R.id.iv_left_title)
    public void provinceClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    /**
     * Page start and end events for the analytics agent are paired across onResume and onPause
     * under the same page name.
     */
    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, "配置对比页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "配置对比页");
    }

    /**
     * Builds titleData and contentAllData from grouped parameters. The first row of the first
     * group must hold the spec names (data() puts the "车型名称" row there). Those names become the
     * column titles, and that row is removed from the passed list, so the caller's list changes.
     * Any exception, such as an empty list at get(0), is printed and setAdapter is not reached.
     */
    protected void initData(List<CarComparisonBean.ParamEntity> paramEntities) {
        // If hide-equal mode is on, toggleData first restores the full rows and turns the mode
        // off. The rebuilt table therefore starts unfiltered, and its checkbox shows unchecked.
        if (isComparsionSame && !contentAllData.isEmpty()) {
            toggleData();
        }
        try {
            vhtTable.setVisibility(View.VISIBLE);
            //Title头文件
            titleData = new ArrayList<>();
            ComparisonCarItem comparisonCarItem = new ComparisonCarItem();
            comparisonCarItem.setName("");
            titleData.add(comparisonCarItem);
            //向车型Title中添加数据
            for (CarComparisonBean.ParamEntity.ParamitemsEntity.ValueitemsEntity v : paramEntities.get(0).getParamitems().get(0)
                    .getValueitems()) {
                ComparisonCarItem comparisonCarItemCopy = new ComparisonCarItem();
                comparisonCarItemCopy.setName(v.getValue());
                comparisonCarItemCopy.setId(v.getSpecid());
                titleData.add(comparisonCarItemCopy);
            }
            //添加加号的文件
            if (type != 0) {
                ComparisonCarItem comparisonCarItem1 = new ComparisonCarItem();
                comparisonCarItem1.setImgBackgroud(R.drawable.icon_tianjia);
                titleData.add(comparisonCarItem1);
            }

            paramEntities.get(0).getParamitems().remove(0);//移除已添加到Title中的数据
            //字段表主内容
            contentAllData = new ArrayList<>();

            //添加表主要数据
            for (CarComparisonBean.ParamEntity paramEntity : paramEntities) {//大类
                for (CarComparisonBean.ParamEntity.ParamitemsEntity paramitemsEntity : paramEntity.getParamitems()) {//每个大类下面几个小类下的具体描述
                    ArrayList<ComparisonCarItem> rowData = new ArrayList<>();
                    ComparisonCarItem comparisonCarItem2 = new ComparisonCarItem();//内容数据模型
                    // indexOf returns -1 when there is no bracket, so names without one also pass
                    // this test, but then replace changes nothing. "油耗(L)" has its bracket at
                    // position 2 and becomes "油耗\n(L)"; a bracket after position 5 stays on the
                    // same line.
                    if (paramitemsEntity.getName().indexOf("(") <= 5) {
                        String replacedName = paramitemsEntity.getName().replace("(", "\n(");
                        comparisonCarItem2.setName(replacedName);
                    } else {
                        comparisonCarItem2.setName(paramitemsEntity.getName());
                    }
                    // A row is marked as a group header when its group name differs from the
                    // previous row's. The very first row skips this step, so its header flag is
                    // whatever a new ComparisonCarItem starts with.
                    if (!contentAllData.isEmpty()) {
                        boolean isTitle = !contentAllData.get(contentAllData.size() - 1).get(0).getRowTitle().equals(paramEntity.getName());
                        comparisonCarItem2.setHeader(isTitle);
                    }
                    comparisonCarItem2.setRowTitle(paramEntity.getName());
                    rowData.add(comparisonCarItem2);
                    String temp = null;
                    boolean isSame = true;
                    // A row counts as same when each value equals the one before it, and checking
                    // stops at the first mismatch. A value that follows an empty one is not
                    // compared: "","A","A" counts as same, while "A","" does not.
                    for (CarComparisonBean.ParamEntity.ParamitemsEntity.ValueitemsEntity v : paramitemsEntity.getValueitems()) {
                        ComparisonCarItem content1 = new ComparisonCarItem();
                        content1.setName(v.getValue());
                        content1.setId(v.getSpecid());
                        rowData.add(content1);
                        if (isSame) {
                            if (!TextUtils.isEmpty(temp)) {
                                isSame = temp.equals(content1.getName());
                            }
                            temp = content1.getName();
                        }
                    }
                    comparisonCarItem2.setSame(isSame);
                    // Adds a "-" cell under the add column, so each row stays as long as
                    // titleData.
                    if (type != 0) {
                        ComparisonCarItem contentEmpty = new ComparisonCarItem();
                        contentEmpty.setName("-");
                        rowData.add(contentEmpty);
                    }
                    contentAllData.add(rowData);
                }
            }
            setAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches hide-equal mode. Turning it on deep-copies contentAllData into contentData as a
     * backup, then removes each row whose first cell is marked same. Turning it off puts the
     * backup back. In both cases the adapter is rebuilt.
     */
    private void toggleData() {
        isComparsionSame = !isComparsionSame;
        isHide = isComparsionSame;
        if (isComparsionSame) {
            if (contentData == null) {
                contentData = new ArrayList<>();
            }
            contentData.clear();
            try {
                // The copy shares no objects with contentAllData, so header flags set below on
                // kept rows do not reach the backup. If the copy throws, the exception is printed
                // and contentData stays empty, so switching back then leaves no rows.
                contentData.addAll(deepCopy(contentAllData));
                Log.i("TAG", "toggleData: " + contentData.size());
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            // isHeader holds the group name of the last removed header row. The next kept row of
            // that group takes over the header flag, so the group title still shows. For example,
            // in a group with r1 (header, same), r2 (same) and r3 (differs), r1 and r2 are removed
            // and r3 becomes the header.
            String isHeader = null;
            ArrayList<ArrayList<ComparisonCarItem>> temp = new ArrayList<>();
            for (ArrayList<ComparisonCarItem> row : contentAllData
                    ) {
                ComparisonCarItem temp2 = row.get(0);
                Log.i("TAG", "toggleData: isSame" + temp2.isSame());
                if (!temp2.isSame()) {

                    if (!temp2.isHeader() && temp2.getRowTitle().equals(isHeader)) {
                        temp2.setHeader(true);
                        isHeader = null;
                    }
                } else {
                    temp.add(row);
                    if (temp2.isHeader()) {
                        isHeader = temp2.getRowTitle();
                    }
                }
            }
            contentAllData.removeAll(temp);
            Log.i("TAG", "toggleData: contentAllData" + contentAllData.size());
        } else {
            contentAllData.clear();
            contentAllData.addAll(contentData);
        }
        setAdapter();
    }

    /**
     * Copies a list by writing it to an in-memory object stream and reading it back. Every
     * element, and everything it references, must be Serializable; otherwise writeObject throws
     * NotSerializableException. References shared inside the list stay shared in the copy, but
     * nothing is shared with src.
     */
    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        @SuppressWarnings("unchecked")
        List<T> dest = (List<T>) in.readObject();
        return dest;
    }

    /**
     * Creates a new adapter on each call, so every list edit shows up only through here. When the
     * table has a title layout, a sticky group header is inflated and added, and a list scroll
     * listener keeps its text on the first visible row's group. Finally, the horizontal offset
     * saved in mScrollX is reapplied.
     */
    private void setAdapter() {
        VHTableAdapter adapter = new VHTableAdapter(this, type);
        adapter.setOnContrastClickListener(this);
        vhtTable.setAdapter(
                adapter);
        vhtTable.setCurrentTouchView(vhtTable.getFirstHListViewScrollView());
        if (vhtTable.getTitleLayout() != null) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_comparison_cell_header, null);
            final TextView tvTitle = ((TextView) view.findViewById(R.id.tv_title));
            TextView tvSubTitle = ((TextView) view.findViewById(R.id.tv_subtitle));
            tvSubTitle.setText(CC);
            vhtTable.addTitleLayout(view);
            vhtTable.getListView().setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    Log.i("w", "setOnScrollListener" + firstVisibleItem + "==" + visibleItemCount + "===" + totalItemCount);
                    // Returns when the first visible row is the last one, because the row after it
                    // is read below.
                    if (contentAllData.size() - 1 <= firstVisibleItem) {
                        return;
                    }
                    String t = contentAllData.get(firstVisibleItem).get(0).getRowTitle();
                    String s = contentAllData.get(firstVisibleItem + 1).get(0).getRowTitle();
                    tvTitle.setText(t);
                    // Row titles are compared with == and != (reference equality). When the two
                    // match, the sticky header is kept at top margin 0.
                    if (t == s) {
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) vhtTable.getTitleLayout().getLayoutParams();
                        lp.topMargin = 0;
                        vhtTable.getTitleLayout().setLayoutParams(lp);
                    }
                    // When the next row belongs to another group, the sticky header is pushed up
                    // by as much as the first visible row's bottom falls short of the header
                    // height. A 40 px header over a row ending at 25 px gets topMargin -15. Once
                    // the row's bottom reaches the header height, the margin returns to 0.
                    if (t != s) {
                        View view1 = view.getChildAt(0);
                        if (view1 != null) {
                            int titleHeight = vhtTable.getTitleLayout().getHeight();
                            int bottom = view1.getBottom();
                            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) vhtTable.getTitleLayout().getLayoutParams();
                            if (bottom < titleHeight) {
                                float pushedDistance = bottom - titleHeight;
                                lp.topMargin = (int) pushedDistance;
                                vhtTable.getTitleLayout().setLayoutParams(lp);
                            } else {
                                if (lp.topMargin != 0) {
                                    lp.topMargin = 0;
                                    vhtTable.getTitleLayout().setLayoutParams(lp);
                                }
                            }
                        }

                    }
                }
            });
        }
        scrollLastPoint(this.mScrollX);
    }

    /**
     * Posts the scroll to the table's message queue, so it runs after the current work, such as
     * installing a new adapter, has finished. The null check covers the view being gone by the
     * time it runs.
     */
    private void scrollLastPoint(final int mScroll) {
        vhtTable.post(new Runnable() {
            @Override
            public void run() {
                if (vhtTable != null) {
                    vhtTable.onUIScrollChanged(mScroll, 0);
                }
            }
        });
    }


    /**
     * Shows the injected loading layout while a request is running.
     */
    @Override
    public void showLoading() {
        mStateView.showLoading();
    }

    /**
     * Returns the state frame to its content.
     */
    @Override
    public void hideLoading() {
        mStateView.showContent();
    }

    /**
     * Always returns to the content and shows the message as a toast. Only the two network
     * messages "网络异常" and "网络请求超时" swap the table for the retry panel; any other message leaves
     * the table shown.
     */
    @Override
    public void showError(String msg) {
        mStateView.showContent();
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), msg);
        if (msg.equals("网络异常") || msg.equals("网络请求超时")) {
            if (mNetInclude == null || vhtTable == null) {
                return;
            } else {
                mNetInclude.setVisibility(View.VISIBLE);
                vhtTable.setVisibility(View.GONE);
                mContrastRela.setVisibility(View.GONE);
                mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resends the request on each tap, but brings the table back only when a
                        // connection is present; without one, the retry panel stays.
                        getSpecParams.reisgterStepM(specParamsMap());
                        if (NetErrorHandler.isNetConnected(CarModelContrastActivity.this)) {
                            mNetInclude.setVisibility(View.GONE);
                            vhtTable.setVisibility(View.VISIBLE);
                            mContrastRela.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    }

    /**
     * An empty result only shows a toast; the table is left as it is.
     */
    @Override
    public void getSpecParams(List<ResponseSpecParams> mDatas) {
        // A non-empty list goes on to data(), with each element read there as one spec and its own
        // parameter groups.
        if (mDatas.size() == 0) {
            ToastUtil.customMsgToastShort(MyApplication.getInstance(), "暂无数据");
            return;
        }
        data(mDatas);
    }

    /**
     * Pivots the response. Each element of mDatas is one spec with its own groups of named
     * parameters, and the first spec's groups and parameters serve as the template for the rows.
     * For group i and parameter j, it gathers parameter j of group i from every spec, in mDatas
     * order, giving one value per column. Before the first parameter of the first group, it
     * inserts a "车型名称" row holding the spec names, which initData uses as column titles.
     */
    private void data(List<ResponseSpecParams> mDatas) {
        Gson gson = new Gson();
        CarComparisonBean carComparisonBean = new CarComparisonBean();
        List<CarComparisonBean.ParamEntity> paramEntityList = new ArrayList<>();
        List<ResponseSpecParams.GroupParamsViewModelListBean> groupParamsViewModelList = mDatas.get(0).getGroupParamsViewModelList();
        for (int i = 0; i < groupParamsViewModelList.size(); i++) {
            String groupName = groupParamsViewModelList.get(i).getGroupName();
            List<CarComparisonBean.ParamEntity> carComparisonBeen = new ArrayList<>();
            CarComparisonBean.ParamEntity paramEntity = new CarComparisonBean.ParamEntity();
            paramEntity.setName(groupName);
            List<CarComparisonBean.ParamEntity.ParamitemsEntity> paramitemsEntity1 = new ArrayList<>();

            List<ResponseSpecParams.GroupParamsViewModelListBean.ParamListBean> paramList = groupParamsViewModelList.get(i).getParamList();
            for (int j = 0; j < paramList.size(); j++) {
                List<CarComparisonBean.ParamEntity.ParamitemsEntity.ValueitemsEntity> valueitemsEntityList = new ArrayList<>();
                //默认添加车型名称
                if (j == 0 && i == 0) {
                    List<CarComparisonBean.ParamEntity.ParamitemsEntity.ValueitemsEntity> valueitemsEntityList1 = new ArrayList<>();
                    CarComparisonBean.ParamEntity.ParamitemsEntity paramitemsEntity = new CarComparisonBean.ParamEntity.ParamitemsEntity();
                    paramitemsEntity.setName("车型名称");
                    for (int k = 0; k < mDatas.size(); k++) {
                        CarComparisonBean.ParamEntity.ParamitemsEntity.ValueitemsEntity valueitemsEntity1 = new CarComparisonBean.ParamEntity.ParamitemsEntity.ValueitemsEntity();
                        valueitemsEntity1.setValue(mDatas.get(k).getSpecName());
                        valueitemsEntityList1.add(valueitemsEntity1);
                    }
                    paramitemsEntity.setValueitems(valueitemsEntityList1);
                    paramitemsEntity1.add(paramitemsEntity);
                }
                CarComparisonBean.ParamEntity.ParamitemsEntity paramitemsEntity = new CarComparisonBean.ParamEntity.ParamitemsEntity();
                paramitemsEntity.setName(paramList.get(j).getParamName());

                for (int k = 0; k < mDatas.size(); k++) {
                    ResponseSpecParams responseSpecParams = mDatas.get(k);
                    List<ResponseSpecParams.GroupParamsViewModelListBean> groupParamsViewModelList1 = responseSpecParams.getGroupParamsViewModelList();

                    // A spec with fewer groups than the template is padded with "-" groups, so
                    // that group i can be read. Each padding group gets as many "-" params as
                    // template group i, and it is added to the response object itself. For
                    // example, if the template has 4 groups and spec B has 3, B gains one "-"
                    // group and its values there show "-". Groups beyond the template's count are
                    // never read.
                    if (groupParamsViewModelList.size() != groupParamsViewModelList1.size()) {
                        for (int l = 0; l < groupParamsViewModelList.size(); l++) {
                            if (l >= groupParamsViewModelList1.size()) {
                                ResponseSpecParams.GroupParamsViewModelListBean groupParamsViewModelListBean = new ResponseSpecParams.GroupParamsViewModelListBean();
                                groupParamsViewModelListBean.setGroupName("-");
                                List<ResponseSpecParams.GroupParamsViewModelListBean.ParamListBean> paramListBeanList = new ArrayList<>();
                                for (int d = 0; d < groupParamsViewModelList.get(i).getParamList().size(); d++) {
                                    ResponseSpecParams.GroupParamsViewModelListBean.ParamListBean paramListBean = new ResponseSpecParams.GroupParamsViewModelListBean.ParamListBean();
                                    paramListBean.setParamName("-");
                                    paramListBean.setParamValue("-");
                                    paramListBeanList.add(paramListBean);
                                }
                                groupParamsViewModelListBean.setParamList(paramListBeanList);

                                groupParamsViewModelList1.add(groupParamsViewModelListBean);
                            }
                        }
                    }
                    List<ResponseSpecParams.GroupParamsViewModelListBean.ParamListBean> paramList1 = groupParamsViewModelList1.get(i).getParamList();

                    // Pads this spec's group i with "-" params up to the template's count, so
                    // index j exists. A spec holding 5 of 7 params gets two "-" values at the end.
                    if (groupParamsViewModelList.get(i).getParamList().size() != paramList1.size()) {
                        for (int m = 0; m < groupParamsViewModelList.get(i).getParamList().size(); m++) {
                            if (m >= paramList1.size()) {
                                ResponseSpecParams.GroupParamsViewModelListBean.ParamListBean paramListBean = new ResponseSpecParams.GroupParamsViewModelListBean.ParamListBean();
                                paramListBean.setParamValue("-");
                                paramListBean.setParamName("-");
                                paramList1.add(paramListBean);
                            }
                        }
                    }
                    // The value is taken by position, not by parameter name, so rows line up only
                    // when the specs list their parameters in the same order.
                    String paramValue = paramList1.get(j).getParamValue();
                    CarComparisonBean.ParamEntity.ParamitemsEntity.ValueitemsEntity valueitemsEntity1 = new CarComparisonBean.ParamEntity.ParamitemsEntity.ValueitemsEntity();
                    valueitemsEntity1.


                            setValue(paramValue);
                    valueitemsEntityList.add(valueitemsEntity1);
                    Log.i("TAG", "data: " + groupParamsViewModelList1.size());
                    Log.i("TAG", "data: yyyyy" + groupParamsViewModelList1.get(i).getParamList().size());
                }
                paramitemsEntity.setValueitems(valueitemsEntityList);

                paramitemsEntity1.add(paramitemsEntity);
            }
            paramEntity.setParamitems(paramitemsEntity1);
            carComparisonBeen.add(paramEntity);
            paramEntityList.addAll(carComparisonBeen);
        }

        carComparisonBean.setParam(paramEntityList);
        gson.toJson(carComparisonBean);
        // The grouped result goes to initData, which builds the titles and rows and then the
        // adapter.
        initData(carComparisonBean.getParam());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_models_contrast;
    }

    /**
     * Table adapter over the activity's titleData and contentAllData. It holds no rows of its own,
     * so it reads whatever those lists hold at bind time. Column 0 is the label column.
     */
    public class VHTableAdapter implements VHBaseAdapter {
        private Context context;
        private int type;
        private OnContrastClickListener onContrastClickListener;

        public void setOnContrastClickListener(OnContrastClickListener onContrastClickListener) {
            this.onContrastClickListener = onContrastClickListener;
        }

        /**
         * Also fills the activity's size fields, so they are valid from the first setAdapter call
         * on. cellHieght is getDimension truncated to int, while the others use
         * getDimensionPixelSize.
         */
        public VHTableAdapter(Context context, int type) {
            this.context = context;
            this.type = type;
            title0Width = getResources().getDimensionPixelSize(R.dimen.margin_padding_60dp);
            titleWidth = getResources().getDimensionPixelSize(R.dimen.margin_padding_85dp);
            titleHieght = getResources().getDimensionPixelSize(R.dimen.margin_padding_55dp);
            cellHieght = (int) getResources().getDimension(R.dimen.margin_padding_50dp);
            titleLeftPadding = getResources().getDimensionPixelSize(R.dimen.margin_padding_3dp);
        }

        @Override
        public int getContentRows() {
            return contentAllData.size();
        }

        @Override
        public int getContentColumn() {
            return titleData.size();
        }

        @Override
        public void OnClickContentRowItem(int position, View v) {
        }

        @Override
        public Object getItem(int row) {
            return contentAllData.get(row);
        }


        /**
         * Inflates a fresh header card on each call and does not reuse convertView. Column 0 holds
         * the hide-equal checkbox. The other columns show a spec name with delete and rank icons,
         * which are hidden when the name is empty, as it is for the add cell.
         */
        @Override
        public View getTitleView(final int column, ViewGroup convertView) {
            FrameLayout view = (FrameLayout) LayoutInflater.from(CarModelContrastActivity.this).inflate(R.layout.layout_comparison_header_card, null);
            view.setMinimumWidth(titleHieght);
            FrameLayout contentView = (FrameLayout) view.findViewById(R.id.fl_content);
            CardView cv = (CardView) view.findViewById(R.id.cv_view);
            TextView textView = (TextView) view.findViewById(R.id.tv_title);
            ImageView img_del = (ImageView) view.findViewById(R.id.img_del);
            ImageView img_add = (ImageView) view.findViewById(R.id.img_add);
            ImageView img_rank = (ImageView) view.findViewById(R.id.iv_item_rank_pic);
            CheckBox mHide_check_box = (CheckBox) view.findViewById(R.id.mHide_check_box);
            TextView mHide_check_box_tv = (TextView) view.findViewById(R.id.mHide_check_box_tv);
            LinearLayout mHide_check_box_liner = (LinearLayout) view.findViewById(R.id.mHide_check_box_liner);
            textView.setTextColor(ContextCompat.getColor(CarModelContrastActivity.this, R.color.tv_333));
            textView.setHeight(titleHieght);
            view.setBackgroundResource(R.drawable.bg_shape_white);
            final ComparisonCarItem carItem = titleData.get(column);
            if (column == 0) {
                img_del.setVisibility(View.GONE);
                img_rank.setVisibility(View.GONE);
                textView.setWidth(title0Width);
                cv.setCardElevation(0);
                mHide_check_box_liner.setVisibility(View.VISIBLE);
                // The checked state is set before the listener is attached, so rebuilding the
                // header does not call toggleData again.
                if (isHide) {
                    mHide_check_box.setChecked(true);
                    mHide_check_box_tv.setTextColor(Color.parseColor("#5ED5BB"));
                } else {
                    mHide_check_box.setChecked(false);
                    mHide_check_box_tv.setTextColor(Color.parseColor("#999999"));
                }
                mHide_check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            isHide = true;
                        } else {
                            isHide = false;
                        }
                        // toggleData flips the mode itself and then sets isHide to match it, so
                        // the value set just above is overwritten.
                        toggleData();
                    }
                });
            } else {
                img_rank.setVisibility(TextUtils.isEmpty(carItem.getName()) ? View.GONE : View.VISIBLE);
                img_del.setVisibility(TextUtils.isEmpty(carItem.getName()) ? View.GONE : View.VISIBLE);
                img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion is refused when only two specs remain. titleData then holds the
                        // corner cell plus two specs (size 3), or, when type is not 0, also the
                        // add cell (size 4).
                        if (type == 0) {
                            if (titleData.size() == 3) {
                                return;
                            }
                        } else {
                            if (titleData.size() == 4) {
                                return;
                            }

                        }
                        // The listener updates specId first, while the column number still points
                        // at the same spec. The column is then removed from titleData and from
                        // each row, so all lists keep the same width.
                        onContrastClickListener.onContrastClick(column);
                        titleData.remove(column);

                        for (ArrayList<ComparisonCarItem> content0Data1 : contentAllData
                                ) {
                            content0Data1.remove(column);
                            String name = null;
                            boolean isSame = true;
                            // isSame is recomputed over the spec cells from index 1 up to size -
                            // index, using the same rule as initData. When index is 1, the
                            // trailing "-" cell is skipped.
                            for (int i = 1; i < content0Data1.size() - index; i++) {
                                if (isSame) {
                                    if (!TextUtils.isEmpty(name)) {
                                        isSame = name.equals(content0Data1.get(i).getName());
                                    }
                                    name = content0Data1.get(i).getName();
                                }
                            }
                            content0Data1.get(0).setSame(isSame);
                        }
                        // In hide mode the backup also loses this column, so restoring it keeps
                        // its width in step with titleData.
                        if (null != contentData && isComparsionSame) {
                            for (ArrayList<ComparisonCarItem> content0Data1 : contentData
                                    ) {
                                content0Data1.remove(column);
                                String name = null;
                                boolean isSame = true;
                                for (int i = 1; i < content0Data1.size() - index; i++) {
                                    if (isSame) {
                                        if (!TextUtils.isEmpty(name)) {
                                            isSame = name.equals(content0Data1.get(i).getName());
                                        }
                                        name = content0Data1.get(i).getName();
                                    }
                                }
                                content0Data1.get(0).setSame(isSame);
                            }
                        }


                        setAdapter();
                        // toggleData flips the mode, so a deletion made while hiding restores the
                        // edited backup and leaves hide mode off.
                        if (isComparsionSame) {
                            //相同
                            toggleData();
                        }

                    }
                });
                textView.setWidth(titleWidth);
            }
            if (!TextUtils.isEmpty(carItem.getName())) {
                // Titles may hold "&nbsp;" entities, which are shown as plain spaces.
                textView.setText(carItem.getName().contains("&nbsp;") ? carItem.getName().replace("&nbsp;", " ") : carItem.getName());
            }

            // Only title items whose image is not -1 get an add button; the others hide and
            // disable it.
            if (carItem.getImgBackgroud() != -1) {
                img_add.setVisibility(View.VISIBLE);
                // getContentColumn() - 2 counts the specs without the corner and add cells; at 9
                // specs, an inactive icon with no click handler is shown. The click handler stops
                // earlier: a titleData size of 7 is the corner cell, 5 specs and the add cell, so
                // a sixth spec is refused with a toast.
                if ((getContentColumn() - 2) == 9) {
                    img_add.setImageDrawable(null);
                    img_add.setBackgroundDrawable(null);
                    img_add.setImageResource(R.drawable.icon_notianjia);
                    img_add.setOnClickListener(null);
                } else {
                    img_add.setImageResource(carItem.getImgBackgroud());
                    img_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (titleData.size() >= 7) {
                                ToastUtil.customMsgToastShort(CarModelContrastActivity.this, "最多只能有5个车型！");
                                return;
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 1);
                                // Opens brand selection with type 1, using a custom opening
                                // animation.
                                startActivity(SelectBrandActivity_V3.class, bundle);

                                overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                            }
                        }
                    });
                }
            } else {
                img_add.setVisibility(View.GONE);
                img_add.setEnabled(false);
            }
            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            textView.setPadding(titleLeftPadding, 0, 0, 0);

            return view;
        }


        /**
         * Group header row, bound with a view holder. It is shown only for rows whose first cell
         * is a header and is set to GONE otherwise. Title and subtitle are set only when they
         * differ from what the reused view already shows.
         */
        @Override
        public View getTableRowTitlrView(int row, View convertView) {
            TableRowTitlrView holder;
            if (convertView == null) {
                holder = new TableRowTitlrView();

                convertView = LayoutInflater.from(CarModelContrastActivity.this).inflate(R.layout.layout_comparison_cell_header, null);
                holder.tvTitle = ((TextView) convertView.findViewById(R.id.tv_title));
                holder.tvsubTitle = ((TextView) convertView.findViewById(R.id.tv_subtitle));
                convertView.setTag(holder);
            } else {
                holder = ((TableRowTitlrView) convertView.getTag());
            }
            ArrayList<ComparisonCarItem> contentRowAllData = contentAllData.get(row);
            ComparisonCarItem contentData = contentRowAllData.get(0);
            boolean isTitle = contentData.isHeader();
            int isVisible = isTitle ? View.VISIBLE : View.GONE;
            if (isVisible != (convertView.getVisibility())) {
                convertView.setVisibility(isVisible);
            }
            if (!holder.tvTitle.getText().equals(contentData.getRowTitle())) {
                holder.tvTitle.setText(contentData.getRowTitle());
            }

            if (!holder.tvsubTitle.getText().equals(CC)) {
                holder.tvsubTitle.setText(CC);
            }

            return convertView;
        }

        /**
         * Value cell, bound with a view holder. The icons are hidden, and the minimum height,
         * margins and centering are set once at inflation. The text color is reset to the default
         * on each bind, so a reused row-0 cell does not keep its other color; row 0 cells after
         * the label column use color_txt_4D.
         */
        @Override
        public View getTableCellView(int row, int column, View convertView, ViewGroup parent) {
            TableCellView holder;
            if (convertView == null) {
                holder = new TableCellView();

                convertView = LayoutInflater.from(CarModelContrastActivity.this).inflate(R.layout.layout_comparison_header, null);
                holder.flContent = (FrameLayout) convertView.findViewById(R.id.fl_content);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                holder.img_add = (ImageView) convertView.findViewById(R.id.img_add);
                holder.img_del = (ImageView) convertView.findViewById(R.id.img_del);
                holder.img_rank = (ImageView) convertView.findViewById(R.id.iv_item_rank_pic);
                holder.img_add.setVisibility(View.GONE);
                holder.img_del.setVisibility(View.GONE);
                holder.img_rank.setVisibility(View.GONE);
                holder.tvTitle.setMinHeight(cellHieght);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                layoutParams.setMargins(10, 0, 10, 0);
                holder.tvTitle.setLayoutParams(layoutParams);
                holder.tvTitle.setGravity(Gravity.CENTER);
                convertView.setTag(holder);
            } else {
                holder = (TableCellView) convertView.getTag();
            }
            ArrayList<ComparisonCarItem> contentRowAllData = contentAllData.get(row);
            ComparisonCarItem content0Data1 = contentRowAllData.get(column);

            int item = contentRowAllData.size();
            boolean isContentSame = contentRowAllData.get(0).isSame();
            boolean isFirstContent = column == 0;
            Log.i("TAG", "getTitleView: 表格正文");
            // An empty value clears the text. Otherwise the text is only replaced when it differs.
            if (TextUtils.isEmpty(content0Data1.getName())) {
                holder.tvTitle.setText("");
            } else if (!holder.tvTitle.getText().equals(content0Data1.getName())) {
                holder.tvTitle.setText(content0Data1.getName().contains("&nbsp;") ? content0Data1.getName().replace("&nbsp;", " ") : content0Data1.getName());
            }

            int colorResource = ContextCompat.getColor(CarModelContrastActivity.this, R.color.tv_333);

            if (holder.tvTitle.getCurrentTextColor() != colorResource) {
                holder.tvTitle.setTextColor(colorResource);
            }
            if (row == 0) {
                if (column > 0) {
                    holder.tvTitle.setTextColor(ContextCompat.getColor(CarModelContrastActivity.this, R.color.color_txt_4D));
                }
            }
            // The background resource is also stored under a keyed tag, which does not replace the
            // holder kept in the plain tag.
            if (convertView.getTag() == null || convertView.getTag() != Integer.valueOf(R.drawable.bg_shape_gray)) {
                convertView.setBackgroundResource(R.drawable.bg_shape_gray);
                convertView.setTag(R.layout.layout_comparison_header, Integer.valueOf(R.drawable.bg_shape_gray));
            }

            // The label column gets its own first-column background on top of the gray cell
            // background.
            if (isFirstContent) {
                holder.flContent.setBackgroundResource(R.drawable.bg_shape_gray_first);
            }

            return convertView;
        }

        /**
         * Blank white footer built from the group header layout, with an empty title and subtitle.
         */
        @Override
        public View getFooterView(ListView listView) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.layout_comparison_cell_header, null);
            TextView tvTitle = ((TextView) convertView.findViewById(R.id.tv_title));
            TextView tvSubTitle = ((TextView) convertView.findViewById(R.id.tv_subtitle));
            convertView.setBackgroundColor(ContextCompat.getColor(CarModelContrastActivity.this, R.color.white));
            tvTitle.setText("");
            tvTitle.setPadding(0, 0, 0, 0);
            tvTitle.setTextColor(getResources().getColor(R.color.colorAccent));
            tvSubTitle.setText(null);
            return convertView;
        }

        /**
         * Caches the title and subtitle views of a group header row between binds.
         */
        class TableRowTitlrView {
            TextView tvTitle;
            TextView tvsubTitle;
        }

        /**
         * Caches the views of a value cell between binds, so findViewById runs only at inflation.
         */
        class TableCellView {
            FrameLayout flContent;
            TextView tvTitle;
            ImageView img_del;
            ImageView img_add;
            ImageView img_rank;

        }

    }
}
