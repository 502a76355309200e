package com.tencent.mm.sdk.modelpay;

// Stand-in for the WeChat SDK's PayReq: the signed payment order handed to WeChat.

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
