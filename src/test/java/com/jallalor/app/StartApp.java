/*
 * Walks the app from SplashActivity to MainActivity, building each activity that the previous one
 * started from its intent, then clicks through the main tabs. Each screen is shown for a while by
 * show, which numbers it, saves a screenshot and prints its texts. When no activity was started,
 * the walk clicks rl_enter to move on, and it stops if that view is missing.
 */
package com.jallalor.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.jallalor.app.ui.login.SplashActivity;
import com.jallalor.app.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn -B -q test -Dtest=StartApp): launches the app from its launcher
 * against the backend stand-in, follows the activities it starts, and for each screen saves a PNG
 * under target/screens/ and prints its visible text. Not one of the tests: surefire runs it by name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    /**
     * Running screen number, used as the file name prefix.
     */
    private int screen;

    private void show(Activity activity, String name) throws Exception {
        // About 1.5 s of real time, with the looper's clock moving 100 ms each round, so delayed
        // loads and animations finish before the capture.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Example: a third screen from MainActivity is saved as 03-MainActivity.
        String file = String.format("%02d-%s", ++screen, name);
        Screens.screenshot(activity, file);
        System.out.println("== " + file + ": " + Screens.text(activity));
    }

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(activity, "SplashActivity");
        // Moves the looper's clock two seconds, so the splash screen's delayed start has happened.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        while (!(activity instanceof MainActivity)) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                View enter = activity.findViewById(R.id.rl_enter);
                if (enter == null) {
                    return;
                }
                enter.performClick();
                continue;
            }
            activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            show(activity, activity.getClass().getSimpleName());
        }
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.main_tabs);
        // Starts at 1 because tab 0 is what MainActivity shows on its own, and it was saved
        // already.
        for (int i = 1; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            show(activity, "MainActivity-tab" + i);
        }
    }
}
