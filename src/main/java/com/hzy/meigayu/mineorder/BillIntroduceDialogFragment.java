/*
 * Dialog opened from the invoice screen's toolbar text; it shows the fragment_bill_introduce
 * layout, calls setCenterStyle when its data is set up, and closes when its confirm text is
 * tapped.
 */
package com.hzy.meigayu.mineorder;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseDialogFragment;

public class BillIntroduceDialogFragment extends BaseDialogFragment{


    @BindView(R.id.tv_bill_introduce_enter)
    TextView mTvBillIntroduceEnter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bill_introduce;
    }


    @Override
    public void setListeners() {}

    @Override
    public void initData() {
        setCenterStyle();
    }

    @OnClick(R.id.tv_bill_introduce_enter)
    public void onClick() {
        dismissDialog();
    }
}
