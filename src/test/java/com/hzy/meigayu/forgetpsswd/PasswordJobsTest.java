/*
 * Walks the forgotten-password flow from the login screen and the change-password flow from the
 * Member tab. Each invalid input is checked by its toast before the step that succeeds. The phone
 * code is read from the test server with lastCode. Success is proven by tryLogin, which runs a
 * real login: the old password is refused and the new one accepted.
 */
package com.hzy.meigayu.forgetpsswd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.hzy.meigayu.R;
import com.hzy.meigayu.ShopTestBase;
import com.hzy.meigayu.changepasswd.ChangePasswdActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.login.LoginActivity;
import com.hzy.meigayu.main.MainActivity;
import com.hzy.meigayu.main.member.other.personalinfo.PersonalInfoActivity;
import com.hzy.meigayu.settingnewpasswd.SettingNewPasswdActivity;
import com.hzy.meigayu.util.LoginUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Account jobs 4 and 5: forgotten password with a new one set, and changing the password; their input checks. */
public class PasswordJobsTest extends ShopTestBase {

    /**
     * Sets the text directly; no key events are sent.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Tries a login on the login screen; returns the toast it ends with. */
    private static String tryLogin(String phone, String password) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_login_account, phone);
        type(login, R.id.edt_login_password, password);
        // Clearing toasts first means the wait below returns on this attempt's toast, not one left
        // over from an earlier step.
        ShadowToast.reset();
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void forgottenPasswordIsReplaced() throws Exception {
        // A random 11-digit number: 10000000 plus up to 89999998 keeps the tail at eight digits,
        // e.g. 0.5 gives 13254999999, so each run uses a member the server has not seen.
        String phone = "132" + (10000000 + (int) (Math.random() * 89999999));
        server.addMember(phone, "123456", 0);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_forget).performClick();
        ForgetPasswdActivity forget = next(login, ForgetPasswdActivity.class);

        // With an empty phone, the code request is refused before anything is sent.
        forget.findViewById(R.id.btn_forget_get_code).performClick();
        waitForToast("手机号不能为空");
        type(forget, R.id.et_forget_phone, phone);
        forget.findViewById(R.id.btn_forget_get_code).performClick();
        waitForToast("验证码已发送");
        // After a sent code the button counts down, so its label ends in the seconds sign.
        assertTrue(((TextView) forget.findViewById(R.id.btn_forget_get_code)).getText().toString().endsWith("秒"));
        type(forget, R.id.et_forget_code, "x");
        forget.findViewById(R.id.btn_forget_next).performClick();
        waitForToast("验证码错误");
        // The code the server really sent for this phone, so this time the next step passes.
        type(forget, R.id.et_forget_code, server.lastCode(phone));
        forget.findViewById(R.id.btn_forget_next).performClick();
        // The forget screen closes after starting the new-password screen, which next picks up.
        waitUntil(forget::isFinishing);

        SettingNewPasswdActivity set = next(forget, SettingNewPasswdActivity.class);
        set.findViewById(R.id.btn_setting_enter).performClick();
        waitForToast("密码不能为空");
        type(set, R.id.edt_setting_newpasswd, "654321");
        type(set, R.id.edt_setting_newpasswd_twice, "654320");
        set.findViewById(R.id.btn_setting_enter).performClick();
        waitForToast("两次密码不相同");
        type(set, R.id.edt_setting_newpasswd_twice, "654321");
        set.findViewById(R.id.btn_setting_enter).performClick();
        waitForToast("密码重置成功");
        assertTrue(set.isFinishing());

        // The old password now fails and the new one logs in, so the reset reached the server.
        assertEquals("用户名或密码错误", tryLogin(phone, "123456"));
        assertEquals("登录成功", tryLogin(phone, "654321"));
    }

    @Test
    public void changePasswordLogsOutAndReturnsToMain() throws Exception {
        String phone = loginNewMember(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rBtn_main_tab5).performClick();
        settle();
        main.findViewById(R.id.ll_member_personal_info).performClick();
        PersonalInfoActivity info = next(main, PersonalInfoActivity.class);
        info.findViewById(R.id.ll_personal_account_passwd).performClick();
        ChangePasswdActivity change = next(info, ChangePasswdActivity.class);
        // Save is the toolbar's right-hand text; its label shows the toolbar is set up for this
        // screen.
        TextView save = (TextView) change.findViewById(R.id.tv_toolbar_right_text);
        assertEquals(change.getString(R.string.change_passwd_save), save.getText().toString());

        // Each row gives the old, new and repeated password and the toast expected; the last row's
        // toast can only come from the server, which alone knows the old password.
        String[][] steps = {
                {"", "", "", "请输入旧密码"},
                {"123456", "", "abcdef", "请输入新密码"},
                {"123456", "abcdef", "abcdeg", "两次密码不相同"},
                {"111111", "abcdef", "abcdef", "原密码错误"},
        };
        for (String[] step : steps) {
            type(change, R.id.edt_change_oldpasswd, step[0]);
            type(change, R.id.edt_change_newpasswd, step[1]);
            type(change, R.id.edt_change_newpasswd_twice, step[2]);
            save.performClick();
            waitForToast(step[3]);
        }
        // The fields still hold abcdef twice from the last row, so only the old password needs
        // correcting.
        type(change, R.id.edt_change_oldpasswd, "123456");
        save.performClick();
        // A successful change ends the login, and the wait ends when LoginUtils no longer sees
        // one.
        waitUntil(() -> !LoginUtils.isLoggedIn(main));
        next(change, MainActivity.class);
        // The first main screen is still alive, and its Member tab now shows the login prompt.
        assertTrue(texts(main.findViewById(R.id.frame_main_container)).contains(main.getString(R.string.member_login)));
        assertFalse(LoginUtils.isLoggedIn(main));
        // The default "x" tells a missing cookie from an empty one; logout leaves the empty
        // string.
        assertEquals("", (String) com.hzy.meigayu.util.SPUtil.getValue(main, Contest.cookieKey, "x"));
        assertEquals("登录成功", tryLogin(phone, "abcdef"));
    }
}
