/*
 * Builds a white single-choice ListView of the given titles and marks the entry at position as
 * checked. Row taps go straight to the caller's listener, and the list is shown as a full-width
 * drop-down under an anchor view. Its height is fixed once, in the constructor, from a measure of
 * the list, so the titles must be final before construction.
 */
package com.jallalor.app.ui.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jallalor.app.R;

import java.util.ArrayList;

/**
 * The drop-down list of a market deal's pages, opened under the title bar: one row per title, the
 * current page checked. A tap goes to the caller's listener, which turns the page and dismisses it.
 * Touches outside go through to the shade below, whose listener closes it.
 */
public class TopMiddlePopup extends PopupWindow {

    public TopMiddlePopup(Context context, int screenW, int screenH, AdapterView.OnItemClickListener onItemClickListener,
                          ArrayList<String> titles, int position) {
        super(context);
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        // Single-choice mode is what lets setItemChecked below show the current page as checked.
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.item_market_title, titles));
        listView.setItemChecked(position, true);
        listView.setOnItemClickListener(onItemClickListener);
        setContentView(listView);
        setWidth(screenW);
        // as tall as its rows, at most half the screen; longer lists scroll
        listView.measure(View.MeasureSpec.makeMeasureSpec(screenW, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screenH / 2, View.MeasureSpec.AT_MOST));
        // With screenH 1920 the cap is 960px. Rows totalling 600px give a 600px popup, and rows
        // totalling 1500px give 960px.
        setHeight(listView.getMeasuredHeight());
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(false);
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
