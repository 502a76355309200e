/*
 * Sends the add, list and delete payment-method requests as OkHttpUtils POSTs tagged with the
 * Activity, and JsonCallback parses each JSON reply into BaseInfo or RechangeBankCardListInfo. On
 * success the parsed object goes to the caller's BaseCallBack. On failure JsonCallback's own
 * onError runs first, and then only the exception message is passed on.
 */
package com.hzy.meigayu.rechange.addcard;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.base.requestcallback.JsonCallback;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.RechangeBankCardListInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 支付方式增删查实现类
 *
 */
public class AddCardModel implements AddCardContract.AddCardModelImpl {
	/**
	 * Used as the request tag, so OkHttpUtils can cancel every request tagged with this Activity
	 * in one call.
	 */
	private Activity activity;

	public AddCardModel(Activity context) {
		this.activity = context;
	}

	@Override
	public void requestAddCard(Map<String, String> param, final BaseCallBack<BaseInfo> callBack) {
		// The param map is sent as form fields; the add dialogs supply type, card_name and
		// card_no, plus card_bank and card_address for bank cards.
		OkHttpUtils.post("https://www.mall.example/app/shop/order!add_card_no.do")
				.tag(activity)
				.params(param)
				.execute(new JsonCallback<BaseInfo>(BaseInfo.class) {
					@Override
					public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
						// Runs on whatever thread JsonCallback delivers on; the presenter passes
						// the result straight to the view.
						handleAddSuccess(baseInfo, call, response);
					}

					public void handleAddSuccess(BaseInfo baseInfo, Call call, Response response) {
						callBack.onSucceed(baseInfo);
					}

					@Override
					public void onError(Call call, Response response, Exception e) {
						// The superclass handler runs before the caller is notified, so its own
						// error handling comes first.
						super.onError(call, response, e);
						// Only the message is forwarded; if the exception has no message, the
						// caller receives null.
						callBack.onError(e.getMessage());
					}
				});
	}

	@Override
	public void requestCardList(final BaseCallBack<RechangeBankCardListInfo> callBack) {
		// Sends no form parameters; the list request carries only the tag.
		OkHttpUtils.post("https://www.mall.example/app/shop/order!card_no_list.do")
				.tag(activity)
				.execute(new JsonCallback<RechangeBankCardListInfo>(RechangeBankCardListInfo.class) {
					@Override
					public void onSuccess(RechangeBankCardListInfo response, Call call, Response response2) {
						handleListSuccess(response, call, response2);
					}

					public void handleListSuccess(RechangeBankCardListInfo response, Call call, Response response2) {
						callBack.onSucceed(response);
					}

					@Override
					public void onError(Call call, Response response, Exception e) {
						super.onError(call, response, e);
						callBack.onError(e.getMessage());
					}
				});
	}

	@Override
	public void requestDeleteCard(Map<String, String> param, final BaseCallBack<BaseInfo> callBack) {
		// The fields sent are exactly what the caller of deleteCard placed in param.
		OkHttpUtils.post("http://www.mall.example/app/shop/order!card_no_delete.do")
				.tag(activity)
				.params(param)
				.execute(new JsonCallback<BaseInfo>(BaseInfo.class) {
					@Override
					public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
						handleDeleteSuccess(baseInfo, call, response);
					}

					public void handleDeleteSuccess(BaseInfo baseInfo, Call call, Response response) {
						callBack.onSucceed(baseInfo);
					}

					@Override
					public void onError(Call call, Response response, Exception e) {
						super.onError(call, response, e);
						callBack.onError(e.getMessage());
					}
				});
	}
}
