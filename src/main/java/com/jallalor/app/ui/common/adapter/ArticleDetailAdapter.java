/*
 * Binds the comment rows of an article detail list. Each row shows the commenter's avatar, name,
 * friendly time, content, like count and an optional quoted reply, and names that look like phone
 * numbers are partly masked. convert rebuilds the GoodView helper on every bind, and goodYes later
 * uses it to play the "+1" effect on a like icon, so goodYes relies on at least one row having
 * been bound. Taps on the like icon are registered as child clicks for the host to handle.
 */
package com.jallalor.app.ui.common.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.CommentPageBean;
import com.jallalor.app.utils.RegularUtils;
import com.jallalor.app.utils.TimeUtil;
import com.jallalor.app.view.GoodView;

import java.util.List;

public class ArticleDetailAdapter extends BaseQuickAdapter<CommentPageBean.ListBean, BaseViewHolder> {
    public ArticleDetailAdapter(@LayoutRes int layoutResId, @Nullable List<CommentPageBean.ListBean> data) {
        super(layoutResId, data);
    }
    /**
     * Floating "+1" effect shared by all rows; reassigned on every bind and read only by goodYes.
     */
    GoodView mGoodView;

    @Override
    protected void convert(BaseViewHolder helper, CommentPageBean.ListBean bean) {
        mGoodView = new GoodView(mContext);

        // Only the row at adapter position 1 shows the article title view; setGone(id, true) makes
        // a view visible and false makes it gone.
        if (helper.getAdapterPosition() == 1) {
            helper.setGone(R.id.mArticle_title, true);
        } else {
            helper.setGone(R.id.mArticle_title, false);
        }

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_detail_new)
                .centerCrop()
                .dontAnimate();
        Glide.with(mContext).load(bean.getHeadPic()).apply(options).into((ImageView) helper.getView(R.id.mMine_header_Img));
        // Names accepted by RegularUtils.isMobile keep their first three characters and everything
        // from index 7, e.g. 13812345678 becomes 138****5678.
        if (RegularUtils.isMobile(bean.getReplyMessage().getUsername())) {
            String replayName = bean.getReplyMessage().getUsername().substring(0, 3) + "****" + bean.getReplyMessage().getUsername().substring(7, bean.getReplyMessage().getUsername().length());
            helper.setText(R.id.mMine__tv, replayName + ":" + bean.getReplyMessage().getReplyMessage());
        } else {
            helper.setText(R.id.mMine__tv, bean.getReplyMessage().getUsername() + ":" + bean.getReplyMessage().getReplyMessage());
        }
        String userName = "";
        // Falls back to getUname when getUsername is null or empty.
        if (TextUtils.isEmpty(bean.getUsername())) {
            userName = bean.getUname();
        } else {
            userName = bean.getUsername();
        }
        if (RegularUtils.isMobile(userName)) {
            String name = userName.substring(0, 3) + "****" + userName.substring(7, userName.length());
            helper.setText(R.id.mMine_name_tv, name);
        } else {
            helper.setText(R.id.mMine_name_tv, userName);
        }

        // createTime is a numeric string; Long.valueOf throws NumberFormatException if it is not
        // one.
        helper.setText(R.id.mMine_time_tv, TimeUtil.getfriendlyTime(Long.valueOf(bean.getCreateTime())))
                .setText(R.id.mMine_content_tv, bean.getContent())
                .setText(R.id.mMine_num_tv, bean.getUpCount());
        helper.addOnClickListener(R.id.good);

        // The quoted reply line is visible only when the reply text is non-empty.
        if (TextUtils.isEmpty(bean.getReplyMessage().getReplyMessage())) {
            helper.setGone(R.id.mMine__tv, false);
        } else {
            helper.setGone(R.id.mMine__tv, true);
        }

        ImageView isGood = helper.getView(R.id.good);
        // Liked rows get the filled icon and a green count; other rows get the plain icon and the
        // tv_666 colour.
        if (bean.isIsLike()) {
            isGood.setImageResource(R.mipmap.icon_comment);
            helper.setTextColor(R.id.mMine_num_tv, Color.parseColor("#56D0BD"));//绿色
        } else {
            isGood.setImageResource(R.mipmap.icon_uncomment);
            helper.setTextColor(R.id.mMine_num_tv, mContext.getResources().getColor(R.color.tv_666));//黑色
        }
    }

    /**
     * 动画
     */
    public void goodYes(View view) {
        ((ImageView) view).setImageResource(R.mipmap.icon_comment);
        // Uses the same green as the liked count, at text size 12, and is shown over the tapped
        // view.
        mGoodView.setTextInfo("+1", Color.parseColor("#56D0BD"), 12);
        mGoodView.show(view);
    }
}
