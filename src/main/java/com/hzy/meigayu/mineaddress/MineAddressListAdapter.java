package com.hzy.meigayu.mineaddress;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.MineAddressInfo;

import java.util.List;

public class MineAddressListAdapter extends BaseQuickAdapter {

    public MineAddressListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertAddress(helper, (MineAddressInfo.DetailEntity.AddressListEntity) item);
    }

    protected void convertAddress(BaseViewHolder helper, MineAddressInfo.DetailEntity.AddressListEntity address) {
        String addressStr = address.getProvince() + address.getCity() + address.getRegion() + address.getAddr();
        int defaultFlag = address.getDef_addr();
        helper.a(R.id.tv_addresslist_receiver, address.getName())
              .a(R.id.tv_addresslist_phone, address.getMobile())
              .a(R.id.tv_address_all, addressStr);
        if(defaultFlag == 0){
          helper.a(R.id.tv_addresslist_default,"设为默认")
                .d(R.id.ll_address_default)
                .d(R.id.tv_addresslist_edit)
                .c(R.id.iv_address_defalut,R.mipmap.ic_shop_shop_car_unselect_goods)
                .d(R.id.tv_addresslist_delete);
        }else {
          helper.a(R.id.tv_addresslist_default,"默认地址")
                .d(R.id.tv_addresslist_edit)
                .c(R.id.iv_address_defalut,R.mipmap.ic_shop_shop_car_select_goods)
                .d(R.id.tv_addresslist_delete);
        }
    }
}
