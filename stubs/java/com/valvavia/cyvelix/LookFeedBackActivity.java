// Stands in for the help-centre SDK's feedback screen, kept plain: the top bar and a line saying there
// is no feedback yet (layout kf5_activity_look_feed_back).
package com.valvavia.cyvelix;

public class LookFeedBackActivity extends BaseActivity {

    @Override
    protected String getLayoutName() {
        return "kf5_activity_look_feed_back";
    }

    @Override
    protected void onPageReady() {
        setTitleText(getStringByName("kf5_feedback"));
        hideRightText();
    }
}
