/*
 * Two tests of the flash-sale screen, both run at the clock value that setClockToNoon pins before
 * each test. The first test builds BuyingActivity and waits for its goods rows. It then checks the
 * date and session tabs and the countdown, taps rows, and switches dates to see the tap answers
 * and the empty view. The second test fills BuyingTimeEntity start and end strings directly and
 * checks the title, state and remaining times it derives from the clock. The helper only polls the
 * session tab texts, and session builds the entities.
 */
package com.hzy.meigayu.ui.activity.buying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cysarex.app.buying.data.BuyingTimeEntity;
import com.hzy.meigayu.R;
import com.hzy.meigayu.ShopTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.Callable;

import cn.iwgang.countdownview.CountdownView;

/**
 * Flash sale: date and session tabs, goods rows with stock, countdown, empty view, opening a running session's goods.
 * The flash-sale classes and the shop stand-in are instrumented, so their System.currentTimeMillis() reads Robolectric's
 * clock, which each test sets to one fixed noon: no run depends on the hour it runs at.
 */
@Config(qualifiers = "w360dp-h4000dp", instrumentedPackages = {"com.cysarex.app.buying", "shopstub"})
public class BuyingJobsTest extends ShopTestBase {

    // Built in the JVM's default time zone, the same zone SimpleDateFormat uses below, so
    // formatting NOON there gives 12:00.
    private static final long NOON = new GregorianCalendar(2024, Calendar.MAY, 15, 12, 0).getTimeInMillis();

    @Before
    public void setClockToNoon() {
        // Robolectric's SystemClock also drives System.currentTimeMillis, so code reading either
        // sees NOON at the start of every test.
        SystemClock.setCurrentTimeMillis(NOON);
    }

    @Test
    public void flashSaleShowsSessionsByDateAndOpensRunningGoods() throws Exception {
        final BuyingActivity act = Robolectric.buildActivity(BuyingActivity.class).setup().get();
        final View root = act.findViewById(android.R.id.content);
        final RecyclerView list = act.findViewById(R.id.rv_buying_list);
        // The first goods row carries this text, so once it shows, the tabs and the list below
        // have been bound.
        waitUntil(textShown(root, "仅剩余"));
        ViewGroup dates = act.findViewById(R.id.buyingTab1), sessions = act.findViewById(R.id.buyingTab2);
        // Seven date tabs with index 2 selected: the clicks below treat index 1 as yesterday, 3 as
        // tomorrow and 6 as the last day.
        assertEquals(7, dates.getChildCount());
        assertTrue(dates.getChildAt(2).isSelected());
        assertEquals(3, sessions.getChildCount());
        // seed sessions 00:00-10:00, 10:00-18:00, 18:00-23:59; at noon the second runs and is preselected
        assertTrue(sessions.getChildAt(1).isSelected());
        assertTrue(texts(sessions.getChildAt(1)).contains("抢购中"));
        assertEquals("距离本场结束还有", texts(act.findViewById(R.id.tv_buy_time_text)).trim());
        // A running session counts down to its end, so the remaining time must be above zero.
        assertTrue(((CountdownView) act.findViewById(R.id.cv_countdownViewTest3)).getRemainTime() > 0);
        String rows = texts(list);
        // The message is the whole list text, so a failure prints what the rows did show.
        assertTrue(rows, rows.contains("赣南脐橙") && rows.contains("/"));

        tap(list, list.getChildAt(0));
        Intent detail = shadowOf(act).getNextStartedActivity();
        // getNextStartedActivity also removes this intent, which is why the check near the end of
        // the test can expect null.
        assertEquals(6, detail.getIntExtra("goods_id", 0));

        // yesterday's sessions are over, tomorrow's still to come: their goods do not open
        dates.getChildAt(1).performClick();
        // Clicking a date reloads the sessions asynchronously; only() waits until all three tabs
        // read the same state.
        waitUntil(only(sessions, "已结束"));
        tap(list, list.getChildAt(0));
        assertEquals("抢购已结束", ShadowToast.getTextOfLatestToast());
        dates.getChildAt(3).performClick();
        waitUntil(only(sessions, "即将开抢"));
        assertEquals("距离本场开始还有", texts(act.findViewById(R.id.tv_buy_time_text)).trim());
        tap(list, list.getChildAt(0));
        assertEquals("活动还未开始", ShadowToast.getTextOfLatestToast());
        // Neither toast case started anything after the detail intent taken earlier.
        assertEquals(null, shadowOf(act).getNextStartedActivity());

        // no sessions planned that far ahead: the empty view
        dates.getChildAt(6).performClick();
        final View empty = act.findViewById(R.id.tv_no_data);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return empty.isShown();
            }
        });
        // The empty view replaces the list rather than sitting over an empty one.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void sessionStateAndRemainingTimes() {
        // The day pattern ends in a space, so appending "HH:mm" gives the same shape as the full
        // pattern.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd ", Locale.CHINA), full = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // dayMs is 24 h = 86,400,000 ms.
        long now = NOON, dayMs = 86400000L;

        // Yesterday 10:00 to 18:00 ends before NOON, so state is 0 and both remaining times are 0.
        BuyingTimeEntity ended = session(day.format(now - dayMs) + "10:00", day.format(now - dayMs) + "18:00");
        assertEquals("10:00#已结束", ended.getTimeTitle());
        assertEquals(0, ended.getState());
        assertEquals(0, ended.getTimeRemaining());
        assertEquals(0, ended.getTimeRemainingEnd());
        // a session that runs past midnight ends at its end time, not a day later
        BuyingTimeEntity overnight = session(day.format(now - dayMs) + "22:00", day.format(now) + "02:00");
        assertEquals("22:00#已结束", overnight.getTimeTitle());

        // Starts 12 h after NOON, so the time remaining is dayMs / 2 = 43,200,000 ms.
        BuyingTimeEntity tomorrow = session(day.format(now + dayMs) + "00:00", day.format(now + dayMs) + "10:00");
        assertEquals("00:00#即将开抢", tomorrow.getTimeTitle());
        assertEquals(2, tomorrow.getState());
        assertEquals(dayMs / 2, tomorrow.getTimeRemaining());

        // Starts 1,800,000 ms (30 min) before noon, so it is titled 11:30. It ends 3,600,000 ms
        // after noon, which is its remaining end time.
        BuyingTimeEntity running = session(full.format(now - 1800000), full.format(now + 3600000));
        assertEquals("11:30#抢购中", running.getTimeTitle());
        assertEquals(1, running.getState());
        assertEquals(0, running.getTimeRemaining());
        assertEquals(3600000, running.getTimeRemainingEnd());
    }

    /** Every session tab shows this state. */
    private static Callable<Boolean> only(final View tabs, final String state) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A split with limit -1 keeps trailing empty pieces, so n matches give n + 1
                // pieces. Four pieces means exactly three matches, one per session tab.
                return texts(tabs).split(state, -1).length == 4;
            }
        };
    }

    // Only the two time strings are set; the assertions above need nothing else.
    private static BuyingTimeEntity session(String start, String end) {
        BuyingTimeEntity s = new BuyingTimeEntity();
        s.starttime = start;
        s.endtime = end;
        return s;
    }
}
