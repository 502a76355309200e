// Stands in for the help-centre SDK's request layer (com.cyvelix.internet): GETs
// http://www.shop.example/kf5/<path> with okhttp3 on the app's client (so the app's server setting
// applies) and hands list answers, as HelpCenterItem pages, to the screen (off the UI thread).
package com.cyvelix.internet;

import android.app.Activity;
import android.text.TextUtils;

import com.cyvelix.internet.presenter.response.HelpCenterTypeChildResponseAPI;
import com.cyvelix.internet.presenter.response.HelpCenterTypeResponseAPI;
import com.cyvelix.model.HelpCenterItem;
import com.cyvelix.view.ProgressDialog;
import com.lzy.okhttputils.OkHttpUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class HelpCenterRequest {

    public static final String BASE_URL = "http://www.shop.example/kf5/";
    /** Next page number the screens read as "no more pages". */
    public static final int NO_MORE_PAGE = -100;

    private final Activity activity;
    private final HelpCenterTypeChildResponseAPI api;
    private final boolean categoriesAtTop;

    /** categoriesAtTop: an unfiltered list is the category list (else all documents). */
    protected HelpCenterRequest(Activity activity, HelpCenterTypeChildResponseAPI api, boolean categoriesAtTop) {
        this.activity = activity;
        this.api = api;
        this.categoriesAtTop = categoriesAtTop;
    }

    public static Map<String, String> params(String... keysAndValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static void get(String path, Map<String, String> params, Callback callback) {
        HttpUrl.Builder url = HttpUrl.parse(BASE_URL + path).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url.build()).build()).enqueue(callback);
    }

    public void getHelpCenterList(boolean showDialog, String message, int pageNo, int pageSize) {
        loadList(showDialog, message, categoriesAtTop, categoriesAtTop ? "categories" : "documents",
                params("page", "" + pageNo, "per_page", "" + pageSize));
    }

    public void getHelpCenterListById(boolean showDialog, String message, String id, int pageNo, int pageSize) {
        loadList(showDialog, message, false, "documents", params("category_id", id, "page", "" + pageNo, "per_page", "" + pageSize));
    }

    public void searchDocument(boolean showDialog, String message, String keyword) {
        loadList(showDialog, message, false, "search", params("query", keyword));
    }

    private void loadList(boolean showDialog, String message, final boolean categories, String path, Map<String, String> params) {
        final ProgressDialog dialog = showDialog ? new ProgressDialog(activity) : null;
        if (dialog != null) {
            dialog.a(TextUtils.isEmpty(message) ? "正在加载..." : message);
            dialog.show();
        }
        get(path, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                dismiss(dialog);
                api.onRequestFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                dismiss(dialog);
                List<HelpCenterItem> items = new ArrayList<>();
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    JSONArray array = json.optJSONArray("items");
                    for (int i = 0; array != null && i < array.length(); i++) {
                        items.add(new HelpCenterItem(array.getJSONObject(i).getString("id"), array.getJSONObject(i).getString("title")));
                    }
                    int state = json.getInt("error");
                    String msg = json.optString("message");
                    int next = json.isNull("next_page") ? NO_MORE_PAGE : json.getInt("next_page");
                    if (categories) {
                        ((HelpCenterTypeResponseAPI) api).onLoadCategoryList(state, msg, next, items);
                    } else {
                        api.onLoadDocumentList(state, msg, next, items);
                    }
                } catch (JSONException e) {
                    api.onRequestFailure();
                }
            }
        });
    }

    private void dismiss(final ProgressDialog dialog) {
        if (dialog != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            });
        }
    }
}
