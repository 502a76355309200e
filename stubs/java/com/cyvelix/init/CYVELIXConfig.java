// Stands in for the help-centre SDK's CYVELIXConfig: init gives the SDK the app context (resource lookup
// by name); releaseResource, run as each SDK screen closes, drops the cached images.
package com.cyvelix.init;

import android.content.Context;

import com.cyvelix.utils.ResourceIDFinder;

import org.support.imageloader.core.KF5ImageLoader;

public enum CYVELIXConfig {
    INSTANCE;

    public void init(Context context) {
        ResourceIDFinder.init(context);
    }

    public void releaseResource() {
        KF5ImageLoader.getInstance().clearMemoryCache();
    }
}
