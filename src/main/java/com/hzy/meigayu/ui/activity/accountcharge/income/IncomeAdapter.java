/*
 * Fills each record row with its message, its creation time and its amount. A record of type 1
 * shows "+" and the amount in green; every other type shows "-" in red.
 */
package com.hzy.meigayu.ui.activity.accountcharge.income;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.IncomeInfo;

import java.util.List;

public class IncomeAdapter extends BaseQuickAdapter<IncomeInfo.DetailEntity.RechageListEntity.ResultEntity, BaseViewHolder>{

    public IncomeAdapter(int layoutResId, List<IncomeInfo.DetailEntity.RechageListEntity.ResultEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, IncomeInfo.DetailEntity.RechageListEntity.ResultEntity item) {
        // Any type other than 1, not only "2", is shown as an expense.
        holder.setText(R.id.tv_income_charge_type, item.getMessage())
                .setText(R.id.tv_income_charge_time, item.getCreate_time())
                .setText(R.id.tv_income_price, item.getType()  == 1 ? "+"+item.getMoney() : "-"+item.getMoney());
        holder.setTextColor(R.id.tv_income_price, item.getType() == 1 ? Color.parseColor("#8CC051") : Color.parseColor("#ff0000"));

    }
}
