/*
 * Compresses a list of images on a background thread and reports each result on the UI thread.
 * setImagePaths must be called first to copy the paths in. compressImages then calls
 * BitmapHelper.compressImage on each path in order and reports each new path with isFinish false,
 * and finally reports isFinish true with an empty path. The context must be an Activity that
 * implements OnCompressImg, because it is both the listener and the thread used for callbacks.
 */
package com.hzy.meigayu.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public class CompressThread {

    private Context context;
    private ArrayList<String> imagePaths = new ArrayList<>();
    private OnCompressImg listener;

    public CompressThread(Context context) {
        this.context = context;
        // The cast fails right here if the context does not implement OnCompressImg. The later
        // runOnUiThread calls also need it to be an Activity.
        listener = (OnCompressImg) context;
    }

    public interface OnCompressImg {
        void onCompressed(boolean isFinish, String newImagePath);
    }

    public void compressImages() {

        Log.e("compressThread", "compressThread:" + imagePaths.toString());
        // With no paths, the finished callback runs at once on the calling thread, not posted to
        // the UI thread.
        if (imagePaths.size() == 0 || imagePaths == null) {
            listener.onCompressed(true, "");

        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {

                    for (int i = 0; i < imagePaths.size(); i++) {

                        // Images are scaled toward 480x800 and the originals are kept. A failed
                        // compression reports the original path, so each input still produces one
                        // callback.
                        final String newImagePath = BitmapHelper.compressImage(imagePaths.get(i), 480, 800, false);
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onCompressed(false, newImagePath);
                            }
                        });
                    }

                    // This final call is posted to the UI thread after the per-image callbacks,
                    // so it arrives after them.
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCompressed(true, "");
                        }
                    });
                }
            }).start();
        }

    }

    /**
     * Replaces any earlier list instead of appending. The caller's list is copied element by
     * element, so later changes to it do not affect compression.
     */
    public void setImagePaths(ArrayList<String> pathList) {
        imagePaths.clear();
        if (pathList.size() != 0) {
            for (int i = 0; i < pathList.size(); i++) {
                imagePaths.add(pathList.get(i));
            }
        }
    }

}
