/*
 * Shows the user's saved addresses and lets them add, edit, mark as default or delete one. When
 * opened with the choose-address extra, it instead lets them pick one and return it to the caller.
 * initEvent creates a MineAdressPresenter whose callbacks land in the inner AddressView, asks for
 * page 1, and installs the adapter and the two item touch listeners. Edits and additions open
 * AddAddressActivity for a result, and a matching result reloads the list; setting a default
 * reloads once the update succeeds. A delete is staged in deleteAddrId and deletePosition, sent in
 * onConfirmClick, and applied to the adapter in onDeleteSuccess.
 */
package com.hzy.meigayu.mineaddress;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.MineAddressInfo;
import com.hzy.stateLayout.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineAdressActivity extends BaseActivity implements StateLayout.OnErrorClickListener {
    @BindView(R.id.btn_mine_address_empty_add)
    Button mBtnMineAddressEmptyAdd;
    @BindView(R.id.recycler_address_list)
    RecyclerView mRecyclerAddressList;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    private MineAdressPresenter presenter;
    private MineAddressListAdapter adapter;
    /**
     * Initial backing list handed to the adapter; onListLoaded swaps in the server's list through
     * setNewData rather than filling this one.
     */
    private List<MineAddressInfo.DetailEntity.AddressListEntity> addressList = new ArrayList<>();
    /**
     * True only when the launching intent carries a non-empty value under
     * Contest.chooseAddressKey; then a row tap returns that address instead of doing nothing.
     */
    private boolean selectMode = false;
    /**
     * Pending delete, written when the delete control is tapped and read later: the id by
     * onConfirmClick, the adapter position by onDeleteSuccess.
     */
    private int deleteAddrId = 0;
    private int deletePosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_adress;
    }

    @Override
    public void initView() {
        initToolbar(getString(R.string.address_mine));
    }

    @Override
    public void initEvent() {
        // 是否是选择模式
        String chooseMode = getIntent().getStringExtra(Contest.chooseAddressKey);
        if (!TextUtils.isEmpty(chooseMode)) {
            selectMode = true;
        }
        presenter = new MineAdressPresenter(new AddressView(), this);
        // Always requests page 1; nothing in this activity asks for further pages.
        presenter.loadAddressList(1);
        mStateLayout.setErrorAction(this);
        mRecyclerAddressList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,
                false));
        adapter = new MineAddressListAdapter(R.layout.item_mine_addresslist, addressList);
        mRecyclerAddressList.setAdapter(adapter);
        mRecyclerAddressList.addOnItemTouchListener(new OnRecyclerViewItemClick());
        mRecyclerAddressList.addOnItemTouchListener(new OnRecyclerViewItemChildClick());
    }

    private View inflateEmptyView() {
        return getLayoutInflater().inflate(R.layout.item_mine_add, (ViewGroup) mRecyclerAddressList.getParent(),
                false);
    }

    private void showEmptyView() {
        // Used both when a load returns no addresses and when the last row is deleted.
        adapter.setEmptyView(getEmptyView(mRecyclerAddressList, "收货地址为空"));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; any other result, such as leaving AddAddressActivity without its
        // result code, leaves the list as it is.
        if (requestCode == Contest.addressRequestCode && resultCode == Contest.addressResultCode) {
            // The progress view stays up until onListLoaded switches back to content or
            // onListError shows the error view.
            mStateLayout.showProgressView();
            // 刷新地址列表
            presenter.loadAddressList(1);
        }
    }

    @Override
    public void onErrorClick() {
        // Retry from the StateLayout error view reloads page 1.
        presenter.loadAddressList(1);
    }

    @OnClick(R.id.btn_mine_address_empty_add)
    public void onClick() {
        // 跳转到新增地址的界面
        startActivityForResult(new Intent(context, AddAddressActivity.class), Contest.addressRequestCode);
    }

    @Override
    protected void onConfirmClick() {
        super.onConfirmClick();
        // Runs once the user confirms the dialog opened by a delete tap, using the id staged by
        // that tap.
        presenter.deleteAddress(deleteAddrId);
    }

    class OnRecyclerViewItemChildClick extends OnItemChildClickListener {

        @Override
        public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            Map<String, String> params = new HashMap<>();
            // addr_id is read for every child click, so position must index the adapter's current
            // data.
            int addr_id = MineAdressActivity.this.adapter.getData().get(position).getAddr_id();
            switch (view.getId()) {
                case R.id.ll_address_default:
                    params.put(Contest.addrIdKey, addr_id + "");
                    // Sends the address id with def_addr=1 to the edit request; on success
                    // AddressView reloads the whole list so every row shows the server's flags.
                    params.put(Contest.defAddrKey, "1");
                    presenter.updateAddress(params);

                    break;
                case R.id.tv_addresslist_edit:
                    Intent intent = new Intent(context, AddAddressActivity.class);
                    Bundle bundle = new Bundle();
                    MineAddressInfo.DetailEntity.AddressListEntity addressListEntity = MineAdressActivity.this.adapter
                            .getData().get(position);
                    // The entity is wrapped in a Bundle under addressKey, and that Bundle is put
                    // in the intent under the same key, so the receiver unwraps two levels.
                    if (addressListEntity != null) {
                        bundle.putSerializable(Contest.addressKey, addressListEntity);
                        intent.putExtra(Contest.addressKey, bundle);
                        startActivityForResult(intent, Contest.addressRequestCode);
                    }
                    break;
                case R.id.tv_addresslist_delete:
                    // 确认后在 onConfirmClick 中删除
                    showConfirmDialog("是否删除地址");
                    // Staged right after the dialog is shown; the values are read only when the
                    // user confirms.
                    deletePosition = position;
                    deleteAddrId = addr_id;

                    break;
                default:
                    break;
            }
        }
    }

    class OnRecyclerViewItemClick extends OnItemClickListener {

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Outside select mode a row tap does nothing; editing, deleting and marking the
            // default go through the child views instead.
            if (selectMode) {
                Intent intent = new Intent();
                // 执行返回操作
                MineAddressInfo.DetailEntity.AddressListEntity addressListEntity = MineAdressActivity.this.adapter
                        .getData()
                        .get(position);
                int addr_id = addressListEntity.getAddr_id();
                // The address text is plain concatenation with no separators, so province "A",
                // city "B", region "C" and street "D" give "ABCD".
                String addressName = addressListEntity.getProvince() + addressListEntity.getCity() +
                        addressListEntity.getRegion() + addressListEntity.getAddr();
                String name = addressListEntity.getName();
                String mobile = addressListEntity.getMobile();
                int def_addr = addressListEntity.getDef_addr();
                intent.putExtra(Contest.addressKey, addressName);
                intent.putExtra(Contest.nameKey, name);
                intent.putExtra(Contest.mobileKey, mobile);
                intent.putExtra(Contest.defAddrKey, def_addr);
                // addr_id is returned as a String while def_addr stays an int, so the caller must
                // read each with the matching getter type.
                intent.putExtra(Contest.addrIdKey, addr_id + "");
                setResult(Contest.addressResultCode, intent);
                finish();
            }
        }
    }

    class AddressView extends MineAddressSimpleView {
        @Override
        public void onUpdateSuccess(BaseInfo baseInfo) {
            // After a successful default change the list is fetched again rather than patched in
            // place.
            presenter.loadAddressList(1);
        }

        @Override
        public void onUpdateError(String message) {
            showToast(message);
        }

        @Override
        public void onDeleteSuccess(BaseInfo baseInfo) {
            // Removes the staged row locally instead of reloading; if that leaves no rows, the
            // empty view is shown.
            adapter.remove(deletePosition);
            if (adapter.getData().size() == 0) {
                showEmptyView();
            }
        }

        @Override
        public void onDeleteError(String message) {
            showToast(message);
        }

        @Override
        public void onListLoaded(MineAddressInfo mineAddressInfo) {
            List<MineAddressInfo.DetailEntity.AddressListEntity> addressList =
                    mineAddressInfo.getDetail()
                    .getAddress_list();
            mStateLayout.showContentView();
            // An empty reply only installs the empty view; setNewData is called just for a
            // non-empty list.
            if (addressList.size() == 0) {
                showEmptyView();
            } else {
                adapter.setNewData(addressList);
                if (addressList.size() < 10) {
                }
            }
        }

        @Override
        public void onListError(String message) {
            // The error view's retry action leads to onErrorClick, which reloads page 1.
            mStateLayout.showErrorView();
        }
    }
}
