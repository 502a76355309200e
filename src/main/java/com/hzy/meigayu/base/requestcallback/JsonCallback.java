/*
 * Turns a response body into T. It reads the body text and the code and msg fields; on code 1 it
 * maps the whole body with Gson onto the Class or the Type given to the constructor. Every other
 * code throws an IllegalStateException, whose message becomes the error the caller receives. Codes
 * 401 and 105 also post a redirect that logs the user out and opens the login screen.
 */
package com.hzy.meigayu.base.requestcallback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import base.callback.EncryptCallback;

import com.google.gson.Gson;
import com.hzy.meigayu.login.LoginActivity;
import com.hzy.meigayu.util.LoginUtils;
import com.lzy.okhttputils.OkHttpUtils;

import java.lang.reflect.Type;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * 解析服务器返回的json数据的回调, 按返回码处理成功、失败和未登录
 */
public abstract class JsonCallback<T> extends EncryptCallback<T> {
    /**
     * Each constructor sets either clazz or type; parsing checks clazz first.
     */
    private Class<T> clazz;
    private String cacheKey;
    private Type type;

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public JsonCallback(Class<T> clazz, String cacheKey) {
        this.clazz = clazz;
        this.cacheKey = cacheKey;
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    private static int callCount = 0;

    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        // The body can be read only once, so this string is the single source for both the code
        // check and the Gson mapping.
        String responseData = response.body().string();
        if (TextUtils.isEmpty(responseData)) {
            throw new IllegalStateException("服务器数据异常");
        }

        JSONObject json = new JSONObject(responseData);
        // optInt defaults to 0, so a body without a code is handled like failure code 0 and throws
        // msg, which is an empty string when msg is missing too.
        final int code = json.optInt("code", 0);
        final String msg = json.optString("msg", "");

        switch (code) {
            case 0:
                // 失败
                throw new IllegalStateException(msg);
            case 1:
                // 成功
                try {
                    if (clazz != null) {
                        // The whole body, not a nested field, is mapped onto T, so T's fields
                        // follow the top-level JSON keys.
                        return new Gson().fromJson(responseData, clazz);
                    } else if (type != null) {
                        return new Gson().fromJson(responseData, type);
                    }
                } catch (Exception e) {
                    // Any Gson failure is replaced by this fixed message, and the original
                    // exception is dropped.
                    throw new IllegalStateException("数据类型错误");
                }
                // 通过 Handler 弹出吐司
                OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(OkHttpUtils.getContext(), "错误代码：" + code + "，错误信息：" + msg
                                , Toast.LENGTH_SHORT).show();
                    }
                });
                return null;
            case 401:
                // 未登录
                redirectToLogin();
                throw new IllegalStateException("当前未登录");
            // Code 105 redirects like 401 but throws its own message; 106 and 300 throw fixed
            // messages without redirecting.
            case 105:
                redirectToLogin();
                throw new IllegalStateException("用户收取信息已过期");
            case 106:
                throw new IllegalStateException("用户账户被禁用");
            case 300:
                throw new IllegalStateException("其他乱七八糟的等");
            // Example: code 500 with msg "busy" throws a message built from 500 and "busy".
            default:
                // 最后兜底了
                throw new IllegalStateException("错误代码：" + code + "，错误信息：" + msg);
        }
    }

    /**
     * 重定向到登录界面
     */
    private void redirectToLogin() {
        // Posted to the main handler (getDelivery()) rather than run here. The new-task
        // flag lets startActivity work from a context that is not an Activity.
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                Context context = OkHttpUtils.getContext();
                LoginUtils.logout(context);
                Intent intent = new Intent(context, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }
}
