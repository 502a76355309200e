/*
 * Turns each address entity into a list row through BaseQuickAdapter, where convert hands off to
 * convertAddress. A row shows the receiver, the phone, the joined full address and the default
 * state. It registers child clicks for edit and delete, and for the set-default area only on
 * non-default rows.
 */
package com.hzy.meigayu.mineaddress;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.MineAddressInfo;

import java.util.List;

public class MineAddressListAdapter extends BaseQuickAdapter<MineAddressInfo.DetailEntity.AddressListEntity, BaseViewHolder> {

    /**
     * The list is a raw List; its items are treated as AddressListEntity when rows are bound.
     */
    public MineAddressListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineAddressInfo.DetailEntity.AddressListEntity item) {
        convertAddress(helper, item);
    }

    protected void convertAddress(BaseViewHolder helper, MineAddressInfo.DetailEntity.AddressListEntity address) {
        // The parts are joined with no separator, and a null part appears as the text "null".
        String addressStr = address.getProvince() + address.getCity() + address.getRegion() + address.getAddr();
        int defaultFlag = address.getDef_addr();
        helper.setText(R.id.tv_addresslist_receiver, address.getName())
              .setText(R.id.tv_addresslist_phone, address.getMobile())
              .setText(R.id.tv_address_all, addressStr);
        // Only non-default rows register ll_address_default, so the current default row cannot be
        // set as default again.
        if(defaultFlag == 0){
          helper.setText(R.id.tv_addresslist_default,"设为默认")
                .addOnClickListener(R.id.ll_address_default)
                .addOnClickListener(R.id.tv_addresslist_edit)
                .setImageResource(R.id.iv_address_defalut,R.mipmap.ic_shop_shop_car_unselect_goods)
                .addOnClickListener(R.id.tv_addresslist_delete);
        }else {
          helper.setText(R.id.tv_addresslist_default,"默认地址")
                .addOnClickListener(R.id.tv_addresslist_edit)
                .setImageResource(R.id.iv_address_defalut,R.mipmap.ic_shop_shop_car_select_goods)
                .addOnClickListener(R.id.tv_addresslist_delete);
        }
    }
}
