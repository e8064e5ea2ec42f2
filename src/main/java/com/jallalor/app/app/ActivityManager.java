/*
 * Keeps one shared stack of live activities. BaseActivity adds each screen in onCreate and removes
 * it in onDestroy, and finishAllActivity finishes whatever is still open.
 */
package com.jallalor.app.app;

import android.app.Activity;

import java.util.Stack;

/**
 * The open activities, so that the app can close them all at once.
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();
    private final Stack<Activity> activities = new Stack<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The stack is emptied at once, so the later removeActivity calls from each onDestroy find
        // nothing and do nothing.
        activities.clear();
    }
}
