/*
 * Builds its layout in code in onCreate from the four strings given to the constructor: an
 * optional title, the message, then a row of buttons made by button(). Each button reports to
 * clickListener as cancel or confirm; without a listener, a button just closes the dialog.
 */
package com.hzy.meigayu.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Alert dialog with a title, a message and a left (cancel) and right (confirm) button. An empty
 * title or left text hides that part, which gives a one-button dialog.
 */
public class UIAlertView extends Dialog {

    public interface ClickListenerInterface {
        void onCancel();

        void onConfirm();
    }

    private final String title;
    private final String message;
    private final String left;
    private final String right;
    private ClickListenerInterface clickListener;

    public UIAlertView(Context context, String title, String message, String left, String right) {
        super(context);
        this.title = title;
        this.message = message;
        this.left = left;
        this.right = right;
    }

    public void setClickListener(ClickListenerInterface clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView. It removes the default title bar, so only the
        // built title shows.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        // This is 16 dp in pixels, or 32 px at density 2. The bottom padding uses half of it.
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        root.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(getContext());
            titleView.setText(title);
            titleView.setTextSize(18);
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView);
        }
        TextView messageView = new TextView(getContext());
        messageView.setText(message);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, pad, 0, pad);
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(getContext());
        if (!TextUtils.isEmpty(left)) {
            // Width 0, wrap-content height (-2) and weight 1 make the buttons split the row
            // equally. When it is alone, the right button takes the whole row.
            buttons.addView(button(left, false), new LinearLayout.LayoutParams(0, -2, 1));
        }
        // The right button is always added, even when its text is empty.
        buttons.addView(button(right, true), new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(buttons);
        setContentView(root);
    }

    private Button button(String text, final boolean confirm) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, this code does not dismiss the dialog, so the listener has
                // to.
                if (clickListener == null) {
                    dismiss();
                } else if (confirm) {
                    clickListener.onConfirm();
                } else {
                    clickListener.onCancel();
                }
            }
        });
        return button;
    }
}
