package com.hzy.meigayu;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.hzy.meigayu.main.MainActivity;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

/** Opens screens from the Member tab as a user does, and taps RecyclerView rows and their child views. */
public abstract class MemberJobsBase extends ShopTestBase {

    /** The main screen on its Member tab, then the entry {@code entryId} tapped; returns the screen it opens. */
    protected static <T extends Activity> T fromMemberTab(int entryId, Class<T> type) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rBtn_main_tab5).performClick();
        settle();
        main.findViewById(entryId).performClick();
        return next(main, type);
    }

    /** A tap (down, up) on {@code target}, a row of {@code list} or a view inside one. */
    protected static void tap(RecyclerView list, View target) {
        int[] at = new int[2], origin = new int[2];
        list.getLocationOnScreen(origin);
        target.getLocationOnScreen(at);
        float x = at[0] - origin[0] + target.getWidth() / 2f, y = at[1] - origin[1] + target.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Waits until the view's visible text holds {@code text}. */
    protected static void waitForText(final View view, final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(view).contains(text);
            }
        });
    }
}
