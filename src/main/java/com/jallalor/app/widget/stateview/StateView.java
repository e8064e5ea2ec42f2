/*
 * Adds a hidden, clickable frame to a view group and fills it with a loading layout that is
 * inflated on first show. inject places the frame at the front of a LinearLayout, or on top of the
 * children of any other group. showLoading inflates the layout once per resource set and makes the
 * frame visible, bringing it to the front outside a LinearLayout; showContent hides it again.
 */
package com.jallalor.app.widget.stateview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A loading cover over a part of a screen. inject(parent) puts it into that view group, hidden;
 * showLoading shows the loading layout over (or, in a LinearLayout, instead of) the content,
 * showContent hides it again.
 */
public class StateView extends FrameLayout {
    @LayoutRes
    private int loadingResource;
    private boolean loadingInflated;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        // the cover keeps touches away from the content below
        setClickable(true);
    }

    public static StateView inject(ViewGroup parent) {
        StateView stateView = new StateView(parent.getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, -1);
        // in a LinearLayout it goes first and, shown, fills the room of the content after it
        if (parent instanceof LinearLayout) parent.addView(stateView, 0, lp);
        else parent.addView(stateView, lp);
        return stateView;
    }

    public void setLoadingResource(@LayoutRes int loadingResource) {
        this.loadingResource = loadingResource;
        // Clears the old layout and the flag, so the next showLoading inflates the new resource.
        loadingInflated = false;
        removeAllViews();
    }

    public void showLoading() {
        // Inflates only once; with no resource set (0) the cover still shows, but empty.
        if (!loadingInflated && loadingResource != 0) {
            LayoutInflater.from(getContext()).inflate(loadingResource, this, true);
            loadingInflated = true;
        }
        setVisibility(VISIBLE);
        // over content added after it (in a LinearLayout the order places it instead)
        if (!(getParent() instanceof LinearLayout)) bringToFront();
    }

    public void showContent() {
        setVisibility(GONE);
    }
}
