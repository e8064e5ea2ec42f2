/*
 * Callback taking a HomeNewsArticleBean together with a boolean flag named is.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.HomeNewsArticleBean;

public interface HomeNewsArticleView extends IBaseView {
    void getPageInfo(HomeNewsArticleBean articleBean,boolean is);
}
