/*
 * Switches the main container between five tab fragments by hiding the visible one and then
 * showing or creating the requested one in a single transaction. Each page index from 0 to 4 has a
 * fixed fragment class and tag. Created fragments are cached by index, and the tags let
 * restoreFragments refill that cache from the FragmentManager after recreation. currentFragment
 * tracks what the next switch must hide.
 */
package com.hzy.meigayu.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.util.SparseArray;

import com.hzy.meigayu.R;
import com.hzy.meigayu.main.homefragment.HomeFragment;
import com.hzy.meigayu.main.kindfragment.KindFragment;
import com.hzy.meigayu.main.member.MemberFragment;
import com.hzy.meigayu.main.search.SearchFragment;
import com.hzy.meigayu.main.shopcarfragment.ShopCarFragment;

public class TransitionHelper {
    private final String logTag = TransitionHelper.class.getSimpleName();

    public static final String savePageKey = "save_page_key";
    private final String tab1Tag = "main_tab_1";
    private final String tab2Tag = "main_tab_2";
    private final String tab3Tag = "main_tab_3";
    private final String tab4Tag = "main_tab_4";
    private final String tab5Tag = "main_tab_5";

    private Context context;
    private FragmentManager fragmentManager;
    /**
     * Keyed by page index. A missing or null entry means that page's fragment has not been created
     * yet.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>() ;
    private Fragment currentFragment;

    public TransitionHelper(FragmentManager fragmentManager,Context context) {
        this.fragmentManager = fragmentManager;
        this.context = context;
    }
    public void restoreFragments(int currentPage)
    {
        // findFragmentByTag gives null for a tab that was never opened before the state was saved,
        // and switchPage treats that as not created.
        this.fragments.put(0,fragmentManager.findFragmentByTag(tab1Tag));
        this.fragments.put(1,fragmentManager.findFragmentByTag(tab2Tag));
        this.fragments.put(2,fragmentManager.findFragmentByTag(tab3Tag));
        this.fragments.put(3,fragmentManager.findFragmentByTag(tab4Tag));
        this.fragments.put(4,fragmentManager.findFragmentByTag(tab5Tag));
        // Call this before the first switchPage after recreation. Otherwise the cache is empty,
        // and new fragments would be added next to the restored ones under the same tags.
        currentFragment = this.fragments.get(currentPage);
    }
    public void switchPage(int page) {
        if (fragmentManager == null) {
            Log.e(logTag,"FragmentManager can not be null");
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            // Hiding instead of removing keeps each page's fragment and its views alive, so a tab
            // looks as it was left when the user returns to it.
            fragmentTransaction.hide(currentFragment);
        }
        Fragment fragment = fragments.get(page);
        if (fragment == null) {
            switch (page) {
                case 0:
                    fragment = new HomeFragment();
                    fragmentTransaction.add(R.id.frame_main_container, fragment, tab1Tag).show(fragment);
                    break;
                case 1:
                    fragment = new SearchFragment();
                    fragmentTransaction.add(R.id.frame_main_container, fragment, tab2Tag).show(fragment);
                    break;
                case 2:
                    fragment = new KindFragment();
                    fragmentTransaction.add(R.id.frame_main_container, fragment, tab3Tag).show(fragment);
                    break;
                case 3:
                    fragment = new ShopCarFragment();
                    fragmentTransaction.add(R.id.frame_main_container, fragment, tab4Tag).show(fragment);
                    break;
                case 4:
                    fragment = new MemberFragment();
                    fragmentTransaction.add(R.id.frame_main_container, fragment, tab5Tag).show(fragment);
                    break;
            }
            // A page outside 0 to 4 creates nothing. Null is stored, and currentFragment becomes
            // null after the old page was hidden.
            fragments.put(page,fragment);
        } else {
            // Only a reused shop cart fragment is reset on each return; a newly created one is
            // not. The cast holds because index 3 is filled only by ShopCarFragment, here or
            // through tab4Tag.
            if (page == 3) {
                ((ShopCarFragment) fragment).resetToNormalMode();
            }
            fragmentTransaction.show(fragment);
        }
        fragmentTransaction.commit();
        currentFragment = fragment;
    }

}
