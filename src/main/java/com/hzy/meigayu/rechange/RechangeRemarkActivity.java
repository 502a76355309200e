/*
 * Screen for leaving a recharge remark: it sets the layout and the toolbar title and attaches no
 * event handlers.
 */
package com.hzy.meigayu.rechange;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;

/**
 * 充值留言页
 */
public class RechangeRemarkActivity extends BaseActivity{

	@Override
	public void initView() {
		initToolbar("留言");
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_rechange_remark;
	}

	@Override
	public void initEvent() {

	}
}
