/*
 * Passes an upload request to PublishEvaluateModel and reports the outcome to the view. The
 * callback casts a successful result to BaseInfo and calls onUploadSucceed, and an error message
 * goes to onUploadError. Each presenter builds its own model from the given activity.
 */
package com.hzy.meigayu.publishevaluate;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.BaseInfo;

import java.util.List;
import java.util.Map;

public class PublishEvaluatePresenter implements PublishEvaluateContract.UpLoadPhotoPresenterImpl{
    private PublishEvaluateContract.UpLoadPhotoView view;
    private PublishEvaluateModel model;
    public PublishEvaluatePresenter(PublishEvaluateContract.UpLoadPhotoView view,Activity activity) {
        this.view = view;
        this.model = new PublishEvaluateModel(activity);
    }



    @Override
    public void upload(String url, List<String> images, Map<String, String> params) {
        model.uploadImages(url, images, params, new BaseCallBack() {
            @Override
            public void onSucceed(Object t) {
                // The result is cast to BaseInfo, so the model must deliver that type.
                handleSucceed((BaseInfo)t);
            }
            public void handleSucceed(BaseInfo info) {
                view.onUploadSucceed(info);
            }
            @Override
            public void onError(String message) {
                view.onUploadError(message);
            }
        });
    }
}
