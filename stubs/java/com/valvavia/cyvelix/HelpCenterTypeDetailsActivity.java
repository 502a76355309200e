// Stands in for the help-centre SDK's document screen: the title, date and text (links tappable) of
// the document named by the "id" extra, fetched from the help-centre server; "title" extra as bar title.
package com.valvavia.cyvelix;

import android.text.util.Linkify;
import android.widget.TextView;

import com.cyvelix.internet.HelpCenterRequest;
import com.cyvelix.utils.CustomTextView;
import com.cyvelix.view.RichTextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class HelpCenterTypeDetailsActivity extends BaseActivity {

    private TextView titleText;
    private TextView dateText;
    private RichTextView contentText;

    @Override
    protected String getLayoutName() {
        return "kf5_activity_help_center_type_details";
    }

    @Override
    protected void onPageReady() {
        titleText = findViewByName("kf5_help_center_detail_title");
        dateText = findViewByName("kf5_help_center_detail_date");
        contentText = findViewByName("kf5_help_center_detail_content");
        hideRightText();
        setTitleText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initData() {
        showLoading("正在加载...");
        HelpCenterRequest.get("document", HelpCenterRequest.params("id", getIntent().getStringExtra("id")), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                show(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                show(response.body().string());
            }
        });
    }

    private void show(final String body) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                if (body == null) {
                    showRequestFailedToast();
                    return;
                }
                try {
                    JSONObject json = new JSONObject(body);
                    if (json.getInt("error") != 0) {
                        showWarningDialog(json.optString("message"));
                        return;
                    }
                    JSONObject document = json.getJSONObject("document");
                    titleText.setText(document.getString("title"));
                    dateText.setText(document.optString("updated"));
                    CustomTextView.setRichText(activity, contentText, document.getString("content"), null, Linkify.ALL);
                } catch (JSONException e) {
                    showRequestFailedToast();
                }
            }
        });
    }
}
