/*
 * Binds the home news feed, where each MultipleItem's type, 0 to 5, picks both a layout and a
 * binding branch. The branches cover a plain article with a side image, a video, a large banner, a
 * three-image row, a small banner and a second video-style row. Some layouts are shared between
 * types, so each branch sets the visibility of the optional views it relies on. In types 3, 4 and
 * 5 the views shown also depend on the item's displayType and template values. Images load through
 * Glide with center crop, and the placeholder options are built fresh on each bind.
 */
package com.jallalor.app.ui.main.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.HomeNewsArticleBean;
import com.jallalor.app.ui.main.entity.MultipleItem;
import com.jallalor.app.utils.TimeUtil;

import java.util.List;

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    public MultipleItemQuickAdapter(List<MultipleItem> data) {
        super(data);
        // Types 0 and 4 share item_home_right_img, and types 1 and 5 share item_home_video.
        addItemType(0, R.layout.item_home_right_img);
        addItemType(1, R.layout.item_home_video);
        addItemType(2, R.layout.item_home_banner_right_img);  //大 banner 右侧有图
        addItemType(3, R.layout.item_home_more_img);  //左中右三图
        addItemType(4, R.layout.item_home_right_img);  //小 banner 右侧有图
        addItemType(5, R.layout.item_home_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        HomeNewsArticleBean.ListBean homeNewsArticleBean=item.getContent();
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.bg_market_img)
                .placeholder(R.mipmap.bg_market_img)
                .dontAnimate();
        // Used only by the three-image row, which shows the series placeholder instead of the
        // market one.
        RequestOptions options_series = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.bg_series_img)
                .placeholder(R.mipmap.bg_series_img)
                .dontAnimate();
        switch (helper.getItemViewType()) {
            case 0:
                // The byline shows the author, or the source when the author is null or empty.
                helper.setText(R.id.tv_title, homeNewsArticleBean.getTitle())
                        .setText(R.id.tv_time, TextUtils.isEmpty(homeNewsArticleBean.getAuthor()) ? homeNewsArticleBean.getSource() : homeNewsArticleBean.getAuthor())
                        .setText(R.id.tv_enjoy, homeNewsArticleBean.getMark());
                Glide.with(mContext).load(homeNewsArticleBean.getImg()).apply(options).into((ImageView) helper.getView(R.id.mMarket_img));
                break;
            case 1:
                helper.setVisible(R.id.tv_pernum, true);
                helper.setVisible(R.id.iv_play, true);
                helper.setText(R.id.tv_title, homeNewsArticleBean.getTitle())
                        .setText(R.id.tv_pernum, TimeUtil.getTime((int) homeNewsArticleBean.getVideoLength()))
                        .setText(R.id.tv_time, TextUtils.isEmpty(homeNewsArticleBean.getAuthor()) ? homeNewsArticleBean.getSource() : homeNewsArticleBean.getAuthor())
                        .setText(R.id.tv_enjoy, homeNewsArticleBean.getMark());
                String img = homeNewsArticleBean.getImg();
                // A URL starting with // gains an http: prefix; any value containing http
                // anywhere, even outside the scheme, is left unchanged.
                if (!img.contains("http")) {
                    img = "http:" + img;
                }
                Glide.with(mContext).load(img).apply(options).into((ImageView) helper.getView(R.id.mPurchase_img));
                // Logs each resolved video image URL under the tag TAG.
                Log.i("TAG", "convert: " + img);
                break;
            case 2: //大 banner 右侧有图
                helper.setText(R.id.tv_title, homeNewsArticleBean.getTitle());
                Glide.with(mContext).load(homeNewsArticleBean.getPic()).apply(options).into((ImageView) helper.getView(R.id.mMarket_img));
                break;
            case 3:  //左中右三图
                // displayType 3 is checked before template 18, so an item matching both gets the
                // article style. If neither matches, no title or visibility is set, and the
                // recycled view keeps what its previous item bound.
                if (homeNewsArticleBean.getDisplayType() == 3) {
                    helper.setGone(R.id.tv_desc, false);
                    helper.setGone(R.id.tv_bottom_line, false);
                    helper.setVisible(R.id.tv_time, true);
                    helper.setVisible(R.id.tv_enjoy, true);
                    helper.setText(R.id.tv_title, homeNewsArticleBean.getTitle());
                    helper.setText(R.id.tv_time, TextUtils.isEmpty(homeNewsArticleBean.getAuthor()) ? homeNewsArticleBean.getSource() : homeNewsArticleBean.getAuthor())
                            .setText(R.id.tv_enjoy, homeNewsArticleBean.getMark());
                } else if (homeNewsArticleBean.getTemplate() == 18) {
                    // Template 18 shows the description and divider and removes the byline and
                    // mark.
                    helper.setVisible(R.id.tv_desc, true);
                    helper.setVisible(R.id.tv_bottom_line, true);
                    helper.setGone(R.id.tv_time, false);
                    helper.setGone(R.id.tv_enjoy, false);
                    helper.setText(R.id.tv_title, homeNewsArticleBean.getTitle());

                }
                // imgList is comma-separated. A missing second or third entry loads null, so
                // that image shows the placeholder.
                if (!TextUtils.isEmpty(homeNewsArticleBean.getImgList())) {
                    String[] strs = homeNewsArticleBean.getImgList().split(",");
                    // split returns the whole string as one entry when there is no comma, so a
                    // single URL fills only the left image.
                    Glide.with(mContext).load(strs[0]).apply(options_series).into((ImageView) helper.getView(R.id.mMarket_img_left));
                    Glide.with(mContext).load(strs.length > 1 ? strs[1] : null).apply(options_series).into((ImageView) helper.getView(R.id.mMarket_img_centre));
                    Glide.with(mContext).load(strs.length > 2 ? strs[2] : null).apply(options_series).into((ImageView) helper.getView(R.id.mMarket_img_right));
                }
                break;
            case 4:  //小 banner 右侧有图
                // displayType 2 takes precedence over template 17, which hides the byline and mark
                // and shows the description instead.
                if (homeNewsArticleBean.getDisplayType() == 2) {
                    helper.setGone(R.id.tv_desc, false);
                    helper.setVisible(R.id.tv_time, true);
                    helper.setVisible(R.id.tv_enjoy, true);
                    helper.setText(R.id.tv_title, homeNewsArticleBean.getTitle());
                    helper.setText(R.id.tv_time, TextUtils.isEmpty(homeNewsArticleBean.getAuthor()) ? homeNewsArticleBean.getSource() : homeNewsArticleBean.getAuthor())
                            .setText(R.id.tv_enjoy, homeNewsArticleBean.getMark());
                } else if (homeNewsArticleBean.getTemplate() == 17) {
                    helper.setGone(R.id.tv_time, false);
                    helper.setGone(R.id.tv_enjoy, false);
                    helper.setVisible(R.id.tv_desc, true);
                    helper.setText(R.id.tv_title, homeNewsArticleBean.getTitle());
                }
                // The whole imgList string is loaded as one URL here, unlike the split done for
                // the three-image row.
                Glide.with(mContext).load(homeNewsArticleBean.getImgList()).apply(options).into((ImageView) helper.getView(R.id.mMarket_img));
                break;
            case 5:
                // displayType 1 shows the bottom bar with byline and mark and hides the advert
                // badge and divider; template 16 reverses this, hiding the bottom bar and showing
                // the badge and divider.
                if (homeNewsArticleBean.getDisplayType() == 1) {
                    helper.setVisible(R.id.rl_bottom, true);
                    helper.setVisible(R.id.tv_time, true);
                    helper.setVisible(R.id.tv_enjoy, true);
                    helper.setGone(R.id.iv_mAdvert, false);
                    helper.setGone(R.id.tv_bottom_line, false);
                    helper.setText(R.id.tv_title, homeNewsArticleBean.getTitle());
                    helper.setText(R.id.tv_time, TextUtils.isEmpty(homeNewsArticleBean.getAuthor()) ? homeNewsArticleBean.getSource() : homeNewsArticleBean.getAuthor())
                            .setText(R.id.tv_enjoy, homeNewsArticleBean.getMark());
                } else if (homeNewsArticleBean.getTemplate() == 16) {
                    helper.setGone(R.id.rl_bottom, false);
                    helper.setVisible(R.id.iv_mAdvert, true);
                    helper.setVisible(R.id.tv_bottom_line, true);
                    helper.setText(R.id.tv_title, homeNewsArticleBean.getTitle());
                }
                // Unlike type 1, this row hides the play icon and duration whichever branch ran.
                helper.setGone(R.id.iv_play, false);
                helper.setGone(R.id.tv_pernum, false);
                // As in the small banner, the cover image comes from imgList as a single URL.
                Glide.with(mContext).load(homeNewsArticleBean.getImgList()).apply(options).into((ImageView) helper.getView(R.id.mPurchase_img));
                break;
        }
    }



}
