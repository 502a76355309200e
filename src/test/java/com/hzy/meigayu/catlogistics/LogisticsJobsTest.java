/*
 * Drives the logistics screen of an order, reached either from the to-review order list or opened
 * straight with an order id. Orders are made on the test server for a freshly logged-in member.
 * The screen's tracking rows and the goods grid in its last row are then read and tapped, checking
 * the add-to-cart toasts and the product-detail start. The tall screen qualifier keeps every row
 * laid out, so getChildAt can reach the last one.
 */
package com.hzy.meigayu.catlogistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hzy.meigayu.MemberJobsBase;
import com.hzy.meigayu.R;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.mineorder.MineOrderActivity;
import com.hzy.meigayu.productdetail.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Logistics of an order: tracking steps and the order's goods, which go to the cart from here. */
@Config(qualifiers = "w360dp-h4000dp")
public class LogisticsJobsTest extends MemberJobsBase {

    @Test
    public void logisticsFromToReviewTabAddsGoodsToCart() throws Exception {
        String phone = loginNewMember(0);
        // Later checks depend on these arguments: the first goods in the grid opens goods 5.
        server.placeOrder(phone, 6, 0, 5, 9);
        MineOrderActivity orders = fromMemberTab(R.id.ll_member_evaluate, MineOrderActivity.class);
        View root = orders.findViewById(android.R.id.content);
        waitForText(root, "红富士苹果");
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.recycler_order_content);
        // a ViewPager holds several order tabs; the shown one is the to-review tab
        tap(list, list.getChildAt(0).findViewById(R.id.btn_order_button_cancel_white));
        CatLogisticsActivity logistics = next(orders, CatLogisticsActivity.class);
        View screen = logistics.findViewById(android.R.id.content);
        waitForText(screen, "快件已签收");
        String shown = texts(screen);
        assertTrue(shown, shown.contains("顺丰速运") && shown.contains("快件已揽收") && shown.contains("鲜活草鱼"));

        RecyclerView goods = (RecyclerView) logistics.findViewById(R.id.recycler);
        // The goods grid is a RecyclerView nested in the outer list's last row, and both share the
        // id R.id.recycler, so the lookup must start from that row.
        RecyclerView grid = (RecyclerView) goods.getChildAt(goods.getChildCount() - 1).findViewById(R.id.recycler);
        tap(grid, grid.getChildAt(1).findViewById(R.id.iv_kind_good_list_buy));
        waitForToast("已加入购物车");
        tap(grid, grid.getChildAt(0).findViewById(R.id.simple_kind_photo1));
        // getNextStartedActivity, not next, because only the intent and its goods id are checked
        // and the detail screen is never built.
        Intent detail = shadowOf(logistics).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, detail.getIntExtra(Contest.goodsIdKey, 0));
    }

    @Test
    public void noTrackingBeforeShippingAndCartFailureOnlyToasts() throws Exception {
        String phone = loginNewMember(0);
        CatLogisticsActivity unshipped = open((Integer) server.placeOrder(phone, 2, 0, 3).get("order_id"));
        // The order has no tracking yet, so the list shows its empty row instead of steps.
        waitForText(unshipped.findViewById(R.id.recycler), "暂时查询不到物流信息");
        // the empty row, then the goods row below it
        assertEquals(2, ((RecyclerView) unshipped.findViewById(R.id.recycler)).getAdapter().getItemCount());

        CatLogisticsActivity shipped = open((Integer) server.placeOrder(phone, 5, 0, 12).get("order_id"));
        RecyclerView rows = (RecyclerView) shipped.findViewById(R.id.recycler);
        waitForText(rows, "鹌鹑蛋");
        // This order lists goods but has no signed-for step.
        assertFalse(texts(rows).contains("快件已签收"));
        RecyclerView grid = (RecyclerView) rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.recycler);
        tap(grid, grid.getChildAt(0).findViewById(R.id.iv_kind_good_list_buy));
        // The server refuses the add, and the screen reports it by toast.
        waitForToast("库存不足");
        // The latest dialog may be left over from an earlier step, so the check only asks that no
        // showing dialog carries the logistics error.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("物流查询错误"));
    }

    private static CatLogisticsActivity open(int orderId) {
        Intent intent = new Intent().setClassName("com.hzy.meigayu", CatLogisticsActivity.class.getName());
        // The order id goes in as a string extra, e.g. 42 becomes "42".
        return Robolectric.buildActivity(CatLogisticsActivity.class, intent.putExtra(Contest.ORDER_ID, "" + orderId)).setup().get();
    }
}
