/*
 * Robolectric tests for the settings screen and for the app's web and photo screens. The first
 * test logs in, opens settings from the member tab, and checks the version line, the cache size
 * before and after clearing, the hotline dial intent and the help page. It then logs out from
 * personal info and checks that the member tab shows the login prompt. The second test checks how
 * web pages step back through history before closing, the error dialog on an empty ad URL, and the
 * photo counter. `web` and `withText` are lookup helpers for these checks.
 */
package com.hzy.meigayu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.hzy.meigayu.R;
import com.hzy.meigayu.ShopTestBase;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.main.MainActivity;
import com.hzy.meigayu.main.member.other.personalinfo.PersonalInfoActivity;
import com.hzy.meigayu.util.LoginUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** Account jobs 9 and 10: settings (version, cache, hotline, help, log out) and the web and photo screens. */
public class SettingAndWebJobsTest extends ShopTestBase {

    /**
     * Each web-backed screen shown here keeps its WebView under the same id, so one lookup serves
     * all of them.
     */
    private static WebView web(android.app.Activity a) {
        return (WebView) a.findViewById(R.id.wb_setting_content);
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given string,
     * checking a view before its children. It returns null when nothing matches, so callers that
     * click the result get a NullPointerException if the label is absent.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void settingsCacheHotlineHelpAndLogOut() throws Exception {
        loginNewMember(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rBtn_main_tab5).performClick();
        settle();
        // Writes 1536 bytes into the cache directory before settings opens, so the size shown is
        // 1536 / 1024 = 1.5 KB, formatted as "1.50KB".
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "pic.tmp"))) {
            out.write(new byte[1536]);
        }
        main.findViewById(R.id.ll_member_setting).performClick();
        SettingActivity setting = next(main, SettingActivity.class);
        // the version line shows the manifest's versionName
        assertEquals("1.0", ((TextView) setting.findViewById(R.id.tv_setting_version_info)).getText().toString());
        TextView size = (TextView) setting.findViewById(R.id.tv_setting_cache_size);
        assertEquals(String.format("%.2fKB", 1.5), size.getText().toString());
        setting.findViewById(R.id.ll_setting_clear_cache).performClick();
        // After clearing, the size is zero and is shown in bytes as "0.00B".
        assertEquals(String.format("%.2fB", 0.0), size.getText().toString());

        // Registers an activity for ACTION_DIAL with the tel scheme in the shadow package manager,
        // so the hotline's dial intent has a handler to resolve to.
        ComponentName dialer = new ComponentName("dialer.example", "dialer.example.Dialer");
        IntentFilter dials = new IntentFilter(Intent.ACTION_DIAL);
        dials.addCategory(Intent.CATEGORY_DEFAULT);
        dials.addDataScheme("tel");
        shadowOf(setting.getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(setting.getPackageManager()).addIntentFilterForActivity(dialer, dials);
        shadowOf(Looper.getMainLooper()).idle(); // the click debouncer re-arms
        setting.findViewById(R.id.ll_setting_help_mobile).performClick();
        Intent started = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel:000-00000000", started.getDataString());

        // Idles again for the same reason, so the next click is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        setting.findViewById(R.id.ll_setting_help_introduce).performClick();
        HelpIntroduceActivity help = next(setting, HelpIntroduceActivity.class);
        assertTrue(texts(help.getWindow().getDecorView()).contains("帮助说明"));
        assertEquals("http://www.shop.example/m_helpApp.html", shadowOf(web(help)).getLastLoadedUrl());

        // Personal info is opened from the main screen, not from settings, and its exit button is
        // what logs the member out.
        main.findViewById(R.id.ll_member_personal_info).performClick();
        PersonalInfoActivity info = next(main, PersonalInfoActivity.class);
        info.findViewById(R.id.btn_personal_exit).performClick();
        assertTrue(info.isFinishing());
        assertFalse(LoginUtils.isLoggedIn(main));
        assertTrue(texts(main.findViewById(R.id.frame_main_container)).contains(main.getString(R.string.member_login)));
    }

    @Test
    public void webPagesAdDialogAndPhotoCounter() throws Exception {
        // help page: a link opens in place, and leaving walks back first
        Intent intent = new Intent().putExtra(Contest.nameKey, "帮助说明").putExtra(Contest.urlKey, "http://www.shop.example/m_helpApp.html");
        HelpIntroduceActivity help = Robolectric.buildActivity(HelpIntroduceActivity.class, intent).setup().get();
        WebView view = web(help);
        // The WebView shadow does not record history when a page loads, so the test pushes each
        // loaded URL itself; this is what lets the page step back.
        shadowOf(view).pushEntryToHistory(shadowOf(view).getLastLoadedUrl()); // the page loaded
        // Calls the page's WebViewClient directly, as a tapped link would, and expects the URL to
        // load in the same view.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://www.shop.example/m_helpApp2.html");
        assertEquals("http://www.shop.example/m_helpApp2.html", shadowOf(view).getLastLoadedUrl());
        shadowOf(view).pushEntryToHistory(shadowOf(view).getLastLoadedUrl());
        // With two history entries, the first finish steps back instead of closing; the second
        // finish closes the page.
        help.finish();
        assertFalse(help.isFinishing());
        help.finish();
        assertTrue(help.isFinishing());

        // recipe page, as the home tab's menu icon opens it
        DeliciousMenuActivity2 menu = Robolectric.buildActivity(DeliciousMenuActivity2.class).setup().get();
        assertTrue(texts(menu.getWindow().getDecorView()).contains("美味菜谱"));
        view = web(menu);
        assertEquals("http://www.recipes.example/menuApp.html?catid=35", shadowOf(view).getLastLoadedUrl());
        shadowOf(view).pushEntryToHistory(shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://www.recipes.example/menuApp.html?catid=35&id=7");
        shadowOf(view).pushEntryToHistory(shadowOf(view).getLastLoadedUrl());
        menu.finish(); // an inner page ("&" in its URL) steps back instead of closing
        assertFalse(menu.isFinishing());
        // Exactly one goBack call confirms that the step back went through the WebView rather than
        // through some other path.
        assertEquals(1, shadowOf(view).getGoBackInvocations());

        // ad page: a URL loads; an empty one gives the dialog, whose button closes the page
        HomeActionAdActivity ad = Robolectric.buildActivity(HomeActionAdActivity.class,
                new Intent().putExtra(Contest.AD_URL, "http://www.shop.example/ad1.html")).setup().get();
        assertEquals("http://www.shop.example/ad1.html", shadowOf(web(ad)).getLastLoadedUrl());
        ad = Robolectric.buildActivity(HomeActionAdActivity.class, new Intent().putExtra(Contest.AD_URL, "")).setup().get();
        // The latest dialog is the one raised by the ad screen that was just built with an empty
        // URL.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        assertTrue(texts(root).contains("服务器数据异常"));
        // Finds the confirm button by its label; pressing it finishes the ad screen.
        withText(root, "确定").performClick();
        assertTrue(ad.isFinishing());

        // photo viewer: counter follows the page; an empty list warns
        ArrayList<String> photos = new ArrayList<>(Arrays.asList("http://www.shop.example/images/a.png",
                "http://www.shop.example/images/b.png", "http://www.shop.example/images/c.png"));
        CatPhotoActivity photo = Robolectric.buildActivity(CatPhotoActivity.class,
                new Intent().putStringArrayListExtra("photo", photos)).setup().get();
        TextView counter = (TextView) photo.findViewById(R.id.photo_count_tv);
        assertEquals("1/3", counter.getText().toString());
        ((ViewPager) photo.findViewById(R.id.photo_viewpager)).setCurrentItem(2);
        assertEquals("3/3", counter.getText().toString());
        // Only the toast is checked for an empty photo list; the screen itself is not kept.
        Robolectric.buildActivity(CatPhotoActivity.class, new Intent().putStringArrayListExtra("photo", new ArrayList<String>())).setup();
        assertEquals("加载图片错误", ShadowToast.getTextOfLatestToast());
    }
}
