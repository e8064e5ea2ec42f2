/*
 * Callback with one method, used when a countdown completes.
 */
package com.jallalor.app.ui.login;

public interface OnFinishListener {

    void onFinish();
}
