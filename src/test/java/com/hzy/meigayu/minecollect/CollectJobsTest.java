/*
 * Tests the favourites screen from the Member tab after the server records goods 1, 2 and 3 as
 * favourites. Selection is read directly from the adapter's string of selected ids, and deletion
 * goes through a confirm dialog. At the end a newly built screen is loaded, so what gets checked
 * is the server's list and not the open one.
 */
package com.hzy.meigayu.minecollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hzy.meigayu.MemberJobsBase;
import com.hzy.meigayu.R;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.productdetail.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/** My favourites from the Member tab: select rows and all, delete, buy now, open the product. */
@Config(qualifiers = "w360dp-h4000dp")
public class CollectJobsTest extends MemberJobsBase {

    @Test
    public void selectDeleteBuyAndOpenFavourites() throws Exception {
        String phone = loginNewMember(0);
        server.collect(phone, 1, 2, 3);
        MineCollectActivity collect = fromMemberTab(R.id.ll_member_mine_collect, MineCollectActivity.class);
        final RecyclerView list = (RecyclerView) collect.findViewById(R.id.recycler_collect_content);
        waitForText(list, "山东大白菜");
        // Row 0 holds goods 3, so rows run in descending id order, which matches the 3,2,1 below.
        assertTrue(texts(list.getChildAt(0)).contains("黄心土豆"));
        MineCollectAdapter adapter = (MineCollectAdapter) list.getAdapter();

        // all, then row 0 off again: rows 1 and 2 stay checked
        collect.findViewById(R.id.ll_collect_bottom).findViewById(R.id.rl_collect_select).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce
        // Select-all ticks all three, and the ids come back comma-joined in row order.
        assertEquals("3,2,1", adapter.getSelectedGoodsIds());
        tap(list, list.getChildAt(0).findViewById(R.id.rl_collect_select));
        // Unticking row 0 removes goods 3 from the selection, so goods 2 and 1 are the ones
        // deleted.
        assertEquals("2,1", adapter.getSelectedGoodsIds());
        collect.findViewById(R.id.btn_collect_enter_delete).performClick();
        confirm("是否删除选中收藏商品?");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 1;
            }
        });
        // Goods 3 is the only row left, now in row 0.
        waitForText(list, "黄心土豆");
        assertFalse(texts(list).contains("有机菠菜"));

        // Buying from a favourite puts that goods in the cart and reports it with a toast.
        tap(list, list.getChildAt(0).findViewById(R.id.btn_collect_buy));
        waitForToast("已加入购物车");

        tap(list, list.getChildAt(0).findViewById(R.id.tv_collect_goods_name));
        Intent detail = shadowOf(collect).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The name tap opens the detail screen for the goods in that row.
        assertEquals(3, detail.getIntExtra(Contest.goodsIdKey, 0));

        // the server kept the deletion
        MineCollectActivity again = Robolectric.buildActivity(MineCollectActivity.class).setup().get();
        View rows = again.findViewById(R.id.recycler_collect_content);
        waitForText(rows, "黄心土豆");
        assertFalse(texts(rows).contains("山东大白菜"));
    }
}
