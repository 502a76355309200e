// The help-centre part of the shop stand-in server: answers the SDK's /kf5/ requests (categories,
// documents of a category, one document, search) from stubs/server/helpcenter.json, in pages.
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HelpCenterData {

    private static JsonArray categories;

    /** The JSON answer for a /kf5/ path, or null when the path is not a help-centre one. */
    public static String answer(String path, Map<String, String> params) {
        switch (path) {
            case "/kf5/categories":
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement category : categories()) {
                    rows.add(row(category.getAsJsonObject()));
                }
                return page(rows, params);
            case "/kf5/documents":
                String categoryId = params.get("category_id");
                List<JsonObject> documents = new ArrayList<>();
                boolean found = categoryId == null;
                for (JsonElement category : categories()) {
                    if (categoryId == null || categoryId.equals(category.getAsJsonObject().get("id").getAsString())) {
                        found = true;
                        for (JsonElement document : category.getAsJsonObject().getAsJsonArray("documents")) {
                            documents.add(row(document.getAsJsonObject()));
                        }
                    }
                }
                return found ? page(documents, params) : error("分类不存在");
            case "/kf5/document":
                JsonObject document = findDocument(params.get("id"));
                if (document == null) {
                    return error("文档不存在");
                }
                JsonObject answer = result();
                answer.add("document", document);
                return answer.toString();
            case "/kf5/search":
                String query = params.get("query") == null ? "" : params.get("query").trim().toLowerCase();
                if (query.isEmpty()) {
                    return error("请输入搜索内容");
                }
                List<JsonObject> hits = new ArrayList<>();
                for (JsonElement category : categories()) {
                    for (JsonElement item : category.getAsJsonObject().getAsJsonArray("documents")) {
                        JsonObject doc = item.getAsJsonObject();
                        if ((doc.get("title").getAsString() + doc.get("content").getAsString()).toLowerCase().contains(query)) {
                            hits.add(row(doc));
                        }
                    }
                }
                return list(hits, null);
            default:
                return null;
        }
    }

    private static JsonObject findDocument(String id) {
        for (JsonElement category : categories()) {
            for (JsonElement document : category.getAsJsonObject().getAsJsonArray("documents")) {
                if (document.getAsJsonObject().get("id").getAsString().equals(id)) {
                    JsonObject copy = document.getAsJsonObject().deepCopy();
                    copy.add("category_id", category.getAsJsonObject().get("id"));
                    return copy;
                }
            }
        }
        return null;
    }

    private static JsonObject row(JsonObject source) {
        JsonObject row = new JsonObject();
        row.add("id", source.get("id"));
        row.add("title", source.get("title"));
        return row;
    }

    /** One page (params page from 1, per_page, default 100); next_page is null on the last page. */
    private static String page(List<JsonObject> rows, Map<String, String> params) {
        int page = Math.max(1, number(params.get("page"), 1));
        int perPage = Math.max(1, number(params.get("per_page"), 100));
        int from = Math.min(rows.size(), (page - 1) * perPage);
        int to = Math.min(rows.size(), from + perPage);
        return list(rows.subList(from, to), to < rows.size() ? page + 1 : null);
    }

    private static String list(List<JsonObject> rows, Integer nextPage) {
        JsonObject answer = result();
        JsonArray items = new JsonArray();
        for (JsonObject row : rows) {
            items.add(row);
        }
        answer.add("items", items);
        answer.addProperty("next_page", nextPage);
        return answer.toString();
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonObject result() {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", 0);
        answer.addProperty("message", "");
        return answer;
    }

    private static String error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", 1);
        answer.addProperty("message", message);
        return answer.toString();
    }

    private static synchronized JsonArray categories() {
        if (categories == null) {
            try (InputStream in = open()) {
                categories = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonArray("categories");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return categories;
    }

    /** helpcenter.json from the class path, else from stubs/server/ under the working directory. */
    private static InputStream open() throws IOException {
        InputStream in = HelpCenterData.class.getResourceAsStream("/helpcenter.json");
        return in != null ? in : new FileInputStream("stubs/server/helpcenter.json");
    }
}
