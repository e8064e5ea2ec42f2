/*
 * Places TagView children left to right and starts a new row when the next one would pass the
 * inner width, using one gap both between tags and between rows. addTag creates each tag and wires
 * its tap to the check listener first, then the click listener. onMeasure and onLayout walk the
 * visible children with the same wrap rule, so the measured height matches where rows land. Every
 * child must be a TagView, since setCheckTag and uncheckAll cast without checking.
 */
package com.jallalor.app.taglayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.jallalor.app.R;

/**
 * Tags in rows that wrap. With a check listener the tags can be checked (one at a time when the
 * attribute tl_single is true); with a click listener a tap is reported.
 */
public class TagLayout extends ViewGroup {
    /**
     * Read once from tl_single. Because it is final it can't change later, and a layout built from
     * code without attributes is never single.
     */
    private final boolean single;
    /**
     * Pixel gap of 10dp, used both across and down; at density 3 it is 30px.
     */
    private final int space;
    private TagView.OnTagClickListener tagClickListener;
    private TagView.OnTagCheckListener tagCheckListener;

    public TagLayout(Context context) {
        this(context, null);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagLayout);
        single = a.getBoolean(R.styleable.TagLayout_tl_single, false);
        a.recycle();
        space = (int) (10 * getResources().getDisplayMetrics().density);
    }

    public void setTagClickListener(TagView.OnTagClickListener listener) {
        tagClickListener = listener;
    }

    public void setTagCheckListener(TagView.OnTagCheckListener listener) {
        tagCheckListener = listener;
    }

    public void addTag(String text) {
        final TagView tag = new TagView(getContext());
        tag.setText(text);
        tag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up at tap time rather than captured, so it is the tag's current index
                // among the children.
                int position = indexOfChild(tag);
                String text = tag.getText().toString();
                if (tagCheckListener != null) {
                    // A tap toggles the tag. In single mode, checking first clears every tag,
                    // while unchecking leaves none checked.
                    boolean check = !tag.isChecked();
                    if (check && single) uncheckAll();
                    tag.setChecked(check);
                    tagCheckListener.onTagCheck(position, text, check);
                }
                if (tagClickListener != null) tagClickListener.onTagClick(position, text, position);
            }
        });
        addView(tag);
    }

    public void cleanTags() {
        removeAllViews();
    }

    /** Checks the tag with this text, without telling the listener. */
    public void setCheckTag(String text) {
        for (int i = 0; i < getChildCount(); i++) {
            TagView tag = (TagView) getChildAt(i);
            if (tag.getText().toString().equals(text)) {
                // If several tags share the text, single mode leaves only the last match checked.
                // Otherwise every match is checked and the other tags keep their state.
                if (single) uncheckAll();
                tag.setChecked(true);
            }
        }
    }

    private void uncheckAll() {
        for (int i = 0; i < getChildCount(); i++) ((TagView) getChildAt(i)).setChecked(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified width means rows never wrap.
        int available = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // x > 0 keeps a tag wider than the row on a row of its own, instead of pushing it down
            // past an empty gap. With available 300 and space 20, widths 120, 120, 100 leave x at
            // 140 and then 280; since 280 + 100 > 300, the third tag wraps.
            if (x > 0 && x + child.getMeasuredWidth() > available) {
                x = 0;
                y += lineHeight + space;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth();
            widest = Math.max(widest, x);
            x += space;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // widest excludes the trailing gap. The height is the rows above plus the last row, so
        // with no visible children only the padding remains.
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // This test must match the one in onMeasure, or tags would land outside the measured
            // height.
            if (x > 0 && x + w > available) {
                x = 0;
                y += lineHeight + space;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + space;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
