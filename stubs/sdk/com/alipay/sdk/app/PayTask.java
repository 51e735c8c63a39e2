// Stand-in for Alipay's com.alipay.sdk.app.PayTask: billing; the stand-in cashier never takes a payment, so every order answers unpaid (6001) in Alipay's result format.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Blocks like the cashier would (call it off the main thread) and answers the order's result: never paid. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        System.out.println("Alipay: order not paid: " + orderInfo);
        return "resultStatus={6001};memo={Payment not completed};result={}";
    }
}
