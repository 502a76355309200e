/*
 * Opens the recipe list screen directly, checks the title and the first and last tab labels, then
 * taps the first row. The tap must open a content page whose WebView has loaded the help page
 * address.
 */
package com.hzy.meigayu.ui.activity.deliciousmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.hzy.meigayu.R;
import com.hzy.meigayu.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * Job 10: the recipe list. Nothing in the app starts it (the home menu icon opens the recipe web page,
 * DeliciousMenuActivity2); it is declared in the manifest, so it is started here by its explicit intent.
 */
@Config(qualifiers = "w360dp-h4000dp")
public class RecipeListJobTest extends ShopTestBase {

    @Test
    public void recipeTabsListAndContentPage() throws Exception {
        final DeliciousMenuActivity menu = Robolectric.buildActivity(DeliciousMenuActivity.class).setup().get();
        settle();
        String shown = texts(menu.getWindow().getDecorView());
        assertTrue(shown, shown.contains(menu.getString(R.string.delicious_menu)) && shown.contains("test1")
                && shown.contains("test5"));

        final RecyclerView list = menu.findViewById(R.id.recycler_delicious_menu);
        // Rows arrive after setup, so the tap waits for at least one.
        waitUntil(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        // A down and an up at the same point, x 10 and the row's vertical middle, 50 ms apart,
        // make a tap on the first row.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));
        DeliciousMenuContentActivity page = next(menu, DeliciousMenuContentActivity.class);
        WebView web = page.findViewById(R.id.wb_setting_content);
        // The shadow records the last URL given to loadUrl.
        assertEquals("http://www.shop.example/m_helpApp.html", shadowOf(web).getLastLoadedUrl());
    }
}
