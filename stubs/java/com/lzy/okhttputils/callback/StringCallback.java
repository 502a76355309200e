package com.lzy.okhttputils.callback;

// Stand-in for okhttputils' StringCallback: hands the response body over as a String.

import okhttp3.Response;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        return response.body().string();
    }
}
