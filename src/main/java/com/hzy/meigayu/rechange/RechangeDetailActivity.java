/*
 * A bare screen that only supplies the return-detail layout and wires no events.
 */
package com.hzy.meigayu.rechange;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;

public class RechangeDetailActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_rechange_detail;
    }

    @Override
    public void initEvent() {

    }
}
