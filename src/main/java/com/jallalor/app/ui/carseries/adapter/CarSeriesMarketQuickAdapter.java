/*
 * Lists market entries in three row layouts chosen by each MarketMultipleItem's type: 0 for one
 * picture, 1 for up to three pictures and 2 for text only. The constructor registers a layout for
 * each type. convert reads the wrapped ResponseMarketLise.ListBean and fills title, publish time
 * and days remaining in every layout before doing the part for its type. Pictures load through
 * Glide. Before a load, or when there are no pictures, the image views are cleared and given a
 * placeholder, so a recycled row does not show the previous entry's picture.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.ResponseMarketLise;
import com.jallalor.app.ui.activity.entity.MarketMultipleItem;

import java.util.List;

public class CarSeriesMarketQuickAdapter extends BaseMultiItemQuickAdapter<MarketMultipleItem,BaseViewHolder> {


    public CarSeriesMarketQuickAdapter(List<MarketMultipleItem> data) {
        super(data);
        // These three codes are the ones convert switches on, and each layout must contain the
        // view ids used in its case.
        addItemType(0, R.layout.fragment_home_item_c);
        addItemType(1, R.layout.fragment_home_item_a);
        addItemType(2, R.layout.fragment_home_item_b);
    }

    @Override
    protected void convert(BaseViewHolder holder, MarketMultipleItem item) {
        ResponseMarketLise.ListBean entity = item.getContent();
        // The holder's view type is the code registered in the constructor, so it also decides
        // which view ids exist in this row; there is no default case, so any other code binds
        // nothing.
        switch (holder.getItemViewType()) {
            case 0://  单个图片
                // Days remaining is turned into text by concatenation before it is set.
                holder.setText(R.id.tv_title, entity.getMarketName())
                        .setText(R.id.tv_time, entity.getPublishTime())
                        .setText(R.id.tv_enjoy, entity.getDaysRemaining()+"" );
                // Only the first picture is shown; with no pictures the placeholder is shown.
                if (entity.getPics() != null && entity.getPics().size()>0) {
                    RequestOptions multi = new RequestOptions()
                            .centerCrop()
                            .error(R.mipmap.bg_market_img)
                            .placeholder(R.mipmap.bg_market_img)
                            .dontAnimate();
                    // Glide's into replaces any request still pending on this view, so a slow
                    // earlier load cannot overwrite this picture.
                    Glide.with(mContext).load(entity.getPics().get(0)).apply(multi).into((ImageView)holder.getView(R.id.mMarket_img));

                } else {
                    // clear cancels any pending load on the view, so it cannot later overwrite the
                    // placeholder set on the next line.
                    Glide.with(mContext).clear((ImageView)holder.getView(R.id.mMarket_img));
                    holder.setImageResource(R.id.mMarket_img, R.mipmap.bg_market_img);
                }
                break;

            case 1://  三个图片
                holder.setText(R.id.tv_title, entity.getMarketName())
                        .setText(R.id.tv_time, entity.getPublishTime())
                        .setText(R.id.tv_enjoy, entity.getDaysRemaining()+"" );

                // All three slots start from the placeholder so a recycled row shows no older pictures.
                Glide.with(mContext).clear((ImageView)holder.getView(R.id.mMarket_img_left));
                Glide.with(mContext).clear((ImageView)holder.getView(R.id.mMarket_img_centre));
                Glide.with(mContext).clear((ImageView)holder.getView(R.id.mMarket_img_right));
                holder.setImageResource(R.id.mMarket_img_left, R.mipmap.bg_series_img)
                        .setImageResource(R.id.mMarket_img_centre, R.mipmap.bg_series_img)
                        .setImageResource(R.id.mMarket_img_right, R.mipmap.bg_series_img);

                // This break leaves the outer switch, so all three image slots keep the placeholder.
                if (entity.getPics() == null || entity.getPics().size()<=0) {
                    break;
                }

                // Only indexes 0 to 2 have cases, so pictures past the third are ignored, and with
                // fewer than three the remaining slots keep the placeholder.
                for (int i =0;i<entity.getPics().size();i++){
                    switch (i){
                        case 0:
                            // The three option sets are the same, and they use the series image as
                            // error and placeholder, not the market image used for single-picture
                            // rows.
                            RequestOptions left = new RequestOptions()
                                    .centerCrop()
                                    .error(R.mipmap.bg_series_img)
                                    .placeholder(R.mipmap.bg_series_img)
                                    .dontAnimate();
                            // Each case reads the fixed index equal to i. With two pictures the
                            // loop runs only for i = 0 and 1, so get(2) is never called on a list
                            // that is too short.
                            Glide.with(mContext).load(entity.getPics().get(0)).apply(left).into((ImageView)holder.getView(R.id.mMarket_img_left));
                            break;

                        case 1:
                            RequestOptions centre = new RequestOptions()
                                    .centerCrop()
                                    .error(R.mipmap.bg_series_img)
                                    .placeholder(R.mipmap.bg_series_img)
                                    .dontAnimate();
                            Glide.with(mContext).load(entity.getPics().get(1)).apply(centre).into((ImageView)holder.getView(R.id.mMarket_img_centre));

                            break;

                        case 2:
                            RequestOptions right = new RequestOptions()
                                    .centerCrop()
                                    .error(R.mipmap.bg_series_img)
                                    .placeholder(R.mipmap.bg_series_img)
                                    .dontAnimate();
                            Glide.with(mContext).load(entity.getPics().get(2)).apply(right).into((ImageView)holder.getView(R.id.mMarket_img_right));
                            break;
                    }
                }

                break;
            // Text rows have no image view; besides the shared fields they fill mMarket_info with
            // the description.
            case 2://  文字
                holder.setText(R.id.tv_title, entity.getMarketName())
                        .setText(R.id.tv_time, entity.getPublishTime())
                        .setText(R.id.tv_enjoy, entity.getDaysRemaining()+"" )
                        .setText(R.id.mMarket_info,entity.getDesc());
                break;
        }
    }

}
