package com.jallalor.app.ui.main.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jallalor.app.bean.HomeNewsArticleBean;

/**
 * One news feed row: the view type MultipleItemQuickAdapter lays it out with (0..5) and its article.
 */
public class MultipleItem implements MultiItemEntity {
    private int itemType;
    private HomeNewsArticleBean.ListBean content;

    public MultipleItem(int itemType, HomeNewsArticleBean.ListBean content) {
        this.itemType = itemType;
        this.content = content;
    }

    public HomeNewsArticleBean.ListBean getContent() {
        return content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
