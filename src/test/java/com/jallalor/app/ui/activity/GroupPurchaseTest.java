package com.jallalor.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.jallalor.app.AppTest;
import com.jallalor.app.R;
import com.jallalor.app.Screens;
import com.jallalor.app.ui.common.CitySelectActivity;
import com.jallalor.app.ui.main.MainActivity;
import com.jallalor.app.ui.mine.LoginOneActivity;
import com.jallalor.app.utils.SharePCach;

import org.junit.Test;
import org.robolectric.Robolectric;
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

/** J25: the 活动 tab's group purchases (团购). */
@Config(qualifiers = "w360dp-h2000dp")
public class GroupPurchaseTest extends AppTest {

    /** The H5 page of group purchase 1, once its collected state has come back. */
    private GroupWebActivity groupPage() {
        Intent intent = new Intent().putExtra("WEBVIEW_TITLE_URL", backend.url() + "/pages/group.html?id=1")
                .putExtra("WEBVIEW_CAR_SPEC_ID", 1);
        GroupWebActivity page = Robolectric.buildActivity(GroupWebActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 500;
        ActivityTab.waitFor(() -> System.currentTimeMillis() > end);
        return page;
    }

    /** Whether the backend holds group purchase 1 among member 2's collections. */
    private boolean collected() throws Exception {
        URL url = new URL(backend.url() + "/app/appCollection/isCollect?mId=2&type=4&targetId=1");
        try (Scanner in = new Scanner(url.openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next().contains("\"flag\":true");
        }
    }

    @Test
    public void aMemberCollectsThenUncollectsAGroupPurchase() throws Exception {
        SharePCach.saveStringCach("MINE_USERINFO", "{\"id\":2,\"phone\":\"13900000002\",\"nickName\":\"车友小王\"}");
        GroupWebActivity page = groupPage();
        ImageView collect = (ImageView) page.findViewById(R.id.mDetails_collect);

        ActivityTab.click(collect);
        ActivityTab.waitFor(() -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(collected());
        assertEquals(R.mipmap.icon_collect_yes, shadowOf(collect.getDrawable()).getCreatedFromResId());

        ActivityTab.click(collect);
        ActivityTab.waitFor(() -> "取消收藏！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(collected());
        assertEquals(R.mipmap.car_series_like, shadowOf(collect.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void collectingAsksAGuestToLogIn() {
        GroupWebActivity page = groupPage();
        ActivityTab.click(page.findViewById(R.id.mDetails_collect));
        assertEquals(LoginOneActivity.class.getName(), ActivityTab.started(page).getComponent().getClassName());
    }
}
