/*
 * Shows the order screen: a swipeable pager of five order-status lists under a sliding tab strip,
 * opening on the tab index passed in the intent. initEvent builds the fragments, records which
 * pages have been shown, connects the pager adapter to the tab strip and then listens for page
 * changes. A page that is visited again is asked to refresh, while a first visit only marks it as
 * loaded. On finish a fixed result code is handed back to the caller.
 */
package com.hzy.meigayu.mineorder;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.ui.fragment.LazyFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单界面
 */

public class MineOrderActivity extends BaseActivity {

    @BindView(R.id.tabStrip)
    SlidingTabLayout mTabStrip;
    @BindView(R.id.vp_order_content)
    ViewPager mVpOrderContent;

    private Adapter adapter;
    /**
     * Titles follow the same order as the fragments built in initFragments, and their count sets
     * the page count, so both lists must keep the same size.
     */
    private String[] tabTitles = {"全部", "待付款", "待发货", "待收货", "待评价"};
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private int selectedIndex;
    //记录是否被加载过
    private Map<Integer, Boolean> loadedPages = new HashMap<Integer, Boolean>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_order;
    }

    @Override
    public void initView() {
        initToolbar(getString(R.string.mine_order));
    }


    @Override
    public void initEvent() {
        initFragments();
        // Falls back to tab 0 when the intent carries no index.
        selectedIndex = getIntent().getIntExtra(Contest.ORDER_TAB_INDEX, 0);
        // Marks only the opening tab as loaded; for example an index of 2 gives {0:false, 1:false,
        // 2:true, 3:false, 4:false}, and an index outside 0 to 4 leaves every page false.
        for (int i = 0; i < 5; i++) {
            if (selectedIndex == i) {
                loadedPages.put(selectedIndex, true);
            } else {
                loadedPages.put(i, false);
            }
        }
        // The adapter reads from fragments, so initFragments has to run before this.
        adapter = new Adapter(getSupportFragmentManager());
        mVpOrderContent.setAdapter(adapter);
        mTabStrip.setViewPager(mVpOrderContent);
        mVpOrderContent.setCurrentItem(selectedIndex);
        defaultMode = selectedIndex;
        // Registered after setCurrentItem, so landing on the starting tab is not seen as a revisit
        // and does not trigger a refresh.
        mVpOrderContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The map holds an entry for each of the five positions, so this lookup does not
                // come back null.
                if (loadedPages.get(position)) {
                    ((LazyFragment) fragments.get(position)).refresh();
                } else {
                    loadedPages.put(position, true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTabStrip.setOnTabSelectListener(new OnTabSelectListener() {
                                             @Override
                                             public void onTabSelect(int position) {
                                                 // Jumps without animation; the page listener above
                                                 // still sees the change and applies the
                                                 // load-or-refresh rule.
                                                 mVpOrderContent.setCurrentItem(position, false);
                                             }

                                             @Override
                                             public void onTabReselect(int position) {
                                             }
                                         }
        );


    }

    /**
     * 初始化所以要显示的Fragment
     */
    private void initFragments() {

        fragments.add(AllOrderFragment.newInstance(0));
        fragments.add(WaitPayFragment.newInstance(1));
        fragments.add(WaitSentFragment.newInstance(2));
        fragments.add(WaitReceiveFragment.newInstance(3));
        fragments.add(WaitEvaluateFragment.newInstance(4));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public class Adapter extends FragmentPagerAdapter {

        private boolean enabled = true;
        private FragmentManager fragmentManager;

        public Adapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        /**
         * Does nothing, so a fragment stays attached once the pager has created it rather than
         * being detached when it leaves the offscreen range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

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

    @Override
    public void finish() {
        // Set before super.finish so the calling screen receives this code in its
        // onActivityResult.
        setResult(Contest.ORDER_RESULT_CODE, new Intent());
        super.finish();
    }
}
