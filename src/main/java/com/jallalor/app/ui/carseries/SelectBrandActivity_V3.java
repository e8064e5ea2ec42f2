/*
 * Shows a brand picker. initPresenter asks BrandListAllImpl for data, and getAll passes the
 * grouped result to intiData. intiData flattens it into mBrandList and a side-bar letter index,
 * then intiAdapter builds the list with a header row and wires up scrolling, side-bar jumps and
 * clicks. A floating letter bar over the list is shown, pushed and relabelled by the scroll
 * listener, which relies on mSuspensionHeight and on the header sitting at adapter position 0, so
 * brand n is at position n + 1. Brand clicks open SelectVehiclesActivity, and the header opens
 * login or ContrastCollectActivity depending on the user info reloaded in onResume.
 */
package com.jallalor.app.ui.carseries;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.BrandListAllBean;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.bean.ResponseBrandList;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.BrandListAllImpl;
import com.jallalor.app.ui.carseries.adapter.SelectBrandAdapter_V3;
import com.jallalor.app.ui.mine.ContrastCollectActivity;
import com.jallalor.app.ui.mine.LoginOneActivity;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.BrandListAllView;
import com.jallalor.app.widget.EasySideBar;
import com.jallalor.app.widget.stateview.StateView;

import java.util.ArrayList;
import java.util.List;

/**
 * @title 选择品牌
 */

public class SelectBrandActivity_V3 extends BaseActivity implements BrandListAllView {

    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mBrand_recycler)
    RecyclerView mBrandRecycler;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.mBrand_suspension_bar)
    RelativeLayout mBrandSuspensionBar;
    @BindView(R.id.mBrand_easy)
    EasySideBar mBrandEasy;
    @BindView(R.id.mSelect_brand_rela)
    RelativeLayout mSelectBrandRela;
    @BindView(R.id.mNet_include)
    View mNetInclude;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;
    @BindView(R.id.mState_frame)
    FrameLayout mStateFrame;

    /**
     * Pixel height of the floating letter bar, read after layout in onResume and again at each
     * scroll state change; it is also the distance over which an incoming section header pushes
     * the bar up.
     */
    private int mSuspensionHeight;
    /**
     * True while the floating bar is hidden and waiting to be shown; the scroll listener clears it
     * when it shows the bar and sets it again when the list returns to the first letter group.
     */
    private boolean flag = true;
    /**
     * Adapter position of the first visible row; position 0 is the header, so row p holds
     * mBrandList entry p - 1.
     */
    private int mCurrentPosition = 0;

    private SelectBrandAdapter_V3 brandAdapter;
    private LinearLayoutManager layoutManager;
    private StateView mStateView;
    /**
     * Flattened brands in server order; set by intiData and read by the scroll listener and
     * updateSuspensionBar.
     */
    private List<ResponseBrandList> mBrandList;
    /**
     * Distinct letters in first-seen order, appended after indexItems to form the side-bar
     * entries.
     */
    private ArrayList<String> indexString;
    private String[] indexItems = {"#"};
    //判断跳转那个页面
    private int type;
    /**
     * Null when no cached user parses; decides where a tap on the header row leads.
     */
    private MemberLoginBean mine_userinfo;
    private BrandListAllImpl brandListAll;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_brand;
    }

    @Override
    public void initPresenter() {
        mStateView = StateView.inject(mStateFrame);
        mStateView.setLoadingResource(R.layout.state_loading_view);
        // Defaults to 0 when absent; forwarded unchanged as CARSERIRES_ISCONTRAST_TYPE to every
        // screen opened from here.
        type = getIntent().getIntExtra("type", 0);
        brandListAll = new BrandListAllImpl(this);
        // Starts the brand request; results come back through showLoading, hideLoading, showError
        // and getAll.
        brandListAll.reisgterStep();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so the header click reflects a login done in LoginOneActivity
        // before returning here.
        String userinfo = SharePCach.loadStringCach("MINE_USERINFO");
        mine_userinfo = GsonUtils.fromJson(userinfo, MemberLoginBean.class);

        if (mBrandSuspensionBar != null) {
            // Posted so the height is read once the bar has been laid out rather than as 0 before
            // layout.
            mBrandSuspensionBar.post(new Runnable() {
                @Override
                public void run() {
                    mSuspensionHeight = mBrandSuspensionBar.getHeight();
                }
            });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        setStatus();
        mBrandEasy.setTextColor(Color.parseColor("#1A1A1A"));
    }

    private void intiAdapter(final List<ResponseBrandList> mBrandList) {
        brandAdapter = new SelectBrandAdapter_V3(R.layout.item_select_brand, mBrandList);
        layoutManager = new LinearLayoutManager(this);
        mBrandRecycler.setLayoutManager(layoutManager);
        View view = getLayoutInflater().inflate(R.layout.item_select_brand_header, mBrandRecycler, false);
        LinearLayout mHeaderliner = (LinearLayout) view.findViewById(R.id.mHeader_liner);
        // The header takes adapter position 0, which is why positions used for scrolling are one
        // more than mBrandList indices.
        brandAdapter.addHeaderView(view);
        mBrandRecycler.setAdapter(brandAdapter);
        mBrandRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mBrandSuspensionBar != null) {
                    mSuspensionHeight = mBrandSuspensionBar.getHeight();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Looks at the row just below the first visible one; when its section bar is
                // visible, that row starts the next letter group arriving at the top.
                View itemView = layoutManager.findViewByPosition(mCurrentPosition + 1);
                if (itemView != null) {
                    RelativeLayout barLayout = (RelativeLayout) itemView.findViewById(R.id.mBrand_bar_relat);
                    TextView mBrandBar = (TextView) itemView.findViewById(R.id.mBrand_bar);
                    CharSequence text = mBrandBar.getText();
                    if (barLayout.getVisibility() == View.VISIBLE) {

                        if (flag) {
                            // Equivalent to getTop() <= 0: once the incoming group's row reaches
                            // the list's top edge, the floating bar appears in its place.
                            if (itemView.getTop() + mSuspensionHeight <= mSuspensionHeight) {
                                mBrandSuspensionBar.setVisibility(View.VISIBLE);
                                flag = false;
                            }
                        } else {
                            // The incoming header overlaps the floating bar, so the bar is pushed
                            // up by the overlap; with a height of 40 and a top of 25 it moves to y
                            // = -15.
                            if (itemView.getTop() <= mSuspensionHeight) {
                                mBrandSuspensionBar.setY(-(mSuspensionHeight - itemView.getTop()));
                            } else {

                                // The row is clear of the bar; if it starts the first letter
                                // group, the list is back at the top, so the bar hides again and
                                // flag is re-armed.
                                mBrandSuspensionBar.setY(0);
                                if (text.equals(mBrandList.get(0).getLetter()) && barLayout.getVisibility() == View.VISIBLE) {
                                    mBrandSuspensionBar.setVisibility(View.GONE);
                                    flag = true;
                                }
                            }
                        }
                    }
                }
                // The first visible row changed, so any push offset is reset and the bar is
                // relabelled for the new row.
                if (mCurrentPosition != layoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = layoutManager.findFirstVisibleItemPosition();
                    mBrandSuspensionBar.setY(0);
                    updateSuspensionBar();
                }
            }

        });

        mBrandEasy.setOnSelectIndexItemListener(new EasySideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(int i, String index) {
                // If no section is found for the tapped letter's first character (p is -1), the
                // list jumps to the top and the bar hides; otherwise p + 1 skips the header.
                int p = brandAdapter.getPositionForSection(index.charAt(0));
                if (p == -1) {
                    mBrandSuspensionBar.setVisibility(View.GONE);
                    layoutManager.scrollToPositionWithOffset(0, 0);
                } else if (p != -1) {
                    layoutManager.scrollToPositionWithOffset(p + 1, 0);
                }
            }
        });
        brandAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes adapter.getData() directly; the brand id is sent as a string.
                List<ResponseBrandList> data = adapter.getData();
                Bundle bundle = new Bundle();
                bundle.putString("brandId", "" + data.get(position).getId());
                bundle.putString("CARSERIRES_NAME", data.get(position).getName());
                bundle.putString("CARSERIRES_LOGO", data.get(position).getLogo());
                bundle.putInt("CARSERIRES_ISCONTRAST_TYPE", type);
                startActivity(SelectVehiclesActivity.class, bundle);
            }
        });

        // Whole-row taps do the same as child taps and forward the same four extras.
        brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ResponseBrandList> data = adapter.getData();
                Bundle bundle = new Bundle();
                bundle.putString("brandId", "" + data.get(position).getId());
                bundle.putString("CARSERIRES_NAME", data.get(position).getName());
                bundle.putString("CARSERIRES_LOGO", data.get(position).getLogo());
                bundle.putInt("CARSERIRES_ISCONTRAST_TYPE", type);
                startActivity(SelectVehiclesActivity.class, bundle);
            }
        });


        // The header row needs a logged-in user: without cached info it opens login with the open
        // animation, otherwise it opens ContrastCollectActivity with the same type.
        mHeaderliner.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mine_userinfo == null) {
                    startActivity(LoginOneActivity.class);
                    overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("CARSERIRES_ISCONTRAST_TYPE", type);
                    startActivity(ContrastCollectActivity.class, bundle);
                }
            }
        });

    }

    @OnClick(R.id.mGoback_Lin)
    public void onClick(View v) {
        // Finishes with the close animation, the same one onBackPressed uses.
        if (v.getId() == R.id.mGoback_Lin) {
            finish();
            overridePendingTransition(R.anim.activity_stay, R.anim.activity_close);
        }
    }

    private void updateSuspensionBar() {
        // Position 0 is the header and has no brand, so the label keeps its text; otherwise row 3,
        // for example, shows the letter of mBrandList.get(2).
        if (mCurrentPosition != 0) {
            tvNickname.setText(mBrandList.get(mCurrentPosition - 1).getLetter());
        }
    }

    /**
     * Returns a new array of first followed by second: {"#"} and {"A","B"} give {"#","A","B"}.
     */
    private String[] Concat(String[] first, String[] second) {
        String[] result = new String[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    @Override
    public void showLoading() {
        mStateView.showLoading();
    }

    @Override
    public void hideLoading() {
        // Also reveals the brand layout, which showError may have hidden behind the network view.
        mStateView.showContent();
        mSelectBrandRela.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String msg) {
        // Every error is toasted, but only the two network messages below swap in the retry view;
        // any other message just leaves the content shown.
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), msg);
        mStateView.showContent();
        if (msg.equals("网络异常") || msg.equals("网络请求超时")) {
            // These views are null once the bindings are cleared, so an error arriving after that
            // returns here.
            if (null == mNetInclude || null == mSelectBrandRela)
                return;
            mNetInclude.setVisibility(View.VISIBLE);
            mSelectBrandRela.setVisibility(View.GONE);
            // Each network error replaces this listener; a retry re-sends the request and hides
            // the error view only if the device is connected at tap time.
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    brandListAll.reisgterStep();
                    if (NetErrorHandler.isNetConnected(SelectBrandActivity_V3.this)) {
                        mNetInclude.setVisibility(View.GONE);
                        mSelectBrandRela.setVisibility(View.VISIBLE);
                    }
                }
            });

        }
    }

    @Override
    public void getAll(List<BrandListAllBean> allBeen) {
        // Presenter callback with the grouped brands; the list and index are rebuilt from scratch.
        intiData(allBeen);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_close);
    }


    private void intiData(List<BrandListAllBean> allBeens) {
        // Both branches hide the floating bar, so it starts hidden whatever the size; only the
        // scroll listener shows it later.
        if (allBeens.size() == 0) {
            mBrandSuspensionBar.setVisibility(View.GONE);
        } else {
            mBrandSuspensionBar.setVisibility(View.GONE);
        }
        indexString = new ArrayList<>();
        mBrandList = new ArrayList<>();
        // Each group's brands are appended in order and each letter is kept once: groups A with
        // two brands and B with one give three entries and the index {"A","B"}.
        for (int i = 0; i < allBeens.size(); i++) {
            BrandListAllBean allBean = allBeens.get(i);
            for (int j = 0; j < allBean.getBrandList().size(); j++) {
                List<BrandListAllBean.BrandListBean> list = allBean.getBrandList();
                mBrandList.add(new ResponseBrandList(list.get(j).getId(), list.get(j).getName(),
                        list.get(j).getLogo(), list.get(j).getUrl(), list.get(j).getCountry(),
                        list.get(j).getLetter(), list.get(j).getCreatedTime(), list.get(j).getUpdateTime(),
                        list.get(j).getSourceUrl(), list.get(j).getIsHot()));

                if (!indexString.contains(list.get(j).getLetter())) {
                    indexString.add(list.get(j).getLetter());
                }
            }
        }
        //获取字母索引的集合
        String[] ss = Concat(indexItems, indexString.toArray(new String[indexString.size()]));
        // The side bar's first entry is "#", ahead of the letters in first-seen order.
        mBrandEasy.setIndexItems(ss);
        intiAdapter(mBrandList);
        // Seeds the floating bar's label with the first letter, because updateSuspensionBar leaves
        // it untouched while the header is the first visible row.
        if (mBrandList.size() > 0) {
            tvNickname.setText(mBrandList.get(0).getLetter());
        }
    }
}
