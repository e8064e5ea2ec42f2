/*
 * Drives a search screen that switches between a default state (hot-search tags plus a local
 * history list read from SQLite) and a results state (a paged list inside a pull-to-refresh
 * layout). A search can start from the Enter key, a history row, a tag, or a pull to refresh. Each
 * of these resets page to 1, sets freshFlag and calls getSearch.reisgterStepM with a map from
 * SeriesDetailsMap. Results return through getSerch, which records totalPage and passes the list
 * to setResultAdapter; that method replaces the list when freshFlag is true and appends to it
 * otherwise. flag records which state is showing, so cancel and back either return to the default
 * state or close the screen.
 */
package com.jallalor.app.ui.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.support.annotation.RequiresApi;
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
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tendcloud.tenddata.TCAgent;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.ResponseSearch;
import com.jallalor.app.db.RecordSQLiteOpenHelper;
import com.jallalor.app.db.entity.SearchAdapterBean;
import com.jallalor.app.presenter.impl.GetSearchImpl;
import com.jallalor.app.taglayout.TagLayout;
import com.jallalor.app.taglayout.TagView;
import com.jallalor.app.ui.common.adapter.HotSerachAdapter;
import com.jallalor.app.ui.common.adapter.SearchAdapter;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.SearchView;
import com.jallalor.app.widget.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the tag-click listener, as the SearchView that GetSearchImpl reports results and
 * errors to, and as the refresh and load-more listener of srlRefresh.
 */
public class SearchActivity extends BaseActivity implements TagView.OnTagClickListener, SearchView, OnRefreshListener, OnLoadMoreListener {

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
    ListView mSearchListView;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.tv_nodata)
    TextView mTvNodata;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.ll_hot_serach)
    LinearLayout llHotSerach;
    @BindView(R.id.mSearch_listViews)
    MyListView mSearchListViews;
    @BindView(R.id.sc_view)
    ScrollView scView;
    @BindView(R.id.mState_linear)
    LinearLayout mStateLinear;
    /**
     * Backs the history list mSearchListViews; queryData and setDefaultAdapter each build a new
     * one over stringList.
     */
    private SearchAdapter adapter;
    /**
     * A 1-based page number sent as pageNum: a new search or a refresh sets it to 1, load more
     * raises it, and a failed load more lowers it again.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Holds the search results shown in mSearchListView; it is replaced on a new search, appended
     * to on load more, and emptied by setDefaultAdapter.
     */
    private HotSerachAdapter hotSerachAdapter;
    private GetSearchImpl getSearch;
    /**
     * Holds the writable database only while insertData or deleteData runs, and each of them
     * closes it before returning.
     */
    private SQLiteDatabase db;
    /**
     * True while the results state is showing: setResultAdapter sets it and setDefaultAdapter
     * clears it. While it is true, clicks on history rows are ignored.
     */
    private boolean flag = false;

    /**
     * History rows shared by queryData and setDefaultAdapter, capped at 20 entries.
     */
    private List<SearchAdapterBean> stringList = new ArrayList<>();
    private RecordSQLiteOpenHelper helper = new RecordSQLiteOpenHelper(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initPresenter() {
        // The presenter keeps this activity as its view, so responses come back through getSerch
        // and showError.
        getSearch = new GetSearchImpl(this);
    }


    /**
     * Builds string-valued request parameters; keyWord is left out when null or empty. For
     * example, (2, 10, "") gives {pageNum="2", pageSize="10"}.
     */
    private Map<String, String> SeriesDetailsMap(int page, int pageSize, String Keyword) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "" + page);
        map.put("pageSize", "" + pageSize);
        if (!TextUtils.isEmpty(Keyword))
            map.put("keyWord", "" + Keyword);
        return map;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        setStatus();
        intiAdapter();
        llHotSerach.setVisibility(View.VISIBLE);
        tlHotSerach.setTagClickListener(this);
        // Hot-search tags come from the R.array.serach_type resource and are added in array order.
        String[] serach_type = getResources().getStringArray(R.array.serach_type);
        for (int i = 0; i < serach_type.length; i++) {
            tlHotSerach.addTag(serach_type[i]);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same label, so the analytics agent can time
        // each visit to the page.
        TCAgent.onPageStart(this,"搜索页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this,"搜索页");
    }

    private void intiAdapter() {
        // Blocks load more when the results don't fill the view, so a short first page can't
        // trigger paging.
        srlRefresh.setEnableLoadMoreWhenContentNotFull(false);
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadMoreListener(this);
        srlRefresh.setEnableRefresh(true);
        // Starts with no data; setResultAdapter fills it later.
        hotSerachAdapter = new HotSerachAdapter(this, null);
        mSearchListView.setAdapter(hotSerachAdapter);
        mSearchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Enter reaches onKey once for key down and once for key up; checking ACTION_DOWN
                // runs the search only once per press. Returning false leaves the event to default
                // handling.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String name = mSearchEditText.getText().toString().trim();
                    // Only a keyword that is non-empty and not already stored (exact match) is
                    // saved to history, and the list is then reloaded. The request below is sent
                    // either way, with no keyWord parameter when the text is empty.
                    if (!hasData(name) && !TextUtils.isEmpty(name)) {
                        //执行插入数据
                        insertData(name);
                        //执行查询方法
                        queryData("");
                    }
                    // Moves the cursor to the length of the trimmed keyword.
                    mSearchEditText.setSelection(name.length());
                    page = 1;
                    freshFlag = true;
                    getSearch.reisgterStepM(SeriesDetailsMap(page, pageSize, name));
                }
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
                                // The clear icon shows only when the text is non-blank after
                                // trimming; INVISIBLE keeps its space in the layout.
                                if (TextUtils.isEmpty(mSearchEditText.getText().toString().trim())) {
                    mSearchClearImg.setVisibility(View.INVISIBLE);
                } else {
                    mSearchClearImg.setVisibility(View.VISIBLE);
                }
            }
        });
        mSearchListViews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // History clicks act only in the default state. In the results state the history
                // list is hidden.
                if (!flag) {
                    TextView mTextView = (TextView) view.findViewById(R.id.search_item_name);
                    // Reads the keyword from the row's search_item_name view. If that view is
                    // missing, the keyword is an empty string, which sends a search with no
                    // keyWord.
                    String text = mTextView != null ? mTextView.getText().toString() : "";
                    mSearchEditText.setText(text);
                    mSearchEditText.setSelection(text.length());
                    page = 1;
                    freshFlag = true;
                    getSearch.reisgterStepM(SeriesDetailsMap(page, pageSize, text));
                }
            }
        });
        // Loads the full history at startup: an empty keyword becomes the pattern "%%", which
        // matches every row.
        queryData("");
    }

    private void setResultAdapter(ResponseSearch data) {
        srlRefresh.setVisibility(View.VISIBLE);
        scView.setVisibility(View.GONE);
        mSearchListView.setVisibility(View.VISIBLE);
        flag = true;
        llHotSerach.setVisibility(View.GONE);
        llHistory.setVisibility(View.GONE);
        // An empty page disables pull to refresh, clears the list and shows the no-data label.
        if (data.getList().size() == 0) {
            srlRefresh.setEnableRefresh(false);
            hotSerachAdapter.upRes(null);
            mTvNodata.setVisibility(View.VISIBLE);
        } else {
            mTvNodata.setVisibility(View.GONE);
            srlRefresh.setEnableRefresh(true);
            // freshFlag is true for a new search or a refresh (replace) and false for load more
            // (append). For example, page 1 with 10 items followed by page 2 with 10 items shows
            // 20.
            if (freshFlag) {
                hotSerachAdapter.upRes(data.getList());
            } else {
                hotSerachAdapter.addRes(data.getList());
            }

        }
    }

    /**
     * Cancel leaves the results state or closes the screen; clear empties the search box; delete
     * removes all history and reloads the now-empty list.
     */
    @OnClick({R.id.mSearch_cancel, R.id.mSearch_delete, R.id.mSearch_clear_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mSearch_cancel:
                if (flag) {
                    setDefaultAdapter();
                } else {
                    finish();
                }
                break;
            case R.id.mSearch_clear_img:
                mSearchEditText.setText("");
                mSearchClearImg.setVisibility(View.INVISIBLE);
                break;
            case R.id.mSearch_delete:
                deleteData();
                queryData("");
                break;
        }
    }

    /**
     * Returns true when at least one stored keyword equals tempKeyword exactly, and false when
     * none does or when the query throws.
     */
    private boolean hasData(String tempKeyword) {
        //从records表中查询出一条数据，判断搜索的关键字是否存在，存在返回true，不存在返回false
        try {
            Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records where name =?", new String[]{tempKeyword});
            //判断是否有下一个
            return cursor.moveToNext();
        } catch (Exception e) {
            e.getStackTrace();
        }
        return false;
    }

    private void insertData(String tempKeyword) {
        try {
            db = helper.getWritableDatabase();
            // The keyword is bound as a parameter, and every row inserted here gets type '1'.
            db.execSQL("insert into records(name,type) values(?,'1')", new Object[]{tempKeyword});
            db.close();
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * 模糊查询数据库数据
     *
     * @param tempKeyword 查询关键字
     */
    private void queryData(String tempKeyword) {
        try {
            stringList.clear();
            // Matches stored keywords that contain tempKeyword, newest id first.
            Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name,type from records where name like ? order by id desc ", new String[]{"%" + tempKeyword + "%"});
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String type = cursor.getString(cursor.getColumnIndex("type"));
                // Only the first 20 rows are kept; because of the descending order these are the
                // newest. For example, with ids 1 to 25 stored, ids 25 down to 6 are kept.
                if (stringList.size() != 20)
                    stringList.add(new SearchAdapterBean(name, type));
            }
            adapter = new SearchAdapter(this, stringList);
            mSearchListViews.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.getStackTrace();
        }
    }


    /**
     * 清空搜索表里面的数据
     */
    private void deleteData() {
        try {
            db = helper.getWritableDatabase();
            // Removes every row in records, whatever its type.
            db.execSQL("delete from records");
            db.close();
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like cancel: from results it returns to the default state, otherwise it
        // closes the screen.
        if (flag) {
            setDefaultAdapter();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Restores the default state and rebinds the history list to stringList as last loaded. flag
     * is cleared last so that history clicks work again.
     */
    private void setDefaultAdapter() {
        hotSerachAdapter.clearData();
        srlRefresh.setVisibility(View.GONE);
        mSearchListView.setVisibility(View.GONE);
        scView.setVisibility(View.VISIBLE);
        mTvNodata.setVisibility(View.GONE);
        llHotSerach.setVisibility(View.VISIBLE);
        llHistory.setVisibility(View.VISIBLE);
        adapter = new SearchAdapter(this, stringList);
        mSearchListViews.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        flag = false;
    }

    /**
     * A tag click fills the search box and starts a page-1 search; unlike Enter, it does not save
     * the keyword to history.
     */
    @Override
    public void onTagClick(int position, String text, int curPosition) {
        page = 1;
        freshFlag = true;
        mSearchEditText.setText(text);
        mSearchEditText.setSelection(text.length());
        getSearch.reisgterStepM(SeriesDetailsMap(page, pageSize, text));
    }

    @Override
    public void showLoading() {
        // isFreshFlag starts true and is set false by onRefresh and onLoadMore, and nothing shown
        // sets it back. So the no-data label is hidden at load start only until the first pull
        // gesture.
        if (isFreshFlag) {
            mTvNodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        if (isFreshFlag) {
        }
    }

    @Override
    public void showError(String msg) {
        if (isFreshFlag) {
        }
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), msg);
        // srlRefresh is null once the bindings are cleared, so the method returns after the toast.
        if (srlRefresh == null) return;
        // Both indicators are finished as failed, because either a refresh or a load more may be
        // the one running.
        srlRefresh.finishRefresh(false);
        srlRefresh.finishLoadmore(false);
        // A failed load more steps page back, so the next load more asks for the same page again.
        if (!freshFlag) {
            page--;
        }
    }

    @Override
    public void getSerch(ResponseSearch data) {
        // Returns early once the bindings are cleared and srlRefresh is null.
        if (srlRefresh == null) return;
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadmore();
        // totalPage comes from the response's page count and limits later load-more calls.
        totalPage = data.getPages();
        setResultAdapter(data);
    }

    /**
     * totalPage stays 0 until the first response arrives.
     */
    private int totalPage;
    /**
     * freshFlag chooses between replacing and appending in setResultAdapter and marks whether a
     * failed load should restore page; isFreshFlag gates the loading callbacks.
     */
    private boolean freshFlag = true, isFreshFlag = true;


    /**
     * 刷新
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        if (mSearchListView != null) {
            // After a 500 ms delay, page 1 is requested again using the current text of the box,
            // which may differ from the last submitted search.
            mSearchListView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    freshFlag = true;
                    isFreshFlag = false;
                    page = 1;
                    String keyWord = mSearchEditText.getText().toString().trim();
                    getSearch.reisgterStepM(SeriesDetailsMap(page, pageSize, keyWord));
                }

            }, 500);
        }
    }

    /**
     * 加载更多
     *
     * @param refreshlayout
     */
    @Override
    public void onLoadMore(final RefreshLayout refreshlayout) {
        if (mSearchListView != null) {
            mSearchListView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    freshFlag = false;
                    isFreshFlag = false;
                    // page rises before the check. For example, with totalPage 3 and page 2, page
                    // 3 is requested; from page 3 it becomes 4, which exceeds 3, so load more just
                    // finishes and no request is sent.
                    page++;
                    if (page > totalPage) {
                        srlRefresh.finishLoadmore();
                    } else {
                        // If the bindings are already cleared, the method returns without sending
                        // a request.
                        if (mSearchEditText == null)
                            return;
                        String keyWord = mSearchEditText.getText().toString().trim();
                        getSearch.reisgterStepM(SeriesDetailsMap(page, pageSize, keyWord));
                    }
                }

            }, 1000);
        }
    }
}
