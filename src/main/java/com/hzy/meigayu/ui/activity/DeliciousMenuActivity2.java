/*
 * Shows a recipe web page in a WebView. initEvent enables JavaScript, loads a fixed start address,
 * drives the progress bar from load progress and keeps clicked links inside the same WebView. Both
 * the back key and finish use the current URL as the test: an address containing "&" is treated as
 * a page past the start, so the WebView goes back instead of the activity closing. The start
 * address has one query parameter and no "&", so back from it closes the screen.
 */
package com.hzy.meigayu.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;

/**
* @类说明: 美味菜谱
*/

public class DeliciousMenuActivity2 extends BaseActivity{

    @BindView(R.id.pb_help_bar)
    ProgressBar mPbHelpBar;
    @BindView(R.id.wb_setting_content)
    WebView mWbSettingContent;
    private String lastUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_delicious_menu2;
    }

    @Override
    public void initView() {
        initToolbar("美味菜谱");
    }

    @Override
    public void initEvent() {
        final WebSettings settings = mWbSettingContent.getSettings();
        settings.setSupportZoom(false);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        mWbSettingContent.loadUrl("http://www.recipes.example/menuApp.html?catid=35");
        mWbSettingContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // At 100 the bar is set GONE, and a later link load shows it again.
                if (newProgress == 100) {
                    mPbHelpBar.setVisibility(View.GONE);
                } else {
                    mPbHelpBar.setVisibility(View.VISIBLE);
                    mPbHelpBar.setProgress(newProgress);
                }
            }
        });
        mWbSettingContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//设置在当前view中加载所打开的网页
                lastUrl = url;
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        String url = mWbSettingContent.getUrl();
        boolean isHandle = true;
        // For example, an address ending "?catid=35&id=7" contains "&" and goes back, while the
        // start address ending "?catid=35" falls through to the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && url != null && url.contains("&")) {
            mWbSettingContent.goBack(); //返回前一个界面
        } else {
            isHandle = super.onKeyDown(keyCode, event);
        }
        return isHandle;
    }

    @Override
    public void finish() {
        String url = mWbSettingContent.getUrl();//获得当前URL
        if (url != null && url.contains("&")) {
            mWbSettingContent.goBack();
        } else {
            super.finish();
        }
    }
}
