/*
 * Robolectric tests for registering from the login screen and for the register form's checks.
 * Screens open one from another through the click that starts them, and `next` picks up the
 * started screen. Results are passed back between screens by hand, so each parent sees its child's
 * result code and intent. The first test works through the agreement page, the country picker, the
 * code countdown and a full registration, then logs in with the new password. The second submits
 * the form with one more valid field each time and expects the toast for the first check that
 * fails.
 */
package com.hzy.meigayu.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hzy.meigayu.R;
import com.hzy.meigayu.ShopTestBase;
import com.hzy.meigayu.login.LoginActivity;
import com.hzy.meigayu.ui.activity.HelpIntroduceActivity;
import com.hzy.meigayu.ui.activity.selectcountry.SelectCountryActivity;
import com.hzy.meigayu.util.LoginUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Account job 3: register with the country picker, the code countdown and the agreement page; its input checks. */
@Config(qualifiers = "w360dp-h4000dp")
public class RegisterJobsTest extends ShopTestBase {

    /**
     * Finds the view by id and replaces its text; the view must be a TextView or the cast throws.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Tapping the create-account link starts the register screen, and `next` returns that started
     * screen.
     */
    private static RegisterActivity openRegister(LoginActivity login) {
        login.findViewById(R.id.tv_login_create_account).performClick();
        return next(login, RegisterActivity.class);
    }

    @Test
    public void registerWithCountryCodeAndAgreementLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegisterActivity reg = openRegister(login);

        reg.findViewById(R.id.tv_create_account_info).performClick();
        HelpIntroduceActivity page = next(reg, HelpIntroduceActivity.class);
        assertTrue(texts(page.getWindow().getDecorView()).contains("注册协议"));
        assertEquals("http://www.mall.example/registerdetailsApp.html",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.wb_setting_content)).getLastLoadedUrl());

        reg.findViewById(R.id.ll_crate_account_select_country).performClick();
        final SelectCountryActivity countries = next(reg, SelectCountryActivity.class);
        final RecyclerView list = (RecyclerView) countries.findViewById(R.id.recycler);
        // The country list fills asynchronously, so the test polls until three rows are attached
        // before tapping one.
        waitUntil(() -> list.getChildCount() == 3);
        tap(list, list.getChildAt(1));
        assertTrue(countries.isFinishing());
        // Robolectric does not route a finished activity's result on its own, so the picker's
        // result code and intent are delivered to the register screen here.
        shadowOf(reg).receiveResult(new Intent(reg, SelectCountryActivity.class),
                shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        String shown = texts(reg.getWindow().getDecorView());
        assertTrue(shown, shown.contains("中国香港") && shown.contains("+852"));

        // The suffix is 10000000 plus at most 89999998, so it lies in 10000000..99999998 and the
        // number always has 11 digits; being random, each run registers an account that does not
        // yet exist.
        String phone = "133" + (10000000 + (int) (Math.random() * 89999999));
        type(reg, R.id.edt_register_account, phone);
        reg.findViewById(R.id.btn_register_applyCode).performClick();
        waitForToast("验证码已发送");
        TextView codeButton = (TextView) reg.findViewById(R.id.btn_register_applyCode);
        // Once a code is sent, the button counts down in seconds and stays disabled until the
        // countdown ends.
        assertTrue(codeButton.getText().toString().endsWith("秒"));
        assertFalse(codeButton.isEnabled());
        type(reg, R.id.edt_register_code, server.lastCode(phone));
        type(reg, R.id.edt_login_password, "qwerty");
        type(reg, R.id.edt_login_password_twice, "qwerty");
        reg.findViewById(R.id.btn_register).performClick();
        waitForToast("注册成功");
        assertTrue(reg.isFinishing());
        assertTrue(LoginUtils.isLoggedIn(reg));
        // Handing the register screen's result to the login screen is what makes the login screen
        // close.
        shadowOf(login).receiveResult(new Intent(login, RegisterActivity.class),
                shadowOf(reg).getResultCode(), shadowOf(reg).getResultIntent());
        assertTrue(login.isFinishing());
        login(phone, "qwerty"); // the new account's password works on the login screen
    }

    @Test
    public void registerInputChecks() throws Exception {
        RegisterActivity reg = openRegister(Robolectric.buildActivity(LoginActivity.class).setup().get());
        View submit = reg.findViewById(R.id.btn_register);
        // Each row holds account, code, password and repeat password, then the expected toast.
        // Each row makes one more field valid, so the toast names the next check in order; the
        // last row fails only on the wrong code.
        String[][] steps = {
                {"", "", "", "", "手机号为空"},
                {"13312345678", "", "", "", "验证码为空"},
                {"13312345678", "1", "", "", "密码为空"},
                {"13312345678", "1", "abcdef", "", "第二次密码为空"},
                {"13312345678", "1", "abcdef", "abcdeg", "两次密码不相同"},
                {"13312345678", "000000", "abcdef", "abcdef", "验证码错误"},
        };
        int[] fields = {R.id.edt_register_account, R.id.edt_register_code, R.id.edt_login_password, R.id.edt_login_password_twice};
        for (String[] step : steps) {
            for (int i = 0; i < fields.length; i++) {
                type(reg, fields[i], step[i]);
            }
            submit.performClick();
            // The later checks may answer only after a server round trip, so the test waits for
            // the toast rather than reading it at once.
            waitForToast(step[4]);
        }
        // a number that is not a mobile number sends nothing: no code, no countdown
        type(reg, R.id.edt_register_account, "2331234567");
        reg.findViewById(R.id.btn_register_applyCode).performClick();
        // Lets pending work run, so a code request, if one were made, would already show up on the
        // server.
        settle();
        assertEquals(null, server.lastCode("2331234567"));
        assertTrue(((TextView) reg.findViewById(R.id.btn_register_applyCode)).isEnabled());
    }
}
