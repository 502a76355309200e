package me.nereo.multi_image_selector.utils;

// Stand-in for multi_image_selector's FileUtils: makes the file a camera photo is written to.

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    public static File createTmpFile(Context context) throws IOException {
        // Photos go under the app's own Pictures folder here; the library puts them in the public
        // DCIM folder when storage is mounted.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return File.createTempFile("multi_image_" + System.currentTimeMillis(), ".jpg", dir);
    }
}
