/*
 * Checks the member's coupon screen and coupon use at checkout, with coupons 1, 2 and 3 given to a
 * new member on the test server. The shown helper returns the list of whichever tab fragment is
 * visible, so after each tab click the test reads that tab's coupons. The checkout test builds the
 * confirm-order screen directly for one cart line, then goes to the coupon picker and back twice:
 * once to apply a coupon and once to clear it.
 */
package com.hzy.meigayu.minecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hzy.meigayu.MemberJobsBase;
import com.hzy.meigayu.R;
import com.hzy.meigayu.mineorder.enterorder.EnterOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** My coupons (four tabs) from the Member tab, and the coupon chosen at checkout. */
@Config(qualifiers = "w360dp-h4000dp")
public class CouponJobsTest extends MemberJobsBase {

    @Test
    public void myCouponsByTab() throws Exception {
        String phone = loginNewMember(0);
        server.giveCoupons(phone, 1, 2, 3); // 3 expired in 2020
        MineCardActivity cards = fromMemberTab(R.id.ll_member_mine_card, MineCardActivity.class);
        View tabs = cards.findViewById(R.id.tabStrip);
        // The first tab shows every coupon, including the expired one.
        waitForText(shown(cards), "满100减20");
        String all = texts(shown(cards));
        assertTrue(all, all.contains("满50减10") && all.contains("满50.0可用") && all.contains("无门槛5元"));

        click(tabs, "未使用");
        waitForText(shown(cards), "无门槛5元");
        assertTrue(texts(shown(cards)).contains("满50减10"));
        // The unused tab leaves out coupon 3, which the server gives as expired.
        assertFalse(texts(shown(cards)).contains("满100减20"));
        click(tabs, "已使用");
        waitForText(shown(cards), cards.getString(R.string.mine_card_empty));
        click(tabs, "已过期");
        waitForText(shown(cards), "满100减20");
        assertFalse(texts(shown(cards)).contains("无门槛5元"));
    }

    @Test
    public void checkoutAppliesOrClearsACoupon() throws Exception {
        String phone = loginNewMember(0);
        server.giveCoupons(phone, 1, 2, 3);
        // addToCart returns the cart line's id, which is passed as the only cartids entry.
        int line = server.addToCart(phone, 7, 1); // 58.0, freight 5.0
        Intent intent = new Intent().setClassName("com.hzy.meigayu", EnterOrderActivity.class.getName());
        EnterOrderActivity order = Robolectric.buildActivity(EnterOrderActivity.class,
                intent.putExtra("cartids", "" + line)).setup().get();
        final TextView total = (TextView) order.findViewById(R.id.tv_enter_order_totalprice);
        waitForText(order.findViewById(android.R.id.content), "烟台苹果礼盒");
        String before = total.getText().toString();

        order.findViewById(R.id.ll_enter_order_card).performClick();
        UseCardActivity use = next(order, UseCardActivity.class);
        RecyclerView list = (RecyclerView) use.findViewById(R.id.recycler_card_content);
        waitForText(list, "满50减10");
        tap(list, row(list, "满50减10"));
        // Tapping a coupon row closes the picker at once, so its result can be passed straight
        // back.
        assertTrue(use.isFinishing());
        returnResult(order, use);
        assertEquals("-10", ((TextView) order.findViewById(R.id.tv_enter_order_reduce_price)).getText().toString());
        // 58.0 + 5.0 freight - 10 = 53.
        assertTrue(total.getText().toString().contains("53"));

        order.findViewById(R.id.ll_enter_order_card).performClick();
        use = next(order, UseCardActivity.class);
        // Choosing the toolbar's clear option removes the coupon, so the total goes back to the
        // value read before any coupon was applied.
        click(use.findViewById(R.id.toolbar_common), "不使用");
        returnResult(order, use);
        assertEquals(before, total.getText().toString());
        assertEquals("未使用优惠券", ((TextView) order.findViewById(R.id.tv_enter_order_reduce_text)).getText().toString());
    }

    /** The coupon list of the tab shown. */
    private static View shown(MineCardActivity cards) {
        for (Fragment f : cards.getSupportFragmentManager().getFragments()) {
            // Takes the first fragment that is marked visible to the user and has a view; fails
            // the test if none matches.
            if (f.getUserVisibleHint() && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler_card_content);
            }
        }
        throw new AssertionError("no tab shown");
    }
}
