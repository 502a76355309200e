package com.alipay.sdk.app;

// Stand-in for the Alipay SDK's PayTask. No Alipay app is here: pay() answers
// resultStatus={6001} (the user left without paying) unless a test has called setPaid(true), then
// resultStatus={9000} with the order echoed in result.

import android.app.Activity;

public class PayTask {
    private static boolean paid;

    public PayTask(Activity activity) {
    }

    /** Whether later pay() calls succeed; false by default. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        if (paid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
