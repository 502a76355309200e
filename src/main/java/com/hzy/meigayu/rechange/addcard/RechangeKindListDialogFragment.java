/*
 * Dialog that lists the user's saved refund accounts and lets the user pick one, confirm it back
 * to the host activity, or delete it. setListeners builds the adapter, wires row selection and
 * starts AddCardPresenter.loadCardList. The presenter answers through showCardList or
 * showListError, and deleteCard answers through showDeleteResult or showDeleteError. Selection is
 * held in two places: each entity's isSelect flag drives the icons, and selectedPosition indexes
 * the adapter data for confirm and delete, so both must change together.
 */
package com.hzy.meigayu.rechange.addcard;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseDialogFragment;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.RechangeBankCardListInfo;
import com.hzy.stateLayout.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechangeKindListDialogFragment extends BaseDialogFragment implements AddCardContract.AddCardView, StateLayout.OnErrorClickListener {


    @BindView(R.id.iv_add_card_return)
    ImageView mIvAddCardReturn;
    @BindView(R.id.tv_add_card_delete)
    TextView mTvAddCardDelete;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.btn_add_card_enter)
    Button mBtnAddCardEnter;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    private CallbackVaule callback;
    private RechangeKindListAdapter adapter;
    private List<RechangeBankCardListInfo.DetailEntity.CardNoListEntity> cards = new ArrayList<>();
    private RechangeBankCardListInfo.DetailEntity detail;
    private AddCardPresenter presenter;
    /**
     * -1 means nothing is selected. Any other value indexes the adapter data and must be reset
     * whenever rows are removed or reloaded.
     */
    private int selectedPosition = -1; // 当前选中的 position
    /**
     * Holds the entity sent for deletion as an object rather than a position, so showDeleteResult
     * removes that row even if the selection changed while the request was running.
     */
    private RechangeBankCardListInfo.DetailEntity.CardNoListEntity pendingDelete;

    @Override
    public void initData() {
        setBottomStyle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_money_kind_list2;
    }

    @Override
    public void setListeners() {

        adapter = new RechangeKindListAdapter(R.layout.item_mine_rechange_bankinfo,cards);
        selectedPosition = -1;
        mRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // Child clicks come only from the select icon registered in the adapter. Tapping it
        // toggles that row and clears all others, which keeps at most one row selected.
        mRecycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            boolean isSelect = ((RechangeBankCardListInfo.DetailEntity.CardNoListEntity)RechangeKindListDialogFragment.this.adapter.getData().get(position)).isSelect();

            // Example: row 0 is selected and the user taps row 2. selectedPosition becomes 2,
            // every flag is cleared, and then row 2's flag is set below.
            if (! isSelect){
                selectedPosition = position;
                for (int i = 0; i< RechangeKindListDialogFragment.this.adapter.getData().size(); i++){
                    ((RechangeBankCardListInfo.DetailEntity.CardNoListEntity) RechangeKindListDialogFragment.this.adapter.getData().get(i)).setSelect(false);
                }
            }else {
                // Tapping the row that is already selected deselects it and leaves nothing
                // selected.
                selectedPosition = -1;
            }

            ((RechangeBankCardListInfo.DetailEntity.CardNoListEntity)RechangeKindListDialogFragment.this.adapter.getData().get(position)).setSelect(!isSelect);

            // A full refresh is needed because clearing the other rows can change any row's icon,
            // not just the tapped one.
            RechangeKindListDialogFragment.this.adapter.notifyDataSetChanged();
            }
        });

        mRecycler.setAdapter(adapter);

        // This cast throws ClassCastException if the host activity does not implement
        // CallbackVaule.
        callback = (CallbackVaule) getActivity();

        mStateLayout.setErrorAction(this);

        presenter = new AddCardPresenter(this,getActivity());
        // Loading starts only after the adapter and the error action are in place, because the
        // presenter's results are written into them.
        presenter.loadCardList();
    }

    @OnClick({R.id.iv_add_card_return, R.id.btn_add_card_enter, R.id.tv_add_card_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_card_return:
                closeDialog();
                break;
            case R.id.btn_add_card_enter:
                confirmSelection();
                break;
            case R.id.tv_add_card_delete:
                deleteSelected();
                break;
        }
    }

    //回调
    private void confirmSelection() {
        // -1 means no row is picked, so a toast is shown and the dialog stays open.
        if(selectedPosition == -1){
            showToast("请选择退款信息");
        }else {
            RechangeBankCardListInfo.DetailEntity.CardNoListEntity selectItem =
                    (RechangeBankCardListInfo.DetailEntity.CardNoListEntity)adapter.getData().get(selectedPosition);
            String valueName = selectItem.getCard_name();
            String valueNum = selectItem.getCard_no();
            // The host gets the name and number joined by five spaces, plus a kind label. Type 1
            // gets the same fixed label the adapter shows, and every other type is reported as a
            // bank card.
            callback.onValueSelected(valueName + "     " + valueNum,
                    selectItem.getType() == 1 ? "支付宝" :
                            "银行卡");
            closeDialog();
        }
    }

    @Override
    public void showCardList(RechangeBankCardListInfo info) {
        detail = info.getDetail();
        List<RechangeBankCardListInfo.DetailEntity.CardNoListEntity> cardList = info.getDetail().getCard_no_list();
        // The state layout switches to content before the empty check, so when there are no rows
        // the adapter's empty view is what appears.
        mStateLayout.showContentView();

        // A null or empty list leaves the adapter's previous data untouched and installs the empty
        // view with a toast.
        if((cardList == null)||(cardList.size()==0)) {
            showEmptyView();
            showToast("还未添加退款信息,请选择其他退款方式");
        }
        else{
            adapter.setNewData(cardList);
        }
    }

    //删除卡
    private void deleteSelected() {
        // With no row selected this does nothing and shows no message.
        if (selectedPosition != -1) {
            Map<String, String> params = new HashMap<>();
            pendingDelete = (RechangeBankCardListInfo.DetailEntity.CardNoListEntity) adapter.getData().get(selectedPosition);
            // The id is sent as text under the ids key.
            params.put("ids", "" + pendingDelete.getId());
            presenter.deleteCard(params);
        }
    }

    @Override
    public void showListError(String message) {
        mStateLayout.showErrorView();
    }

    @Override
    public void showDeleteResult(BaseInfo info) {
        adapter.getData().size();
        // Removes the row that was sent for deletion, then re-finds any row still selected.
        int index = adapter.getData().indexOf(pendingDelete);
        if (index != -1) {
            adapter.remove(index);
        }
        pendingDelete = null;
        selectedPosition = -1;
        // Removing a row shifts the positions after it, so the flags are scanned again. If the
        // deleted row was the selected one, no flag is left set and selectedPosition stays -1.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (((RechangeBankCardListInfo.DetailEntity.CardNoListEntity) adapter.getData().get(i)).isSelect()) {
                selectedPosition = i;
            }
        }
        // When the last row is removed, the empty view replaces the list.
        if(adapter.getData().size() ==0){
            showEmptyView();
        }
    }

    @Override
    public void showDeleteError(String message) {
        showToast(message);
    }

    @Override
    public void showAddResult(BaseInfo info) {
    }

    @Override
    public void showError(String text) {

    }

    protected View createEmptyView(RecyclerView recyclerView, String emptyInfo) {
        // Inflated against the recycler's parent without attaching, so its layout params come from
        // that parent while the adapter places the view.
        View emptyView = getActivity().getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) recyclerView.getParent(), false);
        TextView mTvEmptyText = (TextView) emptyView.findViewById(R.id.tv_common_empty_text);
        mTvEmptyText.setText(emptyInfo);
        return emptyView;
    }

    private void showEmptyView() {
        adapter.setEmptyView(createEmptyView(mRecycler, "退款账户信息为空"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater,container,savedInstanceState);
        // Binding runs after the base class inflates the layout, so the bound views exist only
        // from this point on.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onErrorClick() {
        // Retry from the error view runs the same load again.
        presenter.loadCardList();
    }
}
