// Stands in for the help-centre SDK's ImageLoaderManager: shows an image uri in an ImageView through
// the bundled image loader.
package com.cyvelix.utils;

import android.widget.ImageView;

import org.support.imageloader.core.KF5ImageLoader;

public class ImageLoaderManager {

    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public void displayImage(String uri, ImageView imageView) {
        KF5ImageLoader.getInstance().displayImage(uri, imageView, null);
    }
}
