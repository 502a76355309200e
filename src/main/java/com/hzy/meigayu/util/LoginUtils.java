/*
 * Treats a non-empty cookie string stored in SPUtil under Contest.cookieKey as the logged-in
 * state. logout writes an empty string and saveLogin writes the new cookie. Each posts a
 * LoginEvent on the default EventBus so subscribers can update. checkLogin additionally opens
 * LoginActivity when no cookie is present.
 */
package com.hzy.meigayu.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.event.LoginEvent;
import com.hzy.meigayu.event.ShopCar;
import com.hzy.meigayu.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;

public class LoginUtils {

    /**
     * Has a side effect: if the user is not logged in, it starts LoginActivity before returning
     * false. Use isLoggedIn for a check that starts nothing.
     */
    public static boolean checkLogin(Context context) {

        boolean isLogin = true;


        String cookie = (String) SPUtil.getValue(context, Contest.cookieKey, "");
        if (TextUtils.isEmpty(cookie)) {
            context.startActivity(new Intent(context, LoginActivity.class));
            isLogin = false;
        }

        return isLogin;
    }

    public static boolean isLoggedIn(Context context) {
        String cookie = (String) SPUtil.getValue(context, Contest.cookieKey, "");
        return !TextUtils.isEmpty(cookie);
    }

    public static void logout(Context context) {
        // The key is kept with an empty value instead of being removed. TextUtils.isEmpty treats
        // that the same as absent.
        SPUtil.putValue(context, Contest.cookieKey, "");
        EventBus.getDefault().post(new LoginEvent(0));
    }

    public static void saveLogin(Context context, String cookie) {

        SPUtil.putValue(context, Contest.cookieKey, cookie);
        // The cookie is stored before the events are posted, so subscribers that call isLoggedIn
        // see the new state. The ShopCar event also prompts the cart to refresh after login.
        EventBus.getDefault().post(new LoginEvent(1));
        EventBus.getDefault().post(new ShopCar());
    }

}
