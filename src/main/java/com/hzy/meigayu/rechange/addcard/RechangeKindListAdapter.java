/*
 * Renders one saved refund account per row from a CardNoListEntity: card number, holder name, a
 * kind label and a select icon. The adapter keeps no selection of its own; it reads each entity's
 * isSelect flag on every bind, so the dialog changes that flag and then refreshes the list.
 */
package com.hzy.meigayu.rechange.addcard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.RechangeBankCardListInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechangeKindListAdapter extends BaseQuickAdapter {

    private Map<Integer, Boolean> selectStates = new HashMap<>();

    public RechangeKindListAdapter(int layoutResId, List data)
    {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCard(helper,(RechangeBankCardListInfo.DetailEntity.CardNoListEntity) item);
    }

    protected void bindCard(BaseViewHolder holder, RechangeBankCardListInfo.DetailEntity.CardNoListEntity item) {
        boolean isSelect = item.isSelect();

        // The select icon is registered as a child-click view so taps on it reach the dialog's
        // item-child listener. Rows of type 1 show a fixed label instead of the card's bank name.
        holder.addOnClickListener(R.id.iv_rechange_bankinfo_select)
                .setText(R.id.tv_rechange_bankinfo_number,item.getCard_no())
                .setText(R.id.tv_rechange_bankinfo_name,item.getCard_name())
                .setText(R.id.tv_rechange_bankinfo_kind, item.getType() == 1 ? "支付宝" :item.getCard_bank());
        holder.setImageResource(R.id.iv_rechange_bankinfo_select, isSelect?R.mipmap.ic_shop_shop_car_select_goods:R.mipmap.ic_shop_shop_car_unselect_goods);
    }
}
