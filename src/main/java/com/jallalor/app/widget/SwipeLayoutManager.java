/*
 * Process-wide singleton that records at most one open SwipeLayout: a layout may swipe only if it
 * is the recorded one or none is recorded. closeOpenInstance closes that layout's delete menu and
 * clears the record.
 */
package com.jallalor.app.widget;

public class SwipeLayoutManager {
    private SwipeLayout openInstance;

    private SwipeLayoutManager() {
    }

    public static SwipeLayoutManager getInstance() {
        return SwipeLayoutManager.LazyHolder.INSTANCE;
    }

    public void setOpenInstance(SwipeLayout openInstance) {
        this.openInstance = openInstance;
    }

    /**
     * Returns false only when a different layout is currently recorded as open.
     */
    public boolean isCouldSwipe(SwipeLayout swipeLayout) {
        if (isOpenInstance(swipeLayout)) {
            return true;
        }
        if (openInstance != null) {
            return false;
        }
        return true;
    }

    public boolean isOpenInstance(SwipeLayout swipeLayout) {
        return swipeLayout == openInstance;
    }

    public void closeOpenInstance() {
        if (openInstance != null) {
            openInstance.closeDeleteMenu();
            openInstance = null;
        }
    }

    /**
     * The JVM creates INSTANCE when getInstance first touches this holder class.
     */
    private static class LazyHolder {
        private static final SwipeLayoutManager INSTANCE = new SwipeLayoutManager();
    }
}
