/*
 * Launches SplashActivity, advances the main looper by two seconds, and reads the class of the
 * screen it started. A first launch goes to the guide, a launch after the guide has run goes to
 * the main screen, and once an opening ad has been fetched and cached, the next launch goes to the
 * launch banner.
 */
package com.jallalor.app.ui.login;

import android.app.Activity;
import android.content.Intent;

import com.jallalor.app.AppTest;
import com.jallalor.app.Screens;
import com.jallalor.app.ui.main.MainActivity;
import com.jallalor.app.utils.SharePCach;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTest {

    private String next() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idleFor moves the looper clock forward 2000 ms, so the splash's delayed start runs
        // without real waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void firstLaunchShowsTheGuide() {
        assertEquals(GuidanceActivity.class.getName(), next());
    }

    @Test
    public void aLaunchAfterTheGuideGoesToTheMainScreen() {
        // Running the guide once leaves whatever it records, so the next splash skips it.
        Robolectric.buildActivity(GuidanceActivity.class).setup();
        assertEquals(MainActivity.class.getName(), next());
    }

    @Test
    public void theOpeningAdFetchedOnOneLaunchShowsOnTheNext() {
        next();
        // The first launch fetches the ad and caches its picture URL under adPictureUrl; only once
        // that is stored does the second launch show the banner.
        Screens.waitFor(() -> !SharePCach.get(null, "adPictureUrl", "").isEmpty());
        assertEquals(LaunchBannerActivity.class.getName(), next());
    }
}
