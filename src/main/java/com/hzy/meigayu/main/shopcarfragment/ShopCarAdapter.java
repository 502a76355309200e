/*
 * Shows shopping-cart rows and tracks which rows are checked, with a running total of checked
 * prices and a count of checked rows. Checked state lives in a map keyed by list position, so any
 * method that removes, replaces or toggles rows must keep those keys in step with current
 * positions. Selection, quantity and removal methods report the new total through the listener,
 * which they call without a null check, so it must be set first.
 */
package com.hzy.meigayu.main.shopcarfragment;

import android.net.Uri;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.ShopCarInfo;
import com.hzy.meigayu.util.AttrUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCarAdapter extends BaseQuickAdapter<ShopCarInfo.DetailEntity.CartListEntity, BaseViewHolder> {

    /**
     * Keys are list positions, not items, so they must be rebuilt whenever rows shift.
     */
    private Map<Integer, Boolean> checkedStates;
    /**
     * Compared with the row count in toggleSelect to decide the select-all state.
     */
    private int selectedCount;
    private OnSentInfoListener sentInfoListener;
    private double totalPrice = 0.00;

    interface OnSentInfoListener {
        void onPriceChanged(double price);

        void onSelectAllChanged(boolean isSelectAll);

        void onMessage2(String message);

        /**
         * 如果删除购物车中的商品，删的一干二净，设置true
         */
        void onCartEmpty(boolean b);
    }


    /**
     * Every row starts unchecked; the list must not be null since its size is read here.
     */
    public ShopCarAdapter(int layoutResId, List<ShopCarInfo.DetailEntity.CartListEntity> data) {
        super(layoutResId, data);
        checkedStates = new HashMap<Integer, Boolean>();
        for (int i = 0; i < data.size(); i++) {
            checkedStates.put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCarInfo.DetailEntity.CartListEntity item) {
        bindItem(helper, item);
    }

    protected void bindItem(final BaseViewHolder helper, ShopCarInfo.DetailEntity.CartListEntity item) {
        // A row with no map entry yet is recorded as unchecked.
        final int position = helper.getLayoutPosition();

        if (checkedStates.get(position) == null) {
            checkedStates.put(position,false);
            helper.setImageResource(R.id.iv_shop_car_select,
                    R.mipmap.ic_shop_shop_car_unselect_goods);
        } else if (checkedStates.get(position)) {
            helper.setImageResource(R.id.iv_shop_car_select,
                    R.mipmap.ic_shop_shop_car_select_goods);
        } else {
            helper.setImageResource(R.id.iv_shop_car_select,
                    R.mipmap.ic_shop_shop_car_unselect_goods);
        }

        helper.setText(R.id.tv_shop_car_attr, AttrUtils.joinAddons(item.getAddon()));
        // Clicks on the select area, add and reduce buttons go to the adapter's item-child click
        // listener, not to code in this class.
        helper.addOnClickListener(R.id.rl_shop_car_select);

        SimpleDraweeView avatar = helper.getView(R.id.simple_shopcar_photo);
        // An empty image path clears the view rather than parsing an empty Uri, so a recycled view
        // does not keep an earlier row's photo.
        if(!TextUtils.isEmpty(item.getImage())){
            avatar.setImageURI(Uri.parse(item.getImage()));
        } else {
            avatar.setImageURI((Uri) null);
        }
        helper.setText(R.id.tv_shop_car_name, item.getName())
                .setText(R.id.tv_shopcar_price,AttrUtils.formatPrice(item.getPrice()))
                .setText(R.id.tv_shop_car_count, "" + item.getNum())
                .addOnClickListener(R.id.iv_shop_car_add)
                .addOnClickListener(R.id.iv_shop_car_reduce);
    }

    /**
     * 用户选中商品后点击删除
     */
    public void removeSelected() {
        // The loop runs over the original size, and delta counts rows already removed, so original
        // index i now sits at i - delta. With rows 0 and 2 of 4 checked, row 0 is removed (delta
        // 1), then original row 2 is removed from index 1.
        int key = getData().size();
        int delta = 0;
        //遍历
        for (int i = 0; i < key; i++) {
            //如果当前位置商品是选中的
            if (checkedStates.get(i)) {
                totalPrice -= getData().get(i - delta).getPrice();//减去商品总价
                checkedStates.remove(i);//删除这个位置的商品
                this.remove(i - delta);//删除购物车中这个位置的商品
                //将下面的商品选中位置往角标上挪，保证仍然是选中状态
                delta++;
            }
        }
        if (getData().size() == 0 && sentInfoListener != null) {
            sentInfoListener.onCartEmpty(true);
        }
        //重新生成集合（页面商品位置角标重新生成，目的在于后面的逻辑遍历中不会出错,否则会出现ArrayOutIndexOf异常）
        for (int i = 0; i < getData().size(); i++) {
            checkedStates.put(i,false);
        }
        // The rows left are all unchecked now, so none counts as selected.
        selectedCount = 0;
        totalPrice = 0;
        sentInfoListener.onPriceChanged(totalPrice);
    }

    /**
     * 用户更改了商品的数量
     */
    public void changeCount(int pos, int count) {
        double singlePrice = getData().get(pos).getPrice();//单品价格
        // Difference between new and old line totals: price 10 with quantity 2 changed to 3 gives
        // 30 - 20 = 10.
        double delta = singlePrice * count - singlePrice * getData().get(pos).getNum();
        // The new quantity is stored even for unchecked rows, so a later toggle adds the updated
        // line total.
        getData().get(pos).setNum(count);//用户更改单品商品数量

        //如果是选中状态，那么改变总价格
        if (checkedStates.get(pos)) {
            totalPrice += delta;
            sentInfoListener.onPriceChanged(totalPrice);
        }
    }

    /**
     * 用户点击全选或者全不选
     */
    public void selectAll(boolean check) {
        double price = 0.00;
        for (int i = 0; i < getData().size(); i++) {
            //记录当前位置的价格
            price = mData.get(i).getPrice();
            int count = mData.get(i).getNum();
            // true clears every row and false checks every row, so the argument is the current
            // select-all state, not the wanted one. Clearing subtracts every row's line total;
            // checking adds only rows not yet checked, so no row is counted twice.
            if (check) {
                totalPrice -= price * count;
                checkedStates.put(i,false);
            } else {
                //如果不是全选，那么底部价格逐个加上
                if (!checkedStates.get(i)) {
                    totalPrice += price * count;
                    checkedStates.put(i,true);
                }
            }
        }
        if (check) {
            selectedCount = 0;
        } else {
            selectedCount = getData().size();
        }
        sentInfoListener.onPriceChanged(totalPrice);
        // Redraws all rows so the select icons match the map.
        notifyDataSetChanged();
    }

    /**
     * 重新设置数据，全部置为选中状态，同时更新总价
     */
    public void resetData(List<ShopCarInfo.DetailEntity.CartListEntity> newData, double price) {
        // A fresh map drops keys left from the old list; every new row starts checked, and the
        // total comes from the caller rather than being summed here.
        checkedStates = new HashMap<Integer, Boolean>();
        selectedCount = newData.size();
        for (int i = 0; i < newData.size(); i++) {
            checkedStates.put(i,true);
        }
        this.totalPrice = price;
        this.setNewData(newData);
    }

    /**
     * 得到选中的商品id
     */
    public String getSelectedCartIds() {
        String cartIds = "";
        //遍历集合，如果当前位置商品选中,就记录当前位置商品id
        for (int i = 0; i < getData().size(); i++) {
            if (Boolean.TRUE.equals(checkedStates.get(i))) {
                cartIds += "," + getData().get(i).getCart_id();
            }
        }
        // Each id gets a leading comma, which is cut here: ids 5 and 9 build ",5,9" and return
        // "5,9"; with no checked rows the result is an empty string.
        return cartIds.equals("") ? "" : cartIds.substring(1, cartIds.length());
    }

    /**
     * 用户点击了具体单选框方法
     */
    public void toggleSelect(int position) {
        // The total moves by price times quantity, in the direction given by the state before the
        // click, and then that state is flipped.
        double price = mData.get(position).getPrice();
        int count = mData.get(position).getNum();
//                    点击之前的状态
        if (checkedStates.get(position)) {
            totalPrice -= price * count;//减去单前条目价格
            selectedCount -= 1;
        } else {
            totalPrice += price * count;
            selectedCount += 1;
        }
        checkedStates.put(position,!checkedStates.get(position));
        // Reports false while fewer rows are checked than exist and true once all are; a count
        // above the row count reports neither.
        if (selectedCount < mData.size()) {
            sentInfoListener.onSelectAllChanged(false);
        } else if (selectedCount == getData().size()) {
            sentInfoListener.onSelectAllChanged(true);
        }
        sentInfoListener.onPriceChanged(totalPrice);
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, so changes made by callers alter the adapter's state.
     */
    public Map<Integer, Boolean> getCheckedStates() {
        return checkedStates;
    }

    /**
     * 设置监听，用于监听全选按钮变化和价格变化
     */
    public void setOnSentInfoListener(OnSentInfoListener onMessageListener) {
        this.sentInfoListener = onMessageListener;
    }

}
