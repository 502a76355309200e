/*
 * Drives the Cart tab of the main screen end to end. A new member is logged in, and two goods are
 * put in the cart through their detail screens' add sheets. The cart is then opened and checked.
 * The static add helper must run before openCart, because openCart waits for a row that add
 * created. openCart also sets the main and list fields that the other helpers read, so bar, rows,
 * total, tapRow, cart and selectIcon only work after it. The single test walks through selection,
 * the count dialog, the history footer, checkout and edit-delete, and each step relies on the cart
 * state the step before it left.
 */
package com.hzy.meigayu.main.shopcarfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hzy.meigayu.R;
import com.hzy.meigayu.ShopTestBase;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.main.MainActivity;
import com.hzy.meigayu.mineorder.enterorder.EnterOrderActivity;
import com.hzy.meigayu.productdetail.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 7: the Cart tab (list, totals, selection, count, edit and delete, history, checkout) and its sums. */
@Config(qualifiers = "w360dp-h4000dp")
public class CartJobsTest extends ShopTestBase {

    /** Adds a goods without specs through its detail screen's add-to-cart sheet. */
    private static void add(int goodsId, int count) throws Exception {
        // The detail screen takes the goods id from this extra and loads that product before the
        // add button can be used.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra(Contest.goodsIdKey, goodsId);
        final ProductDetailActivity a = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        waitUntil(() -> a.findViewById(R.id.tv_product_detail_top_name) != null);
        settle();
        a.findViewById(R.id.btn_product_detail_add).performClick();
        // The add button opens a popup window rather than a dialog, so the sheet is taken as the
        // application's latest popup.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Taps the plus count - 1 times, which assumes the sheet starts at one. With count 2 it
        // taps once; with count 1 or less it taps nothing.
        for (int i = 1; i < count; i++) {
            sheet.findViewById(R.id.iv_product_detail_attr_add).performClick();
        }
        sheet.findViewById(R.id.btn_product_detail_enter_buy).performClick();
        settle();
    }

    /**
     * Set by openCart and read by every view helper below; null until openCart has run.
     */
    private MainActivity main;
    private RecyclerView list;

    private MainActivity openCart() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rBtn_main_tab4).performClick();
        // The assignment inside the condition keeps the list field on the cart's RecyclerView once
        // it exists. The wait also needs the "有机菠菜" row, so the server's cart must have loaded
        // before any later step reads it.
        waitUntil(() -> (list = main.findViewById(R.id.recycler_shop_car)) != null && texts(list).contains("有机菠菜"));
        return main;
    }

    /** The bottom bar's own view (rows use the same ids). */
    private View bar(int id) {
        // The lookup is scoped to ll_shop_car_bottom because rows reuse ids such as
        // rl_shop_car_select, and an unscoped findViewById could return a row's view.
        return main.findViewById(R.id.ll_shop_car_bottom).findViewById(id);
    }

    /** Names on the cart rows (the history footer not counted). */
    private String rows() {
        // Children without a tv_shop_car_name view are skipped. Each name gets a trailing comma,
        // so one row left gives "有机菠菜," and no rows give an empty string.
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_shop_car_name);
            if (name != null) names.append(name.getText()).append(',');
        }
        return names.toString();
    }

    private View cart(int id) {
        // Searches inside the attached ShopCarFragment's own view, for the pull container and
        // toolbar text. Returns null when no such fragment is attached.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopCarFragment) return f.getView().findViewById(id);
        }
        return null;
    }

    private String total() {
        return ((TextView) bar(R.id.tv_shopcar_price)).getText().toString();
    }

    private void tapRow(int row, int id) throws Exception {
        // Settling before the tap lets the row be laid out, and settling after lets its effect,
        // such as a new total, be shown by the time the method returns.
        settle();
        tap(list, list.getChildAt(row).findViewById(id));
        settle();
    }

    private int selectIcon() {
        ImageView all = (ImageView) bar(R.id.iv_shop_car_select);
        // Returns the resource id the select-all drawable was created from, so it can be compared
        // with a mipmap id.
        return shadowOf(all.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void cartListSelectCountDeleteHistoryCheckout() throws Exception {
        // The cart holds goods 2 once and goods 3 twice. Their rows add to 8.8 + 8.4 = 17.2, the
        // sum checked below.
        loginNewMember(0);
        add(2, 1);
        add(3, 2);
        openCart();
        String shown = texts(main.findViewById(R.id.frame_main_container));
        assertTrue(shown, shown.contains("黄心土豆") && shown.contains("￥17.2") && shown.contains("编辑"));

        // unselect the first row (有机菠菜 8.8), then select all and none
        tapRow(0, R.id.rl_shop_car_select);
        // Only the second row stays ticked: 17.2 - 8.8 = 8.4.
        assertEquals("￥8.4", total());
        bar(R.id.rl_shop_car_select).performClick();
        assertEquals("￥17.2", total());
        settle();
        bar(R.id.rl_shop_car_select).performClick();
        assertEquals("￥0.0", total());
        // a pull reloads the cart with every row ticked: the next select-all tap unticks them all
        pullDown(cart(R.id.sping_view));
        // The pull reloads asynchronously, so the test waits for the reloaded total instead of
        // asserting at once.
        waitUntil(() -> "￥17.2".equals(total()));
        bar(R.id.rl_shop_car_select).performClick();
        assertEquals("￥0.0", total());
        settle();
        // Ticks every row again, so that the count change below shows up in the sum.
        bar(R.id.rl_shop_car_select).performClick();

        // count of 黄心土豆: 2 -> 3 through the dialog
        tapRow(1, R.id.iv_shop_car_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dialog_change_num_add).performClick();
        dialog.findViewById(R.id.btn_dialog_change_num_enter).performClick();
        // With both rows ticked, 8.8 + 3 × 4.2 = 21.4; the wait covers the server round trip.
        waitUntil(() -> "￥21.4".equals(total()));
        // more than the stock: the server's message, sum unchanged
        tapRow(1, R.id.iv_shop_car_reduce);
        dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edt_dialog_change_num)).setText("99999");
        dialog.findViewById(R.id.btn_dialog_change_num_enter).performClick();
        // A count of 99999 is refused by the server, and its message comes back as the latest
        // toast.
        waitUntil(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("￥21.4", total());
        // an emptied count field keeps the row's count
        tapRow(1, R.id.iv_shop_car_reduce);
        dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edt_dialog_change_num)).setText("");
        dialog.findViewById(R.id.btn_dialog_change_num_enter).performClick();
        settle();
        assertEquals("￥21.4", total());

        // browse history footer opens the detail
        RecyclerView history = list.findViewById(R.id.recycler_shop_car_history);
        assertTrue(texts(history).contains("黄心土豆"));
        tap(history, history.getChildAt(0));
        assertEquals(ProductDetailActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // checkout with both rows
        settle();
        bar(R.id.btn_shopcar_enter).performClick();
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(EnterOrderActivity.class.getName(), order.getComponent().getClassName());
        // cartids is a comma-separated list with one id per ticked row, so two ticked rows give
        // two parts.
        assertEquals(2, order.getStringExtra("cartids").split(",").length);

        // edit: delete 黄心土豆 only
        settle();
        // The toolbar's right text switches to edit mode, in which the bottom checkout button
        // becomes the delete button.
        cart(R.id.tv_toolbar_right_text).performClick();
        assertEquals("删除", ((TextView) bar(R.id.btn_shopcar_enter)).getText().toString());
        tapRow(0, R.id.rl_shop_car_select);
        bar(R.id.btn_shopcar_enter).performClick();
        // The confirm dialog's buttons are reached by structure: the last child of the content's
        // first view is the button row, and its second child is clicked to confirm.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content))
                .getChildAt(0);
        ViewGroup row = (ViewGroup) ((ViewGroup) buttons).getChildAt(((ViewGroup) buttons).getChildCount() - 1);
        row.getChildAt(1).performClick();
        waitUntil(() -> rows().equals("有机菠菜,"));

        // the row left is unselected: picking it makes all selected and the sum its own price
        assertEquals("￥0.0", total());
        tapRow(0, R.id.rl_shop_car_select);
        assertEquals("￥8.8", total());
        // With its only row ticked, the select-all icon shows the selected mipmap.
        assertEquals(R.mipmap.ic_shop_shop_car_select_goods, selectIcon());
        settle();
        bar(R.id.rl_shop_car_select).performClick();
        assertEquals("￥0.0", total());
    }
}
