/*
 * Shows a full-screen gallery of image URLs taken from the launching intent's "photo" extra, one
 * zoomable PhotoView per page loaded with Picasso, plus a "current/total" counter. preInit sets
 * the translucent status-bar flag on API 19 and above and records it in translucentStatus.
 * initEvent reads that flag in fixStatusBarLayout, so the status-bar spacer is only sized if
 * preInit has run first. The photos list is shared by the activity, the page-change listener and
 * PhotoAdapter, which reads its size for the page count and its entries for each page.
 */
package com.hzy.meigayu.ui.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.util.DisplayUtil;
import com.hzy.meigayu.util.SystemBarTintManager;
import com.hzy.meigayu.view.HackyViewPager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * @Description: 图集
 */

public class CatPhotoActivity extends BaseActivity {
    @BindView(R.id.photo_viewpager)
    HackyViewPager mViewPager;
    @BindView(R.id.photo_count_tv)
    TextView mPhotoCountTv;
    @BindView(R.id.photo_text_layout)
    FrameLayout mPhotoTextLayout;
    @BindView(R.id.activity_news_photo_detail)
    FrameLayout mActivityNewsPhotoDetail;
    @BindView(R.id.bg)
    View mBg;
    @BindView(R.id.status_bar_fix)
    View mStatusBarFix;

    private ArrayList<String> photos;
    /**
     * True only after preInit turned on the translucent status flag; fixStatusBarLayout checks it
     * to decide whether a spacer is needed.
     */
    private boolean translucentStatus = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cat_photo;
    }

    @Override
    protected void preInit() {
        super.preInit();
        if (Build.VERSION.SDK_INT >= 19) {
            translucentStatus = true;
            setStatusBarTranslucent(true);
        }
        systemBarTintManager = new SystemBarTintManager(this);
        systemBarTintManager.setStatusBarTintEnabled(true);
        systemBarTintManager.setStatusBarTintResource(android.R.color.transparent);
    }

    /**
     * FLAG_TRANSLUCENT_STATUS exists from API 19, which is why the only caller, preInit, guards
     * with SDK_INT >= 19.
     */
    @TargetApi(19)
    private void setStatusBarTranslucent(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            // Clearing with the inverted mask removes only the translucent bit and leaves every
            // other window flag as it was.
            winParams.flags &= ~bits;
        }
        // Editing winParams alone changes nothing on screen; the flags take effect once the
        // attributes are set back on the window.
        win.setAttributes(winParams);
    }

    @Override
    public void initEvent() {
        fixStatusBarLayout();
        mBg.setBackgroundColor(getResources().getColor(R.color.photo_detail_background_color));
        photos = getIntent().getStringArrayListExtra("photo");
        // An empty list only raises a toast and setup continues: the counter then reads "1/0" and
        // the adapter reports zero pages.
        if (photos.size() == 0) {
            showToast("加载图片错误");
        }
        mViewPager.setAdapter(new PhotoAdapter());
        // This sets the text for the first page; later pages are shown by onPageSelected.
        mPhotoCountTv.setText("1/" + photos.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so selecting the third of five pages gives (2 + 1) + "/"
                // + 5 = "3/5".
                CatPhotoActivity.this.mPhotoCountTv.setText((position + 1) + "/" + photos.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 添加透明标题栏
     */
    private void fixStatusBarLayout() {
        if (translucentStatus) {
            // The spacer's height is set to the status bar height so that content laid out below
            // it starts under the translucent bar instead of behind it.
            mStatusBarFix.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getStatusBarHeight(this)));
            mStatusBarFix.setBackgroundColor(getResources().getColor(R.color.photo_detail_background_color));
        }
        initToolbar("");
    }

    /**
     * 图片适配
     */
    class PhotoAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return instantiatePhoto(container, position);
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        /**
         * Each call creates a new PhotoView, starts the Picasso load for the URL at position and
         * adds the view to the pager. The same mipmap is used both while loading and on failure.
         */
        public View instantiatePhoto(ViewGroup viewContainer, int position) {
            PhotoView photoView = new PhotoView(CatPhotoActivity.this);
            Picasso.with(context)
                    .load(photos.get(position))
                    .placeholder(R.mipmap.ic_shop_loading_error_view)
                    .error(R.mipmap.ic_shop_loading_error_view)
                    .into(photoView);
            // The adapter itself must add the page view to the container; the returned object is
            // the view, which isViewFromObject and destroyItem rely on.
            viewContainer.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object passed in is the PhotoView returned by instantiatePhoto, so it is removed
            // directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key object.
            return view == object;
        }
    }


}
