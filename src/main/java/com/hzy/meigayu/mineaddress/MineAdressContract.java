/*
 * Groups the three interfaces of the address screens' view, presenter and model split. Each
 * presenter method has a matching model request that takes a BaseCallBack, and each success and
 * error pair on the view reports that request's data or message back to the screen. MineAdressView
 * covers list, update, delete, add and area results, so one view type serves both the address list
 * and the region picker.
 */
package com.hzy.meigayu.mineaddress;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.meigayu.info.AddressAreaInfo;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.MineAddressInfo;

import java.util.Map;

public class MineAdressContract {
    interface MineAdressView extends BaseView<MineAddressInfo> {
        void onListLoaded(MineAddressInfo data);

        void onListError(String errorMsg);

        void onUpdateSuccess(BaseInfo data);

        void onUpdateError(String errorMsg);

        void onDeleteSuccess(BaseInfo data);

        void onAddSuccess(BaseInfo data);

        void onDeleteError(String errorMsg);

        void onAddError(String errorMsg);

        void onAreaLoaded(AddressAreaInfo addressList);

        void onAreaError(String errorMsg);
    }

    /**
     * Implemented by MineAdressPresenter, which forwards each call to the model and routes the
     * callback to the matching MineAdressView method; an empty regionId in loadAreas asks for the
     * top-level regions.
     */
    interface MineAdressPresenterImpl {
        // 加载地址列表
        void loadAddressList(int currentPage);

        // 更新显示的地址
        void updateAddress(Map<String,String> params);

        // 删除地址
        void deleteAddress(int addrId);

        // 根据上一地区id加载下级地区
        void loadAreas(String regionId);

        // 新增地址
        void addAddress(Map<String, String> params);
    }

    interface MineAdressModelImpl {
        // 请求地址列表
        void requestAddressList(int currentPage, BaseCallBack<MineAddressInfo> callBack);

        // 更新地址
        void requestUpdateAddress(Map<String,String> params, BaseCallBack<BaseInfo> callBack);

        // 删除地址
        void requestDeleteAddress(int addrId, BaseCallBack<BaseInfo> callBack);

        // 加载地区信息
        void requestAreas(String regionId, BaseCallBack<AddressAreaInfo> callBack);

        // 新增地址
        void requestAddAddress(Map<String, String> params, BaseCallBack<BaseInfo> callBack);
    }
}
