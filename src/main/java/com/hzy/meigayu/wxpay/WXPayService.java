package com.hzy.meigayu.wxpay;

import android.content.Context;

import com.hzy.meigayu.event.PayState;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hands a prepaid WeChat order to the WeChat app. WeChat answers its own result screen; when the
 * request cannot be handed on at all, a failed PayState is posted here.
 */
public class WXPayService {
    // The merchant's app id, partner id and API key. Not kept in this tree.
    private static final String APP_ID = "";
    private static final String PARTNER_ID = "";
    private static final String API_KEY = "";

    private final IWXAPI api;

    public WXPayService(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.registerApp(APP_ID);
    }

    public void pay(String prepayId, String nonceStr) {
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = PARTNER_ID;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.packageValue = "Sign=WXPay";
        // Parameters in name order, then the key, MD5 in upper-case hex.
        req.sign = md5("appid=" + req.appId + "&noncestr=" + req.nonceStr + "&package=" + req.packageValue
                + "&partnerid=" + req.partnerId + "&prepayid=" + req.prepayId + "&timestamp=" + req.timeStamp
                + "&key=" + API_KEY);
        if (!api.sendReq(req)) {
            EventBus.getDefault().post(new PayState(-1, "无法打开微信支付"));
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
