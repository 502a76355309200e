package com.lzy.okhttputils.request;

// Stand-in for okhttputils' PostRequest: a form body, or a multipart body once a file is added.

import java.io.File;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] param : params) {
                form.add(param[0], param[1] == null ? "" : param[1]);
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] param : params) {
                multipart.addFormDataPart(param[0], param[1] == null ? "" : param[1]);
            }
            for (Object[] file : files) {
                // Each file part is typed application/octet-stream here. Okhttputils itself
                // guesses the type from the file name.
                multipart.addFormDataPart((String) file[0], (String) file[2],
                        RequestBody.create(MediaType.parse("application/octet-stream"), (File) file[1]));
            }
            body = multipart.build();
        }
        return new Request.Builder().url(url).tag(tag).post(body).build();
    }
}
