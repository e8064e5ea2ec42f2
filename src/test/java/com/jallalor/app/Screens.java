/*
 * Helpers the tests share for driving Robolectric's main looper and reading screens. waitFor and
 * settle repeat a loop of running the looper and checking a condition, and settle also moves the
 * looper's clock on. find, texts and text walk the shown view tree depth-first, and tap combines
 * find with a climb to a clickable ancestor before calling click. next and screenshot read what an
 * activity started or drew.
 */
package com.jallalor.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** Test support: waiting for the backend's answers on the main thread, and what a screen shows. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper until the condition holds (the answers come from the io scheduler). */
    public static void waitFor(Callable<Boolean> condition) {
        // The deadline is real time, not the looper's clock, because the condition waits on work
        // done off the main looper.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                // Idling first runs whatever the other threads posted to the main thread before
                // the condition is checked.
                shadowOf(getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in 10 s");
                }
                // The short sleep gives the other threads time to answer before the next round.
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            // Rethrown as it is so the timeout message survives; any other exception from the
            // condition is wrapped as a test failure.
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, its clock moving on (some lists load after a delay), until the condition holds. */
    public static void settle(Callable<Boolean> condition) {
        waitFor(() -> {
            // Each round moves the clock 100 ms, so a load posted 500 ms ahead runs by about the
            // fifth round.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    /** The shown TextView under the view whose text is exactly text, or null. */
    public static View find(View view, String text) {
        // A hidden view or group is skipped along with its whole subtree, so texts on a gone page
        // or tab never match.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched in order, so the first matching text in layout order wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text under root: the tap goes to it or the nearest view around it that takes taps (its row). */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        // Climbs from the text to the first ancestor with a click listener; if none is found below
        // root, the click goes to root itself.
        while (!view.hasOnClickListeners() && view != root && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per frame: the next frame re-arms it). */
    public static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The next screen or app the activity started, past its permission requests; null if none. */
    public static Intent next(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        return intent;
    }

    /** The text of every shown TextView under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    public static String text(Activity activity) {
        return String.join(" | ", texts(activity.getWindow().getDecorView()));
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        // Empty TextViews are left out, so the list holds only visible words.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // Width and height are kept at least 1 because Bitmap.createBitmap refuses zero sizes,
        // which a window has before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The path is relative to the working directory.
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
