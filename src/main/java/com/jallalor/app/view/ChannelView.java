/*
 * Callback delivering a list of ArticleChannelBean entries via getChannel.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ArticleChannelBean;

import java.util.List;

public interface ChannelView extends IBaseView{
    void getChannel(List<ArticleChannelBean> articleChannel);
}
