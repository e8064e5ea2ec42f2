package com.jallalor.app.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A table that scrolls both ways, filled from a {@link VHBaseAdapter}: a header row of column
 * titles on top and a list of rows below. Column 0 stays put; the other columns of the header and
 * of every row scroll sideways together, following whichever row the finger is on. Each row may
 * carry a row-title view above it (section headers), and a pinned title view may float over the
 * top of the list (getTitleLayout / addTitleLayout).
 */
public class VHTableView extends LinearLayout {
    private final FrameLayout headerFixed;
    private final LinearLayout headerCells;
    private final SyncScrollView headerScroll;
    private final ListView listView;
    private final FrameLayout titleLayout;
    private final List<SyncScrollView> scrollViews = new ArrayList<>();
    private VHBaseAdapter adapter;
    private View footer;
    private View currentTouchView;
    private int scrollX;
    private int[] widths = new int[0];
    private OnUIScrollChanged onUIScrollChanged;

    public VHTableView(Context context) {
        this(context, null);
    }

    public VHTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        headerFixed = new FrameLayout(context);
        header.addView(headerFixed, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        headerScroll = new SyncScrollView(context);
        headerCells = new LinearLayout(context);
        headerScroll.addView(headerCells, new FrameLayout.LayoutParams(-2, -1));
        header.addView(headerScroll, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        FrameLayout body = new FrameLayout(context);
        listView = new ListView(context);
        listView.setDivider(null);
        body.addView(listView, new FrameLayout.LayoutParams(-1, -1));
        titleLayout = new FrameLayout(context);
        body.addView(titleLayout, new FrameLayout.LayoutParams(-1, -2));
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        currentTouchView = headerScroll;
    }

    public void setAdapter(VHBaseAdapter vhAdapter) {
        adapter = vhAdapter;
        scrollViews.clear();
        scrollViews.add(headerScroll);
        headerFixed.removeAllViews();
        headerCells.removeAllViews();
        int columns = adapter.getContentColumn();
        widths = new int[columns];
        for (int c = 0; c < columns; c++) {
            ViewGroup parent = c == 0 ? headerFixed : headerCells;
            View title = adapter.getTitleView(c, parent);
            title.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            widths[c] = title.getMeasuredWidth();
            if (c == 0) parent.addView(title, new FrameLayout.LayoutParams(-1, -1));
            else parent.addView(title, new LayoutParams(widths[c], LayoutParams.MATCH_PARENT));
        }
        if (footer != null) listView.removeFooterView(footer);
        footer = adapter.getFooterView(listView);
        if (footer != null) listView.addFooterView(footer);
        listView.setAdapter(new RowAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < adapter.getContentRows()) adapter.OnClickContentRowItem(position, view);
            }
        });
    }

    /** The header row's scrolling part, the first of the sideways-scrolling views. */
    public View getFirstHListViewScrollView() {
        return headerScroll;
    }

    /** The view whose sideways scrolling the others follow. */
    public void setCurrentTouchView(View view) {
        currentTouchView = view;
    }

    /** The frame pinned over the top of the list (a FrameLayout child: margins may move it). */
    public View getTitleLayout() {
        return titleLayout;
    }

    public void addTitleLayout(View view) {
        titleLayout.removeAllViews();
        titleLayout.addView(view);
    }

    public ListView getListView() {
        return listView;
    }

    public void setOnUIScrollChanged(OnUIScrollChanged listener) {
        onUIScrollChanged = listener;
    }

    /** Scrolls every row's columns to {@code l} and reports the visible columns. */
    public void onUIScrollChanged(int l, int t) {
        scrollX = l;
        for (SyncScrollView view : scrollViews) {
            if (view.getScrollX() != l) view.scrollTo(l, 0);
        }
        // once laid out, the header knows how far the table really goes
        if (headerScroll.getWidth() > 0 && !headerScroll.isLayoutRequested()) scrollX = headerScroll.getScrollX();
        if (onUIScrollChanged == null) return;
        int first = 1, last = 0, x = 0;
        for (int c = 1; c < widths.length; c++) {
            if (x + widths[c] <= scrollX) first = c + 1;
            if (x < scrollX + headerScroll.getWidth()) last = c;
            x += widths[c];
        }
        onUIScrollChanged.onUIScrollChanged(scrollX, t, last, first);
    }

    public interface OnUIScrollChanged {
        /** l, t: scroll offset; last/first: indexes of the last and first visible columns. */
        void onUIScrollChanged(int l, int t, int lastVisibleItem, int firstVisibleItem);
    }

    private static class Row {
        FrameLayout titleSlot, fixed;
        LinearLayout cells;
        SyncScrollView scroll;
    }

    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return adapter.getContentRows();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int row, View convertView, ViewGroup parent) {
            Row holder;
            if (convertView == null) {
                Context context = parent.getContext();
                LinearLayout rowView = new LinearLayout(context);
                rowView.setOrientation(VERTICAL);
                holder = new Row();
                holder.titleSlot = new FrameLayout(context);
                rowView.addView(holder.titleSlot, new LayoutParams(-1, -2));
                LinearLayout line = new LinearLayout(context);
                rowView.addView(line, new LayoutParams(-1, -2));
                holder.fixed = new FrameLayout(context);
                line.addView(holder.fixed, new LayoutParams(widths.length > 0 ? widths[0] : 0, -1));
                holder.scroll = new SyncScrollView(context);
                holder.cells = new LinearLayout(context);
                holder.scroll.addView(holder.cells, new FrameLayout.LayoutParams(-2, -1));
                line.addView(holder.scroll, new LayoutParams(0, -1, 1));
                scrollViews.add(holder.scroll);
                rowView.setTag(holder);
                convertView = rowView;
            } else {
                holder = (Row) convertView.getTag();
            }
            holder.titleSlot.removeAllViews();
            // no old row title is handed back: the screen's adapter keeps no holder on it to reuse
            View title = adapter.getTableRowTitlrView(row, null);
            if (title != null) holder.titleSlot.addView(title, new FrameLayout.LayoutParams(-1, -2));
            View old = holder.fixed.getChildCount() > 0 ? holder.fixed.getChildAt(0) : null;
            View cell = adapter.getTableCellView(row, 0, old, holder.fixed);
            if (cell != old) {
                holder.fixed.removeAllViews();
                holder.fixed.addView(cell, new FrameLayout.LayoutParams(-1, -1));
            }
            for (int c = 1; c < widths.length; c++) {
                old = c - 1 < holder.cells.getChildCount() ? holder.cells.getChildAt(c - 1) : null;
                cell = adapter.getTableCellView(row, c, old, holder.cells);
                if (cell != old) {
                    if (old != null) holder.cells.removeViewAt(c - 1);
                    holder.cells.addView(cell, c - 1, new LayoutParams(widths[c], -1));
                }
            }
            while (holder.cells.getChildCount() > Math.max(0, widths.length - 1)) {
                holder.cells.removeViewAt(holder.cells.getChildCount() - 1);
            }
            holder.scroll.scrollTo(scrollX, 0);
            return convertView;
        }
    }

    /** Sideways scroller of one row; the one last touched leads the others. */
    private class SyncScrollView extends HorizontalScrollView {
        SyncScrollView(Context context) {
            super(context);
            setHorizontalScrollBarEnabled(false);
            setOverScrollMode(OVER_SCROLL_NEVER);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) currentTouchView = this;
            return super.dispatchTouchEvent(ev);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (this == currentTouchView) VHTableView.this.onUIScrollChanged(l, t);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            // rows laid out after a scroll join the table's offset
            if (getScrollX() != scrollX) scrollTo(scrollX, 0);
        }
    }
}
