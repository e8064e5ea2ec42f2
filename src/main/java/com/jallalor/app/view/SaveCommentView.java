/*
 * Callback whose single method receives only an int, plus IBaseView's methods.
 */
package com.jallalor.app.view;

public interface SaveCommentView extends IBaseView {
    void saveComment(int i);
}
