/*
 * Drives the shop's Search and Kind tabs inside a real MainActivity through Robolectric, with the
 * goods list opened by hand from whatever intent each tab started. Each check reads the intent
 * that a tap or an IME search action fired, then builds HotSaleActivity from that intent to see
 * the list it loads. Search history is checked across three separate MainActivity instances, so it
 * has to be kept outside the activity. The tall screen qualifier keeps every row laid out, so
 * views can be looked up by id or child index.
 */
package com.hzy.meigayu.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.hzy.meigayu.R;
import com.hzy.meigayu.ShopTestBase;
import com.hzy.meigayu.main.kindfragment.KindFragment;
import com.hzy.meigayu.main.search.SearchFragment;
import com.hzy.meigayu.ui.activity.hotsale.HotSaleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Search tab (history kept and cleared, search opens the goods list) and Kind tab (category tree, pick or search). */
@Config(qualifiers = "w360dp-h4000dp")
public class SearchKindJobsTest extends ShopTestBase {

    /**
     * Covers searching from the toolbar's right text and from the keyboard action, an empty query,
     * history order, tapping a history tag, and clearing the history.
     */
    @Test
    public void searchKeepsAndClearsHistoryAndOpensGoodsList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rBtn_main_tab2).performClick();
        // The tab switch goes through a fragment transaction, so the looper must settle before the
        // Search fragment's view exists.
        settle();
        View search = tab(main, SearchFragment.class);
        TextView box = search.findViewById(R.id.cl_toolbar_edit);
        box.setText("苹果");
        search.findViewById(R.id.tv_toolbar_right_text).performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees only
        // starts made after this one.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("苹果", intent.getStringExtra("keyword"));
        HotSaleActivity list = Robolectric.buildActivity(HotSaleActivity.class, intent).setup().get();
        waitUntil(textShown(list.findViewById(R.id.recycler_content_list), "烟台苹果礼盒"));
        // The loaded list holds only goods that match the keyword, and not every item in the
        // catalogue.
        assertFalse(texts(list.findViewById(R.id.recycler_content_list)).contains("赣南脐橙"));

        box.setText("鱼");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("鱼", shadowOf(main).getNextStartedActivity().getStringExtra("keyword"));
        box.setText("");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty query starts nothing and adds no history entry, which is why the history below
        // still holds only two tags.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        View tags = search.findViewById(R.id.tfly_serch_history);
        // Tags are listed newest first: "鱼" was searched after "苹果", so it comes first.
        assertEquals("鱼\n苹果\n", texts(tags));
        // a tag searches again
        ((android.view.ViewGroup) tags).getChildAt(1).performClick();
        assertEquals("苹果", shadowOf(main).getNextStartedActivity().getStringExtra("keyword"));

        // history survives a new start; clearing empties it for good
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.findViewById(R.id.rBtn_main_tab2).performClick();
        settle();
        search = tab(again, SearchFragment.class);
        assertEquals("鱼\n苹果\n", texts(search.findViewById(R.id.tfly_serch_history)));
        search.findViewById(R.id.tv_search_right_delete).performClick();
        settle();
        assertEquals("", texts(search.findViewById(R.id.tfly_serch_history)));
        // A third start still shows no tags, so clearing removed the stored history as well as the
        // shown tags.
        MainActivity third = Robolectric.buildActivity(MainActivity.class).setup().get();
        third.findViewById(R.id.rBtn_main_tab2).performClick();
        settle();
        assertEquals("", texts(tab(third, SearchFragment.class).findViewById(R.id.tfly_serch_history)));
    }

    /**
     * Covers the Kind tab: a left category list, a right pane of groups with cell grids, opening a
     * category, and searching from its toolbar.
     */
    @Test
    public void kindTreeOpensGoodsListByCategoryOrKeyword() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rBtn_main_tab3).performClick();
        settle();
        final View kind = tab(main, KindFragment.class);
        // Waiting for the first left entry's name means the tree has loaded; until another entry
        // is tapped, the right pane shows the first category's groups.
        waitUntil(textShown(kind, "新鲜蔬菜"));
        RecyclerView right = kind.findViewById(R.id.recycler_kind_right_content);
        assertEquals("叶菜类\n白菜\n菠菜\n根茎类\n土豆\n胡萝卜\n菌菇类\n鲜菇\n", texts(right));
        RecyclerView left = kind.findViewById(R.id.recycler_kind_left);
        // Tapping the second left entry replaces the right pane with that category's groups and
        // cells.
        tap(left, left.getChildAt(1));
        settle();
        assertEquals("时令水果\n苹果\n橙子\n", texts(kind.findViewById(R.id.recycler_kind_right_content)));

        right = kind.findViewById(R.id.recycler_kind_right_content);
        AdapterView<?> grid = right.getChildAt(0).findViewById(R.id.gv_kind_right_content);
        // Position 1 in the first group's grid is the second cell, "橙子", which opens the list by
        // its category id 212 and name.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("212", intent.getStringExtra("cat_id"));
        assertEquals("橙子", intent.getStringExtra("name"));
        HotSaleActivity list = Robolectric.buildActivity(HotSaleActivity.class, intent).setup().get();
        waitUntil(textShown(list.findViewById(R.id.recycler_content_list), "赣南脐橙"));
        // The list opened by category holds that category's goods only.
        assertFalse(texts(list.findViewById(R.id.recycler_content_list)).contains("苹果"));

        TextView box = kind.findViewById(R.id.cl_toolbar_edit);
        box.setText("鸡蛋");
        // The Kind tab's toolbar box searches by keyword, the same way the Search tab does.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("鸡蛋", shadowOf(main).getNextStartedActivity().getStringExtra("keyword"));
    }

    /**
     * Returns the view of the first attached fragment of the given type and fails with an
     * AssertionError naming the type when none is attached; the result is null if that fragment
     * has no view yet.
     */
    private static View tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
