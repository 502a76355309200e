package com.hzy.meigayu;

import android.app.Application;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cookie.store.MemoryCookieStore;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Readies the request layer (with a cookie jar, so the session cookie the server sets travels on later
 * calls) and Fresco. The system property {@code shop.server} (for instance {@code http://127.0.0.1:8080})
 * sends every request to that server instead of the host the code names.
 */
public class ShopApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        OkHttpUtils.init(this);
        OkHttpUtils.getInstance().setCookieStore(new MemoryCookieStore());
        String server = System.getProperty("shop.server");
        if (!TextUtils.isEmpty(server)) {
            final HttpUrl target = HttpUrl.parse(server);
            OkHttpUtils.getInstance().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    HttpUrl url = request.url().newBuilder()
                            .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                    return chain.proceed(request.newBuilder().url(url).build());
                }
            });
        }
        Fresco.initialize(this);
    }
}
