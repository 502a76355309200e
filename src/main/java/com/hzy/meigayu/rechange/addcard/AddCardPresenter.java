/*
 * Presenter for adding, listing and deleting payment methods. Each call starts a request on an
 * AddCardModel built from the Activity, casts the untyped result to BaseInfo or
 * RechangeBankCardListInfo, and forwards it to the matching view method. Add errors go to
 * showError, list errors to showListError and delete errors to showDeleteError.
 */
package com.hzy.meigayu.rechange.addcard;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.RechangeBankCardListInfo;

import java.util.Map;

/**
 * 支付方式增删查P层
 */
public class AddCardPresenter implements AddCardContract.AddCardPresenterImpl {
	private AddCardContract.AddCardView view;
	private AddCardModel model;

	public AddCardPresenter(AddCardContract.AddCardView view, Activity activity) {
		this.view = view;
		// Each presenter owns its own model, so requests are tagged with the Activity passed here.
		this.model = new AddCardModel(activity);
	}


	@Override
	public void addCard(Map<String, String> param) {
		model.requestAddCard(param, new BaseCallBack() {
			@Override
			public void onSucceed(Object result) {
				// The cast matches requestAddCard, which delivers a BaseInfo.
				showAddResult((BaseInfo) result);
			}

			public void showAddResult(BaseInfo result) {
				view.showAddResult(result);
			}

			@Override
			public void onError(String throwable) {
				view.showError(throwable);
			}
		});
	}

	@Override
	public void loadCardList() {
		model.requestCardList(new BaseCallBack() {
			@Override
			public void onSucceed(Object result) {
				// The cast matches requestCardList, which delivers a RechangeBankCardListInfo.
				showCardList((RechangeBankCardListInfo) result);
			}

			public void showCardList(RechangeBankCardListInfo result) {
				view.showCardList(result);
			}

			@Override
			public void onError(String throwable) {
				// List failures use their own view method, so a screen can handle them apart from
				// add errors.
				view.showListError(throwable);
			}
		});
	}

	@Override
	public void deleteCard(Map<String, String> param) {
		model.requestDeleteCard(param, new BaseCallBack() {
			@Override
			public void onSucceed(Object result) {
				showDeleteResult((BaseInfo) result);
			}

			public void showDeleteResult(BaseInfo result) {
				view.showDeleteResult(result);
			}

			@Override
			public void onError(String throwable) {
				// Delete failures go to showDeleteError, kept apart from add and list errors.
				view.showDeleteError(throwable);
			}
		});
	}
}
