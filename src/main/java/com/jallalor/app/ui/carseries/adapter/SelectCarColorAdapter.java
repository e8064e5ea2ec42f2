/*
 * Shows one row per colour string, as a swatch with a checkbox, and keeps one row checked.
 * Checking runs through pos and flag: before any tap the first row is drawn checked. A tap on the
 * checkbox or the row stores the position, sets flag, reports the position through GetPos and
 * rebinds every row. A separate OnItemClickListener receives taps on the item view itself. upRes
 * replaces the contents and addRes appends, and both rebind all rows.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallalor.app.R;
import com.jallalor.app.utils.views.CustomImageView;

import java.util.List;

public class SelectCarColorAdapter extends RecyclerView.Adapter<SelectCarColorAdapter.MyViewHolder> {

    Context            context;
    private List<String>       list;
    private LayoutInflater     mInflater;
    private View               inflate;
    /**
     * Index of the checked row. -1 means none has been chosen. It is public so callers can read
     * the current choice.
     */
    public  int                pos  = -1;
    /**
     * Stays false until the user picks a row. While it is false, row 0 is drawn checked as the
     * default.
     */
    private boolean            flag = false;
    private OnItemClickListener listener;
    private GetPos              mgetPos;


    /**
     * Must be set before any checkbox or row tap, because those handlers call mgetPos directly.
     */
    public void setMgetPos(GetPos mgetPos) {
        this.mgetPos = mgetPos;
    }

    public SelectCarColorAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Clears and refills the list passed to the constructor, so the caller's list object changes
     * too. A null newres leaves it empty.
     */
    public void upRes(List<String> newres) {
        list.clear();
        if (newres != null) {
            list.addAll(newres);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing. A null newres adds nothing but still rebinds.
     */
    public void addRes(List<String> newres) {
        int before = list.size();
        if (newres != null) {
            list.addAll(newres);
        }
        notifyDataSetChanged();
    }

    /**
     * Restores the default, so row 0 is drawn checked again on the next rebind. pos is left
     * unchanged.
     */
    public void setStatus() {
        flag = false;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflate = mInflater.inflate(R.layout.dialog_select_car_color_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Each entry must be a colour string that Color.parseColor accepts, such as "#FF0000".
        // Otherwise binding throws IllegalArgumentException.
        String s = list.get(position);
        // -1 is 0xFFFFFFFF, which is opaque white behind the swatch.
        holder.mConfigTv.setBackgroundColor(-1);
        holder.mConfigTv.setInColor(Color.parseColor(s));

        // Example: pos -1 with flag false leaves only row 0 checked. After row 2 is tapped, pos 2
        // with flag true checks only row 2.
        holder.rivLogo.setChecked(position == pos);
        if (!flag) {
            if (position == 0) {
                holder.rivLogo.setChecked(true);
            }
        }

        // Listeners capture this bind's position. notifyDataSetChanged rebinds the rows and
        // replaces them after any list change.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemeClick(position);
                }
            }
        });
        holder.rivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pos = position;
                flag = true;
                // Reports the choice before the rebind, so the callback sees the new position
                // while the old check marks are still drawn.
                mgetPos.setpos(position);
                notifyDataSetChanged();
            }
        });
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pos = position;
                flag = true;

                mgetPos.setpos(position);
                // Updates this holder at once. The full rebind that follows redraws every other
                // row.
                holder.rivLogo.setChecked(position == pos);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llItem;
        CustomImageView mConfigTv;
        TextView        tvName;
        CheckBox rivLogo;

        public MyViewHolder(View itemView) {
            super(itemView);
            mConfigTv = itemView.findViewById(R.id.mConfig_tv);
            tvName = itemView.findViewById(R.id.tv_name);
            rivLogo = itemView.findViewById(R.id.iv_checkbox);
            llItem = itemView.findViewById(R.id.ll_item);
        }
    }

    /**
     * Callback that receives the position the user checked.
     */
    public interface GetPos {
        void setpos(int pos);
    }

    /**
     * Receives taps on the whole item view. It does not change pos or the check marks.
     */
    public interface OnItemClickListener {

        void onItemeClick(int position);
    }
}
