/*
 * Builds a white header row, a one-pixel divider and a content area that takes the remaining
 * height. setDropDownMenu fills them and pairs header i with panel i by index. A header tap goes
 * to switchMenu, which does one of three things: it hands off to the listener (last header),
 * closes the open panel (same header), or recolours the headers and shows only panel i with the
 * dim below it. The field current holds the open index, or -1 when none is open, and both
 * closeMenu and isShowing rely on it.
 */
package com.jallalor.app.widget.screenmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter bar over a content view. Each header but the last opens its panel over the dimmed
 * content (a second tap or a tap on the dim closes it); the last header ("more") asks the listener
 * to open the full filter screen instead.
 */
public class DropDownMenu extends LinearLayout {
    /**
     * Header text colours: SELECTED marks the open header and NORMAL all the others.
     */
    private static final int SELECTED = 0xFF5ED5BB, NORMAL = 0xFF333333;
    private final LinearLayout tabs;
    private final FrameLayout container;
    private final FrameLayout panels;
    private final View mask;
    private final List<TextView> headers = new ArrayList<>();
    /**
     * Index of the open header and panel; -1 means nothing is open.
     */
    private int current = -1;
    private OnScreenMoreListener onScreenMoreListener;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        tabs.setBackgroundColor(0xFFFFFFFF);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * getResources().getDisplayMetrics().density)));
        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        container = new FrameLayout(context);
        // Height 0 with weight 1, so the content area takes whatever is left below the 44 dp row
        // and the divider.
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mask = new View(context);
        mask.setBackgroundColor(0x88000000);
        mask.setVisibility(GONE);
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        panels = new FrameLayout(context);
        panels.setVisibility(GONE);
    }

    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        container.removeAllViews();
        // The order matters because later children draw on top: the panels lie over the mask and
        // the mask over the content. Since the panels wrap their content, the mask shows below the
        // open panel and catches taps there.
        container.addView(contentView, new FrameLayout.LayoutParams(-1, -1));
        container.addView(mask, new FrameLayout.LayoutParams(-1, -1));
        container.addView(panels, new FrameLayout.LayoutParams(-1, -2));
        tabs.removeAllViews();
        headers.clear();
        panels.removeAllViews();
        // popupViews needs at least as many views as tabTexts, because panel i must sit at child i
        // of panels for switchMenu and closeMenu to find it. The last header's panel is added, but
        // switchMenu never shows it.
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setTextSize(14);
            tab.setTextColor(NORMAL);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(index);
                }
            });
            tabs.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            headers.add(tab);
            View panel = popupViews.get(i);
            panel.setVisibility(GONE);
            panels.addView(panel, new FrameLayout.LayoutParams(-1, -2));
        }
    }

    private void switchMenu(int index) {
        // Checked before the same-header test, so the last header never opens or toggles a panel;
        // any open panel is closed first.
        if (index == headers.size() - 1) {
            closeMenu();
            if (onScreenMoreListener != null) onScreenMoreListener.onScreenMoreListener();
            return;
        }
        if (index == current) {
            closeMenu();
            return;
        }
        // Example: with panel 1 open, tapping header 2 makes header 2 SELECTED and header 1
        // NORMAL, shows panel 2 and hides the rest.
        for (int i = 0; i < headers.size(); i++) {
            headers.get(i).setTextColor(i == index ? SELECTED : NORMAL);
            panels.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        current = index;
        panels.setVisibility(VISIBLE);
        mask.setVisibility(VISIBLE);
    }

    public void closeMenu() {
        // Guarded because -1 is not an index. The visibility changes below run either way, so with
        // nothing open the call only re-hides the mask and the panels.
        if (current != -1) {
            headers.get(current).setTextColor(NORMAL);
            panels.getChildAt(current).setVisibility(GONE);
        }
        current = -1;
        panels.setVisibility(GONE);
        mask.setVisibility(GONE);
    }

    public boolean isShowing() {
        return current != -1;
    }

    public void setOnScreenMoreListener(OnScreenMoreListener listener) {
        onScreenMoreListener = listener;
    }

    public interface OnScreenMoreListener {
        void onScreenMoreListener();
    }
}
