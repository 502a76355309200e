// Stands in for the help-centre SDK's HelpCenterTopRightBtnCallBack: replaces the top-right button action.
package com.cyvelix.config.api;

import android.app.Activity;

public interface HelpCenterTopRightBtnCallBack {

    void onTopRightBtnClick(Activity activity);
}
