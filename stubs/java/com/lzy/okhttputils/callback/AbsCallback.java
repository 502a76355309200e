package com.lzy.okhttputils.callback;

// Stand-in for okhttputils' AbsCallback: onBefore (main) -> parseNetworkResponse (worker) ->
// onSuccess or onError (main) -> onAfter (main).

import com.lzy.okhttputils.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    public void onBefore(BaseRequest request) {
    }

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }

    public void onAfter(T t, Exception e) {
    }
}
