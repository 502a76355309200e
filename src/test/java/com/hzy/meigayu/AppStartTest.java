/*
 * Starts the app at its splash screen, follows it to the main screen and taps through all five
 * bottom tabs. It prints the visible text of each shown tab and checks that revisited tabs reuse
 * their fragments. Waiting and screen reading come from ShopTestBase, and the very tall screen
 * qualifier gives lists room for many rows.
 */
package com.hzy.meigayu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.hzy.meigayu.main.MainActivity;
import com.hzy.meigayu.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.Callable;

/** The program's start: splash, then the main screen's five tabs against the shop stand-in. Prints each tab. */
@Config(qualifiers = "w360dp-h4000dp")
public class AppStartTest extends ShopTestBase {

    @Test
    public void splashOpensMainWithFiveTabs() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the main looper's clock forward so the splash screen's delayed hand-over runs;
        // without it next would find no started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        final MainActivity main = next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());

        final View home = main.findViewById(R.id.frame_main_container);
        // Home content arrives over HTTP on worker threads, so the looper runs until a product
        // name from the server shows.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(home).contains("山东大白菜");
            }
        });
        show("Home", main);

        // Home is already shown, so only tabs two to five are tapped; names[i] labels the printout
        // for tabs[i].
        int[] tabs = {R.id.rBtn_main_tab2, R.id.rBtn_main_tab3, R.id.rBtn_main_tab4, R.id.rBtn_main_tab5};
        String[] names = {"Search", "Kind", "Cart", "Member"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            settle();
            show(names[i], main);
        }
        // The last tab tapped is Member, which shows the login prompt once its load ends, since no
        // one is logged in.
        waitForText(home, main.getString(R.string.member_login));
        main.findViewById(R.id.rBtn_main_tab3).performClick();
        waitForText(home, "新鲜蔬菜");
        main.findViewById(R.id.rBtn_main_tab1).performClick();
        settle();
        // Tabs three and one are shown again, yet there are still five fragments, so each tab's
        // fragment is made once and kept.
        assertEquals(5, main.getSupportFragmentManager().getFragments().size());
    }

    private static void show(String tab, MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                System.out.println("== " + tab + " tab ==\n" + texts(fragment.getView()));
            }
        }
    }
}
