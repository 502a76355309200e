package com.umeng.socialize.bean;

// Stand-in for umeng socialize's SHARE_MEDIA: the platforms the app shares to or signs in with.

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE
}
