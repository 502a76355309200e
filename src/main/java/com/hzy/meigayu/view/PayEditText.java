/*
 * Holds the digits in password and redraws on every change: add appends until six, remove drops
 * the last digit and clear empties it. onDraw draws six outlined boxes across the width and a dot
 * in each filled box, so the digits themselves are never painted.
 */
package com.hzy.meigayu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Six boxes filled from an on-screen key pad: each digit shows as a dot. When the sixth digit is
 * added, the listener gets all six.
 */
public class PayEditText extends View {
    private static final int LENGTH = 6;

    public interface OnInputFinishedListener {
        void onInputFinished(String password);
    }

    private final StringBuilder password = new StringBuilder();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnInputFinishedListener listener;

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnInputFinishedListener(OnInputFinishedListener listener) {
        this.listener = listener;
    }

    /** Appends a digit; blank keys and input beyond six digits are ignored. */
    public void add(String digit) {
        // Surrounding spaces are trimmed before the check, so a blank key adds nothing.
        if (digit == null || digit.trim().isEmpty() || password.length() >= LENGTH) {
            return;
        }
        password.append(digit.trim());
        invalidate();
        // The listener fires only when a digit brings the count to six. Further adds are ignored,
        // so it fires again only after remove or clear.
        if (password.length() == LENGTH && listener != null) {
            listener.onInputFinished(password.toString());
        }
    }

    public void remove() {
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            invalidate();
        }
    }

    public void clear() {
        password.setLength(0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The boxes split the width evenly, so 600 px gives six 100 px cells.
        float cell = getWidth() / (float) LENGTH;
        paint.setColor(Color.LTGRAY);
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < LENGTH; i++) {
            // The bottom edge is drawn one pixel up so the stroke stays inside the view.
            canvas.drawRect(i * cell, 0, (i + 1) * cell, getHeight() - 1, paint);
        }
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < password.length(); i++) {
            // Each dot is centred in its cell with a radius of an eighth of the cell's shorter
            // side; a 100×80 cell gives 10 px.
            canvas.drawCircle(i * cell + cell / 2, getHeight() / 2f, Math.min(cell, getHeight()) / 8, paint);
        }
    }
}
