/*
 * Covers return requests from the list to the form. RechangeListActivity's two pages are fragments
 * read by index. The agreement screen leads to RechangeApplyActivity, whose refund-account sheet
 * opens dialog fragments tagged kind, bank and alipay. Each screen is built on its own, so results
 * are passed back by hand with receiveResult, from the form to the agreement and then to the order
 * detail, in that order. The helpers at the end return Callables for waitUntil to poll, and
 * click() idles the main looper after each click because the screens' listeners accept only one
 * click per frame.
 */
package com.hzy.meigayu.rechange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hzy.meigayu.R;
import com.hzy.meigayu.ShopTestBase;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.mineorder.OrderDetailActivity;
import com.hzy.meigayu.productdetail.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/** Returns: the list's two tabs, the agreement and the return form, the refund accounts. */
@Config(qualifiers = "w360dp-h4000dp")
public class ReturnJobsTest extends ShopTestBase {

    @Test
    public void returnsListTabsRefreshPagingAndRowOpensProduct() throws Exception {
        String phone = loginNewMember(0);
        // This adds twelve open requests with amounts 10 to 21. A page holds ten, so rows(apply,
        // 12) passes only after the scroll inside rows() has fetched page two.
        for (int i = 0; i < 12; i++) server.addReturn(phone, 0, 10 + i, 1);
        RechangeListActivity list = Robolectric.buildActivity(RechangeListActivity.class).setup().get();
        final View apply = page(list, 0);
        waitUntil(rows(apply, 12)); // page 1 (ten open requests), then page 2
        settle();
        assertTrue(texts(apply).contains("￥10.0"));

        server.addReturn(phone, 0, 77, 3);
        RecyclerView recycler = (RecyclerView) apply.findViewById(R.id.recycler_order_content);
        // The list is scrolled back to the top and settled first, so the pull-down gesture starts
        // from the first row.
        recycler.scrollToPosition(0);
        settle();
        pullDown(apply.findViewById(R.id.sping_view));
        // rows() scrolls to the last row on each poll, so after the refresh reloads page one, the
        // next page is fetched again, which brings the count to 13 with the new 77.0 request.
        waitUntil(rows(apply, 13));
        recycler.scrollToPosition(0);
        settle();
        assertTrue(texts(apply).contains("￥77.0"));

        // This request goes to the history page rather than the open list; the second tab is child
        // 1 of the tab strip's first child.
        server.addReturn(phone, 3, 9.5, 2);
        click(((ViewGroup) ((ViewGroup) list.findViewById(R.id.tabStrip)).getChildAt(0)).getChildAt(1));
        final View history = page(list, 1);
        waitUntil(rows(history, 1));
        assertTrue(texts(history).contains("￥9.5"));
        RecyclerView historyRows = (RecyclerView) history.findViewById(R.id.recycler_order_content);
        // The history row's btn_rechange_cat button opens the request detail, which shows an order
        // number starting with SN.
        tap(historyRows, historyRows.getChildAt(0).findViewById(R.id.btn_rechange_cat));
        assertTrue(texts(next(list, RechangeListItemDetailActivity.class).getWindow().getDecorView()).contains("订单号:SN"));

        // Tapping the open list's row itself, not one of its buttons, opens the product; row 0 is
        // the newest request, the 77.0 one added with goods 3.
        tap(recycler, recycler.getChildAt(0));
        assertEquals(3, next(list, ProductDetailActivity.class).getIntent().getIntExtra("goods_id", 0));
    }

    @Test
    public void agreementThenApplyForReturnWithPhotos() throws Exception {
        String phone = loginNewMember(0);
        int orderId = (Integer) server.placeOrder(phone, 6, 0, 3).get("order_id");
        final OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra(Contest.ORDER_ID, orderId)).setup().get();
        waitUntil(shown(detail, R.id.btn_rechange_goods));
        click(detail.findViewById(R.id.btn_rechange_goods));
        // a copy, as the system hands over: the agreement screen reuses its intent for the next screen
        Intent toAgree = shadowOf(detail).getNextStartedActivity();
        RchangeAgreeActivity agree = Robolectric.buildActivity(RchangeAgreeActivity.class, new Intent(toAgree)).setup().get();
        click(agree.findViewById(R.id.btn_rechange_next));
        // Without the tick, next starts no screen; after the agree icon is ticked, the same button
        // starts the form.
        assertNull(shadowOf(agree).getNextStartedActivity()); // not agreed yet
        click(agree.findViewById(R.id.iv_rechange_agree));
        click(agree.findViewById(R.id.btn_rechange_next));
        final RechangeApplyActivity apply = next(agree, RechangeApplyActivity.class);
        settle();
        assertEquals(View.VISIBLE, apply.findViewById(R.id.cv_countdownView).getVisibility());

        click(apply.findViewById(R.id.ll_rechange_twice));
        assertEquals(View.GONE, apply.findViewById(R.id.ll_rechange_state).getVisibility());
        click(apply.findViewById(R.id.ll_rechange_select_reason));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ll_rechange_reason_thrid));
        TextView price = (TextView) apply.findViewById(R.id.edt_rechange_price);
        // The field rewrites an entry over the limit to the cap within the same setText call, as
        // the assertion made right after it shows.
        price.setText("99999");
        assertEquals("4.2", price.getText().toString()); // capped at one 4.2 potato
        // sheet() picks 支付宝 in the refund-kind dialog, which opens the alipay dialog; once
        // confirmed, the form shows the name, four spaces and the account.
        sheet(apply, "支付宝");
        DialogFragment alipay = dialog(apply, "alipay");
        ((TextView) alipay.getDialog().findViewById(R.id.edt_add_card_name)).setText("张三");
        ((TextView) alipay.getDialog().findViewById(R.id.edt_add_card_account)).setText("zs@alipay.example");
        click(alipay.getDialog().findViewById(R.id.btn_add_card_enter));
        waitUntil(hasText(apply, "张三    zs@alipay.example"));

        File png = File.createTempFile("goods", ".png");
        // An 8 by 8 PNG written with ImageIO is offered four times; the test then polls for the
        // photo grid's count to reach 3.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        MultiImageSelectorActivity.setPickedPaths(Arrays.asList(png.getPath(), png.getPath(), png.getPath(), png.getPath()));
        try {
            click(apply.findViewById(R.id.iv_rechangr_up_photo));
            Activity picker = next(apply, MultiImageSelectorActivity.class);
            // The picker's result is handed to the form by hand. The finally block clears the
            // static picks, so a failing click cannot leave them set for later tests.
            shadowOf(apply).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        } finally {
            MultiImageSelectorActivity.setPickedPaths(null);
        }
        final GridView photos = (GridView) apply.findViewById(R.id.gv_rechange_img);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return photos.getAdapter().getCount() == 3;
            }
        });
        ((TextView) apply.findViewById(R.id.edt_rechange_reason)).setText("外包装破损");
        assertTrue(texts(apply.getWindow().getDecorView()).contains("货物有破损现象"));

        // After the submit finishes the form, its result goes to the agreement screen, which then
        // finishes. The agreement's result goes to the detail under toAgree, the request intent
        // the detail sent, and the detail then shows 退货中.
        click(apply.findViewById(R.id.btn_rechange_enter));
        waitUntil(finishing(apply));
        shadowOf(agree).receiveResult(apply.getIntent(), shadowOf(apply).getResultCode(), shadowOf(apply).getResultIntent());
        assertTrue(agree.isFinishing());
        shadowOf(detail).receiveResult(toAgree, shadowOf(agree).getResultCode(), shadowOf(agree).getResultIntent());
        waitUntil(hasText(detail, "退货中"));
    }

    @Test
    public void refundAccountsAddBankCardPickAndDelete() throws Exception {
        loginNewMember(0);
        final RechangeApplyActivity apply = Robolectric.buildActivity(RechangeApplyActivity.class).setup().get();
        sheet(apply, "已添加账户");
        // With no saved account, choosing 已添加账户 toasts a hint; the kind dialog it leaves is
        // dismissed so the next sheet() starts clean.
        waitForToast("还未添加退款信息,请选择其他退款方式");
        dialog(apply, "kind").dismiss();

        sheet(apply, "银行卡");
        DialogFragment bank = dialog(apply, "bank");
        Dialog d = bank.getDialog();
        ((TextView) d.findViewById(R.id.edt_add_card_bank_kind)).setText("工商银行");
        click(d.findViewById(R.id.btn_add_card_enter));
        // The bank dialog checks its fields on confirm: with only the bank kind filled it toasts
        // 请输入开户行信息 and stays open.
        assertEquals("请输入开户行信息", ShadowToast.getTextOfLatestToast());
        ((TextView) d.findViewById(R.id.edt_add_card_bane_open)).setText("北京分行");
        ((TextView) d.findViewById(R.id.edt_add_card_bank_name)).setText("李四");
        ((TextView) d.findViewById(R.id.edt_add_card_bank_acccount)).setText("6222000011112222");
        click(d.findViewById(R.id.btn_add_card_enter));
        // Bank accounts are shown as holder, five spaces and number, while Alipay accounts use
        // four spaces, so the expected strings must match exactly.
        waitUntil(hasText(apply, "李四     6222000011112222"));
        ((TextView) apply.findViewById(R.id.tv_rechange_select_money_kind)).setText("");
        sheet(apply, "支付宝");
        Dialog a = dialog(apply, "alipay").getDialog();
        ((TextView) a.findViewById(R.id.edt_add_card_name)).setText("王五");
        ((TextView) a.findViewById(R.id.edt_add_card_account)).setText("ww@alipay.example");
        click(a.findViewById(R.id.btn_add_card_enter));
        waitUntil(hasText(apply, "王五    ww@alipay.example"));

        // the saved list: pick the bank card, then delete the Alipay account
        sheet(apply, "已添加账户");
        // The kind dialog lists both saved accounts. 确定 with no row ticked toasts 请选择退款信息; ticking
        // row 0, the bank card, and confirming puts it on the form.
        final DialogFragment kinds = dialog(apply, "kind");
        final RecyclerView cards = (RecyclerView) kinds.getDialog().findViewById(R.id.recycler);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cards.getChildCount() == 2;
            }
        });
        click(kinds.getDialog().findViewById(R.id.btn_add_card_enter));
        assertEquals("请选择退款信息", ShadowToast.getTextOfLatestToast());
        tap(cards, cards.getChildAt(0).findViewById(R.id.iv_rechange_bankinfo_select));
        click(kinds.getDialog().findViewById(R.id.btn_add_card_enter));
        waitUntil(hasText(apply, "李四     6222000011112222"));

        sheet(apply, "已添加账户");
        final RecyclerView again = (RecyclerView) dialog(apply, "kind").getDialog().findViewById(R.id.recycler);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return again.getChildCount() == 2;
            }
        });
        // reopened, its rows unticked: 确定 asks for a pick, sets no account and stays open
        int toasts = ShadowToast.shownToastCount();
        click(dialog(apply, "kind").getDialog().findViewById(R.id.btn_add_card_enter));
        // The toast count before and after shows that this click raised exactly one toast.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("请选择退款信息", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog(apply, "kind").getDialog().isShowing());
        // Row 1 is the Alipay account; ticking it and pressing delete leaves one item in the list,
        // the bank card.
        tap(again, again.getChildAt(1).findViewById(R.id.iv_rechange_bankinfo_select));
        click(dialog(apply, "kind").getDialog().findViewById(R.id.tv_add_card_delete));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return again.getAdapter().getItemCount() == 1;
            }
        });
        assertTrue(texts(again).contains("李四") && !texts(again).contains("王五"));
    }

    @Test
    public void amountCapAndSubmitChecks() throws Exception {
        loginNewMember(0);
        // The intent gives a cap of 50.0, state 2 and a create time three days back, in seconds.
        Intent intent = new Intent().putExtra(Contest.PRICE, 50.0).putExtra("state", 2)
                .putExtra(Contest.CREATE_TIME, System.currentTimeMillis() / 1000 - 3 * 86400);
        RechangeApplyActivity apply = Robolectric.buildActivity(RechangeApplyActivity.class, intent).setup().get();
        TextView price = (TextView) apply.findViewById(R.id.edt_rechange_price);
        // Over-cap input is cut to 50.0, while 12.5 and a lone "." are kept as typed, so a number
        // can still be started with its point.
        price.setText("50.01");
        assertEquals("50.0", price.getText().toString());
        price.setText("12.5");
        assertEquals("12.5", price.getText().toString());
        price.setText(".");
        assertEquals(".", price.getText().toString());
        click(apply.findViewById(R.id.ll_rechange_most_price));
        assertEquals("50.0", price.getText().toString());
        // state 2 starts no clock; an order over 48 hours old says so otherwise
        assertEquals(View.INVISIBLE, apply.findViewById(R.id.ll_rechange_time).getVisibility());
        // The same intent object with state 6 now gets a message about being over 48 hours, since
        // the create time is 72 hours back.
        RechangeApplyActivity old = Robolectric.buildActivity(RechangeApplyActivity.class, intent.putExtra("state", 6)).setup().get();
        assertEquals("订单超过48小时", ((TextView) old.findViewById(R.id.tv_rechange_time_text)).getText().toString());

        click(apply.findViewById(R.id.btn_rechange_enter));
        assertEquals("请选择退款方式", ShadowToast.getTextOfLatestToast());
        // onValueSelected is called directly to set a refund method without the dialog; with the
        // price then cleared, submit checks the amount next and toasts 请输入退款金额.
        apply.onValueSelected("张三    zs@alipay.example", "支付宝");
        price.setText("");
        click(apply.findViewById(R.id.btn_rechange_enter));
        assertEquals("请输入退款金额", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks the account-kind text, which shows a dialog, then clicks the item with exactly that
     * text in the dialog shown last; if the item is missing, find returns null and click throws a
     * NullPointerException.
     */
    static void sheet(Activity host, String item) {
        click(host.findViewById(R.id.tv_rechange_select_money_kind));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item));
    }

    /** The text view under root showing exactly this text. */
    public static View find(View root, String text) {
        // The search goes depth first and returns the first match in child order, or null when no
        // view's text equals text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** A click, then the main looper runs (the binders' click listeners take one click per frame). */
    public static void click(View v) {
        v.performClick();
        // Idling runs the posted work, so the next click falls in a new frame and the screen
        // reacts to it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static DialogFragment dialog(FragmentActivity host, String tag) throws Exception {
        // Idling first lets a pending fragment transaction commit before the lookup; a tag with no
        // fragment gives null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static View page(RechangeListActivity list, int index) {
        // The index follows the manager's fragment list; the test clicks the second tab before it
        // reads index 1.
        return list.getSupportFragmentManager().getFragments().get(index).getView();
    }

    static Callable<Boolean> rows(final View page, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView r = (RecyclerView) page.findViewById(R.id.recycler_order_content);
                // Each poll scrolls to the last row to set off loading more. With 12 requests, the
                // first poll sees 10, its scroll to row 9 fetches page two, and a later poll sees
                // 12; a missing adapter gives false.
                if (r.getAdapter() != null) r.scrollToPosition(r.getAdapter().getItemCount() - 1); // the user scrolls down
                return r.getAdapter() != null && ((BaseQuickAdapter) r.getAdapter()).getData().size() == count;
            }
        };
    }

    static Callable<Boolean> shown(final Activity a, final int id) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View v = a.findViewById(id);
                // isShown needs the view and every ancestor to be visible and attached, so a view
                // inside a hidden parent does not count; a missing id gives false.
                return v != null && v.isShown();
            }
        };
    }

    public static Callable<Boolean> hasText(Activity a, String text) {
        // Only the activity's own decor view is searched, so text in a dialog, which has its own
        // window, is not found here.
        return textShown(a.getWindow().getDecorView(), text);
    }

    public static Callable<Boolean> finishing(final Activity a) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // This is the Callable form of isFinishing, used as the wait condition after a
                // screen submits.
                return a.isFinishing();
            }
        };
    }
}
