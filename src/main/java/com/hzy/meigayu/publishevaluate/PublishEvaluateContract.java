/*
 * Declares the two sides of the upload step: the presenter takes a URL, image paths and form
 * fields, and the view is told of success with a BaseInfo or of failure with a message.
 */
package com.hzy.meigayu.publishevaluate;

import base.callback.BaseView;

import com.hzy.meigayu.info.BaseInfo;

import java.util.List;
import java.util.Map;

public class PublishEvaluateContract {

    interface UpLoadPhotoPresenterImpl{
        void upload(String url, List<String> images, Map<String, String> params);
    }

    interface UpLoadPhotoView extends BaseView<BaseInfo> {
        void onUploadSucceed(BaseInfo info);

        void onUploadError(String message);
    }
}
