// Stand-in for FlycoTabLayout 2.1.x: the row of title tabs, with an indicator under the selected one, that
// SlidingTabLayout and CommonTabLayout show. Styled by the tl_* attributes of res/values/libui_attrs.xml.
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallalor.app.R;

import java.util.List;

class TabStrip extends LinearLayout {
    interface OnTabClick {
        void onTabClick(int position);
    }

    private final int selectColor, unselectColor, indicatorHeight, indicatorWidth, tabPadding;
    private final float textSize;
    private final boolean spaceEqual;
    private final Paint paint = new Paint();
    int current;
    OnTabClick onTabClick;

    TabStrip(Context context, AttributeSet attrs, boolean spaceEqualByDefault) {
        super(context);
        setWillNotDraw(false);
        float dp = context.getResources().getDisplayMetrics().density;
        // Only these eight tl_* attributes are read, so the underline, divider, indicator shape
        // and margin attributes that FlycoTabLayout also styles have no effect in this stub.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlycoTabLayout);
        selectColor = a.getColor(R.styleable.FlycoTabLayout_tl_textSelectColor, 0xFF222222);
        unselectColor = a.getColor(R.styleable.FlycoTabLayout_tl_textUnselectColor, 0xFF888888);
        paint.setColor(a.getColor(R.styleable.FlycoTabLayout_tl_indicator_color, selectColor));
        indicatorHeight = a.getDimensionPixelSize(R.styleable.FlycoTabLayout_tl_indicator_height, (int) (2 * dp));
        indicatorWidth = a.getDimensionPixelSize(R.styleable.FlycoTabLayout_tl_indicator_width, 0);
        tabPadding = a.getDimensionPixelSize(R.styleable.FlycoTabLayout_tl_tab_padding, (int) (20 * dp));
        textSize = a.getDimension(R.styleable.FlycoTabLayout_tl_textsize, 14 * context.getResources().getDisplayMetrics().scaledDensity);
        spaceEqual = a.getBoolean(R.styleable.FlycoTabLayout_tl_tab_space_equal, spaceEqualByDefault);
        a.recycle();
    }

    void setTitles(List<? extends CharSequence> titles, int selected) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(titles.get(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTabClick != null) onTabClick.onTabClick(position);
                }
            });
            addView(tab, spaceEqual ? new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        select(Math.max(0, Math.min(selected, titles.size() - 1)));
    }

    void select(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? selectColor : unselectColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The indicator is drawn straight under the selected tab, while the library's
        // SlidingTabLayout slides it along with the pager's scroll offset.
        View tab = getChildAt(current);
        if (tab == null) return;
        int width = indicatorWidth > 0 ? indicatorWidth : tab.getWidth();
        int left = tab.getLeft() + (tab.getWidth() - width) / 2;
        canvas.drawRect(left, getHeight() - indicatorHeight, left + width, getHeight(), paint);
    }
}
