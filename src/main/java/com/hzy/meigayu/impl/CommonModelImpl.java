/*
 * Declares the two shared operations, add-to-cart and image upload, each reporting a BaseInfo
 * through a BaseCallBack.
 */
package com.hzy.meigayu.impl;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.BaseInfo;

import java.util.List;
import java.util.Map;

public interface CommonModelImpl {
    void addToCart(Map<String, String> params, boolean isShow, BaseCallBack<BaseInfo> callback);
    void uploadImages(String url, List<String> paths, Map<String, String> params, BaseCallBack<BaseInfo> callback);

}
