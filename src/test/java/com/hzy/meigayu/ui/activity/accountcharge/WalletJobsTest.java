/*
 * Robolectric tests for the wallet screens: topping up with a card, the income list, and setting
 * and recovering the pay password. Clicks go through `click`, and text waits through `hasText`,
 * both borrowed from ReturnJobsTest. Started screens are fetched with `next`, and results are
 * handed back by hand through `back`. Private helpers build the pay-password screen, fill it with
 * the server's code, open an unpaid order's pay dialog and type on its number grid. Callable
 * helpers let `waitUntil` poll on list size and view visibility.
 */
package com.hzy.meigayu.ui.activity.accountcharge;

import static com.hzy.meigayu.rechange.ReturnJobsTest.click;
import static com.hzy.meigayu.rechange.ReturnJobsTest.hasText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.hzy.meigayu.R;
import com.hzy.meigayu.ShopTestBase;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.mineorder.OrderDetailActivity;
import com.hzy.meigayu.mineorder.PayOrderActivity;
import com.hzy.meigayu.ui.activity.accountcharge.charge.ChargeAcitivity;
import com.hzy.meigayu.ui.activity.accountcharge.income.IncomeActivity;
import com.hzy.meigayu.ui.activity.accountcharge.paypasswd.SettingPayPasswSucceedActivity;
import com.hzy.meigayu.ui.activity.accountcharge.paypasswd.SettingPayPasswdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Wallet: my account and top-up cards, the income list, setting and recovering the pay password. */
@Config(qualifiers = "w360dp-h4000dp")
public class WalletJobsTest extends ShopTestBase {

    @Test
    public void topUpByCardGrowsTheBalanceShown() throws Exception {
        // The balance passed to login and the price extra are both 12.5, so the account screen
        // shows "￥12.5" before the top-up.
        loginNewMember(12.5);
        MineAccountActivity account = Robolectric.buildActivity(MineAccountActivity.class,
                new Intent().putExtra(Contest.priceKey, 12.5)).setup().get();
        assertTrue(texts(account.getWindow().getDecorView()).contains("￥12.5"));
        click(account.findViewById(R.id.btn_mine_money_add));
        AccountChargeActivity charge = next(account, AccountChargeActivity.class);
        click(charge.findViewById(R.id.btn_mine_charge_next));
        assertEquals("直购卡卡号不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) charge.findViewById(R.id.edt_charge_card_number)).setText("88000003");
        click(charge.findViewById(R.id.btn_mine_charge_next));
        ChargeAcitivity card = next(charge, ChargeAcitivity.class);
        // The card's value comes from the server, so the test waits until "￥50" appears before
        // entering the password.
        waitUntil(hasText(card, "￥50"));
        ((TextView) card.findViewById(R.id.edt_charge_account_pass)).setText("000000");
        click(card.findViewById(R.id.btn_mine_money_add));
        waitForToast("卡密码错误");
        ((TextView) card.findViewById(R.id.edt_charge_account_pass)).setText("333333");
        click(card.findViewById(R.id.btn_mine_money_add));
        // A successful top-up starts the receipt screen after a server reply, so the test polls
        // for a started activity before taking it.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(card).peekNextStartedActivity() != null;
            }
        });
        ChargeSucceedActivity receipt = next(card, ChargeSucceedActivity.class);
        String shown = texts(receipt.getWindow().getDecorView());
        // The receipt shows the 50 credited and a record number containing "CZ".
        assertTrue(shown, shown.contains("￥50") && shown.contains("CZ"));
        click(receipt.findViewById(R.id.btn_charge_succeed_ok));
        // Results travel back one screen at a time: receipt to card, card to top-up, top-up to
        // account. The account then shows 12.5 + 50 = 62.5.
        back(card, receipt);
        back(charge, card);
        back(account, charge);
        assertTrue(texts(account.getWindow().getDecorView()).contains("￥62.5"));
    }

    @Test
    public void incomeListFilterAndPaging() throws Exception {
        String phone = loginNewMember(0);
        // Adds twelve type-1 records with amounts 1 to 12 and three type-2 records of 5 each, 15
        // in all.
        for (int i = 1; i <= 12; i++) server.addRecord(phone, 1, i, "充值卡充值 " + i);
        for (int i = 1; i <= 3; i++) server.addRecord(phone, 2, 5, "订单支付 " + i);
        IncomeActivity income = Robolectric.buildActivity(IncomeActivity.class).setup().get();
        RecyclerView list = (RecyclerView) income.findViewById(R.id.recycler);
        waitUntil(count(list, 15)); // page 1 of 10, then page 2
        // Filtering to payments leaves the three type-2 rows, shown as "-5.0"; filtering to income
        // leaves the twelve type-1 rows, with "+12.0" and no payment rows.
        pick(income, R.id.ll_income_pay);
        waitUntil(count(list, 3));
        assertTrue(texts(list).contains("-5.0"));
        pick(income, R.id.ll_income_come);
        waitUntil(count(list, 12));
        String shown = texts(list);
        assertTrue(shown, shown.contains("+12.0") && !shown.contains("-5.0"));
    }

    @Test
    public void setPayPasswordThenRecoverIt() throws Exception {
        final String phone = loginNewMember(100);
        // The pay-password screen is opened with the member's phone, which the code request uses.
        SettingPayPasswdActivity set = setting(phone);
        waitUntil(hasText(set, "设置支付密码"));
        saveCode(set, phone, "246810", "246810");
        SettingPayPasswSucceedActivity done = next(set, SettingPayPasswSucceedActivity.class);
        click(done.findViewById(R.id.btn_passwd_succeed));
        // The success screen's OK button sets the result code that callers check for a newly set
        // password.
        assertEquals(Contest.payPasswdSucceedCode, shadowOf(done).getResultCode());

        // forgot: the set screen opens with the recovery title, and the new password pays
        PayOrderActivity pay = payScreen(phone);
        // The forgot link's intent is captured and built as its own screen, so the open dialog
        // stays in place for the retry below.
        DialogFragment dialog = passwordDialog(pay);
        click(dialog.getDialog().findViewById(R.id.tv_pay_passwd_forget_passwd));
        Intent forgot = shadowOf(pay).getNextStartedActivity();
        SettingPayPasswdActivity recover = Robolectric.buildActivity(SettingPayPasswdActivity.class, forgot).setup().get();
        assertTrue(texts(recover.getWindow().getDecorView()).contains("找回支付密码"));
        saveCode(recover, phone, "135790", "135790");
        next(recover, SettingPayPasswSucceedActivity.class);
        // After recovery the old password is refused, and the new one moves the dialog on to its
        // check-code section.
        keys(dialog, "246810");
        waitForToast("支付密码错误");
        keys(dialog, "135790");
        waitUntil(shown(dialog, R.id.ll_pay_passwd_check_code));
    }

    @Test
    public void payPasswordChecks() throws Exception {
        String phone = loginNewMember(100);
        SettingPayPasswdActivity set = setting(phone);
        TextView code = (TextView) set.findViewById(R.id.edt_setting_code);
        TextView first = (TextView) set.findViewById(R.id.edt_pay_passwd_new_passwd);
        TextView twice = (TextView) set.findViewById(R.id.edt_pay_passwd_twice_passwd);
        View save = set.findViewById(R.id.tv_toolbar_right_text);
        // Each save adds one field. An empty repeat password gives the same toast as an empty
        // first password, and a mismatch gives its own toast.
        click(save);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        code.setText("123456");
        click(save);
        assertEquals("支付密码不能为空", ShadowToast.getTextOfLatestToast());
        first.setText("111111");
        click(save);
        assertEquals("支付密码不能为空", ShadowToast.getTextOfLatestToast());
        twice.setText("111112");
        click(save);
        assertEquals("两次密码不相同", ShadowToast.getTextOfLatestToast());
        twice.setText("111111");
        click(save);
        // All local checks pass, so the server rejects the code; this comes back asynchronously,
        // hence the wait.
        waitForToast("验证码错误"); // no code was sent
    }

    /**
     * Builds the pay-password screen with the phone extra that its code request reads.
     */
    private static SettingPayPasswdActivity setting(String phone) {
        return Robolectric.buildActivity(SettingPayPasswdActivity.class,
                new Intent().putExtra(Contest.phoneKey, phone)).setup().get();
    }

    /**
     * Requests a code, waits for the sent toast, fills the code read back from the server and both
     * passwords, then saves. It returns once the screen has started another activity; the caller
     * then takes that activity with `next`.
     */
    private void saveCode(SettingPayPasswdActivity set, String phone, String pass, String again) throws Exception {
        click(set.findViewById(R.id.btn_pay_passwd_getCode));
        waitForToast("验证码已发送");
        ((TextView) set.findViewById(R.id.edt_setting_code)).setText(server.lastCode(phone));
        ((TextView) set.findViewById(R.id.edt_pay_passwd_new_passwd)).setText(pass);
        ((TextView) set.findViewById(R.id.edt_pay_passwd_twice_passwd)).setText(again);
        click(set.findViewById(R.id.tv_toolbar_right_text));
        final SettingPayPasswdActivity s = set;
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(s).peekNextStartedActivity() != null;
            }
        });
    }

    /** An unpaid order of 4.2 (plus freight), opened from its detail screen's pay button. */
    private PayOrderActivity payScreen(String phone) throws Exception {
        // The server helper returns a map, and its order_id entry is cast to Integer to open the
        // order's detail screen.
        int id = (Integer) server.placeOrder(phone, 0, 0, 3).get("order_id");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra(Contest.ORDER_ID, id)).setup().get();
        waitUntil(hasText(detail, "SN"));
        click(detail.findViewById(R.id.btn_order_button_trans_blue));
        return next(detail, PayOrderActivity.class);
    }

    private DialogFragment passwordDialog(PayOrderActivity pay) throws Exception {
        click(pay.findViewById(R.id.btn_pay_order_enter));
        final PayOrderActivity p = pay;
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The dialog is found by the fragment tag "pay". The wait requires the dialog to
                // be showing and the number grid to have laid out its cells, because `keys` clicks
                // cells by position.
                DialogFragment d = (DialogFragment) p.getSupportFragmentManager().findFragmentByTag("pay");
                return d != null && d.getDialog() != null && d.getDialog().isShowing()
                        && ((GridView) d.getDialog().findViewById(R.id.grd_passwd_number)).getChildCount() > 0;
            }
        });
        return (DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("pay");
    }

    /** Types digits on the dialog's number grid (cells 0-8 are 1-9, cell 10 is 0). */
    private static void keys(DialogFragment dialog, String digits) {
        GridView grid = (GridView) dialog.getDialog().findViewById(R.id.grd_passwd_number);
        for (char c : digits.toCharArray()) {
            // Maps a digit to its grid cell: '5' gives '5' - '1' = 4, and '0' gives 10, so cell 9
            // is never pressed. The cell serves as both position and id in the item click.
            int cell = c == '0' ? 10 : c - '1';
            grid.performItemClick(grid.getChildAt(cell), cell, cell);
        }
    }

    /**
     * Polls whether the view with the given id inside the dialog is visible; the dialog must still
     * exist, or the call throws.
     */
    private static Callable<Boolean> shown(final DialogFragment d, final int id) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return d.getDialog().findViewById(id).getVisibility() == View.VISIBLE;
            }
        };
    }

    /**
     * Opens the toolbar menu, then clicks the given row inside the most recent popup window.
     */
    private static void pick(IncomeActivity income, int row) {
        click(income.findViewById(R.id.iv_toolbar_common_menu));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(row));
    }

    /**
     * Each poll scrolls to the last item, as a user would, so the list keeps loading further
     * pages. It compares the adapter's data size rather than the attached row count, since only
     * on-screen rows are attached.
     */
    private static Callable<Boolean> count(final RecyclerView list, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView.Adapter a = list.getAdapter();
                list.scrollToPosition(a.getItemCount() - 1); // the user scrolls down
                return ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size() == n;
            }
        };
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private static void back(Activity to, Activity from) {
        // The screen being left must already be finishing; its own start intent serves as the
        // request intent for the delivered result.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }
}
