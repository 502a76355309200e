/*
 * Shows the menu screen: a banner of five auto-turning image pages above a tab strip whose pager
 * holds one DeliciousMenuFragment per title, all inside a header layout that scrolls together with
 * the list of the current page. initEvent builds the fragments first and then the banner. It
 * starts the category request through a presenter that reports back to showMenuInfo or showError,
 * and only then wires up the pager, the tab strip and the scroll container. The fragments list and
 * the titles array are shared with ContentAdapter, which serves pages straight from them.
 */
package com.hzy.meigayu.ui.activity.deliciousmenu;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.flyco.tablayout.SlidingTabLayout;
import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.info.DeliciousMenuInfo;
import com.hzy.meigayu.info.DeliciousMenuListInfo;
import com.hzy.stateLayout.StateLayout;
import com.lzy.widget.HeaderViewPager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 可口菜谱主页面
 */

public class DeliciousMenuActivity extends BaseActivity implements DeliciousMenuContract.DeliciousMenuView {
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.tabStrip)
    SlidingTabLayout mTabStrip;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.scrollableLayout)
    HeaderViewPager mScrollableLayout;
    @BindView(R.id.banner)
    ConvenientBanner mBanner;
    /**
     * Its length sets both the number of fragments created and the adapter's page count, so the
     * two stay equal.
     */
    private String[] titles = {"test1", "test2", "test3", "test4", "test5"};
    private List<DeliciousMenuFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_delicious_menu;
    }

    @Override
    public void initEvent() {

        // The fragments must exist before the adapter is set and before fragments.get(0) below.
        // Page i gets i as its position argument.
        for (int i = 0; i < titles.length; i++) {
            fragments.add(DeliciousMenuFragment.newInstance(i));
        }
        //Banner
        initBanner();
        //获取标题
        new DeliciousMenuPersent(this,this).loadMenu();

        //setAdapter
        mViewPager.setAdapter(new ContentAdapter(getSupportFragmentManager()));
        //这是 ViewPager
        mTabStrip.setViewPager(mViewPager);

        // The header layout needs the scrollable view of the first page shown, and the listener
        // below keeps it in step as pages change; for example, selecting page 2 hands it the third
        // fragment's list.
        mScrollableLayout.setCurrentScrollableContainer(fragments.get(0));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mScrollableLayout.setCurrentScrollableContainer(fragments.get(position));
            }
        });
        //默认显示第1页
        mViewPager.setCurrentItem(0);
    }

    /**
     * 网络加载的图片
     */
    private void initBanner() {
        List<String> networkImages = new ArrayList<>();
        // Five page data strings, "0" to "4", each passed to the holder's UpdateUI as the URL to
        // load.
        for (int i = 0; i < 5; i++) {
            networkImages.add("" + i);
        }
        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return newHolder();
            }

            public DetailImgHolder newHolder() {
                return new DetailImgHolder();
            }
        }, networkImages);
        // The indicator and auto-turning are set up only when there is more than one page. With
        // five pages the banner turns every 3000 ms.
        if (networkImages.size() > 1) {
            mBanner.setPageIndicator(new int[]{R.mipmap.ic_banner_round_gray, R.mipmap.ic_banner_rount_blue});
            mBanner.startTurning(3000);
        }
    }

    @Override
    public void initView() {
        initToolbar(getString(R.string.delicious_menu));
    }

    @Override
    public void showMenuList(DeliciousMenuListInfo info) {

    }

    @Override
    public void showListError(String message) {

    }

    @Override
    public void showMenuInfo(DeliciousMenuInfo info) {
        mStateLayout.showContentView();
    }

    @Override
    public void showError(String message) {
        // Only the first error while defaultVisible is true switches the state layout to its
        // content view; later errors change nothing.
        if (defaultVisible) {
            defaultVisible = false;
            mStateLayout.showContentView();
        }
    }

    /**
     * One holder per banner page: createView makes the ImageView, and UpdateUI then loads that
     * page's string into it.
     */
    class DetailImgHolder implements com.bigkoo.convenientbanner.holder.Holder {

        private ImageView imageView;

        @Override
        public void UpdateUI(Context context, final int position, Object data) {
            loadImage(context, position, (String) data);
        }

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        public void loadImage(Context context, final int position, String url) {
            // The same drawable serves as the placeholder while loading and as the image shown
            // when loading fails.
            Picasso.with(context)
                    .load(url)
                    .error(R.mipmap.ic_shop_loading_error_view)
                    .placeholder(R.mipmap.ic_shop_loading_error_view)
                    .into(imageView);
        }
    }

    public class ContentAdapter extends FragmentPagerAdapter {


        public ContentAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the prebuilt instance for the position. FragmentPagerAdapter calls this only
         * when it has no fragment for that page yet, so the list entries are the fragments that
         * get shown.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不销毁页面，保留已创建的Fragment
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }
}
