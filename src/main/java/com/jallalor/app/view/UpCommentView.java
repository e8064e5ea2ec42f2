/*
 * View callback told the outcome of a comment upload as an int sign value.
 */
package com.jallalor.app.view;

public interface UpCommentView extends IBaseView {
    void upComment(int sign);
}
