/*
 * Connects the home screen view to HomeModel. Each load method starts one model request and routes
 * its BaseCallBack result to a view method. No state is kept between calls beyond the view and the
 * model set in the constructor.
 */
package com.hzy.meigayu.main.homefragment;

import android.app.Activity;
import android.widget.ImageView;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.HomeInfo;

import java.util.Map;

public class HomePresenter implements HomeContract.HomePresenterImpl {
    private HomeContract.HomeView view;
    private HomeModel model;


    public HomePresenter(HomeContract.HomeView view, Activity activity) {
        this.view = view;
        this.model = new HomeModel(activity);
    }

    @Override
    public void loadHome() {
        model.requestHome(new BaseCallBack<HomeInfo>() {
            @Override
            public void onSucceed(HomeInfo homeInfo) {
                view.showHomeData(homeInfo);
            }

            @Override
            public void onError(String errorMsg) {
                // This is reached only when the model had no usable cached home data, because
                // requestHome turns a failure with a readable cache into onSucceed.
                view.loadFromCacheOrError(errorMsg);
            }
        });
    }

    /**
     * Success goes to showHome, which appends. Failure goes to showLoadMoreError, so the view can tell a
     * failed extra page from a failed first load.
     */
    @Override
    public void loadMoreHome(Map<String, String> params) {
        model.requestMoreHome(params, new BaseCallBack<HomeInfo>() {
            @Override
            public void onSucceed(HomeInfo homeInfo) {
                view.showHome(homeInfo);
            }

            @Override
            public void onError(String errorMsg) {
                view.showLoadMoreError(errorMsg);
            }
        });
    }

    @Override
    public void addToCart(Map<String, String> params, boolean isSpike, final ImageView image, final String url) {
        // addToCart comes from HomeModel's superclass. On success the view receives the server
        // reply together with the image view and url that were passed in, unchanged.
        model.addToCart(params, isSpike, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo baseInfo) {
                view.flyImageToCart(baseInfo,image,url);
            }

            @Override
            public void onError(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
