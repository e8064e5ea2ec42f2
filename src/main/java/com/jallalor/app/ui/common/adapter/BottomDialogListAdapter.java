/*
 * Backs a bottom dialog's RecyclerView of strings. Each row is inflated from
 * item_bottom_dialog_list, and Holder looks up tv_dialog_item once per view. Binding sets the text
 * and a click listener that passes that string to the listener given at construction. The list is
 * held by reference, and a null list shows no rows.
 */
package com.jallalor.app.ui.common.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallalor.app.R;

import java.util.List;

/**
 * The rows of a bottom choice dialog: one text each; a tap hands that text to the listener.
 */
public class BottomDialogListAdapter extends RecyclerView.Adapter<BottomDialogListAdapter.Holder> {

    private final Activity activity;
    private final List<String> items;
    private final OnDialogItemClickListener listener;

    public BottomDialogListAdapter(Activity activity, List<String> items, OnDialogItemClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_bottom_dialog_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final String item = items.get(position);
        holder.text.setText(item);
        // The listener is set on the text view, so only taps inside tv_dialog_item reach it;
        // rebinding a recycled holder replaces the captured string.
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked to read from it.
        return items == null ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.tv_dialog_item);
        }
    }

    public interface OnDialogItemClickListener {
        void onItemClick(String str);
    }
}
