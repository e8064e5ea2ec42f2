/*
 * Renders a market feed with five row styles chosen by each item's type. Style 0 is a market entry
 * with one picture, style 1 has up to three pictures, and style 2 has a text description and no
 * picture. Style 3 is a titled banner with up to three pictures taken from a comma-separated
 * string, and style 4 is a banner with a title and one picture. Every style reads its data from
 * the ListBean returned by the item's getContent. Styles 1 and 3 reset all three slots before
 * loading, and style 0 resets its slot when it has no picture, so a recycled row does not keep an
 * earlier item's image.
 */
package com.jallalor.app.ui.activity.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.ResponseMarketLise;
import com.jallalor.app.ui.activity.entity.MarketMultipleItem;

import java.util.List;

/**
 * Item不同样式
 */

public class MarketMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MarketMultipleItem, BaseViewHolder> {


    /**
     * Registers the layout for each view type. An item whose type is 0 to 4 gets the matching
     * layout; for example, type 3 inflates banner_more_img.
     */
    public MarketMultipleItemQuickAdapter(List<MarketMultipleItem> data) {
        super(data);
        addItemType(0, R.layout.fragment_home_item_c);
        addItemType(1, R.layout.fragment_home_item_a);
        addItemType(2, R.layout.fragment_home_item_b);
        addItemType(3, R.layout.banner_more_img);
        addItemType(4, R.layout.banner_right_title);

    }

    /**
     * Called for each visible row. helper.getItemViewType() holds the type the row was created
     * for, and that type picks the fields and image slots to fill.
     */
    @Override
    protected void convert(BaseViewHolder helper, MarketMultipleItem item) {
        // One ListBean serves every style, and each case reads only the getters its layout needs.
        // For example, styles 3 and 4 use getTitle and getPic rather than getMarketName and
        // getPics.
        ResponseMarketLise.ListBean marketOneBean = item.getContent();
        switch (helper.getItemViewType()) {
            case 0:
                // getDaysRemaining is concatenated with an empty string so that setText gets text
                // rather than the raw value.
                helper.setText(R.id.tv_title, marketOneBean.getMarketName())
                        .setText(R.id.tv_time, marketOneBean.getPublishTime())
                        .setText(R.id.tv_enjoy, marketOneBean.getDaysRemaining() + "");
                // Type 0 shows only the first picture. When pics is null or empty, mMarket_img
                // shows the placeholder.
                if (marketOneBean.getPics() == null || marketOneBean.getPics().size() <= 0) {
                    resetImage(helper, R.id.mMarket_img);
                } else {
                    // Both placeholder and error use bg_market_img, the same image resetImage
                    // sets, so an empty slot and a failed load look the same.
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .error(R.mipmap.bg_market_img)
                            .placeholder(R.mipmap.bg_market_img)
                            .dontAnimate();
                    Glide.with(mContext).load(marketOneBean.getPics().get(0)).apply(options).into((ImageView) helper.getView(R.id.mMarket_img));
                }
                break;
            case 1:
                helper.setText(R.id.tv_title, marketOneBean.getMarketName())
                        .setText(R.id.tv_time, marketOneBean.getPublishTime())
                        .setText(R.id.tv_enjoy, marketOneBean.getDaysRemaining() + "");
                // All three slots are reset first, so when an item has fewer than three pictures
                // the unused slots show bg_market_img rather than a previous row's images.
                resetImage(helper, R.id.mMarket_img_left);
                resetImage(helper, R.id.mMarket_img_centre);
                resetImage(helper, R.id.mMarket_img_right);
                // With no pictures nothing is loaded, and the three resets above leave every slot
                // on bg_market_img.
                if (marketOneBean.getPics() == null || marketOneBean.getPics().size() <= 0) {

                } else {
                    // Pictures at index 0, 1 and 2 go to the left, centre and right views in that
                    // order. Further pictures are ignored, and a slot with no picture shows the
                    // placeholder.
                    for (int i = 0; i < marketOneBean.getPics().size(); i++) {
                        // Example: with two pictures, i takes 0 and 1, which fills the left and
                        // centre slots. The right slot keeps the placeholder from its reset.
                        switch (i) {
                            case 0:
                                RequestOptions options = new RequestOptions()
                                        .centerCrop()
                                        .error(R.mipmap.bg_market_img)
                                        .placeholder(R.mipmap.bg_market_img)
                                        .dontAnimate();
                                Glide.with(mContext).load(marketOneBean.getPics().get(0)).apply(options).into((ImageView) helper.getView(R.id.mMarket_img_left));
                                break;
                            case 1:
                                RequestOptions options1 = new RequestOptions()
                                        .centerCrop()
                                        .error(R.mipmap.bg_market_img)
                                        .placeholder(R.mipmap.bg_market_img)
                                        .dontAnimate();
                                Glide.with(mContext).load(marketOneBean.getPics().get(1)).apply(options1).into((ImageView) helper.getView(R.id.mMarket_img_centre));

                                break;
                            case 2:
                                RequestOptions options2 = new RequestOptions()
                                        .centerCrop()
                                        .error(R.mipmap.bg_market_img)
                                        .placeholder(R.mipmap.bg_market_img)
                                        .dontAnimate();
                                Glide.with(mContext).load(marketOneBean.getPics().get(2)).apply(options2).into((ImageView) helper.getView(R.id.mMarket_img_right));
                                break;
                        }
                    }
                }
                break;
            case 2:
                // Style 2 is text only: the same title, time and days as style 0, plus the
                // description in mMarket_info.
                helper.setText(R.id.tv_title, marketOneBean.getMarketName())
                        .setText(R.id.tv_time, marketOneBean.getPublishTime())
                        .setText(R.id.tv_enjoy, marketOneBean.getDaysRemaining() + "")
                        .setText(R.id.mMarket_info, marketOneBean.getDesc());
                break;
            case 3:
                helper.setText(R.id.tv_title, marketOneBean.getTitle());
                // split drops trailing empty strings, so "a,b," yields two entries. A string of
                // only commas yields none, and all slots show the placeholder.
                resetImage(helper, R.id.mMarket_img_left);
                resetImage(helper, R.id.mMarket_img_centre);
                resetImage(helper, R.id.mMarket_img_right);
                // Example: "p1,p2" gives two entries, so the left slot shows p1, the centre shows
                // p2 and the right keeps the placeholder. A single address with no comma gives one
                // entry, which goes to the left slot.
                String[] strings = marketOneBean.getPic().split(",");
                if (strings.length > 0) {
                    // Indices past 2 match no case, so a fourth or later entry is ignored.
                    for (int i = 0; i < strings.length; i++) {
                        switch (i) {
                            case 0:
                                RequestOptions options = new RequestOptions()
                                        .centerCrop()
                                        .error(R.mipmap.bg_market_img)
                                        .placeholder(R.mipmap.bg_market_img)
                                        .dontAnimate();
                                Glide.with(mContext).load(strings[0]).apply(options).into((ImageView) helper.getView(R.id.mMarket_img_left));
                                break;
                            case 1:
                                RequestOptions options1 = new RequestOptions()
                                        .centerCrop()
                                        .error(R.mipmap.bg_market_img)
                                        .placeholder(R.mipmap.bg_market_img)
                                        .dontAnimate();
                                Glide.with(mContext).load(strings[1]).apply(options1).into((ImageView) helper.getView(R.id.mMarket_img_centre));
                                break;
                            case 2:
                                RequestOptions options2 = new RequestOptions()
                                        .centerCrop()
                                        .error(R.mipmap.bg_market_img)
                                        .placeholder(R.mipmap.bg_market_img)
                                        .dontAnimate();
                                Glide.with(mContext).load(strings[2]).apply(options2).into((ImageView) helper.getView(R.id.mMarket_img_right));
                                break;
                        }
                    }
                }
                break;
            case 4:
                // Style 4 loads getPic as a single picture without a reset first. The load's
                // placeholder covers the slot until the load finishes or fails.
                helper.setText(R.id.mBanner_right_title, marketOneBean.getTitle());
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .error(R.mipmap.bg_market_img)
                        .placeholder(R.mipmap.bg_market_img)
                        .dontAnimate();
                Glide.with(mContext).load(marketOneBean.getPic()).apply(options).into((ImageView) helper.getView(R.id.mBanner_right_img));
                break;

        }
    }

    /**
     * Clears a slot whose item has no picture for it. Glide's clear cancels any load still pending
     * for the view, so an earlier item's picture cannot arrive after the reset, and
     * setImageResource then shows bg_market_img.
     */
    private void resetImage(BaseViewHolder helper, int viewId) {
        ImageView view = helper.getView(viewId);
        Glide.with(mContext).clear(view);
        view.setImageResource(R.mipmap.bg_market_img);
    }

}
