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

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Support for the 活动 tab's tests: opening the tab, waiting out its delayed loads, tapping a shown text. */
final class ActivityTab {

    private ActivityTab() {
    }

    /** The main screen with the 活动 tab chosen, in the given city. */
    static MainActivity open(String cityName, String cityCode) {
        MyApplication.CITY_NAME = cityName;
        MyApplication.CITY_CODE = cityCode;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.main_tabs), "活动");
        return main;
    }

    /** Runs the main looper, its clock moving on (the lists load after a delay), until the condition holds. */
    static void waitFor(Callable<Boolean> condition) {
        Screens.waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    static void waitForText(View root, String text) {
        waitFor(() -> find(root, text) != null);
    }

    /** Taps the shown text: the nearest view around it that takes clicks (its list row, or itself). */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("not shown: " + text + " in " + Screens.texts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Clicks the view and lets the click settle (the bound views ignore clicks until then). */
    static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The next screen the activity started, past its permission requests. */
    static Intent started(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
