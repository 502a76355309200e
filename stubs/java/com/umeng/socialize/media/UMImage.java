package com.umeng.socialize.media;

// Stand-in for umeng socialize's UMImage: an image to share, by URL.

import android.content.Context;

public class UMImage {
    private final String imageUrl;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String toUrl() {
        return imageUrl;
    }
}
