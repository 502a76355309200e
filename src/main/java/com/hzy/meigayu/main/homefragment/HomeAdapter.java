/*
 * Binds the home screen's multi-type list, filling each item view type in bindItem from its
 * MultipleItem: banner, paged category grids, category image pair, flash sale with countdown,
 * not-started sale, floor ad with horizontal goods, section title and bottom goods grid. State
 * kept across binds includes position-keyed maps of child adapters and of already-bound positions,
 * the one-time flags first and stop, the single bottom grid adapter, and the flash-sale window
 * read by the countdown. setNewData clears the position maps so a new data set binds again. Clicks
 * go to an OnHomeItemClickListener set by the host, or start activities directly for ads and
 * category images. The countdown uses a Timer that posts a Runnable to a Handler every 10 ms until
 * the sale window ends.
 */
package com.hzy.meigayu.main.homefragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.iwgang.countdownview.CountdownView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.HomeGoodsListInfo;
import com.hzy.meigayu.info.HomeInfo;
import com.hzy.meigayu.info.HotSaleInfo;
import com.hzy.meigayu.ui.activity.HomeActionAdActivity;
import com.hzy.meigayu.ui.activity.hotsale.HotSaleActivity;
import com.hzy.meigayu.util.DisplayUtil;
import com.hzy.meigayu.util.TimeUtil;
import com.hzy.meigayu.view.HomeKindViewPager;
import com.hzy.meigayu.view.UserGridView;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页多类型列表的适配器
 */

public class HomeAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {
    /**
     * Used to inflate the category pages and to start activities from click handlers.
     */
    private Context context;

    /**
     * Every forwarding path checks this for null, so clicks that would reach the host are dropped
     * until setOnHomeItemClickListener is called.
     */
    private OnHomeItemClickListener itemClickListener;
    /**
     * True until initBanner has run once; setNewData sets it back, so the banner starts
     * auto-turning again only after new data arrives.
     */
    private boolean bannerAutoPlay = true;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter, so posted
     * countdown ticks run on that thread and not on the Timer thread.
     */
    private Handler handler = new Handler();
    /**
     * Countdown view of the last flash-sale row that started the timer; startCountdown and
     * updateCountdown write to it, so it must be set by a type 3 bind before either runs.
     */
    private CountdownView countdownView;
    private OnTimeEndListener timeEndListener;

    /**
     * Holds the running Timer, which startTimer replaces and stopTimer cancels.
     */
    private Timer timer;

    /**
     * True when no timer is scheduled; startTimer only schedules while this is true, and stopTimer
     * sets it back.
     */
    private boolean timerIdle = true;

    private long countdownOffset;
    /**
     * 大于0时才刷新倒计时显示
     */
    private long countdownInterval = 1;

    //记录带倒计时item的position
    private Map<Integer, String> countdownPositions = new HashMap<>();

    //子条目下面的商品列表adapter
    private HomeBottomListAdapter bottomAdapter;
    //记录已经把数据添加到bottomAdapter的条目position
    private Map<Integer, String> bottomPositions = new HashMap<>();

    /**
     * Maps each view type number to its layout; bindItem switches on the same numbers, so a new
     * type needs an entry here and a case there.
     */
    public HomeAdapter(List<MultipleItem> data, Context context) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.item_home_banner);
        addItemType(2, R.layout.item_home_kind);
        addItemType(8, R.layout.item_home_kind2);
        addItemType(3, R.layout.item_home_time);
        addItemType(9, R.layout.item_home_no_time);
        addItemType(4, R.layout.item_home_goods);
        addItemType(5, R.layout.item_home_ad);
        addItemType(6, R.layout.item_home_product_top);
        addItemType(7, R.layout.item_home_product);
    }

    /**
     * Called by the base adapter on every bind, including rebinds of recycled rows.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        bindItem(helper, item);
    }

    //广告
    private ConvenientBanner bannerView;

    //各个类别按钮
    private List<UserGridView> kindGridViews = new ArrayList<>();//存gridVIew的list
    /**
     * Group i holds the categories shown on page i; it is kept parallel by index to kindGridViews.
     */
    private List<List<HomeInfo.DetailEntity.CatListEntity>> kindGroups = new ArrayList<>();//存8个一组的list
    /**
     * The category pager is built only on the first type 2 bind; setNewData does not reset this,
     * so later data sets leave the pages as built.
     */
    private boolean first = true;//首次加载

    //类目导航点
    private ImageView[] dotViews;
    /**
     * Horizontal goods adapters keyed by adapter position, shared by flash-sale (type 3) and floor
     * (type 4) rows; cleared in setNewData.
     */
    private Map<Integer,BaseQuickAdapter> goodsAdapters=new HashMap<>();
    /**
     * Dispatches on the row's view type; the layout position is the key for every position map, so
     * a rebind at the same position reuses cached adapters and one-time flags.
     */
    protected void bindItem(final BaseViewHolder holder, MultipleItem item) {
        final int position = holder.getLayoutPosition();
        final HomeInfo.DetailEntity entity = item.getDetail();

        switch (holder.getItemViewType()) {
            // Big ad banner at the top of the list.
            case 1:
                //大广告栏目
                bannerView = holder.getView(R.id.banner);

                final List<HomeInfo.DetailEntity.AdvListEntity> advListEntity = entity.getAdv_list();
                // An empty ad list skips setup, so the banner keeps any pages set on an earlier
                // bind.
                if (advListEntity.size() != 0) {
                    initBanner(advListEntity);
                }
                break;

            case 2:
                if (first) {
                    //首次加载一级类别，其他时候不加载
                    first = !first;

                    List<HomeInfo.DetailEntity.CatListEntity> catList = entity.getCat_list();
                    int size = catList.size();


                    HomeKindViewPager viewPager = holder.getView(R.id.viewpager);//viewpager
                    if (size > 0) {
                        // Splits categories into pages of 8: with 19 categories, num = 2 full
                        // pages and leftOver = 3, so a third page holds indices 16 to 18.
                        int leftOver = size % 8;
                        final int num = size / 8;
                        for (int i = 0; i < num; i++) {
                            View view = View.inflate(context, R.layout.item_home_kind_gridview, null);
                            UserGridView gridView = view.findViewById(R.id.ug_kind_content);//gridview
                            // Inserting at index i keeps kindGridViews and kindGroups aligned page
                            // by page.
                            kindGridViews.add(i, gridView);
                            List<HomeInfo.DetailEntity.CatListEntity> kindGroup = new ArrayList<>();
                            for (int j = 0; j < 8; j++) {
                                kindGroup.add(j, catList.get(i * 8 + j));
                            }
                            kindGroups.add(i, kindGroup);
                        }
                        if (leftOver > 0) {
                            View view = View.inflate(context, R.layout.item_home_kind_gridview, null);
                            UserGridView gridView = view.findViewById(R.id.ug_kind_content);//gridview
                            kindGridViews.add(num, gridView);
                            List<HomeInfo.DetailEntity.CatListEntity> kindGroup = new ArrayList<>();
                            // Copies the tail into positions 0 and up: with num = 2 and leftOver =
                            // 3, catList indices 16, 17 and 18 land at 0, 1 and 2.
                            for (int i = num * 8; i < num * 8 + leftOver; i++) {
                                kindGroup.add(i - num * 8, catList.get(i));
                            }
                            kindGroups.add(num, kindGroup);
                        }
                        //判断是否添加点滚动
                        LinearLayout layout = holder.getView(R.id.ll_kind_dot);
                        // Dots appear only when there is more than one page; dot 0 starts blue and
                        // the others gray, each with a 5 dp left margin.
                        if (kindGridViews.size() > 1) {

                            //添加点
                            //判断底下点的个数
                            dotViews = new ImageView[kindGridViews.size()];
                            for (int i = 0; i < kindGridViews.size(); i++) {
                                dotViews[i] = new ImageView(context);
                                if (i == 0) {
                                    dotViews[i].setImageResource(R.mipmap.ic_banner_rount_blue);

                                } else {
                                    dotViews[i].setImageResource(R.mipmap.ic_banner_round_gray);
                                    //不相等的点，LayoutParams左外边距设置5dp
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT);
                                    layoutParams.setMargins(DisplayUtil.dpToPx(context, 5), 0, 0, 0);
                                    dotViews[i].setLayoutParams(layoutParams);
                                }
                                layout.addView(dotViews[i]);
                            }
                        } else {
                            //如果只有一个grid,则不用添加点了
                            layout.setVisibility(View.GONE);
                        }
                        //设置adapter
                        viewPager.setAdapter(new PagerAdapter() {
                            // instantiateItem returns the grid view itself, so an identity check
                            // matches a page to its view.
                            @Override
                            public boolean isViewFromObject(View view, Object object) {
                                return view == object;
                            }

                            @Override
                            public int getCount() {
                                return kindGridViews.size();
                            }

                            @Override
                            public void destroyItem(ViewGroup container, int position, Object object) {
                                // Only detaches the cached grid; the same view object is added
                                // again when the page is instantiated again.
                                container.removeView(kindGridViews.get(position));
                            }

                            @Override
                            public Object instantiateItem(ViewGroup container, int position) {
                                // The page's grid and category group share this index; a new
                                // HomeKindAdapter is set every time the page is instantiated.
                                final UserGridView gridView = kindGridViews.get(position);
                                final List<HomeInfo.DetailEntity.CatListEntity> pageItems = kindGroups.get(position);

                                gridView.setAdapter(new HomeKindAdapter(context, kindGroups.get(position)));
                                gridView.setGravity(Gravity.CENTER_VERTICAL);
                                //单击点击
                                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        //page当前显示页面的items
                                        //position点击条目在当前界面items所在的位置
                                        HomeInfo.DetailEntity.CatListEntity catList = pageItems.get(position);
                                        // The click position is the index within this page, so
                                        // pageItems gives the category: page 1, position 2 is
                                        // catList index 10.
                                        if (HomeAdapter.this.itemClickListener != null) {
                                            int cat_id = catList.getCat_id();
                                            String name = catList.getName();
                                            HomeAdapter.this.itemClickListener.onCategoryClick(cat_id, name);
                                        }

                                    }
                                });
                                container.addView(gridView);
                                return kindGridViews.get(position);
                            }
                        });


                        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Repaints every dot so that only the one for the selected page is
                                // blue.
                                for (int i = 0; i < dotViews.length; i++) {
                                    if (i == position) {
                                        dotViews[position].setImageResource(R.mipmap.ic_banner_rount_blue);
                                        //灰色
                                    } else {
                                        dotViews[i].setImageResource(R.mipmap.ic_banner_round_gray);
                                    }

                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    } else {
                        // With no categories the pager is hidden, and no pages or dots are built.
                        viewPager.setVisibility(View.GONE);
                    }

                }
                break;
            // Floor row with up to two category images, each opening the hot sale screen for its
            // category.
            case 8:
                final HomeInfo.DetailEntity.FloorsListEntity floorsListEntity2 = item.getFloor();
                SimpleDraweeView imageKind = holder.getView(R.id.simple_kind_photo1);
                final SimpleDraweeView imageKind1 = holder.getView(R.id.simple_kind_photo2);

                //判断图片数量
                int size = floorsListEntity2.getImgs().size();
                // Two images show both; one image keeps the second slot INVISIBLE so the layout
                // keeps its space; none hides both with GONE; more than two matches no branch and
                // changes nothing.
                if (size == 2) {
                    //加载第一个图片
                    String imgUrlKind = floorsListEntity2.getImgs().get(0).getImgurl();
                    // An empty URL leaves that image view's picture, visibility and click listener
                    // as they were.
                    if (!TextUtils.isEmpty(imgUrlKind)) {
                        imageKind.setImageURI(Uri.parse(imgUrlKind));
                        setViewInvisible(imageKind, true);
                        setKindClick(floorsListEntity2.getImgs().get(0).getCat_id(), floorsListEntity2.getImgs().get(0).getCat_name(), imageKind);
                    }
                    //加载第二个图片
                    String imgUrlKind1 = floorsListEntity2.getImgs().get(1).getImgurl();
                    if (!TextUtils.isEmpty(imgUrlKind1)) {
                        setViewInvisible(imageKind1, true);
                        imageKind1.setImageURI(Uri.parse(imgUrlKind1));
                        setKindClick(floorsListEntity2.getImgs().get(1).getCat_id(), floorsListEntity2.getImgs().get(1).getCat_name(), imageKind1);
                    }

                } else if (size == 1) {
                    String imgUrlKind = floorsListEntity2.getImgs().get(0).getImgurl();
                    setViewInvisible(imageKind1, false);
                    if (!TextUtils.isEmpty(imgUrlKind)) {
                        setViewInvisible(imageKind, true);
                        imageKind.setImageURI(Uri.parse(imgUrlKind));
                        setKindClick(floorsListEntity2.getImgs().get(0).getCat_id(), floorsListEntity2.getImgs().get(0).getCat_name(), imageKind);
                    }
                } else if (size == 0) {
                    imageKind.setVisibility(View.GONE);
                    imageKind1.setVisibility(View.GONE);
                }

                break;

            // Flash-sale row; the window parsed here is stored in shared fields that the countdown
            // task reads.
            case 3://限时购

                long now = System.currentTimeMillis();
                //保存抢购开始时间和结束时间
                startTime = TimeUtil.toMillis(entity.getTime_limit().getStarttime());
                endTime = TimeUtil.toMillis(entity.getTime_limit().getEndtime());
                //抢购没有开始，或者已经结束

                if (now < startTime || endTime <= now) {
                    holder.setVisible(R.id.ll_time_no_start, true)
                            .setVisible(R.id.cv_countdownViewTest2, false);
                } else {
                    // The timer starts only once per position per data set; forcing timerIdle true
                    // makes startTimer cancel any old timer and schedule a new one.
                    if (countdownPositions.get(position) == null) {
                        timerIdle = true;
                        View viewGone = holder.getView(R.id.ll_time_no_start);
                        if (viewGone.getVisibility() == View.VISIBLE) {
                            viewGone.setVisibility(View.GONE);
                        }
                        // Later ticks write to this holder's countdown view.
                        countdownView = holder.getView(R.id.cv_countdownViewTest2);
                        countdownPositions.put(position, position + "");
                        startTimer();

                    }
                }


                // Makes the "more" button a child click target, delivered through the base
                // adapter's child-click callback.
                holder.addOnClickListener(R.id.tv_home_buying_more);
                //商品列表
                List<HomeInfo.DetailEntity.TimeLimitEntity.GoodsListEntity> time_limitGoodsList = entity.getTime_limit().getGoods_list();
                final RecyclerView limitRecyclerView = holder.getView(R.id.recycler_kind_goods_list);
                // A null or empty goods list hides the horizontal list.
                if (time_limitGoodsList == null || time_limitGoodsList.size() == 0) {
                    setViewVisible(limitRecyclerView, false);
                } else {
                    setViewVisible(limitRecyclerView, true);

                    bindTimeGoodsList(limitRecyclerView, time_limitGoodsList, position);
                }

                break;
            case 9:
                //限时购，未开始
                holder.addOnClickListener(R.id.tv_home_buying_more);
                break;
            // Floor row: one ad image above a horizontal goods list.
            case 4:
                final SimpleDraweeView imageView = holder.getView(R.id.simple_kind_photo1);

                final List<HomeInfo.DetailEntity.FloorsListEntity.AdvListHomeEntity> advs = item.getFloor().getAdvs();
                //楼层广告，拿第一条
                if (advs == null || advs.size() == 0) {
                    setViewVisible(imageView, false);
                } else {
                    setViewVisible(imageView, true);
                    String imgUrl = advs.get(0).getAtturl();
                    if (!TextUtils.isEmpty(imgUrl)) {
                        imageView.setImageURI(Uri.parse(advs.get(0).getAtturl()));
                    }
                    // A click starts HomeActionAdActivity with the ad URL under Contest.AD_URL; an
                    // empty URL does nothing.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = advs.get(0).getUrl();
                            if (!TextUtils.isEmpty(url)) {
                                Intent intent = new Intent(context, HomeActionAdActivity.class);
                                intent.putExtra(Contest.AD_URL, url);
                                context.startActivity(intent);
                            }
                        }
                    });
                }

                final List<HomeGoodsListInfo> goods = item.getFloor().getGoods();
                RecyclerView recyclerView = holder.getView(R.id.recycler_kind_goods_list);
                // A null or empty goods list hides the list; otherwise it binds through the
                // position-keyed adapter cache.
                if (goods == null || goods.size() == 0) {
                    setViewVisible(recyclerView, false);
                } else {
                    setViewVisible(recyclerView, true);
                    bindGoodsList(recyclerView, item.getFloor().getGoods(), position);
                }
                break;
            case 6:
                // An empty title leaves whatever text the view already had.
                if (!TextUtils.isEmpty(item.getTitle())) {
                    holder.setText(R.id.tv_home_top, item.getTitle());
                }

                break;
            // Bottom goods grid; all type 7 rows feed one shared adapter.
            case 7:
                //下面的商品列表
                final List<HotSaleInfo.DetailEntity.ListEntity> goodsList = item.getGoodsList();
                //只在首次绑定时创建适配器，之后只追加数据
                if (bottomAdapter == null && bottomPositions.get(position) == null) {
                    // The first type 7 bind after setNewData builds the single grid adapter; type
                    // 7 rows at other positions append to it in the else branch, and
                    // bottomPositions stops a rebound position from appending its goods twice.
                    bottomPositions.put(position, "");
                    final RecyclerView recyclerViewBottom = holder.getView(R.id.recycler);

                    // Two-column grid.
                    recyclerViewBottom.setLayoutManager(new GridLayoutManager(context, 2));

                    bottomAdapter = new HomeBottomListAdapter(R.layout.item_search_content, goodsList);

                    recyclerViewBottom.setAdapter(bottomAdapter);
                    // stop is never reset, so these touch listeners are added at most once for the
                    // adapter's lifetime; they read the bottomAdapter field at click time, so they
                    // use whichever adapter exists then.
                    if (stop) {
                        stop = !stop;
                        recyclerViewBottom.addOnItemTouchListener(new OnItemChildClickListener() {
                            @Override
                            public void SimpleOnItemChildClick(BaseQuickAdapter a, View view, int position) {
                                if (HomeAdapter.this.itemClickListener != null) {
                                    // The child-click position indexes the bottom adapter's
                                    // combined data, which includes goods appended from later
                                    // rows.
                                    int id = bottomAdapter.getData().get(position).getGoods_id();
                                    String imgUrl = bottomAdapter.getData().get(position).getImage();
                                    HomeAdapter.this.itemClickListener.onGoodsImageClick(id, true, false, (ImageView) view, imgUrl);
                                }
                            }
                        });

                        recyclerViewBottom.addOnItemTouchListener(new OnItemClickListener() {
                            @Override
                            public void SimpleOnItemClick(BaseQuickAdapter a, View view, int position) {

                                // The field can be null between setNewData and the next type 7
                                // bind.
                                if (HomeAdapter.this.bottomAdapter != null) {
                                    int goods_id = bottomAdapter.getData().get(position).getGoods_id();
                                    if (HomeAdapter.this.itemClickListener != null) {
                                        Log.d("goods", position + "");
                                        HomeAdapter.this.itemClickListener.onGoodsClick(goods_id);
                                    }
                                }
                            }
                        });


                    }


                } else {
                    // Appends this row's goods to the existing grid once per position.
                    if (bottomPositions.get(position) == null) {
                        bottomPositions.put(position, "");
                        bottomAdapter.addData(goodsList);
                    }
                }
                break;
        }
    }


    /**
     * Opens HotSaleActivity for a category; the id is sent as a string extra, so the receiver must
     * read it as a string.
     */
    private void setKindClick(final int catId, final String catName, SimpleDraweeView imageKind) {
        imageKind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HotSaleActivity.class);
                intent.putExtra(Contest.CAT_ID, catId + "");
                intent.putExtra(Contest.CAT_NAME, catName);
                context.startActivity(intent);

            }
        });
    }



    /**
     * Clears the per-position maps, the bottom adapter and the banner flag so every row binds
     * fresh; first and stop stay as they are, so the category pager and bottom grid listeners are
     * not rebuilt.
     */
    @Override
    public void setNewData(List<MultipleItem> data) {
        super.setNewData(data);
        //设置数据源发生改变的时候，则重新显示
        bottomPositions = new HashMap<>();
        countdownPositions=new HashMap<>();
        bottomAdapter = null;
        bannerAutoPlay = true;
        goodsAdapters.clear();
    }

    //限时抢购
    private long startTime, endTime;

    /**
     * A positive value shows that many milliseconds left, and anything else shows zeros; both need
     * countdownView set by a prior flash-sale bind.
     */
    public void startCountdown(long beforeTime) {
        if (beforeTime > 0) {
            updateCountdown(beforeTime);
        } else {
            countdownView.allShowZero();
        }
    }


    /**
     * 定时刷新倒计时的任务
     */
    private Runnable countdownTask = new Runnable() {
        // On each tick, a time outside the window notifies the end listener, rebinds all rows so
        // the flash-sale row shows its not-started panel, and stops the timer; otherwise it shows
        // endTime - now, for example 65000 ms as 1 min 5 s.
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            if (now < startTime || now > endTime) {
                if (timeEndListener != null) {
                    timeEndListener.onTimeEnd();
                }
                // countdownPositions still holds the position, but the rebind checks the window
                // first, so the timer does not restart.
                notifyDataSetChanged();
                stopTimer();
            } else {
                updateCountdown(endTime - now);
            }
        }
    };

    /**
     * 设置倒计时结束监听
     */
    public void setOnTimeEndListener(OnTimeEndListener listener) {
        // Stores the single listener that countdownTask calls when the sale window is left.
        timeEndListener = listener;
    }

    /**
     * 倒计时结束监听
     */
    public interface OnTimeEndListener {
        /**
         * Called on the main-thread tick that first finds the time outside the window, before the
         * rows are rebound.
         */
        void onTimeEnd();
    }

    /**
     * Negative values are shown as 0; nothing is shown unless countdownInterval is above 0.
     */
    private void updateCountdown(long millis) {
        if (countdownInterval > 0) {
            millis = millis < 0 ? 0 : millis;
            countdownView.updateShow(millis);
        }
    }

    /**
     * 停止定时器
     */
    public void stopTimer() {
        // Marking the timer idle first lets startTimer schedule again; removeCallbacks drops ticks
        // already posted but not yet run.
        timerIdle = true;
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacks(countdownTask);
    }

    /**
     * 开始定时器
     */
    public void startTimer() {
        // The idle guard keeps repeated calls from stacking timers.
        if (timerIdle) {
            if (timer != null) {
                timer.cancel();
            }
            timerIdle = false;
            timer = new Timer();
            // Fires with no delay and then every 10 ms; the TimerTask runs on the Timer thread, so
            // it only posts to the Handler.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(countdownTask);
                }
            }, 0, 10);
        }
    }

    /**
     * Switches only between VISIBLE and GONE; an INVISIBLE view is left as it is.
     */
    private void setViewVisible(View view, boolean visible) {
        if (visible) {
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 隐藏视图但是保持空间
     */
    private void setViewInvisible(View view, boolean visible) {
        // true brings an INVISIBLE or GONE view to VISIBLE; false makes only a VISIBLE view
        // INVISIBLE, keeping its space in the layout.
        if (visible) {
            if (view.getVisibility() == View.INVISIBLE || view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Reuses the adapter cached for this position and refreshes its data with setNewData, or
     * creates and caches one on the first bind.
     */
    private void bindGoodsList(RecyclerView recyclerView, final List<HomeGoodsListInfo> goodsInfo, int position) {
        // A new horizontal layout manager is set on every bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false));
        final HomeHorizontalListAdapter bindAdapter;
        if (goodsAdapters.get(position) == null) {
            bindAdapter = new HomeHorizontalListAdapter(R.layout.item_home_good_list_child, goodsInfo);
            goodsAdapters.put(position,bindAdapter);
        } else {
            // The cast relies on a position keeping the same row type within one data set, since
            // type 3 and type 4 rows share goodsAdapters.
            bindAdapter = (HomeHorizontalListAdapter) goodsAdapters.get(position);
            System.out.println("");
            bindAdapter.setNewData(goodsInfo);
        }
        // A row's list is reused for other floors: it gets its listeners once, and they read the adapter it shows.
        if (recyclerView.getTag() == null) {
            // Any non-null tag counts as the marker and skips listener setup, so this view's tag
            // must not be used for anything else.
            recyclerView.setTag(true);
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads from the adapter passed to the callback rather than a list captured
                    // here, so a reused view reports the goods it currently shows.
                    int goodId = ((HomeGoodsListInfo) adapter.getData().get(position)).getGoods_id();
                    if (itemClickListener != null) {
                        itemClickListener.onGoodsClick(goodId);
                    }
                }
            });
            recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
                @Override
                public void SimpleOnItemChildClick(BaseQuickAdapter a, View view1, int position) {
                    if (itemClickListener != null) {
                        int goodId = ((HomeGoodsListInfo) a.getData().get(position)).getGoods_id();
                        itemClickListener.onGoodsImageClick(goodId, true, false, (ImageView) view1, ((HomeGoodsListInfo) a.getData().get(position)).getImage());

                    }
                }
            });
        }
        // The adapter is set on every bind, replacing whatever the recycled view showed before.
        recyclerView.setAdapter(bindAdapter);

    }

    /**
     * 加载每个item的recyclerview的list数据
     */
    private void bindTimeGoodsList(RecyclerView recyclerView, final List<HomeInfo.DetailEntity.TimeLimitEntity.GoodsListEntity> time_limitGoodsList, int position) {
        // Same cache-then-refresh flow as bindGoodsList, for flash-sale goods.
        recyclerView.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false));

        final TimeGoodsAdapter timeAdapter;
        if (goodsAdapters.get(position) == null) {

            timeAdapter = new TimeGoodsAdapter(R.layout.item_home_good_list_child, time_limitGoodsList);
            goodsAdapters.put(position,timeAdapter);
        } else {
            // The cast relies on this position holding a TimeGoodsAdapter within the current data
            // set.
            timeAdapter = (TimeGoodsAdapter) goodsAdapters.get(position);
            timeAdapter.setNewData(time_limitGoodsList);
        }
        // As in bindGoodsList: listeners once per list view, reading the adapter it shows.
        if (recyclerView.getTag() == null) {
            recyclerView.setTag(true);

            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void SimpleOnItemClick(BaseQuickAdapter adapter, View view,
                                              int position) {
                    if (itemClickListener != null) {
                        // Casts the callback's adapter to read the goods id of the clicked row.
                        itemClickListener.onGoodsClick(((TimeGoodsAdapter) adapter).getData().get(position).getGoods_id());

                    }


                }
            });

            recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
                @Override
                public void SimpleOnItemChildClick(BaseQuickAdapter a, View view, int position) {
                    if (itemClickListener != null) {
                        int id = ((TimeGoodsAdapter) a).getData().get(position).getGoods_id();
                        //传入商品id和图片
                        itemClickListener.onGoodsImageClick(id,
                                true, false, (ImageView) view,
                                ((TimeGoodsAdapter) a).getData().get(position).getThumbnail());
                    }
                }
            });
        }
        // Set after the listeners on every bind, as in bindGoodsList.
        recyclerView.setAdapter(timeAdapter);
    }

    /**
     * Pages are set on every bind; the indicator and 3000 ms auto-turning start only with more
     * than one ad and only before bannerAutoPlay is cleared, so a rebind does not restart turning.
     */
    private void initBanner(final List<HomeInfo.DetailEntity.AdvListEntity> advListEntity) {

        // The banner calls the creator to make a new DetailImgHolder for each page.
        bannerView.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return createDetailHolder();
            }

            public DetailImgHolder createDetailHolder() {
                return new DetailImgHolder();
            }
        }, advListEntity);
        if (advListEntity.size() > 1) {

            if (bannerAutoPlay) {
                //设置下面的指示器的样子
                bannerView.setPageIndicator(new int[]{R.mipmap.ic_banner_round_gray, R.mipmap.ic_banner_rount_blue});
                //设置自动滚动
                bannerView.startTurning(3000);
            }
        }
        bannerAutoPlay = false;
    }


    /**
     * One holder per banner page: createView builds the image view, then UpdateUI loads that
     * page's ad into it.
     */
    class DetailImgHolder implements Holder {
        private ImageView imageView;

        @Override
        public void UpdateUI(Context context, int position, Object data) {
            loadImage(context, position, (HomeInfo.DetailEntity.AdvListEntity) data);
        }

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches the ad to fill the page, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }


        public void loadImage(Context context, int position, HomeInfo.DetailEntity.AdvListEntity img) {
            // Loads the ad image URL, using the same drawable as placeholder and error image.
            Picasso.with(context).load(img.getAtturl()).error(R.mipmap.ic_shop_loading_error_view).placeholder(R.mipmap.ic_shop_loading_error_view).into(imageView);

        }

    }

    /**
     * Replaces any earlier listener; passing null turns click forwarding off.
     */
    public void setOnHomeItemClickListener(OnHomeItemClickListener l) {
        this.itemClickListener = l;
    }

    /**
     * true until the bottom grid's touch listeners are added; never set back.
     */
    private boolean stop = true;

    /**
     * Callbacks to the host for category taps, goods taps and goods image taps.
     */
    interface OnHomeItemClickListener {
        //条目点击
        void onGoodsClick(int id);

        /**
         * Receives the category id and name from a tap in the category pager.
         */
        void onCategoryClick(int id, String categroryName);

        //图片点击
        void onGoodsImageClick(int id, boolean flagOne,
                               boolean flagTwo, ImageView imgView, String imgUrl);

        void onCountdownFinish();
    }
}
