package com.jallalor.app.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallalor.app.R;
import com.jallalor.app.bean.MyInquiryBean;
import com.jallalor.app.utils.CountDownTimerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the inquiry list. Each row's layout is chosen from the item's enquiry status, and
 * every row's click goes to the one listener set through setOnItemClickListener.
 */
public class MyInquiryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<MyInquiryBean> dataBean = new ArrayList<>();
    private static final int TAG_LOADING = 1;
    private static final int TAG_CANCEL = 2;
    private static final int TAG_FINISH = 3;
    private RecyclerViewOnItemListener recyclerViewOnItemListener;

    public MyInquiryAdapter(Context mContext){
        this.mContext = mContext;
    }
    /**
     * Replaces the list reference and redraws every row. A null list leaves the adapter reporting
     * zero items.
     */
    public void setData(List<MyInquiryBean> dataBean) {
        this.dataBean = dataBean;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // viewType comes from getResult, so it is always one of the three TAG constants.
        if (TAG_LOADING == viewType) {
            view = inflater.inflate(R.layout.item_inquiry_loading, parent, false);
            // The adapter handles all row clicks itself. onClick finds the item from the position
            // stored in the view's tag.
            view.setOnClickListener(this);
            holder = new LoaingViewHolder(view);
        } else if (TAG_CANCEL == viewType) {
            view = inflater.inflate(R.layout.item_inquiry_cancel, parent, false);
            view.setOnClickListener(this);
            holder = new CancelViewHolder(view);
        } else if (TAG_FINISH == viewType) {
            view = inflater.inflate(R.layout.item_inquiry_finish, parent, false);
            view.setOnClickListener(this);
            holder = new FinishViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (dataBean != null && dataBean.get(position) != null) {
            if (holder instanceof LoaingViewHolder) {
                // With 3600 seconds or more remaining, the row shows the creation time in grey and
                // starts no countdown.
                if (dataBean.get(position).getRemainderSeconds()!=null && Integer.parseInt(dataBean.get(position).getRemainderSeconds()) >= 60 * 60) {
                    ((LoaingViewHolder) holder).mTvTime.setText(dataBean.get(position).getCreateTime());
                    ((LoaingViewHolder) holder).mTvTime.setTextColor(mContext.getColor(R.color.inquiry_pray));
                } else {
                    // The item's tag flag records that a countdown was already started for it.
                    // Binding the same item again, after a scroll or a data change, then does not
                    // start a second timer.
                    if (dataBean.get(position).getRemainderSeconds()!=null && !dataBean.get(position).isTag()) {
                        CountDownTimerUtils.getCountDownTimer()
                                .setMillisInFuture((Integer.parseInt(dataBean.get(position).getRemainderSeconds())) * 1000)
                                .setCountDownInterval(1000L)
                                .setTickDelegate(new CountDownTimerUtils.TickDelegate() {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        // Splits the remaining time into mm:ss. For example,
                                        // 125000 ms gives minute 2 and second 5, shown as "02:05".
                                        long minute = millisUntilFinished / 60000;
                                        long second = (millisUntilFinished - minute * 60000) / 1000;
                                        String minute_text = minute < 10 ? "0" + minute : "" + minute;
                                        String second_text = second < 10 ? "0" + second : "" + second;
                                        ((LoaingViewHolder) holder).mTvTime.setText("报价剩余时间：" + minute_text + ":" + second_text);
                                    }
                                })
                                .setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
                                    @Override
                                    public void onFinish() {

                                    }
                                }).start();
                        // Set only after start, so every later bind of this item skips the timer.
                        dataBean.get(position).setTag(true);
                    }
                    ((LoaingViewHolder) holder).mTvTime.setTextColor(mContext.getResources().getColor(R.color.inquiry_red));
                }
                ((LoaingViewHolder) holder).mTvName.setText(dataBean.get(position).getSpecName());
                ((LoaingViewHolder) holder).mTvCity.setText("购车城市: " + (TextUtils.isEmpty(dataBean.get(position).getLicensingCity())?"":dataBean.get(position).getLicensingCity()));
                // An unread count of "0" hides the badge. Any other value is shown as the number
                // of new quotes.
                if (dataBean.get(position).getUnread().equals("0")) {
                    ((LoaingViewHolder) holder).mTvUred.setVisibility(View.GONE);
                } else {
                    ((LoaingViewHolder) holder).mTvUred.setVisibility(View.VISIBLE);
                    ((LoaingViewHolder) holder).mTvUred.setText(dataBean.get(position).getUnread() + "个新报价");
                }
            } else if (holder instanceof CancelViewHolder) {
                ((CancelViewHolder) holder).mTvName.setText(dataBean.get(position).getSpecName());
                ((CancelViewHolder) holder).mTvTime.setText(dataBean.get(position).getCreateTime());
                ((CancelViewHolder) holder).mTvCity.setText("购车城市: " + (TextUtils.isEmpty(dataBean.get(position).getLicensingCity())?"":dataBean.get(position).getLicensingCity()));
            } else if (holder instanceof FinishViewHolder) {
                ((FinishViewHolder) holder).mTvName.setText(dataBean.get(position).getSpecName());
                ((FinishViewHolder) holder).mTvTime.setText(dataBean.get(position).getCreateTime());
                ((FinishViewHolder) holder).mTvCity.setText("购车城市: " + (TextUtils.isEmpty(dataBean.get(position).getLicensingCity())?"":dataBean.get(position).getLicensingCity()));
            }
        }
        // Stores the adapter position on the row view for onClick to read back. It is set even
        // when the item is null.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemViewType(int position) {
        return getResult(position);
    }

    /**
     * Maps the enquiry status to a view type: "1" gives TAG_LOADING, "2" gives TAG_CANCEL and "3"
     * gives TAG_FINISH. A null item or any other status falls back to TAG_LOADING.
     */
    private int getResult(int position) {
        int pos = TAG_LOADING;
        Object item = dataBean.get(position);
        if (item != null) {
            MyInquiryBean bean = dataBean.get(position);
            if (bean.getEnquiryStatus().equals("1")) {
                // 询价中
                pos = TAG_LOADING;
            } else if (bean.getEnquiryStatus().equals("2")) {
                // 已取消
                pos = TAG_CANCEL;
            } else if (bean.getEnquiryStatus().equals("3")) {
                // 已完成
                pos = TAG_FINISH;
            }
        }
        return pos;
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty list.
        return dataBean == null ? 0 : dataBean.size();
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position set at bind time. Null items are never passed to the
        // listener.
        if (recyclerViewOnItemListener != null && dataBean.get((Integer)v.getTag())!=null) {
            recyclerViewOnItemListener.onItemClickListener(v, dataBean.get((Integer)v.getTag()));
        }
    }

    class LoaingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_ured)
        TextView mTvUred;
        @BindView(R.id.tv_city)
        TextView mTvCity;

        public LoaingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class CancelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_city)
        TextView mTvCity;

        public CancelViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class FinishViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_city)
        TextView mTvCity;

        public FinishViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(RecyclerViewOnItemListener recyclerViewOnItemListener) {
        this.recyclerViewOnItemListener = recyclerViewOnItemListener;
    }

    public interface RecyclerViewOnItemListener {
        void onItemClickListener(View view, MyInquiryBean myInquiryBean);
    }
}
