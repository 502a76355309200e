/*
 * Checks the order list's rows and buttons for each status, and the buttons on the order detail
 * screen, using orders the test server places for a new member. openOrders opens the list at a
 * given tab. list finds the RecyclerView of the page the ViewPager currently shows, using the
 * android:switcher tag that FragmentPagerAdapter gives its pages. The last order placed appears in
 * row 0, so rows are listed newest first.
 */
package com.hzy.meigayu.mineorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hzy.meigayu.R;

import org.junit.Test;

import java.util.Map;

/** The order list's five tabs and the row buttons by status; the 30-minute countdown. */
public class OrderListJobsTest extends OrderTestBase {

    static MineOrderActivity openOrders(int tab) {
        return open(MineOrderActivity.class, new Intent().putExtra("position", tab));
    }

    static RecyclerView list(MineOrderActivity orders) {
        int tab = ((android.support.v4.view.ViewPager) orders.findViewById(R.id.vp_order_content)).getCurrentItem();
        // The tag joins the pager's id and the page index. For a page not yet created,
        // findFragmentByTag returns null and the getView call throws.
        View page = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_order_content + ":" + tab).getView();
        return (RecyclerView) page.findViewById(R.id.recycler_order_content);
    }

    @Test
    public void orderListRowsByStatus() throws Exception {
        String phone = loginNewMember(0);
        server.placeOrder(phone, 5, 0, 5);  // row 3: shipped
        server.placeOrder(phone, 2, 0, 3);  // row 2: awaiting shipment
        server.placeOrder(phone, 0, 0, 6);  // row 1: unpaid, to cancel
        Map<String, Object> toPay = server.placeOrder(phone, 0, 0, 7); // row 0: unpaid, to pay
        final MineOrderActivity orders = openOrders(0);
        // The shipped order's button text only appears once the rows have loaded.
        waitForText(root(orders), "确认收货");
        final RecyclerView rv = list(orders);
        String shown = texts(rv);
        assertTrue(shown, shown.contains("订单号:" + toPay.get("sn")) && shown.contains("待付款") && shown.contains("待发货"));

        tapChild(rv, 0, R.id.btn_order_button_trans_blue); // 去付款
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(toPay.get("order_id") + "", pay.getStringExtra("order_id"));
        // The price arrives as a double extra and is compared within 0.001.
        assertEquals(63.0, pay.getDoubleExtra("price", 0), 0.001);

        tapChild(rv, 2, R.id.btn_order_button_trans_blue); // 提醒发货
        waitForToast("提醒发货");

        tapChild(rv, 3, R.id.btn_order_button_trans_blue); // 确认收货
        waitForToast("确认收货成功");
        // Confirming receipt updates the row's status in place.
        assertTrue(texts(rv).contains("已完成"));

        tapChild(rv, 1, R.id.btn_order_button_cancel_white); // 取消订单, confirmed
        confirm();
        waitForToast("订单已取消");
        // Cancelling removes the row, so four orders become three.
        assertEquals(3, ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData().size());

        // each tab loads when first shown, with its own status
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) orders.findViewById(R.id.vp_order_content);
        pager.setCurrentItem(1);
        // Tab 1 shows the unpaid order but not the one awaiting shipment.
        waitUntil(() -> texts(list(orders)).contains("订单号:" + toPay.get("sn")));
        assertTrue(!texts(list(orders)).contains("待发货"));
        pager.setCurrentItem(2);
        // Tab 2 shows the order awaiting shipment but not the unpaid one.
        waitUntil(() -> texts(list(orders)).contains("提醒发货"));
        assertTrue(!texts(list(orders)).contains("待付款"));
        pager.setCurrentItem(3); // the shipped order was received: none left
        waitUntil(() -> texts(list(orders)).contains("还没有订单"));
    }

    @Test
    public void orderDetailButtonsByStatus() throws Exception {
        String phone = loginNewMember(0);
        server.placeOrder(phone, 5, 0, 5);  // row 2: shipped
        server.placeOrder(phone, 2, 0, 3);  // row 1: awaiting shipment
        server.placeOrder(phone, 0, 0, 6);  // row 0: unpaid
        MineOrderActivity orders = openOrders(0);
        waitForText(root(orders), "确认收货");
        RecyclerView rv = list(orders);

        // Tapping a row's order number opens the detail of that order.
        tap(rv, rv.getChildAt(2).findViewById(R.id.tv_order_number));
        OrderDetailActivity shipped = next(orders, OrderDetailActivity.class);
        waitForText(root(shipped), "确认收货");
        click(shipped, R.id.btn_order_button_cancel_white); // 查看物流
        Intent logistics = shadowOf(shipped).getNextStartedActivity();
        // The logistics screen gets the order id as a string, while the detail screen holds it as
        // an int.
        assertEquals(shipped.getIntent().getIntExtra("order_id", 0) + "", logistics.getStringExtra("order_id"));
        click(shipped, R.id.btn_order_button_trans_blue); // 确认收货, sent to the server
        waitUntil(shipped::isFinishing);
        // The detail finishes with result code 7; once that result reaches the list, the row reads
        // "已完成".
        assertEquals(7, shadowOf(shipped).getResultCode());
        back(orders, shipped);
        waitForText(rv, "已完成");

        tap(rv, rv.getChildAt(1).findViewById(R.id.tv_order_number));
        OrderDetailActivity paid = next(orders, OrderDetailActivity.class);
        waitForText(root(paid), "待发货");
        paid.findViewById(R.id.btn_rechange_goods).performClick(); // return/exchange entry of the item
        Intent agree = shadowOf(paid).getNextStartedActivity();
        assertEquals(com.hzy.meigayu.rechange.RchangeAgreeActivity.class.getName(), agree.getComponent().getClassName());
        // The return/exchange screen gets the item's goods id, which is 3 for this order.
        assertEquals(3, agree.getIntExtra("goods_id", 0));
        click(paid, R.id.btn_order_button_cancel_white);
        waitForToast("提醒成功");
        paid.finish();

        tap(rv, rv.getChildAt(0).findViewById(R.id.tv_order_number));
        OrderDetailActivity unpaid = next(orders, OrderDetailActivity.class);
        waitForText(root(unpaid), "待付款");
        click(unpaid, R.id.btn_order_button_trans_blue);
        assertEquals(PayOrderActivity.class.getName(), shadowOf(unpaid).getNextStartedActivity().getComponent().getClassName());
        click(unpaid, R.id.btn_order_button_cancel_white);
        confirm(); // 是否取消订单
        // Cancelling finishes the detail with result code 17. After that result reaches the list,
        // the row is removed, leaving two.
        assertEquals(17, shadowOf(unpaid).getResultCode());
        back(orders, unpaid);
        waitForToast("订单已取消");
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData().size());
    }
}
