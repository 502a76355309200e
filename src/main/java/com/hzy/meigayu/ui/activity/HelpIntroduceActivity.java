/*
 * Shows a web page chosen by the caller: the toolbar title comes from the intent's Contest.nameKey
 * extra and the address from Contest.urlKey. initEvent enables JavaScript, starts the load and
 * drives the progress bar from load progress. Clicked links load in the same WebView, and a
 * certificate error cancels that load. The back key and finish both use the WebView's history
 * through canGoBack, so the activity closes only once there is no earlier page.
 */
package com.hzy.meigayu.ui.activity;

import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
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
* @类说明: 帮助与辅助页面
*/

public class HelpIntroduceActivity extends BaseActivity{

    @BindView(R.id.wb_setting_content)
    WebView mWbSettingContent;
    @BindView(R.id.pb_help_bar)
    ProgressBar mPbHelpBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_introduce;
    }

    @Override
    public void initView() {
        initToolbar(getIntent().getStringExtra(Contest.nameKey));
    }

    @Override
    public void initEvent() {
        String url = getIntent().getStringExtra(Contest.urlKey);
        final WebSettings settings = mWbSettingContent.getSettings();
        settings.setSupportZoom(false);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        mWbSettingContent.loadUrl(url);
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
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel stops loading the page whose certificate failed instead of continuing
                // with it.
                handler.cancel();//拒绝无效的网站证书
                // setMixedContentMode exists from Lollipop on; after a certificate error, later
                // loads in this WebView also refuse insecure content inside secure pages.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandle = true;
        // Unlike the URL test in DeliciousMenuActivity2, this relies on the WebView's own history,
        // so any page reached by a link can be backed out of.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWbSettingContent.canGoBack()) {
            mWbSettingContent.goBack(); //返回前一个界面
        } else {
            isHandle = super.onKeyDown(keyCode, event);
        }
        return isHandle;
    }

    @Override
    public void finish() {
        // Every finish call steps back one page while history remains, so the activity closes only
        // from the first page.
        if (mWbSettingContent.canGoBack()) {
            mWbSettingContent.goBack();
        } else {
            super.finish();
        }
    }
}
