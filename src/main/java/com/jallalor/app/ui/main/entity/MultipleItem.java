package com.jallalor.app.ui.main.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jallalor.app.bean.HomeNewsArticleBean;

/**
 * A list item whose view type picks the adapter layout.
 */
public class MultipleItem implements MultiItemEntity {
    private int itemType;
    private HomeNewsArticleBean.ListBean content;

    public MultipleItem(int itemType, HomeNewsArticleBean.ListBean content) {
        this.itemType = itemType;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public HomeNewsArticleBean.ListBean getContent() {
        return content;
    }
}
