package me.nereo.multi_image_selector;

// Stand-in for multi_image_selector's MultiImageSelectorActivity. There is no gallery here: it
// answers at once with the paths handed to setPickedPaths (as "select_result", trimmed to
// "max_select_count", or to one in single mode "select_count_mode" = 0), or RESULT_CANCELED when
// none were handed.

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class MultiImageSelectorActivity extends Activity {
    private static List<String> pickedPaths;

    /** What the next pickers return; null (the default) means nothing picked. */
    public static void setPickedPaths(List<String> paths) {
        pickedPaths = paths;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (pickedPaths == null || pickedPaths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            int max = getIntent().getIntExtra("select_count_mode", 1) == 0 ? 1
                    : getIntent().getIntExtra("max_select_count", 9);
            ArrayList<String> result = new ArrayList<>(pickedPaths.subList(0, Math.min(max, pickedPaths.size())));
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
        }
        finish();
    }
}
