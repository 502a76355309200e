/*
 * Reviews pass through three screens. The member tab opens MineOrderActivity on the orders to
 * review. review() taps a row's 评价 button and waits for PublishEvaluateActivity to show one row
 * per item. Submitting finishes that screen with a result the order list takes back. Photos come
 * from MultiImageSelectorActivity, whose picked paths are set statically before a tap and cleared
 * after every test by resetPicker. The first test checks the six-photo cap and that the review
 * then shows under my reviews; the second checks that a rejected item keeps the screen open and
 * that the next save finishes it.
 */
package com.hzy.meigayu.publishevaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.hzy.meigayu.MemberJobsBase;
import com.hzy.meigayu.R;
import com.hzy.meigayu.mineevaluate.MineEvaluateActivity;
import com.hzy.meigayu.mineorder.MineOrderActivity;
import com.hzy.meigayu.ui.activity.CatPhotoActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.Callable;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/** Reviews: orders to review, a review per item with stars, text and up to six photos, then my reviews. */
@Config(qualifiers = "w360dp-h4000dp")
public class ReviewJobsTest extends MemberJobsBase {

    @After
    public void resetPicker() {
        // The picked paths are static, so they are cleared after each test, passing or failing, or
        // they would feed the next picker that opens.
        MultiImageSelectorActivity.setPickedPaths(null);
    }

    @Test
    public void reviewReceivedOrderWithPhotosThenSeeItInMyReviews() throws Exception {
        String phone = loginNewMember(0);
        server.placeOrder(phone, 6, 0, 5, 9);
        MineOrderActivity orders = fromMemberTab(R.id.ll_member_evaluate, MineOrderActivity.class);
        final PublishEvaluateActivity publish = review(orders, "红富士苹果");
        RecyclerView items = (RecyclerView) publish.findViewById(R.id.recycler);

        View first = items.getChildAt(0);
        ((RatingBar) first.findViewById(R.id.ratingBar)).setRating(3);
        ((TextView) first.findViewById(R.id.edt_evaluate_content)).setText("很新鲜");
        // Seven files are offered to a picker opened with a cap of six; afterwards the grid holds
        // six photos, so the screen keeps at most six.
        MultiImageSelectorActivity.setPickedPaths(photos(7));
        final GridView grid = (GridView) first.findViewById(R.id.gv_evaluate_img);
        // While the grid has no photos, position 0 is the add tile, so this tap starts the picker;
        // max_select_count 6 is the cap the screen asks for.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        MultiImageSelectorActivity picker = next(publish, MultiImageSelectorActivity.class);
        assertEquals(6, picker.getIntent().getIntExtra("max_select_count", 0));
        returnResult(publish, picker);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // six photos, no add tile left (five photos and the add tile are six tiles too)
                return grid.getAdapter().getCount() == 6 && !"".equals(grid.getAdapter().getItem(5));
            }
        });
        // With six photos, tile 0 is a photo and no add tile is left, so the tap starts no
        // activity, which the null next activity confirms.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertNull(shadowOf(publish).getNextStartedActivity());

        // A successful submit toasts 评价成功 and finishes the screen. Handing its result to the order
        // list makes the list show its empty text, since its only order has now been reviewed.
        publish.findViewById(R.id.tv_toolbar_right_text).performClick();
        waitUntil(publish::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        returnResult(orders, publish);
        waitForText(orders.findViewById(R.id.recycler_order_content), orders.getString(R.string.mine_order_empty));

        MineEvaluateActivity mine = fromMemberTab(R.id.ll_member_mine_evaluate, MineEvaluateActivity.class);
        RecyclerView reviews = (RecyclerView) mine.findViewById(R.id.recycler_evaluate_content);
        waitForText(reviews, "很新鲜");
        View mineRow = row(reviews, "很新鲜");
        assertEquals(3f, ((RatingBar) mineRow.findViewById(R.id.ratingBar)).getRating(), 0);
        // The item the test left untouched still shows 好评 in my reviews.
        assertTrue(texts(row(reviews, "鲜活草鱼")).contains("好评"));
        GridView shown = (GridView) mineRow.findViewById(R.id.gv_evaluate_img);
        // The review row draws 4 tiles even though six photos were saved; tapping tile 1 sends all
        // six paths to the viewer, so the limit applies only to what the row draws.
        assertEquals(4, shown.getAdapter().getCount());
        shown.performItemClick(shown.getChildAt(1), 1, 1);
        Intent viewer = shadowOf(mine).getNextStartedActivity();
        assertEquals(CatPhotoActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(6, viewer.getStringArrayListExtra("photo").size());
    }

    @Test
    public void failedItemKeepsScreenOpenAndNextSaveResumesThere() throws Exception {
        String phone = loginNewMember(0);
        server.placeOrder(phone, 7, 0, 4, 2);
        MineOrderActivity orders = fromMemberTab(R.id.ll_member_evaluate, MineOrderActivity.class);
        final PublishEvaluateActivity publish = review(orders, "有机菠菜");
        RecyclerView items = (RecyclerView) publish.findViewById(R.id.recycler);
        RatingBar second = (RatingBar) items.getChildAt(1).findViewById(R.id.ratingBar);
        // Rating 0 on the second row makes the save stop with 请选择评分 while the screen stays open.
        second.setRating(0);
        publish.findViewById(R.id.tv_toolbar_right_text).performClick();
        settle();
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());

        second.setRating(4); // the first item went through: only the second is sent again
        publish.findViewById(R.id.tv_toolbar_right_text).performClick();
        waitUntil(publish::isFinishing);
        // The finish after the resumed save carries result code 15.
        assertEquals(15, shadowOf(publish).getResultCode());
    }

    /** Taps 评价 on the first order to review, once {@code goods} shows, and waits for the review screen's rows. */
    private static PublishEvaluateActivity review(MineOrderActivity orders, String goods) throws Exception {
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.recycler_order_content);
        waitForText(list, goods);
        // On the first order row, btn_order_button_trans_blue is the 评价 button that opens the
        // review screen.
        tap(list, list.getChildAt(0).findViewById(R.id.btn_order_button_trans_blue));
        PublishEvaluateActivity publish = next(orders, PublishEvaluateActivity.class);
        final RecyclerView items = (RecyclerView) publish.findViewById(R.id.recycler);
        // The row count is polled, because the rows appear only once the order's items have
        // loaded.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return items.getChildCount() == 2; // one row per item of the order (both orders have two)
            }
        });
        return publish;
    }

    /**
     * Writes n copies of one embedded PNG to temp files and returns their paths, so the picker
     * hands back files that can actually be read as images.
     */
    private static List<String> photos(int n) throws Exception {
        byte[] png = Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = File.createTempFile("pick" + i, ".png");
            Files.write(f.toPath(), png);
            paths.add(f.getPath());
        }
        return paths;
    }
}
