/*
 * Exercises the product screen against the shared server. open() builds ProductDetailActivity for
 * a goods id and waits until its top fragment has loaded the comment summary. The main test then
 * drags to the introduction page, toggles collect, sends the spec popup into the cart and into
 * buy-now, copies the share link and opens all comments with their rating tabs. The buy-now intent
 * is handed to a freshly built MainActivity to check that the cart tab shows what was added. The
 * second test opens the comment list for another goods id and taps a photo to reach the viewer.
 */
package com.hzy.meigayu.productdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.hzy.meigayu.R;
import com.hzy.meigayu.ShopTestBase;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.main.MainActivity;
import com.hzy.meigayu.ui.activity.CatPhotoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 6: product detail, collect, spec popup into cart or buy-now, share, all comments. */
@Config(qualifiers = "w360dp-h4000dp")
public class ProductDetailJobsTest extends ShopTestBase {

    /**
     * The wait needs both a fragment in the top frame and the text 商品评价 inside it, so callers read
     * the loaded top area rather than an empty frame.
     */
    private static ProductDetailActivity open(int goodsId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra(Contest.goodsIdKey, goodsId);
        final ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        waitUntil(() -> detail.getSupportFragmentManager().findFragmentById(R.id.fl_product_detail_top) != null
                && texts(detail.findViewById(R.id.fl_product_detail_top)).contains("商品评价"));
        return detail;
    }

    /**
     * Returns the resource id the collect icon's drawable was created from, which lets the test
     * tell the collected and uncollected mipmaps apart without comparing images.
     */
    private static int icon(ProductDetailActivity a) {
        ImageView v = a.findViewById(R.id.iv_product_detail_collect);
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** Opens the spec popup with the given button, picks the spec value at index tag, then confirms. */
    private static void buy(ProductDetailActivity a, int button, int tag, boolean plusOne) throws Exception {
        a.findViewById(button).performClick();
        View sheet = popup().getContentView();
        ListView list = sheet.findViewById(R.id.lv_product_detail_attr_content);
        // getView(0, null, list) builds the first attribute row anew from the adapter instead of
        // taking a laid-out child; tag then picks the value at that index in the row's flow
        // layout.
        View row = list.getAdapter().getView(0, null, list);
        ((ViewGroup) row.findViewById(R.id.id_flowlayout)).getChildAt(tag).performClick();
        // plusOne taps the plus once, so the count goes from 1 to 2, as in the 1kg x2 step of the
        // test.
        if (plusOne) {
            sheet.findViewById(R.id.iv_product_detail_attr_add).performClick();
        }
        sheet.findViewById(R.id.btn_product_detail_enter_buy).performClick();
        // settle() lets the confirm's work finish before the caller reads toasts or started
        // activities.
        settle();
    }

    /**
     * Robolectric keeps only the popup window shown last in the app, so popup() must be called
     * after the click that opens the popup it is meant to read.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void detailCollectCartBuyShareComments() throws Exception {
        loginNewMember(0);
        final ProductDetailActivity a = open(1);
        String top = texts(a.findViewById(R.id.fl_product_detail_top));
        assertTrue(top, top.contains("山东大白菜") && top.contains("3.5") && top.contains("商品评价(2)")
                && top.contains("一般般") && top.contains("有机菠菜"));

        // drag up to the introduction page
        settle();
        // settle() before the drag lets the layout finish so the drag acts on measured views, and
        // the one after lets the page switch complete before the web view is read.
        drag(a.findViewById(R.id.dg_product_detail_content), 3000, 500);
        settle();
        WebView web = a.findViewById(R.id.webview);
        // The introduction is loaded with loadDataWithBaseURL, so the shadow's last such call
        // holds the HTML, which is checked for the product's description.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("新鲜大白菜"));

        // collect, then uncollect
        a.findViewById(R.id.iv_product_detail_collect).performClick();
        // waitUntil polls the icon, since its change can land after the click has returned; the
        // second click must bring back the uncollected mipmap.
        waitUntil(() -> icon(a) == R.mipmap.ic_shop_product_collect);
        a.findViewById(R.id.iv_product_detail_collect).performClick();
        waitUntil(() -> icon(a) == R.mipmap.ic_shop_product_detail_collect_no);

        // add to cart: no spec chosen, then 1kg x2
        a.findViewById(R.id.btn_product_detail_add).performClick();
        // Confirming with no spec chosen only toasts 请选择商品型号, so the popup is dismissed by hand
        // before buy() opens a new one for popup() to find.
        popup().getContentView()
                .findViewById(R.id.btn_product_detail_enter_buy).performClick();
        assertEquals("请选择商品型号", ShadowToast.getTextOfLatestToast());
        popup().dismiss();
        // Spec value 1 with one plus puts that spec into the cart with a count of 2.
        buy(a, R.id.btn_product_detail_add, 1, true);
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());

        // buy now (the sheet keeps its count of 2) lands on the Cart tab
        buy(a, R.id.btn_product_detail_buy, 0, false);
        // Buy-now starts MainActivity with keyword 3; the intent is delivered through newIntent to
        // a MainActivity built here, the way the system delivers an intent to a screen that is
        // already running.
        Intent toMain = shadowOf(a).getNextStartedActivity();
        assertEquals(3, toMain.getIntExtra(Contest.keywordKey, 0));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.newIntent(toMain);
        final View frame = main.get().findViewById(R.id.frame_main_container);
        // The cart loads its rows, so the test waits for 结算 and 6.5 before reading the spec 1kg
        // and the ￥20.0 line.
        waitUntil(() -> texts(frame).contains("结算") && texts(frame).contains("6.5"));
        String cart = texts(frame);
        assertTrue(cart, cart.contains("山东大白菜") && cart.contains("1kg") && cart.contains("￥20.0"));

        // share: copy link
        a.findViewById(R.id.ll_product_detail_top_share).performClick();
        settle();
        // The share sheet is a fragment tagged share, and tapping its copy row puts the goods link
        // on the system clipboard.
        Fragment share = a.getSupportFragmentManager().findFragmentByTag("share");
        share.getView().findViewById(R.id.ll_share_copy).performClick();
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://www.shop.example/goods-1.html", clip.getText().toString());

        // all comments with the four rating tabs
        settle();
        a.findViewById(R.id.btn_producet_detail_more_evaluate).performClick();
        // next() takes the comments screen that the more button started; the wait covers its list
        // load.
        final ProductEvaluateActivity ev = next(a, ProductEvaluateActivity.class);
        waitUntil(() -> texts(ev.findViewById(R.id.recycler)).contains("一般般"));
        assertEquals("2", ev.<android.widget.TextView>findViewById(R.id.tv_evaluate_all_count).getText().toString());
        assertEquals("1", ev.<android.widget.TextView>findViewById(R.id.tv_evaulate_good_count).getText().toString());
        // The middle tab keeps only 一般般, so the wait is for 白菜不错 to leave the list; the bad tab
        // has no comments and shows its empty text.
        ev.findViewById(R.id.ll_evaulate_middle).performClick();
        waitUntil(() -> !texts(ev.findViewById(R.id.recycler)).contains("白菜不错"));
        assertTrue(texts(ev.findViewById(R.id.recycler)).contains("一般般"));
        ev.findViewById(R.id.ll_evaulate_bad).performClick();
        waitUntil(() -> texts(ev.findViewById(R.id.recycler)).contains("商品评价为空"));
    }

    @Test
    public void commentPhotosOpenViewer() throws Exception {
        // The comment screen is opened directly with GOODS_KEY 8; its first comment carries photos
        // and a reply.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductEvaluateActivity.class)
                .putExtra(Contest.GOODS_KEY, 8);
        final ProductEvaluateActivity ev = Robolectric.buildActivity(ProductEvaluateActivity.class, intent).setup().get();
        final RecyclerView rv = ev.findViewById(R.id.recycler);
        waitUntil(() -> texts(rv).contains("鸡蛋很新鲜"));
        assertTrue(texts(rv).contains("[客服回复]感谢支持"));
        GridView grid = rv.getChildAt(0).findViewById(R.id.gv_evaluate_img);
        // getView(0, null, grid) builds the first photo tile, and performItemClick fires the
        // grid's item listener at position 0, which starts CatPhotoActivity with the paths in
        // "photo".
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        CatPhotoActivity photo = next(ev, CatPhotoActivity.class);
        assertTrue(photo.getIntent().getStringArrayListExtra("photo").get(0).endsWith("c1.png"));
    }
}
