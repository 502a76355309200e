/*
 * Builds a price string with spans: the part before the first slash is red, the rest grey and
 * smaller, with the price after the slash struck through.
 */
package com.cysarex.app.buying.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;

public class TextSpanUtil {

    /**
     * "￥99.00/199.00": the sale price before "/" in red, the normal price after it smaller, grey
     * and struck through.
     */
    public static CharSequence setBuyingPrice(String price) {
        SpannableString text = new SpannableString(price);
        int slash = price.indexOf('/');
        // With no slash the whole string counts as the sale price and gets only the red span.
        if (slash < 0) {
            slash = price.length();
        }
        text.setSpan(new ForegroundColorSpan(Color.RED), 0, slash, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (slash < price.length()) {
            int end = price.length();
            text.setSpan(new ForegroundColorSpan(Color.GRAY), slash, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new RelativeSizeSpan(0.8f), slash, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Starts one past the slash so the slash itself is not struck: for "￥99.00/199.00" the
            // slash is at 6, grey and size cover 6–13 and the strike covers 7–13.
            text.setSpan(new StrikethroughSpan(), slash + 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
