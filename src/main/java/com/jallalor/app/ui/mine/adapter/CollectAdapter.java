/*
 * Binds favourite-list rows (CollectListBean.ListBean) into a shared swipeable row layout, with
 * the index given at construction choosing which switch case convert runs for every row. Each case
 * shows or hides different views of that layout, fills title and price text, and loads a thumbnail
 * with Glide. After the content is bound, convert wires the row's SwipeLayout. Its click callback
 * goes to OnSwipeLayoutClickListener, and a tap on the first child of the delete view closes the
 * open swipe row and goes to OnClickListener, both with the row position. A listener left null
 * makes its tap do nothing.
 */
package com.jallalor.app.ui.mine.adapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.CollectListBean;
import com.jallalor.app.utils.CommonUtil;
import com.jallalor.app.widget.SwipeLayout;
import com.jallalor.app.widget.SwipeLayoutManager;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<CollectListBean.ListBean,BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime, so all rows take the same case. Values outside 0 to 4 skip
     * content binding and only wire the listeners.
     */
    private int index;

    public interface OnClickListener {//实现删除
        void onItemClick(int pos);
    }

    public interface OnSwipeLayoutClickListener{//实现点击
        void onSwipeLayoutClick(int pos);
    }

    /**
     * Receives the row position when the delete control is tapped, and stays null until
     * setOnClickListener is called.
     */
    private OnClickListener listener;
    /**
     * Receives the row position when the SwipeLayout reports a click. It is public, so it can also
     * be assigned directly.
     */
    public OnSwipeLayoutClickListener swipeListener;

    public CollectAdapter(@LayoutRes int layoutResId,
                          @Nullable List<CollectListBean.ListBean> data, int index) {
        super(layoutResId, data);
        this.index=index;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setOnSwipeLayoutClickListener(OnSwipeLayoutClickListener swipeListener){
        this.swipeListener=swipeListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CollectListBean.ListBean item) {
        switch (index){
            case 0:
                helper.setText(R.id.tv_title, item.getName());
                // Shows a min–max range in which both ends go through CommonUtil.getPrice and
                // getDoubleNum before the 万 suffix is added.
                helper.setText(R.id.tv_time,CommonUtil.getDoubleNum(CommonUtil.getPrice(item.getMinPrice()))
                        +"-"+CommonUtil.getDoubleNum(CommonUtil.getPrice(item.getMaxPrice()))+"万");

                // Cases 0 and 1 fall back to the series image, while cases 2 to 4 fall back to the
                // market image.
                RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.bg_series_img)
                        .placeholder(R.mipmap.bg_series_img).dontAnimate();
                Glide.with(mContext).load(item.getPic()+"?imageView2/2/w/240/h/180").apply(options)
                        .into((ImageView) helper.getView(R.id.mMarket_img));
                break;
            case 1:
                helper.setText(R.id.tv_title, item.getSeriesName()+item.getName());
                helper.setGone(R.id.mCollect_tv, false);
                helper.setText(R.id.tv_time,CommonUtil.getDoubleNum(CommonUtil.getPrice(item.getPrice()))+"万");

                String guidePrice1 = CommonUtil.getDoubleNum(CommonUtil.getPrice(item.getGuirdePrice()));
                helper.setGone(R.id.mCollect_guide_price, true);
                TextView v = helper.getView(R.id.mCollect_guide_price);
                // setFlags overwrites all paint flags, so anti-aliasing has to be re-enabled right
                // after it.
                v.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                v.getPaint().setAntiAlias(true);
                helper.setText(R.id.mCollect_guide_price, guidePrice1+"万");

                RequestOptions options1 = new RequestOptions().centerCrop().error(R.mipmap.bg_series_img)
                        .placeholder(R.mipmap.bg_series_img).dontAnimate();
                Glide.with(mContext).load(item.getPic()+"?imageView2/2/w/240/h/180").apply(options1)
                        .into((ImageView) helper.getView(R.id.mMarket_img));
                break;
            case 2:
                helper.setGone(R.id.mCollect_tv, false);
                helper.setGone(R.id.ll_least_price, true);
                helper.setText(R.id.tv_title, item.getSeriesName()+item.getName());
                helper.setText(R.id.tv_time,CommonUtil.getDoubleNum(CommonUtil.getPrice(item.getPrice()))+"万");

                String guidePrice2 = CommonUtil.getDoubleNum(CommonUtil.getPrice(item.getGuirdePrice()));
                helper.setGone(R.id.mCollect_guide_price, true);
                TextView v2 = helper.getView(R.id.mCollect_guide_price);
                v2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                v2.getPaint().setAntiAlias(true);
                helper.setText(R.id.mCollect_guide_price, guidePrice2+"万");

                // tv_price gets the guide price minus the price, computed with CommonUtil.sub and
                // shown without the 万 suffix.
                helper.setText(R.id.tv_price,CommonUtil.getDoubleNum(CommonUtil.sub(item.getGuirdePrice(),item.getPrice())));
                // Concatenating with an empty string passes a CharSequence, so setText shows the
                // count as text instead of treating it as a string resource id. A null count shows
                // as 0.
                helper.setText(R.id.mCollect_num_tv,item.getSoldNum()!=null?""+item.getSoldNum():"0");

                RequestOptions options2 = new RequestOptions().centerCrop().error(R.mipmap.bg_market_img)
                        .placeholder(R.mipmap.bg_market_img).dontAnimate();
                Glide.with(mContext).load(item.getPic()+"?imageView2/2/w/240/h/180").apply(options2)
                        .into((ImageView) helper.getView(R.id.mMarket_img));
                break;
            case 3:
                helper.setGone(R.id.mCollect_tv, false);
                helper.setText(R.id.tv_title, item.getName());
                helper.setGone(R.id.tv_person_num, true);
                helper.setText(R.id.tv_person_num,item.getEnrollNum()+"人报名");
                helper.setVisible(R.id.tv_start_time, true);
                helper.setText(R.id.tv_start_time,item.getPublishTime()+" 开团");
                helper.setText(R.id.tv_time,CommonUtil.getDoubleNum(CommonUtil.getPrice(item.getMinPrice()))
                        +"-"+CommonUtil.getDoubleNum(CommonUtil.getPrice(item.getMaxPrice()))+"万");

                RequestOptions options3 = new RequestOptions().centerCrop().error(R.mipmap.bg_market_img)
                        .placeholder(R.mipmap.bg_market_img).dontAnimate();
                Glide.with(mContext).load(item.getPic()+"?imageView2/2/w/240/h/180").apply(options3)
                        .into((ImageView) helper.getView(R.id.mMarket_img));

                break;
            case 4:
                // setGone(false) removes tv_time from the layout, while setVisible(false) on
                // ll_market hides it but keeps its space.
                helper.setGone(R.id.tv_time, false);
                helper.setGone(R.id.mCollect_tv, false);
                helper.setVisible(R.id.ll_market, false);
                helper.setText(R.id.tv_title, item.getName());
                helper.setVisible(R.id.tv_start_time1, true);
                // The day count is converted to text for the same reason as the sold count, so it
                // is not read as a resource id.
                helper.setText(R.id.tv_day_num,item.getDaysRemaining()+"");
                helper.setText(R.id.tv_start_time1,item.getPublishTime());
                // Only the first market picture is used, and a null or empty list falls back to
                // the local image.
                if(item.getMraketPic() != null && !item.getMraketPic().isEmpty()){
                    RequestOptions options4 = new RequestOptions().centerCrop().error(R.mipmap.bg_market_img)
                            .placeholder(R.mipmap.bg_market_img).dontAnimate();
                    Glide.with(mContext).load(item.getMraketPic().get(0)+"?imageView2/2/w/240/h/180").apply(options4)
                            .into((ImageView) helper.getView(R.id.mMarket_img));
                }else{
                    // Clearing cancels any Glide load still pending for this recycled ImageView,
                    // so an earlier row's image cannot land after the fallback is set.
                    Glide.with(mContext).clear((ImageView) helper.getView(R.id.mMarket_img));
                    helper.setImageResource(R.id.mMarket_img, R.mipmap.bg_market_img);
                }
                break;
        }

        // Listeners are re-created on each bind so that each closure holds the current holder. The
        // position is read from getPosition when the click happens, not captured here.
        final SwipeLayout swipeLayout = (SwipeLayout) helper.getView(R.id.swipelayout);
        swipeLayout.setOnSwipeLayoutClickListener(new SwipeLayout.OnSwipeLayoutClickListener() {
            @Override
            public void onClick() {
                if(swipeListener!= null){
                    swipeListener.onSwipeLayoutClick(helper.getPosition());
                }
            }
        });

        // The delete view is cast to LinearLayout, and only its first child gets a click handler.
        LinearLayout deleteView = (LinearLayout) swipeLayout.getDeleteView();
            deleteView.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            // The open swipe row is closed before the listener runs, and it is
                            // closed even when no listener is set.
                            SwipeLayoutManager.getInstance().closeOpenInstance();
                            if (listener != null) {
                                listener.onItemClick(helper.getPosition());
                            }
                    }
            });
    }

}
