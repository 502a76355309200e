/*
 * Follows an order from the cart through the confirm-order screen to the pay screen, and then
 * reads the created order back. Each sub-screen (address list, bill form, coupon list) is opened
 * with next, and its result is handed back with back before the confirm screen is read again. A
 * second test builds the confirm screen while signed out and checks that the failed load leaves
 * the coupon row doing nothing.
 */
package com.hzy.meigayu.mineorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.hzy.meigayu.R;
import com.hzy.meigayu.main.MainActivity;
import com.hzy.meigayu.mineaddress.MineAdressActivity;
import com.hzy.meigayu.minecard.UseCardActivity;
import com.hzy.meigayu.mineorder.enterorder.EnterOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Checkout from the cart: address, delivery day, invoice, coupon, remark; submit opens the pay screen. */
public class CheckoutJobsTest extends OrderTestBase {

    @Test
    public void checkoutFromCartOpensPayScreen() throws Exception {
        String phone = loginNewMember(0);
        // With the coupon applied later, the amount to pay becomes 58.0 + 5.0 - 10 = 53.0.
        server.stock(phone, 7, 1, 1); // 烟台苹果礼盒 58.0, coupon 满50减10; freight 5.0
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rBtn_main_tab4);
        waitForText(root(main), "￥58.0");
        click(main, R.id.btn_shopcar_enter);
        EnterOrderActivity enter = next(main, EnterOrderActivity.class);
        waitForText(root(enter), "共1件商品");
        // The loaded order already shows the default address's receiver.
        assertTrue(texts(root(enter)), texts(root(enter)).contains("李四"));

        click(enter, R.id.rl_enter_order_select_address);
        MineAdressActivity addresses = next(enter, MineAdressActivity.class);
        waitForText(root(addresses), "中关村1号");
        RecyclerView addressRows = (RecyclerView) addresses.findViewById(R.id.recycler_address_list);
        // Tapping a row picks that address and finishes the list screen.
        tap(addressRows, addressRows.getChildAt(0));
        assertTrue(addresses.isFinishing());
        back(enter, addresses);
        waitForText(root(enter), "北京北京市海淀区中关村1号");

        click(enter, R.id.ll_enter_order_select_day);
        settle();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // find collects the date dialog's NumberPickers depth-first in view order; the test takes
        // them as year, month and day.
        find(picker.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(2030);
        wheels.get(1).setValue(3);
        wheels.get(2).setValue(9);
        clickText(picker.getWindow().getDecorView(), "确定");
        // The chosen date is shown zero-padded: year 2030, month 3 and day 9 become "2030-03-09".
        assertEquals("2030-03-09", ((TextView) enter.findViewById(R.id.tv_enter_order_sent_day)).getText().toString());

        click(enter, R.id.ll_enter_order_fapiao);
        BillActivity bill = next(enter, BillActivity.class);
        click(bill, R.id.ll_bill_detail);
        click(bill, R.id.ll_bill_company);
        click(bill, R.id.radio_bill_fish);
        click(bill, R.id.btn_bill_enter_select);
        // A company bill with an empty title is refused with this toast, and the bill screen stays
        // open.
        assertEquals("请输入发票抬头", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((TextView) bill.findViewById(R.id.ent_bill_company_name)).setText("某某公司");
        click(bill, R.id.btn_bill_enter_select);
        back(enter, bill);
        assertTrue(texts(root(enter)).contains("发票抬头:某某公司"));

        click(enter, R.id.ll_enter_order_card);
        UseCardActivity cards = next(enter, UseCardActivity.class);
        waitForText(root(cards), "满50减10");
        RecyclerView cardRows = (RecyclerView) cards.findViewById(R.id.recycler_card_content);
        tap(cardRows, cardRows.getChildAt(0));
        back(enter, cards);
        assertEquals("-10", ((TextView) enter.findViewById(R.id.tv_enter_order_reduce_price)).getText().toString());
        String total = ((TextView) enter.findViewById(R.id.tv_enter_order_totalprice)).getText().toString();
        // 58.0 + 5.0 - 10 = 53.
        assertTrue(total, total.contains("53"));
        // another address reloads the order: the coupon, still sent, stays off the total shown
        click(enter, R.id.rl_enter_order_select_address);
        addresses = next(enter, MineAdressActivity.class);
        waitForText(root(addresses), "中关村1号");
        addressRows = (RecyclerView) addresses.findViewById(R.id.recycler_address_list);
        tap(addressRows, addressRows.getChildAt(0));
        back(enter, addresses);
        settle();
        total = ((TextView) enter.findViewById(R.id.tv_enter_order_totalprice)).getText().toString();
        assertTrue(total, total.contains("53"));

        ((TextView) enter.findViewById(R.id.edt_enter_order_remark)).setText("请下午送");
        click(enter, R.id.btn_enter_order_pay);
        waitUntilStarted(enter);
        PayOrderActivity pay = next(enter, PayOrderActivity.class);
        // The pay amount equals the discounted total, so the coupon was sent with the order.
        assertTrue(texts(root(pay)), texts(root(pay)).contains("支付金额:￥53.0"));
        pay.finish(); // left unpaid: checkout passes that on to the cart and closes
        back(enter, pay);
        assertTrue(enter.isFinishing());
        assertEquals(22, shadowOf(enter).getResultCode());

        // the order the server made holds what was chosen
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new android.content.Intent().putExtra("order_id", Integer.parseInt(pay.getIntent().getStringExtra("order_id"))))
                .setup().get();
        waitForText(root(detail), "某某公司");
        String shown = texts(root(detail));
        // The detail shows the bill, the receiver and the unpaid status of the order just made.
        assertTrue(shown, shown.contains("蛋类鱼类") && shown.contains("李四") && shown.contains("待付款"));
        detail.finish();
    }

    @Test
    public void failedOrderLoadLeavesTheCouponRowInert() throws Exception {
        EnterOrderActivity enter = Robolectric.buildActivity(EnterOrderActivity.class,
                new android.content.Intent().putExtra("cartids", "1")).setup().get(); // signed out: the load fails
        // Signed out, the order load fails and shows an alert dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().cancel(); // back closes the alert, the screen stays
        // The failed load also starts the login screen.
        assertTrue(shadowOf(enter).getNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"));
        click(enter, R.id.ll_enter_order_card);
        // With no order loaded, tapping the coupon row starts no screen.
        assertEquals(null, shadowOf(enter).getNextStartedActivity());
    }

    private static void waitUntilStarted(final android.app.Activity a) throws Exception {
        // Peeking leaves the started intent queued, so next can still take it afterwards.
        waitUntil(() -> org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() != null);
    }

    /**
     * Recursion stops at each NumberPicker, so any pickers nested inside a picker are not
     * collected.
     */
    private static void find(View v, List<NumberPicker> wheels) {
        if (v instanceof NumberPicker) wheels.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), wheels);
    }
}
