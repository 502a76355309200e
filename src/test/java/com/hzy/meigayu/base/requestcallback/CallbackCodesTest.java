/*
 * Feeds hand-built responses straight to parseNetworkResponse of the app's two callback types and
 * checks how each reads the server's code field. On success the result is a parsed model or the
 * raw body; otherwise an exception is thrown whose message is the text meant for the user. answer
 * builds the response, error returns the message of the exception a parse throws, and logsOut also
 * checks that an ended session clears the login and starts the login screen. No request goes over
 * the network.
 */
package com.hzy.meigayu.base.requestcallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.hzy.meigayu.ShopTestBase;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.LoginInfo;
import com.hzy.meigayu.login.LoginActivity;
import com.hzy.meigayu.util.LoginUtils;
import com.hzy.meigayu.util.SPUtil;
import com.lzy.okhttputils.callback.AbsCallback;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** How the two answer callbacks read the server's codes (JsonCallback for models, DialogStringCallback for the order lists). */
public class CallbackCodesTest extends ShopTestBase {

    /**
     * Status is always 200 OK with a JSON media type, so only the body varies; the URL is never
     * fetched.
     */
    private static Response answer(String body) {
        return new Response.Builder().request(new Request.Builder().url("http://shop.example/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
    }

    /**
     * A parse that returns normally fails the test, so every body passed here must be refused.
     */
    private static String error(AbsCallback<?> callback, String body) {
        try {
            callback.parseNetworkResponse(answer(body));
        } catch (Exception e) {
            return e.getMessage();
        }
        throw new AssertionError("no error for " + body);
    }

    /**
     * Pops the next intent from the record of started activities; a second call with nothing new
     * started returns null.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A logged-in app gets this answer: the error it reports, after which it must be logged out on the login screen. */
    private static void logsOut(AbsCallback<?> callback, String body, String message) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A session cookie first, so the check after the error shows that the error itself ended
        // the login.
        SPUtil.putValue(app, Contest.cookieKey, "SHOPSESSION=x");
        assertEquals(message, error(callback, body));
        shadowOf(Looper.getMainLooper()).idle(); // the redirect is posted to the main thread
        assertFalse(LoginUtils.isLoggedIn(app));
        Intent intent = started();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // An activity started outside an activity context needs FLAG_ACTIVITY_NEW_TASK, as Android
        // requires.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void jsonCallbackCodes() throws Exception {
        JsonCallback<LoginInfo> callback = new JsonCallback<LoginInfo>(LoginInfo.class) {
            @Override
            public void onSuccess(LoginInfo info, Call call, Response response) {
            }
        };
        // Code 1 with an object detail parses into LoginInfo, so message and balance are readable.
        LoginInfo info = callback.parseNetworkResponse(answer("{\"code\":1,\"msg\":\"登录成功\",\"detail\":{\"advance\":12.5}}"));
        assertEquals("登录成功", info.getMsg());
        assertEquals(12.5, info.getDetail().getAdvance(), 0);
        // Code 1 with a string where an object is expected gives the type-error message instead of
        // a model.
        assertEquals("数据类型错误", error(callback, "{\"code\":1,\"msg\":\"\",\"detail\":\"12.5\"}"));
        assertEquals("密码错误", error(callback, "{\"code\":0,\"msg\":\"密码错误\"}"));
        assertEquals("无代码", error(callback, "{\"msg\":\"无代码\"}"));
        // For code 106 the message is fixed; the server's msg "x" is ignored.
        assertEquals("用户账户被禁用", error(callback, "{\"code\":106,\"msg\":\"x\"}"));
        // Any other code is reported as both the code and msg in one line, e.g. code 7 with msg
        // "坏了".
        assertEquals("错误代码：7，错误信息：坏了", error(callback, "{\"code\":7,\"msg\":\"坏了\"}"));
        assertEquals("服务器数据异常", error(callback, ""));
        // A body that is not JSON is thrown as JSONException, not turned into a message.
        try {
            callback.parseNetworkResponse(answer("<html>"));
            fail();
        } catch (JSONException expected) {
        }
        // Runs anything the parses posted to the main thread before checking that none of them
        // started an activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(started()); // none of these opens the login screen

        logsOut(callback, "{\"code\":105,\"msg\":\"x\"}", "用户收取信息已过期");
    }

    @Test
    public void dialogStringCallbackCodes() throws Exception {
        DialogStringCallback callback = new DialogStringCallback(null, false) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
            }
        };
        String body = "{\"code\":1,\"msg\":\"\",\"detail\":{\"order_list\":[]}}";
        assertEquals(body, callback.parseNetworkResponse(answer(body)));
        assertEquals("没有订单", error(callback, "{\"code\":0,\"msg\":\"没有订单\"}"));
        // Unlike JsonCallback, code 105 here gives only the server's msg and ends no session.
        assertEquals("坏了", error(callback, "{\"code\":105,\"msg\":\"坏了\"}"));
        assertEquals("服务器异常", error(callback, ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(started()); // only 401 opens the login screen (LoginJobsTest)
    }
}
