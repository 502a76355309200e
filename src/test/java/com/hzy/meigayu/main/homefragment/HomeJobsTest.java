/*
 * Exercises the home tab's multi-type list through a full MainActivity and through a bare activity
 * holding only a HomeAdapter. The full-screen test follows loading, load-more, pull-to-refresh,
 * taps that start screens, and add-to-cart shown in the cart tab's total. The bare-adapter tests
 * feed hand-built MultipleItem rows, parsed from JSON with Gson, into the adapter. These tests
 * check the time-limit countdown, and check that clicks still hit the right goods after rows are
 * detached or recycled. Shorter screen qualifiers on some tests force rows off screen.
 */
package com.hzy.meigayu.main.homefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.hzy.meigayu.R;
import com.hzy.meigayu.ShopTestBase;
import com.hzy.meigayu.info.HomeInfo;
import com.hzy.meigayu.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import cn.iwgang.countdownview.CountdownView;

/** Home tab: rows from the stand-in, refresh, load more, taps, quick add-to-cart; the time-limit countdown. */
@Config(qualifiers = "w360dp-h4000dp")
public class HomeJobsTest extends ShopTestBase {

    /**
     * Walks the full home page: initial floors, the load-more grid, refresh, the category, picture
     * and ad taps, a floor good, the buy icon, and the two header links.
     */
    @Test
    public void homeShowsRowsRefreshesLoadsMoreAndOpensScreens() throws Exception {
        loginNewMember(0);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View home = main.findViewById(R.id.frame_main_container);
        waitUntil(textShown(home, "山东大白菜"));
        // load more (last floor has tag_id 1) appends the title row and the grid with goods not on any floor
        waitUntil(textShown(home, "娃娃菜"));
        String shown = texts(home);
        assertTrue(shown, shown.contains("叶菜类") && shown.contains("蔬菜精选") && shown.contains("水果胡萝卜"));
        assertTrue(home.findViewById(R.id.banner).isShown());

        // pull to refresh rebuilds the page
        View pull = home.findViewById(R.id.pull_to_refresh);
        pullDown(pull);
        // The pull layout's last child is taken as the refresh spinner, which must be visible
        // right after the pull.
        final View spinner = ((ViewGroup) pull).getChildAt(((ViewGroup) pull).getChildCount() - 1);
        assertTrue(spinner.isShown());
        // Refresh is done only when the spinner has gone and the load-more goods are back, which
        // shows the page was rebuilt.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !spinner.isShown() && texts(home).contains("娃娃菜");
            }
        });

        // category cell, floor picture, floor ad
        AdapterView<?> grid = home.findViewById(R.id.ug_kind_content);
        // Cell 0 is the first category, which opens the goods list by id 11 and name.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("11", intent.getStringExtra("cat_id"));
        assertEquals("叶菜类", intent.getStringExtra("name"));
        home.findViewById(R.id.simple_kind_photo2).performClick();
        assertEquals("21", shadowOf(main).getNextStartedActivity().getStringExtra("cat_id"));
        RecyclerView rows = home.findViewById(R.id.recycler_view);
        // The tall screen from the class @Config keeps adapter position 4 laid out;
        // findViewHolderForAdapterPosition returns null for a row that is not.
        View adRow = rows.findViewHolderForAdapterPosition(4).itemView;
        adRow.findViewById(R.id.simple_kind_photo1).performClick();
        assertEquals("http://www.shop.example/goods-6.html", shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        // a floor's goods open the detail; its buy icon adds to the cart, and the cart tab's total counts it
        RecyclerView floorGoods = adRow.findViewById(R.id.recycler_kind_goods_list);
        tap(floorGoods, floorGoods.getChildAt(0));
        intent = shadowOf(main).getNextStartedActivity();
        // The regex strips everything up to the last dot, so only the bare class name is compared.
        assertEquals("ProductDetailActivity", intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(5, intent.getIntExtra("goods_id", 0));
        // The buy icon sits inside the floor's good cell, so it is tapped through the floor's
        // RecyclerView.
        tap(floorGoods, floorGoods.getChildAt(0).findViewById(R.id.iv_kind_good_list_buy));
        settle();
        main.findViewById(R.id.rBtn_main_tab4).performClick();
        // All tabs share frame_main_container, so the cart tab's total appears in the same view
        // that home was read from.
        waitUntil(textShown(home, "￥12.8"));
        main.findViewById(R.id.rBtn_main_tab1).performClick();
        settle();

        // "more" opens the flash sale, the menu icon the recipe page
        tap(rows, home.findViewById(R.id.tv_home_buying_more));
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("BuyingActivity"));
        home.findViewById(R.id.iv_toolbar_common_menu).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("DeliciousMenuActivity2"));
    }

    /**
     * On a 640dp-high screen, six upward drags move the category grid off the window, and twelve
     * downward drags bring it back. A tap on its second cell must still open "根茎类", so the grid's
     * click handling survives being detached and reattached.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void categoryCellsOpenAfterTheirRowScrollsAwayAndBack() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.findViewById(R.id.frame_main_container);
        waitUntil(textShown(home, "叶菜类"));
        RecyclerView rows = home.findViewById(R.id.recycler_view);
        AdapterView<?> grid = home.findViewById(R.id.ug_kind_content);
        for (int i = 0; i < 6; i++) {
            drag(rows, 900, 200);
        }
        settle();
        assertFalse(grid.isAttachedToWindow());
        for (int i = 0; i < 12; i++) {
            drag(rows, 200, 900);
        }
        settle();
        tap(rows, grid.getChildAt(1));
        settle();
        assertEquals("根茎类", shadowOf(main).getNextStartedActivity().getStringExtra("name"));
    }

    /**
     * Times are formatted to the minute, so seconds are cut off when the row parses them. For the
     * running row, the end time of now plus 2h 1m 30s, cut down to the minute, leaves between
     * about 2h 0m and 2h 1m 30s. The countdown therefore shows hour 2 and minute 0 or 1.
     */
    @Test
    public void timeLimitRowCountsDownOnlyWhileRunning() throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        long now = System.currentTimeMillis();
        View upcoming = bindTimeRow(f.format(now + 3600000), f.format(now + 7200000));
        assertEquals(View.VISIBLE, upcoming.findViewById(R.id.ll_time_no_start).getVisibility());
        // A row that has not started shows its not-started block instead of the countdown.
        assertTrue(upcoming.findViewById(R.id.cv_countdownViewTest2).getVisibility() != View.VISIBLE);

        View running = bindTimeRow(f.format(now - 3600000), f.format(now + 2 * 3600000 + 90000));
        assertEquals(View.GONE, running.findViewById(R.id.ll_time_no_start).getVisibility());
        CountdownView cd = running.findViewById(R.id.cv_countdownViewTest2);
        assertEquals(View.VISIBLE, cd.getVisibility());
        assertEquals(2, cd.getHour());
        assertTrue(cd.getMinute() <= 1);
    }

    /**
     * Eight one-good floor rows on a short screen. After scrolling 2000px, holders scrolled off
     * the top are reused for lower floors, and tapping the good at position 7 must report id 8,
     * the data bound to that row.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void floorGoodsOpenTheirOwnGoodsWhenRowsAreReused() throws Exception {
        List<MultipleItem> items = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            // Gson parses leniently here, so the unquoted keys and single quotes in this JSON are
            // accepted.
            items.add(new MultipleItem(4, new Gson().fromJson("{advs:[],goods:[{goods_id:" + i + ",name:'g" + i + "'}]}",
                    HomeInfo.DetailEntity.FloorsListEntity.class)));
        }
        RecyclerView rv = showRows(items);
        final List<Integer> opened = new ArrayList<>();
        ((HomeAdapter) rv.getAdapter()).setOnHomeItemClickListener(new HomeAdapter.OnHomeItemClickListener() {
            public void onGoodsClick(int id) { opened.add(id); }
            public void onCategoryClick(int id, String categroryName) { }
            public void onGoodsImageClick(int id, boolean flagOne, boolean flagTwo, ImageView imgView, String imgUrl) { }
            public void onCountdownFinish() { }
        });
        // rows scrolled off the top come back for the floors below
        for (int i = 0; i < 5; i++) {
            rv.scrollBy(0, 400);
        }
        settle();
        RecyclerView floorGoods = rv.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.recycler_kind_goods_list);
        tap(floorGoods, floorGoods.getChildAt(0));
        assertEquals("[8]", opened.toString());
    }

    /**
     * Binds one row of view type 3 from a parsed time_limit entry, stops the adapter's timer, and
     * returns that row's view, the list's only child.
     */
    private View bindTimeRow(String start, String end) throws Exception {
        HomeInfo.DetailEntity detail = new Gson().fromJson("{time_limit:{starttime:'" + start + "',endtime:'" + end
                + "',goods_list:[]}}", HomeInfo.DetailEntity.class);
        List<MultipleItem> items = new ArrayList<>();
        items.add(new MultipleItem(3, detail));
        RecyclerView rv = showRows(items);
        ((HomeAdapter) rv.getAdapter()).stopTimer();
        return rv.getChildAt(0);
    }

    /** The given rows in a HomeAdapter, laid out in a list that fills a bare activity. */
    private static RecyclerView showRows(List<MultipleItem> items) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        rv.setAdapter(new HomeAdapter(items, host));
        // -1 is MATCH_PARENT for width and height, so the list fills the activity, and settle lets
        // it lay out its rows.
        host.setContentView(rv, new ViewGroup.LayoutParams(-1, -1));
        settle();
        return rv;
    }
}
