/*
 * Shows the return-policy agreement and allows moving on to the apply screen only after the user
 * agrees. initEvent colours part of the notice red. onClick flips the agreed flag together with
 * the icon and the next-button colours, and the next button forwards the incoming intent to
 * RechangeApplyActivity. A successful result from that screen is passed back to this screen's
 * caller before this screen closes.
 */
package com.hzy.meigayu.rechange;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;

public class RchangeAgreeActivity extends BaseActivity {

    @BindView(R.id.btn_rechange_next)
    Button mBtnRechangeNext;
    @BindView(R.id.iv_rechange_agree)
    ImageView mIvRechangeAgree;
    @BindView(R.id.rechange_agree_frist)
    TextView mRechangeAgreeFrist;

    /**
     * Starts false, so the next button does nothing until the agree icon has been tapped an odd
     * number of times.
     */
    private boolean agreed = false; //是否同意
    private String agreementText = "请注意:自客户签收商品算起的48小时内，商品在未经拆封和食用的情况下，如您对我们的商品不满意，我们将提供退换货的服务。";

    @Override
    public int getLayoutId() {
        return R.layout.activity_rchange_method;
    }

    @Override
    public void initEvent() {
        SpannableString spString = new SpannableString(agreementText);
        // The span from index 14 to 18 is end-exclusive, so only the four characters "48小时" are
        // coloured. If the text changes, different characters get the colour.
        spString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.price_red)), 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mRechangeAgreeFrist.setText(spString);
    }

    @Override
    public void initView() {
        initToolbar(getString(R.string.rechange_method));
    }

    @OnClick({R.id.iv_rechange_agree,R.id.btn_rechange_next})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.iv_rechange_agree://同意
                // The visuals are chosen from the old value before it is flipped. Tapping while
                // agreed shows the unchecked icon and a white button; tapping while not agreed
                // shows the checked icon and a blue button.
                if(agreed){
                    mIvRechangeAgree.setImageResource(R.mipmap.ic_shop_rechange_agree_no);
                    mBtnRechangeNext.setTextColor(getResources().getColor(R.color.content_text_color));
                    mBtnRechangeNext.setBackgroundColor(getResources().getColor(R.color.white));
                }else{
                    mIvRechangeAgree.setImageResource(R.mipmap.ic_shop_rechange_agree);
                    mBtnRechangeNext.setTextColor(getResources().getColor(R.color.white));
                    mBtnRechangeNext.setBackgroundColor(getResources().getColor(R.color.blue));
                }
                // The flip happens after the visuals so that the flag and the button colours stay
                // in step for the next check.
                agreed = !agreed;
                break;
            case R.id.btn_rechange_next://下一步
                if(agreed){
                    // Reusing getIntent keeps whatever extras the caller supplied, so the apply
                    // screen gets the same data. The request code is RESULT_SUCCESS, which
                    // onActivityResult checks for.
                    Intent intent = getIntent();
                    intent.setClass(context, RechangeApplyActivity.class);
                    startActivityForResult(intent, Contest.RESULT_SUCCESS);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only when both codes are RESULT_SUCCESS, passing the apply screen's
        // data back to the caller.
        if(requestCode == Contest.RESULT_SUCCESS&&resultCode ==  Contest.RESULT_SUCCESS){
            setResult(Contest.RESULT_SUCCESS,data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
