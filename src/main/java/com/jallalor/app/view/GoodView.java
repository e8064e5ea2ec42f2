/*
 * Each show(anchor) sizes the popup to the text plus room for its travel, places it just above the
 * anchor, then runs a combined rise and fade on the text view. When the animation ends the popup
 * dismisses itself. Calling show again while one is up drops the old one first, so one instance
 * serves repeated taps.
 */
package com.jallalor.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The "+1" that floats up from a liked view and fades away (sizes and timings from IGoodView).
 */
public class GoodView extends PopupWindow implements IGoodView {

    private final TextView textView;

    public GoodView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        textView.setIncludeFontPadding(false);
        // Defaults come from IGoodView. Callers may replace them with setTextInfo before show,
        // which measures the text anew.
        setTextInfo(TEXT, TEXT_COLOR, TEXT_SIZE);
        setContentView(textView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(false);
        setTouchable(false);
        setOutsideTouchable(false);
    }

    /** The text, its colour and its size in sp. */
    public void setTextInfo(String text, int textColor, int textSize) {
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /** Floats the text up from just above the anchor's middle. */
    public void show(View anchor) {
        if (isShowing()) {
            dismiss();
        }
        float density = anchor.getResources().getDisplayMetrics().density;
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setWidth(textView.getMeasuredWidth());
        // The extra DISTANCE dp gives the text room to rise inside the popup, since drawing past
        // the popup window's edge is clipped.
        setHeight(textView.getMeasuredHeight() + (int) (DISTANCE * density));
        // x centres the popup over the anchor: with an anchor of 100 px and a popup of 40 px, the
        // offset is 30. y lifts the popup by the anchor's height plus its own, so its bottom edge
        // sits on the anchor's top.
        showAsDropDown(anchor, (anchor.getWidth() - getWidth()) / 2, -anchor.getHeight() - getHeight());

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(0, 0, FROM_Y_DELTA * density, -TO_Y_DELTA * density));
        set.addAnimation(new AlphaAnimation(FROM_ALPHA, TO_ALPHA));
        set.setDuration(DURATION);
        // Keeps the last, faded frame until the dismissal, so the text does not flash back.
        set.setFillAfter(true);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The dismissal is posted to run after the animation callback returns rather than
                // inside it.
                textView.post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        textView.startAnimation(set);
    }
}
