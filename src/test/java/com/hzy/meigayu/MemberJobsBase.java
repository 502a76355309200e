package com.hzy.meigayu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hzy.meigayu.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Opens screens from the Member tab as a user does; finds rows, answers dialogs and hands results back. */
public abstract class MemberJobsBase extends ShopTestBase {

    /** The main screen on its Member tab, then the entry {@code entryId} tapped; returns the screen it opens. */
    protected static <T extends Activity> T fromMemberTab(int entryId, Class<T> type) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rBtn_main_tab5).performClick();
        settle();
        main.findViewById(entryId).performClick();
        return next(main, type);
    }

    /** The row of {@code list} with a line of visible text that is {@code text}. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (java.util.Arrays.asList(texts(list.getChildAt(i)).split("\n")).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** Hands {@code parent} the result that {@code child} (started by it) finished with. */
    protected static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Clicks the button "确定" of the dialog shown last, after checking its message; returns that dialog's text. */
    protected static String confirm(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = texts(dialog.getWindow().getDecorView());
        if (!dialog.isShowing() || !shown.contains(message)) {
            throw new AssertionError("no dialog saying " + message + ": " + shown);
        }
        click(dialog.getWindow().getDecorView(), "确定");
        return shown;
    }

    /** Clicks the visible view under {@code root} whose text is {@code text}. */
    protected static void click(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
