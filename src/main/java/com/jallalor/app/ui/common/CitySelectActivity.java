/*
 * Builds the city picker's list and returns the chosen city. initView adds three fixed rows and
 * sets up the adapters, the search box and the side index; getAliveCity then appends one letter
 * row per city, sets the index letters and refills the local table that the search reads. Every
 * way of choosing a city (letter row, hot city, current city, search hit) ends in choose, which
 * saves the city, updates the recent list, sets the result and finishes. Typing switches the
 * RecyclerView between the city adapter and the search adapter, and SectionDecoration draws labels
 * only while the city adapter is shown.
 */
package com.jallalor.app.ui.common;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.bean.ResponseAliveCity;
import com.jallalor.app.bean.ResponseCity;
import com.jallalor.app.db.DBUtils;
import com.jallalor.app.db.DbCommand;
import com.jallalor.app.ui.common.adapter.CityMultipleItem;
import com.jallalor.app.ui.common.adapter.CityMultipleItemQuickAdapter;
import com.jallalor.app.ui.common.adapter.CitySearchAdapter;
import com.jallalor.app.utils.SPUtils;
import com.jallalor.app.widget.EasySideBar;
import com.jallalor.app.widget.TipView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The city picker the screens start for result (request 2, extra CITY_SHOP_TYPE: 1 lists the shop
 * cities). It is CityActivity (same presenters, loading and error handling, back) with another list:
 * the current city, the recently chosen ones, hot cities, then every city by letter under a section
 * label, plus a search over the local city table. The choice goes back as result 2
 * {BLACK_CITY_DATA="name,cityId"} and stays in SP CITY_CODE / CITY_NAME, which MyApplication reads
 * at start. CityActivity's own fields mCityEasy, mRelat and mGobackLin are bound by
 * CitySelectActivity_ViewBinding.
 */
public class CitySelectActivity extends CityActivity implements CityMultipleItemQuickAdapter.OnItemHotCityClick,
        CityMultipleItemQuickAdapter.OnItemCurrentCityClick {
    /**
     * SP key of the recent-city string that visitedCities reads and rememberVisited writes.
     */
    private static final String VISITED_KEY = "CITY_VISIT_DATA";
    /**
     * Cap on saved recent cities, the new one included.
     */
    private static final int VISITED_MAX = 6;

    RecyclerView mRecycler;
    TextView cpOverlay;
    TextView edtSerachCar;
    RelativeLayout mContent;
    TipView tipView;

    /**
     * Rows of the city adapter. Indices 0 to 2 are the fixed rows and letter rows follow from
     * getAliveCity. The click handler, the side index and the decoration all read this list by
     * position, so it must stay the adapter's data.
     */
    private final List<CityMultipleItem> items = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private CityMultipleItemQuickAdapter cityAdapter;
    private CitySearchAdapter searchAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_select;
    }

    @Override
    public void initView() {
        setStatus();
        layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.addItemDecoration(new SectionDecoration());
        // Row 0 carries 定位城市 as its letter, which SectionDecoration draws as that section's label.
        items.add(new CityMultipleItem(CityMultipleItem.CITY_TYPE_LEVEL_0, currentCity()));
        // The header rows carry only a section letter; the recent and hot cities themselves reach
        // the adapter through setCity below.
        items.add(new CityMultipleItem(CityMultipleItem.CITY_TYPE_LEVEL_1, city("", 0, "最近访问")));
        items.add(new CityMultipleItem(CityMultipleItem.CITY_TYPE_LEVEL_2, city("", 0, "热门城市")));
        List<ResponseCity> hot = new ArrayList<>();
        hot.add(city("北京", 110100, "热门城市"));
        hot.add(city("天津", 120100, "热门城市"));
        hot.add(city("上海", 310100, "热门城市"));
        hot.add(city("重庆", 500100, "热门城市"));
        cityAdapter = new CityMultipleItemQuickAdapter(items);
        cityAdapter.setCity(hot, visitedCities());
        cityAdapter.setOnItemHotCityClick(this);
        cityAdapter.setOnItemCurrentCityClick(this);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only letter rows are chosen here; the fixed rows report through the hot-city and
                // current-city callbacks instead.
                if (items.get(position).getItemType() == CityMultipleItem.CITY_TYPE_LEVEL_3) {
                    choose(items.get(position).getContent());
                }
            }
        });
        mRecycler.setAdapter(cityAdapter);

        searchAdapter = new CitySearchAdapter(R.layout.item_city_search, null);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the search adapter's data as it stands, which setNewData replaced at the
                // last edit.
                choose(searchAdapter.getData().get(position));
            }
        });
        edtSerachCar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit; trimming means a box holding only spaces brings back the
                // full list.
                search(s.toString().trim());
            }
        });

        mCityEasy.setOnSelectIndexItemListener(new EasySideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(int index, String letter) {
                cpOverlay.setText(letter);
                cpOverlay.setVisibility(View.VISIBLE);
                // Scans from the top, so the first row with the letter is used. For example, with
                // letters [定位城市, 最近访问, 热门城市, A, A, B], tapping B scrolls to index 5. A letter with
                // no rows leaves the list where it is.
                for (int i = 0; i < items.size(); i++) {
                    // "#" leads back to the top rows
                    if ("#".equals(letter) || letter.equals(items.get(i).getContent().getCityLetter())) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        mCityEasy.setonUpSelectIndexItemListener(new EasySideBar.OnUpSelectIndexItemListener() {
            @Override
            public void onUpSelectIndexItem(int index, String letter) {
                cpOverlay.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void getAliveCity(List<ResponseAliveCity> aliveCitys) {
        // Cities are added in the server's order, not re-sorted, and a section starts wherever the
        // letter changes, so a letter split across groups gets two labels.
        final List<ResponseCity> cities = new ArrayList<>();
        List<String> letters = new ArrayList<>();
        for (ResponseAliveCity group : aliveCitys) {
            for (ResponseAliveCity.AreaListBean area : group.getAreaList()) {
                cities.add(new ResponseCity(area.getId(), area.getProvinceId(), area.getProvinceName(), area.getProvinceLetter(),
                        area.getCityId(), area.getCityName(), area.getCityPinyin(), area.getCityLetter(), area.getState()));
                if (!letters.contains(area.getCityLetter())) {
                    letters.add(area.getCityLetter());
                }
            }
        }
        for (ResponseCity city : cities) {
            items.add(new CityMultipleItem(CityMultipleItem.CITY_TYPE_LEVEL_3, city));
        }
        // Only the index is sorted, with # put first; for example, [B, A, C] becomes [#, A, B, C].
        Collections.sort(letters);
        letters.add(0, "#");
        mCityEasy.setIndexItems(letters.toArray(new String[letters.size()]));
        mRelat.setVisibility(View.VISIBLE);
        cityAdapter.notifyDataSetChanged();
        // the search reads the city table: refill it with this list
        new DbCommand<Boolean>() {
            @Override
            protected Boolean doInBackground() {
                DBUtils dbUtils = DBUtils.getInstance(getApplicationContext());
                dbUtils.deleTable();
                return dbUtils.insertDate(cities);
            }
        }.execute();
    }

    @Override
    public void OnItemHotCityClick(int position, ResponseCity bean) {
        choose(bean);
    }

    @Override
    public void OnItemCurrentCityClick(int position, ResponseCity bean) {
        // Only position 2 chooses the city; any other value rebuilds row 0 from MyApplication's
        // saved city and redraws just that row.
        if (position == 2) {
            choose(bean);
        } else {
            // no location service here: the row shows the current city again
            items.set(0, new CityMultipleItem(CityMultipleItem.CITY_TYPE_LEVEL_0, currentCity()));
            cityAdapter.notifyItemChanged(0);
        }
    }

    private void search(String key) {
        // An empty query puts the city adapter back, and with it the section labels.
        if (TextUtils.isEmpty(key)) {
            mRecycler.setAdapter(cityAdapter);
        } else {
            // The query runs at every edit on the thread that calls afterTextChanged.
            searchAdapter.setNewData(DBUtils.getInstance(getApplicationContext()).searchCity(key));
            // The search adapter is set only when it isn't already shown, so later edits just swap
            // its data.
            if (mRecycler.getAdapter() != searchAdapter) {
                mRecycler.setAdapter(searchAdapter);
            }
        }
    }

    private void choose(ResponseCity city) {
        // The cityId is turned into text for SP and the result; for example, 北京 with 110100 gives
        // the extra "北京,110100".
        String code = String.valueOf(city.getCityId());
        SPUtils.put(this, "CITY_CODE", code);
        SPUtils.put(this, "CITY_NAME", city.getCityName());
        // Saved here so that the next time the picker opens, this city comes first among the
        // recent ones.
        rememberVisited(city.getCityName(), code);
        setResult(2, new Intent().putExtra("BLACK_CITY_DATA", city.getCityName() + "," + code));
        finish();
        // Called after finish so that this animation replaces the default closing one.
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_close);
    }

    private ResponseCity currentCity() {
        // The saved code counts only when it is all digits, so parseInt gets only digits.
        // Otherwise row 0 shows the city_locate text with code 0 and state 0 instead of state 2.
        boolean known = !TextUtils.isEmpty(MyApplication.CITY_CODE) && TextUtils.isDigitsOnly(MyApplication.CITY_CODE);
        return new ResponseCity(0, "", "", known ? Integer.parseInt(MyApplication.CITY_CODE) : 0,
                known ? MyApplication.CITY_NAME : getString(R.string.city_locate), "", "定位城市", known ? 2 : 0);
    }

    private static ResponseCity city(String name, int code, String letter) {
        // Builds a row from a code, a name and a section letter, with state 2, the same state
        // currentCity gives a known city.
        return new ResponseCity(0, "", "", code, name, "", letter, 2);
    }

    /** Recently chosen cities, newest first, kept in SP as "name,code;name,code". */
    private List<ResponseCity> visitedCities() {
        List<ResponseCity> list = new ArrayList<>();
        String saved = (String) SPUtils.get(this, VISITED_KEY, "");
        // No saved data splits into one empty entry, which fails the length test, so the result is
        // an empty list.
        for (String entry : saved.split(";")) {
            String[] parts = entry.split(",");
            // A name that contains a comma splits into more than two parts, so its entry is
            // dropped. isDigitsOnly is true for an empty string, which is why the emptiness check
            // follows it.
            if (parts.length == 2 && TextUtils.isDigitsOnly(parts[1]) && !parts[1].isEmpty()) {
                list.add(city(parts[0], Integer.parseInt(parts[1]), "最近访问"));
            }
        }
        return list;
    }

    private void rememberVisited(String name, String code) {
        // Rebuilds the string with the chosen city first, then the old entries in order, skipping
        // any with the same code, up to VISITED_MAX. For example, "北京,110100;上海,310100" with 上海
        // chosen becomes "上海,310100;北京,110100".
        StringBuilder saved = new StringBuilder(name + "," + code);
        int count = 1;
        for (ResponseCity city : visitedCities()) {
            // The loop still walks every entry after the cap is reached, but it stops appending.
            if (count < VISITED_MAX && !code.equals(String.valueOf(city.getCityId()))) {
                saved.append(';').append(city.getCityName()).append(',').append(city.getCityId());
                count++;
            }
        }
        SPUtils.put(this, VISITED_KEY, saved.toString());
    }

    /** Draws each section's label (the rows' cityLetter) above its first row. */
    private class SectionDecoration extends RecyclerView.ItemDecoration {
        /**
         * The label is 28dp tall and its text 13sp, both turned into pixels from the display
         * metrics.
         */
        private final float density = getResources().getDisplayMetrics().density;
        private final int height = (int) (28 * density);
        private final Paint background = new Paint();
        private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

        SectionDecoration() {
            background.setColor(Color.parseColor("#F2F2F2"));
            text.setColor(Color.parseColor("#666666"));
            text.setTextSize(13 * getResources().getDisplayMetrics().scaledDensity);
        }

        private boolean startsSection(RecyclerView parent, int position) {
            // Labels belong only to the city adapter's rows. The search list gets none, and
            // neither does a position outside items, such as -1 for a view no longer in the
            // adapter.
            if (parent.getAdapter() != cityAdapter || position < 0 || position >= items.size()) {
                return false;
            }
            // A section starts at row 0 and wherever cityLetter differs from the row above. For
            // example, [定位城市, 最近访问, 热门城市, A, A, B] starts sections at rows 0, 1, 2, 3 and 5.
            return position == 0 || !TextUtils.equals(items.get(position).getContent().getCityLetter(),
                    items.get(position - 1).getContent().getCityLetter());
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (startsSection(parent, parent.getChildAdapterPosition(view))) {
                // Reserves the gap above the row that onDraw fills with the label.
                outRect.top = height;
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (startsSection(parent, position)) {
                    // The label fills the reserved gap between this row's top and the row above
                    // it.
                    int bottom = child.getTop();
                    c.drawRect(parent.getPaddingLeft(), bottom - height, parent.getWidth() - parent.getPaddingRight(), bottom, background);
                    // The baseline sits a third of the text size below the gap's middle, which
                    // roughly centres the letter, and the text starts 12dp from the left.
                    c.drawText(items.get(position).getContent().getCityLetter(), 12 * density, bottom - height / 2f + text.getTextSize() / 3, text);
                }
            }
        }
    }
}
