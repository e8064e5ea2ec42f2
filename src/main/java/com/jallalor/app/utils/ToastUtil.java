/*
 * Shows short or long custom-layout toasts. Each kind is cached in its own static field and built
 * once, from the first non-null Context passed in. Later calls reuse the cached Toast and change
 * only its text, so repeated calls update one toast instead of stacking new ones. A null Context
 * makes every method return without showing anything. Both customToastLong overloads share
 * toastLong, so they always share its gravity and duration.
 */
package com.jallalor.app.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.jallalor.app.R;

public class ToastUtil {

    /**
     * toastShort and toastShort2 inflate the same toast_layout but are placed differently:
     * toastShort sits at the bottom stretched to full width, toastShort2 is centered.
     */
    private static Toast toastShort;
    private static Toast toastLong;
    private static Toast toastShort2;
    private static Toast toastShortSuccess;
    private static Toast toastShortFail;

    /**
     * 自定义Toast(图片+文字)
     */
    public static void customMsgToastShort(Context context, String msg) {
        if (context == null) {
            return;
        }
        if (toastShort == null) {
            View toastView = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
            toastShort = new Toast(context);
            // Placed at the bottom edge, raised by a y offset of 320 pixels, and stretched to the
            // full width.
            toastShort.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 320);
            toastShort.setDuration(Toast.LENGTH_SHORT);
            toastShort.setView(toastView);
            // An alpha of 0.7 makes the toast view 70 percent opaque; the success and fail toasts
            // do not set alpha.
            toastShort.getView().setAlpha(0.7f);

        }
        toastShort.setText(msg);
        toastShort.show();
    }

    /**
     * 自定义Toast(图片+文字)
     */
    public static void customMsgToastSuccess(Context context, String msg) {
        if (context == null) {
            return;
        }
        if (toastShortSuccess == null) {
            // The success and fail toasts inflate their own layouts, so they never share a cached
            // view with the plain toasts.
            View toastView = LayoutInflater.from(context).inflate(R.layout.toast_layout_success, null);
            toastShortSuccess = new Toast(context);
            // Centered with no offset, the same as the fail, short-by-resource and long toasts.
            toastShortSuccess.setGravity(Gravity.CENTER, 0, 0);
            toastShortSuccess.setDuration(Toast.LENGTH_SHORT);
            toastShortSuccess.setView(toastView);

        }
        toastShortSuccess.setText(msg);
        toastShortSuccess.show();
    }

    /**
     * 自定义Toast(图片+文字)
     */
    public static void customMsgToastFail(Context context, String msg) {
        if (context == null) {
            return;
        }
        if (toastShortFail == null) {
            View toastView = LayoutInflater.from(context).inflate(R.layout.toast_layout_fail, null);
            toastShortFail = new Toast(context);
            toastShortFail.setGravity(Gravity.CENTER, 0, 0);
            toastShortFail.setDuration(Toast.LENGTH_SHORT);
            toastShortFail.setView(toastView);

        }
        toastShortFail.setText(msg);
        toastShortFail.show();
    }

    /**
     * Toast(短时)
     */
    public static void customToastShort(Context context, @StringRes int resId) {
        if (context == null) {
            return;
        }
        if (toastShort2 == null) {
            View toastView = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
            toastShort2 = new Toast(context);
            toastShort2.setGravity(Gravity.CENTER, 0, 0);
            toastShort2.setDuration(Toast.LENGTH_SHORT);
            toastShort2.setView(toastView);
            toastShort2.getView().setAlpha(0.7f);
        }
        // The string resource is resolved through the context passed on each call, not the context
        // the toast was first built with.
        toastShort2.setText(context.getResources().getText(resId));
        toastShort2.show();
    }

    /**
     * Toast(长时)
     */
    public static void customToastLong(Context context, @StringRes int resId) {
        if (context == null) {
            return;
        }
        if (toastLong == null) {
            View toastView = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
            toastLong = new Toast(context);
            toastLong.setGravity(Gravity.CENTER, 0, 0);
            toastLong.setDuration(Toast.LENGTH_LONG);
            toastLong.setView(toastView);
            toastLong.getView().setAlpha(0.7f);
        }
        toastLong.setText(context.getResources().getText(resId));
        toastLong.show();
    }

    /**
     * Toast(长时)
     */
    public static void customToastLong(Context context, String msg) {
        if (context == null) {
            return;
        }
        if (toastLong == null) {
            View toastView = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
            toastLong = new Toast(context);
            toastLong.setGravity(Gravity.CENTER, 0, 0);
            toastLong.setDuration(Toast.LENGTH_LONG);
            toastLong.setView(toastView);
            toastLong.getView().setAlpha(0.7f);
        }
        toastLong.setText(msg);
        toastLong.show();
    }
}
