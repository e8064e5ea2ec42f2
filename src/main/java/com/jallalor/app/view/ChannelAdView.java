/*
 * Callback delivering a list of ChannelAdBean entries via getChannelAd.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ChannelAdBean;

import java.util.List;

public interface ChannelAdView extends IBaseView {

    void getChannelAd(List<ChannelAdBean> channelAds);
}
