/*
 * A single-line, centered TextView whose checked flag drives its look. setChecked stores the flag
 * and swaps in a fresh rounded, outlined background and text color. The constructor calls it once,
 * so a new tag starts with the unchecked look.
 */
package com.jallalor.app.taglayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

/** One tag of a {@link TagLayout}: a rounded label, green when checked. */
public class TagView extends TextView {
    private boolean checked;

    public TagView(Context context) {
        super(context);
        float dp = getResources().getDisplayMetrics().density;
        // The size is in sp, the unit setTextSize(float) uses.
        setTextSize(13);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setPadding((int) (12 * dp), (int) (6 * dp), (int) (12 * dp), (int) (6 * dp));
        setChecked(false);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        float dp = getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(3 * dp);
        bg.setColor(checked ? 0xFFEFFAF7 : 0xFFF5F5F5);
        // The outline is at least 1px, because (int) of the density is 0 on screens below density
        // 1.
        bg.setStroke(Math.max(1, (int) dp), checked ? 0xFF5ED5BB : 0xFFE0E0E0);
        setBackground(bg);
        setTextColor(checked ? 0xFF5ED5BB : 0xFF666666);
    }

    /** A checkable tag was checked or unchecked by a tap. */
    public interface OnTagCheckListener {
        void onTagCheck(int position, String text, boolean checked);
    }

    /** A tag was tapped; position is given twice (index, and the tapped index again). */
    public interface OnTagClickListener {
        void onTagClick(int position, String text, int curPosition);
    }
}
