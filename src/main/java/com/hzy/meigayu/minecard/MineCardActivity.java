/*
 * Shows the user's coupons in four swipeable tabs. initEvent reads the starting tab from the
 * launching intent and builds one MineCardFragment per title. Only then does it install the pager
 * adapter, which hands out those prebuilt fragments by position. The tab strip is attached after
 * the adapter so it can read the titles, and the starting page is selected last.
 */
package com.hzy.meigayu.minecard;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠卷
 */

public class MineCardActivity extends BaseActivity {
    @BindView(R.id.tabStrip)
    SlidingTabLayout mTabStrip;
    @BindView(R.id.vp_order_content)
    ViewPager mVpOrderContent;
    private int initialTab;
    private String [] tabTitles = {"全部", "未使用", "已使用", "已过期"};
    private Adapter pagerAdapter;
    private List<MineCardFragment> pageFragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_card;
    }

    @Override
    public void initEvent() {
        // A missing extra falls back to the first tab; a value past the last tab is clamped by
        // ViewPager to index 3.
        initialTab = getIntent().getIntExtra(Contest.positionKey, 0);
        createFragments();
        pagerAdapter = new Adapter(getSupportFragmentManager());
        mVpOrderContent.setAdapter(pagerAdapter);
        mTabStrip.setViewPager(mVpOrderContent);
        mVpOrderContent.setCurrentItem(initialTab);
    }

    @Override
    public void initView() {
        initToolbar(getString(R.string.member_mine_card));

    }
    private void createFragments() {
        // Fragment i receives position i, which it later maps to a coupon filter, so titles and
        // fragments must stay in the same order.
        for (int i = 0; i < tabTitles.length; i++) {
            pageFragments.add(MineCardFragment.newInstance(i));
        }
    }

   public class Adapter extends FragmentPagerAdapter {
        public Adapter(FragmentManager fm) {
            super(fm);
        }

        // Pages are kept alive, so nothing is destroyed here
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same fragment instance every time, so the list must be filled before the
            // adapter is created.
            return pageFragments.get(position);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }
}
