/*
 * Tests three account edits reached from the personal info screen: a two-step phone change,
 * binding an e-mail, and changing the nickname. Each test logs in a fresh member and opens
 * personal info through a new MainActivity, waiting for the phone to show. Each then steps through
 * the edit screens and checks toasts for rejected and accepted input. Verification codes come from
 * server.lastCode for the phone or address. A second personalInfo call, or a login with the new
 * number, checks that the change was kept beyond the current screens.
 */
package com.hzy.meigayu.main.member.other.personalinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.hzy.meigayu.R;
import com.hzy.meigayu.ShopTestBase;
import com.hzy.meigayu.changephone.ChangePhone2Activity;
import com.hzy.meigayu.changephone.ChangePhoneActivity;
import com.hzy.meigayu.checkemail.BindEmailActivity;
import com.hzy.meigayu.main.MainActivity;
import com.hzy.meigayu.ui.activity.ChangeNickNameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Account jobs 6, 7 and 8, reached from personal info: change phone, bind e-mail, change nickname. */
public class ProfileJobsTest extends ShopTestBase {

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Member tab, then its personal info entry, loaded (the member's phone shows). */
    private static PersonalInfoActivity personalInfo(String phone) throws Exception {
        // Builds a new MainActivity on each call, so a second call shows freshly loaded member
        // data rather than the first screen's state.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rBtn_main_tab5).performClick();
        settle();
        main.findViewById(R.id.ll_member_personal_info).performClick();
        PersonalInfoActivity info = next(main, PersonalInfoActivity.class);
        waitForText(info.getWindow().getDecorView(), phone);
        return info;
    }

    private static String shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    @Test
    public void changePhoneInTwoSteps() throws Exception {
        String phone = loginNewMember(0);
        PersonalInfoActivity info = personalInfo(phone);
        info.findViewById(R.id.ll_personal_change_phone).performClick();
        ChangePhoneActivity step1 = next(info, ChangePhoneActivity.class);
        // Step 1 shows the phone masked: its first three characters, four stars, then the
        // characters from index 7 on.
        assertTrue(shown(step1).contains(phone.substring(0, 3) + "****" + phone.substring(7)));
        step1.findViewById(R.id.btn_change_phone_code).performClick();
        waitForToast("验证码已发送");
        assertTrue(((TextView) step1.findViewById(R.id.btn_change_phone_code)).getText().toString().endsWith("秒"));
        // peekNextStartedActivity does not consume the intent, so the later wait can still find
        // step 2 when it starts.
        assertEquals(null, shadowOf(step1).peekNextStartedActivity()); // a code request stays on step 1
        step1.findViewById(R.id.btn_change_phone_enter).performClick();
        waitForToast("验证码不能为空");
        type(step1, R.id.edt_change_phone_input_code, "0");
        step1.findViewById(R.id.btn_change_phone_enter).performClick();
        // "0" fills the code field but does not match the issued code, so it is rejected with a
        // different toast than the empty field.
        waitForToast("验证码错误");
        type(step1, R.id.edt_change_phone_input_code, server.lastCode(phone));
        step1.findViewById(R.id.btn_change_phone_enter).performClick();
        // A correct code moves to step 2, started from step 1.
        waitUntil(() -> shadowOf(step1).peekNextStartedActivity() != null);

        ChangePhone2Activity step2 = next(step1, ChangePhone2Activity.class);
        type(step2, R.id.edt_change_phone_input_phone, "12345");
        step2.findViewById(R.id.btn_change_phone_code).performClick();
        waitForToast("手机号码不正确");
        // The random part runs from 10000000 to 99999998, always eight digits, so the new number
        // is "134" plus eight digits, eleven in all.
        String newPhone = "134" + (10000000 + (int) (Math.random() * 89999999));
        type(step2, R.id.edt_change_phone_input_phone, newPhone);
        step2.findViewById(R.id.btn_change_phone_code).performClick();
        waitForToast("验证码已发送");
        // Requesting a code on step 2 stays on step 2.
        assertEquals(null, shadowOf(step2).peekNextStartedActivity());
        type(step2, R.id.edt_change_phone_input_code, server.lastCode(newPhone));
        step2.findViewById(R.id.btn_change_phone_bind).performClick();
        waitForToast("手机号绑定成功");
        // A successful bind returns to MainActivity, and logging in with the new number shows the
        // change was kept.
        next(step2, MainActivity.class);
        login(newPhone, "123456");
    }

    @Test
    public void bindEmailShowsInPersonalInfo() throws Exception {
        String phone = loginNewMember(0);
        PersonalInfoActivity info = personalInfo(phone);
        info.findViewById(R.id.ll_personal_account_email).performClick();
        BindEmailActivity bind = next(info, BindEmailActivity.class);
        // nanoTime makes the address differ on each run.
        String email = "fish" + System.nanoTime() + "@mail.example";
        type(bind, R.id.edt_bind_email_address, email);
        bind.findViewById(R.id.btn_back_bind_email_get_code).performClick();
        waitForToast("获取验证码成功");
        assertTrue(((TextView) bind.findViewById(R.id.btn_back_bind_email_get_code)).getText().toString().endsWith("秒"));
        TextView save = (TextView) bind.findViewById(R.id.tv_toolbar_right_text);
        type(bind, R.id.edt_bind_email_code, "1");
        save.performClick();
        waitForToast("验证码错误");
        type(bind, R.id.edt_bind_email_code, server.lastCode(email));
        save.performClick();
        waitForToast("邮箱绑定成功");
        // A successful bind finishes the bind screen itself.
        assertTrue(bind.isFinishing());
        assertTrue(shown(personalInfo(phone)).contains(email));
    }

    @Test
    public void changeNicknameShowsInPersonalInfo() throws Exception {
        String phone = loginNewMember(0);
        PersonalInfoActivity info = personalInfo(phone);
        String old = "用户" + phone.substring(7);
        assertTrue(shown(info).contains(old));
        info.findViewById(R.id.ll_personal_account_name).performClick();
        ChangeNickNameActivity change = next(info, ChangeNickNameActivity.class);
        assertEquals(old, ((TextView) change.findViewById(R.id.edt_change_name_new_name)).getText().toString());
        TextView save = (TextView) change.findViewById(R.id.tv_toolbar_right_text);
        // A name of spaces only counts as empty and is rejected.
        type(change, R.id.edt_change_name_new_name, "  ");
        save.performClick();
        waitForToast(change.getString(R.string.personal_account_change_name_empty));
        type(change, R.id.edt_change_name_new_name, "小鱼儿");
        save.performClick();
        waitUntil(change::isFinishing);
        // receiveResult finds the request made with this intent's component, so the nickname
        // screen's result reaches personal info, which then shows the new name.
        shadowOf(info).receiveResult(new Intent(info, ChangeNickNameActivity.class),
                shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertTrue(shown(info).contains("小鱼儿"));
        // A freshly loaded personal info also shows the new name, so it was saved and not only
        // kept on screen.
        assertTrue(shown(personalInfo(phone)).contains("小鱼儿"));
    }
}
