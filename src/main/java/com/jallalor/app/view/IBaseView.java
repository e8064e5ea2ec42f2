/*
 * Declares showLoading, hideLoading and showError(String), which most interfaces in this package
 * inherit.
 */
package com.jallalor.app.view;

public interface IBaseView {

    void showLoading();

    void hideLoading();

    void showError(String Message);
}
