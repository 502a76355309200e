// Stands in for the help-centre SDK's HttpRequestLoadingDialogCallBack: a(activity, message) shows,
// a(activity) hides a custom loading indicator.
package com.cyvelix.config.api;

import android.app.Activity;

public interface HttpRequestLoadingDialogCallBack {

    void a(Activity activity, String message);

    void a(Activity activity);
}
