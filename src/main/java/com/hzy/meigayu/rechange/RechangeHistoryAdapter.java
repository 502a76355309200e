/*
 * Adapts return requests to list rows. Each row puts the request's goods into a nested list
 * through RechangeOrderAdapter. It also shows the order number, a status label and the formatted
 * hoped-for refund. The row's view button is registered so that the fragment's child-click
 * listener receives its taps.
 */
package com.hzy.meigayu.rechange;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.RechangeHistoryInfo;
import com.hzy.meigayu.util.AttrUtils;
import com.hzy.meigayu.view.ListView4ScrollView;

import java.util.List;

public class RechangeHistoryAdapter extends BaseQuickAdapter {

    public RechangeHistoryAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items are cast to ResultEntity, so an item of any other type throws ClassCastException.
        bindItem(helper,(RechangeHistoryInfo.DetailEntity.SellBackListEntity.ResultEntity) item);
    }

    protected void bindItem(BaseViewHolder helper, RechangeHistoryInfo.DetailEntity.SellBackListEntity.ResultEntity item) {
        //初始化订单
        ListView4ScrollView listView4ScrollView = helper.getView(R.id.gdv_order_order_list);
        listView4ScrollView.setAdapter(new RechangeOrderAdapter(mContext, item.getSell_back_goods(), R.layout.item_order_list));
        // addOnClickListener sends taps on this button to the RecyclerView's item-child listener
        // instead of the row click.
        helper.addOnClickListener(R.id.btn_rechange_cat);

        helper.setText(R.id.tv_order_number,"订单号:"+item.getOrdersn())
                .setText(R.id.tv_order_state,getStatusText(item.getTradestatus()))
                .setText(R.id.tv_order_sum_price, AttrUtils.formatPrice(item.getHope_money()));
    }

    //根据状态显示文字
    private String getStatusText(int tradestatus) {
        // Any status outside 0 to 5 leaves the label empty. Example: tradestatus 4 shows 已拒绝,
        // while 7 shows nothing.
        String text = "";
        switch (tradestatus){
            case 0: //已申请
                text = "申请退货";
                break;
            case 1: //审核通过
                text = "审核通过";
                break;
            case 2: //已入库
                text = "已入库";
                break;
            case 3: //已完成
                text = "已完成";
                break;
            case 4: //已拒绝
                text = "已拒绝";
                break;
            case 5: //部分入库
                text = "部分入库";
                break;
        }
        return text;
    }
}
