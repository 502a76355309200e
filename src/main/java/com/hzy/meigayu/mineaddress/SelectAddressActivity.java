/*
 * Lets the user drill down through regions one level at a time and returns the chosen path to the
 * caller. It starts with the top-level list. Each tap appends the region's name and id to the
 * paths, shows the names in the title and asks for that region's children. When a level comes back
 * empty, the paths are returned with Contest.addressResultCode and the activity finishes. Region
 * results arrive through SelectAddressView, which uses the same presenter and view contract as the
 * address list screen.
 */
package com.hzy.meigayu.mineaddress;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.AddressAreaInfo;
import com.hzy.stateLayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressActivity extends BaseActivity implements StateLayout.OnErrorClickListener {

    @BindView(R.id.recycler_select_list)
    RecyclerView mRecyclerSelectList;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.tv_select_address_title)
    TextView mTvSelectAddressTitle;

    private MineAdressPresenter presenter;
    private SelectAddressAdapter adapter;
    private List<String > selectedNames = new ArrayList<>();
    /**
     * Names joined with no separator, so tapping "A" then "B" gives "AB"; it is only shown in the
     * title.
     */
    private String titleText = "";
    /**
     * Each tap adds a comma and an id, so regions 5 then 12 give ",5,12" with a leading comma;
     * addressNamePath is built the same way from names.
     */
    private String regionIdPath = "";
    private String addressNamePath = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    public void initEvent() {
        presenter = new MineAdressPresenter(new SelectAddressView(), this);
        mRecyclerSelectList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager
                .VERTICAL, false));
        // 列表点击事件
        mRecyclerSelectList.addOnItemTouchListener(new OnRecyclerItemClick());
        presenter.loadAreas("");
        mStateLayout.setErrorAction(this);
    }

    private void showAreas(AddressAreaInfo areaInfo) {
        // A new adapter is made for each level, so adapter always holds the level on screen, and
        // the click handler indexes into it.
        adapter = new SelectAddressAdapter(R.layout.item_select_address, areaInfo.getDetail());
        mRecyclerSelectList.setAdapter(adapter);
    }

    @Override
    public void onErrorClick() {
        // Retry from the error view reloads the top-level regions.
        presenter.loadAreas("");
    }

    @Override
    public void initView() {
        initToolbar(getString(R.string.address_select_address));
    }

    class SelectAddressView extends MineAddressSimpleView {
        @Override
        public void onAreaLoaded(AddressAreaInfo addressList) {
            mStateLayout.showContentView();
            showAreas(addressList);
            // 如果已经没有下级地址，就执行返回操作
            if (addressList.getDetail().size() == 0) {
                Intent intent = new Intent();
                intent.putExtra(Contest.regionIdKey, regionIdPath);
                intent.putExtra(Contest.addrIdKey, addressNamePath);
                setResult(Contest.addressResultCode, intent);
                finish();
            }
        }

        @Override
        public void onAreaError(String errorMsg) {
            if (defaultVisible) {
                defaultVisible = false;
                mStateLayout.showErrorView();
            }
            showToast(errorMsg);
        }
    }

    // 列表选择
    class OnRecyclerItemClick extends OnItemClickListener {

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
            AddressAreaInfo.DetailEntity detailEntity = SelectAddressActivity.this.adapter.getData()
                    .get(position);
            String local_name = detailEntity.getLocal_name();
            // The paths grow before the children are requested; the next reply decides whether to
            // show more choices or return the paths.
            titleText += local_name;
            addressNamePath += ("," + local_name);
            int region_id = detailEntity.getRegion_id();
            regionIdPath += ("," + region_id);
            mTvSelectAddressTitle.setText(titleText);
            presenter.loadAreas(region_id + "");
        }
    }
}
