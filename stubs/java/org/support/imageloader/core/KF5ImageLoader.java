// Stands in for the help-centre SDK's relocated image loader (Universal Image Loader API): shows
// http(s):// (okhttp3 on the app's client), file:// and drawable://<id> images in an ImageView, keeping
// recent bitmaps in memory.
package org.support.imageloader.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.lzy.okhttputils.OkHttpUtils;

import org.support.imageloader.core.assist.FailReason;
import org.support.imageloader.core.listener.ImageLoadingListener;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;

public class KF5ImageLoader {

    private static final KF5ImageLoader INSTANCE = new KF5ImageLoader();

    private final LruCache<String, Bitmap> memoryCache = new LruCache<>(20);
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static KF5ImageLoader getInstance() {
        return INSTANCE;
    }

    public void clearMemoryCache() {
        memoryCache.evictAll();
    }

    /**
     * A null or empty uri isn't special-cased in this stub: null throws a NullPointerException and
     * "" ends as an UNKNOWN failure, whereas Universal Image Loader completes at once with a null
     * bitmap.
     */
    public void displayImage(final String uri, final ImageView imageView, final ImageLoadingListener listener) {
        if (listener != null) {
            listener.onLoadingStarted(uri, imageView);
        }
        if (uri.startsWith("drawable://")) {
            imageView.setImageResource(Integer.parseInt(uri.substring("drawable://".length())));
            if (listener != null) {
                listener.onLoadingComplete(uri, imageView, null);
            }
            return;
        }
        Bitmap cached = memoryCache.get(uri);
        if (cached != null) {
            show(uri, imageView, listener, cached, null);
            return;
        }
        // A load isn't tied to its view, so on a reused view an older load can land after a newer
        // one; the library drops such loads and reports onLoadingCancelled, which this class never
        // calls.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                FailReason.FailType failType = null;
                try {
                    bitmap = load(uri);
                    if (bitmap == null) {
                        failType = FailReason.FailType.DECODING_ERROR;
                    } else {
                        memoryCache.put(uri, bitmap);
                    }
                } catch (IOException e) {
                    failType = FailReason.FailType.IO_ERROR;
                } catch (OutOfMemoryError e) {
                    failType = FailReason.FailType.OUT_OF_MEMORY;
                } catch (RuntimeException e) {
                    failType = FailReason.FailType.UNKNOWN;
                }
                show(uri, imageView, listener, bitmap, failType);
            }
        });
    }

    private Bitmap load(String uri) throws IOException {
        if (uri.startsWith("file://")) {
            return BitmapFactory.decodeFile(uri.substring("file://".length()));
        }
        if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
            throw new IllegalArgumentException("unsupported uri " + uri);
        }
        Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(uri).build()).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return BitmapFactory.decodeStream(response.body().byteStream());
        } finally {
            response.close();
        }
    }

    private void show(final String uri, final ImageView imageView, final ImageLoadingListener listener,
                      final Bitmap bitmap, final FailReason.FailType failType) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (failType == null) {
                    imageView.setImageBitmap(bitmap);
                    if (listener != null) {
                        listener.onLoadingComplete(uri, imageView, bitmap);
                    }
                } else if (listener != null) {
                    listener.onLoadingFailed(uri, imageView, new FailReason(failType));
                }
            }
        });
    }
}
