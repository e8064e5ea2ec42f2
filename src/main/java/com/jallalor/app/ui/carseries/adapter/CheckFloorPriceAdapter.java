/*
 * Shows a dealer list in a RecyclerView with an optional header and footer view, each dealer row
 * being a checkable entry. Rows arrive through upRes, which replaces the list and resets check
 * states, or addRes, which appends and keeps them. Check states live in checkedStates keyed by
 * data index, with the first three indices checked until changed, and num holds the running count
 * so taps keep between one and five dealers selected. Each toggle is reported through the GetPos
 * callback, and under a GridLayoutManager the header and footer take a whole row.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallalor.app.R;
import com.jallalor.app.bean.ResponseDealers;
import com.jallalor.app.ui.common.WebViewActivity;
import com.jallalor.app.utils.CommonUtil;
import com.jallalor.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CheckFloorPriceAdapter extends RecyclerView.Adapter<CheckFloorPriceAdapter.MyHolder> {

    public int pos = -1;
    private GetPos mgetPos;
    private boolean flag = false;
    private List<ResponseDealers> data;
    private Context mContext;
    // 定义三个类型常量
    private int TYPE_NORMAL = 1000;    // 普通Item处理
    private int TYPE_HEADER = 1001;    // 头
    private int TYPE_FOOTER = 1002;   // 尾

    /**
     * Null until addHeaderView; once set it occupies adapter position 0 and shifts every data row
     * down by one.
     */
    private View VIEW_HEADER;
    /**
     * Null until addFooterView; once set it occupies the last adapter position, getItemCount() -
     * 1.
     */
    private View VIEW_FOOTER;

    /**
     * Set on the first attach; ifGridLayoutManager does nothing while this is null, so a header or
     * footer added before attach gets its full-row span only when attach happens.
     */
    private RecyclerView mRecyclerView;

    public CheckFloorPriceAdapter(List<ResponseDealers> data, Context mContext) {
        // The list starts empty; rows are loaded through upRes or addRes, which copy into this
        // list.
        this.data = new ArrayList<>();
        this.mContext = mContext;
    }

    /**
     * Must be set before any dealer row is tapped, since the row click handler reports every
     * toggle through it.
     */
    public void setMgetPos(GetPos mgetPos) {
        this.mgetPos = mgetPos;
    }

    public void upRes(List<ResponseDealers> data) {

        this.data.clear();
        // Clearing the stored states makes the first three rows of the new list checked again by
        // default.
        checkedStates.clear();

        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addRes(List<ResponseDealers> data) {

        int start = this.data.size();

        // Appending leaves checkedStates untouched, so choices on earlier rows stay, and new rows
        // past index 2 start unchecked.
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();

    }

    public interface GetPos{
        /**
         * pos is the adapter position including any header offset, name and dealerid come from the
         * row's dealer, and isChecked is the new state.
         */
        void setpos(int pos, String name, int dealerid, boolean isChecked);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        public MyHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 进行判断显示类型，来创建返回不同的View
        if (viewType == TYPE_FOOTER) {
            // Header and footer reuse the single views passed to addHeaderView and addFooterView
            // instead of inflating.
            return new MyHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MyHolder(VIEW_HEADER);
        }

        return new MyHolder(getLayout(R.layout.activity_check_floor_price_item));
    }

    /**
     * Number of checked dealers, shared by all rows. Each bind recounts it from the stored check
     * states, where the first three rows are checked by default.
     */
    private int num = 3;
    // Check state per data index; indices without an entry use the default (first three checked).
    private SparseBooleanArray checkedStates = new SparseBooleanArray();

    /**
     * Counts data indices whose stored state, or the default index < 3 when none is stored, is
     * true; for 5 rows with no entries it returns 3, and after putting index 4 to true it returns
     * 4.
     */
    private int countChecked() {
        int count = 0;
        for (int i = 0; i < data.size(); i++) {
            if (checkedStates.get(i, i < 3)) {
                count++;
            }
        }
        return count;
    }
    @Override
    public void onBindViewHolder(MyHolder holder, final int finalPosition) {

        if (isHeaderView(finalPosition)) {
            return;
        }
        if (isFooterView(finalPosition)) {
            return;
        }
        // Maps adapter position to data index: with a header, adapter position 1 is data index 0;
        // the footer returned above, so the index stays within data.
        final int position = haveHeaderView() ? finalPosition - 1 : finalPosition;

        LinearLayout ll_item = (LinearLayout) holder.itemView.findViewById(R.id.ll_item);
        final LinearLayout ll_bottom = holder.itemView.findViewById(R.id.ll_bottom);
        LinearLayout ll_phone = holder.itemView.findViewById(R.id.ll_phone);
        TextView tv_name = (TextView) holder.itemView.findViewById(R.id.tv_name);
        TextView tv_address_info = (TextView) holder.itemView.findViewById(R.id.tv_address_info);
        TextView tv_price = (TextView) holder.itemView.findViewById(R.id.tv_price);
        // 是否是推荐   IsRecommend== 1  推荐的经销商
        TextView tv_is_recommend = (TextView) holder.itemView.findViewById(R.id.tv_is_recommend);
        final CheckBox checkBox  = holder.itemView.findViewById(R.id.iv_checkbox);
        // The name goes through Html.fromHtml with imgageGetter so a recommended dealer's name
        // carries an inline image after it.
        tv_name.setText(Html.fromHtml(stringMixWithImage(data.get(position).getCompanyName(), data.get(position).getIsRecommend())
                , imgageGetter, null));
        tv_address_info.setText(data.get(position).getAddress());
        // A price of zero or below shows 暂无; otherwise CommonUtil.getPrice formats it and 万 is
        // appended.
        if (data.get(position).getPrice() <= 0) {
            tv_price.setText("暂无");
        } else {
            tv_price.setText(CommonUtil.getPrice(data.get(position).getPrice())+"万");
        }

        // 最后一项显示底部布局
        if (position == data.size() - 1) {
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            if(data.size()==0){
                ll_bottom.setVisibility(View.VISIBLE);
            }else {
                ll_bottom.setVisibility(View.GONE);
            }
        }

        // Restoring from checkedStates on every bind, with indices 0 to 2 defaulting to checked,
        // keeps a recycled view from carrying over a previous row's check.
        checkBox.setChecked(checkedStates.get(position, position < 3));
        ll_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.callPhone(data.get(position).getTel(),mContext);
            }
        });

        // num is recounted on every bind and shared by all row listeners, so the limits below use
        // the count across the whole list, not just this row.
        num = countChecked();
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking is refused at num 1 and checking at num 5; with the three default
                // rows checked, one uncheck drops num to 2, three checks then raise it to 5, and a
                // further check shows the at-most-five toast.
                if(checkBox.isChecked()) {
                    if (num <= 1){
                        ToastUtil.customMsgToastShort(mContext,"亲！经销商至少选择1家。");
                        return;
                    }
                    num = num-1;
                    checkBox.setChecked(false);
                    checkedStates.put(position, false);
                    // Reports finalPosition, the adapter position, not the data index, so with a
                    // header the receiver gets the index plus one.
                    mgetPos.setpos(finalPosition,data.get(position).getName(),data.get(position).getDealerId(),false);
                }else {
                  if (num >=5){
                      ToastUtil.customMsgToastShort(mContext,"亲！经销商最多选择5家。");
                      return;
                  }
                    num++;
                    checkBox.setChecked(true);
                    checkedStates.put(position, true);
                    mgetPos.setpos(finalPosition,data.get(position).getName(),data.get(position).getDealerId(),true);
                }
            }
        });

        ll_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens WebViewActivity with CommonUtil.titleUrl under WEBVIEW_TITLE_URL and a
                // TYPE extra of CheckFloorAdapter.
                mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra(
                        "WEBVIEW_TITLE_URL", CommonUtil.titleUrl).putExtra("TYPE", "CheckFloorAdapter"));
            }
        });
    }

    @Override
    public int getItemCount() {
        // 进行判断是否有头尾布局
        int itemCount = data == null ? 0 : data.size();
        // Header and footer each add one row; 4 dealers with both gives 6.
        if (VIEW_FOOTER != null) {
            itemCount++;
        }
        if (VIEW_HEADER != null) {
            itemCount++;
        }

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // 进行判断显示类型，来创建返回不同的View
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        }
        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            /**
             * 首先，我们需要先拿到对应的RecyclerView
             * 我们将它保存下来
             * 然后处理处理，如果是显示类型是头部或者底部
             * 那么我们设置他的跨度为整行
             */
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                // Only the first RecyclerView attached is kept; later attaches leave the stored
                // one in place.
                mRecyclerView = recyclerView;
            }
            // Runs on every attach so a grid gets full-row spans for a header or footer added
            // before attach.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getLayout(int layoutId) {
        // Inflating with a null parent means the root's layout_width and layout_height from the
        // XML are not applied as layout params.
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    /**
     * 添加头部
     * @param view
     */
    public void addHeaderView(View view) {
        // Only one header is allowed; a second call throws IllegalStateException.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //设置布局参数
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = view;
            ifGridLayoutManager(); //对头部View进行设置
            // The header takes position 0, so every data row moves down by one.
            notifyItemInserted(0);
        }
    }

    /**
     * 添加尾部
     * @param view
     */
    public void addFooterView(View view) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = view;
            ifGridLayoutManager(); //对尾部View进行设置
            // VIEW_FOOTER is already set here, so getItemCount() counts the footer and the insert
            // lands on the last position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * 如果是GridLayoutManager的话
     * 那么处理GridLayoutManager的跨度
     * 来实现头部底部（尾部）可以占满整行
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
            final GridLayoutManager.SpanSizeLookup originalSpanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            // Replaces the current lookup: header and footer span the whole row and every other
            // item takes one span, so with 3 columns the header gets 3.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderView(position) || isFooterView(position)) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        // Derived from getItemCount(), so the footer position moves whenever the data size
        // changes.
        return haveFooterView() && position == getItemCount() - 1;
    }

    private String stringMixWithImage(String str, int num) {
        // When num is 1 an img tag is appended whose src is a numeric drawable resource id read
        // back by imgageGetter; otherwise only spaces follow the name.
        return str + "   " +(num == 1 ? "   <img src=2131493120>" : "");
    }
    private Html.ImageGetter imgageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            // The src must be a decimal int resource id; parseInt throws NumberFormatException for
            // anything else.
            int resId = Integer.parseInt(source);
            Drawable drawable = ContextCompat.getDrawable(mContext.getApplicationContext(), resId);
            // Html needs bounds on the drawable; the intrinsic size draws it at its natural size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }
    };
}
