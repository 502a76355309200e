/*
 * Settings screen that shows the app's version name and the size of its cache directory. It
 * handles three row clicks: one opens the dialer with a fixed number, one deletes the cache and
 * refreshes the size, and one opens HelpIntroduceActivity with a title and page address passed as
 * extras under Contest keys.
 */
package com.hzy.meigayu.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.util.CalCacheSize;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {


    @BindView(R.id.ll_setting_clear_cache)
    LinearLayout mLlSettingClearCache;
    @BindView(R.id.tv_setting_version_info)
    TextView mTvSettingVersionInfo;
    @BindView(R.id.ll_setting_help_mobile)
    LinearLayout mLlSettingHelpMobile;
    @BindView(R.id.tv_setting_cache_size)
    TextView mTvSettingCacheSize;
    private String cacheSize;
    @BindView(R.id.ll_setting_help_introduce)
    LinearLayout mLlSettingHelpIntroduce;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        initToolbar(getString(R.string.setting_text));
        mTvSettingVersionInfo.setText(getVersionName());
    }

    @Override
    public void initEvent() {
        loadCacheSize();
    }

    /**
     * Recomputes the size from getCacheDir() on each call, so it runs at start and again after a
     * successful delete.
     */
    private void loadCacheSize() {
        cacheSize = CalCacheSize.getFormattedSize(this.getCacheDir());
        mTvSettingCacheSize.setText(cacheSize);
    }

    /**
     * Reads versionName for this package with flags 0. Any exception, such as
     * NameNotFoundException, is printed, and the fixed string "1.0.0" is returned instead.
     */
    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(
                    getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "1.0.0";
        }

    }

    @OnClick({R.id.ll_setting_help_mobile, R.id.ll_setting_clear_cache, R.id.ll_setting_help_introduce})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_setting_help_mobile:
                dialPhone("000-00000000");
                break;
            case R.id.ll_setting_clear_cache:
                // The size label is refreshed only when deleteDir reports success; on failure the
                // old size stays on screen.
                if (CalCacheSize.deleteDir(this.getCacheDir())) {
                    loadCacheSize();
                }
                break;
            case R.id.ll_setting_help_introduce:
                Intent intent = new Intent(context, HelpIntroduceActivity.class);
                intent.putExtra(Contest.nameKey, "帮助说明");
                intent.putExtra(Contest.urlKey, "http://www.shop.example/m_helpApp.html");
                startActivity(intent);
                break;
        }

    }

    /**
     * 拨打电话
     *
     * @param phone
     */
    public void dialPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        // resolveActivity returns null when no app handles ACTION_DIAL, so the intent is skipped
        // rather than letting startActivity throw ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
