/*
 * Pairs a ResponseCity with a row type so that CityMultipleItemQuickAdapter can choose a layout.
 * The type is fixed when the item is built, while the city can be replaced through setContent.
 */
package com.jallalor.app.ui.common.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jallalor.app.bean.ResponseCity;

/**
 * 定位和热门城市item
 * <p>
 * layout/city_locating_item 当前定位城市
 * layout/city_hot_item 热门城市按钮
 */
public class CityMultipleItem implements MultiItemEntity {
    public static final int CITY_TYPE_LEVEL_0 = 0;  //当前城市
    public static final int CITY_TYPE_LEVEL_1 = 1;  //浏览过城市
    public static final int CITY_TYPE_LEVEL_2 = 2;  //热门城市
    public static final int CITY_TYPE_LEVEL_3 = 3;  //市
    private int itemType;

    public ResponseCity getContent() {
        return responseCity;
    }

    public void setContent(ResponseCity responseCity) {
        this.responseCity = responseCity;
    }

    ResponseCity responseCity;

    /**
     * itemHotCity takes one of the CITY_TYPE_LEVEL constants and is returned by getItemType.
     */
    public CityMultipleItem(int itemHotCity, ResponseCity responseCity) {
        this.itemType = itemHotCity;
        this.responseCity = responseCity;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
