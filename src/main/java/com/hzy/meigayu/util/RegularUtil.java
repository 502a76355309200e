package com.hzy.meigayu.util;

import android.text.TextUtils;

/**
 * Checks and masks mainland mobile numbers (11 digits starting with 1).
 */
public class RegularUtil {
    private static final String MOBILE = "^1[3-9]\\d{9}$";

    public static boolean isMobile(String number) {
        return number != null && number.matches(MOBILE);
    }

    public static boolean isPhoneNumber(String number) {
        return isMobile(number == null ? null : number.trim());
    }

    /** "13812345678" becomes "138****5678"; other input is returned as it is. */
    public static String formatPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String formatPhoneNumber(String phone) {
        return formatPhone(phone);
    }
}
