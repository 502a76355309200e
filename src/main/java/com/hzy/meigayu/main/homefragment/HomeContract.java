package com.hzy.meigayu.main.homefragment;

import android.widget.ImageView;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.HomeInfo;

import java.util.Map;

/**
 * 首页契约类
 * P与V提供的方法
 *P、M提供的方法
 */
public class HomeContract {




    /**
     * Implemented by HomePresenter. The fragment calls loadHome on start, on pull-to-refresh and
     * on error retry, and calls loadMoreHome with page, page size and tag_id entries.
     */
    interface HomePresenterImpl {

        /**
         * 加载首页的数据
         */
        void  loadHome();

        /**
         * 加载更多首页的数据
         * @param map 请求参数
         */
        void  loadMoreHome(Map<String, String> map);

        /**
         * 添加到购物车
         * @param map 请求参数
         * @param start 是否开始动画
         * @param imageView 动画的源
         * @param imageUrl 图片的资源
         */
        void  addToCart(Map<String, String> map,boolean start,ImageView imageView,String imageUrl);

    }

    /**
     * Both requests report their HomeInfo or failure through the supplied callback rather than a
     * return value.
     */
    interface HomeModelImpl {

        /**
         *  请求数据
         * @param callBack
         */
        void  requestHome(BaseCallBack<HomeInfo> callBack);

        /**
         * 请求更多首页数据
         * @param map
         * @param callBack
         */
        void  requestMoreHome(Map<String, String> map,BaseCallBack<HomeInfo> callBack);
    }


    /**
     * flyImageToCart receives the view the tap came from and the image url to fly; the fragment
     * draws the flight inside its own frame layout.
     */
    interface HomeView extends BaseView<HomeInfo> {




        /**
         * 首次加载成功：o 为 HomeInfo，重建整个首页
         */
        void showHomeData(Object o);

        /**
         * 首次加载失败：有缓存时显示缓存，否则显示错误
         */
        void loadFromCacheOrError(String error);

        /**
         * 显示首页加载更多的内容
         */
        void showHome(HomeInfo info);

        /**
         * 显示首页数据更多内容错误信息
         */
        void showLoadMoreError(String error);



        /**
         * 将图片飞到购物车里去
         */
        void flyImageToCart(BaseInfo info,ImageView startingLocationView,String imageUrl);

        /**
         * 显示错误信息
         */
        void showError(String error);

    }



}
