// Stands in for the help-centre SDK's CustomTextView: puts chat text (HTML allowed) into a
// RichTextView, marks links (mask as for Linkify, 15 = all) as URLSpanNoUnderline and makes them tappable.
package com.cyvelix.utils;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import com.cyvelix.config.ChatAdapterUIConfig;
import com.cyvelix.view.RichTextView;
import com.zaldarix.adapter.listener.RichLinkMovementMethodWithHtmlTag;
import com.zaldarix.adapter.listener.URLSpanNoUnderline;

public class CustomTextView {

    public static void setRichText(Context context, RichTextView textView, String text, ChatAdapterUIConfig uiConfig, int linkMask) {
        Spannable spannable = new SpannableString(Html.fromHtml(text == null ? "" : text));
        // Linkify drops the spans it finds, so the HTML links are put back after it.
        URLSpan[] htmlLinks = spannable.getSpans(0, spannable.length(), URLSpan.class);
        int[] starts = new int[htmlLinks.length];
        int[] ends = new int[htmlLinks.length];
        for (int i = 0; i < htmlLinks.length; i++) {
            starts[i] = spannable.getSpanStart(htmlLinks[i]);
            ends[i] = spannable.getSpanEnd(htmlLinks[i]);
        }
        Linkify.addLinks(spannable, linkMask);
        for (int i = 0; i < htmlLinks.length; i++) {
            spannable.setSpan(htmlLinks[i], starts[i], ends[i], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            spannable.setSpan(new URLSpanNoUnderline(context, span.getURL(), null), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        textView.setMovementMethod(new RichLinkMovementMethodWithHtmlTag(context));
    }

    public static void setMessageText(Context context, RichTextView textView, String text, ChatAdapterUIConfig uiConfig, int linkMask) {
        setRichText(context, textView, text, uiConfig, linkMask);
    }
}
