/*
 * Binds each area entry of an address picker list to a row, showing only the entry's local name in
 * the row's area text view. The row layout comes from the caller and must contain that view.
 */
package com.hzy.meigayu.mineaddress;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.AddressAreaInfo;

import java.util.List;

public class SelectAddressAdapter extends BaseQuickAdapter<AddressAreaInfo.DetailEntity, BaseViewHolder> {
    public SelectAddressAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddressAreaInfo.DetailEntity o) {
        bindAddressArea(baseViewHolder, o);
    }
    protected void bindAddressArea(BaseViewHolder baseViewHolder, AddressAreaInfo.DetailEntity item) {
        baseViewHolder.setText(R.id.tv_select_address_area,item.getLocal_name());
    }
}
