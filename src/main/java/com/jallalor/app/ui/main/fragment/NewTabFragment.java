/*
 * Shows channel tabs in a swipeable pager and keeps the header city label in step with
 * MyApplication's city fields. initView fills the pager from the list cached under
 * NEW_HOME_TAB_DATA, or from tab.json when nothing is cached, and then asks GetChannelImpl for
 * fresh channels. The getChannel callback caches those channels and rebuilds the pager through
 * intiAdapter. The label is refreshed from CITY_NAME on each onResume, and a city chosen in
 * CitySelectActivity returns through onActivityResult, which sets the label, CITY_NAME and
 * CITY_CODE.
 */
package com.jallalor.app.ui.main.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseFragment;
import com.jallalor.app.bean.ArticleChannelBean;
import com.jallalor.app.presenter.impl.GetChannelImpl;
import com.jallalor.app.ui.common.CitySelectActivity;
import com.jallalor.app.ui.common.SearchActivity;
import com.jallalor.app.ui.main.adapter.NewTabAdapter;
import com.jallalor.app.utils.GetJsonDataUtil;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.JsonTools;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.view.ChannelView;

import java.util.ArrayList;
import java.util.List;

public class NewTabFragment extends BaseFragment implements ChannelView {


    @BindView(R.id.mHome_location_tv)
    TextView mHomeLocationTv;
    @BindView(R.id.mOrder_pager)
    ViewPager mOrderPager;
    @BindView(R.id.mOrder_tab)
    SlidingTabLayout mOrderTab;
    @BindView(R.id.edt_serach_car)
    TextView edtSerachCar;


    /**
     * Parallel to tagList: index i is the same tab in both lists, and index 0 is the "全部" tab with
     * id 0.
     */
    private List<Integer> tagId = null;
    private List<String> tagList = null;

    private GetChannelImpl getChannel;

    @Override
    protected int getLayoutResource() {
        return R.layout.new_tab_fragment;
    }

    @Override
    public void initView() {
        getChannel = new GetChannelImpl(this);
        String data = SharePCach.loadStringCach("NEW_HOME_TAB_DATA");
        // A cached value that fails to parse or holds an empty list builds no tabs and does not
        // fall back to tab.json, so the pager waits for getChannel.
        if (!TextUtils.isEmpty(data)) {
            List<ArticleChannelBean> tabList = null;
            try {
                tabList = JsonTools.toListBeanNoKey(data, ArticleChannelBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (tabList != null && tabList.size() > 0) {
                intiAdapter(tabList);
            }
        } else {
            // 读取本地tab json文件
            String json = new GetJsonDataUtil().getJson(getActivity(), "tab.json");
            List<ArticleChannelBean> tabList = null;
            try {
                tabList = JsonTools.toListBeanNoKey(json, ArticleChannelBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            intiAdapter(tabList);
        }

        // 请求栏目数据
        getChannel.reisgterStep();
    }

    @OnClick({R.id.edt_serach_car, R.id.mHome_location_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edt_serach_car:
                //搜索
                startActivity(SearchActivity.class);
                break;
            // Opens the city picker with CITY_SHOP_TYPE 1 and request code 2; the choice comes
            // back through onActivityResult.
            case R.id.mHome_location_tv:
                //定位
                startActivityForResult(new Intent(getActivity(), CitySelectActivity.class).
                        putExtra("CITY_SHOP_TYPE", 1), 2);
                getActivity().overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshRequest();
    }

    /**
     * 定位赋值显示
     */
    private void refreshRequest() {
        if (!mHomeLocationTv.getText().toString().equals(MyApplication.CITY_NAME)) {
            mHomeLocationTv.setText(MyApplication.CITY_NAME);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any child activity that finishes with result 2 and
        // an Intent counts as a city choice.
        if (data != null && resultCode == 2) {
            setBackData(data);
        }
    }

    /**
     * 定位城市赋值
     */
    private void setBackData(Intent data) {
        String topData = data.getStringExtra("BLACK_CITY_DATA");
        try {
            // Expects name,code: "Hangzhou,330100" shows Hangzhou and stores CITY_CODE "330100",
            // and text without a comma changes nothing. A null extra or a non-numeric code throws
            // inside the try; a bad code leaves CITY_NAME and CITY_CODE as they were, although the
            // label already shows the new name.
            if (topData.contains(",")) {
                int topNews = topData.indexOf(",");
                String topCityName = topData.substring(0, topNews);
                mHomeLocationTv.setText(topCityName);
                //保存 定位城市 CITY_NAME  CITY_CODE
                // 获取城市code
                int codes = Integer.parseInt(topData.substring(topData.indexOf(",") + 1, topData.length()));
                MyApplication.CITY_CODE = String.valueOf(codes);
                MyApplication.CITY_NAME = topCityName;
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }


    /**
     * Loading state is not shown and showError only logs, so a failed channel request keeps the
     * tabs already built.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        Log.e("WYQ", msg);
    }

    /**
     * Tab栏目接口回调
     */
    @Override
    public void getChannel(List<ArticleChannelBean> tabBean) {
        // Saved under the key initView reads, so the next start shows these channels before the
        // request returns.
        SharePCach.saveStringCach("NEW_HOME_TAB_DATA", GsonUtils.toJson(tabBean));
        intiAdapter(tabBean);
    }

    /**
     * 设置栏目Tab与页面
     */
    private void intiAdapter(List<ArticleChannelBean> tabBean) {
        tagId = new ArrayList<>();
        tagList = new ArrayList<>();
        // Example: channels (5, News) and (9, Cars) give tagId [0, 5, 9] and tagList [全部, News,
        // Cars].
        tagId.add(0);
        tagList.add("全部");
        for (int i = 0; i < tabBean.size(); i++) {
            tagId.add(Integer.valueOf(tabBean.get(i).getId()));
            tagList.add(tabBean.get(i).getName());
        }

        // A limit equal to the tab count keeps every page alive while swiping. Each call sets a
        // new adapter, so a later getChannel replaces the cached pages and the pager goes back to
        // the first tab.
        mOrderPager.setOffscreenPageLimit(tagList.size());
        mOrderPager.setAdapter(new NewTabAdapter(getChildFragmentManager(), tagList, tagId, getActivity()));

        mOrderTab.setViewPager(mOrderPager);
        mOrderPager.setCurrentItem(0);
    }
}
