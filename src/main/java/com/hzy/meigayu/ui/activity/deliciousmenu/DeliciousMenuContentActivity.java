/*
 * Shows one fixed web page in a WebView with a progress bar above it. initEvent sets up the
 * settings and starts the load. It also installs a chrome client that drives the bar and a view
 * client that keeps clicked links inside the same WebView. onKeyDown then lets the back key walk
 * that WebView's history before leaving the screen.
 */
package com.hzy.meigayu.ui.activity.deliciousmenu;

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

public class DeliciousMenuContentActivity extends BaseActivity{
    @BindView(R.id.pb_help_bar)
    ProgressBar mPbHelpBar;
    @BindView(R.id.wb_setting_content)
    WebView mWbSettingContent;
    @Override
    public int getLayoutId() {
        return R.layout.activity_dlicious_menu_content;
    }

    @Override
    public void initEvent() {

        WebSettings webSettings = mWbSettingContent.getSettings();
        //设置webview缩放
        webSettings.setSupportZoom(false);
        //允许执行JavaScript
        webSettings.setJavaScriptEnabled(true);
        //设置webview加载的页面的模式
        webSettings.setLoadWithOverviewMode(true);
        //加载内容
        mWbSettingContent.loadUrl("http://www.shop.example/m_helpApp.html");
        // newProgress runs from 0 to 100; for example, 40 shows the bar filled to 40, and 100
        // hides it.
        mWbSettingContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is set GONE. The branch below makes it VISIBLE again
                // when a later load reports progress.
                if(newProgress == 100){
                    mPbHelpBar.setVisibility(View.GONE);
                }else{
                    if(View.VISIBLE != mPbHelpBar.getVisibility()){
                        mPbHelpBar.setVisibility(View.VISIBLE);
                    }
                    mPbHelpBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        mWbSettingContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void initView() {
        initToolbar(getString(R.string.delicious_menu_content));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes one page back in the WebView while it has history; only when there is none
        // does the activity handle the key as usual.
        if((keyCode == KeyEvent.KEYCODE_BACK)&&mWbSettingContent.canGoBack())
        {
            mWbSettingContent.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
