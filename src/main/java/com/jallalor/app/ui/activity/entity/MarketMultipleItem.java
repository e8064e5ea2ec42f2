/*
 * Pairs a market list bean with an int view type. A multi-type adapter reads getItemType to pick
 * the row layout and getContent to fill it.
 */
package com.jallalor.app.ui.activity.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jallalor.app.bean.ResponseMarketLise;

/**
 * A list item whose view type picks the adapter layout.
 */
public class MarketMultipleItem implements MultiItemEntity {
    private int itemType;
    private ResponseMarketLise.ListBean content;

    public MarketMultipleItem(int itemType, ResponseMarketLise.ListBean content) {
        this.itemType = itemType;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ResponseMarketLise.ListBean getContent() {
        return content;
    }
}
