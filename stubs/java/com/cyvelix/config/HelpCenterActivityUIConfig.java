// Stands in for the help-centre SDK's HelpCenterActivityUIConfig: title, top-right button and search
// view of the help-centre lists.
package com.cyvelix.config;

import com.cyvelix.config.api.HelpCenterAddSearchViewCallBack;
import com.cyvelix.config.api.HelpCenterTopRightBtnCallBack;

public class HelpCenterActivityUIConfig {

    public boolean titleVisible = true;
    public boolean rightTextVisible = true;
    public String rightText;
    public String titleText;
    public HelpCenterAddSearchViewCallBack addSearchViewCallBack;
    public HelpCenterTopRightBtnCallBack topRightBtnCallBack;

    public boolean isTitleVisible() {
        return titleVisible;
    }

    public boolean isRightTextVisible() {
        return rightTextVisible;
    }

    public String getRightText() {
        return rightText;
    }

    public String getTitleText() {
        return titleText;
    }

    public HelpCenterAddSearchViewCallBack getHelpCenterAddSearchViewCallBack() {
        return addSearchViewCallBack;
    }

    public HelpCenterTopRightBtnCallBack getHelpCenterTopRightBtnCallBack() {
        return topRightBtnCallBack;
    }
}
