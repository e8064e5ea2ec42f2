/*
 * Drives a shop search screen that switches between a default view and a paged, refreshable result
 * list. The default view holds hot-search tags plus a local history list read from the records
 * table. A search can start from the keyboard Enter key, a history row or a hot tag; each one
 * builds a request map and hands it to the presenter, whose callbacks (getSalesByCity,
 * showLoading, hideLoading, showError) update the views. The fields page, freshFlag and
 * isFreshFlag are shared between those triggers and callbacks: freshFlag chooses replace versus
 * append, and isFreshFlag decides whether the modal loading dialog is used. The flag field records
 * which view is showing, so Back and Cancel return to the default view before the screen closes.
 */
package com.jallalor.app.ui.shop;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tendcloud.tenddata.TCAgent;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.ResponseOnSalesByCity;
import com.jallalor.app.db.RecordSQLiteOpenHelper;
import com.jallalor.app.db.entity.SearchAdapterBean;
import com.jallalor.app.presenter.impl.GetOnSalesByCityImpl;
import com.jallalor.app.taglayout.TagLayout;
import com.jallalor.app.taglayout.TagView;
import com.jallalor.app.ui.common.adapter.SearchAdapter;
import com.jallalor.app.ui.shop.adapter.ShopMainAdapter;
import com.jallalor.app.utils.LoadingDialog;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.OnSalesByCityView;
import com.jallalor.app.widget.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：门店搜索页面
 */

public class ShopSearchActivity extends BaseActivity implements TagView.OnTagClickListener, OnSalesByCityView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Creates the presenter with this activity as its view, so results and loading events come
     * back to the callbacks below; getSearch stays null until this runs.
     */
    @Override
    public void initPresenter() {
        getSearch=new GetOnSalesByCityImpl(this);
    }
    @BindView(R.id.mSearch_editText)
    EditText mSearchEditText;
    @BindView(R.id.mConcern_line)
    LinearLayout mConcernLine;
    @BindView(R.id.mSearch_cancel)
    TextView mSearchCancel;
    @BindView(R.id.mSearch_tip)
    TextView mSearchTip;
    @BindView(R.id.mSearch_delete)
    TextView mSearchDelete;
    @BindView(R.id.mSearch_clear_img)
    ImageView mSearchClearImg;
    @BindView(R.id.tl_hot_serach)
    TagLayout tlHotSerach;
    @BindView(R.id.mSearch_listView)
    RecyclerView mSearchListView;
    @BindView(R.id.mSearch_listViews)
    MyListView mSearchListViews;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.tv_nodata)
    TextView mTvNodata;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.ll_hot_serach)
    LinearLayout llHotSerach;
    @BindView(R.id.sc_view)
    ScrollView scView;
    //搜索历史，搜索建议
    private SQLiteDatabase db;
    private SearchAdapter adapter;
    /**
     * Backing list shared by every SearchAdapter built here; queryData refills it in place, and
     * setDefaultAdapter reuses whatever it last held.
     */
    private List<SearchAdapterBean> stringList = new ArrayList<>();//数据库查询出来的String集合
    private ShopMainAdapter shopMainAdapter;
    private GetOnSalesByCityImpl getSearch;

    /**
     * Built at field initialisation with the activity as context; every history read and write
     * goes through it.
     */
    private RecordSQLiteOpenHelper helper = new RecordSQLiteOpenHelper(this);
    /**
     * One-based page number sent as pageNum; every new search and pull-to-refresh resets it to 1,
     * load-more raises it, and showError steps it back after a failed append.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Page count from the last successful response; load-more stops asking once page goes past it.
     */
    private int totalPage;

    private boolean flag = false;//根据这个布尔值决定返回键，true的话说明已经发送请求，显示recyclerView,否则显示为默认界面
    private boolean freshFlag = true;//区分上拉加载更多和角拉刷新
    private boolean isFreshFlag = true;//如果为true，再显示加载对话框
    //搜索请求参数
    private Map<String, String> SeriesDetailsMap(int page, int pageSize, String keywords) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageNum", page +"");
        map.put("pageSize", pageSize+"");
        map.put("name", keywords);
        return map;
    }

    /**
     * Sets up the lists and listeners first, then fills the hot-search row with one tag per entry
     * of the serach_type string array, in array order.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        setStatus();
        intiAdapter();
        llHotSerach.setVisibility(View.VISIBLE);
        tlHotSerach.setTagClickListener(this);//设置点击
        String[] sArr = getResources().getStringArray(R.array.serach_type);
        for (int i = 0; i < sArr.length; i++) {
            tlHotSerach.addTag(sArr[i]);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page start; onPause sends the matching end under the same page name so the
        // two calls pair up.
        TCAgent.onPageStart(this,"搜索页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this,"搜索页");
    }

    /**
     * Wires the refresh layout, the result list and its item click, the Enter-key search, the
     * clear-icon toggle and the history row click, then loads the whole history.
     */
    private void intiAdapter() {
        // With load-more off while the list does not fill the screen, a single short page cannot
        // trigger a request for a second page.
        srlRefresh.setEnableLoadMoreWhenContentNotFull(false);
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadMoreListener(this);
        srlRefresh.setEnableRefresh(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mSearchListView.setLayoutManager(layoutManager);
        // Starts with no rows; setResultAdapter fills it once a response arrives.
        shopMainAdapter = new ShopMainAdapter(R.layout.item_shop_main, null);
        mSearchListView.setAdapter(shopMainAdapter);
        shopMainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ResponseOnSalesByCity.ListBean> datas=adapter.getData();
                Bundle b=new Bundle();
                // Passes the tapped shop's sales id, turned into a string, under SHOP_SCALES_ID to
                // the details screen.
                b.putString("SHOP_SCALES_ID",datas.get(position).getSalesId()+"");
                startActivity(ShopDetailsActivity.class,b);
            }
        });
        mSearchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                //回车键监听，收起键盘，发起搜索
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ShopSearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//收起键盘
                    //判断，如果查询内容在数据库中不存在，就插入数据
                    String str = mSearchEditText.getText().toString().trim();
                    // A term is saved only when it is non-empty and not yet stored; the history is
                    // then reloaded with an empty filter, which matches every row.
                    boolean hasData = hasData(str);
                    if (!hasData && !TextUtils.isEmpty(str)) {
                        insertData(str);
                        queryData("");
                    }
                    mSearchEditText.setSelection(str.length());
                    // The request is sent even when the text is empty, starting again from page 1
                    // in replace mode.
                    page = 1;
                    freshFlag = true;
                    getSearch.reisgterStepM(SeriesDetailsMap(page, pageSize, str));
                }

                // Returning false leaves the key event to the default handling as well.
                return false;
            }
        });

        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only while the trimmed text is non-empty; INVISIBLE keeps
                // its space in the layout.
                if (TextUtils.isEmpty(mSearchEditText.getText().toString().trim())) {
                    mSearchClearImg.setVisibility(View.INVISIBLE);

                } else {
                    mSearchClearImg.setVisibility(View.VISIBLE);
                }
            }
        });

        mSearchListViews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //条目点击事件，获取条目中的内容显示在编辑框里
                if (flag == false) {
                    TextView textView = view.findViewById(R.id.search_item_name);
                    String text = null;
                    // Falls back to an empty string when the row has no name view, so the
                    // selection call and the request still get a non-null value.
                    if (textView != null) {
                        text = textView.getText().toString();
                    } else {
                        text = "";
                    }
                    mSearchEditText.setText(text);
                    mSearchEditText.setSelection(text.length());
                    //按该条目内容搜索
                    page = 1;
                    freshFlag = true;
                    getSearch.reisgterStepM(SeriesDetailsMap(page, pageSize, text));
                }
            }
        });
        //查询所有的历史记录
        queryData("");
    }

    //如果有Json数据的话，添加适配器，根据判断Json数据来判断布局显示
    private void setResultAdapter(ResponseOnSalesByCity dealSearchEntity1) {
        // Switches to result mode: shows the refresh layout and result list, hides the scroll view
        // holding tags and history, and sets flag so Back returns to the default view.
        srlRefresh.setVisibility(View.VISIBLE);
        scView.setVisibility(View.GONE);
        mSearchListView.setVisibility(View.VISIBLE);
        flag = true;
        //隐藏热搜和历史
        llHotSerach.setVisibility(View.GONE);
        llHistory.setVisibility(View.GONE);
        // A null list and an empty list get the same handling: the rows are cleared, the no-data
        // text is shown and pull-to-refresh is turned off.
        if (dealSearchEntity1.getList() == null) {//返回的是空的Json字符串
            //设置没有数据
            srlRefresh.setEnableRefresh(false);
            shopMainAdapter.setNewData(null);
            mTvNodata.setVisibility(View.VISIBLE);
        } else {
            if (dealSearchEntity1.getList() != null && dealSearchEntity1.getList().size() == 0) {
                srlRefresh.setEnableRefresh(false);
                shopMainAdapter.setNewData(null);
                mTvNodata.setVisibility(View.VISIBLE);
            } else {
                mTvNodata.setVisibility(View.GONE);
                srlRefresh.setEnableRefresh(true);
                // When freshFlag is true (a new search or pull-to-refresh), the rows are replaced;
                // when it is false (load-more), the new page is appended after the earlier pages.
                if (freshFlag) {
                    shopMainAdapter.setNewData(dealSearchEntity1.getList());
                } else {
                    shopMainAdapter.addData(dealSearchEntity1.getList());
                }

            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_search;
    }

    //点击事件处理，取消，删除清空历史布局及其逻辑
    @OnClick({R.id.mSearch_delete, R.id.mSearch_cancel, R.id.mSearch_clear_img})
    public void onClick(View view) {
        // Delete wipes the history and reloads the now empty list; Cancel leaves result mode first
        // and closes the screen only from the default view; the clear icon empties the field.
        switch (view.getId()) {
            case R.id.mSearch_delete:
                deleteData();
                queryData("");
                break;
            case R.id.mSearch_cancel:
                if (flag == true) {
                    setDefaultAdapter();
                } else {
                    finish();
                }
                break;
            case R.id.mSearch_clear_img:
                mSearchEditText.setText("");
                mSearchClearImg.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private boolean hasData(String tempName) {
        //从数据库中查询tempName的数据
        SQLiteDatabase db = helper.getReadableDatabase();
        //游标
        Cursor cursor = db.rawQuery("select id as _id,name from records where name =?", new String[]{tempName});
        while (cursor.moveToNext()) {
            return true;
        }
        return false;
    }

    private void insertData(String tempName) {
        db = helper.getWritableDatabase();
        // Each term saved from this screen is stored with type "1".
        db.execSQL("insert into records(name,type) values(?,?)", new Object[]{tempName, "1"});
        db.close();
    }

    private void queryData(String tempName) {
        // Clears in place so the adapters keep seeing the same list; the query filters with LIKE
        // %tempName%, so an empty tempName matches all rows, and orders them newest first by
        // descending id.
        stringList.clear();
        //查询表中name子段的内容
        SQLiteDatabase db = helper.getReadableDatabase();
        //游标
        Cursor cursor = db.rawQuery("select id as _id,name,type " +
                "from records where name like ? order by id desc ", new String[]{"%" + tempName + "%"});
        //判断物管游标的下一个指向的值是否为空，
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String type = cursor.getString(cursor.getColumnIndex("type"));
            // Stops adding once 20 rows are held, so the list shows at most the 20 newest matches
            // while the loop still walks the rest of the cursor.
            if (stringList.size() != 20) {
                stringList.add(new SearchAdapterBean(name, type));
            }
        }
        //最多显示20个
        adapter = new SearchAdapter(ShopSearchActivity.this, stringList);
        mSearchListViews.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void deleteData() {
        db = helper.getWritableDatabase();
        // Removes every history row, whatever its type.
        db.execSQL("delete from records");
        db.close();
    }

    /**
     * 重写出Back键，用户按返回是混回到默认的数据库显示布局，而不是直接退出
     */
    @Override
    public void onBackPressed() {
        if (flag == true) {
            setDefaultAdapter();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 设置默认布局
     */
    private void setDefaultAdapter() {
        // Clears the results and shows tags and history again; the history adapter is rebuilt over
        // stringList as queryData last filled it, and flag is reset last so the next Back closes
        // the screen.
        shopMainAdapter.setNewData(null);
        srlRefresh.setVisibility(View.GONE);
        mSearchListView.setVisibility(View.GONE);
        scView.setVisibility(View.VISIBLE);
        mTvNodata.setVisibility(View.GONE);
        llHotSerach.setVisibility(View.VISIBLE);
        llHistory.setVisibility(View.VISIBLE);
        adapter = new SearchAdapter(ShopSearchActivity.this, stringList);
        mSearchListViews.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        flag = false;
    }

    /**
     * 描述：热搜标签的点击事件
     *
     * @param position
     * @param text
     */
    @Override
    public void onTagClick(int position, String text, int size) {
        // Takes the same request path as the Enter key, but the tag text is not saved to history.
        mSearchEditText.setText(text);
        mSearchEditText.setSelection(text.length());
        //获取到布局，然后请求网络，显示下面的布局。
        page = 1;
        freshFlag = true;
        getSearch.reisgterStepM(SeriesDetailsMap(page, pageSize, text));
    }

    @Override
    public void showLoading() {
        // The dialog is used only while isFreshFlag is true; refresh and load-more clear that flag
        // and rely on the refresh layout's own indicator.
        if (isFreshFlag){
            mTvNodata.setVisibility(View.GONE);
            LoadingDialog.showDialogForLoading(this, "正在加载", false);
        }
    }

    @Override
    public void hideLoading() {
        if (isFreshFlag){
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    public void showError(String msg) {
        if (isFreshFlag){
            LoadingDialog.cancelDialogForLoading();
        }
        // Ends both the refresh and the load-more state, since either may have started the failed
        // request.
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadmore();
        // Undoes a failed load-more's increment so the next pull asks for the same page again, for
        // example page 3 fails and page goes back to 2.
        if (!freshFlag && page > 1) {
            page = page - 1;
        }
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), msg);
    }

    //下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        if (null != mSearchListView) {
            // Waits 500 ms, then asks for page 1 again with the current trimmed text in replace
            // mode.
            mSearchListView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    freshFlag = true;
                    isFreshFlag = false;
                    page = 1;
                    String s = mSearchEditText.getText().toString().trim();
                    //重新请求网络,得到数据
                    getSearch.reisgterStepM(SeriesDetailsMap(page, pageSize, s));
                }
            }, 500);
        }
    }

    //加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        if (null != mSearchListView) {
            mSearchListView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    freshFlag = false;
                    isFreshFlag = false;
                    // Raised before the check: with totalPage 3 and page 3, page becomes 4, no
                    // request is sent and the load-more spinner is closed.
                    page = page + 1;
                    if (page > totalPage) {
                        srlRefresh.finishLoadmore();
                    } else {
                        if(null==mSearchEditText){//预防刚开始加载就上拉加载从而回调该方法，并不执行
                            return;
                        }
                        String s = mSearchEditText.getText().toString().trim();
                        //重新请求网络,得到数据
                        getSearch.reisgterStepM(SeriesDetailsMap(page, pageSize, s));
                    }

                }
            }, 1000);
        }
    }

    /**
     * 描述：搜索数据
     * @param responseOnSalesByCity
     */
    @Override
    public void getSalesByCity(ResponseOnSalesByCity responseOnSalesByCity) {
        // Closes the dialog and both refresh indicators, stores the page count that load-more
        // checks against, then renders the page.
        LoadingDialog.cancelDialogForLoading();
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadmore();
        totalPage=responseOnSalesByCity.getPages();
        setResultAdapter(responseOnSalesByCity);
    }
}
