/*
 * Hosts a two-tab screen whose pages are the return-apply list and the return-history list.
 * initEvent gives the ViewPager an adapter that builds each page's fragment by position, then
 * links the SlidingTabLayout to the pager. The tab titles come from the titles array.
 */
package com.hzy.meigayu.rechange;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.ui.fragment.LazyFragment;

import java.util.ArrayList;
import java.util.List;

public class RechangeListActivity extends BaseActivity {

    @BindView(R.id.tabStrip)
    SlidingTabLayout mTabStrip;
    @BindView(R.id.vp_order_content)
    ViewPager mVpOrderContent;

    private Adapter pagerAdapter;
    /**
     * The number of entries sets the page count, and the entry at each index is the tab title for
     * that position.
     */
    private String[] titles = {"退款申请", "申请历史"};


    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_re_change;
    }

    @Override
    public void initEvent() {
        // The adapter is attached before setViewPager, so the tab strip can read the page count
        // and titles from it.
        pagerAdapter = new Adapter(getSupportFragmentManager());
        mVpOrderContent.setAdapter(pagerAdapter);
        mTabStrip.setViewPager(mVpOrderContent);
    }

    public class Adapter extends FragmentPagerAdapter {

        public Adapter(FragmentManager fm) {
            super(fm);

        }

        /**
         * Position 0 gives the apply list and position 1 the history list, and each is told its
         * position. Any other position leaves fragment null, but getCount limits positions to 0
         * and 1.
         */
        @Override
        public Fragment getItem(int position) {
            LazyFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = RechangeApplyListFragment.newInstance(position);
                    break;
                case 1:
                    fragment = RechangeHistoryListFragment.newInstance(position);
                    break;

            }
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * With this empty body no page fragment is removed from the pager, so a page keeps its
         * loaded list when the user switches tabs.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are intentionally never destroyed
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);

        }
    }

    @Override
    public void initView() {
        initToolbar(getString(R.string.rechange_apply));
    }
}
