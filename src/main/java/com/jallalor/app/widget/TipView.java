/*
 * Starts hidden. Each show sets the text, reveals the strip and restarts a single two-second hide
 * timer.
 */
package com.jallalor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A strip that shows a short notice (e.g. no network) for two seconds, then hides. */
public class TipView extends TextView {
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    public void show(String text) {
        setText(text);
        setVisibility(VISIBLE);
        // Removing the pending hide first means a second show extends the notice: shows at 0 s and
        // 1.5 s hide at 3.5 s.
        removeCallbacks(hide);
        postDelayed(hide, 2000);
    }
}
