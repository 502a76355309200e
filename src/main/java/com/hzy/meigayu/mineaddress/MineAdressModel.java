/*
 * Sends the address and region HTTP requests through OkHttpUtils and turns each reply into a
 * BaseCallBack call. Every request is a POST tagged with the activity passed to the constructor,
 * so requests can be cancelled by that tag. Each reply is parsed into MineAddressInfo, BaseInfo or
 * AddressAreaInfo by a JsonCallback or DialogCallback given the target class. The dialog variant,
 * which also needs the activity, is used for update, delete and add. On failure the base
 * callback's onError runs first, then the exception's message is passed on.
 */
package com.hzy.meigayu.mineaddress;

import android.app.Activity;
import android.text.TextUtils;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.DialogCallback;
import com.hzy.meigayu.base.requestcallback.JsonCallback;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.AddressAreaInfo;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.MineAddressInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MineAdressModel implements MineAdressContract.MineAdressModelImpl{
    /**
     * Used both as the request tag and as the host that DialogCallback needs for its dialog.
     */
    private Activity activity;

    public MineAdressModel(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void requestAddressList(int currentPage, final BaseCallBack<MineAddressInfo> callBack) {
        // The page number and Contest.PAGE_SIZE are sent as form parameters; the reply is parsed
        // without showing a dialog.
        OkHttpUtils.post("http://shop.example/app/shop/address!address_list.do").tag(activity).params(Contest.pageKey, currentPage).params(Contest
                .pageSizeKey, Contest.PAGE_SIZE).execute(new JsonCallback<MineAddressInfo>
                (MineAddressInfo.class) {
            @Override
            public void onSuccess(MineAddressInfo o, Call call, Response response) {
                callBack.onSucceed(o);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // super.onError runs before forwarding so the base callback's own error handling
                // happens first; e.getMessage() may be null, and that null is passed on unchanged.
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });
    }

    @Override
    public void requestUpdateAddress(Map<String, String> params, final BaseCallBack<BaseInfo> callBack) {
        // params is sent as given; the list screen's default toggle supplies the address id and
        // def_addr=1.
        OkHttpUtils.post("http://shop.example/app/shop/address!address_edit.do").tag(activity).params(params).execute(new DialogCallback<BaseInfo>
                (activity, BaseInfo
                        .class) {
            @Override
            public void onSuccess(BaseInfo o, Call call, Response response) {
                callBack.onSucceed(o);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });
    }

    @Override
    public void requestDeleteAddress(int addrId, final BaseCallBack<BaseInfo> callBack) {
        // This DialogCallback is given a message string to show in its dialog while the delete
        // runs.
        OkHttpUtils.post("http://shop.example/app/shop/address!address_del.do").tag(activity).params(Contest.addrIdKey, addrId).execute(new
                DialogCallback<BaseInfo>
                (activity, BaseInfo
                        .class, "正在删除") {
            @Override
            public void onSuccess(BaseInfo o, Call call, Response response) {
                callBack.onSucceed(o);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });
    }

    @Override
    public void requestAreas(String regionId, final BaseCallBack<AddressAreaInfo> callBack) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one selects the top-level
        // region list.
        if (TextUtils.isEmpty(regionId)){
            // 如果为空则加载一级地址
            OkHttpUtils.post("http://shop.example/app/shop/base!regions_list.do").tag(activity).execute
                    (new JsonCallback<AddressAreaInfo>(AddressAreaInfo
                            .class) {
                @Override
                public void onSuccess(AddressAreaInfo o, Call call, Response response) {
                    callBack.onSucceed(o);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    callBack.onError(e.getMessage());
                }
            });
        }else {
            // Any other id asks for that region's children; for example, regionId "5" posts
            // regionIdKey=5.
            OkHttpUtils.post("http://shop.example/app/shop/base!children_list.do").tag(activity).params(Contest.regionIdKey, regionId).execute
            (new JsonCallback<AddressAreaInfo>(AddressAreaInfo
                    .class) {
                @Override
                public void onSuccess(AddressAreaInfo o, Call call, Response response) {
                    callBack.onSucceed(o);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    callBack.onError(e.getMessage());
                }
            });
        }
    }

    @Override
    public void requestAddAddress(Map<String, String> params, final BaseCallBack<BaseInfo> callBack) {
        // New-address fields go out exactly as the caller built them, with a progress message
        // string in the dialog.
        OkHttpUtils.post("http://shop.example/app/shop/address!address_add.do").tag(activity).params(params).execute(new DialogCallback<BaseInfo>
                (activity, BaseInfo
                        .class, "正在添加") {
            @Override
            public void onSuccess(BaseInfo o, Call call, Response response) {
                callBack.onSucceed(o);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });
    }
}
