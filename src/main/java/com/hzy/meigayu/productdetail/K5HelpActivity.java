package com.hzy.meigayu.productdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyvelix.init.CYVELIXConfig;
import com.valvavia.cyvelix.HelpCenterTypeActivity;

/**
 * Entry to the help centre (from the product detail and return detail screens): readies the bundled
 * help-centre SDK and opens its category list in place of itself.
 */
public class K5HelpActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CYVELIXConfig.INSTANCE.init(this);
        startActivity(new Intent(this, HelpCenterTypeActivity.class));
        finish();
    }
}
