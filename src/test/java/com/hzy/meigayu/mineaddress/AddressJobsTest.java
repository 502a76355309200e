/*
 * Exercises the member's address book through the address list and the address form. The private
 * add helper opens the form, picks the area level by level in SelectAddressActivity, hands the
 * picker's result back to the form and then fills in the text fields. save submits the form and
 * passes its result back to the list, which then reloads. One test runs a full add, set-default,
 * edit and delete cycle. The other checks the form's message for each missing or wrong field.
 */
package com.hzy.meigayu.mineaddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.hzy.meigayu.MemberJobsBase;
import com.hzy.meigayu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** My addresses from the Member tab: add with the three-level area picker, set default, edit, delete. */
@Config(qualifiers = "w360dp-h4000dp")
public class AddressJobsTest extends MemberJobsBase {

    @Test
    public void addSetDefaultEditAndDeleteAddresses() throws Exception {
        loginNewMember(0);
        MineAdressActivity mine = fromMemberTab(R.id.ll_member_mine_address, MineAdressActivity.class);
        final RecyclerView list = (RecyclerView) mine.findViewById(R.id.recycler_address_list);
        // A new member starts with an empty list, which shows its empty text.
        waitForText(list, "收货地址为空");

        save(mine, add(mine, "张三", "13912345678", "长安街1号", "北京", "北京市", "东城区"));
        // A row shows the three area levels joined with no separator, followed by the street.
        waitForText(list, "北京北京市东城区长安街1号");
        save(mine, add(mine, "李四", "13912345679", "天河路2号", "广东", "广州市", "天河区"));
        waitForText(list, "李四");
        // The first address saved is the default in row 0, and the second row offers the
        // set-default action.
        assertTrue(texts(list.getChildAt(0)).contains("默认地址"));
        assertTrue(texts(list.getChildAt(1)).contains("设为默认"));

        // Making row 1 the default swaps the labels of both rows, so the wait checks both rows
        // together.
        tap(list, list.getChildAt(1).findViewById(R.id.ll_address_default));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(list.getChildAt(1)).contains("默认地址") && texts(list.getChildAt(0)).contains("设为默认");
            }
        });

        tap(list, list.getChildAt(0).findViewById(R.id.tv_addresslist_edit));
        // Row 0 is still the first address, so the edit form comes back with its joined area
        // already filled in.
        AddAddressActivity edit = next(mine, AddAddressActivity.class);
        assertEquals("北京北京市东城区", ((TextView) edit.findViewById(R.id.tv_address_state)).getText().toString());
        ((TextView) edit.findViewById(R.id.edt_address_receiver)).setText("张三丰");
        save(mine, edit);
        waitForText(list, "张三丰");
        // Saving an edit changes the row in place, and the count stays at two.
        assertEquals(2, list.getAdapter().getItemCount());

        tap(list, list.getChildAt(0).findViewById(R.id.tv_addresslist_delete));
        confirm("是否删除地址");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 1;
            }
        });
        // The deleted row was the edited first address, so only the second receiver remains.
        assertTrue(texts(list).contains("李四"));
    }

    @Test
    public void addressFormChecksEachFieldBeforeSending() throws Exception {
        loginNewMember(0);
        // the screen keeps one Toast and changes its text: a new screen per case, for the test's toast reading
        String[][] cases = {
                {"", "13912345678", "", "", "收货人不能为空"},
                {"王五", "", "", "", "联系电话不能为空"},
                {"王五", "123456", "", "", "联系电话错误"},
                {"王五", "1234567", "", "", "所在区域不能为空"},
                {"王五", "1234567", "北京北京市东城区", "", "详细地址不能为空"},
        };
        AddAddressActivity add = null;
        // Each case fills all four fields, with c[2] written straight into the area label, and
        // expects c[4] as the toast. Each case fills every field before the one that fails.
        // "123456" is refused while "1234567" passes the phone check.
        for (String[] c : cases) {
            add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
            ((TextView) add.findViewById(R.id.edt_address_receiver)).setText(c[0]);
            ((TextView) add.findViewById(R.id.edt_address_phone)).setText(c[1]);
            ((TextView) add.findViewById(R.id.tv_address_state)).setText(c[2]);
            ((TextView) add.findViewById(R.id.edt_address_detail)).setText(c[3]);
            add.findViewById(R.id.btn_address_enter).performClick();
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        settle();
        // After five refused submits the last form is still open, so no case got as far as saving.
        assertFalse(add.isFinishing());
    }

    /** Opens the add screen and fills it in, the area through the picker's three levels. */
    private static AddAddressActivity add(MineAdressActivity mine, String name, String phone, String detail, String... area)
            throws Exception {
        mine.findViewById(R.id.btn_mine_address_empty_add).performClick();
        AddAddressActivity add = next(mine, AddAddressActivity.class);
        add.findViewById(R.id.ll_addresss_state).performClick();
        SelectAddressActivity picker = next(add, SelectAddressActivity.class);
        RecyclerView areas = (RecyclerView) picker.findViewById(R.id.recycler_select_list);
        // Each level must be shown before it is tapped, because the picker loads the next level
        // after each tap. After the last level the picker finishes by itself.
        for (String level : area) {
            waitForText(areas, level);
            tap(areas, row(areas, level));
        }
        waitUntil(picker::isFinishing);
        // Hands the finished picker's result to the form, which then shows the chosen area.
        returnResult(add, picker);
        ((TextView) add.findViewById(R.id.edt_address_receiver)).setText(name);
        ((TextView) add.findViewById(R.id.edt_address_phone)).setText(phone);
        ((TextView) add.findViewById(R.id.edt_address_detail)).setText(detail);
        return add;
    }

    private static void save(MineAdressActivity mine, AddAddressActivity add) throws Exception {
        add.findViewById(R.id.btn_address_enter).performClick();
        // The form finishes only after a successful submit; after that, its result can be passed
        // to the list screen.
        waitUntil(add::isFinishing);
        returnResult(mine, add);
    }
}
