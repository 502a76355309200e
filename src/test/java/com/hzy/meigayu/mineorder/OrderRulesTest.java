package com.hzy.meigayu.mineorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hzy.meigayu.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;

/**
 * The rules the order jobs rest on: the 30-minute countdown, paging and refresh. The countdowns and the shop stand-in
 * are instrumented, so their System.currentTimeMillis() reads Robolectric's clock: a test moves it on, and no countdown
 * waits for real time.
 */
@Config(instrumentedPackages = {"com.hzy.meigayu.mineorder.AllOrderAdapter", "com.hzy.meigayu.mineorder.OrderDetailActivity",
        "shopstub"})
public class OrderRulesTest extends OrderTestBase {

    @Before
    public void setClock() {
        SystemClock.setCurrentTimeMillis(new GregorianCalendar(2024, Calendar.MAY, 15, 12, 0).getTimeInMillis());
    }

    static int rows(RecyclerView rv) {
        return ((BaseQuickAdapter) rv.getAdapter()).getData().size();
    }

    @Test
    public void unpaidOrdersCloseAndCancelWhenTheirHalfHourEnds() throws Exception {
        String phone = loginNewMember(0);
        server.placeOrder(phone, 0, 31 * 60, 6);         // row 1: past 30 minutes
        server.placeOrder(phone, 0, 20 * 60, 3);         // row 0: ten minutes left
        MineOrderActivity orders = OrderListJobsTest.openOrders(1); // 待付款 tab
        waitForText(root(orders), "已关闭");
        RecyclerView rv = OrderListJobsTest.list(orders);
        View closed = rv.getLayoutManager().findViewByPosition(1);
        assertEquals(View.GONE, closed.findViewById(R.id.ll_all_order_bottom).getVisibility());
        // the open one counts down, then is cancelled on the server without asking
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        waitForToast("订单已取消");
        assertEquals(1, rows(rv));

        tap(rv, rv.getChildAt(0).findViewById(R.id.tv_order_number)); // the closed order's detail hides its buttons
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        assertTrue(detail.getIntent().getBooleanExtra("close", false));
        waitForText(root(detail), "待付款");
        assertFalse(detail.findViewById(R.id.ll_all_order_bottom).isShown());
        detail.finish();

        // the detail screen's own countdown reports the order cancelled to the list when it ends
        Map<String, Object> soon = server.placeOrder(phone, 0, 20 * 60, 3);
        OrderDetailActivity ending = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("order_id", (Integer) soon.get("order_id")).putExtra("position", 4)).setup().get();
        waitForText(root(ending), "待付款"); // loaded: its countdown runs
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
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
        pullDown(orders.findViewById(R.id.sping_view));
        waitUntil(() -> rows(rv) == 10); // back to the first page, the new order on top
        assertTrue(texts(rv).contains("订单号:" + fresh.get("sn")));
    }
}
