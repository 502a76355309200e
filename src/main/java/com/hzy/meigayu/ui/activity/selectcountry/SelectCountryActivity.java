/*
 * Lists the selectable areas in a vertical list and returns the one the user taps to the calling
 * screen. initEvent builds the list and adapter, then asks the presenter to load. The presenter
 * calls back into showCountries or showError, which switch the StateLayout between its content and
 * error views. Tapping the error view reloads. Tapping a row puts the area name and its code into
 * a result Intent and finishes the activity.
 */
package com.hzy.meigayu.ui.activity.selectcountry;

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
import com.hzy.meigayu.info.SelectCountryInfo;
import com.hzy.stateLayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryActivity extends BaseActivity implements SelectCountryContract.SelectCountryView, StateLayout.OnErrorClickListener {


    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    private SelectCountryAdapter adapter;
    private SelectCountryPresenter presenter;
    /**
     * Starts empty and is handed to the adapter at construction. Later data replaces the list
     * through setNewData.
     */
    private List<SelectCountryInfo.DetailEntity.IntlAreaListEntity> areaList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_country;
    }

    @Override
    public void initEvent() {
        // The recycler and adapter must exist before loadData runs. Otherwise a fast response
        // would reach showCountries while adapter is still null.
        initRecycler();
        mStateLayout.setErrorAction(this);
        presenter = new SelectCountryPresenter(this, this);
        presenter.loadData();
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecycler.addOnItemTouchListener(new OnRecyclerViewItemClick());
        // Each row uses the item_select_address layout. The adapter fills in only the area name.
        adapter = new SelectCountryAdapter(R.layout.item_select_address, areaList);
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void initView() {
        initToolbar("选择地区");
    }

    @Override
    public void showLoading() {


    }

    @Override
    public void showCountries(SelectCountryInfo info) {
        mStateLayout.showContentView();
        // Replaces whatever rows were shown with the server's list. A retry after an error
        // therefore shows one copy of the data, not two.
        adapter.setNewData(info.getDetail().getIntl_area_list());
    }

    @Override
    public void onErrorClick() {
        // Retry issues a fresh request through the same presenter. The error view stays up until
        // showCountries or showError switches it again.
        presenter.loadData();
    }

    @Override
    public void showError(String error) {
        mStateLayout.showErrorView();

    }


    class OnRecyclerViewItemClick extends OnItemClickListener {

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Both values are read from the adapter's current data at the tapped position, so they
            // always match the row that is displayed.
            String area = SelectCountryActivity.this.adapter.getData().get(position).getIntl_area();
            String intlCode = SelectCountryActivity.this.adapter.getData().get(position).getIntl_code();
            Intent intent = new Intent();
            intent.putExtra(Contest.areaKey,area);
            intent.putExtra(Contest.intlCodeKey,intlCode);
            // The result code is REQUEST_SELECT_COUNTRY, so the caller must check for that same
            // constant.
            setResult(Contest.REQUEST_SELECT_COUNTRY,intent);
            finish();
        }
    }
}
