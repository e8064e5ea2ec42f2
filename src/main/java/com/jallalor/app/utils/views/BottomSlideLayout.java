package com.jallalor.app.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A sheet that slides up from the bottom over a dimmed screen. It starts hidden; slideUp shows the
 * view given to setSlideLayout, slideDown hides it again. With setAutoSlideDown(true) a touch on the
 * dimmed part slides it down.
 */
public class BottomSlideLayout extends FrameLayout {
    private static final int DURATION = 250;
    private View slideView;
    private boolean autoSlideDown;

    public BottomSlideLayout(Context context) {
        this(context, null);
    }

    public BottomSlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x80000000);
        setVisibility(GONE);
    }

    public void setSlideLayout(View view) {
        removeAllViews();
        slideView = view;
        // the sheet keeps its own touches, so only the dimmed part slides it down
        view.setClickable(true);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setAutoSlideDown(boolean autoSlideDown) {
        this.autoSlideDown = autoSlideDown;
    }

    public void slideUp() {
        setVisibility(VISIBLE);
        if (slideView == null) return;
        slideView.animate().cancel();
        slideView.setTranslationY(getResources().getDisplayMetrics().heightPixels);
        slideView.animate().translationY(0).setDuration(DURATION).start();
    }

    public void slideDown() {
        if (slideView == null || getVisibility() != VISIBLE) {
            setVisibility(GONE);
            return;
        }
        slideView.animate().cancel();
        slideView.animate().translationY(getResources().getDisplayMetrics().heightPixels).setDuration(DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(GONE);
                    }
                }).start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (autoSlideDown && event.getAction() == MotionEvent.ACTION_UP) slideDown();
        // the dimmed part keeps touches away from the screen below
        return true;
    }
}
