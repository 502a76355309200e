package com.lzy.okhttputils.cache;

// Stand-in for okhttputils' CacheMode: this stand-in keeps no cache, so only NO_CACHE exists.

public enum CacheMode {
    NO_CACHE
}
