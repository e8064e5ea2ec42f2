package com.jallalor.app.ui.main.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallalor.app.R;

import java.util.List;

/**
 * The shop list's sort menu: one line per entry, the chosen one (setCheckItem) in the accent colour.
 */
public class ShopCompreSortAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list;
    private int checkItem = -1;

    public ShopCompreSortAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItem = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView item = (TextView) convertView;
        if (item == null) {
            item = new TextView(context);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, context.getResources().getDisplayMetrics());
            item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(height / 3, 0, height / 3, 0);
            item.setTextSize(14);
        }
        item.setText(list.get(position));
        item.setTextColor(context.getResources().getColor(position == checkItem ? R.color.colorAccent : R.color.tv_666));
        return item;
    }
}
