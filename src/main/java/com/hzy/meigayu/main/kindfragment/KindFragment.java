/*
 * Shows the category screen: a left list of top categories and a right list of their subcategory
 * groups, each group with a grid of further categories. initView builds the toolbar, the adapters
 * and KindPresent, then asks the presenter to load. The result arrives in showKinds or showError,
 * and tapping the error view reloads. A left tap swaps the right list to that category's children.
 * A grid tap opens HotSaleActivity with the chosen catId and name, and a search action in the
 * toolbar field opens it with the typed keyword.
 */
package com.hzy.meigayu.main.kindfragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseFragment;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.KindInfo;
import com.hzy.meigayu.ui.activity.hotsale.HotSaleActivity;
import com.hzy.meigayu.util.InputUtils;
import com.hzy.meigayu.view.ClearEditText;
import com.hzy.stateLayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class KindFragment extends BaseFragment implements TextView.OnEditorActionListener, KindContract.KindView, KindRightAdapter.OnRightRecyclerGridItemClickListener, StateLayout.OnErrorClickListener {
    @BindView(R.id.iv_toolbar_common_back)
    ImageView mIvToolbarCommonBack;
    @BindView(R.id.cl_toolbar_edit)
    ClearEditText mClToolbarEdit;
    @BindView(R.id.tv_toolbar_right_text)
    TextView mTvToolbarRightText;
    @BindView(R.id.recycler_kind_left)
    RecyclerView mRecyclerKindLeft;
    @BindView(R.id.recycler_kind_right_content)
    RecyclerView mRecyclerKindRightContent;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    private KindLeftAdapter leftAdapter;
    private KindRightAdapter rightAdapter;
    private List<KindInfo.DetailBean.CatListBean> leftData = new ArrayList<>();
    private List<KindInfo.DetailBean.CatListBean.ChildrenBean> rightData = new ArrayList<>();
    /**
     * Holds the row highlighted in the left list. It starts at 0 to match the adapter's default
     * highlight and showKinds, which fills the right list from the first category.
     */
    private int selectedPosition = 0;
    private KindPresent presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kind;
    }

    @Override
    public void initView() {
        initToolbar();
        presenter = new KindPresent(this, activity);
        // Loading starts before the lists are set up. showKinds touches leftAdapter and
        // rightAdapter only inside a Handler post delayed by 800 ms, not at the moment it is
        // called.
        presenter.loadData();
        // Tapping the error view calls onErrorClick(), which loads again.
        mStateLayout.setErrorAction(this);
        initLeftList();
        initRightList();
        mClToolbarEdit.setOnEditorActionListener(this);
    }

    private void initToolbar() {
        mClToolbarEdit.setVisibility(View.VISIBLE);
        mIvToolbarCommonBack.setVisibility(View.GONE);
        mClToolbarEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mClToolbarEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT);
    }

    private void initLeftList() {
        mRecyclerKindLeft.setLayoutManager(new LinearLayoutManager(activity, OrientationHelper.VERTICAL, false));
        mRecyclerKindLeft.addOnItemTouchListener(new OnLeftRecyclerItemClick());
        leftAdapter = new KindLeftAdapter(R.layout.item_kind_left, leftData, activity);
        mRecyclerKindLeft.setAdapter(leftAdapter);
    }

    private void initRightList() {
        mRecyclerKindRightContent.setLayoutManager(new LinearLayoutManager(activity, OrientationHelper.VERTICAL, false));
        rightAdapter = new KindRightAdapter(R.layout.item_kind_right, rightData, activity);
        mRecyclerKindRightContent.setAdapter(rightAdapter);
        rightAdapter.setItemClickListener(this);
    }

    @Override
    public void showKinds(final KindInfo info) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mStateLayout.showContentView();
                List<KindInfo.DetailBean.CatListBean> leftList = info.getDetail().getCat_list();
                leftAdapter.setNewData(leftList);
                // The right list starts with the first category's children, matching
                // selectedPosition 0. setNewData replaces each adapter's list outright.
                rightAdapter.setNewData(leftList.get(0).getChildren());
            }
        }, 800);
    }

    @Override
    public void showError(String errorMsg) {
        mStateLayout.showErrorView();
        Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onErrorClick() {
        presenter.loadData();
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent event) {
        // Only the search action with non-empty text is consumed. Returning false for empty text
        // or any other action leaves the event to the editor's default handling.
        switch (i) {
            case EditorInfo.IME_ACTION_SEARCH:
                String keyword = mClToolbarEdit.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    startSearch(keyword);
                    return true;
                }
                break;
        }
        return false;
    }

    private void startSearch(String keyword) {
        Intent intent = new Intent(activity, HotSaleActivity.class);
        intent.putExtra(Contest.keywordKey, keyword);
        // Started for a result under Contest.hotSaleRequestCode, while grid taps in
        // onGridItemClick start the same activity without requesting a result.
        startActivityForResult(intent, Contest.hotSaleRequestCode);
    }

    @Override
    public void onGridItemClick(String catId, String groupName) {
        Intent intent = new Intent(activity, HotSaleActivity.class);
        intent.putExtra(Contest.catIdKey, catId);
        intent.putExtra(Contest.nameKey, groupName);
        startActivity(intent);
    }

    class OnLeftRecyclerItemClick extends OnItemClickListener {

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
            List<KindInfo.DetailBean.CatListBean> data = leftAdapter.getData();
            if (data.get(position).isHasChildren()) {
                // A category with children gets a fresh right adapter built on its own child list.
                // The click listener must be set again because the new adapter starts without one.
                rightAdapter = new KindRightAdapter(R.layout.item_kind_right, data.get(position).getChildren(), activity);
                mRecyclerKindRightContent.setAdapter(rightAdapter);
                rightAdapter.setItemClickListener(KindFragment.this);
            } else {
                //右侧内容为空
                rightAdapter.setNewData(rightData);
                // Without children, the right list falls back to rightData, the list the right
                // adapter was first built with, and an empty view carrying a message takes its
                // place.
                rightAdapter.setEmptyView(getEmptyView(mRecyclerKindRightContent, "当前内容为空"));
            }
            // Tapping the row that is already selected skips the highlight update and its full
            // notifyDataSetChanged redraw.
            if (selectedPosition != position) {
                selectedPosition = position;
                leftAdapter.setSelectedPosition(selectedPosition);
            }
            // Closes any soft keyboard left open from the search field after a category tap.
            if (InputUtils.isSoftInputShown(activity)) {
                InputUtils.hideSoftInput(activity);
            }
        }
    }
}
