/*
 * Does the network and dialog work behind the return screens and reports results through
 * BaseCallBack. requestHistory posts a page request and passes either the parsed
 * RechangeHistoryInfo or the error message to the callback. requestCount shows an action sheet
 * instead and reports which of its three items was picked as 1, 2 or 3. Both use the activity
 * given at construction, which is also passed to CommonModel.
 */
package com.hzy.meigayu.rechange;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.JsonCallback;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.impl.CommonModel;
import com.hzy.meigayu.info.RechangeHistoryInfo;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

import zhangphil.iosdialog.widget.ActionSheetDialog;

public class RechangeModel extends CommonModel implements RechangeContract.RechangeModelImpl {
    private Activity activity;

    public RechangeModel(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void requestHistory(int page, String url, final BaseCallBack<RechangeHistoryInfo> callBack) {
        // Tagging with the activity lets requests be cancelled by that tag. The page size sent is
        // Contest.PAGE_SIZE, which is the same value the list passes to openLoadMore.
        OkHttpUtils.post(url)
                .tag(activity)
                .params(Contest.pageKey, page)
                .params(Contest.pageSizeKey, Contest.PAGE_SIZE)
                .execute(new JsonCallback<RechangeHistoryInfo>(RechangeHistoryInfo.class) {
                    // The JSON reply has already been parsed into RechangeHistoryInfo by the time
                    // onSuccess runs, and the parsed object goes to the callback unchanged.
                    @Override
                    public void onSuccess(RechangeHistoryInfo rechangeHistoryInfo, Call call, Response response) {
                        callBack.onSucceed(rechangeHistoryInfo);
                    }

                    // The base handler runs first; then only the exception's message is passed on,
                    // and this can be null when the exception carries no message.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    /**
     * Nothing is requested over the network: the result is the chosen sheet item, 1 for the first,
     * 2 for the second and 3 for the third. Cancelling with the back key or a touch outside
     * reports nothing, so callBack may never be called.
     */
    @Override
    public void requestCount(final BaseCallBack<Integer> callBack) {
        new ActionSheetDialog(activity).builder()
                .setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("支付宝", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                callBack.onSucceed(1);
                            }
                        })

                .addSheetItem("银行卡", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                callBack.onSucceed(2);
                            }
                        })

                .addSheetItem("已添加账户", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                callBack.onSucceed(3);
                            }
                        })

                .show();

    }
}
