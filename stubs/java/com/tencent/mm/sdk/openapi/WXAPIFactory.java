package com.tencent.mm.sdk.openapi;

// Stand-in for the WeChat SDK's WXAPIFactory. There is no WeChat app here: the API registers the
// app id but cannot hand any request on, so nothing is ever paid through it.

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, final String appId) {
        return new IWXAPI() {
            private String registered = appId;

            @Override
            public boolean registerApp(String id) {
                registered = id;
                return id != null;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                android.util.Log.d("IWXAPI", "no WeChat app for " + registered + ", request not sent");
                return false;
            }
        };
    }
}
