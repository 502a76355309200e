/*
 * Connects a MineAdressView to MineAdressModel: each public method starts one model request and
 * turns its BaseCallBack into the view's matching success or error method. The presenter keeps no
 * state besides the view and the model. Calls may therefore come in any order, and overlapping
 * requests each report back on their own. The model is built from the activity passed in, which
 * also tags its requests.
 */
package com.hzy.meigayu.mineaddress;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.AddressAreaInfo;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.MineAddressInfo;

import java.util.Map;

public class MineAdressPresenter implements MineAdressContract.MineAdressPresenterImpl{
    private MineAdressContract.MineAdressView view;
    private MineAdressModel model;

    /**
     * view receives all callbacks; activity is only passed through to the model.
     */
    public MineAdressPresenter(MineAdressContract.MineAdressView view, Activity activity) {
        this.view = view;
        model = new MineAdressModel(activity);
    }

    @Override
    public void loadAddressList(int currentPage) {
        // currentPage is forwarded unchanged, and the parsed list goes straight to onListLoaded.
        model.requestAddressList(currentPage, new BaseCallBack<MineAddressInfo>() {
            @Override
            public void onSucceed(MineAddressInfo data) {
                handleList(data);
            }

            @Override
            public void onError(String errorMsg) {
                view.onListError(errorMsg);
            }

            public void handleList(MineAddressInfo data) {
                view.onListLoaded(data);
            }
        });
    }

    @Override
    public void updateAddress(Map<String, String> params) {
        model.requestUpdateAddress(params, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo data) {
                handleUpdate(data);
            }

            // handle update
            private void handleUpdate(BaseInfo data) {
                view.onUpdateSuccess(data);
            }

            @Override
            public void onError(String errorMsg) {
                // Errors reach the view only as message strings, after the HTTP callback's own
                // error handling has run in the model.
                view.onUpdateError(errorMsg);
            }
        });
    }

    @Override
    public void deleteAddress(int addrId) {
        model.requestDeleteAddress(addrId, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo data) {
                handleDelete(data);
            }

            private void handleDelete(BaseInfo data) {
                view.onDeleteSuccess(data);
            }

            @Override
            public void onError(String errorMsg) {
                view.onDeleteError(errorMsg);
            }
        });
    }

    @Override
    public void loadAreas(String regionId) {
        // regionId "" loads the top level; each success goes to onAreaLoaded, which the region
        // picker uses to descend one level per tap.
        model.requestAreas(regionId, new BaseCallBack<AddressAreaInfo>() {
            @Override
            public void onSucceed(AddressAreaInfo data) {
                handleAreas(data);
            }

            private void handleAreas(AddressAreaInfo data) {
                view.onAreaLoaded(data);
            }

            @Override
            public void onError(String errorMsg) {
                view.onAreaError(errorMsg);
            }
        });
    }

    @Override
    public void addAddress(Map<String, String> params) {
        model.requestAddAddress(params, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo data) {
                handleSave(data);
            }

            private void handleSave(BaseInfo data) {
                view.onAddSuccess(data);
            }

            @Override
            public void onError(String errorMsg) {
                view.onAddError(errorMsg);
            }
        });
    }
}
