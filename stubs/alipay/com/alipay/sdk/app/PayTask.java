// Stand-in for the Alipay client's PayTask (billing stand-in; the served client only reaches its
// maker's servers). pay() never takes money: it answers unpaid, resultStatus 6001 (cancelled), in
// the client's result format "resultStatus={..};memo={..};result={..}".
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /**
     * The activity is ignored here; Alipay's PayTask uses it to show its payment screens.
     */
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={未支付};result={}";
    }
}
