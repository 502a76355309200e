package com.umeng.socialize.utils;

// Stand-in for umeng socialize's Log: debug logging.

public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
