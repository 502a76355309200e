package base.utils;

import android.content.Context;

/**
 * Writes to the same preferences file and keys as com.hzy.meigayu.util.SPUtil, so values put here
 * (e.g. the cleared login cookie) are the ones the rest of the app reads.
 */
public class SPUtil {

    public static void put(Context context, String key, Object value) {
        com.hzy.meigayu.util.SPUtil.putValue(context, key, value);
    }
}
