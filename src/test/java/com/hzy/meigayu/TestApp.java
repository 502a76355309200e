package com.hzy.meigayu;

import com.facebook.soloader.SoLoader;

/** The real application with Fresco's native loader in test mode (Robolectric has no native-library folder). */
public class TestApp extends ShopApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
