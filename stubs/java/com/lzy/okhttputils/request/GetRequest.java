package com.lzy.okhttputils.request;

// Stand-in for okhttputils' GetRequest: the fields go into the query string.

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (String[] param : params) {
            builder.addQueryParameter(param[0], param[1]);
        }
        return new Request.Builder().url(builder.build()).tag(tag).get().build();
    }
}
