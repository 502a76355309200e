/*
 * Base class for the app's dialog fragments. It removes the dialog title, inflates and binds the
 * subclass layout, and calls initData and setListeners each time the fragment starts. Dialogs that
 * are not full screen become non-cancelable. setBottomStyle and setCenterStyle reposition and
 * resize the dialog window.
 */
package com.hzy.meigayu.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

public abstract class BaseDialogFragment extends DialogFragment {

    protected Context context;
    protected Toast toast;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unless a subclass returns true from isFullScreen, back presses and outside taps cannot
        // close the dialog, so it must offer its own way to dismiss.
        if (!isFullScreen()) {
            setCancelable(false);
            setStyle(STYLE_NORMAL, 0);
        }
    }

    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature only takes effect before the dialog receives its content, which
        // DialogFragment sets after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//去除Dialog的Title
        // Inflated without a parent, so the root's layout_width and layout_height are dropped; the
        // window's size comes from setBottomStyle or setCenterStyle.
        View fragmentView = inflater.inflate(getLayoutId(), null);
        ButterKnife.bind(this,fragmentView);
        return fragmentView;
    }

    @Override
    public void onStart() {
        // onStart runs again each time the dialog returns to the foreground, so initData and
        // setListeners must tolerate repeated calls.
        super.onStart();
        initData();
        setListeners();
    }

    /**
     * Needs the dialog's window, so call it from onStart or later, never before the dialog exists.
     */
    protected void setBottomStyle() {
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    protected void setCenterStyle() {
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void setListeners();

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public void dismissDialog() {
        dismiss();
    }

    public void closeDialog() {
        dismiss();
    }

    /**
     * 展示用户通知
     */
    protected void showToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

}
