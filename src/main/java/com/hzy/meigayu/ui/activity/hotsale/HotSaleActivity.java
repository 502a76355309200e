/*
 * Lists hot-sale goods in a two-column grid for a search keyword or a category passed in the
 * launching intent, with four sort tabs and paged loading. initData reads the intent, builds the
 * presenter and requests the first page. Each tab click, load-more event or error retry rebuilds
 * the parameters from the current keyword or category, sort code and page, and asks the presenter
 * again. Replies come back through showData or onLoadFailed. Paging state lives in inherited
 * fields: defaultMode is the page to request, defaultState the total page count of the last reply,
 * and defaultVisible marks that the next reply replaces the list instead of being appended.
 */
package com.hzy.meigayu.ui.activity.hotsale;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.HotSaleInfo;
import com.hzy.meigayu.productdetail.ProductDetailActivity;
import com.hzy.meigayu.util.InputUtils;
import com.hzy.meigayu.view.ClearEditText;
import com.hzy.stateLayout.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotSaleActivity extends BaseActivity implements TextView.OnEditorActionListener,
        BaseQuickAdapter.RequestLoadMoreListener, HotSaleContract.HotSaleView, StateLayout.OnErrorClickListener {

    @BindView(R.id.tv_sort_all)
    TextView mTvSortAll;
    @BindView(R.id.iv_sort_all)
    ImageView mIvSortAll;
    @BindView(R.id.ll_sort_all)
    LinearLayout mLlSortAll;
    @BindView(R.id.tv_sort_new)
    TextView mTvSortNew;
    @BindView(R.id.iv_sort_new)
    ImageView mIvSortNew;
    @BindView(R.id.ll_sort_new)
    LinearLayout mLlSortNew;
    @BindView(R.id.tv_sort_count)
    TextView mTvSortCount;
    @BindView(R.id.iv_sort_count)
    ImageView mIvSortCount;
    @BindView(R.id.ll_sort_count)
    LinearLayout mLlSortCount;
    @BindView(R.id.tv_sort_price)
    TextView mTvSortPrice;
    @BindView(R.id.iv_sort_price)
    ImageView mIvSortPrice;
    @BindView(R.id.ll_sort_price)
    LinearLayout mLlSortPrice;
    @BindView(R.id.recycler_content_list)
    RecyclerView mRecyclerContentList;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.cl_toolbar_edit)
    ClearEditText mClToolbarEdit;
    @BindView(R.id.iv_sort_sale_icon)
    ImageView mIvSortSaleIcon;
    @BindView(R.id.iv_sort_price_icon)
    ImageView mIvSortPriceIcon;

    private HotSalePresenter presenter;
    /**
     * Id of the tab clicked last, which isSameSort compares against. It starts at 0, so the first
     * click on any tab counts as a change.
     */
    private int currentSortId;
    private HotSaleAdapter adapter;

    private String keyword;
    private String categoryId;

    /**
     * The list handed to the adapter when it is created, and reused by showEmptyView to show an
     * empty grid.
     */
    private List<HotSaleInfo.DetailEntity.ListEntity> goodsList = new ArrayList<>();
    /**
     * Sent as goods_sort. It stays empty until a tab is clicked, so the first request sends an
     * empty string.
     */
    private String sortType = "";
    /**
     * Set when a click on the all or new tab repeats the current tab, in which case onClick sends
     * no request.
     */
    private boolean skipRequest = false;
    /**
     * These decide which code the next repeat tap on the price or sales tab sends, and each is
     * reset to true when its tab is newly selected.
     */
    private boolean priceAscending = true;
    private boolean saleCountAscending = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_sale;
    }

    @Override
    public void initData() {

        // The grid and adapter are set up before the first request below, because showData and
        // onLoadFailed use them.
        initRecyclerView();
        keyword = getIntent().getStringExtra(Contest.KEYWORD);
        categoryId = getIntent().getStringExtra(Contest.CATEGORY_ID);
        String toolTitle = getIntent().getStringExtra(Contest.TITLE);
        if (!TextUtils.isEmpty(toolTitle)) {
            initToolbar(toolTitle);
        }

        // Keyword mode shows the search box in place of the title, as a plain text field with a
        // search action. The keyword takes precedence over the category here, as it does in
        // buildParams.
        if (!TextUtils.isEmpty(keyword)) {
            mClToolbarEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            mClToolbarEdit.setInputType(InputType.TYPE_CLASS_TEXT);

            titleView.setVisibility(View.GONE);
            mClToolbarEdit.setVisibility(View.VISIBLE);
            // Tapping the search box returns to the search screen
            mClToolbarEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(Contest.SEARCH_RESULT_CODE, new Intent());
                    finish();
                }
            });
        } else if (!TextUtils.isEmpty(categoryId)) {
            initToolbar(getIntent().getStringExtra(Contest.TITLE));
        }

        // The presenter must exist before the first load, and the error view's retry is wired to
        // onErrorClick before any failure can show that view.
        presenter = new HotSalePresenter(this, this);
        mStateLayout.setErrorAction(this);
        // The first request sends an empty sort code and whatever page defaultMode holds at this
        // point.
        presenter.loadGoodsList(buildParams());
    }

    @Override
    public void initView() {
        initToolbar(getString(R.string.hot_sale));
    }

    @Override
    public void initEvent() {
    }

    /**
     * The binder forwards clicks on all four sort tabs here, and the id of the tapped view picks
     * the case.
     */
    @OnClick({R.id.ll_sort_all, R.id.ll_sort_new, R.id.ll_sort_count, R.id.ll_sort_price})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_sort_all:
                // Tapping the all or new tab again when it is already selected does nothing more,
                // because the return skips the reload at the end of the method.
                if (isSameSort(R.id.ll_sort_all)) {
                    skipRequest = true;
                    return;
                } else {
                    // A newly chosen tab makes the next reply replace the list rather than append
                    // to it.
                    defaultVisible = true;
                    skipRequest = false;
                    sortType = "1";
                }

                highlightSortTab(mTvSortAll, mIvSortAll);
                break;
            case R.id.ll_sort_new:
                if (isSameSort(R.id.ll_sort_new)) {
                    skipRequest = true;
                    return;
                } else {
                    defaultVisible = true;
                    skipRequest = false;
                    sortType = "8";
                }

                highlightSortTab(mTvSortNew, mIvSortNew);
                break;
            case R.id.ll_sort_count:
                // Unlike all and new, a repeat tap here reloads every time, because each tap
                // changes the direction.
                skipRequest = false;
                // First selection sends 6 with the down arrow. Each repeat tap then sends 7 with
                // the up arrow while saleCountAscending is true, or 6 with the down arrow when it
                // is false, and flips the flag. So three taps send 6, 7, 6.
                if (isSameSort(R.id.ll_sort_count)) {
                    if (saleCountAscending) {
                        mIvSortSaleIcon.setImageResource(R.mipmap.ic_shop_sort_up);
                        sortType = "7";
                    } else {
                        mIvSortSaleIcon.setImageResource(R.mipmap.ic_shop_sort_down);
                        sortType = "6";
                    }
                    saleCountAscending = !saleCountAscending;
                } else {
                    sortType = "6";
                    mIvSortSaleIcon.setImageResource(R.mipmap.ic_shop_sort_down);
                    saleCountAscending = true;
                }
                defaultVisible = true;
                // Only the selected one of the two arrow icons keeps a direction, and the other
                // goes back to the neutral image.
                mIvSortPriceIcon.setImageResource(R.mipmap.ic_shop_sort_no);
                highlightSortTab(mTvSortCount, mIvSortCount);
                break;
            case R.id.ll_sort_price:
                skipRequest = false;
                // Same scheme as the sales tab: first selection sends 2, and repeat taps
                // alternate, so three taps send 2, 3, 2.
                if (isSameSort(R.id.ll_sort_price)) {
                    if (priceAscending) {
                        mIvSortPriceIcon.setImageResource(R.mipmap.ic_shop_sort_up);
                        sortType = "3";
                    } else {
                        mIvSortPriceIcon.setImageResource(R.mipmap.ic_shop_sort_down);
                        sortType = "2";
                    }

                    priceAscending = !priceAscending;
                } else {
                    sortType = "2";
                    mIvSortPriceIcon.setImageResource(R.mipmap.ic_shop_sort_down);
                    priceAscending = true;
                }

                defaultVisible = true;
                mIvSortSaleIcon.setImageResource(R.mipmap.ic_shop_sort_no);
                highlightSortTab(mTvSortPrice, mIvSortPrice);
                break;
        }
        // Any change of sort restarts at the first page behind a progress view. defaultMode is
        // reset before buildParams reads it.
        if (!skipRequest) {
            defaultMode = 1;
            mStateLayout.showProgressView();
            presenter.loadGoodsList(buildParams());
        }
    }

    /**
     * Builds a two-column vertical grid over goodsList. Item taps open product details, and child
     * taps (the buy icon that the adapter registers) add the item to the cart. Load-more uses the
     * default page size, so reaching the end calls onLoadMoreRequested.
     */
    private void initRecyclerView() {
        mRecyclerContentList.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        adapter = new HotSaleAdapter(R.layout.item_search_content, goodsList);
        mRecyclerContentList.setAdapter(adapter);
        mRecyclerContentList.addOnItemTouchListener(new OnRecyclerViewItemClick());
        mRecyclerContentList.addOnItemTouchListener(new OnRecyclerViewItemChildClick());

        adapter.openLoadMore(Contest.DEFAULT_PAGE_SIZE);
        adapter.setOnLoadMoreListener(this);
    }

    // Returns true when the tab is already selected, otherwise remembers it as selected
    private boolean isSameSort(int sortId) {
        if (sortId != R.id.ll_sort_price || sortId != R.id.ll_sort_count) {
            mIvSortSaleIcon.setImageResource(R.mipmap.ic_shop_sort_no);
            mIvSortPriceIcon.setImageResource(R.mipmap.ic_shop_sort_no);
        }

        // Example: tapping price twice gives false, then true. Tapping price, then sales, then
        // price gives false each time, because each different tab overwrites currentSortId.
        if (currentSortId == sortId) {
            return true;
        } else {
            currentSortId = sortId;
            return false;
        }
    }

    /**
     * All four labels go back to the normal color and all four tab icons are hidden, then only the
     * given label is colored price_red and only its icon is shown, so exactly one tab looks
     * selected.
     */
    private void highlightSortTab(TextView sortText, ImageView sortIcon) {
        mTvSortAll.setTextColor(getNormalTextColor());
        mTvSortCount.setTextColor(getNormalTextColor());
        mTvSortPrice.setTextColor(getNormalTextColor());
        mTvSortNew.setTextColor(getNormalTextColor());

        mIvSortAll.setVisibility(View.INVISIBLE);
        mIvSortCount.setVisibility(View.INVISIBLE);
        mIvSortNew.setVisibility(View.INVISIBLE);
        mIvSortPrice.setVisibility(View.INVISIBLE);

        sortText.setTextColor(getResources().getColor(R.color.price_red));
        sortIcon.setVisibility(View.VISIBLE);
    }

    private int getNormalTextColor() {
        return getResources().getColor(R.color.else_text_color);
    }

    @Override
    public void showInfoMessage(BaseInfo info) {
        showToast(info.getMsg());
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public void showData(HotSaleInfo info) {
        // Total page count from the reply, compared later with the current page to decide when
        // load-more stops.
        defaultState = info.getDetail().getTotalPage();
        List<HotSaleInfo.DetailEntity.ListEntity> list = info.getDetail().getList();
        InputUtils.hideSoftInput(HotSaleActivity.this);
        // An empty or missing list returns before defaultVisible is cleared, so the next
        // successful reply still replaces the list.
        if (list == null || list.size() == 0) {
            showEmptyView();
            return;
        }

        // A first page after start or after a sort change replaces the grid contents, while a
        // load-more page is appended.
        if (defaultVisible) {
            defaultVisible = false;
            mStateLayout.showContentView();
            adapter.setNewData(list);
        }else {
            adapter.addData(list);
        }
        // Example: with totalPage 3, when page 3 arrives defaultMode is 3, so load-more is marked
        // complete and the adapter stops asking for more. A reply with 1 page ends it on the first
        // page.
        if (defaultMode >= defaultState) adapter.loadComplete();

    }

    /**
     * The keyword wins; otherwise CATEGORY_ID is put even when null. Example: keyword "x", sort
     * "6", page 2 gives {KEYWORD:x, goods_sort:6, PAGE:"2", PAGE_SIZE_KEY:DEFAULT_PAGE_SIZE}.
     */
    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(keyword)) {
            params.put(Contest.KEYWORD, keyword);
        } else {
            params.put(Contest.CATEGORY_ID, categoryId);
        }
        params.put("goods_sort", sortType);
        // The page is read from defaultMode at call time, so every caller sets or steps it before
        // building.
        params.put(Contest.PAGE, defaultMode + "");
        params.put(Contest.PAGE_SIZE_KEY, Contest.DEFAULT_PAGE_SIZE + "");

        return params;
    }


    /**
     * A failure while defaultVisible is set belongs to a first-page load and shows the full-screen
     * error view, whose retry calls onErrorClick. Any other failure came from load-more and shows
     * in the adapter's footer.
     */
    @Override
    public void onLoadFailed(String message) {
        if (!defaultVisible) {
            // The page was advanced for this request; step it back so a retry asks for it again.
            defaultMode--;
            adapter.showLoadMoreFailedView();
        } else mStateLayout.showErrorView();
    }

    /**
     * Shows the content area with the adapter reset to goodsList and an empty view carrying the
     * empty-state text.
     */
    private void showEmptyView() {
        mStateLayout.showContentView();
        adapter.setNewData(goodsList);
        adapter.setEmptyView(getEmptyView(mRecyclerContentList, "当前页没有商品"));
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the parameters are built, so the request asks for the next
        // page.
        defaultMode++;
        presenter.loadGoodsList(buildParams());
    }

    @Override
    public void onErrorClick() {
        // Retries with the same parameters. defaultVisible is still set from the failed first
        // load, so a success replaces the list.
        presenter.loadGoodsList(buildParams());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reports the action as handled for the send action or an Enter key event, without
        // starting any search. The event can be null for editor actions, hence the check.
        return (actionId == EditorInfo.IME_ACTION_SEND) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
    }

    class OnRecyclerViewItemChildClick extends OnItemChildClickListener {

        @Override
        public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Runs for the child view the adapter registers (the buy icon). The activity's adapter
            // is read through HotSaleActivity.this because the parameter of the same name hides
            // it. The goods id is sent as a string with isAddCart true, and the outcome arrives
            // through showInfoMessage or showErrorMessage.
            int goods_id = HotSaleActivity.this.adapter.getData().get(position).getGoods_id();
            Map<String, String> maps = new HashMap<>();
            maps.put(Contest.GOODS_ID, goods_id + "");
            presenter.submitAction(maps, true);
        }

    }

    class OnRecyclerViewItemClick extends OnItemClickListener {

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
            int goods_id = HotSaleActivity.this.adapter.getData().get(position).getGoods_id();
            Intent intent = new Intent(HotSaleActivity.this.context, ProductDetailActivity.class);
            // Here the goods id is put into the intent as an int extra, not the string form used
            // for add-to-cart.
            intent.putExtra(Contest.GOODS_ID, goods_id);
            startActivity(intent);
        }

    }
}
