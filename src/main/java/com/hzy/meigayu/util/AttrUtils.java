/*
 * Builds display strings for products. It joins addon name and value pairs, formats a yen-prefixed
 * price whose symbol is given its own size, and formats an origin label with a fixed default.
 */
package com.hzy.meigayu.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.hzy.meigayu.info.AddonList;

import java.util.List;

public class AttrUtils {

    /**
     * A null or empty list yields an empty string. Otherwise each pair ends with a comma, so the
     * result keeps a trailing comma. For example, color=red and size=L give "color:red,size:L,".
     */
    public static String joinAddons(List<AddonList> addonList) {
        String addonString = "";
        if (addonList == null || addonList.size() == 0) {
            return addonString;
        }

        for (int position = 0; position < addonList.size(); position++) {
            // String concatenation in a loop builds a new string per item. That is fine for the
            // short addon lists this handles.
            addonString += addonList.get(position).getName() + ":" + addonList.get(position).getValue() + ",";
        }
        return addonString;
    }

    public static SpannableString formatPrice(double price) {
        return formatPriceWithSize(price, 14);
    }

    public static SpannableString formatPriceWithSize(double price, int size) {
        // A double is printed with Java's default conversion. For example, 12.5 becomes "￥12.5"
        // and 12 becomes "￥12.0".
        SpannableString spanPrice = new SpannableString("￥" + price);
        // The span covers index 0 to 1, only the currency sign. The true argument makes size a dip
        // value, not pixels.
        spanPrice.setSpan(new AbsoluteSizeSpan(size,true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanPrice;
    }

    public static SpannableString formatIntPriceWithSize(int price, int size) {
        SpannableString spanPrice = new SpannableString("￥" + price);
        spanPrice.setSpan(new AbsoluteSizeSpan(size,true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanPrice;
    }

    public static SpannableString formatOrigin(String origin) {

        // Null and empty both fall back to a fixed default origin, so the label is never left
        // blank.
        if (TextUtils.isEmpty(origin)) {
            origin = "加拿大";
        }

        SpannableString spannableString = new SpannableString("产地:" + origin);
        // Span 0 to 3 covers exactly the three-character prefix "产地:", sized to 14dp, and leaves
        // the origin text at the view's own size.
        spannableString.setSpan(new AbsoluteSizeSpan(14,true),0,3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }
}
