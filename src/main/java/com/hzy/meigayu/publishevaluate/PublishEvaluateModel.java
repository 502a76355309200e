/*
 * Model for the evaluation upload; it adds nothing to CommonModel apart from keeping the activity,
 * and the presenter calls the inherited uploadImages.
 */
package com.hzy.meigayu.publishevaluate;

import android.app.Activity;

import com.hzy.meigayu.impl.CommonModel;

public class PublishEvaluateModel extends CommonModel {
    private Activity activity;

    public PublishEvaluateModel(Activity activity) {
        super(activity);
        this.activity = activity;
    }
}
