/*
 * Lets the user pay one order by shopping card, Alipay or WeChat. initEvent reads the order
 * number, id and amount from the launching intent, fills the header and creates the presenter,
 * whose replies come back through the inner SelectWhichPay view. Tapping a pay row updates
 * payTypeSelected and the amount rows, and the confirm button runs submitPay, which dispatches on
 * that array. Each success path ends in goToPaySucceed, and only a RESULT_REFRESH from that screen
 * sets paySucceeded, which decides what finish reports. All confirm dialogs share the
 * pendingAction field, which onConfirmClick reads to pick its action.
 */
package com.hzy.meigayu.mineorder;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.meigayu.R;
import com.hzy.meigayu.alipay.AliPayPay;
import com.hzy.meigayu.alipay.PayResult;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.event.LoginEvent;
import com.hzy.meigayu.event.PayState;
import com.hzy.meigayu.info.AlipayInfo;
import com.hzy.meigayu.info.CheckPasswdInfo;
import com.hzy.meigayu.info.WechatInfo;
import com.hzy.meigayu.ui.activity.accountcharge.AccountChargeActivity;
import com.hzy.meigayu.ui.activity.accountcharge.paypasswd.PayPasswdDialogFragment;
import com.hzy.meigayu.ui.activity.accountcharge.paypasswd.SettingPayPasswdActivity;
import com.hzy.meigayu.util.SPUtil;
import com.hzy.meigayu.wxpay.WXPayService;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayOrderActivity extends BaseActivity implements PayPasswdDialogFragment.CallbackSucceed {

    @BindView(R.id.tv_pay_order_number) TextView mTvPayOrderNumber;
    @BindView(R.id.tv_pay_order_money) TextView mTvPayOrderMoney;
    @BindView(R.id.tv_pay_order_card) TextView mTvPayOrderCard;
    @BindView(R.id.tv_pay_order_card_pay_money) TextView mTvPayOrderCardPayMoney;
    @BindView(R.id.iv_pay_order_icon) ImageView mIvPayOrderIcon;
    @BindView(R.id.tv_pay_order_extra_money) TextView mTvPayOrderExtraMoney;
    @BindView(R.id.iv_pay_order_select_card) ImageView mIvPayOrderSelectCard;
    @BindView(R.id.tv_pay_order_what_kind_pay) TextView mTvPayOrderWhatKindPay;
    @BindView(R.id.tv_pay_order_goods_money) TextView mTvPayOrderGoodsMoney;
    @BindView(R.id.iv_pay_order_select_alipay) ImageView mIvPayOrderSelectAlipay;
    @BindView(R.id.iv_pay_order_select_wechat) ImageView mIvPayOrderSelectWechat;
    @BindView(R.id.btn_pay_order_enter) Button mBtnPayOrderEnter;
    @BindView(R.id.ll_pay_order_card) LinearLayout mLlPayOrderCard;
    @BindView(R.id.ll_pay_order_alipay) LinearLayout mLlPayOrderAlipay;
    @BindView(R.id.ll_pay_order_wechat) LinearLayout mLlPayOrderWechat;
    @BindView(R.id.tv_pay_order_kind) TextView mTvPayOrderKind;

    /**
     * Order number from the intent's "sn" extra; shown in the header and sent with the Alipay and
     * WeChat requests.
     */
    private String orderSn;
    /**
     * Amount from the intent; 0 is treated as missing data in initEvent.
     */
    private double payMoney;
    private String orderId;

    private MineOrderPresenter mineOrderPresenter;
    private IWXAPI wxApi;

    private PayPasswdDialogFragment payPasswdDialog;

    // selected pay type: card, alipay, wechat
    private Boolean[] payTypeSelected = new Boolean[]{true, false, false};

    /**
     * Set only in onActivityResult, when the success screen returns RESULT_REFRESH.
     */
    private boolean paySucceeded = false;
    // data returned by the success screen, passed on to the caller in finish()
    private Intent succeedData;
    // action run when the dialog is confirmed: 0 finish, 1 set pay password, 2 charge the card
    private int pendingAction = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    /**
     * Handles Alipay outcomes on the thread that created the activity. For what 1 the raw result
     * string is parsed by PayResult: status 9000 opens the success screen, 8000 only says the
     * result is being confirmed, and any other status reports failure. For what 2 the message
     * object is shown as a check result.
     */
    private Handler alipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.parseResult();

                    String resultStatus = payResult.getResultStatus();

                    if (TextUtils.equals(resultStatus, "9000")) {
                        goToPaySucceed();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        showToast("支付结果确认中");
                    } else {
                        showToast("支付失败");
                    }
                    break;
                case 2:
                    showToast("检查结果为:" + msg.obj);
                    break;
            }
        }
    };

    /**
     * Runs on whatever thread posts the event. Code 0 opens the success screen, -1 and -2 show the
     * event's message, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(PayState event){
        switch (event.getCode()) {
            case 0:
                goToPaySucceed();
                break;
            case -2:
            case -1:
                showToast(event.getMessage());
                break;
        }
    }

    @Override
    public void initEvent() {

        orderSn = getIntent().getStringExtra("sn");
        orderId = getIntent().getStringExtra(Contest.orderIdKey);
        payMoney = getIntent().getDoubleExtra(Contest.priceKey, 0);

        // If any value is missing, an error dialog is shown and the rest of setup is skipped;
        // confirming the dialog closes the screen through pendingAction 0.
        if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(orderSn) || payMoney == 0) {
            showOkDialog("服务器数据错误");
            pendingAction = 0;
            return;
        }

        mTvPayOrderNumber.setText("订单编号:" + orderSn);

        String moneyString = "支付金额:￥" + payMoney;

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(moneyString);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.else_text_color));
        // The label and the amount are colored separately. The first five characters are the
        // label, and the rest is the yuan sign and the number. For example, payMoney 12.5 gives a
        // ten-character string: [0,5) takes the label color and [5,10) takes red.
        spannableStringBuilder.setSpan(colorSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.price_red));
        spannableStringBuilder.setSpan(colorSpan2, 5, moneyString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvPayOrderMoney.setText(spannableStringBuilder);

        mineOrderPresenter = new MineOrderPresenter(new SelectWhichPay(), this);

        wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp("WECHAT_APP_ID");

        // The card is selected by default, so the card layout and the stored balance are shown
        // first.
        updateCardPayView();
        refreshBalance(true);

    }

    @Override
    protected void onConfirmClick() {
        super.onConfirmClick();
        // Dispatches on the action recorded when the dialog was shown: 0 closes, 1 opens
        // pay-password setup, and 2 opens account charge, expecting CODE_CHARGE back. At -1 only
        // the base handling runs.
        switch (pendingAction) {
            case 0:
                finish();
                break;
            case 1:
                goToSetPayPasswd();
                break;
            case 2:
                startActivityForResult(new Intent(context, AccountChargeActivity.class), Contest.CODE_CHARGE);
                break;
        }
    }

    @Override
    public void initView() {
        initToolbar("订单支付");

    }

    @OnClick({R.id.btn_pay_order_enter, R.id.ll_pay_order_card, R.id.ll_pay_order_alipay, R.id.ll_pay_order_wechat})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_pay_order_enter:
                submitPay();
                break;
            case R.id.ll_pay_order_card:
                // selectPayType clears every flag, so the flag must be set after it, not before.
                selectPayType(mIvPayOrderSelectCard);
                payTypeSelected[0] = true;
                updateCardPayView();
                refreshBalance(true);
                break;
            case R.id.ll_pay_order_alipay:
                selectPayType(mIvPayOrderSelectAlipay);
                payTypeSelected[1] = true;
                // Argument 0 labels the payment as Alipay; any other value labels it WeChat.
                updateOtherPayView(0);
                break;
            case R.id.ll_pay_order_wechat:
                selectPayType(mIvPayOrderSelectWechat);

                payTypeSelected[2] = true;
                updateOtherPayView(1);
                break;
        }
    }

    /**
     * Card layout: the amount to pay shows on the card row and the third-party amount is hidden.
     */
    private void updateCardPayView() {

        mTvPayOrderCard.setText("还需支付");
        mTvPayOrderCardPayMoney.setVisibility(View.VISIBLE);
        mTvPayOrderCardPayMoney.setText("￥" + payMoney);

        mTvPayOrderWhatKindPay.setText("第三方支付");
        mTvPayOrderGoodsMoney.setVisibility(View.INVISIBLE);

        mTvPayOrderKind.setText("支付方式:直购卡");


    }

    /**
     * Third-party layout: the full amount moves to the third-party row, the card amount is hidden
     * and the balance line reads 0.0.
     */
    private void updateOtherPayView(int payKind) {

        mTvPayOrderCard.setText("直购卡支付");
        mTvPayOrderWhatKindPay.setText("还需支付");
        mTvPayOrderGoodsMoney.setVisibility(View.VISIBLE);
        mTvPayOrderGoodsMoney.setText("￥" + payMoney);

        mTvPayOrderCardPayMoney.setVisibility(View.INVISIBLE);

        String payType = payKind == 0 ? "支付宝" : "微信";
        mTvPayOrderKind.setText("支付方式:" + payType);

        refreshBalance(false);

    }


    private void submitPay() {

        // Checked in the order card, Alipay, WeChat; if all are false nothing happens.
        if (payTypeSelected[0]) {
            payByCard();
        } else if (payTypeSelected[1]) {
            payByAlipay();
        } else if (payTypeSelected[2]) {
            payByWechat();
        }

    }


    private void payByCard(){

        // -1 means no stored balance; in that case the local check is skipped and the password
        // check goes ahead.
        final double balance = getBalance();

        if (balance != -1) {
            // For example, balance 50 and payMoney 80 leave -30, so the user is asked to charge
            // the card instead of paying.
            double left = balance - payMoney;
            if (left >= 0) {
                // The reply comes back through SelectWhichPay.showPasswordCheck or
                // showPasswordError.
                mineOrderPresenter.checkPayPassword(new HashMap<String, String>());
            } else {
                pendingAction = 2;
                showConfirmDialog("您的购物卡余额不足,是否立即去充值");
            }
        } else {
            mineOrderPresenter.checkPayPassword(new HashMap<String, String>());
        }


    }

    private double getBalance() {
        // The balance is stored as a string in shared preferences; a non-numeric string makes
        // parseDouble throw NumberFormatException.
        String sumString = (String) SPUtil.getValue(context, Contest.cardSumKey, "");
        if (!TextUtils.isEmpty(sumString)) {
            return Double.parseDouble(sumString);
        }
        return -1;
    }

    /**
     * With show true it prints the stored balance, or 0.0 when there is none; with false it prints
     * 0.0, which is what third-party payment shows.
     */
    private void refreshBalance(boolean show) {

        if (show) {
            double balance = getBalance();
            mTvPayOrderExtraMoney.setText("可用余额￥" + (balance != -1 ? balance : 0D));
        } else {
            mTvPayOrderExtraMoney.setText("可用余额￥" + 0D);
        }


    }

    private void payByAlipay() {
        // The presenter answers through showAlipayPayment or showPaymentError.
        mineOrderPresenter.updatePayment(orderSn);
    }

    private void payByWechat() {
        // The presenter answers through showWechatPayParam or showWechatError.
        mineOrderPresenter.getWechatPayParam(orderSn);
    }

    @Override
    public void onPasswordVerified() {

        getBalance();
        EventBus.getDefault().post(new LoginEvent(1));

        goToPaySucceed();
    }


    private void goToPaySucceed() {
        // Opens the success screen with the amount, order number and id; kind is 0 whichever
        // payment method led here.
        Intent intent = new Intent(context, PaySucceedActivity.class);
        intent.putExtra(Contest.priceKey, payMoney);
        intent.putExtra("sn", orderSn);
        intent.putExtra("kind", 0);
        intent.putExtra(Contest.priceKey, "" + payMoney);
        intent.putExtra(Contest.orderIdKey, orderId);
        // A result with code RESULT_REFRESH for this request code marks the payment as succeeded.
        startActivityForResult(intent, Contest.REQUEST_CODE);
    }


    @Override
    public void goToSetPayPasswd() {
        Intent intent = new Intent(context, SettingPayPasswdActivity.class);
        intent.putExtra(Contest.phoneKey, (String) SPUtil.getValue(context, Contest.phoneKey, ""));
        startActivity(intent);
    }

    private void showPayPasswdDialog() {
        // The dialog gets the order id and the amount as a string; it is kept in a field so a
        // later success result can dismiss it.
        payPasswdDialog = PayPasswdDialogFragment.newInstance(orderId, "" + payMoney);
        payPasswdDialog.show(getSupportFragmentManager(), "pay");
    }


    /**
     * Resets all three check icons and flags, then marks the tapped icon; callers set the matching
     * flag afterwards.
     */
    private void selectPayType(ImageView imageView) {
        mIvPayOrderSelectAlipay.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);
        mIvPayOrderSelectCard.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);
        mIvPayOrderSelectWechat.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);

        imageView.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);

        for (int i = 0; i < payTypeSelected.length; i++) {
            payTypeSelected[i] = false;
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();

        if (paySucceeded) {
            setResult(Contest.RESULT_REFRESH, succeedData != null ? succeedData : intent);
        } else {
            setResult(Contest.CODE_CANCEL, intent);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results without data are ignored, including a charge or success result returned with no
        // intent.
        if (data != null) {

            if (requestCode == Contest.REQUEST_CODE) {
                if (resultCode == Contest.RESULT_REFRESH) {
                    // The flag is set before finish so the override reports success; the password
                    // dialog is dismissed first if one was shown.
                    paySucceeded = true;
                    if (payPasswdDialog != null) {
                        payPasswdDialog.dismissDialog();
                    }
                    succeedData = data;
                    setResult(Contest.RESULT_REFRESH, data);
                    finish();
                }
            } else if (requestCode == Contest.CODE_CHARGE) {
                // The charge screen answers with CODE_CHARGE as the result code; the balance line
                // is then re-read from storage.
                if (resultCode == Contest.CODE_CHARGE) {
                    refreshBalance(true);
                }
            }
        }




    }

    /**
     * The presenter's view for this screen; each callback turns a server reply into a dialog, a
     * payment call or a toast.
     */
    class SelectWhichPay extends MineOrderSimpleView{

        @Override
        public void showPasswordError(String error) {
            showToast(error);
        }

        @Override
        public void showPasswordCheck(CheckPasswdInfo checkPasswdInfo) {
            // A nonzero set_password means a pay password exists, so the password dialog opens;
            // zero instead offers to set one through pendingAction 1.
            if (checkPasswdInfo.getDetail().getSet_password() != 0) {
                showPayPasswdDialog();
            } else {
                pendingAction = 1;
                showConfirmDialog("您还未设置支付密码,是否立即设置");
            }
        }

        @Override
        public void showAlipayPayment(AlipayInfo alipayInfo) {

            String callbackUrl = alipayInfo.getDetail().getCallback();

            AliPayPay aliPayPay = AliPayPay.from(context);

            // The amount, order id and server callback URL go to the Alipay call, and
            // alipayHandler is handed over with them to take the result.
            aliPayPay.pay("示例商城", "示例商城", "" + payMoney, orderId, callbackUrl, alipayHandler);

        }

        @Override
        public void showPaymentError(String error) {
            showToast(error);
        }

        @Override
        public void showWechatPayParam(WechatInfo wechatInfo) {

            // The prepay id and nonce from the server are passed to WXPayService to start the
            // WeChat payment.
            String prepayId = wechatInfo.getDetail().getPrepay_id();
            String nonceStr = wechatInfo.getDetail().getNonce_str();

            new WXPayService(context).pay(prepayId, nonceStr);
        }

        @Override
        public void showWechatError(String errorInfo) {
            showToast(errorInfo);
        }
    }
}
