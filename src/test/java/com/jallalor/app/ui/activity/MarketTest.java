/*
 * Drives the 行情 list on the 活动 tab for city code 110100, then the deal page it leads to. The first
 * test reads the list's texts once the newest deal has appeared. It checks their order and what is
 * left out, then checks the intents that a deal row and the city's ad start. The second test
 * builds MarketWebActivity from the same extras a deal row carries, plus a page URL. It picks a
 * title from the page's popup list and checks both the page counter and the script sent to the
 * WebView.
 */
package com.jallalor.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jallalor.app.AppTest;
import com.jallalor.app.R;
import com.jallalor.app.Screens;
import com.jallalor.app.ui.common.WebViewActivity;
import com.jallalor.app.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 活动 tab's market deals (行情). */
@Config(qualifiers = "w360dp-h2000dp")
public class MarketTest extends AppTest {

    @Test
    public void theTabListsTheCitysCurrentDealsWithItsAdAndOpensThem() {
        MainActivity main = ActivityTab.open("北京", "110100");
        View screen = main.getWindow().getDecorView();
        Screens.tap(screen, "行情");
        // Screens.texts below is read only once, so it must come after this wait for the deal list
        // to be filled.
        ActivityTab.waitForText(screen, "北京燕宝");
        List<String> texts = Screens.texts(screen);
        // the city's ad at its frame (the top), then the deals, newest first; the ended deal is gone
        int ad = texts.indexOf("奥之杰 店庆特惠"), newer = texts.indexOf("北京燕宝"), older = texts.indexOf("北京奥之杰");
        // indexOf returns -1 for a missing text, so 0 <= ad also fails when the ad is absent. The
        // chain ad < newer < older then fixes the order, and the full text list is the failure
        // message.
        assertTrue(texts.toString(), 0 <= ad && ad < newer && newer < older);
        assertTrue(texts.containsAll(Arrays.asList("2019-05-22", "北京奥之杰")));
        // A deal present in the data but no longer running must not be listed.
        assertFalse(texts.contains("北京五环本田"));

        Screens.tap(screen, "北京燕宝");
        // Taken right after the tap, so it is the intent this row started and not the ad's.
        Intent deal = ActivityTab.started(main);
        assertEquals(MarketWebActivity.class.getName(), deal.getComponent().getClassName());
        // The default 0 makes a missing extra fail here instead of passing by chance.
        assertEquals(2, deal.getIntExtra("WEBVIEW_CAR_SPEC_ID", 0));
        // The deal's page titles arrive in order; the second test feeds this same list to the
        // page.
        assertEquals(Arrays.asList("置换补贴", "金融方案", "到店礼"), deal.getStringArrayListExtra("TITLELIST"));

        Screens.tap(screen, "奥之杰 店庆特惠");
        Intent adPage = ActivityTab.started(main);
        assertEquals(WebViewActivity.class.getName(), adPage.getComponent().getClassName());
        // The ad's page is the backend's base URL plus the ad's id 9, opened in the generic web
        // screen rather than the deal screen.
        assertEquals(backend.url() + "/pages/ad.html?id=9", adPage.getStringExtra("WEBVIEW_TITLE_URL"));
    }

    @Test
    public void aDealOfSeveralPagesTurnsToThePageChosenFromItsList() {
        // The same extras a deal row sends, plus the page URL and the MARKETYPE and MARKENAME
        // values, so the page can start without the list.
        Intent intent = new Intent().putExtra("WEBVIEW_TITLE_URL", backend.url() + "/pages/market.html?id=2")
                .putExtra("MARKETYPE", 2).putExtra("WEBVIEW_CAR_SPEC_ID", 2).putExtra("MARKENAME", "北京燕宝")
                .putStringArrayListExtra("TITLELIST", new ArrayList<>(Arrays.asList("置换补贴", "金融方案", "到店礼")));
        MarketWebActivity page = Robolectric.buildActivity(MarketWebActivity.class, intent).setup().get();
        // The counter shows the current page over the number of titles, so three titles open at
        // "1/3".
        TextView pageNumber = (TextView) page.findViewById(R.id.mDetails_title);
        assertEquals("1/3", pageNumber.getText().toString());

        Screens.click(page.findViewById(R.id.mMarket_centre));
        // The popup is found through the application shadow, because the activity keeps no
        // reference to it that the test could reach.
        PopupWindow list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(list.isShowing());
        ListView titles = (ListView) list.getContentView();
        assertEquals("到店礼", titles.getAdapter().getItem(2));
        // Position 2 is zero-based, so this picks the third title; the counter becomes "3/3" and
        // the popup closes.
        titles.performItemClick(titles.getAdapter().getView(2, null, titles), 2, 2);

        assertEquals("3/3", pageNumber.getText().toString());
        assertFalse(list.isShowing());
        // The WebView is the first child of the mMarket_web container.
        WebView web = (WebView) ((LinearLayout) page.findViewById(R.id.mMarket_web)).getChildAt(0);
        // Pages turn through a JavaScript call with the one-based page number as a string, so
        // position 2 becomes '3'.
        assertEquals("javascript:window.turnPage('3')", shadowOf(web).getLastLoadedUrl());
    }
}
