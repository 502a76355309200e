/*
 * Shows an offer page whose address comes from the intent's Contest.urlKey extra. initEvent
 * enables JavaScript, starts the load, keeps links inside the WebView and shows progress on the
 * bar. The back key steps back through the WebView's history with canGoBack. This class does not
 * override finish, so closing is not redirected into the history. onConfirmClick adds finish after
 * the base confirm handling.
 */
package com.hzy.meigayu.ui.activity;

import android.text.TextUtils;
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
import com.hzy.meigayu.contest.Contest;

/**
* @类说明: 特惠广告
*/

public class HomeActionAdActivity extends BaseActivity{

    @BindView(R.id.pb_help_bar)
    ProgressBar mPbHelpBar;
    @BindView(R.id.wb_setting_content)
    WebView mWbSettingContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_action_ad;
    }

    @Override
    public void initEvent() {
        String advUrl = getIntent().getStringExtra(Contest.urlKey);
        if (TextUtils.isEmpty(advUrl)) {
            // The dialog does not stop setup: the empty or null address is still passed to loadUrl
            // below.
            showOkDialog("服务器数据异常");
        }
        final WebSettings settings = mWbSettingContent.getSettings();
        settings.setSupportZoom(false);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        mWbSettingContent.loadUrl(advUrl);
        mWbSettingContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                if (newProgress == 100) {
                    mPbHelpBar.setVisibility(View.GONE);
                } else {
                    // The bar is shown again whenever it is not visible, including after being set
                    // GONE at 100.
                    if (View.VISIBLE != mPbHelpBar.getVisibility()) {
                        mPbHelpBar.setVisibility(View.VISIBLE);
                    }
                    mPbHelpBar.setProgress(newProgress);
                }
                // The base handler is still called after the bar is updated.
                super.onProgressChanged(webView, newProgress);
            }
        });
        mWbSettingContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//设置在当前view中加载所打开的网页
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandle = true;
        // Only the back key walks the WebView history here; the activity closes once canGoBack is
        // false.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWbSettingContent.canGoBack()) {
            mWbSettingContent.goBack(); //返回前一个界面
        } else {
            isHandle = super.onKeyDown(keyCode, event);
        }
        return isHandle;
    }

    @Override
    protected void onConfirmClick() {
        super.onConfirmClick();
        finish();
    }
}
