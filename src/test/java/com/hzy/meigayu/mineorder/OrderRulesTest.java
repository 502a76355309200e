package com.hzy.meigayu.mineorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hzy.meigayu.R;
import com.hzy.meigayu.minecard.UseCardActivity;
import com.hzy.meigayu.mineorder.enterorder.EnterOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The rules the order jobs rest on: the 30-minute countdown, paging and refresh, coupon and price sums. */
public class OrderRulesTest extends OrderTestBase {

    static int rows(RecyclerView rv) {
        return ((BaseQuickAdapter) rv.getAdapter()).getData().size();
    }

    @Test
    public void unpaidOrdersCloseAndCancelWhenTheirHalfHourEnds() throws Exception {
        String phone = loginNewMember(0);
        server.placeOrder(phone, 0, 31 * 60, 6);            // row 1: past 30 minutes
        server.placeOrder(phone, 0, 30 * 60 - 8, 3);        // row 0: eight seconds left
        MineOrderActivity orders = OrderListJobsTest.openOrders(1); // 待付款 tab
        waitForText(root(orders), "已关闭");
        RecyclerView rv = OrderListJobsTest.list(orders);
        View closed = rv.getLayoutManager().findViewByPosition(1);
        assertEquals(View.GONE, closed.findViewById(R.id.ll_all_order_bottom).getVisibility());
        // the open one counts down, then is cancelled on the server without asking
        waitUntil(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows(rv));

        tapRow(rv, 0); // the closed order's detail hides its buttons
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        assertTrue(detail.getIntent().getBooleanExtra("close", false));
        waitForText(root(detail), "待付款");
        assertFalse(detail.findViewById(R.id.ll_all_order_bottom).isShown());
        detail.finish();

        // the detail screen's own countdown reports the order cancelled to the list when it ends
        Map<String, Object> soon = server.placeOrder(phone, 0, 30 * 60 - 8, 3);
        OrderDetailActivity ending = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("order_id", (Integer) soon.get("order_id")).putExtra("position", 4)).setup().get();
        waitUntil(ending::isFinishing);
        assertEquals(17, shadowOf(ending).getResultCode());
        assertEquals(4, shadowOf(ending).getResultIntent().getIntExtra("position", 0));
    }

    @Test
    public void listPagesByTenAndPullRefreshes() throws Exception {
        String phone = loginNewMember(0);
        for (int i = 0; i < 11; i++) server.placeOrder(phone, 7, 86400, 3);
        MineOrderActivity orders = OrderListJobsTest.openOrders(0);
        waitForText(root(orders), "查看物流");
        RecyclerView rv = OrderListJobsTest.list(orders);
        rv.scrollToPosition(10); // the user scrolls to the end: the second page is asked for
        waitUntil(() -> rows(rv) == 11);
        settle();
        assertEquals(11, rows(rv));

        Map<String, Object> fresh = server.placeOrder(phone, 2, 0, 5);
        rv.scrollToPosition(0);
        settle();
        View spring = orders.findViewById(R.id.sping_view);
        long t = SystemClock.uptimeMillis();
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 300, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 300, 0));
        waitUntil(() -> rows(rv) == 10); // back to the first page, the new order on top
        assertTrue(texts(rv).contains("订单号:" + fresh.get("sn")));
    }

    @Test
    public void couponBelowItsThresholdIsNotOfferedAndTotalsAddFreight() throws Exception {
        String phone = loginNewMember(0);
        server.stock(phone, 1, 1, 1); // 3.5 goods, coupon 满50减10 out of reach; freight 5.0
        com.hzy.meigayu.main.MainActivity main = Robolectric.buildActivity(com.hzy.meigayu.main.MainActivity.class).setup().get();
        click(main, R.id.rBtn_main_tab4);
        waitForText(root(main), "￥3.5");
        click(main, R.id.btn_shopcar_enter);
        EnterOrderActivity enter = next(main, EnterOrderActivity.class);
        waitForText(root(enter), "共1件商品");
        String sums = texts(root(enter));
        assertTrue(sums, sums.contains("￥5.0") && sums.contains("普通配送"));
        assertTrue(sums, ((TextView) enter.findViewById(R.id.tv_enter_order_totalprice)).getText().toString().contains("8.5"));

        click(enter, R.id.ll_enter_order_card);
        UseCardActivity cards = next(enter, UseCardActivity.class);
        waitForText(root(cards), "没有可使用的优惠券");
        clickText(root(cards), "不使用");
        back(enter, cards);
        assertEquals("未使用优惠券", ((TextView) enter.findViewById(R.id.tv_enter_order_reduce_text)).getText().toString());

        click(enter, R.id.btn_enter_order_pay);
        final EnterOrderActivity e = enter;
        waitUntil(() -> shadowOf(e).peekNextStartedActivity() != null);
        PayOrderActivity pay = next(enter, PayOrderActivity.class); // a 3-character amount opens the pay screen
        assertTrue(texts(root(pay)).contains("支付金额:￥8.5"));
    }
}
