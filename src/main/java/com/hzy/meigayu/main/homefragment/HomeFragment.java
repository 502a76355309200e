/*
 * Drives the home tab. The presenter loads home data and calls back showHomeData or
 * loadFromCacheOrError. Each successful result is cached as JSON, turned into a list of typed rows
 * on a worker thread, and handed through uiHandler to the main thread, where a new adapter
 * replaces the old one. When the last floor has a tag id, paging is switched on: loadMore sends
 * page, size and tag id, showHome appends the rows, and showLoadMoreError rolls the page back.
 * Add-to-cart taps go through the presenter and end in flyImageToCart, which moves a copy of the
 * product image along a curve to the cart tab and then bounces the tab.
 */
package com.hzy.meigayu.main.homefragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseFragment;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.event.AddInCarEvent;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.HomeInfo;
import com.hzy.meigayu.main.MainActivity;
import com.hzy.meigayu.productdetail.ProductDetailActivity;
import com.hzy.meigayu.ui.activity.DeliciousMenuActivity2;
import com.hzy.meigayu.ui.activity.buying.BuyingActivity;
import com.hzy.meigayu.ui.activity.hotsale.HotSaleActivity;
import com.hzy.meigayu.util.DisplayUtil;
import com.hzy.meigayu.util.SPUtil;
import com.hzy.meigayu.view.CircleImageView;
import com.hzy.stateLayout.StateLayout;
import com.squareup.picasso.Picasso;
import com.yalantis.pulltomakesoup.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment implements View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, HomeAdapter.OnHomeItemClickListener, HomeContract.HomeView, StateLayout.OnErrorClickListener, PullToRefreshView.OnRefreshListener {



    @BindView(R.id.iv_toolbar_common_back)
    ImageView mIvToolbarCommonBack;
    @BindView(R.id.tv_toolbar_common_title)
    TextView mTvToolbarCommonTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView mPullToRefresh;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.rl_state_layout)
    FrameLayout mRlStateLayout;
    @BindView(R.id.iv_toolbar_common_menu)
    ImageView mIvToolbarCommonMenu;

    private HomeAdapter homeAdapter;

    /**
     * 是否首次加载
     */
    private boolean isFirstLoad = true;


    /**
     * Tag id of the last floor after sorting, sent as "tag_id" when loading more; a zero value
     * keeps paging off.
     */
    private int tagId;
    /**
     * 首页条目的数量，加载更多时作为参数
     */
    private int itemCount;







    private HomePresenter presenter;


    private String title;



    /**
     * 购物车的角标
     */
    private RadioButton cartIcon;



    /**
     * Reused output buffer for PathMeasure.getPosTan, holding x at index 0 and y at index 1.
     */
    private  float[] pathPoint = new float[2];

    /**
     * Set by animateToCart and read by that animation's update listener on every frame.
     */
    private PathMeasure pathMeasure;

    private List<Integer> itemIds = new ArrayList<>();

    /**
     * Receives the rows built on the worker thread in cacheAndLoadHome, because views may only be
     * changed on the thread that owns them.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            //停止刷新
            mPullToRefresh.setRefreshing(false);

            //显示出内容
            mStateLayout.showContentView();
            //列表显示
            // Builds a fresh adapter for the loaded rows, replacing the empty one from initView.
            setupRecyclerView((List<MultipleItem>) msg.obj, false);
            // Only a home page whose last floor carries a nonzero tag id can page; otherwise the
            // list stays a single page.
            if (tagId != 0) {

                // Starts load-more handling on the freshly built adapter; the listener must be
                // attached again because the previous adapter was discarded.
                homeAdapter.openLoadMore(1);
                homeAdapter.setOnLoadMoreListener(HomeFragment.this);
            }

            // From now on cacheAndLoadHome uses the longer 2000 ms delay.
            isFirstLoad = false;


        }
    };


    /**
     * 动画的时长
     */
    private int animDuration = 700;

    @Override
    public void showHomeData(Object o) {

        handleHomeData((HomeInfo) o);


    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    public void initView() {

        // The host must be MainActivity; its fourth tab button is both the fly animation's target
        // and the view that bounces.
        cartIcon = ((MainActivity) activity).tab4Button;


        setupToolbar();


        // Starts with an empty adapter so the list exists before data arrives; true adds the
        // item-child touch listener, which happens only on this call.
        setupRecyclerView(createItemList(), true);

        mStateLayout.setErrorAction(this);




        // The presenter calls back into this fragment through the HomeView methods.
        presenter = new HomePresenter(this, activity);



        presenter.loadHome();


        /**
         * 显示出来
         */
        mIvToolbarCommonMenu.setVisibility(View.VISIBLE);
        mIvToolbarCommonMenu.setImageResource(R.mipmap.ic_shop_title_vegetable);
    }


    private void setupToolbar() {


        mIvToolbarCommonBack.setVisibility(View.GONE);


        mTvToolbarCommonTitle.setText("首页");








    }

    /**
     * Each call creates a new layout manager and adapter, discarding any rows already shown.
     */
    private void setupRecyclerView(List<MultipleItem> items, boolean setClickListener) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));


        homeAdapter = new HomeAdapter(items, activity);
        /**
         * 设置监听
         */
        homeAdapter.setOnHomeItemClickListener(this);
        mRecyclerView.setAdapter(homeAdapter);


        mPullToRefresh.setOnRefreshListener(this);


        // addOnItemTouchListener adds to a list, so adding again on every reload would fire the
        // handler several times per tap; later calls pass false.
        if (setClickListener) {
            mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {


                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Every child-view click in any row opens BuyingActivity, whatever the
                    // position.
                    startActivity(new Intent(activity, BuyingActivity.class));
                }
            });
        }


    }

    private List<MultipleItem> createItemList() {


        //只是为了显示出来
        return new ArrayList<>();
    }

    @Override
    public void onClick(View view) {

    }


    /**
     * 菜单种各个种类
     *
     * @param catId
     */
    @Override
    public void onCategoryClick(int catId, String name) {


        Intent intent = new Intent(activity, HotSaleActivity.class);

        // The category id goes as a String extra, while onGoodsClick sends the goods id as an int.
        intent.putExtra(com.hzy.meigayu.contest.Contest.catIdKey, "" + catId);
        intent.putExtra(com.hzy.meigayu.contest.Contest.nameKey, name);


        startActivity(intent);


    }

    /**
     * 在各个项目和商品的图片处点击
     *
     * @param id             种类和商品的id
     * @param isGoodsId      是否是商品的id
     * @param startAnimation
     * @param startingLocationView
     * @param imageUrl             飞入动画图片的资源
     */

    @Override
    public void onGoodsImageClick(int id, boolean isGoodsId, boolean startAnimation, ImageView startingLocationView, String imageUrl) {

        // The request carries exactly one id key: the goods id for a product, or the category id
        // for a category image.
        Map<String, String> map = new HashMap<>();
        if (isGoodsId) {
            map.put(com.hzy.meigayu.contest.Contest.goodsIdKey, "" + id);
        } else {
            map.put(com.hzy.meigayu.contest.Contest.catIdKey, "" + id);
        }


        presenter.addToCart(map, startAnimation, startingLocationView, imageUrl);
    }


    /**
     * @param id
     */
    @Override
    public void onGoodsClick(int id) {

        /**
         * 点击进去看商品详情
         */
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        /**
         * 传参
         */
        intent.putExtra(com.hzy.meigayu.contest.Contest.goodsIdKey, id);

        startActivity(intent);
    }


    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }

    /**
     * 首页倒计时结束（适配器中没有调用）
     */
    @Override
    public void onCountdownFinish() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /**
         * 在界面销毁的时候停止定时器
         */
        homeAdapter.stopTimer();
    }

    @Override
    public void showHome(HomeInfo info) {
        HomeInfo.DetailEntity detail = info.getDetail();
        List<MultipleItem> items = new ArrayList<>();
        // An empty page means no more data, so load-more stops without adding rows.
        if (info.getDetail().getList().size() == 0) {

            homeAdapter.loadComplete();

        } else {
            // The header row of type 6 is added only once between refreshes; onRefresh sets the
            // flag to true again.
            if (isLoadMoreEnabled) {


                isLoadMoreEnabled = false;
                items.add(new MultipleItem(6, detail));


            }


            // Each page adds one type 7 row built from the whole detail entity.
            items.add(new MultipleItem(7, detail));


            homeAdapter.addData(items);


            // Paging ends when the page just loaded is the last one; with a total of 3 pages, the
            // third successful loadMore leaves pageNumber at 3 and stops.
            if (info.getDetail().getTotalPage() == pageNumber) {

                homeAdapter.loadComplete();
            }
        }


    }


    @Override
    public void onPause() {

        super.onPause();


    }

    @Override
    public void showLoadMoreError(String error) {
        showToast(error);
        // Back to the page that failed, so the retry row asks for it again.
        pageNumber--;

        /**
         * 显示出底部出错
         */
        homeAdapter.showLoadMoreFailedView();

    }

    @Override
    public void flyImageToCart(BaseInfo info, final ImageView startingLocationView, String imageUrl) {
        /**
         * 飞入购物车的图片
         */
        final CircleImageView imageView = new CircleImageView(activity);


        /**
         * 找到资源
         */
        Picasso.with(activity).load(imageUrl).into(imageView, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                animateToCart(startingLocationView, imageView);
            }

            @Override
            public void onError() {
                imageView.setImageResource(R.mipmap.ic_shop_empty);
                animateToCart(startingLocationView, imageView);
            }
        });


    }


    /**
     * Adds a 40dp image to mRlStateLayout and moves it with translations along a quadratic curve,
     * from the centre of the tapped image to the top edge of the cart tab. All points are
     * expressed relative to mRlStateLayout.
     */
    private void animateToCart(final ImageView startingLocationView, final ImageView imageView) {

        /**
         * 在布局中新增一个view（即用户看到的imageView）
         */
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DisplayUtil.dp2px(activity, 40.0F),
                DisplayUtil.dp2px(activity, 40.0F));
        mRlStateLayout.addView(imageView, params);

        /**
         * 父布局的位置
         */
        int[] frameLoc = new int[2];
        // Window positions of the start view and the cart icon are made relative to this container
        // by subtracting its own window position.
        mRlStateLayout.getLocationInWindow(frameLoc);

        /**
         * 动画的起点
         */
        int[] startLoc = new int[2];
        startingLocationView.getLocationInWindow(startLoc);

        /**
         * 终点
         */
        int[] end = new int[2];
        cartIcon.getLocationInWindow(end);


        // Example: start view at window (100, 500) with size 60x60 and container at (0, 80) gives
        // a start of (130, 450); width / 2 is integer division.
        float startX = startLoc[0] - frameLoc[0] + startingLocationView.getWidth() / 2;
        float startY = startLoc[1] - frameLoc[1] + startingLocationView.getHeight() / 2;

        /**
         * 终点在购物车图标左起五分之一宽度处
         */
        float endX = end[0] - frameLoc[0] + cartIcon.getWidth() / 5;
        // With the cart at window (800, 1700) and 100 px wide, the end is (820, 1620).
        float endY = end[1] - frameLoc[1];


        /**
         * 用于测量的path
         */
        Path path = new Path();
        /**
         * 动画起始的点
         */
        path.moveTo(startX, startY);
        // The control point sits halfway across at the start height, so the image first moves
        // sideways and then curves down to the cart; with the numbers above it is (475, 450).
        path.quadTo((startX + endX) / 2, startY, endX, endY);
        /**
         * 设置动画的路径
         * 第二个参数是是否闭合即是否连接终点和起点
         */
        pathMeasure = new PathMeasure(path, false);
        // Animating the distance along the path from 0 to its full length, at linear speed, makes
        // the image move at a constant pace along the curve.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimator.setDuration(animDuration);
        /**
         * 速度匀速
         */
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // Converts the distance travelled into an x, y point on the path; the tangent
                // output is not needed, so it is null.
                pathMeasure.getPosTan(value, pathPoint, null);
                imageView.setTranslationX(pathPoint[0]);
                imageView.setTranslationY(pathPoint[1]);


            }


        });
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The temporary image is removed before the cart bounces, so only one copy exists
                // at a time.
                mRlStateLayout.removeView(imageView);
                animateCartBounce();


            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


    }


    /**
     * Scales the cart tab from 1 to 1.5 on both axes over 300 ms, then resets it to 1 and posts
     * AddInCarEvent on the default EventBus.
     */
    private void animateCartBounce() {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(cartIcon, "scaleX", new float[]{1, 1.5f});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(cartIcon, "scaleY", new float[]{1, 1.5f});
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The animators leave the icon at 1.5, so the scale is set back to normal by hand.
                cartIcon.setScaleX(1F);
                cartIcon.setScaleY(1F);
                EventBus.getDefault().post(new AddInCarEvent());



            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    @Override
    public void showError(String error) {
        showToast(error);


    }

    /**
     * @param info
     */
    public void handleHomeData(HomeInfo info) {

        cacheAndLoadHome(info);

    }

    /**
     * Resets paging, stores the raw result under "homeCache" for loadFromCacheOrError, then builds
     * the rows off the main thread.
     */
    private void cacheAndLoadHome(final HomeInfo info) {


        pageNumber = 0;
        SPUtil.putValue(activity, "homeCache", new Gson().toJson(info));


        new Thread(new Runnable() {
            @Override
            public void run() {
                HomeInfo.DetailEntity detail = info.getDetail();

                List<MultipleItem> items = new ArrayList<>();

                // Rows are added in a fixed order: type 1 if there are ads, type 2 if there are
                // categories, then the floors.
                if (detail.getAdv_list() != null && detail.getAdv_list().size() != 0) {
                    items.add(new MultipleItem(1, detail));
                }


                if (detail.getCat_list() != null && detail.getCat_list().size() != 0) {

                    items.add(new MultipleItem(2, detail));
                }

                if (detail.getFloors_list() != null && detail.getFloors_list().size() != 0) {


                    List<HomeInfo.DetailEntity.FloorsListEntity> floorsList = detail.getFloors_list();

                    //按sort升序排列

                    for (int i = 0; i < floorsList.size(); i++) {

                        // Selection-style sort that swaps the floors in place by ascending sort
                        // value; it changes detail's own list, after the cache was already
                        // written.
                        for (int j = i; j < floorsList.size(); j++) {
                            if (floorsList.get(i).getSort() > floorsList.get(j).getSort()) {

                                HomeInfo.DetailEntity.FloorsListEntity temp = floorsList.get(i);
                                floorsList.set(i, floorsList.get(j));
                                floorsList.set(j, temp);

                            }
                        }

                    }


                    for (int i = 0; i < floorsList.size(); i++) {


                        int floorType = floorsList.get(i).getFloor_type();


                        // The first floor gets a type 8 row only when its floor type is 2 or
                        // higher, followed always by type 3 when a time limit exists, otherwise
                        // type 9.
                        if (i == 0) {

                            if (floorType >= 2) {

                                items.add(new MultipleItem(8,
                                        detail.getFloors_list().get(i)));
                            }

                            /**
                             * 显示特价
                             */
                            if (detail.getTime_limit() != null) {
                                items.add(new MultipleItem(3, detail));
                            } else {

                                /**
                                 * 没有特价时显示预留的布局
                                 */
                                items.add(new MultipleItem(9, detail));
                            }

                        } else {

                            // Later floors map type 1 to row type 4 and type 2 to row type 8; any
                            // other floor type adds no row. Example: sorted types [2, 1, 3] give
                            // 8, 3 or 9, then 4.
                            if (floorType == 1) {
                                items.add(new MultipleItem(4, detail.getFloors_list().get(i)));
                            } else if (floorType == 2) {


                                items.add(new MultipleItem(8, detail.getFloors_list().get(i)));
                            }

                        }

                    }

                    // Taken from the last floor after sorting; a zero here leaves any earlier
                    // tagId as it was.
                    int tagId = floorsList.get(floorsList.size() - 1).getTag_id();
                    if (tagId != 0) {

                        /**
                         * 最后一个楼层有tagId时需要加载更多
                         */
                        MultipleItem.title = floorsList.get(floorsList.size() - 1).getName();
                        // The qualified name is needed because the local variable tagId hides the
                        // field.
                        HomeFragment.this.tagId = tagId;

                    }

                }


                // The number of first-page rows becomes the page size that loadMore sends.
                itemCount = items.size();


                // The first load is shown after 800 ms, while later reloads such as
                // pull-to-refresh wait 2000 ms.
                Message msg = new Message();
                msg.obj = items;
                //第一掉用延时短点
                uiHandler.sendMessageDelayed(msg, isFirstLoad ? 800 : 2000);


            }
        }).start();


    }

    @Override
    public void loadFromCacheOrError(String error) {


        // Reads the JSON written by cacheAndLoadHome, with an empty string when nothing was cached
        // yet.
        String oldHomeInfo = (String) SPUtil.getValue(activity, "homeCache", "");


        if (!TextUtils.isEmpty(oldHomeInfo)) {


            // Cached data goes through the normal path, which also resets paging and writes the
            // same data to the cache again.
            handleHomeData(new Gson().fromJson(oldHomeInfo, HomeInfo.class));

        } else {
            mStateLayout.showErrorView();

            showToast(error);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {


        // Resets paging and allows the type 6 header again before reloading page one.
        pageNumber = 0;
        isLoadMoreEnabled = true;
        presenter.loadHome();


    }

    public void loadMore() {
        // The page is advanced before the request; showLoadMoreError moves it back if the request
        // fails.
        pageNumber++;

        Map<String, String> map = new HashMap<>();

        map.put(Contest.pageKey, "" + pageNumber);
        // Example: a first page of 6 rows and tagId 12 gives page "1", page size "6" and tag_id
        // "12" on the first load-more.
        map.put(Contest.pageSizeKey, "" + itemCount);
        map.put("tag_id", "" + tagId);


        presenter.loadMoreHome(map);


    }

    /**
     * 当断网的时候重新加载
     */
    @Override
    public void onErrorClick() {
        presenter.loadHome();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs HomeFragment$$ViewBinder, which fills the @BindView fields and links the menu icon
        // to onClick().
        ButterKnife.bind(this, view);
        return view;
    }


    @OnClick(R.id.iv_toolbar_common_menu)
    public void onClick() {


        startActivity(new Intent(activity, DeliciousMenuActivity2.class));


    }
}
