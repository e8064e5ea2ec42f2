/*
 * Feeds a ListView of search history from a list held by reference. getView reuses a recycled row
 * or inflates item_search_history, then puts the bean's name in search_item_name. A null list
 * shows no rows, and getItem returns the bean itself.
 */
package com.jallalor.app.ui.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallalor.app.R;
import com.jallalor.app.db.entity.SearchAdapterBean;

import java.util.List;

/**
 * Search history rows: each row is the keyword in search_item_name, which the screens read back on
 * a tap.
 */
public class SearchAdapter extends BaseAdapter {
    private Context context;
    private List<SearchAdapterBean> list;

    public SearchAdapter(Context context, List<SearchAdapterBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
        // No holder is kept, so search_item_name is looked up again at every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.search_item_name)).setText(list.get(position).getName());
        return convertView;
    }
}
