/*
 * Wraps JsonCallback's parsing of the body into T with a modal progress dialog. A constructor
 * builds the dialog from the activity, onBefore shows it when the request starts, and onAfter
 * dismisses it after the superclass has finished. The dialog is not cancelable, so the user cannot
 * back out of it while the request runs.
 */
package com.hzy.meigayu.base.requestcallback;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.hzy.meigayu.R;
import com.lzy.okhttputils.request.BaseRequest;

import java.lang.reflect.Type;

/**
 * 普通的json数据解析和自动关闭对话框的回调
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {
    /**
     * Stays null when the needDialog constructor gets false; onBefore and onAfter then add nothing
     * to the superclass behaviour.
     */
    private Dialog dialog;
    /**
     * Only the String constructor sets this, and it does so before createDialog reads it; with
     * other constructors the layout keeps its own text.
     */
    private String loadingMsg;

    private void createDialog(Activity activity) {
        createDialog(activity, R.style.progress_dialog3);
    }

    /**
     * The transparent window background hides the dialog frame, so only the inflated layout is
     * visible.
     */
    private void createDialog(Activity activity, int style) {
        dialog = new Dialog(activity, style);
        View v = View.inflate(activity, R.layout.common_progressdialog_view3, null);
        if (loadingMsg != null) {
            TextView tv = (TextView) v.findViewById(R.id.id_tv_loadingmsg);
            tv.setText(loadingMsg);
        }
        dialog.setContentView(v);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
    }

    public DialogCallback(Activity activity, Class<T> clazz) {
        super(clazz);
        createDialog(activity);
    }

    public DialogCallback(Activity activity, Class<T> clazz, int style) {
        super(clazz);
        createDialog(activity, style);
    }

    public DialogCallback(Activity activity, Class<T> clazz, boolean needDialog) {
        super(clazz);
        if (needDialog) {
            createDialogWithStyle(activity, needDialog);
        }
    }

    /**
     * Picks progress_dialog3 when needDialog is true and progress_dialog2 otherwise; the rest
     * matches createDialog(activity, style).
     */
    private void createDialogWithStyle(Activity activity, boolean needDialog) {
        int theme = (needDialog == true) ? R.style.progress_dialog3 : R.style.progress_dialog2;
        dialog = new Dialog(activity, theme);
        View v = View.inflate(activity, R.layout.common_progressdialog_view3, null);
        if (loadingMsg != null) {
            TextView tv = (TextView) v.findViewById(R.id.id_tv_loadingmsg);
            tv.setText(loadingMsg);
        }
        dialog.setContentView(v);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
    }

    public DialogCallback(Activity activity, Class<T> clazz, String loadingMsg) {
        super(clazz);
        this.loadingMsg = loadingMsg;
        createDialog(activity);
    }

    public DialogCallback(Activity activity, Type type) {
        super(type);
        createDialog(activity);
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        // The isShowing check keeps a second onBefore on the same callback from calling show
        // again.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onAfter(@Nullable T t, @Nullable Exception e) {
        super.onAfter(t, e);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
