package com.hzy.meigayu.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Starts an Alipay payment (mobile.securitypay.pay) for one order. The result string comes back
 * on the caller's handler as message 1.
 */
public class AliPayPay {
    // The merchant's partner id, seller account and PKCS8 private key (base64). Not kept in this
    // tree: without a key the order is sent unsigned.
    private static final String PARTNER = "";
    private static final String SELLER = "";
    private static final String RSA_PRIVATE = "";

    private final Activity activity;

    private AliPayPay(Activity activity) {
        this.activity = activity;
    }

    /** context must be the paying Activity. */
    public static AliPayPay from(Context context) {
        return new AliPayPay((Activity) context);
    }

    public void pay(String subject, String body, String price, String orderId, String notifyUrl,
                    final Handler handler) {
        String orderInfo = "partner=\"" + PARTNER + "\"&seller_id=\"" + SELLER + "\"&out_trade_no=\"" + orderId
                + "\"&subject=\"" + subject + "\"&body=\"" + body + "\"&total_fee=\"" + price
                + "\"&notify_url=\"" + notifyUrl + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\""
                + "&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
        String sign = TextUtils.isEmpty(RSA_PRIVATE) ? null : SignUtils.sign(orderInfo, RSA_PRIVATE);
        if (sign != null) {
            try {
                orderInfo += "&sign=\"" + URLEncoder.encode(sign, "UTF-8") + "\"&sign_type=\"RSA\"";
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        final String payInfo = orderInfo;
        // PayTask blocks until the payment ends, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(activity).pay(payInfo, true);
                handler.sendMessage(Message.obtain(handler, 1, result));
            }
        }).start();
    }
}
