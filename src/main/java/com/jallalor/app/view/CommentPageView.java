/*
 * Callback passing one CommentPageBean, not a list, to getCommentPage.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.CommentPageBean;

public interface CommentPageView extends IBaseView {
    void getCommentPage(CommentPageBean commentPageBeans);
}
