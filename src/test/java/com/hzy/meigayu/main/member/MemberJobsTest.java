/*
 * Runs the Member tab end to end for a logged-in member, and then checks its entries once the
 * member has logged out. The shared main field holds the MainActivity, and the member() and opens
 * helpers read the tab from it, so it must be set before they are used. The personal info screen
 * is opened from the tab head to change sex through an action sheet and to upload a face image
 * through the image picker. The picker is run as its own activity, and its result is handed back
 * by hand. Logging out from personal info turns the tab's entries into a login gate.
 */
package com.hzy.meigayu.main.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hzy.meigayu.R;
import com.hzy.meigayu.ShopTestBase;
import com.hzy.meigayu.login.LoginActivity;
import com.hzy.meigayu.main.MainActivity;
import com.hzy.meigayu.main.member.other.personalinfo.PersonalInfoActivity;
import com.hzy.meigayu.mineaddress.MineAdressActivity;
import com.hzy.meigayu.minecard.MineCardActivity;
import com.hzy.meigayu.minecollect.MineCollectActivity;
import com.hzy.meigayu.mineevaluate.MineEvaluateActivity;
import com.hzy.meigayu.mineorder.MineOrderActivity;
import com.hzy.meigayu.rechange.RechangeListActivity;
import com.hzy.meigayu.ui.activity.SettingActivity;
import com.hzy.meigayu.ui.activity.accountcharge.MineAccountActivity;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/** Jobs 8 and 9: the Member tab (logged in, entries, logged out behind the login gate) and personal info. */
@Config(qualifiers = "w360dp-h4000dp")
public class MemberJobsTest extends ShopTestBase {

    /**
     * Set at the start of the test; member() and opens() read the tab from it.
     */
    private MainActivity main;

    /**
     * Returns null until the MemberFragment is attached, which is why waits check it for null
     * first.
     */
    private View member() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MemberFragment) return f.getView();
        }
        return null;
    }

    private String opens(int id) {
        // Idling the main looper first lets earlier clicks and loads finish, so the tab is current
        // when the entry is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        member().findViewById(id).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Returns the started screen's class name, or null when the tap started nothing.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Taps the sheet item with this text in the latest action sheet. */
    private static void sheet(String item) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Takes the dialog's content view, then its first child's first child, as the container of
        // sheet items. Each child there is cast to TextView, and every child whose text matches is
        // clicked.
        ViewGroup items = (ViewGroup) ((ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((TextView) items.getChildAt(i)).getText().toString().equals(item)) items.getChildAt(i).performClick();
        }
    }

    /**
     * True when the drawee view's controller, as a string, contains "/images/face_", meaning it is
     * showing an uploaded face image.
     */
    private static boolean face(Activity a, int id) {
        Object c = ((com.facebook.drawee.view.SimpleDraweeView) a.findViewById(id)).getController();
        return String.valueOf(c).contains("/images/face_");
    }

    @Test
    public void memberHomeEntriesPersonalInfoAndLogout() throws Exception {
        final String phone = loginNewMember(12.5);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rBtn_main_tab5).performClick();
        // The default nickname is "用户" followed by the phone's characters from index 7 on.
        final String name = "用户" + phone.substring(7);
        waitUntil(() -> member() != null && texts(member()).contains(name));
        String home = texts(member());
        assertTrue(home, home.contains("12.5￥") && home.contains("普通会员")
                && ((TextView) member().findViewById(R.id.tv_member_head_mine_card_count)).getText().toString().matches("\\d+"));

        // ids and screens are parallel arrays: entry i must open screens[i]. The two order entries
        // lead to the same screen, and so do the two card entries.
        int[] ids = {R.id.ll_member_mine_order, R.id.ll_member_pay, R.id.ll_member_rechange, R.id.ll_member_mine_card,
                R.id.ll_member_headr_mine_card, R.id.ll_member_mine_collect, R.id.ll_member_mine_evaluate,
                R.id.ll_member_mine_address, R.id.ll_member_setting, R.id.ll_member_mine_acccount};
        Class<?>[] screens = {MineOrderActivity.class, MineOrderActivity.class, RechangeListActivity.class,
                MineCardActivity.class, MineCardActivity.class, MineCollectActivity.class, MineEvaluateActivity.class,
                MineAdressActivity.class, SettingActivity.class, MineAccountActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), opens(ids[i]));
        }

        // personal info from the head: details, sex, avatar
        shadowOf(Looper.getMainLooper()).idle();
        member().findViewById(R.id.simple_member_head).performClick();
        final PersonalInfoActivity info = next(main, PersonalInfoActivity.class);
        waitUntil(() -> texts(info.getWindow().getDecorView()).contains(phone));
        info.findViewById(R.id.ll_personal_account_sex).performClick();
        sheet(info.getString(R.string.personal_account_sex_female));
        waitUntil(() -> texts(info.findViewById(R.id.sl_personal_content))
                .contains(info.getString(R.string.personal_account_sex_female)));

        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.ll_personal_select_head).performClick();
        sheet(info.getString(R.string.personal_account_head_text));
        // The first head option starts nothing here and shows the no-camera toast instead.
        assertEquals(info.getString(R.string.msg_no_camera), ShadowToast.getTextOfLatestToast());

        // Writes a 40x40 PNG to the cache dir so that the picker has a real file to return.
        File picked = new File(info.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Presets the picker's chosen paths; the finally block resets them so that later picker
        // runs get no preset.
        MultiImageSelectorActivity.setPickedPaths(Collections.singletonList(picked.getAbsolutePath()));
        try {
            shadowOf(Looper.getMainLooper()).idle();
            info.findViewById(R.id.ll_personal_select_head).performClick();
            sheet(info.getString(R.string.personal_account_head_text2));
            Intent ask = shadowOf(info).getNextStartedActivity();
            Activity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, ask).setup().get();
            // Hands the picker's result code and data back to personal info as the result of the
            // request intent that started it.
            shadowOf(info).receiveResult(ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        } finally {
            MultiImageSelectorActivity.setPickedPaths(null);
        }
        // the uploaded face shows on the profile and on the Member tab
        waitUntil(() -> face(info, R.id.simple_personal_account_head) && face(main, R.id.simple_member_head));

        // log out once the reloads that the sex and face edits started have answered: the tab shows the logged-out
        // view and entries ask for login
        settle();
        info.findViewById(R.id.btn_personal_exit).performClick();
        settle();
        assertTrue(texts(member()).contains(main.getString(R.string.member_login)));
        assertEquals("-", ((TextView) member().findViewById(R.id.tv_member_head_money)).getText().toString());
        // Once logged out, an entry that needs a member opens LoginActivity instead of its own
        // screen.
        assertEquals(LoginActivity.class.getName(), opens(R.id.ll_member_mine_collect));
    }
}
