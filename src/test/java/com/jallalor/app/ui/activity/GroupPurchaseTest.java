/*
 * Drives the 活动 tab and the group purchase page against the local Backend. The tab tests open
 * MainActivity for a city and wait for both pages' texts. They then tap items, the brand picker, a
 * brand or the city label, and check the resulting intents and reloaded texts. The page tests
 * build GroupWebActivity for purchase 1 through groupPage, then use its web view's client, its
 * JavaScript interface or its collect icon. The collect test checks the stored result over HTTP
 * with collected.
 */
package com.jallalor.app.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.jallalor.app.AppTest;
import com.jallalor.app.R;
import com.jallalor.app.Screens;
import com.jallalor.app.ui.carseries.SelectBrandActivity;
import com.jallalor.app.ui.common.CitySelectActivity;
import com.jallalor.app.ui.main.MainActivity;
import com.jallalor.app.ui.mine.LoginOneActivity;
import com.jallalor.app.utils.SharePCach;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 活动 tab's group purchases (团购). */
@Config(qualifiers = "w360dp-h2000dp")
public class GroupPurchaseTest extends AppTest {

    @Test
    public void theTabListsTheCitysGroupPurchasesAndABrandOpensItsOwn() {
        MainActivity main = ActivityTab.open("北京", "110100");
        View screen = main.getWindow().getDecorView();
        // Two waits, because the purchase list and the brand row load separately.
        ActivityTab.waitForText(screen, "奥迪A4L 北京五月团购会");
        ActivityTab.waitForText(screen, "本田");
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("奥迪", "宝马", "本田",
                "宝马3系 京城限时团", "36人报名", "26.8-35.8万", "开团时间    2019-05-25")));
        // A Shanghai purchase must not show for Beijing.
        assertFalse(texts.contains("奥迪Q5L 上海团购专场"));

        Screens.tap(screen, "奥迪A4L 北京五月团购会");
        Intent web = ActivityTab.started(main);
        assertEquals(GroupWebActivity.class.getName(), web.getComponent().getClassName());
        // The tapped Beijing purchase is id 1, so its page gets spec id 1; 0 would mean the extra
        // is missing.
        assertEquals(1, web.getIntExtra("WEBVIEW_CAR_SPEC_ID", 0));

        Screens.tap(screen, "选择品牌");
        Intent brands = ActivityTab.started(main);
        assertEquals(SelectBrandActivity.class.getName(), brands.getComponent().getClassName());
        assertEquals("tuangou", brands.getStringExtra("type"));

        Screens.tap(screen, "宝马");
        // The list is built from the intent the brand tap started, so it shows only that brand's
        // purchases.
        Activity list = Robolectric.buildActivity(GroupPurchaseListActivity.class, ActivityTab.started(main)).setup().get();
        View listScreen = list.getWindow().getDecorView();
        ActivityTab.waitForText(listScreen, "宝马3系 京城限时团");
        assertTrue(Screens.texts(listScreen).contains("宝马团购"));
        assertFalse(Screens.texts(listScreen).contains("奥迪A4L 北京五月团购会"));
    }

    @Test
    public void aCityChosenOnTheTabReloadsItsLists() {
        MainActivity main = ActivityTab.open("北京", "110100");
        View screen = main.getWindow().getDecorView();
        // both pages loaded (a page still loading ignores the new city's refresh)
        ActivityTab.waitForText(screen, "奥迪A4L 北京五月团购会");
        ActivityTab.waitForText(screen, "北京燕宝");

        Screens.click(main.findViewById(R.id.tv_address));
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CitySelectActivity.class.getName(), picker.getComponent().getClassName());
        // Answers the picker with result code 2 and a city given as name and code joined by a
        // comma.
        shadowOf(main).receiveResult(picker, 2, new Intent().putExtra("BLACK_CITY_DATA", "上海,310100"));

        ActivityTab.waitForText(screen, "奥迪Q5L 上海团购专场");
        assertFalse(Screens.texts(screen).contains("奥迪A4L 北京五月团购会"));
        assertTrue(Screens.texts(screen).contains("上海"));
        // The 行情 page must have reloaded too: its Shanghai dealer shows and the Beijing one is
        // gone.
        Screens.tap(screen, "行情");
        ActivityTab.waitForText(screen, "上海永达奥迪");
        assertFalse(Screens.texts(screen).contains("北京奥之杰"));
    }

    /** The H5 page of group purchase 1, once its collected state has come back. */
    private GroupWebActivity groupPage() {
        Intent intent = new Intent().putExtra("WEBVIEW_TITLE_URL", backend.url() + "/pages/group.html?id=1")
                .putExtra("WEBVIEW_CAR_SPEC_ID", 1);
        GroupWebActivity page = Robolectric.buildActivity(GroupWebActivity.class, intent).setup().get();
        // Waits 500 ms of real time while the clock moves 100 ms a round, so the page's
        // collected-state request can come back.
        long end = System.currentTimeMillis() + 500;
        Screens.settle(() -> System.currentTimeMillis() > end);
        return page;
    }

    /** The page's web view (added last to its head). */
    private static WebView web(GroupWebActivity page) {
        ViewGroup head = (ViewGroup) page.findViewById(R.id.ll_head);
        // Relies on the web view being the head's last child.
        return (WebView) head.getChildAt(head.getChildCount() - 1);
    }

    @Test
    public void anHttpsLinkInAGroupPurchasePageOpensIt() {
        GroupWebActivity page = groupPage();
        String link = "https://m.autoshare.example/pages/signup.html?id=1";
        // Calls the page's web view client directly, as the web view would for a tapped link, and
        // expects a new GroupWebActivity for that url.
        shadowOf(web(page)).getWebViewClient().shouldOverrideUrlLoading(web(page), link);
        Intent next = ActivityTab.started(page);
        assertEquals(GroupWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(link, next.getStringExtra("WEBVIEW_TITLE_URL"));
    }

    @Test
    public void thePagesCallButtonOpensTheDialerForTheUserToCall() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The call below goes through the JavaScript interface the page registers as android,
        // passing a JSON key phone and its value. The result must be a dial intent rather than a
        // call, even with CALL_PHONE granted.
        GroupWebActivity page = groupPage();
        ((GroupWebActivity.TheJavascriptInterfaceaBackHome) shadowOf(web(page)).getJavascriptInterface("android"))
                .Android_method("{\"key\":\"phone\",\"value\":\"010-64000012\"}");
        Intent call = Screens.next(page);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:010-64000012", call.getDataString());
    }

    /** Whether the backend holds group purchase 1 among member 2's collections. */
    private boolean collected() throws Exception {
        URL url = new URL(backend.url() + "/app/appCollection/isCollect?mId=2&type=4&targetId=1");
        try (Scanner in = new Scanner(url.openStream(), "UTF-8")) {
            // The \\A delimiter makes next() return the whole answer in one piece.
            return in.useDelimiter("\\A").next().contains("\"flag\":true");
        }
    }

    @Test
    public void aMemberCollectsThenUncollectsAGroupPurchase() throws Exception {
        // A stored member with id 2, matching mId=2 in collected's query.
        SharePCach.saveStringCach("MINE_USERINFO", "{\"id\":2,\"phone\":\"13900000002\",\"nickName\":\"车友小王\"}");
        GroupWebActivity page = groupPage();
        ImageView collect = (ImageView) page.findViewById(R.id.mDetails_collect);

        // Each tap must show its toast, change the backend's record and swap the icon; the second
        // tap reverses the first.
        Screens.click(collect);
        Screens.settle(() -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(collected());
        assertEquals(R.mipmap.icon_collect_yes, shadowOf(collect.getDrawable()).getCreatedFromResId());

        Screens.click(collect);
        Screens.settle(() -> "取消收藏！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(collected());
        assertEquals(R.mipmap.car_series_like, shadowOf(collect.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void collectingAsksAGuestToLogIn() {
        // No member is stored, so the collect tap must start LoginOneActivity.
        GroupWebActivity page = groupPage();
        Screens.click(page.findViewById(R.id.mDetails_collect));
        assertEquals(LoginOneActivity.class.getName(), ActivityTab.started(page).getComponent().getClassName());
    }
}
