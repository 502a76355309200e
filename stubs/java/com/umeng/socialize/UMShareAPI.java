package com.umeng.socialize;

// Stand-in for umeng socialize's UMShareAPI. Third-party sign-in answers onCancel, unless a test
// has handed an identity to setIdentity: then onComplete with that map (keys such as
// screen_name, profile_image_url, openid, unionid). Answers arrive on the main thread.

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI instance = new UMShareAPI();
    private static Map<String, String> identity;

    public static UMShareAPI get(Context context) {
        return instance;
    }

    /** The identity later sign-ins return; null (the default) makes them cancel. */
    public static void setIdentity(Map<String, String> data) {
        identity = data;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data = identity == null ? null : new HashMap<>(identity);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (data == null) {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                } else {
                    listener.onComplete(platform, ACTION_GET_PROFILE, data);
                }
            }
        });
    }

    /** Answers come from getPlatformInfo itself; no platform activity result is awaited here. */
    public void HandleQQError(Activity activity, int requestCode, UMAuthListener listener) {
    }

    /** As HandleQQError: nothing is pending on an activity result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
