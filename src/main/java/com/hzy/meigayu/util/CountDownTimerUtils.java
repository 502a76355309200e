package com.hzy.meigayu.util;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

import com.hzy.meigayu.R;

/**
 * Disables a button during the countdown and shows the remaining seconds on it, then re-enables it
 * when done.
 */
public class CountDownTimerUtils extends CountDownTimer{
    private Button button;
    private Context context;
    private int countingTextColor;
    private final int idleTextColor;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimerUtils(Button button, long millisInFuture, long countDownInterval, Context context) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.context = context;
        // Both colors are resolved once, at construction.
        countingTextColor = context.getResources().getColor(R.color.content_text_color);
        idleTextColor = context.getResources().getColor(R.color.white);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        // Integer division truncates, so 59,999 ms shows as "59秒".
        button.setText(millisUntilFinished / 1000 + "秒");
        button.setEnabled(false);
        button.setTextColor(countingTextColor);
        SpannableString spannableString = new SpannableString(button.getText().toString());
        // The red span covers the first two characters, the digits only while seconds are 10 or
        // more. With "9秒" the unit turns red too.
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        button.setText(spannableString);
    }

    @Override
    public void onFinish() {
        button.setText("重新获取");
        button.setClickable(true);
        button.setEnabled(true);
        button.setTextColor(idleTextColor);
    }
}
