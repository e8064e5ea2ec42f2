// Stand-in for the Alipay client's PayTask (billing stand-in; the served client only reaches its
// maker's servers). pay() never takes money: it answers unpaid, resultStatus 6001 (cancelled), in
// the client's result format "resultStatus={..};memo={..};result={..}". Only a test's own call to
// setPaidForTests(true) makes it answer paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static volatile boolean paidForTests;

    /** For tests only: whether later pay() calls answer paid. */
    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return paidForTests
                ? "resultStatus={9000};memo={};result={" + orderInfo + "}"
                : "resultStatus={6001};memo={未支付};result={}";
    }
}
