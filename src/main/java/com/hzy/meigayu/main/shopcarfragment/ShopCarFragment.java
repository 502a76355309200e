/*
 * Shows the shopping cart as a pull-to-refresh list with a horizontal browse-history footer, a
 * running total and a bottom button that either checks out or deletes. initView builds the toolbar
 * and lists, then creates a ShopCarPresenter and asks it to load the cart. The presenter answers
 * through the ShopCarView callbacks, such as onCartLoaded, onLoadFailed and showUpdateResult. The
 * ShopCarAdapter reports selection and price changes back through OnSentInfoListener. Two flags
 * carry the UI state: checkoutMode decides what the bottom button does, and allSelected drives the
 * select-all icon.
 */
package com.hzy.meigayu.main.shopcarfragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseFragment;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.event.ShopCar;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.ShopCarInfo;
import com.hzy.meigayu.mineorder.enterorder.EnterOrderActivity;
import com.hzy.meigayu.productdetail.ProductDetailActivity;
import com.hzy.meigayu.util.AttrUtils;
import com.hzy.meigayu.util.DisplayUtil;
import com.hzy.meigayu.view.UIAlertView;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCarFragment extends BaseFragment implements View.OnClickListener, ShopCarAdapter.OnSentInfoListener, ShopCarContract.ShopCarView, StateLayout.OnErrorClickListener, SpringView.OnFreshListener {

    @BindView(R.id.tv_toolbar_common_title)
    TextView mTvToolbarCommonTitle;
    @BindView(R.id.tv_toolbar_right_text)
    TextView mTvToolbarRightText;
    @BindView(R.id.iv_toolbar_common_back)
    ImageView mIvToolbarCommonBack;
    @BindView(R.id.recycler_shop_car)
    RecyclerView mRecyclerShopCar;
    @BindView(R.id.tv_shopcar_price)
    TextView mTvShopcarPrice;
    @BindView(R.id.btn_shopcar_enter)
    Button mBtnShopcarEnter;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.sping_view)
    SpringView mSpingView;
    @BindView(R.id.iv_shop_car_select)
    ImageView mIvShopCarSelect;
    @BindView(R.id.rl_shop_car_select)
    RelativeLayout mRlShopCarSelect;
    @BindView(R.id.ll_shop_car_bottom)
    LinearLayout mLlShopCarBottom;
    /**
     * The select-all click reads this flag before flipping it. onSelectAllChanged overwrites it
     * when the adapter reports a change, and a loaded cart, all rows ticked, sets it.
     */
    private boolean allSelected = true;
    /**
     * Main cart adapter, built over the cartList field. It only starts sending OnSentInfoListener
     * callbacks once setupHistoryList has registered this fragment.
     */
    private ShopCarAdapter adapter;
    /**
     * Backing list given to the adapter at construction. showEmptyCart hands this same field back
     * to setNewData, while onCartLoaded reads loaded items into a local of the same name.
     */
    private List<ShopCarInfo.DetailEntity.CartListEntity> cartList = new ArrayList<>();
    /**
     * The footer view, its list and its adapter are built on the first non-empty load and then
     * reused.
     */
    private View historyFooterView;
    private RecyclerView historyRecyclerView;
    private ShopCarHistoryAdapter historyAdapter;
    private ShopCarPresenter presenter;
    /**
     * Both dialog fields are replaced each time showChangeNumDialog runs.
     */
    private Dialog changeNumDialog;
    private EditText changeNumEditText;
    /**
     * true 为结算模式，false 为编辑（删除）模式
     */
    private boolean checkoutMode = true;
    /**
     * Last accepted quantity text in the dialog. The add and reduce buttons parse it, and confirm
     * falls back to it when the box is empty.
     */
    private String changeNumText = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopcar;
    }

    @Override
    public void initView() {

        initToolbar();
        initRecyclerViews();

        mStateLayout.setErrorAction(this);

        // The presenter is created after the views and adapter are wired, because its callbacks
        // write into them. The first load passes false, while refresh, retry and post-order
        // reloads pass true.
        presenter = new ShopCarPresenter(this,activity);
        presenter.loadCart(false);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(ShopCar shopCar) {

        // isLoadMoreEnabled is inherited, and onCartLoaded and onLoadFailed reset it to false.
        // With POSTING, the reload starts on whichever thread posted the ShopCar event.
        if (!isLoadMoreEnabled) {
            presenter.loadCart(false);
        }
    }

    private void initToolbar() {
        mIvToolbarCommonBack.setVisibility(View.GONE);
        mTvToolbarCommonTitle.setText("购物车");
    }


    private void initRecyclerViews() {

        adapter = new ShopCarAdapter(R.layout.item_shopcar_content, cartList);
        mRecyclerShopCar.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Whole-row clicks open product detail, and child-view clicks change quantities or toggle
        // a row's selection.
        mRecyclerShopCar.addOnItemTouchListener(new OnRecyclerViewItemClick());
        mRecyclerShopCar.addOnItemTouchListener(new onRecyclerViewChildItemClick());
        mRecyclerShopCar.setAdapter(adapter);
        adapter.openLoadMore(Contest.PAGE_SIZE);
        // Pulling is allowed from the top only. showEmptyCart switches it to NONE, and
        // onCartLoaded restores TOP.
        mSpingView.setGive(SpringView.Give.TOP);
        mSpingView.setType(SpringView.Type.FOLLOW);
        mSpingView.setListener(this);
        mSpingView.setHeader(new AliHeader(activity, true));
    }

    /**
     * Inflated with no parent. onCartLoaded calls this only while the adapter has no footer, so it
     * runs once per fragment view.
     */
    private View createHistoryFooter(List<ShopCarInfo.DetailEntity.GoodsBrowswListEntity> list) {
        historyFooterView = View.inflate(activity, R.layout.foot_shopcar_history, null);
        historyRecyclerView = (RecyclerView) historyFooterView.findViewById(R.id.recycler_shop_car_history);
        setupHistoryList(list);
        return historyFooterView;
    }

    /**
     * 重置到普通模式，清除所有状态
     */
    public void resetToNormalMode() {

        // Resets the same state that a non-empty onCartLoaded sets, then reloads with true.
        // Nothing happens while isLoadMoreEnabled is true.
        if (!isLoadMoreEnabled) {
            checkoutMode = true;
            allSelected = true;
            mTvToolbarRightText.setText("编辑");
            mBtnShopcarEnter.setText("结算");
            mBtnShopcarEnter.setBackgroundColor(getResources().getColor(R.color.shop_blue));
            presenter.loadCart(true);
        }
    }

    /**
     * 设置水平的浏览记录列表
     */
    private void setupHistoryList(List<ShopCarInfo.DetailEntity.GoodsBrowswListEntity> list) {
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        historyAdapter = new ShopCarHistoryAdapter(R.layout.item_shop_car_history, list);
        historyRecyclerView.addOnItemTouchListener(new OnHistoryViewItemClick());
        historyRecyclerView.setAdapter(historyAdapter);

        // The cart adapter's callbacks are registered here, so they begin only after the first
        // non-empty load has built the footer.
        adapter.setOnSentInfoListener(this);
    }

    /**
     * 下拉刷新数据
     */
    @Override
    public void onRefresh() {
        presenter.loadCart(true);
    }

    @Override
    public void onLoadmore() {

    }

    @Override
    public void onErrorClick() {
        presenter.loadCart(true);
    }


    @Override
    public void showUpdateResult(BaseInfo info, int count, int position) {
        // The row at position takes the confirmed count, then the whole list redraws. The info
        // argument is not read.
        adapter.changeCount(position, count);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateFailed(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void showCartData(BaseInfo info) {
        // Drops the selected rows from the adapter. The presenter's info is not read.
        adapter.removeSelected();
    }

    @Override
    public void onDeleteFailed(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void onCartLoaded(ShopCarInfo info) {
        // The content view is shown and the refresh animation is stopped for both the empty and
        // the filled outcome.
        mStateLayout.showContentView();
        mSpingView.onFinishFreshAndLoad();
        // This local shadows the cartList field, so the field is not replaced by the loaded list.
        List<ShopCarInfo.DetailEntity.CartListEntity> cartList = info.getDetail().getCartList();
        // The flag is cleared before branching, so onMessage and resetToNormalMode may reload
        // again.
        isLoadMoreEnabled = false;
        if (cartList.size() == 0) {
            showEmptyCart();
        } else {
            mLlShopCarBottom.setVisibility(View.VISIBLE);
            mTvToolbarRightText.setVisibility(View.VISIBLE);
            mTvToolbarRightText.setText("编辑");
            checkoutMode = true;
            mBtnShopcarEnter.setText("结算");
            mBtnShopcarEnter.setBackgroundColor(getResources().getColor(R.color.shop_blue));
            mSpingView.setGive(SpringView.Give.TOP);
            // The adapter takes the new rows and the server total, and the label shows that total
            // through AttrUtils.formatPrice.
            adapter.resetData(cartList, info.getDetail().getTotalPrice());
            mTvShopcarPrice.setText(AttrUtils.formatPrice(info.getDetail().getTotalPrice()));
            mIvShopCarSelect.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);
            // A fresh load counts as all selected, matching the select icon set just above.
            allSelected = true;

            //浏览记录
            if (adapter.getFooterLayoutCount() == 0) {
                adapter.addFooterView(createHistoryFooter(info.getDetail().getGoods_browse_list()));
            } else {
                historyAdapter.setNewData(info.getDetail().getGoods_browse_list());
            }
        }
    }

    @Override
    public void onLoadFailed(String errorMsg) {
        // A failed load is shown as an empty cart plus a toast, not through the state layout's
        // error view.
        isLoadMoreEnabled = false;
        mSpingView.onFinishFreshAndLoad();

        mStateLayout.showContentView();
        showEmptyCart();

        showToast(errorMsg);
    }

    @OnClick({R.id.tv_toolbar_right_text, R.id.btn_shopcar_enter, R.id.rl_shop_car_select})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_right_text:

                //如果购物车为空就不予响应;
                if (adapter.getData().size() == 0) {
                    return;
                }

                // The labels describe the mode being entered, so in checkout mode they switch to
                // the delete wording and colours.
                if (checkoutMode) {
                    mTvToolbarRightText.setText("完成");
                    mBtnShopcarEnter.setText("删除");
                    mBtnShopcarEnter.setBackgroundColor(getResources().getColor(R.color.price_red));
                } else {
                    mTvToolbarRightText.setText("编辑");
                    mBtnShopcarEnter.setText("结算");
                    mBtnShopcarEnter.setBackgroundColor(getResources().getColor(R.color.shop_blue));
                }

                // Flipped after the labels are set. When checkoutMode was true, the labels have
                // just switched to delete mode, and the flag now becomes false.
                checkoutMode = !checkoutMode;
                break;
            case R.id.rl_shop_car_select:

                // selectAll receives the value before the flip. With allSelected true, the icon
                // turns to unselect, selectAll(true) runs and the flag becomes false; the next
                // click reverses each step.
                if (!allSelected) {
                    mIvShopCarSelect.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);
                } else {
                    mIvShopCarSelect.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);
                }
                adapter.selectAll(allSelected);
                allSelected = !allSelected;

                break;
            case R.id.btn_shopcar_enter:

                // In checkout mode, the selected cart ids travel as "cartids", and the result comes
                // back through onActivityResult.
                if (checkoutMode) {
                    Intent intent = new Intent(activity, EnterOrderActivity.class);
                    intent.putExtra("cartids", adapter.getSelectedCartIds());
                    startActivityForResult(intent,Contest.ENTER_ORDER_REQUEST_CODE);
                } else {
                    // Outside checkout mode the same button deletes, but only after the user
                    // confirms.
                    showDeleteConfirm();
                }

                break;

        }
    }

    /**
     * Deletion runs only from onConfirm, after the dialog is dismissed. Cancel only dismisses.
     */
    private void showDeleteConfirm() {
        final UIAlertView alertView = new UIAlertView(activity, "温馨提示", "确认删除该商品吗?", "取消", "确定");
        alertView.show();
        alertView.setClickListener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void onCancel() {
                alertView.dismiss();
            }

            @Override
            public void onConfirm() {
                alertView.dismiss();
                deleteSelected();
            }
        });
    }

    /**
     * 从确认订单页返回后刷新购物车
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for the order-entry request with non-null data, and only when the result is
        // submit or pay. Other codes, including the product-detail request code used by history
        // clicks, leave the cart unchanged.
        if (data != null && requestCode == Contest.ENTER_ORDER_REQUEST_CODE){
            if (resultCode == Contest.ORDER_SUBMIT_RESULT_CODE){
                presenter.loadCart(true);
            }
            else if (resultCode == Contest.ORDER_PAY_RESULT_CODE){
                presenter.loadCart(true);
            }
        }
    }


    private void deleteSelected() {
        // Sends the same selected ids that checkout would pass as "cartids".
        presenter.deleteCarts(adapter.getSelectedCartIds());
    }

    @Override
    public void onSelectAllChanged(boolean allSelect) {
        this.allSelected = allSelect;
        if (allSelect) {
            mIvShopCarSelect.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);
        } else {
            mIvShopCarSelect.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);
        }
    }

    @Override
    public void onMessage2(String messageString) {
    }

    @Override
    public void onPriceChanged(double price) {
        // Rounds half up to two places, so 3.456 becomes 3.46. The double is concatenated as is,
        // so 3.5 shows as "￥3.5".
        //保留两位小数
        double dprice = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // Totals reported by the adapter are formatted here, while loads use AttrUtils.formatPrice
        // instead.
        mTvShopcarPrice.setText("￥" + dprice);
    }

    @Override
    public void onCartEmpty(boolean empty) {
        // A false value leaves the view unchanged.
        if (empty) {
            showEmptyCart();
        }
    }

    /**
     * 展示购物车为空的视图
     */
    private void showEmptyCart() {

        mStateLayout.showContentView();
        adapter.setNewData(cartList);
        adapter.setEmptyView(getEmptyView(mRecyclerShopCar, "购物车为空"));
        mTvToolbarRightText.setVisibility(View.GONE);
        mLlShopCarBottom.setVisibility(View.GONE);
        mSpingView.setGive(SpringView.Give.NONE);
    }

    /**
     * 显示修改商品数量的对话框
     */
    private void showChangeNumDialog(int position) {
        changeNumDialog = new Dialog(activity, R.style.progress_dialog2);
        changeNumDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        changeNumDialog.setContentView(R.layout.dialog_shop_car_change_num);
        changeNumEditText = (EditText) changeNumDialog.findViewById(R.id.edt_dialog_change_num);
        //确定
        changeNumDialog.findViewById(R.id.btn_dialog_change_num_enter).setOnClickListener(new ChangeNumListner(position));
        //取消
        changeNumDialog.findViewById(R.id.btn_dialog_change_num_cancel).setOnClickListener(new ChangeNumListner(position));
        //增加
        changeNumDialog.findViewById(R.id.btn_dialog_change_num_add).setOnClickListener(new ChangeNumListner(position));
        //减少
        changeNumDialog.findViewById(R.id.btn_dialog_change_num_reduce).setOnClickListener(new ChangeNumListner(position));

        // Typing "0" is replaced by "1". That setText fires this watcher again, and the else
        // branch then stores "1". An empty box leaves changeNumText at its previous value.
        changeNumEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = changeNumEditText.getText().toString();
                if (TextUtils.isEmpty(string)) {
                    return;
                }
                if (string.equals("0")) {
                    changeNumText = "1";
                    changeNumEditText.setText(changeNumText);
                    changeNumEditText.setSelection(changeNumText.length());
                } else {
                    changeNumText = string;
                }
            }
        });

        // The size is set after show(). With a 1080 px wide screen, the width is
        // (int)(1080*0.9)=972 and the height is (int)(972*0.6)=583.
        changeNumDialog.show();

        Window window = changeNumDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        //设置对话框宽度 与  高度
        lp.width = (int) (DisplayUtil.getScreenWidth(activity) * 0.9);
        lp.height = (int) (lp.width * 0.6);
        window.setAttributes(lp);

    }

    /**
     * One instance serves each dialog button. position indexes the cart adapter's data, both when
     * the dialog opens and on confirm.
     */
    class ChangeNumListner implements View.OnClickListener {

        private int num;
        private int position;

        public ChangeNumListner(int position) {
            this.position = position;
            // Reads the row's quantity at the moment the dialog opens.
            num = adapter.getData().get(position).getNum();
            changeNumText = "" + num;
            changeNumEditText.setText("" + num);
            changeNumEditText.setSelection(changeNumText.length());
        }

        @Override
        public void onClick(View v) {
            if (changeNumDialog != null) {
                switch (v.getId()) {
                    //确定
                    case R.id.btn_dialog_change_num_enter:
                        // The cart id is read at confirm time from the same position. The
                        // presenter later passes that position back to showUpdateResult.
                        int cartId = adapter.getData().get(position).getCart_id();
                        String enteredNum = changeNumEditText.getText().toString();
                        if (TextUtils.isEmpty(enteredNum)) {
                            enteredNum = changeNumText;
                        }
                        presenter.updateCartCount(cartId, Integer.parseInt(enteredNum), position);
                        changeNumDialog.dismiss();
                        break;
                    //取消
                    case R.id.btn_dialog_change_num_cancel:
                        changeNumDialog.dismiss();

                        break;
                    //增加
                    case R.id.btn_dialog_change_num_add:
                        // Counts from changeNumText, not from the box, so "3" becomes "4". Setting
                        // the text runs the watcher, which stores "4" again.
                        int countBeforeAdd = Integer.parseInt(changeNumText);
                        changeNumText = "" + (countBeforeAdd + 1);
                        changeNumEditText.setText(changeNumText);
                        changeNumEditText.setSelection(changeNumText.length());
                        break;
                    //减少
                    case R.id.btn_dialog_change_num_reduce:
                        int countBeforeReduce = Integer.parseInt(changeNumText);
                        // The count stops at 1: "2" becomes "1", and a further reduce leaves "1"
                        // unchanged.
                        if (countBeforeReduce != 1) {
                            changeNumText = "" + (countBeforeReduce - 1);
                            changeNumEditText.setText(changeNumText);
                            changeNumEditText.setSelection(changeNumText.length());
                        }
                        break;
                }
            }
        }
    }

    /**
     * 购物车的item点击事件
     */
    class OnRecyclerViewItemClick extends OnItemClickListener {

        /**
         * Reads the outer fragment's adapter, not the adapter parameter, and opens product detail
         * without asking for a result.
         */
        @Override
        public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
            int goods_id = ShopCarFragment.this.adapter.getData().get(position).getGoods_id();
            Intent intent = new Intent(activity, ProductDetailActivity.class);
            intent.putExtra(Contest.GOODS_ID, goods_id);
            startActivity(intent);
        }
    }


    /**
     * 加减号的点击事件 和 选中商品的点击事件
     */
    class onRecyclerViewChildItemClick extends OnItemChildClickListener {

        @Override
        public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Add and reduce both open the same quantity dialog. The row's rl_shop_car_select
            // shares its id with the bottom select-all row, but a click that arrives through this
            // path toggles only the row at position.
            switch (view.getId()) {
                case R.id.iv_shop_car_add:
                case R.id.iv_shop_car_reduce:
                    showChangeNumDialog(position);
                    break;
                case R.id.rl_shop_car_select:
                    ShopCarFragment.this.adapter.toggleSelect(position);
                    break;
            }
        }
    }

    /**
     * 浏览记录的点击事件
     */
    class OnHistoryViewItemClick extends OnItemClickListener {

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {

            // Indexes the history adapter's rows. The request code it starts with is one that
            // onActivityResult does not reload for.
            int goods_id = ShopCarFragment.this.historyAdapter.getData().get(position).getGoods_id();
            Intent intent = new Intent(activity, ProductDetailActivity.class);
            intent.putExtra(Contest.GOODS_ID, goods_id);
            startActivityForResult(intent,Contest.PRODUCT_DETAIL_REQUEST_CODE);
        }
    }
}
