/*
 * Builds one RecyclerView from three parts: an optional spec header once a spec has been set, one
 * row per dealer, and an optional footer holding a horizontal list of recommended specs. Positions
 * are worked out on the fly from top, the dealer list and the bottom flag, so getItemCount,
 * getItemViewType and onBindViewHolder must agree on that arithmetic. The setters only change
 * state; the caller must notify the adapter afterwards for the list to redraw. Header taps go to
 * the three spec listeners, and dealer taps go to the button listener or straight to
 * CarDealerDetailActivity.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.bean.ResponseDealers;
import com.jallalor.app.bean.ResponseSpecDetails;
import com.jallalor.app.db.DBUtils;
import com.jallalor.app.ui.carseries.CarDealerDetailActivity;
import com.jallalor.app.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The spec screen's list (CarModelActivity_V3): the spec on top (setTopData), then the dealers of
 * the city (resetAll), then the recommended specs (setBottomData / removeBottomData). A dealer row
 * opens the dealer's page; its address navigates (left) and its phone calls (right).
 */
public class CarModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The three spec listeners receive the header's spec as it was when the header was last bound.
     */
    public interface onCarConfigClickListener {
        void onClick(ResponseSpecDetails specDetails);
    }

    public interface onVsClickListener {
        void onClick(ResponseSpecDetails specDetails);
    }

    public interface onMorePicClickListener {
        void onClick(ResponseSpecDetails specDetails);
    }

    public interface onItemBtnClickListener {
        void onLeftBtnClick(ResponseDealers dealer);

        void onRightBtnClick(ResponseDealers dealer);
    }

    private static final int TYPE_TOP = 0;
    private static final int TYPE_DEALER = 1;
    private static final int TYPE_BOTTOM = 2;

    private final Context context;
    /**
     * The adapter owns this list. resetAll copies elements in, so later edits to the caller's list
     * have no effect until resetAll is called again.
     */
    private final List<ResponseDealers> dealers = new ArrayList<>();
    private ResponseSpecDetails top;
    /**
     * Requests the footer, but the footer only appears when hasBottom also finds a spec with a
     * non-empty recommend list.
     */
    private boolean bottom;
    private onCarConfigClickListener onCarConfigClickListener;
    private onVsClickListener onVsClickListener;
    private onMorePicClickListener onMorePicClickListener;
    private onItemBtnClickListener onItemBtnClickListener;

    public CarModelAdapter(Context context, List<ResponseDealers> dealers) {
        this.context = context;
        resetAll(dealers);
    }

    public void setTopData(ResponseSpecDetails specDetails) {
        top = specDetails;
    }

    public void setBottomData() {
        bottom = true;
    }

    public void removeBottomData() {
        bottom = false;
    }

    /**
     * A null list just empties the dealers. No notify is sent here; that is enough inside the
     * constructor, but afterwards the caller must notify.
     */
    public void resetAll(List<ResponseDealers> list) {
        dealers.clear();
        if (list != null) {
            dealers.addAll(list);
        }
    }

    public void setOnCarConfigClickListener(onCarConfigClickListener listener) {
        onCarConfigClickListener = listener;
    }

    public void setOnVsClickListener(onVsClickListener listener) {
        onVsClickListener = listener;
    }

    public void setOnMorePicClickListener(onMorePicClickListener listener) {
        onMorePicClickListener = listener;
    }

    public void setOnItemBtnClickListener(onItemBtnClickListener listener) {
        onItemBtnClickListener = listener;
    }

    private int topCount() {
        return top == null ? 0 : 1;
    }

    private boolean hasBottom() {
        // The footer needs all three: the flag, a spec and recommends. So setBottomData before
        // setTopData adds nothing yet.
        return bottom && top != null && top.getSpecRecommend() != null && !top.getSpecRecommend().isEmpty();
    }

    @Override
    public int getItemCount() {
        // For example, a spec, 3 dealers and the footer give 1 + 3 + 1 = 5 rows. Without the spec
        // both the header and the footer drop, giving 3.
        return topCount() + dealers.size() + (hasBottom() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < topCount()) return TYPE_TOP;
        // With the header, position 0 is TYPE_TOP, positions 1 to 3 are dealers at index position
        // - 1, and position 4 is TYPE_BOTTOM. Any position past the dealers is treated as the
        // footer.
        return position - topCount() < dealers.size() ? TYPE_DEALER : TYPE_BOTTOM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Setup that stays the same between binds is done here, once per created holder, rather
        // than in every bind.
        int layout = viewType == TYPE_TOP ? R.layout.activity_car_model_detail_header
                : viewType == TYPE_DEALER ? R.layout.activity_car_model_detail_item_c : R.layout.item_series_details;
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        if (viewType == TYPE_TOP) {
            view.findViewById(R.id.tv_vs).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_original_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else if (viewType == TYPE_DEALER) {
            view.findViewById(R.id.tv_low_price).setVisibility(View.GONE);
            view.findViewById(R.id.tv_distance).setVisibility(View.GONE);
        } else {
            RecyclerView recycler = view.findViewById(R.id.mSeries_frag_recy);
            recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            ((TextView) view.findViewById(R.id.mSeries_details_title)).setText("更多车型");
        }
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        // Binds find the children again through itemView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        switch (getItemViewType(position)) {
            case TYPE_TOP:
                bindTop(view);
                break;
            case TYPE_DEALER:
                bindDealer(view, dealers.get(position - topCount()));
                break;
            // The footer row exists only when hasBottom held, so top is non-null here. A fresh
            // inner adapter is created on every bind.
            default:
                ((RecyclerView) view.findViewById(R.id.mSeries_frag_recy)).setAdapter(new CarModelMoreCarAdapter(context, top.getSpecRecommend()));
                break;
        }
    }

    private static String wan(double price) {
        // Zero or negative prices show 暂无. Other prices go through CommonUtil and get 万 appended.
        return price <= 0 ? "暂无" : CommonUtil.getDoubleNum(CommonUtil.getPrice(price)) + "万";
    }

    private static String orDash(String s) {
        // Null or empty text shows as a dash.
        return TextUtils.isEmpty(s) ? "-" : s;
    }

    private void bindTop(View view) {
        final ResponseSpecDetails spec = top;
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.bg_big_img)
                .placeholder(R.mipmap.bg_big_img)
                .dontAnimate();
        ImageView pic = view.findViewById(R.id.mMode_img);
        Glide.with(context).load(spec.getPic()).apply(options).into(pic);
        ((TextView) view.findViewById(R.id.mMode_photo_num)).setText(spec.getPic_num() + "张");
        ((TextView) view.findViewById(R.id.tv_titles)).setText(spec.getSpecName());
        ((TextView) view.findViewById(R.id.tv_enjoy)).setText(wan(spec.getMinPrice()));
        ((TextView) view.findViewById(R.id.tv_original_price)).setText("指导价 " + wan(spec.getGuidePrice()));
        ((TextView) view.findViewById(R.id.tv_engines)).setText(orDash(spec.getEngine()));
        ((TextView) view.findViewById(R.id.tv_displacement)).setText(TextUtils.isEmpty(spec.getDisplacement()) ? "-" : spec.getDisplacement() + "L");
        ((TextView) view.findViewById(R.id.tv_transmission)).setText(orDash(spec.getGearbox()));
        ((TextView) view.findViewById(R.id.tv_drive_way)).setText(orDash(spec.getDrive()));
        ((TextView) view.findViewById(R.id.mCity_name)).setText(MyApplication.CITY_NAME);
        // The compare label is read from the local database only at bind time. After
        // onVsClickListener changes it, the header must be rebound for the label to update.
        boolean inCompare = DBUtils.getInstance(context).queryMotoRcyDate(String.valueOf(spec.getSpecId()));
        TextView vs = view.findViewById(R.id.tv_vs);
        vs.setText(inCompare ? "已对比" : "+对比");
        // The listeners are set on every bind so they close over the current spec.
        vs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onVsClickListener != null) onVsClickListener.onClick(spec);
            }
        });
        view.findViewById(R.id.ll_replacement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCarConfigClickListener != null) onCarConfigClickListener.onClick(spec);
            }
        });
        pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMorePicClickListener != null) onMorePicClickListener.onClick(spec);
            }
        });
    }

    private void bindDealer(View view, final ResponseDealers dealer) {
        ((TextView) view.findViewById(R.id.tv_name)).setText(dealer.getShopName());
        ((TextView) view.findViewById(R.id.tv_address)).setText(dealer.getAddress() + "  导航 >");
        ((TextView) view.findViewById(R.id.tv_price)).setText(wan(dealer.getPrice()));
        ((TextView) view.findViewById(R.id.tv_phone)).setText(TextUtils.isEmpty(dealer.getTel()) ? "暂无电话" : "电话");
        TextView type = view.findViewById(R.id.mType);
        // Type 1 shows 4S and type 2 shows the other label. Any other type hides the badge, though
        // its text is still set to the second label.
        type.setVisibility(dealer.getType() == 1 || dealer.getType() == 2 ? View.VISIBLE : View.GONE);
        type.setText(dealer.getType() == 1 ? "4S" : "综合");
        // The recommend tag shows only when isRecommend is 1.
        view.findViewById(R.id.tv_label).setVisibility(dealer.getIsRecommend() == 1 ? View.VISIBLE : View.GONE);
        // Listeners are reattached on every bind because holders are recycled. Each one captures
        // the dealer of this bind, not whatever the row shows later.
        view.findViewById(R.id.tv_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemBtnClickListener != null) onItemBtnClickListener.onLeftBtnClick(dealer);
            }
        });
        // The phone row stays clickable even when no number is shown, and the listener still
        // receives the dealer.
        view.findViewById(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemBtnClickListener != null) onItemBtnClickListener.onRightBtnClick(dealer);
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets the dealer id plus the current header spec, which is null
                // when no spec has been set.
                context.startActivity(new Intent(context, CarDealerDetailActivity.class)
                        .putExtra("dealerId", dealer.getDealerId())
                        .putExtra("modelData", top));
            }
        });
    }
}
