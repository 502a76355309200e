package com.lzy.okhttputils.cookie.store;

// Stand-in for okhttputils' CookieStore: where the client keeps the cookies servers set.

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {
    void saveCookies(HttpUrl url, List<Cookie> cookies);

    List<Cookie> loadCookies(HttpUrl url);
}
