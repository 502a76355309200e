// Stands in for the help-centre SDK's image gallery screen: opens the image at "image_index" of the
// "image_urls" extra in ImageBrowerActivity.
package com.valvavia.cyvelix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringArrayListExtra("image_urls").get(getIntent().getIntExtra("image_index", 0));
        startActivity(new Intent(this, ImageBrowerActivity.class).putExtra("url", url));
        finish();
    }
}
