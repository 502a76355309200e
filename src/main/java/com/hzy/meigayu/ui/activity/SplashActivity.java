/*
 * Launch screen that shows a full-screen layout with an image, then after a fixed delay starts
 * MainActivity and finishes itself.
 */
package com.hzy.meigayu.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.main.MainActivity;

/**
 * 启动屏
 */

public class SplashActivity extends BaseActivity {


    @BindView(R.id.iv_splash)
    ImageView mIvSplash;
    private final long delayMillis = 1000;

    @Override
    public int getLayoutId() {
        // The window flag is applied inside getLayoutId, so it takes effect whenever the base
        // class asks for the layout. It hides the status bar for this window only.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_splash;
    }

    @Override
    public void initEvent() {
        // A Handler created here is bound to the main thread's looper, so the Runnable runs on the
        // UI thread about 800 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                openMainActivity();

            }
        }, 800);
    }

    /**
     * 渐隐动画
     */
    private void startFadeAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.3f);
        alphaAnimation.setDuration(delayMillis);
        alphaAnimation.setFillAfter(true);
        mIvSplash.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                openMainActivity();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * 开启主界面
     */
    private void openMainActivity() {
        startActivity(new Intent(context, MainActivity.class));
        // finish removes the splash from the back stack, so pressing back in MainActivity does not
        // return here.
        finish();
    }

}
