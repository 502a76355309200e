/*
 * Highlights the link under the finger with a background colour while it is pressed, and on
 * release either runs that link's click or hands the event to Touch. Releases over a link after
 * 500 ms or less count as a click; longer presses go to Touch. The down and up times live in
 * instance fields, so one instance tracks one gesture at a time and the duration only makes sense
 * when an ACTION_DOWN came before the ACTION_UP. Highlights are cleared by removing every
 * BackgroundColorSpan in the buffer. Any exception falls back to LinkMovementMethod's own
 * handling.
 */
package com.zaldarix.adapter.listener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 按下链接时加背景色高亮，长按（超过 500ms）交给 Touch 处理的 LinkMovementMethod
 */
public class RichLinkMovementMethodWithHtmlTag extends LinkMovementMethod {

    private Context context;

    public RichLinkMovementMethodWithHtmlTag(Context context) {
        this.context = context;
    }

    private long downTime = 0, upTime = 0;

    @SuppressLint("NewApi")
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean result;
        try {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_CANCEL) {

                // Turn the touch point into layout coordinates: subtract the padding, then add the
                // scroll, so a link still resolves after the text has scrolled.
                int x = (int) event.getX();
                int y = (int) event.getY();

                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                // The nearest character offset on the touched line; getSpans(off, off) then
                // returns the clickable spans that cover that offset.
                int off = layout.getOffsetForHorizontal(line, x);


                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        //计时
                        upTime = System.currentTimeMillis();
                        // Example: down at 1000 ms and up at 1600 ms gives 600, which is over 500,
                        // so it is a long press; up at 1300 ms gives 300, which is a click. If no
                        // down was recorded, downTime is 0 and the press always counts as long.
                        Long consume = upTime - downTime;

                        if (consume > 500) {
                            // Clears every BackgroundColorSpan in the whole buffer, not only the
                            // one added on ACTION_DOWN.
                            BackgroundColorSpan[] bss = buffer.getSpans(0, buffer.length(), BackgroundColorSpan.class);
                            //处理长按结束时 清除span
                            if (bss.length != 0) {
                                for (BackgroundColorSpan bsp : bss) {
                                    buffer.removeSpan(bsp);
                                }
                            }
                            // On a long press the link is not clicked; Touch's result is returned
                            // instead.
                            return Touch.onTouchEvent(widget, buffer, event);
                        } else {
                            BackgroundColorSpan[] bss = buffer.getSpans(0, buffer.length(), BackgroundColorSpan.class);
                            //点击结束时 清除span
                            if (bss.length != 0) {
                                for (BackgroundColorSpan bsp : bss) {
                                    buffer.removeSpan(bsp);
                                }
                            }
                            // When spans overlap, only the first one returned is used, both for
                            // the text and for the click.
                            String linkedText = buffer.subSequence(buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0])).toString();
                            if (Patterns.PHONE.matcher(linkedText).matches()) {
                                //电话
                            } else if (Patterns.EMAIL_ADDRESS.matcher(linkedText).matches()) {
                                //邮箱地址
                            } else if (Patterns.WEB_URL.matcher(linkedText).matches()) {
                                //url
                            }
                            Log.i("============", "选中的内容" + linkedText);
                            // The only place the span's click fires: a short release over a link.
                            link[0].onClick(widget);
                            return true;
                        }

                    } else if (action == MotionEvent.ACTION_DOWN) {
                        //计时
                        downTime = System.currentTimeMillis();
                        // Added on each down over a link and removed on up, on cancel, or when a
                        // touch lands off a link.
                        buffer.setSpan(new BackgroundColorSpan(Color.parseColor("#038cc2")), buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    } else if (action == MotionEvent.ACTION_CANCEL) {
                        BackgroundColorSpan[] bss = buffer.getSpans(0, buffer.length(), BackgroundColorSpan.class);
                        for (BackgroundColorSpan bsp : bss) {
                            buffer.removeSpan(bsp);
                        }
                    }

                    // Consumes down and cancel over a link so that the gesture does not reach the
                    // superclass.
                    return true;

                } else {
                    // Touching off a link clears any leftover highlight, for example after the
                    // finger slid away from the link before lifting.
                    BackgroundColorSpan[] bss = buffer.getSpans(0, buffer.length(), BackgroundColorSpan.class);
                    for (BackgroundColorSpan bsp : bss) {
                        buffer.removeSpan(bsp);
                    }
                    return super.onTouchEvent(widget, buffer, event);
                }
            }
            // Actions other than down, up and cancel (such as move) go straight to the superclass.
            result = super.onTouchEvent(widget, buffer, event);
        } catch (Exception e) {
            // Exceptions fall back to the default handling instead of escaping, for example a null
            // layout before the view is laid out.
            result = super.onTouchEvent(widget, buffer, event);
        }
        return result;
    }
}
