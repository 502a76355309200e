// Stands in for the help-centre SDK's bundled copy of PhotoView's PhotoViewAttacher: the served
// PhotoView 1.2.4 one (zoom, onPhotoTap, update()).
package com.zaldarix.photoview;

import android.widget.ImageView;

public class PhotoViewAttacher extends uk.co.senab.photoview.PhotoViewAttacher {

    public PhotoViewAttacher(ImageView imageView) {
        super(imageView);
    }
}
