/*
 * Callback passing one ArticleDetailsBean to getArticleDetails, beyond IBaseView's methods.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ArticleDetailsBean;

public interface ArticleDetailsView extends IBaseView {

    void getArticleDetails(ArticleDetailsBean details);
}
