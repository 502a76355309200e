/*
 * Hosts the flash-sale list in a BuyingFragment and opens a product detail screen when a goods
 * item is tapped. initEvent reuses a fragment already attached to the container, for example after
 * recreation, or adds a new one. It then registers this activity as the click listener and shows
 * the content view.
 */
package com.hzy.meigayu.ui.activity.buying;

import android.content.Intent;

import butterknife.BindView;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.productdetail.ProductDetailActivity;
import com.hzy.stateLayout.StateLayout;
import com.cysarex.app.buying.BuyingFragment;

public class BuyingActivity extends BaseActivity implements BuyingFragment.OnGoodsClickListener {

    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buying;
    }

    @Override
    public void initEvent() {
        // Skips fragment setup when the activity is already closing.
        if (isFinishing()) return;
        // Looking up the container first keeps a second fragment from being added on top of a
        // restored one.
        BuyingFragment fragment = (BuyingFragment) getSupportFragmentManager().findFragmentById(R.id.buying_frame_container);
        if (fragment == null) {
            fragment = new BuyingFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.buying_frame_container, fragment).commit();
        }
        // Set on both paths so a reused fragment also reports clicks to this instance.
        fragment.setOnGoodsClickListener(this);
        mStateLayout.showContentView();
    }

    @Override
    public void initView() {
        initToolbar("限时抢购");
    }

    @Override
    public void onItemClick(int goodId) {
        // The clicked item's id is passed under goodsIdKey.
        startActivity(new Intent(this, ProductDetailActivity.class).putExtra(Contest.goodsIdKey, goodId));
    }
}
