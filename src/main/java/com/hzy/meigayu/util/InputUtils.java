package com.hzy.meigayu.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers.
 */
public class InputUtils {

    /** Focuses the field, puts the cursor at its end and opens the keyboard on it. */
    public static void showSoftInput(EditText editText, Context context) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        imm(context).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** As showSoftInput, once the field is laid out (for fields shown right after a screen opens). */
    public static void showKeyboard(final EditText editText, final Context context) {
        editText.post(new Runnable() {
            @Override
            public void run() {
                showSoftInput(editText, context);
            }
        });
    }

    public static void initInput(EditText editText, Context context) {
        showKeyboard(editText, context);
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        hideSoftInput(focus != null ? focus : activity.getWindow().getDecorView(), activity);
    }

    public static void hideSoftInput(View view, Activity activity) {
        imm(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** True when more than a quarter of the window is hidden below its visible frame (the keyboard). */
    public static boolean isSoftInputShown(Activity activity) {
        View root = activity.getWindow().getDecorView().getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        return root.getHeight() - visible.bottom > root.getHeight() / 4;
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
