/*
 * Covers login with phone and password from the Member tab, QQ and WeChat sign-in, and the
 * redirect to the login screen when the server rejects a stored session. Sign-in identities are
 * set through UMShareAPI.setIdentity by signIn and cleared by resetSignIn after every test.
 * Screens are chained with open, and the results of the register and bind screens are handed back
 * by receiveResult with result code 16, the code those screens finish with. Members and
 * verification codes come from the test server.
 */
package com.hzy.meigayu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.hzy.meigayu.R;
import com.hzy.meigayu.ShopTestBase;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.main.MainActivity;
import com.hzy.meigayu.mineorder.MineOrderActivity;
import com.hzy.meigayu.register.LoginBindActivity;
import com.hzy.meigayu.register.QQOrWechatLogin;
import com.hzy.meigayu.register.SelectLoginActivity;
import com.hzy.meigayu.util.LoginUtils;
import com.hzy.meigayu.util.SPUtil;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Account jobs 1, 2 and 11: login, QQ / WeChat sign-in, being logged out by the server. */
public class LoginJobsTest extends ShopTestBase {

    @After
    public void resetSignIn() {
        UMShareAPI.setIdentity(null);
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * settle lets the Member tab's own requests finish before a test reads or taps it.
     */
    private static MainActivity memberTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rBtn_main_tab5).performClick();
        settle();
        return main;
    }

    /** Opens the activity {@code from} asked for last, with a copy of its intent (screens here edit theirs). */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A start of the wrong screen fails here, before any activity is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, new Intent(intent)).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void loginWithPhoneAndPasswordShowsMemberOnMemberTab() throws Exception {
        String phone = "137" + (10000000 + (int) (Math.random() * 89999999));
        // A balance of 58 is shown later as "58.0￥".
        server.addMember(phone, "123456", 58);
        MainActivity main = memberTab();
        // Drains every start already recorded, including the logged-out tab's redirect, so open
        // below sees the start caused by the head tap.
        while (started() != null) { } // the logged-out tab's own redirect
        // Toasts are cleared so the null check below sees only what the empty-field tap caused.
        ShadowToast.reset();
        main.findViewById(R.id.simple_member_head).performClick();
        final LoginActivity login = open(main, LoginActivity.class);

        // Empty account and password give neither toast nor request.
        login.findViewById(R.id.btn_login).performClick(); // empty fields: nothing happens
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        type(login, R.id.edt_login_account, phone);
        type(login, R.id.edt_login_password, "654321");
        login.findViewById(R.id.btn_login).performClick();
        // A wrong password keeps the login screen open.
        waitForToast("用户名或密码错误");
        assertFalse(login.isFinishing());

        type(login, R.id.edt_login_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        waitForToast("登录成功");
        assertTrue(login.isFinishing());
        settle(); // the tab reloads the member
        String tab = texts(main.findViewById(R.id.frame_main_container));
        // substring(7) of the 11-digit phone is its last four digits, e.g. 13712345678 gives
        // "用户5678".
        assertTrue(tab, tab.contains("用户" + phone.substring(7)) && tab.contains("58.0￥"));
    }

    private LoginActivity signIn(int button, String key, String id) throws Exception {
        // QQ identities are keyed by openid and WeChat ones by unionid; the screen name shows
        // later on the choose screen.
        Map<String, String> identity = new HashMap<>();
        identity.put(key, id);
        identity.put("screen_name", "小鱼");
        identity.put("profile_image_url", "http://www.shop.example/images/face.png");
        UMShareAPI.setIdentity(identity);
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(button).performClick();
        // the server's answer either logs in (the screen closes) or opens the screen to choose register or bind
        waitUntil(() -> login.isFinishing() || shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    @Test
    public void thirdPartySignInRegistersOrBindsThenLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No identity is set, so the QQ tap ends in the cancelled toast.
        login.findViewById(R.id.ll_login_qq_login).performClick();
        waitForToast("登录取消");

        // QQ, unbound: choose screen, then register with phone
        String openid = "qq" + System.nanoTime();
        login = signIn(R.id.ll_login_qq_login, "openid", openid);
        SelectLoginActivity select = open(login, SelectLoginActivity.class);
        String shown = texts(select.getWindow().getDecorView());
        assertTrue(shown, shown.contains("QQ用户") && shown.contains("小鱼"));
        select.findViewById(R.id.btn_login_register).performClick();
        final QQOrWechatLogin reg = open(select, QQOrWechatLogin.class);
        String phone = "136" + (10000000 + (int) (Math.random() * 89999999));
        type(reg, R.id.edt_register_account, phone);
        reg.findViewById(R.id.btn_register_applyCode).performClick();
        waitForToast("验证码已发送");
        // After a sent code the button counts down, so its label ends in the seconds sign.
        assertTrue(((TextView) reg.findViewById(R.id.btn_register_applyCode)).getText().toString().endsWith("秒"));
        type(reg, R.id.edt_register_code, server.lastCode(phone));
        type(reg, R.id.edt_login_password, "abcdef");
        type(reg, R.id.edt_login_password_twice, "abcdef");
        reg.findViewById(R.id.btn_register).performClick();
        waitUntil(reg::isFinishing);
        assertEquals(16, shadowOf(reg).getResultCode());
        // Results are not delivered between these activities on their own, so code 16 is handed
        // back by hand; each screen closes on it in turn.
        shadowOf(select).receiveResult(new Intent(select, QQOrWechatLogin.class), 16, new Intent());
        assertTrue(select.isFinishing());
        shadowOf(login).receiveResult(new Intent(login, SelectLoginActivity.class), 16, new Intent());
        assertTrue(login.isFinishing());

        // the same QQ identity is now bound: it logs in
        login = signIn(R.id.ll_login_qq_login, "openid", openid);
        // This time the server knows the openid, so signIn ends with the login screen closed and
        // no choose screen.
        assertTrue(login.isFinishing());
        assertTrue(LoginUtils.isLoggedIn(login));

        // WeChat, unbound: bind an existing account (wrong password first)
        String old = "135" + (10000000 + (int) (Math.random() * 89999999));
        server.addMember(old, "123456", 0);
        // An empty cookie is how a logged-out app stores it, so the WeChat sign-in starts logged
        // out.
        SPUtil.putValue(login, Contest.cookieKey, "");
        login = signIn(R.id.ll_login_wechat_login, "unionid", "wx" + System.nanoTime());
        select = open(login, SelectLoginActivity.class);
        assertTrue(texts(select.getWindow().getDecorView()).contains("微信用户"));
        select.findViewById(R.id.btn_login_bind).performClick();
        final LoginBindActivity bind = open(select, LoginBindActivity.class);
        type(bind, R.id.edt_register_account, old);
        type(bind, R.id.edt_login_password, "000000");
        bind.findViewById(R.id.btn_login_register).performClick();
        // A wrong password for the existing member is refused, and the bind screen stays open.
        waitForToast("手机号或密码错误");
        type(bind, R.id.edt_login_password, "123456");
        bind.findViewById(R.id.btn_login_register).performClick();
        waitUntil(bind::isFinishing);
        assertEquals(16, shadowOf(bind).getResultCode());
        // Binding also logs in, and the screen closes with code 16.
        assertTrue(LoginUtils.isLoggedIn(bind));
    }

    @Test
    public void serverLogoutOpensLoginScreen() throws Exception {
        // the app still holds a cookie, but the server has no such session (401)
        SPUtil.putValue(RuntimeEnvironment.getApplication(), Contest.cookieKey, "SHOPSESSION=gone");
        // Loading the Member tab with the stale cookie makes the server refuse the session.
        MainActivity main = memberTab();
        waitForToast("当前未登录");
        Intent intent = started();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(LoginUtils.isLoggedIn(main));
        assertTrue(texts(main.findViewById(R.id.frame_main_container)).contains(main.getString(R.string.member_login)));

        // the order list's string callback (DialogStringCallback) does the same on 401
        SPUtil.putValue(main, Contest.cookieKey, "SHOPSESSION=gone");
        // Building the order list fires its request; the activity itself is not kept.
        Robolectric.buildActivity(MineOrderActivity.class).setup();
        // peek leaves the intent in place, so started below can take it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        intent = started();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(LoginUtils.isLoggedIn(main));
    }
}
