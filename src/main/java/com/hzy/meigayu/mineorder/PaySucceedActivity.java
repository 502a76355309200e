/*
 * Shows the result screen after a payment, filled from the launching Intent: order number, amount
 * and payment method. It also decides where to go when it closes. initEvent fills the views that
 * the generated binder attached, and onClick handles the order-detail link and the shop button.
 * finish is overridden and reads returnResult. If the flag is true it hands a result back to the
 * caller; if false it opens MainActivity.
 */
package com.hzy.meigayu.mineorder;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.main.MainActivity;

public class PaySucceedActivity extends BaseActivity {

    @BindView(R.id.tv_pay_order_number)
    TextView mTvPayOrderNumber;
    @BindView(R.id.tv_pay_order_money)
    TextView mTvPayOrderMoney;
    @BindView(R.id.tv_pay_order_kind)
    TextView mTvPayOrderKind;
    @BindView(R.id.tv_pay_succeed_detail)
    TextView mTvPaySucceedDetail;
    @BindView(R.id.btn_succeed_shop)
    Button mBtnSucceedShop;
    private String orderId;
    private String orderSn;
    /**
     * Starts true, so every finish() that does not come from the shop button sets
     * PAY_SUCCEED_RESULT. Only the shop button clears it.
     */
    private boolean returnResult = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_succeed;
    }

    @Override
    public void initEvent() {
        // Kept as a String and parsed to an int only when the detail screen is opened.
        orderId = getIntent().getStringExtra(Contest.ORDER_ID);
        orderSn = getIntent().getStringExtra("sn");
        String money = getIntent().getStringExtra(Contest.PAY_MONEY);
        mTvPayOrderNumber.setText("订单编号:" + orderSn);
        SpannableStringBuilder builder = new SpannableStringBuilder("支付金额:￥" + money);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.content_text_color));
        // Span range 0 to 5 covers the five characters of the label "支付金额:". The label gets
        // content_text_color, while "￥" and the amount keep the view's default color.
        builder.setSpan(span, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvPayOrderMoney.setText(builder);
        // An absent "kind" extra defaults to 0, which is the only value showPayKind handles.
        showPayKind(getIntent().getIntExtra("kind", 0));
    }

    private void showPayKind(int kind) {
        // Any kind other than 0 sets no text, so the view keeps whatever the layout gave it.
        switch (kind) {
            case 0:
                mTvPayOrderKind.setText("支付方式:" + "直购卡余额");
                break;
        }
    }

    @Override
    public void initView() {
        initToolbar("支付成功");
    }

    @Override
    @OnClick({R.id.tv_pay_succeed_detail, R.id.btn_succeed_shop})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_pay_succeed_detail:
                // The detail screen opens only when no OrderDetailActivity is open underneath
                // (finishState 1). Otherwise this screen just closes back to it.
                if (OrderDetailActivity.finishState == 1) {
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    // Parsing requires orderId to be a decimal integer string. Integer.parseInt
                    // throws on null or on non-numeric text.
                    intent.putExtra(Contest.ORDER_ID, Integer.parseInt(orderId));
                    startActivity(intent);
                }
                // finish runs in both branches with returnResult still true, so the caller also
                // receives PAY_SUCCEED_RESULT here.
                finish();
                break;
            case R.id.btn_succeed_shop:
                // The flag is cleared before finish(), so the overridden finish opens MainActivity
                // instead of returning a result.
                returnResult = false;
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        if (returnResult) {
            // Uses an empty Intent: the caller learns only the result code and gets no extra data.
            setResult(Contest.PAY_SUCCEED_RESULT, new Intent());
            super.finish();
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            // Passes tab index 1 to MainActivity under MAIN_TAB_INDEX, then closes this screen.
            intent.putExtra(Contest.MAIN_TAB_INDEX, 1);
            startActivity(intent);
            super.finish();
        }
    }
}
