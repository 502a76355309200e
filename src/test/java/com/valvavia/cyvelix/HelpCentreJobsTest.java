/*
 * Tests of the help centre: its category list, refresh and paging, search, documents and details,
 * the image browser, and chat row binding. openHelpCentre reaches the category screen the way a
 * user would. It goes through the product page help icon, logs in when the icon first leads to
 * login, and then goes through K5HelpActivity. The waits poll the text shown in a view through
 * shows. search, clickRow and drag imitate typing, row taps and finger drags. The chat test binds
 * message holders to views inflated in the bare ChatHost activity and checks progress, date
 * visibility and a mail link.
 */
package com.valvavia.cyvelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hzy.meigayu.R;
import com.hzy.meigayu.ShopTestBase;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.login.LoginActivity;
import com.hzy.meigayu.productdetail.K5HelpActivity;
import com.hzy.meigayu.productdetail.ProductDetailActivity;
import com.zaldarix.adapter.viewholder.AIMessageSendHolder;
import com.zaldarix.adapter.viewholder.SystemHolder;
import com.zaldarix.adapter.viewholder.TextReceiveHolder;
import com.zaldarix.model.IMMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** Help centre: product page help icon, categories, documents, document details, image browser, chat rows. */
@Config(qualifiers = "w360dp-h4000dp")
public class HelpCentreJobsTest extends ShopTestBase {

    /** From the product page the home list opens: help icon (login gate), then the category list. */
    private HelpCenterTypeActivity openHelpCentre() throws Exception {
        // The goods id goes in under the key Contest.goodsIdKey.
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra(Contest.goodsIdKey, 1))
                .setup().get();
        settle();
        // No member is logged in yet, so the icon leads to LoginActivity. After loginNewMember the
        // same icon goes on to help.
        detail.findViewById(R.id.iv_product_detail_help).performClick();
        next(detail, LoginActivity.class);
        loginNewMember(0);
        detail.findViewById(R.id.iv_product_detail_help).performClick();
        // Two hops: the help start screen and then the category list.
        HelpCenterTypeActivity help = next(next(detail, K5HelpActivity.class), HelpCenterTypeActivity.class);
        waitFor(help, "购物指南");
        return help;
    }

    @Test
    public void productHelpIconOpensHelpCentreAfterLogin() throws Exception {
        HelpCenterTypeActivity help = openHelpCentre();
        String shown = texts(help.getWindow().getDecorView());
        assertTrue(shown, shown.contains("文档分类") && shown.contains("支付与充值") && shown.contains("售后服务"));
    }

    @Test
    public void categoriesRefreshPageAndSearch() throws Exception {
        final HelpCenterTypeActivity help = openHelpCentre();
        final ListView list = help.findViewById(R.id.kf5_help_center_listview);
        // Kept so the refresh below can be shown to replace the rows, not add to them.
        int rows = list.getAdapter().getCount();
        // Pull down: refresh replaces the rows (not appended), header hides again.
        drag(list, 10, 400);
        // Checked at once, before the refresh finishes and the header hides.
        assertTrue(texts(list).contains("正在刷新..."));
        waitUntil(shows(list, "正在刷新...", false));
        assertEquals(rows, list.getAdapter().getCount());
        // Drag up at the end: the last page is in, so "no more" shows, then hides.
        waitUntil(shows(list, "没有更多了", false));
        drag(list, 140, 10);
        waitUntil(shows(list, "没有更多了", true));
        waitUntil(shows(list, "没有更多了", false));
        // Search replaces the categories with the matching documents.
        search(help, "退货");
        waitFor(help, "如何申请退货");
        // Search results replace the categories, so no category title is left.
        assertTrue(!texts(list).contains("购物指南"));
    }

    @Test
    public void categoryOpensItsDocuments() throws Exception {
        HelpCenterTypeActivity help = openHelpCentre();
        clickRow(help, "支付与充值");
        HelpCenterTypeChildActivity child = next(help, HelpCenterTypeChildActivity.class);
        waitFor(child, "充值卡如何使用");
        String shown = texts(child.getWindow().getDecorView());
        assertTrue(shown, shown.contains("支付与充值") && shown.contains("支持哪些支付方式") && !shown.contains("如何下单"));
        clickRow(child, "充值卡如何使用");
        Intent open = shadowOf(child).getNextStartedActivity();
        assertEquals(HelpCenterTypeDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The document id travels as a string extra.
        assertEquals("202", open.getStringExtra("id"));
    }

    @Test
    public void documentOpensItsDetails() throws Exception {
        HelpCenterTypeActivity help = openHelpCentre();
        search(help, "优惠券");
        waitFor(help, "如何使用优惠券");
        clickRow(help, "如何使用优惠券");
        Intent open = shadowOf(help).getNextStartedActivity();
        assertEquals(HelpCenterTypeDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("102", open.getStringExtra("id"));
    }

    @Test
    public void imageBrowserShowsUrlImageOrFailure() throws Exception {
        final ImageBrowerActivity ok = Robolectric.buildActivity(ImageBrowerActivity.class,
                new Intent().putExtra("url", "http://www.shop.example/images/help.png")).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The loading view hides once the download has finished.
                return ok.findViewById(R.id.kf5_loading).getVisibility() == View.GONE;
            }
        });
        assertNotNull(((ImageView) ok.findViewById(R.id.kf5_image)).getDrawable());
        final ImageBrowerActivity bad = Robolectric.buildActivity(ImageBrowerActivity.class,
                new Intent().putExtra("url", "http://www.shop.example/kf5/none")).setup().get();
        // A URL that yields no image shows this toast and still hides the loading view.
        waitForToast("下载错误");
        assertEquals(View.GONE, bad.findViewById(R.id.kf5_loading).getVisibility());
    }

    /** The example host of the chat rows: inflates the kf5 message layouts and binds the three holders. */
    @Test
    public void chatRowsBindStatusAndDates() throws Exception {
        ChatHost host = Robolectric.setupActivity(ChatHost.class);
        LayoutInflater inflater = host.getLayoutInflater();
        long t = 1700000000;
        // Status 1 keeps the progress bar visible and 0 hides it. Times step by 60 and then 140
        // after t.
        IMMessage sending = new IMMessage("你好", 1, t), sent = new IMMessage("在吗", 0, t + 60),
                failed = new IMMessage("订单 123", -1, t + 200);
        View[] rows = new View[3];
        IMMessage[] messages = {sending, sent, failed};
        for (int i = 0; i < 3; i++) {
            rows[i] = inflater.inflate(R.layout.kf5_message_item_with_text_send, null);
            // Each row gets the message before it as its predecessor; the first gets null.
            new AIMessageSendHolder(rows[i]).bindMessage(messages[i], i, i == 0 ? null : messages[i - 1]);
        }
        assertEquals(View.VISIBLE, rows[0].findViewById(R.id.kf5_progressbar).getVisibility());
        assertTrue(texts(rows[0]).contains("你好") && texts(rows[0]).contains("2023-11-1"));
        assertEquals(View.GONE, rows[1].findViewById(R.id.kf5_progressbar).getVisibility());
        // A 60-unit gap after the previous message hides the date; the 140 gap at index 2 shows
        // it.
        assertEquals(View.GONE, rows[1].findViewById(R.id.kf5_tvDate).getVisibility());
        assertEquals(View.VISIBLE, rows[2].findViewById(R.id.kf5_tvDate).getVisibility());

        View agent = inflater.inflate(R.layout.kf5_message_item_with_text_receive, null);
        TextReceiveHolder receive = new TextReceiveHolder(agent);
        receive.bindMessage(new IMMessage("请稍等", 0, t + 120), 1, sending);
        assertTrue(texts(agent).contains("请稍等"));
        // A 120-unit gap after sending still hides the date, while 121 shows it, so the date needs
        // a gap above 120.
        assertEquals(View.GONE, agent.findViewById(R.id.kf5_tvDate).getVisibility());
        receive.bindMessage(new IMMessage("请稍等", 0, t + 121), 1, sending);
        assertEquals(View.VISIBLE, agent.findViewById(R.id.kf5_tvDate).getVisibility());

        // A tapped mail link in a row asks first, then sends to that address.
        View link = inflater.inflate(R.layout.kf5_message_item_with_text_receive, null);
        new TextReceiveHolder(link).bindMessage(new IMMessage("kefu@shop.example", 0, t), 0, null);
        // A 720-wide measure and layout give the TextView a text layout, without which the touch
        // can't be mapped to the link text.
        link.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        link.layout(0, 0, 720, link.getMeasuredHeight());
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:kefu@shop.example"));
        ComponentName mailApp = new ComponentName("mail.app", "mail.app.Send");
        // Registers an activity with a SENDTO filter for mailto, so the mail intent resolves in
        // the shadow package manager.
        shadowOf(host.getPackageManager()).addActivityIfNotPresent(mailApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        shadowOf(host.getPackageManager()).addIntentFilterForActivity(mailApp, filter);
        TextView text = link.findViewById(R.id.kf5_message_item_with_text);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down, then up, 4 px inside the text padding, which hits the first characters of the
            // address.
            text.dispatchTouchEvent(MotionEvent.obtain(now, now, action, text.getTotalPaddingLeft() + 4, text.getTotalPaddingTop() + 4, 0));
        }
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否发送邮件?", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the button click before looking for the started activity.
        shadowOf(Looper.getMainLooper()).idle();
        // filterEquals compares action, data, type, class and categories but not extras.
        assertTrue(shadowOf(host).getNextStartedActivity().filterEquals(mail));

        View system = inflater.inflate(R.layout.kf5_message_item_with_system, null);
        // A system row with no predecessor still shows its date.
        new SystemHolder(system).bindMessage(new IMMessage("客服已接入", 0, 0), 0, null);
        assertTrue(texts(system).contains("客服已接入"));
        assertEquals(View.VISIBLE, system.findViewById(R.id.kf5_tvDate).getVisibility());
    }

    /** The chat screen the holders belong in (missing from the tree). */
    public static class ChatHost extends Activity {
    }

    /**
     * True when the view's text contains text exactly as shown asks, so it can wait for text to
     * appear or to vanish.
     */
    private static Callable<Boolean> shows(final View view, final String text, final boolean shown) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return texts(view).contains(text) == shown;
            }
        };
    }

    private static void waitFor(Activity activity, String text) throws Exception {
        // Polls the whole window, so text anywhere on the screen counts.
        waitUntil(shows(activity.getWindow().getDecorView(), text, true));
    }

    /** Opens the search box, types the keyword and presses enter. */
    private static void search(Activity help, String keyword) {
        // The search box is behind this reminder layout, so it is opened first.
        help.findViewById(R.id.kf5_serch_reminder_layout).performClick();
        TextView box = help.findViewById(R.id.kf5_search_content_edittext);
        box.setText(keyword);
        // Only the key-down of enter is sent, and that alone is expected to start the search.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static void clickRow(Activity activity, String title) {
        ListView list = activity.findViewById(R.id.kf5_help_center_listview);
        // Only attached child rows are searched, so a title scrolled out of view fails with the
        // error below.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) {
                // Child indexes count from the first visible row, so the adapter position adds
                // getFirstVisiblePosition.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** A finger drag on the list from one height to another. */
    private static void drag(ListView list, float fromY, float toY) throws Exception {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        // Five moves in equal steps 10 ms apart, then the up at 60 ms. For example, a drag from 10
        // to 400 moves to 88, 166, 244, 322 and 400.
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 5, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, toY, 0));
    }
}
