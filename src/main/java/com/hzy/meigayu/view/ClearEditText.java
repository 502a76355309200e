/*
 * Keeps the right compound drawable in step with focus and text through updateIcon. updateIcon
 * runs once at construction, on every focus change and after every text change. Touch handling
 * treats an up event over that drawable as a request to clear.
 */
package com.hzy.meigayu.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear icon at its right end, shown while it has focus and text; tapping the
 * icon empties the field. The icon is the right drawable set in the layout, or a system one.
 */
public class ClearEditText extends EditText implements TextWatcher {
    private final Drawable clearIcon;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 2 of the compound drawables is the right one.
        Drawable right = getCompoundDrawables()[2];
        clearIcon = right != null ? right
                : getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // The system icon gets a square of 1.2 times the text size, so 40 px text gives a 48 px
        // icon. A drawable from the layout keeps its own bounds.
        int size = (int) (getTextSize() * 1.2f);
        if (right == null) {
            clearIcon.setBounds(0, 0, size, size);
        }
        addTextChangedListener(this);
        updateIcon();
    }

    private void updateIcon() {
        Drawable[] d = getCompoundDrawables();
        boolean show = isFocused() && length() > 0;
        // The left, top and bottom drawables are passed back unchanged; only the right slot is
        // swapped.
        setCompoundDrawables(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight includes the icon's width, so the hit area runs from the icon's
        // left edge to the view's end. It only counts while the icon is showing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            // Clearing fires afterTextChanged, which hides the icon again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateIcon();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateIcon();
    }
}
