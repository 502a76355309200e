/*
 * Parses a raw response body as JSON. When code is 1 it returns the body text unchanged; for any
 * other code it throws with the server's msg, so the request ends on the error path. Code 401 also
 * schedules a logout and opens the login screen. Instead of a dialog, it can add a progress view
 * over the activity's content, shown in onBefore and hidden in onAfter.
 */
package com.hzy.meigayu.base.requestcallback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import base.callback.EncryptCallback;
import base.utils.SPUtil;

import com.hzy.meigayu.R;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.event.LoginEvent;
import com.hzy.meigayu.login.LoginActivity;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.BaseRequest;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 解析原始字符串并校验json, 回调中隐藏view
 */
public abstract class DialogStringCallback extends EncryptCallback<String> {

    /**
     * Null unless the constructor flag is true; the show and hide steps check for null before
     * touching it.
     */
    private View progressView;

    public DialogStringCallback(Activity activity, boolean flag) {
        if (flag) {
            initProgressView(activity);
        }
    }

    /**
     * Adding the view to the android.R.id.content frame draws it above the activity's own layout.
     */
    private void initProgressView(Activity mActivity) {
        progressView = View.inflate(mActivity, R.layout.common_progressdialog_view3, null);
        ((ViewGroup) mActivity.findViewById(android.R.id.content)).addView(progressView);
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        return parseResponse(response);
    }

    public String parseResponse(Response response) throws Exception {
        // body().string() consumes the response body, so the text is read once here and then both
        // parsed and returned.
        String responseData = response.body().string();
        if (TextUtils.isEmpty(responseData)) {
            throw new IllegalStateException("服务器异常");
        }

        JSONObject json = new JSONObject(responseData);
        // A missing code defaults to 0 and reaches the last branch. Example: {"code":1,...}
        // returns the whole text, and {"code":0,"msg":"x"} throws with message "x".
        int code = json.optInt("code", 0);
        String msg = json.optString("msg", "");
        if (code == 1) {
            return responseData;
        } else if (code == 401) {
            // Schedules the token clear and the login screen before throwing, so the request still
            // ends on the error path.
            logoutAndRedirect();
            throw new IllegalStateException(msg);
        } else {
            throw new IllegalStateException(msg);
        }
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        if (progressView != null && progressView.getVisibility() != View.VISIBLE) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAfter(@Nullable String s, @Nullable Exception e) {
        onAfterHideView(s, e);
    }

    /**
     * Runs super.onAfter first and only then hides the progress view, if one was added and is
     * still visible.
     */
    public void onAfterHideView(@Nullable String s, @Nullable Exception e) {
        super.onAfter(s, e);
        if (progressView != null && progressView.getVisibility() == View.VISIBLE) {
            progressView.setVisibility(View.GONE);
        }
    }

    private void logoutAndRedirect() {
        // Stores an empty token, starts LoginActivity and then posts a LoginEvent built with 0, on
        // the main handler as in JsonCallback; the new-task flag suits a non-Activity context.
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                SPUtil.put(OkHttpUtils.getContext(), Contest.TOKEN, "");
                Context context = OkHttpUtils.getContext();
                Intent intent = new Intent(context, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                EventBus.getDefault().post(new LoginEvent(0));
            }
        });
    }
}
