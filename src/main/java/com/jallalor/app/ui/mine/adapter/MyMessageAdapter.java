/*
 * Shows a list of message entries in a RecyclerView, one item_my_message row each, and forwards
 * row clicks to an optional listener. setData replaces the list and redraws everything.
 * onBindViewHolder fills in the content and formatted time and stores the row's position as the
 * view's tag, which onClick reads back to find the entry. Entries of type 3 hide their detail
 * label and ignore clicks.
 */
package com.jallalor.app.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallalor.app.R;
import com.jallalor.app.bean.MyMessageBean;
import com.jallalor.app.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class MyMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * Starts empty so getItemCount is 0 before setData. setData may later store null, which the
     * null checks below tolerate.
     */
    private List<MyMessageBean.DataBean.ListBean> dataBean = new ArrayList<>();
    private RecyclerViewOnItemListener recyclerViewOnItemListener;

    public MyMessageAdapter(Context mContext){
        this.mContext = mContext;
    }
    public void setData(List<MyMessageBean.DataBean.ListBean> dataBean) {
        this.dataBean = dataBean;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_message,parent,false);
        // The adapter itself is every row's click listener, and rows are told apart only by the
        // position tag set in onBindViewHolder.
        view.setOnClickListener(this);
        return new LoaingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (dataBean != null && dataBean.get(position) != null) {
            if (dataBean.get(position).getType()==3){
                ((LoaingViewHolder)holder).mTvDetail.setVisibility(View.GONE);
            }else{
                ((LoaingViewHolder)holder).mTvDetail.setVisibility(View.VISIBLE);
            }
            ((LoaingViewHolder)holder).mTvContent.setText(dataBean.get(position).getContent());
            ((LoaingViewHolder)holder).mTvTime.setText(TimeUtil.getChatTimeStr(dataBean.get(position).getCreateTime()/1000L));
        }
        // The tag is set even when the entry is null, so onClick can still look up this position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return dataBean == null ? 0 : dataBean.size();
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position from this row's last bind. Clicks on null entries do nothing.
        if (recyclerViewOnItemListener != null && dataBean.get((Integer)v.getTag())!=null) {
            if (dataBean.get((Integer)v.getTag()).getType()==3){
                return;
            }
            recyclerViewOnItemListener.onItemClickListener(v, dataBean.get((Integer)v.getTag()));
        }
    }

    class LoaingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_detail)
        TextView mTvDetail;

        public LoaingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(RecyclerViewOnItemListener recyclerViewOnItemListener) {
        this.recyclerViewOnItemListener = recyclerViewOnItemListener;
    }

    public interface RecyclerViewOnItemListener {
        void onItemClickListener(View view, MyMessageBean.DataBean.ListBean listBean);
    }
}
