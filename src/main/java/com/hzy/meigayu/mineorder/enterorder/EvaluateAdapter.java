/*
 * Draws one order card for each EvaluateOrderInfo order entity. A card shows the order number, a
 * status text from CheckStateUtils, the item count, the total amount, an inner list of the order's
 * items and two labelled buttons. The adapter extends the raw BaseQuickAdapter, so convert casts
 * each item before passing it to convertOrder. Taps on both buttons are registered as child
 * clicks.
 */
package com.hzy.meigayu.mineorder.enterorder;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.EvaluateOrderInfo;
import com.hzy.meigayu.mineorder.CheckStateUtils;
import com.hzy.meigayu.mineorder.EvaluateOrderAdapter;
import com.hzy.meigayu.view.ListView4ScrollView;

import java.util.List;

public class EvaluateAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // A data item of any other type fails here with ClassCastException.
        convertOrder(helper, (EvaluateOrderInfo.DetailEntity.OrderListEntity) item);
    }

    public EvaluateAdapter(int
                                   layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void convertOrder(BaseViewHolder helper, EvaluateOrderInfo.DetailEntity.OrderListEntity item) {
           // The item count is the size of getOrder_item_list(), so that list must not be null.
           helper
                   .setText(R.id.tv_order_number, "订单号:"+item.getSn())
                   .setText(R.id.tv_order_state, CheckStateUtils.getCheckStateText(item.getStatus()))
                   .setText(R.id.tv_order_count_bottom, "共" + item.getOrder_item_list().size() + "件商品")
                   .setText(R.id.tv_order_sum_price,  "合计"+item.getOrder_amount())
           ;
         ListView4ScrollView scrollView = helper.getView(R.id.gdv_order_order_list);
         // A new EvaluateOrderAdapter is built on every bind, from the same item list used for the
         // count.
         scrollView.setAdapter(new EvaluateOrderAdapter(mContext, item.getOrder_item_list(), R.layout.item_order_list));
         // addOnClickListener reports taps on both buttons through the adapter's child-click
         // handling, where the receiver tells them apart by view id.
         helper
                 .setText(R.id.btn_order_button_cancel_white,"查看物流")
                 .addOnClickListener(R.id.btn_order_button_cancel_white)

                 .setText(R.id.btn_order_button_trans_blue,"评价")
                 .addOnClickListener(R.id.btn_order_button_trans_blue)
         ;

        LinearLayout llCountTime = helper.getView(R.id.ll_count_time);
        // INVISIBLE hides ll_count_time but keeps its space, so every card keeps the same layout.
        llCountTime.setVisibility(View.INVISIBLE);

    }
}
