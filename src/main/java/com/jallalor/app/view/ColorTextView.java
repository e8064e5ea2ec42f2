/*
 * Hands each constructor straight to TextView, so it inflates from layouts and can be built in
 * code exactly like a plain TextView.
 */
package com.jallalor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The countdown digits and "n 款在售车型" labels; their colours and backgrounds come from the
 * layouts, so it adds nothing to a TextView.
 */
public class ColorTextView extends TextView {

    public ColorTextView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument form.
     */
    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
