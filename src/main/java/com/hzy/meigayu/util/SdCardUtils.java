package com.hzy.meigayu.util;

import android.os.Environment;

public class SdCardUtils {

    /** The external storage root, without a trailing "/". */
    public static String getSdCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
