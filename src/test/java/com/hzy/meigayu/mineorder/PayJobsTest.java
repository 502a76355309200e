/*
 * Drives the pay screen through its paths against the server the tests share. An order is placed,
 * and its sn, id and amount are put into the intent the order screens send. Each test builds a
 * PayOrderActivity from that intent and reads the screens and toasts it leads to. The first test
 * starts with a balance that covers the order but no pay password, so paying by balance first
 * detours through setting one, then goes through the six-key password dialog and an SMS code. The
 * second walks the top-up offer, Alipay's unpaid then paid answers, WeChat's failure, an order
 * that can't be paid and a short amount.
 */
package com.hzy.meigayu.mineorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.hzy.meigayu.R;
import com.hzy.meigayu.main.MainActivity;
import com.hzy.meigayu.ui.activity.accountcharge.AccountChargeActivity;
import com.hzy.meigayu.ui.activity.accountcharge.paypasswd.SettingPayPasswSucceedActivity;
import com.hzy.meigayu.ui.activity.accountcharge.paypasswd.SettingPayPasswdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** Paying an order: balance with pay password and SMS code, top-up, setting a pay password, Alipay and WeChat. */
public class PayJobsTest extends OrderTestBase {

    /** The intent the order screens send to the pay screen. */
    static Intent payIntent(Map<String, Object> order) {
        // The order id is sent as a string by concatenating it with "", while the amount is read
        // as any Number and sent as a double, so an Integer or a Double amount from the server
        // both work; an order_amount of 63 becomes price 63.0, which the screen shows as ￥63.0.
        return new Intent().putExtra("sn", (String) order.get("sn")).putExtra("order_id", order.get("order_id") + "")
                .putExtra("price", ((Number) order.get("order_amount")).doubleValue());
    }

    @Test
    public void payWithBalanceAfterSettingPayPassword() throws Exception {
        // The member starts with a balance of 100, more than the 63 the order costs, so the screen
        // offers to pay from the balance rather than to top up.
        final String phone = loginNewMember(100);
        Map<String, Object> order = server.placeOrder(phone, 0, 0, 7); // 58 + 5 freight
        final PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, payIntent(order)).setup().get();
        assertTrue(texts(root(pay)).contains("支付金额:￥63.0"));
        assertTrue(texts(root(pay)).contains("可用余额￥100.0"));

        // With no pay password set, this tap only raises a confirm dialog; confirm() presses its
        // 确定, which starts the password-setting screen that next() then takes and checks by class.
        click(pay, R.id.btn_pay_order_enter);
        confirm(); // 您还未设置支付密码,是否立即设置
        SettingPayPasswdActivity set = next(pay, SettingPayPasswdActivity.class);
        assertEquals(phone, set.getIntent().getStringExtra("phone"));
        click(set, R.id.btn_pay_passwd_getCode);
        // waitUntil polls until the server has recorded a code for this phone, so the code field
        // is filled only after the send has gone through.
        waitUntil(() -> server.lastCode(phone) != null);
        ((TextView) set.findViewById(R.id.edt_setting_code)).setText(server.lastCode(phone));
        ((TextView) set.findViewById(R.id.edt_pay_passwd_new_passwd)).setText("123456");
        ((TextView) set.findViewById(R.id.edt_pay_passwd_twice_passwd)).setText("123456");
        // The toolbar's right text submits the code and the password typed twice; on success the
        // screen starts the succeed screen, which the wait and next() check for.
        click(set, R.id.tv_toolbar_right_text);
        waitUntil(() -> shadowOf(set).peekNextStartedActivity() != null);
        next(set, SettingPayPasswSucceedActivity.class);

        // This is a second tap on the same pay screen: now that a password is set, a
        // DialogFragment tagged "pay" opens instead of the confirm dialog.
        click(pay, R.id.btn_pay_order_enter);
        waitUntil(() -> pay.getSupportFragmentManager().findFragmentByTag("pay") != null);
        DialogFragment dialog = (DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("pay");
        GridView keys = (GridView) dialog.getView().findViewById(R.id.grd_passwd_number);
        // Grid positions 0 to 5 are clicked in turn; after the sixth key the dialog shows its code
        // row, which the next wait checks for.
        for (int i = 0; i < 6; i++) keys.performItemClick(null, i, i); // 1..6
        waitUntil(() -> dialog.getView().findViewById(R.id.ll_pay_passwd_check_code).isShown());
        dialog.getView().findViewById(R.id.btn_pay_passwd_get_code).performClick();
        waitUntil(() -> server.lastCode(phone) != null);
        ((TextView) dialog.getView().findViewById(R.id.edt_pay_passwd_code)).setText(server.lastCode(phone));
        dialog.getView().findViewById(R.id.btn_pay_passwd_enter_order).performClick();
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // The success intent is kept in succeed so that a second success screen can be built from
        // the same intent further down.
        Intent succeed = shadowOf(pay).getNextStartedActivity();
        PaySucceedActivity done = Robolectric.buildActivity(PaySucceedActivity.class, succeed).setup().get();
        String shown = texts(root(done));
        // The whole screen text is the assertion message, so a failure shows what was actually on
        // screen.
        assertTrue(shown, shown.contains("支付方式:直购卡余额") && shown.contains("支付金额:￥63.0") && shown.contains((String) order.get("sn")));

        click(done, R.id.tv_pay_succeed_detail); // no detail underneath: opens it
        OrderDetailActivity detail = next(done, OrderDetailActivity.class);
        waitForText(root(detail), "待发货");
        detail.finish();
        // By now the success screen carries result code 18; back() hands that result to the pay
        // screen, which then finishes with the same code, so the result passes up the chain of
        // screens.
        assertEquals(18, shadowOf(done).getResultCode());
        back(pay, done);
        assertTrue(pay.isFinishing());
        assertEquals(18, shadowOf(pay).getResultCode());

        // A fresh success screen is built from the kept intent because the first one has already
        // finished.
        PaySucceedActivity again = Robolectric.buildActivity(PaySucceedActivity.class, succeed).setup().get();
        click(again, R.id.btn_succeed_shop);
        Intent main = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("keyword", 0));
    }

    @Test
    public void paymentResultPaths() throws Exception {
        String phone = loginNewMember(10);
        Map<String, Object> order = server.placeOrder(phone, 0, 0, 7);
        final PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, payIntent(order)).setup().get();
        // balance 10 < 63: offers a top-up
        click(pay, R.id.btn_pay_order_enter);
        confirm();
        next(pay, AccountChargeActivity.class);

        // Alipay: the stand-in answers unpaid, then paid once a test says so
        click(pay, R.id.ll_pay_order_alipay);
        assertTrue(texts(root(pay)).contains("支付方式:支付宝"));
        click(pay, R.id.btn_pay_order_enter);
        waitForToast("支付失败");
        // PayTask's paid flag is static; it is set only around the second tap and reset in
        // finally, so a failing wait does not leave later tests paying.
        PayTask.setPaid(true);
        try {
            click(pay, R.id.btn_pay_order_enter);
            waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        } finally {
            PayTask.setPaid(false);
        }
        PaySucceedActivity done = next(pay, PaySucceedActivity.class);
        assertTrue(texts(root(done)).contains((String) order.get("sn")));

        // WeChat: no WeChat app here, the request is not handed on
        click(pay, R.id.ll_pay_order_wechat);
        click(pay, R.id.btn_pay_order_enter);
        waitForToast("无法打开微信支付");

        // an order that is no longer payable: the server's message
        Map<String, Object> paid = server.placeOrder(phone, 2, 0, 7);
        PayOrderActivity late = Robolectric.buildActivity(PayOrderActivity.class, payIntent(paid)).setup().get();
        click(late, R.id.ll_pay_order_alipay);
        click(late, R.id.btn_pay_order_enter);
        waitForToast("订单已支付或已关闭");
        // a short amount (under 4 characters) opens the screen with its amount in red
        Map<String, Object> small = server.placeOrder(phone, 0, 0, 1); // 3.5 + 5
        // The price extra is overwritten with 8.5; its text "8.5" has three characters, under the
        // four named above, and the assertion only checks that the amount is shown.
        PayOrderActivity cheap = Robolectric.buildActivity(PayOrderActivity.class, payIntent(small).putExtra("price", 8.5)).setup().get();
        assertTrue(texts(root(cheap)).contains("支付金额:￥8.5"));
    }
}
