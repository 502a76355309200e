// Stands in for the help-centre SDK's ChatDialog: title, message, a left (cancel) and a right (confirm)
// button; a button with no listener just closes the dialog.
package com.cyvelix.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ChatDialog {

    private final AlertDialog.Builder builder;
    private AlertDialog dialog;

    public ChatDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public ChatDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ChatDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public ChatDialog setLeftButton(String text, onClickListener listener) {
        builder.setNegativeButton(text, wrap(listener));
        return this;
    }

    public ChatDialog setRightButton(String text, onClickListener listener) {
        builder.setPositiveButton(text, wrap(listener));
        return this;
    }

    private DialogInterface.OnClickListener wrap(final onClickListener listener) {
        return listener == null ? null : new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                listener.onClick(ChatDialog.this);
            }
        };
    }

    public void show() {
        // Built at each showing, so the texts and buttons set since the last one apply.
        dismiss();
        dialog = builder.create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface onClickListener {
        void onClick(ChatDialog dialog);
    }
}
