/*
 * Full-screen image viewer that reads a "url" intent extra, finds its views by name, wraps the
 * image view in a PhotoViewAttacher for zooming and loads the image through the shared
 * KF5ImageLoader. initData depends on onPageReady and initListeners having already run, because it
 * uses the views, attacher and url they assign. A loading listener shows the progress bar while
 * the image loads, hides it on completion or failure, and shows a toast on failure.
 */
package com.valvavia.cyvelix;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.zaldarix.photoview.PhotoViewAttacher;

import org.support.imageloader.core.KF5ImageLoader;
import org.support.imageloader.core.assist.FailReason;
import org.support.imageloader.core.listener.ImageLoadingListener;

/*
 * 用于放大查看图片的界面
 * */
public class ImageBrowerActivity extends BaseActivity {

    private ImageView imageView;
    private ProgressBar progressBar;
    private PhotoViewAttacher photoViewAttacher;
    private String url;

    @Override
    protected void initListeners() {
        super.initListeners();
        // initData calls startsWith on this value, so the extra must be present.
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void initData() {
        super.initData();
        photoViewAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

            @Override
            public void onPhotoTap( View view, float x, float y) {
                // A single tap anywhere on the photo closes the viewer.
                finish();
            }
        });
        loadImage(url.startsWith("http") ? url : "file://" + url, imageView, photoViewAttacher, progressBar);
    }

    @Override
    protected void onPageReady() {
        imageView = (ImageView) findViewByName("kf5_image");
        progressBar = (ProgressBar) findViewByName("kf5_loading");
        // Built only after the image view is found, since the attacher wraps that view.
        photoViewAttacher = new PhotoViewAttacher(imageView);
    }

    @Override
    protected String getLayoutName() {
        return "kf5_activity_image_brower";
    }

    /*加载图片*/
    private void loadImage(final String uri, final ImageView view, final PhotoViewAttacher photoViewAttacher, final ProgressBar progressBar) {
        KF5ImageLoader.getInstance().displayImage(uri, view,
                new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted( String imageUri, View view) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    }

                    // Turns the failure type into a Chinese message for the toast; a type not
                    // listed leaves the result null.
                    private String getErrorMsg(FailReason failReason) {
                        String message = null;
                        switch (failReason.getType()) {
                            case IO_ERROR:
                                message = "下载错误";
                                break;
                            case DECODING_ERROR:
                                message = "图片无法显示";
                                break;
                            case NETWORK_DENIED:
                                message = "网络有问题，无法下载";
                                break;
                            case OUT_OF_MEMORY:
                                message = "图片太大无法显示";
                                break;
                            case UNKNOWN:
                                message = "未知的错误";
                                break;
                        }
                        return message;
                    }

                    @Override
                    public void onLoadingFailed( String imageUri, View view, FailReason failReason) {
                        String message = getErrorMsg(failReason);
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        // Any exception from building or showing the toast is caught and ignored.
                        try{
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onLoadingComplete( String imageUri, View view, Bitmap loadedBitmap) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        // update refreshes the attacher after the view's bitmap changes, so
                        // zooming applies to the loaded image.
                        if (photoViewAttacher != null) {
                            photoViewAttacher.update();
                        }
                    }

                    // Cancellation does nothing, so the progress bar keeps its current visibility.
                    @Override
                    public void onLoadingCancelled( String imageUri, View view) {
                    }
                });
    }

}
