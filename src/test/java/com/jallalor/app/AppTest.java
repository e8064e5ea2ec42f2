/*
 * Gives every Robolectric test a running Backend. Before each test it starts one, points the
 * jallalor.backend system property at its url and clears ToastUtil's static Toast fields. After
 * each test it drains the main looper and stops the backend.
 */
package com.jallalor.app;

import com.jallalor.app.utils.ToastUtil;
import com.jallalor.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: each test gets a fresh backend stand-in on a free loopback port, with the
 * app's backend setting pointed at it, and ToastUtil's toasts (statics tied to an earlier test's
 * application) built anew.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the system pick a free port, so tests never collide on a fixed one.
        backend = Backend.start(0);
        System.setProperty("jallalor.backend", backend.url());
        // Every static field of type Toast is set to null through reflection, whatever its name.
        for (Field toast : ToastUtil.class.getDeclaredFields()) {
            if (toast.getType() == android.widget.Toast.class) {
                toast.setAccessible(true);
                toast.set(null, null);
            }
        }
    }

    @After
    public void stopBackend() {
        // lets ButterKnife's click debouncing (a static flag) enable clicks again for the next test
        shadowOf(getMainLooper()).idle();
        backend.stop();
    }
}
