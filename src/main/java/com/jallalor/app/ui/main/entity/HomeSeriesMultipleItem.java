/*
 * Wraps one series entry from the selected-recommendation response with an integer item type, so a
 * multi-type list adapter can choose a row layout through getItemType. The type is fixed when the
 * item is built, but the content can be replaced later.
 */
package com.jallalor.app.ui.main.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jallalor.app.bean.ResponseSelectedRecommendation;

public class HomeSeriesMultipleItem implements MultiItemEntity {
    /**
     * These are the two type values the adapter can tell apart; the constructor does not check
     * that itemType is one of them.
     */
    public final static int TYPE_LEVEL_0 = 0;
    public final static int TYPE_LEVEL_1 = 1;

    private int itemType;
    private ResponseSelectedRecommendation.SeriesListBean list;

    public ResponseSelectedRecommendation.SeriesListBean getContent() {
        return list;
    }

    public void setContent(ResponseSelectedRecommendation.SeriesListBean list) {
        this.list = list;
    }

    public HomeSeriesMultipleItem(int itemType, ResponseSelectedRecommendation.SeriesListBean content) {
        this.itemType = itemType;
        this.list = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
