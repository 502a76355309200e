/*
 * One coupon tab with paged loading. loadData reads the tab index, creates the presenter, builds
 * the list and requests a page; results come back through showCards or showError. The page number
 * and refresh flag are fields inherited from LazyFragment. Load more bumps page before requesting
 * and a failed load more steps it back, while the refresh flag decides whether a result replaces
 * the list or is appended.
 */
package com.hzy.meigayu.minecard;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hzy.meigayu.R;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.MineCardInfo;
import com.hzy.meigayu.ui.fragment.LazyFragment;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineCardFragment extends LazyFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        MineCardContract.MineCardView,
        StateLayout.OnErrorClickListener {

    private MineCardPresenter presenter;

    @BindView(R.id.recycler_card_content)
    RecyclerView mRecyclerCardContent;
    @BindView(R.id.state_card_layout)
    StateLayout mStateCardLayout;
    @BindView(R.id.sping_view)
    SpringView mSpingView;
    private MineCardAdapter cardAdapter;
    private int cardType;

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_mine_card;
    }

    @Override
    public void loadData() {
        // The index comes from newInstance: 0 means all coupons, 1 to 3 the filtered tabs.
        cardType = getArguments().getInt(Contest.positionKey);
        presenter = new MineCardPresenter(this,activity);
        mStateCardLayout.setErrorAction(this);
        // The adapter has to exist before requestCards, because the result is fed into
        // cardAdapter.
        initList();
        requestCards();

    }

    private void initList() {
        cardAdapter = new MineCardAdapter(R.layout.item_mine_card,newCardList(),activity);
        mRecyclerCardContent.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mRecyclerCardContent.setAdapter(cardAdapter);
        // Enables load more with PAGE_SIZE; the adapter then calls onLoadMoreRequested for further
        // pages.
        cardAdapter.openLoadMore(Contest.PAGE_SIZE);
        cardAdapter.setOnLoadMoreListener(this);
        mSpingView.setGive(SpringView.Give.TOP);
        mSpingView.setType(SpringView.Type.FOLLOW);

    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        requestCards();
    }

    private List<MineCardInfo.DetailEntity.BonusListEntity.ResultEntity> newCardList() {
        return new ArrayList<>();

    }

    private void requestCards() {
        //0 全部 1：未使用 2：已使用 3：已过期 'page', 'page_size'
        int type = 0;
        Map<String,String> map = new HashMap<>();
        // Maps the tab to the server's coupon type: tab 1 sends 0, tab 2 sends 1 and tab 3 sends
        // 2. For example, the used tab (index 2) sends type=1.
        switch (cardType) {
            case 0:
                break;
            case 1:
                type = 0;
                break;

            case 2:
                type = 1;
                break;

            case 3:
                type = 2;
                break;
        }
        if (cardType!=0 ) {
            //// 券类型 0未使用 1已使用 2已过期 不传代表全部
            map.put(Contest.typeKey,type+"");
        }
        map.put(Contest.pageKey,page+"");
        map.put(Contest.pageSizeKey,Contest.PAGE_SIZE+"");
        presenter.loadCards(map);
    }

    public MineCardFragment() {
    }
    public static MineCardFragment newInstance(int position) {

        MineCardFragment mineCardFragment = new MineCardFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(Contest.positionKey, position);
        mineCardFragment.setArguments(bundle);

        return mineCardFragment;
    }

    @Override
    public void showCards(MineCardInfo info) {
        // The response can arrive after the fragment is detached, so views are not touched then.
        if (!isAttached()) {
            return;
        }
        MineCardInfo.DetailEntity.BonusListEntity bonus_list = info.getDetail().getBonus_list();
        if (isRefreshing) {
            mStateCardLayout.showContentView();
            isRefreshing = false;
            // An empty first page shows the empty view and returns before the last-page check.
            if (bonus_list.getResult()==null || bonus_list.getResult().size()==0) {
                cardAdapter.setEmptyView(getEmptyView(mRecyclerCardContent,getString(R.string.mine_card_empty)));
                return;
            }
            cardAdapter.setNewData(bonus_list.getResult());
        } else {
            cardAdapter.addData(bonus_list.getResult());
        }
        //总页数
        if (bonus_list.getTotalPageCount() <= page) {
            // With 3 total pages, loading stops once page reaches 3.
            cardAdapter.loadComplete();
        }



    }

    @Override
    public void showError(String msg) {
        if (isRefreshing) {
            mStateCardLayout.showErrorView();
        } else {
            // Undoes the increment from onLoadMoreRequested, so the retry asks for the same page
            // again.
            page--;
            cardAdapter.showLoadMoreFailedView();
        }
    }



    @Override
    public void onErrorClick() {
        requestCards();
    }

    /**
     * This tab only lists coupons, so the usable-coupon callbacks are left empty.
     */
    @Override
    public void showUseCard(UseCardInfo info) {

    }

    @Override
    public void showUseCardError(String msg) {

    }
}
