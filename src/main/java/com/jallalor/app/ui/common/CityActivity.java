/*
 * Lets the user pick a city and finishes with result code 2, returning the choice as a "name,id"
 * string under BLACK_CITY_DATA. initPresenter picks one of two presenters from the CITY_SHOP_TYPE
 * extra and starts the request. The presenter calls back getAliveCity, which flattens the grouped
 * areas into cityList, builds the side-bar index, and only then builds the list through
 * intiAdapter. A header holds shortcut cities and the current city. A floating letter bar follows
 * the section of the first visible row while scrolling, and network-error messages swap the
 * content for a retry panel.
 */
package com.jallalor.app.ui.common;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tendcloud.tenddata.TCAgent;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.ResponseAliveCity;
import com.jallalor.app.bean.ResponseCity;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GetAliveCityImpl;
import com.jallalor.app.presenter.impl.GetShopAliveCityImpl;
import com.jallalor.app.ui.common.adapter.CityAdapter;
import com.jallalor.app.utils.LoadingDialog;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.AliveCityView;
import com.jallalor.app.widget.EasySideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityActivity extends BaseActivity implements AliveCityView {
    @BindView(R.id.mCity_recycler)
    RecyclerView mCityRecycler;
    @BindView(R.id.mCity_easy)
    EasySideBar mCityEasy;
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.mCity_suspension_bar)
    RelativeLayout mCitySuspensionBar;
    @BindView(R.id.mRelat)
    RelativeLayout mRelat;
    @BindView(R.id.mNet_include)
    View mNetInclude;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;
    @BindView(R.id.mCity_no_sale)
    TextView mCityNoSale;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    private TextView mCityBejing;
    private TextView mCityTianjing;
    private TextView mCityShanghai;
    private TextView mCityChongqing;
    private LinearLayoutManager layoutManager;
    /**
     * Height of the floating letter bar, read on each scroll-state change; it is 0 until the first
     * such change.
     */
    private int mSuspensionHeight;
    private TextView mCurrentCity;
    private CityAdapter cityAdapter;
    /**
     * Only one of getAliveCity and getshopAliveCity is created, chosen by this value, and the
     * retry button uses it again to reach the non-null one.
     */
    private int cityType = 0;
    private GetAliveCityImpl getAliveCity;
    private GetShopAliveCityImpl getshopAliveCity;
    /**
     * True while the floating bar waits to be shown; onScrolled sets it false when it shows the
     * bar and true again when it hides the bar at the first section.
     */
    private boolean flag = true;
    /**
     * Adapter position of the first visible row, counting the header; position 0 is the header, so
     * row p corresponds to cityList index p-1.
     */
    private int mCurrentPosition = 0;
    /**
     * Fixed first entry of the side-bar index, placed before the sorted letters.
     */
    private String[] indexItems = {"#"};
    /**
     * Filled by getAliveCity and indexed by the adapter, the scroll listener and the item click
     * handler.
     */
    private List<ResponseCity> cityList = new ArrayList<>();

    @Override
    public void initPresenter() {
        // Any value but 1, including the default 0 when the extra is missing, uses
        // GetAliveCityImpl.
        cityType = getIntent().getIntExtra("CITY_SHOP_TYPE", 0);
        if (cityType == 1) {
            getshopAliveCity = new GetShopAliveCityImpl(this);
            getshopAliveCity.reisgterStep();
        } else {
            getAliveCity = new GetAliveCityImpl(this);
            getAliveCity.reisgterStep();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        // The list is not built here; it waits for the getAliveCity callback.
        setStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same page name so the analytics SDK
        // can pair them.
        TCAgent.onPageStart( this, "选择城市页" );
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd( this, "选择城市页" );
    }

    /**
     * Runs once per getAliveCity callback and creates the adapter, layout manager, header and all
     * listeners, so these fields stay null until the first response arrives.
     */
    private void intiAdapter(List<ResponseCity> cityList) {
        cityAdapter = new CityAdapter(R.layout.item_city, cityList);
        layoutManager = new LinearLayoutManager(this);
        mCityRecycler.setLayoutManager(layoutManager);
        // Uses the RecyclerView's parent for layout params but does not attach, because the
        // adapter adds the header itself.
        View inflate = getLayoutInflater().inflate(R.layout.city_header, (ViewGroup) mCityRecycler.getParent(), false);
        mCityBejing = (TextView) inflate.findViewById(R.id.mCity_bejing);
        mCityTianjing = (TextView) inflate.findViewById(R.id.mCity_tianjing);
        mCityShanghai = (TextView) inflate.findViewById(R.id.mCity_shanghai);
        mCityChongqing = (TextView) inflate.findViewById(R.id.mCity_chongqing);
        mCurrentCity = (TextView) inflate.findViewById(R.id.mCurrentCity);
        cityAdapter.addHeaderView(inflate);
        // Must come after the header views are looked up, because cityOnClick dereferences them.
        cityOnClick();
        mCityRecycler.setAdapter(cityAdapter);
        mCityRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mCitySuspensionBar != null)
                    mSuspensionHeight = mCitySuspensionBar.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The row after the first visible one is the one that can push the floating bar
                // out of the way.
                View seconedView = layoutManager.findViewByPosition(mCurrentPosition + 1);
                if (seconedView != null) {
                    RelativeLayout brandRelat = (RelativeLayout) seconedView.findViewById(R.id.mBrand_bar_relat);
                    CharSequence text = ((TextView) seconedView.findViewById(R.id.mBrand_bar)).getText();
                    // Acts only when that row shows its own letter bar, meaning it starts a new
                    // section.
                    if (brandRelat.getVisibility() == View.VISIBLE) {
                        //展示
                        if (flag) {
                            // mSuspensionHeight is on both sides, so this reduces to top <= 0: the
                            // bar appears once the next section header reaches the top edge.
                            if (seconedView.getTop() + mSuspensionHeight <= mSuspensionHeight) {
                                mCitySuspensionBar.setVisibility(View.VISIBLE);
                                flag = false;
                            }
                        } else {
                            if (seconedView.getTop() <= mSuspensionHeight) {
                                // Shifts the bar up by the overlap. With a 40 px bar and the next
                                // header's top at 25, setY(-15), so the incoming header seems to
                                // push it off.
                                mCitySuspensionBar.setY(-(mSuspensionHeight - seconedView.getTop()));
                            } else {
                                mCitySuspensionBar.setY(0);//复原位置
                                // When the next row is the first section's header again, the
                                // floating bar is hidden and flag resets, leaving that header's
                                // own bar in view.
                                if (text.equals(cityList.get(0).getCityLetter())) {
                                    if (brandRelat.getVisibility() == View.VISIBLE) {
                                        mCitySuspensionBar.setVisibility(View.GONE);
                                        flag = true;
                                    }
                                }
                            }
                        }
                    }
                }
                // When the first visible row changes, the bar returns to its normal place and is
                // relabelled for the new section.
                if (mCurrentPosition != layoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = layoutManager.findFirstVisibleItemPosition();
                    //复原位置
                    mCitySuspensionBar.setY(0);
                    updateSuspensionBar();
                }
            }
        });

        mCityEasy.setOnSelectIndexItemListener(new EasySideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(int index, String letters) {
                // A result of -1 scrolls to the top and hides the floating bar. Otherwise the +1
                // skips the header, so the value is treated as a cityList index: a result of 5
                // puts adapter position 6 at the top.
                int selectLetterPosition = cityAdapter.getPositionForSection(letters.charAt(0));
                if (selectLetterPosition == -1) {
                    mCitySuspensionBar.setVisibility(View.GONE);
                    layoutManager.scrollToPositionWithOffset(0, 0);
                } else {
                    if (selectLetterPosition != -1) {
                        mCitySuspensionBar.setVisibility(View.VISIBLE);
                        layoutManager.scrollToPositionWithOffset(selectLetterPosition + 1, 0);
                    }
                }
            }
        });

        // position is used directly as a cityList index.
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //城市跳转到上一页
                Intent intent = new Intent();
                // Name and id are joined with a comma, the same format the header shortcuts
                // return.
                intent.putExtra("BLACK_CITY_DATA", cityList.get(position).getCityName() + "," + cityList.get(position).getCityId());
                setResult(2, intent);
                finish();
            }
        });
    }

    private void cityOnClick() {
        // All five listeners share one Intent; each click overwrites the BLACK_CITY_DATA extra
        // before returning it.
        final Intent intent = new Intent();
        mCityBejing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("BLACK_CITY_DATA", "北京,110100");
                setResult(2, intent);
                finish();
            }
        });
        mCityTianjing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("BLACK_CITY_DATA", "天津,120100");
                setResult(2, intent);
                finish();
            }
        });
        mCityShanghai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("BLACK_CITY_DATA", "上海,310100");
                setResult(2, intent);

                finish();
            }
        });
        mCityChongqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("BLACK_CITY_DATA", "重庆,500100");
                setResult(2, intent);

                finish();
            }
        });
        //选择当前城市
        mCurrentCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the application-wide city name and code when clicked, not when the
                // listener is set.
                intent.putExtra("BLACK_CITY_DATA", MyApplication.CITY_NAME + "," + MyApplication.CITY_CODE);
                setResult(2, intent);
                finish();
            }
        });
    }

    private void updateSuspensionBar() {
        // Position 0 is the header and has no letter; otherwise row p shows the letter of
        // cityList[p-1].
        if (mCurrentPosition != 0) {
            tvNickname.setText(cityList.get(mCurrentPosition - 1).getCityLetter());
        }
    }

    @OnClick(R.id.mGoback_Lin)
    public void onClick(View view) {
        if (view.getId() == R.id.mGoback_Lin) {
            // The transition override follows finish so the close animation replaces the default
            // one; onBackPressed does the same.
            finish();
            overridePendingTransition(R.anim.activity_stay, R.anim.activity_close);
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.showDialogForLoading(this, "正在加载", false);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelDialogForLoading();
        // Hiding the dialog also shows the content area, which showError hides again for network
        // failures.
        mRelat.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), msg);
        LoadingDialog.cancelDialogForLoading();
        // Only these two exact messages bring up the retry panel; other errors are only toasted.
        if (msg.equals("网络异常") || msg.equals("网络请求超时")) {
            if (mNetInclude == null || mRelat == null) return;
            mNetInclude.setVisibility(View.VISIBLE);
            mRelat.setVisibility(View.GONE);
            // Re-sends through whichever presenter initPresenter created, then hides the panel
            // only if a connection is detected; the data itself arrives later through
            // getAliveCity.
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cityType == 1) {
                        getshopAliveCity.reisgterStep();
                    } else {
                        getAliveCity.reisgterStep();
                    }
                    if (NetErrorHandler.isNetConnected(CityActivity.this)) {
                        mNetInclude.setVisibility(View.GONE);
                        mRelat.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void getAliveCity(List<ResponseAliveCity> aliveCitys) {
        // Each distinct letter is collected once, in first-seen order, before sorting.
        ArrayList<String> cityLetter = new ArrayList<>();
        for (int i = 0; i < aliveCitys.size(); i++) {
            List<ResponseAliveCity.AreaListBean> areaList = aliveCitys.get(i).getAreaList();
            for (int j = 0; j < areaList.size(); j++) {
                ResponseCity cityBean = new ResponseCity(areaList.get(j).getId(), areaList.get(j).getProvinceId(),
                        areaList.get(j).getProvinceName(), areaList.get(j).getProvinceLetter(), areaList.get(j).getCityId(),
                        areaList.get(j).getCityName(), areaList.get(j).getCityPinyin(), areaList.get(j).getCityLetter(),
                        areaList.get(j).getState());
                cityList.add(cityBean);
                if (!cityLetter.contains(areaList.get(j).getCityLetter())) {
                    cityLetter.add(areaList.get(j).getCityLetter());
                }
            }
        }
        mRelat.setVisibility(View.VISIBLE);
        // The sorted letters follow the fixed "#" entry; for example, letters [S, B, H] become the
        // index ["#", "B", "H", "S"].
        Collections.sort(cityLetter);
        String[] concat = Concat(indexItems, cityLetter.toArray(new String[cityLetter.size()]));
        mCityEasy.setIndexItems(concat);
        intiAdapter(cityList);
    }

    /**
     * Copies the first array and then the second into a new array of their combined length;
     * neither input is changed.
     */
    private String[] Concat(String[] indexItems, String[] letter) {
        //将两个字符串数组拼接成一个字符串数组
        String[] result = new String[indexItems.length + letter.length];
        System.arraycopy(indexItems, 0, result, 0, indexItems.length);
        System.arraycopy(letter, 0, result, indexItems.length, letter.length);
        return result;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_close);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city;
    }
}
