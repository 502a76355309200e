package com.hzy.meigayu.ui.activity.hotsale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hzy.meigayu.R;
import com.hzy.meigayu.ShopTestBase;
import com.hzy.meigayu.info.HotSaleInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Goods list: a category's goods page by page, add to cart, open detail, empty view, one full page; the four sort tabs. */
@Config(qualifiers = "w360dp-h4000dp")
public class HotSaleJobsTest extends ShopTestBase {

    @Test
    public void goodsListPagesAddsToCartAndOpensDetail() throws Exception {
        loginNewMember(0);
        HotSaleActivity act = open(new Intent().putExtra("cat_id", "1").putExtra("name", "新鲜蔬菜"));
        final RecyclerView rv = act.findViewById(R.id.recycler_content_list);
        // 11 goods under 新鲜蔬菜: page 1 holds 10, scrolling to its end appends page 2, then paging stops
        waitUntil(shows(rv, 11, "山东大白菜", "白玉菇"));
        settle();
        assertEquals(11, rv.getAdapter().getItemCount());
        assertEquals("新鲜蔬菜", texts(act.findViewById(R.id.tv_toolbar_common_title)).trim());

        tap(rv, rv.getChildAt(2).findViewById(R.id.iv_kind_good_list_buy));
        waitForToast("已加入购物车");
        tap(rv, rv.getChildAt(2));
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(3, detail.getIntExtra("goods_id", 0));

        HotSaleActivity none = open(new Intent().putExtra("keyword", "榴莲"));
        waitUntil(textShown(none.findViewById(R.id.recycler_content_list), "当前页没有商品"));

        // ten goods fill page 1 exactly: paging stops with them, no load-more row asks for an empty page 2
        server.addGoods("竹笋", 10);
        HotSaleActivity full = open(new Intent().putExtra("keyword", "竹笋"));
        RecyclerView fullGrid = full.findViewById(R.id.recycler_content_list);
        waitUntil(shows(fullGrid, 10, "竹笋1", "竹笋10"));
        assertEquals(10, fullGrid.getAdapter().getItemCount());
    }

    @Test
    public void sortTabsOrderFromPageOneAndFlipDirection() throws Exception {
        HotSaleActivity act = open(new Intent().putExtra("cat_id", "1").putExtra("name", "新鲜蔬菜"));
        RecyclerView rv = act.findViewById(R.id.recycler_content_list);
        waitUntil(shows(rv, 11, "山东大白菜", "白玉菇"));
        // price: high to low first, then low to high; sales likewise; new: newest first; all: catalogue order
        int[] tabs = {R.id.ll_sort_price, R.id.ll_sort_price, R.id.ll_sort_count, R.id.ll_sort_count,
                R.id.ll_sort_price, R.id.ll_sort_new, R.id.ll_sort_all};
        String[][] expected = {{"茶树菇", "金针菇"}, {"金针菇", "茶树菇"}, {"金针菇", "白玉菇"}, {"白玉菇", "金针菇"},
                {"茶树菇", "金针菇"}, {"白玉菇", "山东大白菜"}, {"山东大白菜", "白玉菇"}};
        for (int i = 0; i < tabs.length; i++) {
            act.findViewById(tabs[i]).performClick();
            waitUntil(shows(rv, 11, expected[i][0], expected[i][1]));
        }
        assertEquals(act.getResources().getColor(R.color.price_red), act.<android.widget.TextView>findViewById(R.id.tv_sort_all).getCurrentTextColor());
    }

    private static HotSaleActivity open(Intent extras) {
        return Robolectric.buildActivity(HotSaleActivity.class,
                extras.setClassName("com.hzy.meigayu", HotSaleActivity.class.getName())).setup().get();
    }

    /** The grid holds count goods, from first to last. */
    private static Callable<Boolean> shows(final RecyclerView rv, final int count, final String first, final String last) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> names = names(rv);
                return names.size() == count && names.get(0).equals(first) && names.get(count - 1).equals(last);
            }
        };
    }

    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter) rv.getAdapter()).getData()) {
            names.add(((HotSaleInfo.DetailEntity.ListEntity) o).getName());
        }
        return names;
    }
}
