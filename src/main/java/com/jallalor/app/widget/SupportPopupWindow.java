/*
 * Passes the content view and its pixel width and height straight to PopupWindow, which does all
 * showing and dismissing.
 */
package com.jallalor.app.widget;

import android.view.View;
import android.widget.PopupWindow;

/** The drop-down menus of the shop tab: a PopupWindow built from a content view and its size. */
public class SupportPopupWindow extends PopupWindow {

    public SupportPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
