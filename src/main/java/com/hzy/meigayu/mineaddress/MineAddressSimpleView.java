/*
 * Empty bodies for the MineAdressView callbacks, so a subclass overrides only what it needs, as
 * AddAddressActivity does for add and update.
 */
package com.hzy.meigayu.mineaddress;

import com.hzy.meigayu.info.AddressAreaInfo;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.MineAddressInfo;

public class MineAddressSimpleView implements MineAdressContract.MineAdressView {
    /**
     * Any callback a subclass does not override is silently dropped.
     */
    @Override
    public void onUpdateSuccess(BaseInfo baseInfo) {

    }

    @Override
    public void onUpdateError(String message) {

    }

    @Override
    public void onDeleteSuccess(BaseInfo baseInfo) {

    }

    @Override
    public void onDeleteError(String message) {

    }

    @Override
    public void onAreaLoaded(AddressAreaInfo addressAreaInfo) {

    }

    @Override
    public void onAreaError(String message) {

    }

    @Override
    public void onAddSuccess(BaseInfo baseInfo) {

    }

    @Override
    public void onAddError(String message) {

    }

    @Override
    public void onListLoaded(MineAddressInfo mineAddressInfo) {

    }

    @Override
    public void onListError(String message) {

    }
}
