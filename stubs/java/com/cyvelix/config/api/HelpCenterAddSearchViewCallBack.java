// Stands in for the help-centre SDK's HelpCenterAddSearchViewCallBack: supplies a custom search view.
package com.cyvelix.config.api;

import android.app.Activity;

public interface HelpCenterAddSearchViewCallBack {

    void addSearchView(Activity activity, AddSearchViewCallBack callBack);
}
