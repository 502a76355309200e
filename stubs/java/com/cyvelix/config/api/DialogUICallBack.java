// Stands in for the help-centre SDK's custom-dialog hook (KF5ActivityUiConfig.c()): shows a two-button
// dialog in place of the built-in one; the SDK names no type for it, this name is the stand-in's.
package com.cyvelix.config.api;

import android.app.Activity;

public interface DialogUICallBack {

    void a(Activity activity, String title, String message, String leftText, String rightText, DialogBtnClickCallBack callBack);
}
