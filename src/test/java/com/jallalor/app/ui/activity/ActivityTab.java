/*
 * Opens MainActivity on the 活动 tab for a chosen city, waits for texts while the clock moves, and
 * reads the next started screen.
 */
package com.jallalor.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallalor.app.R;
import com.jallalor.app.Screens;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.ui.main.MainActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.Callable;

import static com.jallalor.app.Screens.settle;
import static com.jallalor.app.Screens.click;
import static com.jallalor.app.Screens.find;
import static com.jallalor.app.Screens.tap;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Support for the 活动 tab's tests: opening the tab, waiting out its delayed loads, tapping a shown text. */
final class ActivityTab {

    private ActivityTab() {
    }

    /** The main screen with the 活动 tab chosen, in the given city. */
    static MainActivity open(String cityName, String cityCode) {
        // The city is held in static fields, which are set before the activity is built so that
        // its first loads use them.
        MyApplication.CITY_NAME = cityName;
        MyApplication.CITY_CODE = cityCode;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tap looks only under main_tabs, so the same text elsewhere on the screen is never
        // hit.
        tap(main.findViewById(R.id.main_tabs), "活动");
        return main;
    }

    static void waitForText(View root, String text) {
        settle(() -> find(root, text) != null);
    }

    /** The next screen the activity started, past its permission requests. */
    static Intent started(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }
}
