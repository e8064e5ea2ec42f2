/*
 * Shows a city's on-sale brands as one letter-grouped list with a floating letter header and a
 * letter side index, and hands the chosen brand back to the caller. initPresenter sends the
 * request. The brand groups arrive in getGrouponBrand, and intiData sorts them, flattens them into
 * mBrandList and collects the side-index letters before intiAdapter builds the list and its
 * listeners. The scroll listener keeps mCurrentPosition and mSuspensionHeight in step so it can
 * push and relabel the header. Each choice sets result code 1111 with id and name extras and
 * finishes, and network errors swap in a retry panel.
 */
package com.jallalor.app.ui.shop;

import android.content.Intent;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.jallalor.app.bean.ResponseBrandList;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.GetAppOnSalesBrandImpl;
import com.jallalor.app.ui.shop.adapter.ShopSelectBrandAdapter;
import com.jallalor.app.utils.LoadingDialog;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.GrouponBrandView;
import com.jallalor.app.widget.EasySideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼团    选择品牌
 */
public class ShopSelectBrandActivity extends BaseActivity implements GrouponBrandView {


    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mSeries_all_brand)
    TextView mSeriesAllBrand;
    @BindView(R.id.mLiner)
    RelativeLayout mLiner;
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
    @BindView(R.id.mNet_img)
    ImageView mNetImg;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;
    @BindView(R.id.mNet_include)
    View mNetInclude;
    private ShopSelectBrandAdapter brandAdapter;
    /**
     * Created in initPresenter with this activity as its view; the retry button reuses it to
     * resend the same request.
     */
    private GetAppOnSalesBrandImpl brandListAll;
    private LinearLayoutManager layoutManager;
    private boolean flag = true;
    /**
     * Flat list of every brand in sorted group order, so its indexes match adapter positions,
     * which the scroll listener and updateSuspensionBar rely on. It stays null until the first
     * getGrouponBrand call.
     */
    private List<ResponseBrandList> mBrandList;
    private ArrayList<String> indexString;
    /**
     * Measured height of the floating header in pixels; while it is 0, rows are compared against a
     * top of 0 in the push-up check.
     */
    private int mSuspensionHeight;
    /**
     * Adapter position of the first visible row, whose letter the floating header shows.
     */
    private int mCurrentPosition = 0;
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_select_brand;
    }

    @Override
    public void initPresenter() {
        // Without extras, type defaults to "brand"; otherwise it is whatever string the caller put
        // under "type", possibly null.
        if (getIntent().getExtras() == null) {
            type = "brand";
        } else {
            type = getIntent().getExtras().getString("type");
        }
        brandListAll = new GetAppOnSalesBrandImpl(this);
        // Loading starts as soon as the presenter exists; results come back through
        // getGrouponBrand or showError.
        brandListAll.reisgterStepM(cityMap());

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBrandSuspensionBar != null) {
            // The height is read in a posted Runnable rather than directly, so it is taken after
            // the view has gone through layout; read earlier it may still be 0.
            mBrandSuspensionBar.post(new Runnable() {
                @Override
                public void run() {
                    mSuspensionHeight = mBrandSuspensionBar.getHeight();
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The only request parameter is cityId, read from MyApplication.CITY_CODE at call time, so a
     * retry sends the current value.
     */
    private Map<String, String> cityMap() {
        Map<String, String> map = new HashMap<>();
        map.put("cityId", MyApplication.CITY_CODE);
        return map;
    }

    @RequiresApi(api = 23)
    @Override
    public void initView() {
        setStatus();
    }

    /**
     * Fixed first entry of the side index, placed ahead of the brand letters by Concat.
     */
    private String[] indexItems = {"#"};

    /**
     * Runs once for each data delivery with the flattened list. It replaces the adapter and layout
     * manager and attaches the scroll, side-index and click listeners, all of which read
     * mBrandList.
     */
    private void intiAdapter(List<ResponseBrandList> mBrandList) {
        brandAdapter = new ShopSelectBrandAdapter(R.layout.item_shop_select_brand, mBrandList);
        layoutManager = new LinearLayoutManager(this);
        mBrandRecycler.setLayoutManager(layoutManager);
        mBrandRecycler.setAdapter(brandAdapter);
        mBrandRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mBrandSuspensionBar != null) {
                    // Re-reads the header height on each scroll-state change in case it has
                    // changed since onResume.
                    mSuspensionHeight = mBrandSuspensionBar.getHeight();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Checks the row just below the first visible one, since only that row can start
                // the next group and push the header away.
                View view = layoutManager.findViewByPosition(mCurrentPosition + 1);
                if (view != null) {
                    RelativeLayout brandBarRelat = view.findViewById(R.id.mBrand_bar_relat);
                    TextView textView = view.findViewById(R.id.mBrand_bar);
                    CharSequence c = textView.getText();
                    // A visible in-row letter bar marks the first brand of a new letter group.
                    if (brandBarRelat.getVisibility() == View.VISIBLE) {
                        if (view.getTop() <= mSuspensionHeight) {
                            // The incoming group bar pushes the floating header up by the overlap:
                            // with a header height of 40 and a row top of 15 the header moves to y
                            // = -25, and at a top of 0 it is fully off by 40.
                            mBrandSuspensionBar.setY(-(mSuspensionHeight - view.getTop()));
                        } else {
                            mBrandSuspensionBar.setY(0);
                            // When the row below carries the first group's own letter and is still
                            // below the header, the floating copy is hidden so the letter is not
                            // shown twice.
                            if (c.equals(mBrandList.get(0).getLetter()) && brandBarRelat.getVisibility() == View.VISIBLE) {
                                mBrandSuspensionBar.setVisibility(View.GONE);
                            }

                        }
                    }
                }

                // When the first visible row changes, the header snaps back to y 0 and takes the
                // new row's letter.
                if (mCurrentPosition != layoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = layoutManager.findFirstVisibleItemPosition();
                    mBrandSuspensionBar.setY(0);
                    updateSuspensionBar();
                }

            }
        });


        mBrandEasy.setOnSelectIndexItemListener(new EasySideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(int mCurrentPosition, String letter) {
                // Position of the first brand whose section matches the tapped letter's first
                // character; a negative value means no brand has that letter, and the list does
                // not move.
                int i = brandAdapter.getPositionForSection(letter.charAt(0));
                // The floating header is shown only when there are more than 7 brands: 8 brands
                // show it and 7 hide it.
                if (mBrandList.size() > 7) {
                    mBrandSuspensionBar.setVisibility(View.VISIBLE);
                } else {
                    mBrandSuspensionBar.setVisibility(View.GONE);
                }
                if (i >= 0) {
                    // Offset 0 puts the group's first brand at the top edge, under the floating
                    // header.
                    layoutManager.scrollToPositionWithOffset(i, 0);
                }

            }
        });

        brandAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child taps and whole-row taps return the same result: the brand id converted to
                // a String and the brand name, under result code 1111.
                List<ResponseBrandList> data = adapter.getData();
                Intent mInternt = new Intent();
                mInternt.putExtra("BLACK_BRAND_DATA_ID", data.get(position).getId() + "");
                mInternt.putExtra("BLACK_BRAND_DATA_NAME", data.get(position).getName());
                setResult(1111, mInternt);
                finish();
            }
        });
        brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ResponseBrandList> data = adapter.getData();
                Intent mInternt = new Intent();
                mInternt.putExtra("BLACK_BRAND_DATA_ID", data.get(position).getId() + "");
                mInternt.putExtra("BLACK_BRAND_DATA_NAME", data.get(position).getName());
                setResult(1111, mInternt);
                finish();
                // Only the whole-row tap plays the stay/close transition; the child tap above
                // finishes with the default animation.
                overridePendingTransition(R.anim.activity_stay, R.anim.activity_close);
            }
        });
    }

    @OnClick({R.id.mGoback_Lin, R.id.mSeries_all_brand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                overridePendingTransition(R.anim.activity_stay, R.anim.activity_close);

                break;

            case R.id.mSeries_all_brand:
                Intent mInternt = new Intent();
                // Choosing all brands returns an empty-string id and no name extra, with the same
                // result code 1111.
                mInternt.putExtra("BLACK_BRAND_DATA_ID", "");
                setResult(1111, mInternt);
                finish();
                overridePendingTransition(R.anim.activity_stay, R.anim.activity_close);
                break;
        }
    }

    private void updateSuspensionBar() {
        // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing is
        // visible, and the guard skips that case.
        if (mCurrentPosition >= 0) {
            tvNickname.setText(mBrandList.get(mCurrentPosition).getLetter());
        }
    }

    //获取两个String数组的的拷贝  用于拼接string[]
    private String[] Concat(String[] A, String[] B) {
        // Builds a new array with A's items followed by B's, so {"#"} and {"A","B"} give
        // {"#","A","B"}; neither input is changed.
        String[] C = new String[A.length + B.length];
        System.arraycopy(A, 0, C, 0, A.length);
        System.arraycopy(B, 0, C, A.length, B.length);
        return C;
    }

    @Override
    public void showLoading() {
        LoadingDialog.showDialogForLoading(this, "正在加载", false);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelDialogForLoading();
        // The brand panel becomes visible only once loading ends.
        mSelectBrandRela.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), msg);
        LoadingDialog.cancelDialogForLoading();
        // Only these two network-failure messages switch to the retry panel; any other message is
        // just toasted. msg must be non-null because equals is called on it.
        if (msg.equals("网络异常") || msg.equals("网络请求超时")) {
            if (mNetInclude != null && mSelectBrandRela != null) {
                mNetInclude.setVisibility(View.VISIBLE);
                mSelectBrandRela.setVisibility(View.GONE);

                // The listener is set again on each such error, so the button holds one listener
                // that resends the request.
                mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The request is resent whatever the connectivity, but the panels swap
                        // back only if a connection is present at tap time.
                        brandListAll.reisgterStepM(cityMap());
                        if (NetErrorHandler.isNetConnected(ShopSelectBrandActivity.this)) {
                            mNetInclude.setVisibility(View.GONE);
                            mSelectBrandRela.setVisibility(View.VISIBLE);
                        }

                    }
                });

            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_close);

    }

    @Override
    public void getGrouponBrand(List<BrandListAllBean> brandListAllBeans) {
        intiData(brandListAllBeans);
    }

    private void intiData(List<BrandListAllBean> list) {
        // An empty response hides the floating header; otherwise it is shown.
        if (list.size() == 0) {
            mBrandSuspensionBar.setVisibility(View.GONE);
        } else {
            mBrandSuspensionBar.setVisibility(View.VISIBLE);
        }
        // Groups sort by letter with "@" ahead of all others and "#" after all others, so "#",
        // "B", "@", "A" become "@", "A", "B", "#".
        Collections.sort(list, new Comparator<BrandListAllBean>() {
            @Override
            public int compare(BrandListAllBean lhs, BrandListAllBean rhs) {
                if (lhs.getLetter().equals("@") || rhs.getLetter().equals("#")) {
                    return -1;
                } else if (lhs.getLetter().equals("#") || rhs.getLetter().equals("@")) {
                    return 1;
                } else {
                    return lhs.getLetter().compareTo(rhs.getLetter());
                }
            }
        });
        // Side-index letters, each added once in the order first met, which follows the sorted
        // groups.
        indexString = new ArrayList<String>();
        mBrandList = new ArrayList<>();
        // Copies each group's brands into ResponseBrandList rows in group order, so positions in
        // mBrandList line up with the adapter.
        for (int i = 0; i < list.size(); i++) {
            BrandListAllBean list1 = list.get(i);
            for (int j = 0; j < list1.getBrandList().size(); j++) {
                List<BrandListAllBean.BrandListBean> brandList = list1.getBrandList();
                mBrandList.add(new ResponseBrandList(brandList.get(j).getId(), brandList.get(j).getName()
                        , brandList.get(j).getLogo(), brandList.get(j).getUrl()
                        , brandList.get(j).getCountry(), brandList.get(j).getLetter()
                        , brandList.get(j).getCreatedTime(), brandList.get(j).getUpdateTime()
                        , brandList.get(j).getSourceUrl(), brandList.get(j).getIsHot()));

                if (!indexString.contains(brandList.get(j).getLetter())) {
                    indexString.add(brandList.get(j).getLetter());
                }

            }
        }
        // The side index is the fixed "#" entry followed by the collected letters, giving
        // {"#","A","B"} for groups A and B.
        String[] indexStrs = Concat(indexItems, indexString.toArray(new String[indexString.size()]));
        mBrandEasy.setIndexItems(indexStrs);

        intiAdapter(mBrandList);
        // With no brands, the header text is left unchanged.
        if (mBrandList.size() > 0) {
            tvNickname.setText(mBrandList.get(0).getLetter());
        }
    }
}
