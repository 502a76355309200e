/*
 * Shows a flash-sale screen with date tabs, session tabs for the chosen date, a banner, a
 * countdown and a goods list. init binds the views, wires the tab and item listeners, and asks the
 * presenter for the week's dates. onBuyingDate fills the date tabs, selecting a date tab requests
 * that date's sessions, and onBuyingListDate fills the session tabs. Selecting a session copies
 * its goods into the list and sets the countdown from the session's state. Goods clicks reach an
 * optional OnGoodsClickListener only for sessions that are neither ended nor upcoming.
 */
package com.cysarex.app.buying;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.iwgang.countdownview.CountdownView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cysarex.app.buying.buyinglist.BuyingListAdapter;
import com.cysarex.app.buying.data.BannerEntity;
import com.cysarex.app.buying.data.BuyingDateEntity;
import com.cysarex.app.buying.data.BuyingTimeEntity;
import com.cysarex.app.buying.data.GoodsEntity;
import com.cysarex.app.buying.mvpframe.BaseView;
import com.cysarex.app.buying.mvpframe.MvpFragment;
import com.cysarex.app.buying.view.BuyingPagerIndicator;
import com.cysarex.app.buying.view.ScrollableLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BuyingFragment extends MvpFragment<BuyingPresenter> implements BuyingContract.View {


    /**
     * Hands the fragment itself to the MVP base as the view the presenter reports to.
     */
    @Override
    public BaseView getBaseView() {
        return this;
    }


    /**
     * Layout whose views init looks up by id.
     */
    @Override
    public int setLayout() {
        return R.layout.ac_buying;
    }

    BuyingPagerIndicator mDateTabs;
    BuyingPagerIndicator mSessionTabs;

    ScrollableLayout mScrollRoot;
    RecyclerView mRvBuyingList;
    ConvenientBanner mBanner;
    TextView mTvNoData;
    CountdownView mCountdownView;


    /**
     * Goods of the selected session; it is given to the adapter at construction and refilled in
     * place on each session selection, so click positions index into it.
     */
    private List<GoodsEntity> mGoodsList = new ArrayList<>();
    private BuyingListAdapter mAdapter;

    /**
     * Week returned by the presenter; its apiTitle list is indexed by date-tab position to build
     * the list request.
     */
    private BuyingDateEntity mBuyingDateEntity;
    /**
     * Sessions of the current date, replaced on each onBuyingListDate; session-tab positions index
     * into it.
     */
    private List<BuyingTimeEntity> mDatas = new ArrayList<>();
    private TextView mTvTimeText;
    /**
     * Title of the selected session; it is set on session selection and read on item clicks to
     * decide by suffix whether a click is refused.
     */
    private String selectTime;



    @Override
    public void init() {
        mDateTabs = (BuyingPagerIndicator) mRootView.findViewById(R.id.buyingTab1);
        mSessionTabs = (BuyingPagerIndicator) mRootView.findViewById(R.id.buyingTab2);
        mScrollRoot = (ScrollableLayout) mRootView.findViewById(R.id.scroll_root);
        mRvBuyingList = (RecyclerView) mRootView.findViewById(R.id.rv_buying_list);
        mBanner = (ConvenientBanner) mRootView.findViewById(R.id.banner);
        mTvNoData = (TextView) mRootView.findViewById(R.id.tv_no_data);
        mCountdownView = (CountdownView) mRootView.findViewById(R.id.cv_countdownViewTest3);
        mTvTimeText = (TextView) mRootView.findViewById(R.id.tv_buy_time_text);

        mRvBuyingList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new BuyingListAdapter(mGoodsList);
        mRvBuyingList.setAdapter(mAdapter);
        // A title ending in the ended suffix or the upcoming suffix shows a toast instead;
        // otherwise the goods id at the clicked position goes to mListener if one is set.
        mRvBuyingList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (selectTime.endsWith("已结束")) {
                    Toast.makeText(mActivity, "抢购已结束", Toast.LENGTH_SHORT).show();
                } else if (selectTime.endsWith("即将开抢")) {
                    Toast.makeText(mActivity, "活动还未开始", Toast.LENGTH_SHORT).show();
                } else if (null != mListener) {
                    mListener.onItemClick(mGoodsList.get(position).goods_id);
                }

            }
        });
        // The shown date titles and apiTitle are parallel lists, so the tab at position p requests
        // the list for apiTitle at p.
        mDateTabs.setOnTabSelectedListener(new BuyingPagerIndicator.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                mPresenter.getBuyingList(mBuyingDateEntity.apiTitle.get(position));
            }
        });
        mSessionTabs.setOnTabSelectedListener(new BuyingPagerIndicator.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {

                // Clear then addAll keeps the list object the adapter was built with, and
                // notifyDataSetChanged then redraws it with the session time passed to setTime.
                selectTime = mDatas.get(position).getTimeTitle();
                mGoodsList.clear();
                mGoodsList.addAll(mDatas.get(position).goods_list);
                mAdapter.setTime(selectTime);
                mAdapter.notifyDataSetChanged();

                // Zeroing first means a state outside 0 to 2 leaves a zeroed countdown under the
                // previous label text.
                mCountdownView.allShowZero();
                long timeRemaining = mDatas.get(position).getTimeRemaining();
                long timeRemainingEnd = mDatas.get(position).getTimeRemainingEnd();
                int state = mDatas.get(position).getState();
                // State 0 stops the timer, state 1 counts down to the end but skips start when
                // that remainder is 0, and state 2 counts down to the start; for example, state 2
                // with timeRemaining 60000 starts the view at 60000 under the until-start label.
                switch (state) {
                    case 0:

                        mTvTimeText.setText("距离本场结束还有");
                        mCountdownView.stop();
                        break;
                    case 1:
                        mTvTimeText.setText("距离本场结束还有");
                        if (timeRemainingEnd != 0) {
                            mCountdownView.start(timeRemainingEnd);
                        }
                        break;
                    case 2:

                        mTvTimeText.setText("距离本场开始还有");


                        mCountdownView.start(timeRemaining);


                        break;

                }

            }
        });

        // Tells the scroll root that the goods list is the inner scrolling view it works with.
        mScrollRoot.getHelper().setCurrentScrollableContainer(mRvBuyingList);


        // Starts the load chain; the rest of the screen fills in through the view callbacks.
        mPresenter.getBuyingDate();
    }

    @Override
    public void onBannerData(List<BannerEntity> bannerList) {
        initBannner(bannerList);
    }


    @Override
    public void onBuyingDate(BuyingDateEntity mBuyingDateEntity) {
        this.mBuyingDateEntity = mBuyingDateEntity;
        // Shows the date titles, passing the fixed value 2 as the second argument.
        mDateTabs.setNewData(this.mBuyingDateEntity.title, 2);
    }

    @Override
    public void onBuyingListDate(List<BuyingTimeEntity> detail, List<String> titles, int index) {
        mTvNoData.setVisibility(View.GONE);
        mSessionTabs.setVisibility(View.VISIBLE);
        mRvBuyingList.setVisibility(View.VISIBLE);
        mDatas.clear();
        mDatas.addAll(detail);
        mSessionTabs.setNewData(titles, index);

    }

    @Override
    public void onBannerError() {

    }

    @Override
    public void onBuyingListError() {
        mTvNoData.setVisibility(View.VISIBLE);
        mSessionTabs.setVisibility(View.GONE);
        mRvBuyingList.setVisibility(View.GONE);
    }

    /**
     * Sets one page per banner; only with more than one banner are the page dots shown and
     * auto-turning started every 3000 ms, so a single banner stays still.
     */
    private void initBannner(List<BannerEntity> bannerList) {

        mBanner.setPages(new CBViewHolderCreator<DetailImgHolder>() {
            @Override
            public DetailImgHolder createHolder() {
                return new DetailImgHolder();

            }
        }, bannerList);
        if (bannerList.size() > 1) {

            mBanner.setPageIndicator(new int[]{R.mipmap.ic_banner_round_gray, R.mipmap.ic_banner_rount_blue});
            mBanner.startTurning(3000);
        }


    }


    /**
     * Banner page holder; createView must run before UpdateUI because UpdateUI draws into the iv
     * that createView makes.
     */
    class DetailImgHolder implements Holder<BannerEntity> {

        private ImageView iv;

        @Override
        public View createView(Context context) {
            iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            return iv;
        }

        @Override
        public void UpdateUI(Context context, int position, BannerEntity entity) {
            // The same drawable serves as the placeholder while loading and as the error image.
            Picasso.with(context).load(entity.atturl)
                    .error(R.mipmap.ic_shop_loading_error_view)
                    .placeholder(R.mipmap.ic_shop_loading_error_view)
                    .into(iv);
        }
    }


    /**
     * Optional receiver of goods clicks; while it is null, clicks on an open session do nothing.
     */
    private OnGoodsClickListener mListener;


    public void setOnGoodsClickListener(OnGoodsClickListener listener) {
        mListener = listener;
    }

    public interface OnGoodsClickListener {

        void onItemClick(int goods_id);
    }


}
