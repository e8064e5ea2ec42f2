/*
 * Turns the Throwable from a failed request into a user-facing message shown on an IBaseView, and
 * falls back to a connectivity check when it does not recognise the error type.
 */
package com.jallalor.app.notwork;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonSyntaxException;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.view.IBaseView;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * <p/>
 * 错误处理
 */
public class NetErrorHandler {

    /**
     * getActiveNetworkInfo returns null when no network is active, which gives false.
     */
    public static boolean isNetConnected(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    /**
     * Maps three exception types to string resources and returns null for any other type, which
     * process treats as unrecognised.
     */
    public static String getNetErrorMessage(Throwable throwable) {
        throwable.printStackTrace();
        if (throwable instanceof UnknownHostException) {
            return MyApplication.getInstance().getResources().getString(R.string.network_error);
        } else if (throwable instanceof SocketTimeoutException) { // 判断超时错误
            return MyApplication.getInstance().getResources().getString(R.string.network_timeout);
        } else if (throwable instanceof JsonSyntaxException) {
            return MyApplication.getInstance().getResources().getString(R.string.json_syntax_error);
        }
        return null;
    }

    /**
     * An unrecognised error while the device is online shows nothing: an exception of any other
     * type, with the network up, falls through both branches without a message.
     */
    public static void process(Throwable throwable, IBaseView baseView) {
        if (getNetErrorMessage(throwable) != null) {
            baseView.showError(getNetErrorMessage(throwable));
        } else {
            if (!isNetConnected(MyApplication.getInstance()))
                baseView.showError(MyApplication.getInstance().getResources().getString(R.string.network_lian));
        }
    }

    /**
     * The body is empty, so no code value has any effect.
     */
    public static void processCodeLogicError(int code) {
    }
}
