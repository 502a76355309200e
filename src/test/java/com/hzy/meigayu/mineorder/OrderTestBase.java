package com.hzy.meigayu.mineorder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hzy.meigayu.ShopTestBase;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Helpers shared by the order tests: taps on a row's buttons, handing a closed screen's result back, waiting on text. */
@Config(qualifiers = "w360dp-h4000dp")
public abstract class OrderTestBase extends ShopTestBase {

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    /** Opens a screen by the intent its caller sends; it is closed after the test (its countdown timers stop). */
    static <T extends Activity> T open(Class<T> type, android.content.Intent intent) {
        org.robolectric.android.controller.ActivityController<T> c = org.robolectric.Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    @org.junit.After
    public void closeScreens() {
        for (org.robolectric.android.controller.ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    /** Taps a row's child view (a button the row registered) where it lies on the RecyclerView. */
    static void tapChild(RecyclerView rv, int position, int id) {
        tap(rv, rv.getLayoutManager().findViewByPosition(position).findViewById(id));
    }

    /** Hands the result of a finished screen to the screen that started it. */
    static void back(Activity parent, Activity child) {
        ShadowActivity c = shadowOf(child);
        shadowOf(parent).receiveResult(child.getIntent(), c.getResultCode(), c.getResultIntent());
    }

    /** Clicks a view, then lets the main looper run (ButterKnife ignores a click until the last one's frame ends). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks the view under root whose text is label (dialog buttons, picker toolbars). */
    static boolean clickText(View root, String label) {
        if (root instanceof android.widget.TextView && label.equals(((android.widget.TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) root).getChildAt(i), label)) return true;
            }
        }
        return false;
    }

    /** Presses 确定 on the dialog shown last. */
    static void confirm() throws Exception {
        waitUntil(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains("确定");
        });
        if (!clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")) {
            throw new AssertionError("no 确定 in the dialog");
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }
}
