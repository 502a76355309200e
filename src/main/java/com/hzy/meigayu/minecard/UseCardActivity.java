/*
 * Lets the user choose a coupon for a purchase and returns the choice to the caller. It reads the
 * goods price from the intent, requests the coupons usable for that price and lists them. Tapping
 * one finishes with RESULT_CARD plus its id and price, while the toolbar's right button finishes
 * with RESULT_CARD and no extras. The paged-list callbacks of the shared view contract stay empty
 * here.
 */
package com.hzy.meigayu.minecard;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.MineCardInfo;
import com.hzy.stateLayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 可使用的优惠券
 */

public class UseCardActivity extends BaseActivity implements
        MineCardContract.MineCardView,StateLayout.OnErrorClickListener {
    private MineCardPresenter presenter;
    private UseCardAdapter cardAdapter;
    @BindView(R.id.recycler_card_content)
    RecyclerView mRecyclerCardContent;
    @BindView(R.id.state_card_layout)
    StateLayout mStateCardLayout;
    private double goodsPrice = 0.0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_card;
    }

    @Override
    public void initEvent() {
        // A missing extra sends a price of 0.0.
        goodsPrice = getIntent().getDoubleExtra(Contest.priceKey,0.00);
        presenter = new MineCardPresenter(this,this);
        mStateCardLayout.setErrorAction(this);
        initList();
          // The list is built before the request so showUseCard has an adapter to fill.
          presenter.useCard(goodsPrice);

    }

    @Override
    public void initView() {
        initToolbar("可使用的优惠券");
        this.rightTextView.setText("不使用");
        this.rightTextView.setVisibility(View.VISIBLE);
        this.rightTextView.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
           // The result intent has no extras, unlike an item click, which adds id and price.
           UseCardActivity.this.setResult(Contest.RESULT_CARD,new Intent());
                UseCardActivity.this.finish();
            }
        }));
    }
    private void initList() {
        cardAdapter = new UseCardAdapter(R.layout.item_mine_card,newCardList(),context);
        mRecyclerCardContent.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecyclerCardContent.addOnItemTouchListener(new OnRecyclerViewItemClick());
        mRecyclerCardContent.setAdapter(cardAdapter);

    }

    @Override
    public void showCards(MineCardInfo info) {

    }

    @Override
    public void showError(String msg) {

    }

    class OnRecyclerViewItemClick extends OnItemClickListener {
        @Override
        public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
            // position indexes the adapter's data list directly.
            int id = cardAdapter.getData().get(position).getTypeId();
            int price = cardAdapter.getData().get(position).getPrice();
           Intent intent =  new Intent();
            // The id goes back as a String under "id", and the price as an int under
            // Contest.priceKey.
            intent.putExtra("id",id+"");
            intent.putExtra(Contest.priceKey,price);
            UseCardActivity.this.setResult(Contest.RESULT_CARD,intent);
            UseCardActivity.this.finish();

        }
    }

    @Override
    public void onErrorClick() {
        presenter.useCard(goodsPrice);
    }

    @Override
    public void showUseCard(UseCardInfo info) {
        // The content view is shown first so that both the empty and the filled case leave the
        // error state.
        mStateCardLayout.showContentView();
        // A null response, a null detail or an empty list all show the same empty message.
        if (info==null || info.getDetail()==null) {
            cardAdapter.setEmptyView(getEmptyView(mRecyclerCardContent,"没有可使用的优惠券"));
            return;

        }
        List<UseCardInfo.DetailBean.BonusListBean> cardList = info.getDetail().getBonusList();
        if (cardList==null || cardList.size()==0) {
            cardAdapter.setEmptyView(getEmptyView(mRecyclerCardContent,"没有可使用的优惠券"));
        } else {
            cardAdapter.setNewData(info.getDetail().getBonusList());
        }



    }

    @Override
    public void showUseCardError(String msg) {
        // The error view's retry calls onErrorClick, which repeats the request with the same
        // price.
        mStateCardLayout.showErrorView();
    }

    private List<UseCardInfo.DetailBean.BonusListBean> newCardList() {
        return new ArrayList<>();

    }
}
