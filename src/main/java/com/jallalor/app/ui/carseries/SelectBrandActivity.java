/*
 * Shows a brand picker whose list comes from one of two presenters, chosen by the intent's "type"
 * extra: "tuangou" asks GetGrouponBrandImpl with the current city id, and anything else asks
 * BrandListAllImpl. The presenter calls back through showLoading, hideLoading, showError and
 * either getAll or getGrouponBrand. Both data callbacks feed intiData, which sorts the letter
 * groups, flattens them into mBrandList, builds the side-bar index and then calls intiAdapter to
 * create the adapter and its listeners. A floating letter header (mBrandSuspensionBar with
 * tvNickname) tracks the first visible row while scrolling. Tapping any row opens
 * SelectSeriesActivity with the brand's name, logo, id and the same type.
 */
package com.jallalor.app.ui.carseries;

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
import com.tendcloud.tenddata.TCAgent;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.BrandListAllBean;
import com.jallalor.app.bean.ResponseBrandList;
import com.jallalor.app.notwork.NetErrorHandler;
import com.jallalor.app.presenter.impl.BrandListAllImpl;
import com.jallalor.app.presenter.impl.GetGrouponBrandImpl;
import com.jallalor.app.ui.carseries.adapter.SelectBrandAdapter;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.BrandListAllView;
import com.jallalor.app.view.GrouponBrandView;
import com.jallalor.app.widget.EasySideBar;
import com.jallalor.app.widget.stateview.StateView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectBrandActivity extends BaseActivity implements BrandListAllView,GrouponBrandView{

    /**
     *@describe:描述 选择品牌页
     **/


    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.mBrand_recycler)
    RecyclerView mBrandRecycler;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    /**
     * Created only in intiAdapter, so the side-bar listener and the row click handlers exist only
     * after the first data callback.
     */
    private SelectBrandAdapter brandAdapter;
    @BindView(R.id.mBrand_easy)
    EasySideBar mBrandEasy;
    //索引栏下面指示性的字母
    private String[] indexItems = {"#"};
    //滑动到顶部时候用于展示字母和相应的头部
    @BindView(R.id.mBrand_suspension_bar)
    RelativeLayout mBrandSuspensionBar;
    //当前位置
    private int mCurrentPosition = 0;
    private LinearLayoutManager layoutManager;
    /**
     * Flattened brands in sorted letter order, rebuilt by intiData on each data callback and
     * indexed by adapter position in the scroll listener and updateSuspensionBar.
     */
    private List<ResponseBrandList> mBrandList;
    @BindView(R.id.mNet_include)//网络异常页面
            View mNetInclude;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale; //在售页面占位控件实例
    @BindView(R.id.mState_frame)
    FrameLayout mStateFrame;//加载状态视图的父Layout
    /**
     * Injected into mStateFrame in initPresenter, before any request is issued.
     */
    private StateView mStateView;    //加载页面


    @BindView(R.id.mSelect_brand_rela)
    RelativeLayout mSelectBrandRela;//全页面
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;
    //调用网络请求相关
    private BrandListAllImpl brandListAll;//品牌列表
    /**
     * Only one of the two presenters is created, depending on type; the refresh button calls
     * whichever one exists for the current type.
     */
    private GetGrouponBrandImpl grouponBrand;//团购品牌列表
    /**
     * 头部悬浮栏的高度
     */
    private int mSuspensionHeight;
    /**
     * Distinct brand letters in first-seen order, used to build the side-bar items.
     */
    private ArrayList<String> indexString;
    /**
     * Null when extras exist without a "type" key; every check uses "tuangou".equals(type), so
     * null falls into the non-groupon branch.
     */
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_brand;
    }

    @Override
    public void initPresenter() {
        // The state view is set up before the request below is started, because the loading,
        // content and error callbacks all go through it.
        mStateView = StateView.inject(mStateFrame);
        mStateView.setLoadingResource(R.layout.state_loading_view);
        // Without extras the page defaults to type "brand", which takes the BrandListAllImpl
        // branch.
        if (getIntent().getExtras() == null) {
            type = "brand";
        }else {
            type = getIntent().getExtras().getString("type");
        }

        if ("tuangou".equals(type)) {
            grouponBrand = new GetGrouponBrandImpl(this);
            // The groupon request carries a map with the single key cityId, taken from
            // MyApplication.CITY_CODE.
            grouponBrand.reisgterStepM(cityMap());
        } else {
            brandListAll = new BrandListAllImpl(this);
            brandListAll.reisgterStep();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBrandSuspensionBar != null) {
            // The height is read in a posted runnable so it runs after layout; read directly in
            // onResume it could still be 0, and the scroll listener would then never push the bar
            // up.
            mBrandSuspensionBar.post(new Runnable() {
                @Override
                public void run() {
                    mSuspensionHeight = mBrandSuspensionBar.getHeight();
                }
            });
        }

        // onPause picks the label with the same test, so each onPageStart is matched by an
        // onPageEnd with the same label.
        if ("tuangou".equals(type)) {
            TCAgent.onPageStart(this, "团购-选择品牌页");
        } else {
            TCAgent.onPageStart(this, "置换-选择品牌页");
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        if ("tuangou".equals(type)) {
            TCAgent.onPageEnd(this, "团购-选择品牌页");
        } else {
            TCAgent.onPageEnd(this, "置换-选择品牌页");
        }
    }
    /**
     * Builds a new single-entry map on each call, so the refresh button re-reads the current city
     * code.
     */
    private Map<String, String> cityMap() {
        Map<String, String> map = new HashMap<>();
        map.put("cityId", MyApplication.CITY_CODE);
        return map;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        //初始化状态栏样式
        setStatus();
    }

    //品牌列表数据
    private void intiAdapter(List<ResponseBrandList> mBrandList) {
        //品牌适配器
        brandAdapter = new SelectBrandAdapter(R.layout.item_select_brand, mBrandList);
        //设置适配器
        layoutManager = new LinearLayoutManager(this);
        mBrandRecycler.setLayoutManager(layoutManager);
        mBrandRecycler.setAdapter(brandAdapter);

        // Moves the floating header with the list by watching the row just after the first visible
        // one and, when that row shows its own letter header, pushing the bar up as the header
        // approaches. Example: with mSuspensionHeight 60 and the next row's top at 20, setY(-40)
        // moves the bar 40 pixels up.
        mBrandRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View stickyInfoView = layoutManager.findViewByPosition(mCurrentPosition + 1);
                if (stickyInfoView != null) {
                    RelativeLayout mBrandBarRelat = (RelativeLayout) stickyInfoView.findViewById(R.id.mBrand_bar_relat);
                    TextView textBar = (TextView) stickyInfoView.findViewById(R.id.mBrand_bar);
                    CharSequence cha = textBar.getText();
                    if (mBrandBarRelat.getVisibility() == View.VISIBLE) {
                        if (stickyInfoView.getTop() <= mSuspensionHeight) {
                            mBrandSuspensionBar.setY(-(mSuspensionHeight - stickyInfoView.getTop()));
                        } else {
                            // Once the next header is below the bar, the bar returns to its
                            // resting place; if that header carries the first brand's letter, the
                            // list is at its start and the floating bar is hidden.
                            mBrandSuspensionBar.setY(0);
                            if (cha.equals(mBrandList.get(0).getLetter())){
                                if (mBrandBarRelat.getVisibility() == View.VISIBLE){
                                    mBrandSuspensionBar.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
                // When the first visible row changes, the offset is reset before the text is
                // updated, so the new letter appears with the bar at its normal position.
                if (mCurrentPosition != layoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = layoutManager.findFirstVisibleItemPosition();
                    mBrandSuspensionBar.setY(0);
                    // 切换 悬浮框的显示内容
                    updateSuspensionBar();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 获取高度
                if (mBrandSuspensionBar != null) {
                    // Refreshes the cached height on each scroll state change, so the push-up
                    // offset uses the bar's current size.
                    mSuspensionHeight = mBrandSuspensionBar.getHeight();
                }
            }
        });
        //右侧导航栏listener
        mBrandEasy.setOnSelectIndexItemListener(new EasySideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(int index, String section) {
                // 找到所选字母在列表中的位置，没有则为负数
                int postion = brandAdapter.getPositionForSection(section.charAt(0));
                // The floating bar is made visible only for lists of more than seven brands; with
                // seven or fewer it is hidden whenever the side bar is used.
                if (mBrandList.size() > 7){
                    mBrandSuspensionBar.setVisibility(View.VISIBLE);
                }else {
                    mBrandSuspensionBar.setVisibility(View.GONE);
                }
                // A negative result means the adapter found no row for that letter, and the list
                // does not move.
                if (postion >= 0) {
                    // An offset of 0 puts the matched row's top at the top of the list.
                    layoutManager.scrollToPositionWithOffset(postion, 0);
                }
            }
        });
        //点击条目进入下一页
        brandAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                Bundle bundle = new Bundle();
                bundle.putString("name", ((ResponseBrandList) data.get(position)).getName());  //name
                bundle.putString("log", ((ResponseBrandList) data.get(position)).getLogo());   //log
                // The id is turned into a String by concatenation, so the next page receives
                // brandId as a string extra.
                bundle.putString("brandId", ((ResponseBrandList) data.get(position)).getId() + "");//id
                bundle.putString("type", type);
                startActivity(SelectSeriesActivity.class, bundle);
                overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);   //页面跳转动画
            }
        });
        //点击条目进入下一页

        brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                Bundle bundle = new Bundle();
                bundle.putString("name", ((ResponseBrandList) data.get(position)).getName());  //name
                bundle.putString("log", ((ResponseBrandList) data.get(position)).getLogo());   //log
                bundle.putString("brandId", ((ResponseBrandList) data.get(position)).getId() + "");//id
                bundle.putString("type", type);
                startActivity(SelectSeriesActivity.class, bundle);
                overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);   //页面跳转动画
            }
        });


    }


    /**
     * Only the back row is bound here, and it uses the same close animation as onBackPressed.
     */
    @OnClick({R.id.mGoback_Lin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin://返回
                finish();
                overridePendingTransition(R.anim.activity_stay, R.anim.activity_close);
                break;

            default:
                break;
        }
    }

    // 更新悬浮栏中显示的字母
    private void updateSuspensionBar() {
        // findFirstVisibleItemPosition gives -1 when no row is shown, so this guard skips that
        // case instead of indexing mBrandList with -1.
        if (mCurrentPosition >= 0) {
            tvNickname.setText(mBrandList.get(mCurrentPosition).getLetter());
        }
    }


    /**
     * Joins two arrays into a new one, first array's items first, without changing either input;
     * for example, {"#"} and {"A","B"} give {"#","A","B"}.
     */
    private String[] Concat(String[] first, String[] second) {
        String[] result;
        //创建一个新数组，长度为两个数组的总长度。
        result = new String[first.length + second.length];
        // 0表示从 first 的0下标开始， result 也是从0下标开始，长度为first.length
        System.arraycopy(first, 0, result, 0, first.length);
        // 0表示从 second 的0下标开始， result 也是从first.length下标开始，长度为second.length
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }


    @Override
    public void showLoading() {
        mStateView.showLoading();//显示加载框
    }

    @Override
    public void hideLoading() {

        // Besides removing the loading view, this makes the whole page visible again, so content
        // hidden by the network-error branch reappears once data loads.
        mStateView.showContent();
        mSelectBrandRela.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String erroMsg) {
        ToastUtil.customMsgToastShort(MyApplication.getInstance(),erroMsg);
        mStateView.showContent();
        // Only these two exact messages switch to the network-error page; any other error just
        // shows a toast over the current content.
        if (erroMsg.equals("网络异常") || erroMsg.equals("网络请求超时")) {
            // If either bound view is null, only the toast is shown.
            if (mNetInclude == null || mSelectBrandRela == null) return;
            mNetInclude.setVisibility(View.VISIBLE);
            mSelectBrandRela.setVisibility(View.GONE);
            // The listener is reassigned on each such error. A tap re-issues the request for the
            // current type and hides the error page only if a connection exists at that moment.
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("tuangou".equals(type) ) {
                        grouponBrand.reisgterStepM(cityMap());
                    }else {
                        brandListAll.reisgterStep();
                    }
                    if (NetErrorHandler.isNetConnected(SelectBrandActivity.this)) {
                        mNetInclude.setVisibility(View.GONE);
                        mSelectBrandRela.setVisibility(View.VISIBLE);
                    }


                }
            });

        }

    }


    @Override
    public void getAll(List<BrandListAllBean> beans) {
        intiData(beans);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_close);
    }

    @Override
    public void getGrouponBrand(List<BrandListAllBean> beans) {
        intiData(beans);
    }
    private void intiData(List<BrandListAllBean> beans) {
        // An empty result hides the floating bar, but the list, side bar and adapter are still
        // rebuilt below with no brands.
        if (beans.size() == 0) {
            mBrandSuspensionBar.setVisibility(View.GONE);
        }else {
            mBrandSuspensionBar.setVisibility(View.VISIBLE);
        }
        // Orders letter groups with "@" first, "#" last and other letters by String.compareTo.
        // Tracing it: o1 "@" returns -1 at once, o2 "#" returns -1, and o1 "#" or o2 "@" returns
        // 1, so groups lettered B, #, @, A sort to @, A, B, #.
        Collections.sort(beans, new Comparator<BrandListAllBean>() {
            @Override
            public int compare(BrandListAllBean o1, BrandListAllBean o2) {
                if(!o1.getLetter().equals("@") && !o2.getLetter().equals("#")) {
                    if (o1.getLetter().equals("#") || o2.getLetter().equals("@")) {
                        return 1;
                    } else {
                        return o1.getLetter().compareTo(o2.getLetter());
                    }
                }else{
                    return -1;
                }

            }
        });
        indexString = new ArrayList<>();
        mBrandList = new ArrayList<>();
        // Flattens each group's brands into mBrandList in group order, keeping each brand's own
        // letter for headers and lookups.
        for (int i = 0; i < beans.size(); i++) {
            BrandListAllBean dataBean = beans.get(i);
            for (int j = 0; j < dataBean.getBrandList().size(); j++) {
                List<BrandListAllBean.BrandListBean> brandList = dataBean.getBrandList();
                mBrandList.add(new ResponseBrandList(brandList.get(j).getId(),
                        brandList.get(j).getName(),
                        brandList.get(j).getLogo(),
                        brandList.get(j).getUrl(),
                        brandList.get(j).getCountry(),
                        brandList.get(j).getLetter(),
                        brandList.get(j).getCreatedTime(),
                        brandList.get(j).getUpdateTime(),
                        brandList.get(j).getSourceUrl(),
                        brandList.get(j).getIsHot()));
                // Letters come from each brand rather than the group and are added once in
                // first-seen order; for example, brands lettered A, A, B give A, B.
                if (!indexString.contains(brandList.get(j).getLetter())) {
                    indexString.add(brandList.get(j).getLetter());
                }
            }
        }
        String[] item = indexString.toArray(new String[indexString.size()]);
        //处理右侧选择栏
        String[] all = Concat(indexItems, item);
        mBrandEasy.setIndexItems(all);
        // mBrandList must be assigned before this call, because the listeners set up in
        // intiAdapter read that field.
        intiAdapter(mBrandList);
        // The floating bar starts with the first brand's letter; with no brands its text is left
        // unchanged.
        if (mBrandList.size()>0)
            tvNickname.setText(mBrandList.get(0).getLetter());
    }

}
