// Stands in for the help-centre SDK's KF5ActivityUiConfig: top-bar look of the SDK screens; the
// defaults are the values BaseActivity treats as "keep the layout's own".
package com.cyvelix.config;

import com.cyvelix.config.api.DialogUICallBack;
import com.cyvelix.config.api.HttpRequestLoadingDialogCallBack;

public class KF5ActivityUiConfig {

    public int theme;
    public int rightTextBackground;
    public int rightTextColorList;
    public int backImage;
    public int titleSize = 22;
    public int titleColor = -1;
    public int rightTextSize = 20;
    public int topBarHeight;
    public int topBarColor = ActivityUIConfigParamData.a;
    public DialogUICallBack dialogCallBack;
    public HttpRequestLoadingDialogCallBack loadingDialogCallBack;

    public int a() {
        return theme;
    }

    public int b() {
        return rightTextBackground;
    }

    public DialogUICallBack c() {
        return dialogCallBack;
    }

    public HttpRequestLoadingDialogCallBack d() {
        return loadingDialogCallBack;
    }

    public int f() {
        return rightTextColorList;
    }

    public int g() {
        return backImage;
    }

    public int h() {
        return titleSize;
    }

    public int i() {
        return titleColor;
    }

    public int j() {
        return rightTextSize;
    }

    public int k() {
        return topBarHeight;
    }

    public int l() {
        return topBarColor;
    }
}
