package com.jallalor.app.ui.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jallalor.app.AppTest;
import com.jallalor.app.BuildConfig;
import com.jallalor.app.R;
import com.jallalor.app.Screens;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.ui.carseries.CarSeriesActivity;
import com.jallalor.app.ui.carseries.SelectVehiclesActivity;
import com.jallalor.app.ui.common.CitySelectActivity;
import com.jallalor.app.ui.common.WebViewActivity;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.backend.Backend;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static com.jallalor.app.Screens.click;
import static com.jallalor.app.Screens.find;
import static com.jallalor.app.Screens.next;
import static com.jallalor.app.Screens.settle;
import static com.jallalor.app.Screens.tap;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 首页 tab's jobs from the main screen, against the backend stand-in in Beijing: the city,
 * the update check, the news feed, the car home (车家) and the ad pages. The jobs on the common
 * screens (the articles, the search) are in ui/common/HomeCommonJobsTest, which shares these
 * helpers.
 */
@Config(qualifiers = "w360dp-h640dp")
public class HomeJobsTest extends AppTest {

    @Before
    public void beijing() throws Exception {
        inBeijing();
    }

    /** Beijing as the city. */
    public static void inBeijing() {
        MyApplication.CITY_CODE = "110100";
        MyApplication.CITY_NAME = "北京";
    }

    // the city label opens the picker of the shop's cities; the chosen one is the city the tabs show
    @Test
    public void pickingACityChangesTheCityTheTabsShow() {
        ActivityController<MainActivity> app = start();
        MainActivity main = app.get();
        View label = main.findViewById(R.id.mHome_location_tv);
        assertEquals("北京", ((TextView) label).getText().toString());
        click(label);
        Intent ask = next(main);
        assertEquals(1, ask.getIntExtra("CITY_SHOP_TYPE", 0));
        app.pause().stop();
        CitySelectActivity picker = open(CitySelectActivity.class, ask);
        View cities = picker.getWindow().getDecorView();
        settle(() -> find(cities, "杭州") != null);
        tap(cities, "上海");
        assertTrue(picker.isFinishing());
        shadowOf(main).receiveResult(ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        app.restart().resume();
        assertEquals("上海", ((TextView) label).getText().toString());
        // the shop tab, built with the main screen, shows the new city and its cars
        tap(main.findViewById(R.id.main_tabs), "商城");
        settle(() -> Screens.text(main).contains("帕萨特2019款 330TSI 精英版"));
        assertTrue(Screens.text(main), Screens.text(main).startsWith("上海 | 搜索在售车型"));
        assertFalse(Screens.text(main).contains("雅阁2019款 260TURBO 精英版"));
    }

    // the picker's answer "name,code" becomes the app's city; the code goes through parseInt
    @Test
    public void theCityResultIsParsedIntoTheAppsCity() {
        MainActivity main = home();
        click(main.findViewById(R.id.mHome_location_tv));
        Intent ask = next(main);
        shadowOf(main).receiveResult(ask, 2, new Intent().putExtra("BLACK_CITY_DATA", "上海,0310100"));
        assertEquals("上海", MyApplication.CITY_NAME);
        assertEquals("310100", MyApplication.CITY_CODE);
        shadowOf(main).receiveResult(ask, 2, new Intent().putExtra("BLACK_CITY_DATA", "天津"));
        assertEquals("上海", MyApplication.CITY_NAME);
    }

    // the backend's version is the app's own, so no update is offered on either home page
    @Test
    public void noUpdateIsOfferedForTheSameVersion() {
        Map<String, String> type = new HashMap<>();
        type.put("type", "0");
        assertEquals(BuildConfig.VERSION_CODE + "", new ISignBaseModelImpl().getVersion(type).toBlocking().first().getData().getVersionCode());
        MainActivity main = home();
        tap(main.findViewById(R.id.main_tabs), "车家");
        settle(() -> Screens.text(main).contains("快速选车"));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertTrue(!dialog.isShowing() || find(dialog.getWindow().getDecorView(), "更新提示！") == null);
        }
    }

    // the channels come from the backend; a channel lists its articles, newest first
    @Test
    public void theNewsFeedListsAChannelsArticles() {
        MainActivity main = home();
        View channels = main.findViewById(R.id.mOrder_tab);
        assertEquals(Arrays.asList("全部", "新闻", "导购", "评测", "视频"), Screens.texts(channels));
        tap(channels, "导购");
        RecyclerView guides = feed(main, 2);
        settle(() -> Screens.texts(guides).contains("30万预算怎么选 A4L和3系对比"));
        assertEquals(Arrays.asList("15万家轿怎么选 思域卡罗拉速腾", "车评老李", "导购", "30万预算怎么选 A4L和3系对比", "车评老李", "导购"), Screens.texts(guides));
    }

    // pulled up at its end the feed asks for the next page; the backend has no more, so the footer closes
    @Test
    public void theNewsFeedPagesOnToItsLastPage() {
        MainActivity main = home();
        RecyclerView all = feed(main, 0);
        SmartRefreshLayout layout = (SmartRefreshLayout) all.getParent().getParent();
        int rows = all.getAdapter().getItemCount();
        all.scrollBy(0, 100000);
        pull(layout, -30);
        assertEquals(RefreshState.None, layout.getState());
        assertEquals(rows, all.getAdapter().getItemCount());
    }

    // pulled down, the feed tells how many articles came in on top of the one it showed first
    @Test
    public void aRefreshTellsHowManyArticlesAreNew() {
        MainActivity main = home();
        RecyclerView all = feed(main, 0);
        SmartRefreshLayout layout = (SmartRefreshLayout) all.getParent().getParent();
        TextView tip = ((View) layout.getParent()).findViewById(R.id.tip_view);
        backend.publish(201, 101);
        settle(() -> !tip.isShown());
        pull(layout, 30);
        settle(tip::isShown);
        assertEquals("为您推荐了1条新内容", tip.getText().toString());
        settle(() -> !tip.isShown());
        pull(layout, 30);
        settle(tip::isShown);
        assertEquals("暂无新内容，休息一下吧", tip.getText().toString());
    }

    /** A finger drawn across the layout, dy a step (up when negative). */
    static void pull(View layout, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy * 10, 0));
    }

    // the car home (车家) shows the quick selections and recommended brands; a brand opens its series
    @Test
    public void theCarHomeOpensABrandsSeries() {
        MainActivity main = home();
        tap(main.findViewById(R.id.main_tabs), "车家");
        settle(() -> Screens.text(main).contains("比亚迪"));
        assertTrue(Screens.text(main), Screens.text(main).startsWith("快速选车 | 更多筛选 | 10-20万 | 30万以上 | SUV | 1.6L以下 | 涡轮增压 | 新能源 | 自动挡 | 四驱 | 奥迪 | 宝马 | 本田 | 比亚迪"));
        tap(main.getWindow().getDecorView(), "奥迪");
        Intent intent = next(main);
        assertEquals(SelectVehiclesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("brandId"));
        assertEquals("奥迪", intent.getStringExtra("CARSERIRES_NAME"));
    }

    // the car home's series grid lists the recommended series; one opens its series page
    @Test
    public void theCarHomesSeriesGridOpensASeries() {
        MainActivity main = home();
        tap(main.findViewById(R.id.main_tabs), "车家");
        View grid = main.getSupportFragmentManager().findFragmentByTag("车家").getView().findViewById(R.id.rv_series);
        settle(() -> find(grid, "雅阁") != null);
        assertEquals(Arrays.asList("奥迪A4L", "奥迪Q5L", "宝马3系", "雅阁", "汉"), Screens.texts(grid));
        tap(grid, "雅阁");
        Intent intent = next(main);
        assertEquals(CarSeriesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3001, intent.getIntExtra("SERIES_ID", 0));
    }

    // pulled down, the car home reloads: the header closes and each quick selection shows once
    @Test
    public void pullingTheCarHomeDownReloadsItOnce() {
        MainActivity main = home();
        tap(main.findViewById(R.id.main_tabs), "车家");
        settle(() -> Screens.text(main).contains("比亚迪"));
        SmartRefreshLayout layout = main.getSupportFragmentManager().findFragmentByTag("车家").getView().findViewById(R.id.srl_refresh);
        pull((View) layout.getParent(), 30);
        assertEquals(RefreshState.Refreshing, layout.getState());
        settle(() -> layout.getState() == RefreshState.None);
        assertEquals(1, Collections.frequency(Screens.texts(main.getWindow().getDecorView()), "SUV"));
    }

    // the main screen rebuilt (turned, or brought back after the system closed it) shows one tab's page
    @Test
    public void aRebuiltMainScreenShowsOnePage() {
        ActivityController<MainActivity> app = start();
        tap(app.get().findViewById(R.id.main_tabs), "车家");
        app.recreate();
        shadowOf(getMainLooper()).idle();
        int shown = 0;
        for (Fragment page : app.get().getSupportFragmentManager().getFragments()) {
            if (Arrays.asList("首页", "车家", "选车", "商城", "活动", "我的").contains(page.getTag()) && !page.isHidden()) shown++;
        }
        assertEquals(1, shown);
    }

    // the promo strip over the feed opens its ad's H5 page; a member's token goes to the page as a cookie
    @Test
    public void thePromoStripOpensItsAdsPage() {
        String token = login(backend).getToken();
        MainActivity main = home();
        click(main.findViewById(R.id.rl_advert));
        Intent intent = next(main);
        assertEquals("market", intent.getStringExtra("TYPE"));
        WebViewActivity page = open(WebViewActivity.class, intent);
        WebView web = page.findViewById(R.id.mWebView);
        assertEquals(backend.url() + "/pages/ad.html?id=5", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, backend.url() + "/pages/ad.html?id=5");
        assertEquals("javascript:setCookie('access_token','" + token + "')", shadowOf(web).getLastLoadedUrl());
    }

    /** The seed's member 2 logged in as the login screens leave one (its JSON in MINE_USERINFO). */
    public static MemberLoginBean login(Backend backend) {
        ISignBaseModelImpl api = new ISignBaseModelImpl();
        Map<String, String> form = new HashMap<>();
        form.put("phone", "13900000002");
        api.getVerificationCode(form).toBlocking().first();
        form.put("code", backend.smsCode("13900000002"));
        form.put("equipmenttype", "0");
        MemberLoginBean member = api.getLogin(form).toBlocking().first().getData();
        SharePCach.saveStringCach("MINE_USERINFO", GsonUtils.toJson(member));
        return member;
    }

    /** The main screen, its news feed (全部) loaded from the backend. */
    public static MainActivity home() {
        return start().get();
    }

    private static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> Screens.texts(feed(app.get(), 0)).contains("15万家轿怎么选 思域卡罗拉速腾"));
        return app;
    }

    /** The list of the news page of the channel (0 = 全部). */
    public static RecyclerView feed(MainActivity main, int channelId) {
        for (Fragment page : main.getSupportFragmentManager().findFragmentByTag("首页").getChildFragmentManager().getFragments()) {
            if (page.getArguments().getInt("channelId") == channelId) return page.getView().findViewById(R.id.rv_home);
        }
        throw new AssertionError("no page of channel " + channelId);
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
