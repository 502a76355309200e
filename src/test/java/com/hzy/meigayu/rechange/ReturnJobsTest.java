package com.hzy.meigayu.rechange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.hzy.meigayu.R;
import com.hzy.meigayu.ShopTestBase;
import com.hzy.meigayu.productdetail.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/** Returns: the list's two tabs, the agreement and the return form, the refund accounts. */
@Config(qualifiers = "w360dp-h4000dp")
public class ReturnJobsTest extends ShopTestBase {

    @Test
    public void returnsListTabsRefreshPagingAndRowOpensProduct() throws Exception {
        String phone = loginNewMember(0);
        for (int i = 0; i < 12; i++) server.addReturn(phone, 0, 10 + i, 1);
        RechangeListActivity list = Robolectric.buildActivity(RechangeListActivity.class).setup().get();
        final View apply = page(list, 0);
        waitUntil(rows(apply, 12)); // page 1 (ten open requests), then page 2
        settle();
        assertTrue(texts(apply).contains("￥10.0"));

        server.addReturn(phone, 0, 77, 3);
        RecyclerView recycler = (RecyclerView) apply.findViewById(R.id.recycler_order_content);
        recycler.scrollToPosition(0);
        settle();
        drag(apply.findViewById(R.id.sping_view));
        waitUntil(rows(apply, 13));
        recycler.scrollToPosition(0);
        settle();
        assertTrue(texts(apply).contains("￥77.0"));

        server.addReturn(phone, 3, 9.5, 2);
        ((ViewGroup) ((ViewGroup) list.findViewById(R.id.tabStrip)).getChildAt(0)).getChildAt(1).performClick();
        final View history = page(list, 1);
        waitUntil(rows(history, 1));
        assertTrue(texts(history).contains("￥9.5"));

        tap(recycler, recycler.getChildAt(0));
        assertEquals(3, next(list, ProductDetailActivity.class).getIntent().getIntExtra("goods_id", 0));
    }

    static View page(RechangeListActivity list, int index) {
        Fragment f = list.getSupportFragmentManager().getFragments().get(index);
        return f.getView();
    }

    static Callable<Boolean> rows(final View page, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView r = (RecyclerView) page.findViewById(R.id.recycler_order_content);
                if (r.getAdapter() != null) r.scrollToPosition(r.getAdapter().getItemCount() - 1); // the user scrolls down
                return r.getAdapter() != null && ((com.chad.library.adapter.base.BaseQuickAdapter) r.getAdapter()).getData().size() == count;
            }
        };
    }

    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    static void tap(RecyclerView recycler, View row) {
        float x = row.getLeft() + row.getWidth() / 4f, y = row.getTop() + row.getHeight() / 2f;
        touch(recycler, MotionEvent.ACTION_DOWN, x, y);
        touch(recycler, MotionEvent.ACTION_UP, x, y);
    }

    static void drag(View spring) {
        touch(spring, MotionEvent.ACTION_DOWN, 10, 10);
        touch(spring, MotionEvent.ACTION_MOVE, 10, 600);
        touch(spring, MotionEvent.ACTION_UP, 10, 600);
    }
}
